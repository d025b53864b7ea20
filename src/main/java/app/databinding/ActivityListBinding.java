/*
 * Binds an activity layout whose LinearLayout root holds an included toolbar, a RecyclerView and a
 * MaterialButton, and passes them to the RecyclerPanelBinding superclass. A whole-object change to
 * the toolbar sets bit 1 of dirtyFlags and invalidateAll sets bit 2. executeBindings clears both
 * bits and delegates to the toolbar, since this layout writes no views of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.raldeto.android.BR;
import com.raldeto.android.R;

public class ActivityListBinding extends RecyclerPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        // Four slots in all: 0 is the root, 1 is the toolbar include, and 2 and 3 are the two
        // views keyed by ID below.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recyclerView4, 2);
        viewsWithIds.put(R.id.saveButton5, 3);
    }

    public ActivityListBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, includes, viewsWithIds));
    }

    private boolean onChangeToolbar(ToolbarBinding variable, int fieldId) {
        // Only BR._all counts. True tells the caller to request a rebind, and other field IDs
        // leave the flags alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A clean binding still reports pending work while the toolbar has some.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 2 alone, then invalidates the toolbar so both rebind
            // together.
            dirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts every variable ID without storing anything.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Clearing the flags first means a change arriving during the toolbar's pass marks a fresh
        // rebind and is not lost.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    private ActivityListBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // The superclass takes the views in button, list, toolbar order, so slots 3, 2 and 1 are
        // unpacked in that order.
        super(component, root, 1,
            (MaterialButton) bindings[3],
            (RecyclerView) bindings[2],
            (ToolbarBinding) bindings[1]);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        setContainedBinding(toolbar);
        setRootTag(root);
        // Runs last so the first rebind sees the root tag and the contained toolbar already set.
        invalidateAll();
    }
}
