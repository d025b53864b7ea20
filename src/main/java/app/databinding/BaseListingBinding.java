/*
 * Abstract data-binding base that keeps a title string for subclasses and passes construction
 * straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseListingBinding extends ViewDataBinding {
  protected String mTitle;

  protected BaseListingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
