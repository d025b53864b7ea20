package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.fragment.app.FragmentContainerView;

/**
 * Concrete binding with no variables. b0 reports success for any id, and n() only clears flags.
 */
public class FragmentContainerBindingImpl extends FragmentContainerBinding  {

    @Nullable
    private static final ViewDataBinding.i_2 sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the fragment container has an id entry. Slot 0 is the root layout.
        sViewsWithIds.put(2131363026, 1);
    }

    public FragmentContainerBindingImpl(@NonNull f_2 bindingComponent, @NonNull View root) {
        // The 2 covers slot 0 (root layout) and slot 1 (fragment container).
        this(bindingComponent, root, ViewDataBinding.P(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentContainerBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (FragmentContainerView) bindings[1]
            );
        this.container.setTag(null);
        Z(root);
        M();
    }
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/

    @Override
    public boolean J() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void M() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        U();
    }

    @Override
    protected boolean Q(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean b0(int variableId, Object variable) {
        boolean variableSet = true;
            // Returns true for every variable id, including unknown ones, and stores nothing.
            return variableSet;
    }

    @Override
    protected void n() {
        synchronized(this) {
            // There is nothing to update. Clearing the flags is what makes J() report false after
            // this pass.
            this.dirtyFlags = 0;
        }
    }
}
