/*
 * Binds one cancel-reason item to a layout holding a radio button, showing the item's description
 * as the button text. setItem stores the item, sets dirty bit 0 and requests a rebind.
 * executeBindings later snapshots and clears the bits. When either the item bit or the invalidate
 * bit is set, it writes the description to the radio button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldeto.android.BR;
import com.raldeto.android.screens.monetization.model.CancelReasonTypeResponseItem;

public class CancelReasonItemBindingImpl extends RadioOptionBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout rootLayout;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Bit 0 is the item and bit 1 a full invalidate; -1 keeps everything pending until the first
   * execute.
   */
  private long dirtyFlags = -1L;

  public CancelReasonItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots with no includes and no id table: slot 0 is the root layout and slot 1 the radio
    // button, both found through their binding tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
        dirtyFlags = 2L;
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
      // Only the item variable is accepted; any other id returns false so the caller knows it was
      // not set.
      if (BR.item == variableId) {
        setItem((CancelReasonTypeResponseItem) variableValue);
      } else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setItem(CancelReasonTypeResponseItem Item) {
    this.mCancelReason = Item;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // Observers of this binding hear about the item change before the rebind is scheduled.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and clearing under the lock means a setItem that runs during execution sets a
      // fresh bit and requests another pass rather than being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CancelReasonTypeResponseItem Item = this.mCancelReason;
    String Item_getDescription = null;
    // Mask 0x3 covers both bits. For example, flags 0x1 after setItem or 0x2 after invalidateAll
    // both give a non-zero result and re-read the text, while 0 skips all view work. A null item
    // leaves the description null, so the button text is set to null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (Item != null) {
        // read Item.getDescription()
        Item_getDescription = Item.getDescription();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionButton, Item_getDescription);
    }
  }

  private CancelReasonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RadioButton) bindings[1]
        );
    this.rootLayout =  (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.optionButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
