/*
 * Concrete HomeScreenBinding for a home listing layout with thirty-eight mapped views. mapBindings
 * fills a 38-slot array with the refresh layout at index 0, the spinner at 1, and every other view
 * at the index sViewsWithIds gives its id. The private constructor casts each slot to the type the
 * superclass constructor expects. The only binding work happens in executeBindings: once
 * invalidateAll has set the invalidate-all bit, it makes the spinner focusable through
 * UiExtensionsKt. setVariable accepts only the viewModel id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.rd.PageIndicatorView;
import com.raldeto.android.BR;
import com.raldeto.android.R;
import com.raldeto.android.utils.UiExtensionsKt;
import app.binding.component.CreateBusinessListingViewModel;

public class FragmentListingBinding extends HomeScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indices start at 2 because 0 and 1 belong to the refresh layout and the spinner, which
        // the constructor reads without an id entry.
        sViewsWithIds.put(R.id.scrollViewMain, 2);
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.ninthTitle, 4);
        sViewsWithIds.put(R.id.seventhButton, 5);
        sViewsWithIds.put(R.id.eighthTitle, 6);
        sViewsWithIds.put(R.id.sixthButton, 7);
        sViewsWithIds.put(R.id.seventhTitle, 8);
        sViewsWithIds.put(R.id.fourthLayout, 9);
        sViewsWithIds.put(R.id.pager2, 10);
        sViewsWithIds.put(R.id.pageIndicator, 11);
        sViewsWithIds.put(R.id.primaryButton3, 12);
        sViewsWithIds.put(R.id.secondaryButton2, 13);
        sViewsWithIds.put(R.id.fifthLayout, 14);
        sViewsWithIds.put(R.id.firstCard, 15);
        sViewsWithIds.put(R.id.plainLabel, 16);
        sViewsWithIds.put(R.id.firstLayout, 17);
        sViewsWithIds.put(R.id.thirdTitle, 18);
        sViewsWithIds.put(R.id.fifthTitle, 19);
        sViewsWithIds.put(R.id.thirdButton2, 20);
        sViewsWithIds.put(R.id.divider2, 21);
        sViewsWithIds.put(R.id.seventhLayout, 22);
        sViewsWithIds.put(R.id.thirdLayout, 23);
        sViewsWithIds.put(R.id.secondTitle, 24);
        sViewsWithIds.put(R.id.sixthTitle, 25);
        sViewsWithIds.put(R.id.secondCard, 26);
        sViewsWithIds.put(R.id.secondLayout, 27);
        sViewsWithIds.put(R.id.firstRecycler, 28);
        sViewsWithIds.put(R.id.headerIcon, 29);
        sViewsWithIds.put(R.id.fourthButton2, 30);
        sViewsWithIds.put(R.id.eighthLayout, 31);
        sViewsWithIds.put(R.id.ninthLayout, 32);
        sViewsWithIds.put(R.id.firstTitle, 33);
        sViewsWithIds.put(R.id.fourthTitle, 34);
        sViewsWithIds.put(R.id.sixthLayout, 35);
        sViewsWithIds.put(R.id.secondRecycler, 36);
        sViewsWithIds.put(R.id.fifthButton, 37);
    }

    public FragmentListingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the array length, covering indices 0 to 37, and the highest index is fifthButton's
        // 37.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentListingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not index order. A
        // mismatch between a slot and its parameter casts a view to the wrong type and throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[12]
            , (MaterialButton) bindings[13]
            , (MaterialButton) bindings[20]
            , (MaterialButton) bindings[30]
            , (MaterialButton) bindings[37]
            , (MaterialCardView) bindings[15]
            , (MaterialCardView) bindings[26]
            , (View) bindings[21]
            , (MaterialButton) bindings[7]
            , (MaterialButton) bindings[5]
            , (AppCompatImageView) bindings[29]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[35]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[32]
            , (PageIndicatorView) bindings[11]
            , (RecyclerView) bindings[28]
            , (RecyclerView) bindings[36]
            , (AppCompatSpinner) bindings[1]
            , (NestedScrollView) bindings[2]
            , (SwipeRefreshLayout) bindings[0]
            , (MaterialTextView) bindings[33]
            , (MaterialTextView) bindings[24]
            , (MaterialTextView) bindings[18]
            , (MaterialTextView) bindings[34]
            , (MaterialTextView) bindings[19]
            , (MaterialTextView) bindings[25]
            , (TextView) bindings[16]
            , (MaterialTextView) bindings[8]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[3]
            , (ViewPager2) bindings[10]
            );
        // Only the spinner and the refresh layout have their tags cleared here.
        this.spinner.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests the first rebind, which is the pass that applies the spinner
        // setting.
        invalidateAll();
    }
    /**
     * Starts with every bit set, but invalidateAll() in the constructor resets it to 0x2. Bit 0 is never set
     * or tested.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed, since 0 is passed to super, so every change is reported as
        // unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id leaves the binding untouched and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((CreateBusinessListingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * setVariable casts before calling this, so a value of another type throws ClassCastException
     * there.
     */
    public void setViewModel(@Nullable CreateBusinessListingViewModel ViewModel) {
        // Stores the model without setting a flag or calling requestRebind(), so a new view model triggers no
        // rebind by itself.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving during the pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the invalidate-all bit triggers work. The spinner call therefore runs on the first
        // pass and after each invalidateAll, and setting a view model alone does not run it.
        if ((dirtyFlags & 0x2L) != 0) {
            UiExtensionsKt.setSpinnerFocusable(this.spinner, true);
        }
    }
}
