/*
 * Binds a checklist's description into a text view inside a linear layout, and re-renders when the
 * checklist object or its description property reports a change. setChecklist registers the
 * checklist as observed field 0, stores it in the inherited field, marks it dirty and requests a
 * rebind. onFieldChange sends that object's property notifications to onChecklistChanged, which
 * raises dirty bits. executeBindings then takes a snapshot of the dirty mask, clears it under the
 * lock and pushes the text. The dirty mask, guarded by synchronizing on this, is the state that
 * the setter, the change callback and the rebind pass share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;

public class ChecklistDescriptionBinding  extends ChecklistTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Puts the view with this id in slot 2 of the bindings array; the private constructor hands that
   * slot to the superclass as its text view.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.checklistTitle, 2);
  }

  private final LinearLayout mboundView0;

  private final MaterialTextView mboundView1;

  /**
   * Bit 0x1 means the checklist was replaced or changed as a whole, 0x2 that its description
   * changed, and 0x4 a full invalidation. Starting at -1 sets every bit, so the first pending
   * check always sees work.
   */
  private long mDirtyFlags = -1;

  public ChecklistDescriptionBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root into a three-slot array: 0 is the layout, 1 the description view,
    // and 2 the view mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ChecklistDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the count of observed fields and matches the single slot 0 that setChecklist registers.
    super(bindingComponent, root, 1
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (MaterialTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Invalidating here schedules the first full pass, so the description view is written even if
    // no setter ever runs.
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChecklistChanged((com.raldeto.android.screens.business_listing.model.Checklist) object, fieldId);
    }
    return false;
  }
  private boolean onChecklistChanged(com.raldeto.android.screens.business_listing.model.Checklist object, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
      case BR.description: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setChecklist((com.raldeto.android.screens.business_listing.model.Checklist) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setChecklist(com.raldeto.android.screens.business_listing.model.Checklist Checklist) {
    // Registering under field 0 replaces any checklist observed before, so only the current
    // object's notifications reach onFieldChange.
    updateRegistration(0, Checklist);
    this.mList = Checklist;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and zeroed in one locked block, so bits raised while the pass runs stay
      // set for the next pass and are not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.raldeto.android.screens.business_listing.model.Checklist Checklist = this.mList;
    java.lang.String ChecklistDescription = null;

    // Any of the three bits causes a fresh read of the description; with a null checklist the view
    // is given null text.
    if ((dirtyFlags & 0x7L) != 0) {
        if (Checklist != null) {
          // read Checklist.description
          ChecklistDescription = Checklist.getDescription();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ChecklistDescription);
    }
  }
}
