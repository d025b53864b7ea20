/*
 * Binds a layout that contains an included toolbar layout, exposed as a nested ToolbarBinding.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to that
 * nested binding. On a full refresh (bit 0x2) it calls setSpinnerFocusable with true on both
 * spinners. There are no variables; bit 0x1 records changes reported by the nested binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.raldeto.android.BR;
import com.raldeto.android.R;
import com.raldeto.android.utils.UiExtensionsKt;

public class SpinnerToolbarBindingImpl extends SpinnerToolbarBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots. The root is at 0, and an include inside the root puts the toolbar layout's
        // view at slot 3. The save button is found by id at 4, and the spinners at 1 and 2 are
        // located by tag.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0,new String[] {"toolbar"}, new int[] {3}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.saveButton5, 4);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout root;

    public SpinnerToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SpinnerToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[]boundInputs) {
        // A local field count of 1 reserves observer slot 0 for the included binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (MaterialButton) boundInputs[4]
            , (AppCompatSpinner) boundInputs[2]
            , (AppCompatSpinner) boundInputs[1]
            , (ToolbarBinding) boundInputs[3]
            );
        this.root = (LinearLayout) boundInputs[0];
        this.root.setTag(null);
        this.sortSpinner.setTag(null);
        this.filterSpinner.setTag(null);
        // Makes this binding the container of the included one, so the included binding's rebind
        // requests go through this binding.
        setContainedBinding(toolbarBinding);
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
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedViewModel((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedViewModel(ToolbarBinding IncludedViewModel, int fieldId) {
        switch (fieldId) {
            // Any change reported by the included binding sets bit 0x1 and returns true to signal
            // that a rebind is needed.
            case BR._all :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only bit 0x2, set by invalidateAll and by the initial -1, triggers the spinner calls; a
        // change from the included binding alone does not.
        if ((dirtyFlags & 0x2L) != 0) {
                    UiExtensionsKt.setSpinnerFocusable(this.sortSpinner, true);
                    UiExtensionsKt.setSpinnerFocusable(this.filterSpinner, true);
        }
        // Called on every pass, whatever this binding's own flags were.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
}
