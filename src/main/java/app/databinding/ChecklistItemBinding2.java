/*
 * Keeps a checklist row's text view in step with a Checklist object. setChecklist, or setVariable
 * with the item id, stores the object, listens for its property changes and sets dirty bits.
 * onFieldChange turns later change notices into more dirty bits. executeBindings runs on the base
 * class's rebind: it takes and clears the bits under the lock, then writes the checklist's
 * description into the text view. mDirtyFlags is the state these methods share, always read and
 * written under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ChecklistItemBinding2 extends ChecklistItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the title view is found by id, in slot 2; slots 0 and 1 are found by their binding
    // tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 2);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final MaterialTextView mboundView1;

  /**
   * Bit 0x1 marks a new checklist or a whole-object change, 0x2 a description change and 0x4 a
   * full invalidation; starting at -1 sets every bit, so the first pass always binds.
   */
  private long mDirtyFlags = -1L;

  public ChecklistItemBinding2(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ChecklistItemBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observed objects; slot 0 is the checklist that setChecklist
    // registers.
    super(bindingComponent, root, 1
        , (MaterialTextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The binding tags are cleared once the views are found, so they stay out of later view
    // lookups.
    this.mboundView0.setTag(null);
    this.mboundView1 = (MaterialTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 4 is the full-invalidation bit, which the 0x7 mask in executeBindings covers.
        mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the item id is handled; any other id returns false, so the caller can tell that the
    // value was not taken.
    if (BR.item == variableId) {
      setChecklist((com.raldeto.android.screens.business_listing.model.Checklist) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setChecklist(@Nullable com.raldeto.android.screens.business_listing.model.Checklist Checklist) {
    // Moves the change listener from the old checklist to the new one, so notices from an object
    // that is no longer bound stop reaching this binding.
    updateRegistration(0, Checklist);
    this.checklist = Checklist;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Returns true only for a whole-object or description notice, which is what makes the
            // base class schedule a rebind.
            return onChangeChecklist((com.raldeto.android.screens.business_listing.model.Checklist) object, fieldId);
    }
    return false;
  }
  private boolean onChangeChecklist(com.raldeto.android.screens.business_listing.model.Checklist Checklist, int fieldId) {
    // field id 0 means the whole object changed
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.description) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags in one locked step means a change flagged during the write
      // below schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.raldeto.android.screens.business_listing.model.Checklist checklist = this.checklist;
    java.lang.String descriptionJavaLangObjectNull = null;
    java.lang.String checklistDescription = null;

    // Every bit in 0x7 leads to the same write. For example, a description notice (0x2) gives 0x2
    // & 0x7 = 2, which is nonzero, so the text is reloaded from the current object; a null
    // checklist sets the text to null.
    if ((dirtyFlags & 0x7L) != 0) {

        descriptionJavaLangObjectNull = ((checklist) != (null)) ? checklist.getDescription() : null;

        checklistDescription = descriptionJavaLangObjectNull;

    }
    if ((dirtyFlags & 0x7L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView1, checklistDescription);
    }
  }
}
