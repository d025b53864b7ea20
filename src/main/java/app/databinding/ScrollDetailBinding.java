/*
 * Concrete data binding for a 16-slot layout: the LinearLayout root in slot 0 and fifteen id'd
 * views in slots 1 to 15, all passed up to SelectionListBinding. Those views are a button, three
 * cards, two lists, a SlideSelectionView and eight text views. There are no includes, variables or
 * observed fields, so the binding only tracks a dirty flag, and executeBindings resets it without
 * touching any view.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;
import com.raldeto.android.utils.customviews.SlideSelectionView;

/**
 * Binding of fragment_host_paywall, the subscription plans screen.
 */
public class ScrollDetailBinding extends SelectionListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionButton, 1);
        sViewsWithIds.put(R.id.leftCard, 2);
        sViewsWithIds.put(R.id.middleCard, 3);
        sViewsWithIds.put(R.id.rightCard, 4);
        sViewsWithIds.put(R.id.primaryList, 5);
        sViewsWithIds.put(R.id.secondaryList, 6);
        sViewsWithIds.put(R.id.slideSelector, 7);
        sViewsWithIds.put(R.id.labelText1, 8);
        sViewsWithIds.put(R.id.labelText2, 9);
        sViewsWithIds.put(R.id.labelText3, 10);
        sViewsWithIds.put(R.id.labelText4, 11);
        sViewsWithIds.put(R.id.labelText5, 12);
        sViewsWithIds.put(R.id.labelText6, 13);
        sViewsWithIds.put(R.id.labelText7, 14);
        sViewsWithIds.put(R.id.labelText8, 15);
    }

    @NonNull
    private final LinearLayout mboundView0;
    // Dirty bits: only invalidateAll.
    private long mDirtyFlags = -1L;

    public ScrollDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the highest slot, 15, plus one; a smaller count would leave the array too short
        // for the last label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ScrollDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor. Each cast must match the view
        // type in the layout, otherwise construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (MaterialCardView) bindings[2]
            , (MaterialCardView) bindings[3]
            , (MaterialCardView) bindings[4]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[6]
            , (SlideSelectionView) bindings[7]
            , (MaterialTextView) bindings[8]
            , (MaterialTextView) bindings[9]
            , (MaterialTextView) bindings[10]
            , (MaterialTextView) bindings[11]
            , (MaterialTextView) bindings[12]
            , (MaterialTextView) bindings[13]
            , (MaterialTextView) bindings[14]
            , (MaterialTextView) bindings[15]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until executeBindings runs, because the field starts
            // at -1L and invalidateAll then sets 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and resetting under one lock means a concurrent invalidateAll is either taken in
        // this pass or left set for the next.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
