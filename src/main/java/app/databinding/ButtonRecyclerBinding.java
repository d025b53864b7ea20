/*
 * Abstract data-binding base for the button_recycler layout that exposes its save button, item
 * list and included toolbar binding as final fields. The static bind methods turn an
 * already-inflated root view into a typed binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.raldeto.android.R;

public abstract class ButtonRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ToolbarBinding toolbar;

  protected ButtonRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton saveButton, RecyclerView itemList, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.itemList = itemList;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ButtonRecyclerBinding bind(@NonNull View view) {
    // Delegates to the two-argument form, using whatever default binding component DataBindingUtil
    // currently holds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ButtonRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a button_recycler layout, because the generic result is cast to
    // this type.
    return (ButtonRecyclerBinding) ViewDataBinding.bind(component, view, R.layout.button_recycler);
  }
}
