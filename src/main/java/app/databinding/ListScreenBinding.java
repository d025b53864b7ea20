/*
 * Concrete data binding for a list screen built from a LinearLayout root, an included toolbar and
 * a recycler view. The constructor maps three slots, passes the recycler view and toolbar binding
 * to the superclass, and links the header binding as contained. Its own dirty flags, guarded by
 * this object's lock, only signal that work is pending. executeBindings clears them and then runs
 * the header's pending bindings, so a pass binds nothing of its own.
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

import com.raldeto.android.BR;
import com.raldeto.android.R;

/**
  * Binds a list layout with a recycler view and an included toolbar.
  */
public class ListScreenBinding extends InitiateReachOutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static  {
        // The root in slot 0 contains an include named toolbar whose binding lands in slot 1,
        // built from the toolbar layout; there are three slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] { 1 }, new int[] { R.layout.toolbar });
        sViewsWithIds = new SparseIntArray();
        // The recycler view is found by id and placed in slot 2.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    private final LinearLayout rootLayout;


    /**
     * Starts at -1; the constructor's invalidateAll replaces it with 0x2, and a toolbar change ORs
     * in 0x1.
     */
    private long listScreenBindingAttributesDirtyFlags = -1L;

    public ListScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (ToolbarBinding) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // header is linked here and is invalidated along with this binding in invalidateAll.
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            listScreenBindingAttributesDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (listScreenBindingAttributesDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts as pending here.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is reported as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int leftParentIndex, Object leftParent, int indirectionId) {
        // Only local field 0 is handled, matching the localFieldCount of 1 given to the
        // superclass.
        switch (leftParentIndex) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) leftParent, indirectionId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding ToolbarBinding, int fieldId) {
        // Only fieldId BR._all sets bit 0x1; that bit just keeps hasPendingBindings true until the
        // next pass clears it.
        if (fieldId == BR._all) {
            synchronized(this) {
                listScreenBindingAttributesDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared without being read, since no step depends on which bit was set.
        synchronized(this) {
            listScreenBindingAttributesDirtyFlags = 0;
        }

        // Runs on every pass, whatever the flags held.
        ViewDataBinding.executeBindingsOn(this.header);
    }
}
