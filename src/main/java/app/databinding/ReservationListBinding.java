/*
 * Binds a tabbed reservation list screen, filling the TabbedListBinding fields from 17 slots that
 * include an included reservation toolbar. No variables are bound here. The toolbar is local field
 * 0, and a whole-binding change to it sets dirty bit 0x1. Invalidation, pending checks and rebinds
 * are forwarded to the toolbar so its views stay in step with this screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;

public class ReservationListBinding extends TabbedListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    // views
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final LinearLayout container;
    private long mDirtyFlags;

    static {
        // 17 slots: the root FrameLayout, the inner LinearLayout, the toolbar include and 14
        // id-mapped views.
        includes = new ViewDataBinding.IncludedLayouts(17);
        // The include sits inside slot 1, the LinearLayout. Its binding goes to slot 2 and is
        // built from R.layout.toolbar_reservation.
        includes.setIncludes(1, new String[]{"toolbar_reservation"},
                new int[]{2}, new int[]{R.layout.toolbar_reservation});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iconImage2, 3);
        viewsWithIds.put(R.id.divider4, 4);
        viewsWithIds.put(R.id.footerText6, 5);
        viewsWithIds.put(R.id.subtitleText9, 6);
        viewsWithIds.put(R.id.actionButton4, 7);
        viewsWithIds.put(R.id.tabLayout2, 8);
        viewsWithIds.put(R.id.thirdTab, 9);
        viewsWithIds.put(R.id.secondTab, 10);
        viewsWithIds.put(R.id.firstTab, 11);
        viewsWithIds.put(R.id.refreshLayout2, 12);
        viewsWithIds.put(R.id.scrollViewMain, 13);
        viewsWithIds.put(R.id.textViewJobRequirements, 14);
        viewsWithIds.put(R.id.recyclerView7, 15);
        viewsWithIds.put(R.id.progressBar2, 16);
    }

    public ReservationListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }

    private ReservationListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, the divider, is passed as a plain View. The three TabItem slots are passed as
        // 11, 10 and 9, matching the firstTab, secondTab and thirdTab ids. localFieldCount 1
        // covers the toolbar.
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[7]
                , (View) bindings[4]
                , (AppCompatImageView) bindings[3]
                , (ProgressBar) bindings[16]
                , (RecyclerView) bindings[15]
                , (NestedScrollView) bindings[13]
                , (SwipeRefreshLayout) bindings[12]
                , (TabLayout) bindings[8]
                , (TabItem) bindings[11]
                , (TabItem) bindings[10]
                , (TabItem) bindings[9]
                , (ReservationToolbarBinding) bindings[2]
                , (MaterialTextView) bindings[14]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[5]
        );
        this.mDirtyFlags = -1L;
        // The root and inner container are kept only so that their layout tags can be cleared.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        // Registers this binding as the reservation toolbar's container, so rebind requests from
        // the toolbar are routed through here.
        setContainedBinding(this.reservationToolbar);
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
        // Reports pending when the toolbar still has work, since executeBindings runs it.
        if (this.reservationToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Invalidating the toolbar as well makes the next pass redraw it.
        this.reservationToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ReservationToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ReservationToolbarBinding IncludedBinding, int fieldId) {
        // Only a whole-binding change marks bit 0x1; a change to a single property returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
        // After the flags are cleared, the toolbar's bindings run synchronously within this pass.
        ViewDataBinding.executeBindingsOn(this.reservationToolbar);
    }
}
