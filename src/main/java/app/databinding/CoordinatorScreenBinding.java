/*
 * Binds a layout rooted at a CoordinatorLayout that has no binding variables or expressions, so it
 * only hands views to its base class. mapBindings fills a 17-slot array: slot 0 is the root and
 * slots 1 to 16 come from the id table. The private constructor passes slots 1 to 16 to the base
 * in the order the base's parameters expect. The dirty-flag methods keep the data binding
 * contract, but executeBindings has nothing to write and just clears the flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldeto.android.R;

public class CoordinatorScreenBinding extends SearchListBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. The slots must stay in step
        // with the casts in the private constructor; for example, add_button at slot 2 is cast to
        // AppCompatImageButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 1);
        sViewsWithIds.put(R.id.add_button, 2);
        sViewsWithIds.put(R.id.add_layout, 3);
        sViewsWithIds.put(R.id.add_layout_image, 4);
        sViewsWithIds.put(R.id.add_layout_text_body, 5);
        sViewsWithIds.put(R.id.add_layout_text_title, 6);
        sViewsWithIds.put(R.id.audio_button, 7);
        sViewsWithIds.put(R.id.bottom_space, 8);
        sViewsWithIds.put(R.id.buttonBar, 9);
        sViewsWithIds.put(R.id.buttonBarList, 10);
        sViewsWithIds.put(R.id.contentList, 11);
        sViewsWithIds.put(R.id.item_layout, 12);
        sViewsWithIds.put(R.id.listen_button, 13);
        sViewsWithIds.put(R.id.micButton, 14);
        sViewsWithIds.put(R.id.searchCard, 15);
        sViewsWithIds.put(R.id.searchCrossButton, 16);
    }
    /**
     * All bits are set at construction, so hasPendingBindings reports true until the first
     * executeBindings clears them.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

    public CoordinatorScreenBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one slot for the root plus one for each id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CoordinatorScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Nothing here is registered for change
        // callbacks, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag the layout put on the root view, now that the view has been mapped into
        // slot 0.
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This layout has only one flag bit, so invalidating sets just 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing the bindings only resets the
            // flags under the lock.
            mDirtyFlags = 0;
        }
    }
}
