/*
 * Exposes the bound layout's frame as a public final field so callers can reach it directly; the
 * subclass passes it in.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBindingBase extends ViewDataBinding {
  public final FrameLayout frame;

  protected FrameLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
  }
}
