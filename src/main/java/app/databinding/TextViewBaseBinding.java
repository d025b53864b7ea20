/*
 * Abstract holder exposing one MaterialTextView as tvTitle. Subclasses pass the view, and the
 * other constructor arguments go unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TextViewBaseBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView tvTitle;

  protected TextViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = textView;
  }
}
