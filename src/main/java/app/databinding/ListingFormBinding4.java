/*
 * Binds a form layout of input fields, their wrapping layouts, a submit button and an included
 * toolbar binding; the form has no variables of its own. Its only live state is the dirty mask
 * plus the nested toolbar binding, which is made part of this binding at construction.
 * Invalidation, pending-work checks and rebind passes are each forwarded to the toolbar, which
 * keeps the two in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldeto.android.BR;
import com.raldeto.android.R;

public class ListingFormBinding4  extends ListingFormBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout root;

  private final LinearLayout mboundView1;

  private long mDirtyFlags = -1;

  static {
    // Nineteen is the number of binding slots, so every include index and id slot below must stay
    // under it.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    // The toolbar layout is included into the container at binding index 2.
    sIncludes.setIncludes(1, new String[] {"toolbar"}, new int[] {2}, new int[] {R.layout.toolbar});
    // mapBindings places each id listed here at the given slot, and the private constructor reads
    // those same slots. Changing a slot number here without matching it there assigns the wrong
    // view or fails the cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.actionSubmit, 3);
    sViewsWithIds.put(R.id.mealsServedInput, 4);
    sViewsWithIds.put(R.id.averageRating, 5);
    sViewsWithIds.put(R.id.mealsServedLayout, 6);
    sViewsWithIds.put(R.id.communityInput, 7);
    sViewsWithIds.put(R.id.communityLayout, 8);
    sViewsWithIds.put(R.id.mealsInput, 9);
    sViewsWithIds.put(R.id.mealsLayout, 10);
    sViewsWithIds.put(R.id.housesInput, 11);
    sViewsWithIds.put(R.id.housesLayout, 12);
    sViewsWithIds.put(R.id.avgRatingInput, 13);
    sViewsWithIds.put(R.id.averageRatingLayout, 14);
    sViewsWithIds.put(R.id.contributorInput, 15);
    sViewsWithIds.put(R.id.quarterLayout, 16);
    sViewsWithIds.put(R.id.autoSourceLayout, 17);
    sViewsWithIds.put(R.id.autoSource, 18);
  }

  public ListingFormBinding4(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private ListingFormBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 observed field is reserved, and onFieldChange handles it as the toolbar under field 0.
    super(bindingComponent, root, 1
        , (com.google.android.material.button.MaterialButton) bindings[18]
        , (com.google.android.material.textfield.TextInputEditText) bindings[13]
        , (com.google.android.material.textfield.TextInputEditText) bindings[5]
        , (com.google.android.material.textfield.TextInputEditText) bindings[15]
        , (com.google.android.material.textfield.TextInputEditText) bindings[17]
        , (com.google.android.material.textfield.TextInputEditText) bindings[11]
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (com.google.android.material.textfield.TextInputEditText) bindings[9]
        , (LinearLayout) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[12]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[14]
        , (com.google.android.material.textfield.TextInputLayout) bindings[16]
        , (com.google.android.material.textfield.TextInputLayout) bindings[10]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (com.google.android.material.textfield.TextInputLayout) bindings[8]
        , (ToolbarBinding) bindings[2]
        );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Makes the toolbar binding a child of this one, so rebind requests it raises are handled
    // through this binding.
    setContainedBinding(toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The included toolbar counts too: this binding reports pending work if the toolbar has any,
    // even when its own mask is zero.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidation bit; 0x1 is kept for toolbar changes.
        mDirtyFlags = 2;
    }
    // Invalidating the toolbar as well makes a full refresh cover the included layout.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onToolbarChanged(ToolbarBinding object, int fieldId) {
    switch (fieldId) {
      // Only the toolbar's everything-changed notification is acted on; any narrower property id
      // returns false and marks nothing.
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // This layout binds no expressions itself, so the pass only clears the mask and runs the
    // toolbar's pending bindings right away.
    ViewDataBinding.executeBindingsOn(toolbar);
  }
}
