/*
 * Concrete binding for a form layout whose root is a CoordinatorLayout holding a LinearLayout,
 * which includes the toolbar layout. The constructor maps sixteen views into an array and passes
 * thirteen of them, plus the toolbar binding, to FormDialogBinding. It then registers the toolbar
 * as a contained binding. Its executeBindings sets nothing on its own views. invalidateAll,
 * hasPendingBindings and executeBindings each forward to the toolbar binding, so this binding's
 * own flags only track whether a pass is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;

public class ListingFormBinding5 extends FormDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    @NonNull
    private final CoordinatorLayout coordinator;
    @NonNull
    private final LinearLayout root;

    private long dirtyFlags = -1L;

    static {
        // Slot 1, the inner LinearLayout, includes the toolbar layout, and that layout's binding
        // is stored in slot 2 of the sixteen-entry array.
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);
        INCLUDES.setIncludes(1, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        // The ids listed here fill slots 3 to 15. Slots 0 and 1 are the coordinator and the inner
        // root, found by their binding tags.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.actionCropCard, 3);
        VIEW_ID_MAP.put(R.id.offerApplicable, 4);
        VIEW_ID_MAP.put(R.id.actionCropLabel, 5);
        VIEW_ID_MAP.put(R.id.amenitiesList, 6);
        VIEW_ID_MAP.put(R.id.amenitiesSection, 7);
        VIEW_ID_MAP.put(R.id.availableServicesCheckbox, 8);
        VIEW_ID_MAP.put(R.id.backButton, 9);
        VIEW_ID_MAP.put(R.id.cancelButton, 10);
        VIEW_ID_MAP.put(R.id.categoryList, 11);
        VIEW_ID_MAP.put(R.id.categoryTitle, 12);
        VIEW_ID_MAP.put(R.id.equipmentGuideList, 13);
        VIEW_ID_MAP.put(R.id.equipmentGuideTitle, 14);
        VIEW_ID_MAP.put(R.id.prepareFilesCheckbox, 15);
    }

    public ListingFormBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_ID_MAP));
    }

    private ListingFormBinding5(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The argument order must match FormDialogBinding's constructor parameters, not the slot
        // numbers. Swapping two entries of the same type would still compile but would attach
        // fields to the wrong views.
        super(bindingComponent, root, 1
                , (MaterialTextView) bindings[14]
                , (MaterialTextView) bindings[9]
                , (MaterialButton) bindings[15]
                , (MaterialButton) bindings[12]
                , (MaterialCardView) bindings[10]
                , (CheckBox) bindings[8]
                , (CheckBox) bindings[11]
                , (MaterialCardView) bindings[3]
                , (TextInputEditText) bindings[6]
                , (LinearLayout) bindings[13]
                , (TextInputLayout) bindings[5]
                , (ToolbarBinding) bindings[2]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[7]
                );
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.root = (LinearLayout) bindings[1];
        this.root.setTag(null);
        // Registers the toolbar as a contained binding, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.layoutToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so callers checking this binding see
        // it too.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Invalidating the toolbar here means the next pass rebinds it as well.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing the value, so this method never signals an
        // unknown variable.
        return true;
    }

    private boolean onToolbarChanged(ToolbarBinding toolbarBinding, int fieldId) {
        // field id 0 stands for any change of the included toolbar
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        // Only a whole-object change of the toolbar marks bit 0x1. Any other field id returns
        // false without touching the flags.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // executeBindingsOn runs the toolbar's pending bindings right away, as part of this pass.
        ViewDataBinding.executeBindingsOn(this.layoutToolbar);
    }
}
