/*
 * Binds a checklist row whose one expression shows a DailyChecklist's description in
 * descriptionText. setChecklist, or setVariable with BR.item, stores the object, registers it for
 * change callbacks and sets a dirty bit. Later property changes on that object arrive through
 * onFieldChange and set their own bits. executeBindings swaps the flags out under the lock, reads
 * the description if any bit is set and writes it to the text view, so a null checklist leaves the
 * text null. The rating bar is only handed to the base class and is not bound to anything here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raldeto.android.BR;
import com.raldeto.android.R;

public class DailyChecklistItemBinding extends DailyChecklistBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the rating bar is found by id, in slot 2. The root (slot 0) and descriptionText
        // (slot 1) are located through the layout's binding tags.
        sViewsWithIds.put(R.id.ratingBar, 2);
    }
    /**
     * Bits: 0x1 means the checklist was replaced, 0x2 means its description changed, and 0x4 means
     * a full invalidation. Starting with all bits set keeps a rebind pending until the first
     * execution.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView descriptionText;

    public DailyChecklistItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DailyChecklistItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0, the slot setChecklist registers into.
        super(bindingComponent, root, 1
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidation bit. It lies outside both field bits but still inside
                // the 0x7 mask that executeBindings tests.
                mDirtyFlags = 0x4L;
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
        if (BR.item == variableId) {
            setChecklist((com.raldeto.android.screens.business_listing.model.DailyChecklist) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChecklist(@Nullable com.raldeto.android.screens.business_listing.model.DailyChecklist Checklist) {
        // Registers the new object in local slot 0, replacing whatever was registered there
        // before. Property changes it raises are then routed to onFieldChange with localFieldId 0.
        updateRegistration(0, Checklist);
        this.mChecklist = Checklist;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its item variable changed, then schedules a
        // rebind.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChecklist((com.raldeto.android.screens.business_listing.model.DailyChecklist) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChecklist(com.raldeto.android.screens.business_listing.model.DailyChecklist Checklist, int fieldId) {
        // field id 0 marks a change of the whole object
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A description change sets 0x2. Any other property returns false, so no rebind is
        // requested for it.
        if (fieldId == BR.description) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raldeto.android.screens.business_listing.model.DailyChecklist checklist = this.mChecklist;
        java.lang.String checklistDescription = null;

        // Every one of the three bits leads to the same read and write. For example, dirtyFlags
        // 0x2 after a description change still passes, since 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (checklist != null) {
                    // read checklist.description
                    checklistDescription = checklist.getDescription();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, checklistDescription);
        }
    }
}
