/*
 * Concrete icon row binding that maps four slots: the row layout at 0 by its tag, and the two
 * icons and the label at 1 to 3 by id. The row layout is the root itself and is passed to the base
 * class rather than kept here. No variables are declared, so binding passes only set and clear one
 * dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public class IconRowBindingImpl extends IconRowBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iconLeft, 1);
    sViewsWithIds.put(R.id.labelText7, 2);
    sViewsWithIds.put(R.id.iconRight, 3);
  }

  /**
   * All bits start set until the constructor's invalidateAll narrows this to bit 0.
   */
  private long dirtyFlags = -1L;

  public IconRowBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variableValue) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  private IconRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 holds the right icon and slot 2 the label, so the casts are not in slot order.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[3]
        , (LinearLayout) bindings[0]
        , (MaterialTextView) bindings[2]
        );
    // Clears the tag on the root row once it is mapped. setRootTag then associates this binding
    // with the root.
    this.rowLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
