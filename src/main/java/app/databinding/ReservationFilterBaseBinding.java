/*
 * Abstract holder for a filter row made of one CheckedTextView. The ReservationFilterItem shown in
 * the row is kept in filterItem.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raldeto.android.screens.reservation.model.ReservationFilterItem;

public abstract class ReservationFilterBaseBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView checkedTextView;

  /**
   * Starts null; ReservationFilterItemBinding assigns it in setItem and reads it in
   * executeBindings.
   */
  @Bindable
  protected ReservationFilterItem filterItem;

  protected ReservationFilterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView checkedTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedTextView = checkedTextView;
  }
}
