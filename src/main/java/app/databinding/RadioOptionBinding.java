/*
 * Abstract data-binding base for a single radio option. It holds the RadioButton and a protected
 * cancel-reason model field for a subclass to set. The protected constructor forwards the root and
 * local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.raldeto.android.screens.monetization.model.CancelReasonTypeResponseItem;

public abstract class RadioOptionBinding extends ViewDataBinding {

  @NonNull
  public final RadioButton optionButton;

  protected CancelReasonTypeResponseItem mCancelReason;

  protected RadioOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton optionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionButton = optionButton;
  }
}
