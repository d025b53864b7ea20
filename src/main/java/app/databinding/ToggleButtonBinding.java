/*
 * Abstract data-binding base for a layout whose root is a single MaterialButton, with a nullable
 * Boolean selection variable that subclasses read when binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ToggleButtonBinding extends ViewDataBinding {
  protected Boolean selected;

  @NonNull
  public final MaterialButton button;

  protected ToggleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
