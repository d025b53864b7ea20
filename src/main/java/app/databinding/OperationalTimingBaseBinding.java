/*
 * Abstract holder for a layout with one action button and an OperationalTiming variable.
 * Subclasses supply the button through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.raldeto.android.screens.business_listing.model.OperationalTiming;

public abstract class OperationalTimingBaseBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  /**
   * Marked bindable so property-change notifications can refer to it; it starts null and this
   * class never assigns it.
   */
  @Bindable
  protected OperationalTiming timing;

  protected OperationalTimingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }
}
