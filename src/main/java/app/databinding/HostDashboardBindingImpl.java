/*
 * Concrete binding for the fragment_home screen that only wires views to fields. The public
 * constructor asks mapBindings to fill a 30-slot array. Slots 2 to 29 are found through the ids in
 * sViewsWithIds, while slots 0 and 1 (the root CoordinatorLayout and the Toolbar) are absent from
 * that table and are located by their tags. The private constructor then casts each slot into the
 * parent's constructor order. No variables or observed fields exist, so a rebind only clears the
 * dirty flag.
 */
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
import com.raldeto.android.R;

public class HostDashboardBindingImpl extends HostDashboardBinding  {

    private static final IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array mapBindings returns, and each slot must match the
     * index read in the private constructor. For example, id sixthButton goes to slot 7, which
     * becomes actionButton.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarBinding, 2);
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.collapsingToolbar, 4);
        sViewsWithIds.put(R.id.frameContainer, 5);
        sViewsWithIds.put(R.id.shareIcon, 6);
        sViewsWithIds.put(R.id.sixthButton, 7);
        sViewsWithIds.put(R.id.seventhTitle, 8);
        sViewsWithIds.put(R.id.subtitleText2, 9);
        sViewsWithIds.put(R.id.titleText8, 10);
        sViewsWithIds.put(R.id.locationInput, 11);
        sViewsWithIds.put(R.id.headerDivider, 12);
        sViewsWithIds.put(R.id.refreshLayout2, 13);
        sViewsWithIds.put(R.id.scrollViewMain, 14);
        sViewsWithIds.put(R.id.contactDetailsRow, 15);
        sViewsWithIds.put(R.id.section1Layout, 16);
        sViewsWithIds.put(R.id.recyclerOne, 17);
        sViewsWithIds.put(R.id.section4Layout, 18);
        sViewsWithIds.put(R.id.footerText3, 19);
        sViewsWithIds.put(R.id.recyclerFour, 20);
        sViewsWithIds.put(R.id.photoCard, 21);
        sViewsWithIds.put(R.id.backIcon, 22);
        sViewsWithIds.put(R.id.section5Layout, 23);
        sViewsWithIds.put(R.id.recyclerFive, 24);
        sViewsWithIds.put(R.id.section2Layout, 25);
        sViewsWithIds.put(R.id.recyclerTwo, 26);
        sViewsWithIds.put(R.id.section3Layout, 27);
        sViewsWithIds.put(R.id.recyclerThree, 28);
        sViewsWithIds.put(R.id.imageEight, 29);
    }

    /**
     * -1 sets every bit, so hasPendingBindings reports true from construction until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public HostDashboardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 30 is the slot count, one past the highest index used (29).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private HostDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[]boundInputs) {
        // Each cast assumes the view at that slot has the declared type; a mismatch throws
        // ClassCastException here. Slot 2 becomes a DropdownFieldBinding only when a view is
        // present there, so toolbarBinding may be null.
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
        // Clears the tags of the two views that were located by tag rather than by id.
        this.coordinatorLayout.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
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
                // A single dirty bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observers are registered and there is
        // nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored: the method returns true for any id and any value.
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
