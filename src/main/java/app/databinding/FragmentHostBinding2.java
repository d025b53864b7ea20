/*
 * Binds a FrameLayout root that holds a FragmentContainerView. There are no variables, so the flag
 * methods only record whether the initial pass the constructor requests is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.raldeto.android.R;

public class FragmentHostBinding2 extends FragmentContainerBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two slots: the FrameLayout root at index 0 and fragmentContainer2 at index 1, which the
     * private constructor passes up as fragmentContainer.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final FrameLayout container;
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.fragmentContainer2, 1);
    }

    public FragmentHostBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and value and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private FragmentHostBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FragmentContainerView) bindings[1]
        );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Sets flag 1 and requests the first pass, which only clears that flag again.
        invalidateAll();
    }
}
