/*
 * Abstract binding for a salon timing row, holding its start and end time texts and a SalonTiming
 * that the concrete class reads when it rebinds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.screens.booking.model.SalonTiming;

public abstract class SalonTimingBindingBase extends ViewDataBinding {
  @NonNull
  public final MaterialTextView endTimeText;

  @NonNull
  public final MaterialTextView startTimeText;

  /**
   * Protected, and null until SalonTimingItemBinding.setTiming assigns it.
   */
  protected SalonTiming timing;

  protected SalonTimingBindingBase(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull MaterialTextView endTimeText,
      @NonNull MaterialTextView startTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endTimeText = endTimeText;
    this.startTimeText = startTimeText;
  }
}
