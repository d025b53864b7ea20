/*
 * Base for bindings that show an operational timing. It keeps the timing in a protected field for
 * subclasses to read and write, and adds no views of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.raldeto.android.screens.business_listing.model.OperationalTiming;

public abstract class OperationalTimingBindingBase extends ViewDataBinding {
  protected OperationalTiming mTiming;

  protected OperationalTimingBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
