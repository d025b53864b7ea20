/*
 * Concrete binding for a list screen: a LinearLayout root that includes the toolbar layout above
 * an empty-state text view and a RecyclerView, all handed to ListContentBinding. It sets no values
 * on its own views. Invalidation, pending-work checks and binding passes are forwarded to the
 * included toolbar binding held in includedLayout, which is registered as a contained binding in
 * the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;

public class ListingListBinding extends ListContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    @NonNull
    private final LinearLayout root;

    private long dirtyFlags = -1L;

    static {
        // The root at slot 0 includes the toolbar layout, whose binding lands in slot 1 of the
        // four-entry array. emptyTextView and itemList take slots 2 and 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.emptyTextView, 2);
        VIEW_ID_MAP.put(R.id.itemList, 3);
    }

    public ListingListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }

    private ListingListBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The arguments follow ListContentBinding's parameter order: list, then toolbar binding,
        // then empty text.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[3]
                , (ToolbarBinding) bindings[1]
                , (MaterialTextView) bindings[2]
                );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // Makes the toolbar a child binding, so its rebind requests are driven through this one.
        setContainedBinding(this.includedLayout);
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
        // A toolbar with unapplied changes also makes this binding report pending work.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Cascading the invalidation ensures the next pass rebinds the toolbar too.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as handled without keeping the value.
        return true;
    }

    private boolean onToolbarChanged(ToolbarBinding toolbarBinding, int fieldId) {
        // field id 0 stands for any change of the included toolbar
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        // Only a whole-object toolbar change sets bit 0x1. Other field ids return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The only binding work is flushing the toolbar's pending bindings.
        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }
}
