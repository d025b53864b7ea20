/*
 * Binding for a layout whose root FrameLayout holds a FragmentContainerView. It binds no data and
 * only tracks whether a rebind is pending: invalidateAll sets bit 0x1, and executeBindings just
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.raldeto.android.R;

public class FragmentHostBinding extends AbstractContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The container id fills slot 1, which the private constructor casts to
        // FragmentContainerView and passes to the superclass.
        sViewsWithIds.put(R.id.container, 1);
    }
    private long mDirtyFlags = -1;
    private final FrameLayout container2;

    public FragmentHostBinding(DataBindingComponent component, View root) {
        // The two slots hold the root FrameLayout (slot 0) and the container (slot 1).
        this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if(mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The binding holds no variables, so every id is reported as accepted and nothing is
        // stored.
        return true;
    }

    private FragmentHostBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (FragmentContainerView) bindings[1]);
        this.container2 = (FrameLayout) bindings[0];
        this.container2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
