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
import com.raldeto.android.utils.UiExtensionsKt;
import app.binding.component.CreateBusinessListingViewModel;

/**
 * Binds the listing screen. The only computed binding makes the spinner focusable on an
 * invalidate-all pass. The view model is stored but never marks a flag.
 */
public class FragmentListingBinding extends HomeScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 have no entry here. Every slot from 2 to 37 has exactly one.
        sViewsWithIds.put(2131363353, 2);
        sViewsWithIds.put(2131363815, 3);
        sViewsWithIds.put(2131363806, 4);
        sViewsWithIds.put(2131362740, 5);
        sViewsWithIds.put(2131363797, 6);
        sViewsWithIds.put(2131362720, 7);
        sViewsWithIds.put(2131363695, 8);
        sViewsWithIds.put(2131362851, 9);
        sViewsWithIds.put(2131363882, 10);
        sViewsWithIds.put(2131363064, 11);
        sViewsWithIds.put(2131362125, 12);
        sViewsWithIds.put(2131362126, 13);
        sViewsWithIds.put(2131362853, 14);
        sViewsWithIds.put(2131362232, 15);
        sViewsWithIds.put(2131363693, 16);
        sViewsWithIds.put(2131362832, 17);
        sViewsWithIds.put(2131363605, 18);
        sViewsWithIds.put(2131363653, 19);
        sViewsWithIds.put(2131362150, 20);
        sViewsWithIds.put(2131362436, 21);
        sViewsWithIds.put(2131362860, 22);
        sViewsWithIds.put(2131362847, 23);
        sViewsWithIds.put(2131363553, 24);
        sViewsWithIds.put(2131363666, 25);
        sViewsWithIds.put(2131362243, 26);
        sViewsWithIds.put(2131362846, 27);
        sViewsWithIds.put(2131363216, 28);
        sViewsWithIds.put(2131362746, 29);
        sViewsWithIds.put(2131362160, 30);
        sViewsWithIds.put(2131362906, 31);
        sViewsWithIds.put(2131362907, 32);
        sViewsWithIds.put(2131363525, 33);
        sViewsWithIds.put(2131363621, 34);
        sViewsWithIds.put(2131362854, 35);
        sViewsWithIds.put(2131363218, 36);
        sViewsWithIds.put(2131362166, 37);
    }

    public FragmentListingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the size of the bindings array, covering slots 0 to 37. A new slot above 37 needs
        // this raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentListingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices are not in order and must follow the superclass parameter order.
        // Swapping two slots of the same type goes unnoticed; swapping different types throws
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
        // Only the spinner and the refresh layout have their tags cleared.
        this.spinner.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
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
        // There are no observed fields, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CreateBusinessListingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CreateBusinessListingViewModel ViewModel) {
        // Stores the model without setting a flag or calling requestRebind(), so a new view model triggers no
        // rebind by itself.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // setSpinnerFocusable runs only on an invalidate-all pass.
        if ((dirtyFlags & 0x2L) != 0) {
            UiExtensionsKt.setSpinnerFocusable(this.spinner, true);
        }
    }
}
