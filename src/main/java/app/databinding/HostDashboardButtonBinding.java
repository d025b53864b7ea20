/*
 * Abstract base for a binding that wraps a single material button and keeps a dashboard intro item
 * for the subclass to bind; the item field is protected and has no getter here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.raldeto.android.screens.host.view.HostDashboardFragment;

public abstract class HostDashboardButtonBinding extends ViewDataBinding {
  public final MaterialButton button;

  protected HostDashboardFragment.IntroItem mDashboardAction;

  protected HostDashboardButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
