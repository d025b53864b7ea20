/*
 * Concrete binding for the titled detail row. A static id table assigns six child views to slots,
 * and the constructor unpacks them into the parent's fields and schedules an initial rebind.
 * setVariable accepts a title under BR.item. executeBindings only clears the dirty bits, so it
 * writes nothing into the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.raldeto.android.BR;
import com.raldeto.android.R;

public class TitledDetailBindingImpl extends TitledDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Fixes a slot for each id in the seven-entry bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.dividerTop2, 1);
        sViewsWithIds.put(R.id.contentLayout4, 2);
        sViewsWithIds.put(R.id.valueText2, 3);
        sViewsWithIds.put(R.id.labelText2, 4);
        sViewsWithIds.put(R.id.textFour, 5);
        sViewsWithIds.put(R.id.dividerBottom, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public TitledDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the seven slots from the view tree before the private constructor
        // casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TitledDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map by position: slot 6 is dividerBottom, slot 4 labelText, slot 3 valueText and
        // slot 5 hintText. Reordering the table breaks this mapping.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a full rebind pending, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation.
                mDirtyFlags = 0x2L;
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
        // Only BR.item is accepted, and its value is cast to String, so another type throws
        // ClassCastException. Other ids return false.
        if (BR.item == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears every pending bit in one step under the object lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): null
    flag mapping end*/
}
