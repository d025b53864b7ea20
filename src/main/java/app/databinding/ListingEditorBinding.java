/*
 * Binds a 23-slot layout: the LinearLayout root in slot 0, an included toolbar binding in slot 1,
 * and twenty-one id'd views in slots 2 to 22 that are passed to KeypadBinding. It has no variables
 * of its own, so its work is keeping the toolbar in step. The toolbar is its contained binding and
 * gets the same lifecycle owner. It is invalidated and checked for pending work along with this
 * binding, and its bindings run inside this binding's executeBindings.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;

/**
 * Binding of fragment_listing_rental_time, the check-in and check-out times of each week day.
 */
public class ListingEditorBinding extends KeypadBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // Puts the binding of the toolbar layout, included under the slot 0 view, into slot 1; the
        // id table below then fills slots 2 to 22.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionButton1, 2);
        sViewsWithIds.put(R.id.actionButton2, 3);
        sViewsWithIds.put(R.id.actionButton3, 4);
        sViewsWithIds.put(R.id.actionButton4, 5);
        sViewsWithIds.put(R.id.actionButton5, 6);
        sViewsWithIds.put(R.id.actionButton6, 7);
        sViewsWithIds.put(R.id.actionButton7, 8);
        sViewsWithIds.put(R.id.actionButton8, 9);
        sViewsWithIds.put(R.id.actionButton9, 10);
        sViewsWithIds.put(R.id.actionButton10, 11);
        sViewsWithIds.put(R.id.actionButton11, 12);
        sViewsWithIds.put(R.id.actionButton12, 13);
        sViewsWithIds.put(R.id.actionButton13, 14);
        sViewsWithIds.put(R.id.actionButton14, 15);
        sViewsWithIds.put(R.id.actionButton15, 16);
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.container, 18);
        sViewsWithIds.put(R.id.titleText, 19);
        sViewsWithIds.put(R.id.subtitleText, 20);
        sViewsWithIds.put(R.id.bodyText, 21);
        sViewsWithIds.put(R.id.footerText, 22);
    }

    @NonNull
    private final LinearLayout mboundView0;
    // Dirty bits: one per included binding and the highest for invalidateAll.
    private long mDirtyFlags = -1L;

    public ListingEditorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is the highest slot plus one, 22 + 1 = 23; a smaller count would leave the
        // array too short for slot 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ListingEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observed field, id 0, which is the only id
        // onFieldChange accepts. Each cast must match the view type in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[5]
            , (MaterialButton) bindings[6]
            , (MaterialButton) bindings[7]
            , (MaterialButton) bindings[8]
            , (MaterialButton) bindings[9]
            , (MaterialButton) bindings[10]
            , (MaterialButton) bindings[11]
            , (MaterialButton) bindings[12]
            , (MaterialButton) bindings[13]
            , (MaterialButton) bindings[14]
            , (MaterialButton) bindings[15]
            , (MaterialButton) bindings[16]
            , (View) bindings[17]
            , (ConstraintLayout) bindings[18]
            , (ToolbarBinding) bindings[1]
            , (MaterialTextView) bindings[19]
            , (MaterialTextView) bindings[20]
            , (MaterialTextView) bindings[21]
            , (MaterialTextView) bindings[22]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Routes the toolbar's rebind requests through this binding, so the toolbar is refreshed
        // in this binding's pass.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (0x2) marks a full invalidation, which leaves bit 0 free for the change that
            // onFieldChange records.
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
        // Toolbar work counts as pending here too, since it runs inside this binding's
        // executeBindings.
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
        // Hands the same owner to the toolbar, so its LiveData observers follow the same
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (BR._all) on field 0 is kept. For localFieldId 0 the code ORs
        // in 1L << 0 = 0x1 and returns true, which lets a rebind follow; any other field or
        // property returns false.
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
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
