/*
 * Binds one checklist row: a DailyChecklist set as the item variable is observed, and its
 * description is written into a text view. setChecklist and onFieldChange record what changed as
 * bits in dirtyFlags, and requestRebind schedules a pass. executeBindings then takes and clears
 * those bits under the lock before touching views. A pass copies the description into
 * descriptionText, or clears it when the checklist is null.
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
import com.raldeto.android.screens.business_listing.model.DailyChecklist;

public class DailyChecklistItemBinding3 extends DailyChecklistItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means the checklist or all its properties changed, 0x2 its description, 0x4 a full
     * invalidate; starting at -1 forces the first pass.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout container;
    private final MaterialTextView descriptionText;

    // Maps view ids to their slot in the bindings array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the subtitle view has an id; the root (slot 0) and descriptionText (slot 1) are
        // placed without one.
        sparseIntArray.put(R.id.subtitleText3, 2);
    }

    public DailyChecklistItemBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Called through onFieldChange for registration 0. A notification for a single property other
     * than description returns false and leaves the flags alone, so no pass is triggered for it.
     */
    private boolean onChecklistChanged(DailyChecklist dailyChecklist, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.description) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        switch (index) {
            case 0:
                // Index 0 is the slot setChecklist registers with updateRegistration; with one
                // local field nothing else can arrive.
                return onChecklistChanged((DailyChecklist) localFieldObject, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The value must be a DailyChecklist or null, or the cast in the next line throws
        // ClassCastException.
        if (BR.item == variableId) {
            setChecklist((DailyChecklist) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChecklist(DailyChecklist checklist) {
        // Moves the change listener from the previous checklist to this one before storing it, so
        // later property changes reach onChecklistChanged.
        updateRegistration(0, checklist);
        this.mDailyChecklist = checklist;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DailyChecklist checklistObject = this.mDailyChecklist;
        String description = null;

        // Mask 0x7 accepts any of the three bits; for example a description change sets 0x2, and
        // 0x2 & 0x7 is non-zero, so the text is read again.
        if ((dirtyFlags & 0x7L) != 0L) {


            if ((dirtyFlags & 0x7L) != 0L) {

                // A null checklist leaves description null, which setText below writes into the
                // view and so clears it.
                if (checklistObject != null) {
                    description = checklistObject.getDescription();
                }
            }
        }


        if ((dirtyFlags & 0x7L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, description);
        }
    }
    private DailyChecklistItemBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 1 reserves registration slot 0 for the checklist; the subtitle view in
        // slot 2 goes to the superclass.
        super(bindingComponent, view, 1, (MaterialTextView) bindings[2]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.container = linearLayout;
        linearLayout.setTag(null);
        MaterialTextView materialTextView = (MaterialTextView) bindings[1];
        this.descriptionText = materialTextView;
        materialTextView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
