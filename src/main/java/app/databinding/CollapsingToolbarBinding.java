/*
 * Binds the collapsing toolbar layout, a CoordinatorLayout root holding an app bar, collapsing
 * toolbar, container, two images, a button and a title, with no bound variables. The constructor
 * maps the views into an eight-slot array, passes them to the superclass, tags the root and
 * schedules one rebind. Later binding passes only clear the dirty flag, since no expression is
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public class CollapsingToolbarBinding extends ToolbarButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings, slots 1 to 7; slot 0 is the
     * root coordinator.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.collapsingToolbar, 2);
        sViewsWithIds.put(R.id.frameContainer, 3);
        sViewsWithIds.put(R.id.shareIcon, 4);
        sViewsWithIds.put(R.id.coverImage2, 5);
        sViewsWithIds.put(R.id.actionButton6, 6);
        sViewsWithIds.put(R.id.titleText2, 7);
    }

    /**
     * Starts as -1, every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1;

    public CollapsingToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean matchedVariableId = true;
        return matchedVariableId;
    }

    private CollapsingToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Passes views to the superclass in its parameter order, not slot order, so the title from
        // slot 7 comes second; changing the sViewsWithIds numbers means changing these indices
        // too.
        super(bindingComponent, root, 0,
                (AppBarLayout) objects[1],
                (MaterialTextView) objects[7],
                (CollapsingToolbarLayout) objects[2],
                (CoordinatorLayout) objects[0],
                (ConstraintLayout) objects[3],
                (ShapeableImageView) objects[4],
                (ShapeableImageView) objects[5],
                (MaterialButton) objects[6]);

        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
