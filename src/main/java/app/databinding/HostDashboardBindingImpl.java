package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Dashboard binding with no bound variables. It only maps views into fields.
 */
public class HostDashboardBindingImpl extends HostDashboardBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each view id is mapped to a fixed slot from 2 to 29. Slots 0 and 1 are the tagged root
        // and toolbar. A new view needs a free slot and a larger slot count below.
        sViewsWithIds.put(2131363491, 2);
        sViewsWithIds.put(2131362034, 3);
        sViewsWithIds.put(2131362319, 4);
        sViewsWithIds.put(2131362598, 5);
        sViewsWithIds.put(2131362706, 6);
        sViewsWithIds.put(2131362720, 7);
        sViewsWithIds.put(2131363695, 8);
        sViewsWithIds.put(2131363556, 9);
        sViewsWithIds.put(2131363555, 10);
        sViewsWithIds.put(2131362537, 11);
        sViewsWithIds.put(2131362020, 12);
        sViewsWithIds.put(2131363385, 13);
        sViewsWithIds.put(2131363353, 14);
        sViewsWithIds.put(2131362348, 15);
        sViewsWithIds.put(2131362808, 16);
        sViewsWithIds.put(2131363191, 17);
        sViewsWithIds.put(2131362880, 18);
        sViewsWithIds.put(2131363613, 19);
        sViewsWithIds.put(2131363239, 20);
        sViewsWithIds.put(2131362226, 21);
        sViewsWithIds.put(2131362683, 22);
        sViewsWithIds.put(2131362893, 23);
        sViewsWithIds.put(2131363248, 24);
        sViewsWithIds.put(2131362837, 25);
        sViewsWithIds.put(2131363208, 26);
        sViewsWithIds.put(2131362872, 27);
        sViewsWithIds.put(2131363232, 28);
        sViewsWithIds.put(2131362737, 29);
    }

    private long mDirtyFlags = -1L;

    public HostDashboardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 30 is the slot count and must be one more than the highest slot index above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private HostDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[]boundInputs) {
        // localFieldCount 0: nothing observable is tracked, so onFieldChange never fires.
        super(bindingComponent, root, 0
            , (View) boundInputs[12]
            , (AppBarLayout) boundInputs[3]
            , (MaterialCardView) boundInputs[21]
            , (CollapsingToolbarLayout) boundInputs[4]
            , (LinearLayout) boundInputs[15]
            , (CoordinatorLayout) boundInputs[0]
            , (MaterialAutoCompleteTextView) boundInputs[11]
            , (FrameLayout) boundInputs[5]
            , (AppCompatImageView) boundInputs[22]
            , (AppCompatImageView) boundInputs[6]
            , (MaterialButton) boundInputs[7]
            , (AppCompatImageView) boundInputs[29]
            , (LinearLayout) boundInputs[16]
            , (LinearLayout) boundInputs[25]
            , (LinearLayout) boundInputs[27]
            , (LinearLayout) boundInputs[18]
            , (LinearLayout) boundInputs[23]
            , (RecyclerView) boundInputs[17]
            , (RecyclerView) boundInputs[26]
            , (RecyclerView) boundInputs[28]
            , (RecyclerView) boundInputs[20]
            , (RecyclerView) boundInputs[24]
            , (NestedScrollView) boundInputs[14]
            , (SwipeRefreshLayout) boundInputs[13]
            , (Toolbar) boundInputs[1]
            , boundInputs[2] != null ? DropdownFieldBinding.bind((View) boundInputs[2]) : null
            , (MaterialTextView) boundInputs[10]
            , (MaterialTextView) boundInputs[9]
            , (MaterialTextView) boundInputs[19]
            , (MaterialTextView) boundInputs[8]
            );
        // Only the root and the toolbar carried binding tags, so only those two are cleared.
        this.coordinatorLayout.setTag(null);
        this.toolbar.setTag(null);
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
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, because there is nothing else to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // the layout has no bound expressions; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
