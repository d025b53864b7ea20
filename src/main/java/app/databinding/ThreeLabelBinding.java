/*
 * Concrete binding for a LinearLayout with three text views, found by id and passed to
 * ThreeLabelBindingBase in first, second, third order. It holds no variables and binds no values.
 * setVariable accepts any id, onFieldChange never asks for a rebind, and executeBindings only
 * clears the dirty flags. The labels therefore keep whatever text the layout or callers give them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public class ThreeLabelBinding extends ThreeLabelBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    @NonNull
    private final LinearLayout root;

    /**
     * Starts with all bits set, so the binding reports pending work until its first pass.
     */
    private long dirtyFlags = -1L;

    static {
        INCLUDES = null;
        // The root takes slot 0 of the four-entry array, and the three ids take slots 1 to 3.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.firstText, 1);
        VIEW_ID_MAP.put(R.id.secondText, 2);
        VIEW_ID_MAP.put(R.id.thirdText, 3);
    }

    public ThreeLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }

    private ThreeLabelBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero local fields, since nothing observable is registered.
        super(bindingComponent, root, 0
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[2]
                , (MaterialTextView) bindings[3]
                );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // A single bit is enough to mark that a pass is due, because there are no separate
            // values to track.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as handled without storing it.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
