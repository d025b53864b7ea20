/*
 * Concrete binding that fills the due-date layout. The constructor maps the inflated view tree
 * into an array, passes the two text views to the parent, and marks everything dirty. setDueDate,
 * or setVariable with BR.item, stores the object, sets a dirty bit and asks for a rebind.
 * executeBindings later copies and clears the bits under the object lock, then writes the due-on
 * date string into the label view. The setters and executeBindings share two bits: 0x1 for the
 * DueDate and 0x2 for full invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.raldeto.android.BR;
import com.raldeto.android.R;

public class DueDateBindingImpl extends DueDateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Reserves slot 2 of the bindings array for the view with this id. Slots 0 and 1 hold the
        // root and the label view.
        sViewsWithIds.put(R.id.textViewMenu, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DueDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a three-slot array, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DueDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags on the root and the label removes the markers used while the views
        // were mapped.
        this.rootLayout.setTag(null);
        this.dueLabelText.setTag(null);
        setRootTag(root);
        // Starts with a pending full rebind, so the label is written on the first pass even if no
        // DueDate is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 is enough, because executeBindings tests the mask 0x3, so
                // either this bit or the DueDate bit triggers the text update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the field's initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted, and its value is cast to DueDate, so another type throws
        // ClassCastException. Returning false tells the caller the id was not used.
        if (BR.item == variableId) {
            setDueDate((com.raldeto.android.screens.booking.model.DueDate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDueDate(@Nullable com.raldeto.android.screens.booking.model.DueDate DueDate) {
        this.mDueDate = DueDate;
        synchronized(this) {
            // OR keeps a pending full invalidation (0x2) instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that runs during the write
            // leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raldeto.android.screens.booking.model.DueDate dueDate = mDueDate;
        java.lang.String dueDateDueOnDate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null DueDate leaves the string null, so the label is set to no text.
                if (dueDate != null) {
                    // read dueDate.dueOnDate
                    dueDateDueOnDate = dueDate.getDueOnDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setDueDate(x), dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
            // label receives x.getDueOnDate().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dueLabelText, dueDateDueOnDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dueDate
        flag 1 (0x2L): null
    flag mapping end*/
}
