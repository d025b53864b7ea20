/*
 * Binds an activity layout whose root is a LinearLayout holding an included toolbar and seven
 * ID-mapped views, and hands those views to the InputFormBinding superclass. The static tables
 * tell mapBindings where each view lands in a nine-slot array, and the private constructor unpacks
 * that array by slot. The only observed field is the toolbar binding. A whole-object change to it
 * sets bit 1 of dirtyFlags, invalidateAll sets bit 2, and executeBindings clears the flags and
 * runs the toolbar's own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;

public class ActivityBookingBinding extends InputFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        // Slot 0, the root, has one include: the toolbar layout, whose binding is placed in slot 1
        // of the array.
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});

        // Each entry maps a view ID to a slot. Slots 2 to 8 follow the root and the toolbar, so
        // the array size passed to mapBindings is 9.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layout, 2);
        viewsWithIds.put(R.id.subtitle2, 3);
        viewsWithIds.put(R.id.photoView, 4);
        viewsWithIds.put(R.id.input, 5);
        viewsWithIds.put(R.id.locationCard, 6);
        viewsWithIds.put(R.id.textViewJobRequirements, 7);
        viewsWithIds.put(R.id.actionButton5, 8);
    }

    public ActivityBookingBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, includes, viewsWithIds));
    }

    private boolean onChangeToolbar(ToolbarBinding variable, int fieldId) {
        // Only a whole-object change of the toolbar marks this binding dirty. Returning true makes
        // the caller schedule a rebind, and any other field ID is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too, because this binding's
        // executeBindings is what drives it.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 instead of OR-ing replaces any bit 1 left by onChangeToolbar. Either bit
            // makes hasPendingBindings report true until executeBindings clears it.
            dirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so the included toolbar observes the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Every variable ID is reported as accepted, and no value is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // No view of this layout is written here. The only work is the toolbar's pending bindings.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    private ActivityBookingBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        super(component, root, 1,
            (MaterialButton) bindings[8],
            (MaterialCardView) bindings[6],
            (TextInputEditText) bindings[5],
            (AppCompatImageView) bindings[4],
            (LinearLayout) bindings[2],
            (ToolbarBinding) bindings[1],
            (MaterialTextView) bindings[7],
            (MaterialTextView) bindings[3]);

        // The root's tag was needed only by mapBindings. It is cleared before setRootTag links the
        // root view to this binding.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        // Registers this binding as the toolbar's container, so the toolbar's rebind requests are
        // routed through this binding.
        setContainedBinding(toolbar);
        setRootTag(root);
        // Starts the first full rebind. It comes last so that every view, the root tag and the
        // contained toolbar are already in place.
        invalidateAll();
    }
}
