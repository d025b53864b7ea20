/*
 * Binds the content screen by looking up 24 slots, including an included toolbar layout, and
 * assigning them to the MainContentBinding fields. It binds no variables of its own. Its only live
 * dependency is the toolbar binding, handled as local field 0, whose whole-binding changes set
 * dirty bit 0x1. Invalidation, pending checks, the lifecycle owner and rebinds are all passed on
 * to the toolbar so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;

public class ReservationContentBinding extends MainContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final LinearLayout rootLayout2;
    private long mDirtyFlags;

    static {
        // 24 slots: the root CoordinatorLayout, the inner LinearLayout, the toolbar include and 21
        // id-mapped views.
        includes = new ViewDataBinding.IncludedLayouts(24);
        // The include sits inside slot 1, the inner LinearLayout. Its binding is placed at slot 2
        // and is built from R.layout.toolbar.
        includes.setIncludes(1, new String[]{"toolbar"},
                new int[]{2}, new int[]{R.layout.toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.contentLayout6, 3);
        viewsWithIds.put(R.id.topLayout, 4);
        viewsWithIds.put(R.id.subtitleText7, 5);
        viewsWithIds.put(R.id.subtitleText8, 6);
        viewsWithIds.put(R.id.detailText2, 7);
        viewsWithIds.put(R.id.statusText5, 8);
        viewsWithIds.put(R.id.secondImage, 9);
        viewsWithIds.put(R.id.priceText3, 10);
        viewsWithIds.put(R.id.thirdImage, 11);
        viewsWithIds.put(R.id.footerText9, 12);
        viewsWithIds.put(R.id.locationCard, 13);
        viewsWithIds.put(R.id.tabLayout3, 14);
        viewsWithIds.put(R.id.recyclerView2, 15);
        // R.id.rootLayout maps to slot 16 and fills the inherited rootLayout field. This is a
        // different view from the private rootLayout2 at slot 1.
        viewsWithIds.put(R.id.rootLayout, 16);
        viewsWithIds.put(R.id.firstImage, 17);
        viewsWithIds.put(R.id.bottomLayout, 18);
        viewsWithIds.put(R.id.labelText8, 19);
        viewsWithIds.put(R.id.titleText11, 20);
        viewsWithIds.put(R.id.middleLayout, 21);
        viewsWithIds.put(R.id.primaryButton4, 22);
        viewsWithIds.put(R.id.saveButton3, 23);
    }

    public ReservationContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, includes, viewsWithIds));
    }

    private ReservationContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 matches the single case in onFieldChange, local field 0 for the
        // toolbar. Several slots come from ids with other names: cardView is locationCard at 13,
        // primaryButton is primaryButton4 at 22, and secondaryButton is saveButton3 at 23.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[16]
                , (MaterialButton) bindings[22]
                , (MaterialButton) bindings[23]
                , (MaterialCardView) bindings[13]
                , (ShapeableImageView) bindings[17]
                , (ShapeableImageView) bindings[9]
                , (ShapeableImageView) bindings[11]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[18]
                , (ConstraintLayout) bindings[3]
                , (RecyclerView) bindings[15]
                , (TabLayout) bindings[14]
                , (ToolbarBinding) bindings[2]
                , (MaterialTextView) bindings[20]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[10]
                , (MaterialTextView) bindings[8]
                , (MaterialTextView) bindings[19]
                , (MaterialTextView) bindings[7]
                , (MaterialTextView) bindings[12]
        );
        this.mDirtyFlags = -1L;
        // The two container views are kept only so that their layout tags can be cleared here.
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.rootLayout2 = (LinearLayout) bindings[1];
        this.rootLayout2.setTag(null);
        // Marks this binding as the toolbar's container, so rebind requests from the toolbar are
        // routed through this binding.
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
        // A pending change in the toolbar counts as pending here too, because executeBindings runs
        // the toolbar's bindings.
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
        // Invalidating the toolbar as well makes the next pass redraw it, not only this binding.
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
        // Only a BR._all notification, meaning the whole included binding changed, sets bit 0x1. A
        // change to a single toolbar property returns false and leaves the flags alone.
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
        // The toolbar gets the same owner, so anything it observes follows this screen's
        // lifecycle.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared first, then the toolbar's pending bindings run synchronously
            // within this same pass.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
}
