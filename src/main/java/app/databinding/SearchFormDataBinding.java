/*
 * Binds the search form by filling the SearchFormBinding fields from 7 slots, one of which is the
 * included toolbar layout. No variables are bound. The toolbar is local field 0, and a
 * whole-binding change to it sets dirty bit 0x1. Invalidation, pending checks, the lifecycle owner
 * and rebinds are all passed on to the toolbar so both stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;

public class SearchFormDataBinding extends SearchFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    static {
        // 7 slots: the root LinearLayout, the toolbar include and five id-mapped views.
        includes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits directly in the root at slot 0, and its binding goes to slot 1.
        includes.setIncludes(0, new String[]{"toolbar"},
                new int[]{1}, new int[]{R.layout.toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.locationCard, 2);
        viewsWithIds.put(R.id.textViewJobRequirements, 3);
        viewsWithIds.put(R.id.searchField, 4);
        viewsWithIds.put(R.id.buttonTwo, 5);
        viewsWithIds.put(R.id.saveButton5, 6);
    }

    public SearchFormDataBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private SearchFormDataBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The buttons come from buttonTwo at slot 5 and saveButton5 at slot 6. The title text is
        // textViewJobRequirements at slot 3. localFieldCount 1 covers the toolbar.
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[5]
                , (MaterialButton) bindings[6]
                , (MaterialCardView) bindings[2]
                , (AppCompatEditText) bindings[4]
                , (ToolbarBinding) bindings[1]
                , (MaterialTextView) bindings[3]
        );
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the toolbar's container, so rebind requests from the toolbar are
        // routed through here.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar counts as pending here, because executeBindings runs it.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Invalidating the toolbar as well makes the next pass redraw it too.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding ToolbarBinding, int fieldId) {
        // Only BR._all, a change to the whole included binding, marks bit 0x1. A change to any
        // single property returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar shares this screen's lifecycle owner, so anything it observes follows the
        // same lifecycle.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Flags are cleared before the toolbar's bindings run synchronously in this pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
}
