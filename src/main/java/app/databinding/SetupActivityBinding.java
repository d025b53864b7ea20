package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the user setup activity (activity_user_setup), which hosts the setup graph; it binds no
 * views.
 */
public abstract class SetupActivityBinding extends ViewDataBinding {
  protected SetupActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
