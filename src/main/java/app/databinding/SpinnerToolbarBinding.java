/*
 * Abstract data-binding base for a screen with a save button, two spinners and an included toolbar
 * layout held as its own ToolbarBinding. The bind helpers attach to an already inflated view of
 * the fragment_listing_reservation_policy layout rather than inflating one.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.raldeto.android.R;

public abstract class SpinnerToolbarBinding extends ViewDataBinding {
  public final MaterialButton saveButton;

  public final AppCompatSpinner sortSpinner;

  public final AppCompatSpinner filterSpinner;

  public final ToolbarBinding toolbarBinding;

  protected SpinnerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton saveButton, AppCompatSpinner sortSpinner, AppCompatSpinner filterSpinner,
      ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.sortSpinner = sortSpinner;
    this.filterSpinner = filterSpinner;
    this.toolbarBinding = toolbarBinding;
  }

  public static SpinnerToolbarBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpinnerToolbarBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from that layout, whose binding class extends this
    // one.
    return (SpinnerToolbarBinding) ViewDataBinding.bind(component, view, R.layout.fragment_listing_reservation_policy);
  }
}
