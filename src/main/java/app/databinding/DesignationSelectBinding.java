/*
 * Binds one Designation to a button, tinting the button and colouring its text according to
 * whether the item is selected. setVariable routes the item variable to setDesignation, which
 * stores it, sets dirty bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2.
 * executeBindings copies and clears the flags under the lock, then recomputes both colours
 * whenever either bit is set.
 */
package app.databinding;

import com.raldeto.android.BR;
import com.raldeto.android.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.raldeto.android.data.model.response.Designation;

public class DesignationSelectBinding extends DesignationButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public DesignationSelectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the button is the layout root, so no id map is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private DesignationSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[0]
        );
        this.mDirtyFlags = -1L;
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces a full rebind without touching the stored designation; bit 0x1 is set
            // only by setDesignation.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted. Any other id returns false so the caller can tell the variable
        // was not taken.
        if (BR.item == variableId) {
            setDesignation((Designation) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDesignation(@Nullable Designation Designation) {
        // The field is written before the flag is raised, so the next executeBindings reads the
        // new item.
        this.designation = Designation;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int backgroundTintColor = 0;
        boolean designationSelected = false;
        int textColor = 0;
        // Copying and resetting the flags together under the lock means a change that arrives
        // during the rebind sets a fresh bit and triggers another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Designation designationValue = this.designation;
        if ((dirtyFlags & 0x3L) != 0) {

            // A null designation counts as not selected.
            if (designationValue != null) {
                // read designation.selected
                designationSelected = designationValue.isSelected();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(designationSelected) {
                    dirtyFlags |= 0x28L;
                }
                else {
                    dirtyFlags |= 0x14L;
                }
            }

            // For example, a selected item gets a choice_accent tint with selected_text text, and
            // an unselected or null item gets a transparent tint with choice_accent text, so the
            // accent colour swaps between fill and text.
            backgroundTintColor = designationSelected ? ViewDataBinding.getColorFromResource(this.button, R.color.choice_accent) : ViewDataBinding.getColorFromResource(this.button, android.R.color.transparent);
            textColor = designationSelected ? ViewDataBinding.getColorFromResource(this.button, R.color.selected_text) : ViewDataBinding.getColorFromResource(this.button, R.color.choice_accent);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The background tint is applied only on API 21 and above; on older builds only the
            // text colour changes.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.button.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(backgroundTintColor));
            }
            this.button.setTextColor(textColor);
        }
    }
}
