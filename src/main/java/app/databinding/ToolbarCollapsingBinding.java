/*
 * Binds a collapsing-toolbar list screen that has no binding variables. It maps an 11-slot view
 * array and passes typed views and two included progress-card bindings to the superclass. It also
 * clears tags on the three views placed without ids. Rebinding only resets dirtyFlags, so the
 * class supplies view references rather than bound data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.raldeto.android.R;
import com.raldeto.android.utils.customviews.SlideSelectionView;

public class ToolbarCollapsingBinding extends CollapsingListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so hasPendingBindings is true until the first pass clears it.
     */
    private long dirtyFlags = -1L;

    // Maps view ids to their slot in the bindings array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 3 and 4 hold included layouts, which the private constructor wraps with
        // ProgressCardBinding; slots 0 to 2 are the root, card and toolbar, placed without ids.
        sparseIntArray.put(R.id.layoutProgress, 3);
        sViewsWithIds.put(R.id.viewEmpty, 4);
        sViewsWithIds.put(R.id.appBar, 5);
        sViewsWithIds.put(R.id.collapsingToolbar, 6);
        sViewsWithIds.put(R.id.frameContainer, 7);
        sViewsWithIds.put(R.id.shareIcon, 8);
        sViewsWithIds.put(R.id.viewSlideSelection, 9);
        sViewsWithIds.put(R.id.listItems, 10);
    }

    public ToolbarCollapsingBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // Nothing is registered as observable, so no field change is handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as accepted, and there is no field to store it in.
        return true;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so the pass only clears the flags.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    private ToolbarCollapsingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // If mapBindings found no view for an include, its slot is null and the superclass gets
        // null instead of a ProgressCardBinding, so users of those bindings must check for it.
        super(bindingComponent, view, 0, (AppBarLayout) bindings[5], (CollapsingToolbarLayout) bindings[6], (CoordinatorLayout) bindings[0], (FrameLayout) bindings[7], (AppCompatImageView) bindings[8], (MaterialCardView) bindings[1], bindings[3] != null ? ProgressCardBinding.bind((View) bindings[3]) : null, (RecyclerView) bindings[10], (Toolbar) bindings[2],
                bindings[4] != null ? ProgressCardBinding.bind((View) bindings[4]) : null, (SlideSelectionView) bindings[9]);
        // The coordinator root, card and toolbar were already passed to super above; here only
        // their plain tags are cleared.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        MaterialCardView materialCardView = (MaterialCardView) bindings[1];
        materialCardView.setTag(null);
        Toolbar toolbar = (Toolbar) bindings[2];
        toolbar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
