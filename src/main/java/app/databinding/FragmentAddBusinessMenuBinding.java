/*
 * Binds fragment_add_business_menu through data binding for the MainScreenBinding base: static
 * tables tell mapBindings which slot each view fills, the private constructor casts those slots
 * into the base constructor, and the toolbar include is tracked as a contained binding. With no
 * variables, the only pending work besides its own dirty bits is the toolbar's, so invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also forward to the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;

/**
 * Binding of fragment_add_business_menu, the salon menu screen.
 */
public class FragmentAddBusinessMenuBinding extends MainScreenBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: the root at 0, the included toolbar at 1 and the eleven id-mapped views
        // at 2 to 12; the same count goes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include tagged toolbar inside the root (slot 0) is inflated from R.layout.toolbar
        // and its binding stored in slot 1.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.primaryButton, 2);
        sViewsWithIds.put(R.id.secondaryButton, 3);
        sViewsWithIds.put(R.id.summaryCard, 4);
        sViewsWithIds.put(R.id.contentLayout, 5);
        sViewsWithIds.put(R.id.constraintContainer, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.itemList, 8);
        sViewsWithIds.put(R.id.titleText, 9);
        sViewsWithIds.put(R.id.subtitleText, 10);
        sViewsWithIds.put(R.id.priceText, 11);
        sViewsWithIds.put(R.id.dateText, 12);
    }

    @NonNull
    private final LinearLayout mboundView0;
    // Dirty bits: one per included binding and the highest for invalidateAll.
    private long mDirtyFlags = -1L;

    public FragmentAddBusinessMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentAddBusinessMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the toolbar, watched as field 0. Slots 8 and 7 go in that order because
        // the base constructor takes the RecyclerView before the SwipeRefreshLayout.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[3]
            , (MaterialCardView) bindings[4]
            , (LinearLayout) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (RecyclerView) bindings[8]
            , (SwipeRefreshLayout) bindings[7]
            , (ToolbarBinding) bindings[1]
            , (MaterialTextView) bindings[9]
            , (MaterialTextView) bindings[10]
            , (MaterialTextView) bindings[11]
            , (MaterialTextView) bindings[12]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as contained so its rebind requests go through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for a full rebind; bit 0x1 is left for the toolbar field.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is checked too, so work pending only in the include still counts.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 with a whole-object change is handled: it sets bit 0x1, and returning true
        // tells the library a rebind is needed.
        if (fieldId == BR._all && localFieldId < 1) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings in the same pass, after this binding's own flags are
        // cleared.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
