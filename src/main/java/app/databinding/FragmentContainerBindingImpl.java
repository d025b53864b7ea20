/*
 * Concrete FragmentContainerBinding built from a root view. mapBindings fills a two-slot array:
 * slot 0 holds the container, and slot 1 holds the view whose id sViewsWithIds maps to 1. The
 * private constructor casts both slots into the superclass fields. Rebinding is driven only by
 * dirtyFlags: invalidateAll sets the single invalidate-all bit and requests a rebind,
 * hasPendingBindings reports any nonzero value, and executeBindings resets the value to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import com.raldeto.android.R;

/**
 * Concrete binding with no variables. setVariable reports success for any id, and executeBindings() only clears flags.
 */
public class FragmentContainerBindingImpl extends FragmentContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // fragmentContainer takes index 1 because index 0 is the container, which is read without
        // an id entry.
        sViewsWithIds.put(R.id.fragmentContainer, 1);
    }

    public FragmentContainerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array length, so it must exceed every index used here: 0 for the container and
        // 1 for the fragment container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (FragmentContainerView) bindings[1]
            );
        // The container's tag is cleared once the container has been mapped.
        this.container.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests the first rebind.
        invalidateAll();
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x1 before
     * any pass reads it.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed, since 0 is passed to super, so every change is reported as
        // unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to update. Clearing the flags is what makes hasPendingBindings() report false after
            // this pass.
            this.dirtyFlags = 0;
        }
    }
}
