/*
 * Abstract data-binding base with no child view fields, holding an Integer and String kotlin Pair
 * variable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;


public abstract class ValueBinding extends ViewDataBinding {
  protected kotlin.Pair<Integer, String> value;

  protected ValueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
