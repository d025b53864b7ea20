/*
 * Abstract data-binding base for a layout with one text view, plus a protected String field, text,
 * for a concrete subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class StringBindingBase extends ViewDataBinding {
  @NonNull
  public final MaterialTextView textView;

  protected String text;

  protected StringBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
