/*
 * Concrete data binding for the form screen. The constructor maps the inflated view tree into a
 * thirteen-slot array, hands the located views to the superclass and links the included toolbar
 * binding. Rebinding is driven by a dirty-flag word guarded by this object's lock: invalidateAll
 * sets bit 0x2 and a toolbar change reported with BR._all sets bit 0x1. executeBindings takes and
 * clears the word, calls setSpinnerFocusable on designationSpinner only for bit 0x2, and then
 * always runs the toolbar's own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;
import com.raldeto.android.utils.UiExtensionsKt;

/**
  * Binds the form layout, including its toolbar.
  */
public class FormScreenBinding extends FragmentAddEducationBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static  {
        // The root in slot 0 contains an include named toolbar whose binding goes into slot 2 and
        // is built from the toolbar layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] { 2 }, new int[] { R.layout.toolbar });
        // Ids map to slots 3 through 12; slots 0, 1 and 2 are filled without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.subtitleText, 4);
        sViewsWithIds.put(R.id.spinner, 5);
        sViewsWithIds.put(R.id.labelOne, 6);
        sViewsWithIds.put(R.id.cardView, 7);
        sViewsWithIds.put(R.id.labelTwo, 8);
        sViewsWithIds.put(R.id.labelThree, 9);
        sViewsWithIds.put(R.id.labelFour, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.secondaryButton, 12);
    }

    private final LinearLayout rootLayout;


    /**
     * Starts at -1, with every bit set, so work is pending from construction; the constructor's
     * invalidateAll then overwrites it with 0x2.
     */
    private long formScreenBindingAttributesDirtyFlags = -1L;

    public FormScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must be given the same slot count, 13, that sIncludes was sized with.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FormScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[12]
            , (View) bindings[11]
            , (AppCompatEditText) bindings[6]
            , (AppCompatEditText) bindings[8]
            , (AppCompatEditText) bindings[10]
            , (AppCompatSpinner) bindings[1]
            , (ToolbarBinding) bindings[2]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[7]
            , (MaterialTextView) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.designationSpinner.setTag(null);
        // The toolbar is linked before the first invalidateAll, which invalidates the toolbar too.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 bit is replaced. Nothing is lost, because
            // executeBindings acts only on 0x2 and runs the toolbar on every pass.
            formScreenBindingAttributesDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (formScreenBindingAttributesDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, even when this binding's
        // own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared here, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int leftParentIndex, Object leftParent, int indirectionId) {
        // Only local field 0, cast to the toolbar binding, is handled, matching the
        // localFieldCount of 1 passed to the superclass.
        switch (leftParentIndex) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) leftParent, indirectionId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding ToolbarBinding, int fieldId) {
        // Only fieldId BR._all sets bit 0x1 and returns true; any other id returns false and
        // leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                formScreenBindingAttributesDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so bits set while the pass runs are
            // kept for the next pass instead of being lost.
            dirtyFlags = formScreenBindingAttributesDirtyFlags;
            formScreenBindingAttributesDirtyFlags = 0;
        }

        // Only the 0x2 bit from invalidateAll triggers this call; a toolbar-only change leaves
        // flags at 0x1, and 0x1 & 0x2 is 0, so the call is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            UiExtensionsKt.setSpinnerFocusable(this.designationSpinner, true);
        }
        // Runs the toolbar's pending bindings on every pass, whatever the flags held.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
