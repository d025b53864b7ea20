/*
 * Abstract holder for one toggle button, plus a nullable Boolean field, mChecked, for subclasses
 * to keep a bound checked state.
 */
package app.databinding;

import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleFormBinding extends ViewDataBinding {

  @NonNull
  public final ToggleButton toggleButton;

  protected Boolean mChecked;

  protected ToggleFormBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ToggleButton toggleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleButton = toggleButton;
  }
}
