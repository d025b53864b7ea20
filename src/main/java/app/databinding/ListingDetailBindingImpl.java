/*
 * Concrete data binding for the listing detail layout, whose ConstraintLayout root includes a
 * headline toolbar layout. The constructor maps eight view slots, registers the included toolbar
 * as a contained binding and marks everything dirty. The binding has no expressions of its own.
 * mDirtyFlags, guarded by synchronized(this), only records whether a rebind is due, and
 * executeBindings clears it and delegates to the included toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raldeto.android.BR;
import com.raldeto.android.R;

public class ListingDetailBindingImpl extends ListingDetailBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 is the included headline toolbar, and 2 to 7 are the ids
        // registered below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new String[] {"toolbar_headline"}
            , new int[] {1}
            , new int[] {R.layout.toolbar_headline});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentFrame, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.descriptionText, 4);
        sViewsWithIds.put(R.id.subtitleText, 5);
        sViewsWithIds.put(R.id.footerText, 6);
        sViewsWithIds.put(R.id.actionsContainer, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // dirty flags
    private long mDirtyFlags = -1L;

    public ListingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the included toolbar, which is observed as local field
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (app.databinding.ItemRowBinding) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root during mapping before setRootTag stores this binding on
        // the root.
        this.rootLayout.setTag(null);
        // Without this call, changes in the headline toolbar would not be routed to onFieldChange.
        setContainedBinding(this.headlineToolbar);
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
        // Pending work inside the included toolbar counts as pending here, even when this
        // binding's own flags are clear.
        if (headlineToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial all-ones value, so the first executeBindings sees only this
            // bit.
            mDirtyFlags = 0x2L;
        }
        headlineToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables; the value is dropped, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeadlineToolbar((app.databinding.ItemRowBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for a whole-binding change, which keeps hasPendingBindings true until the
     * next executeBindings.
     */
    private boolean onChangeHeadlineToolbar(app.databinding.ItemRowBinding HeadlineToolbar, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are only cleared, not read, because no view here depends on them.
            mDirtyFlags = 0;
        }
        // Runs the included toolbar's own pending bindings.
        executeBindingsOn(headlineToolbar);
    }
}
