/*
 * Binds a toggle button inside a frame to a Boolean item variable. setChecked stores the value in
 * the base field mChecked and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings, run
 * after requestRebind, then applies the checked state and a matching elevation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.raldeto.android.BR;
import com.raldeto.android.R;

public class ToggleButtonBinding2 extends ToggleFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout toggleContainer;
    /**
     * Bit 0x1 is a new checked value and 0x2 a full invalidate; -1 sets all bits so the first pass
     * always runs.
     */
    private long dirtyFlags = -1L;

    public ToggleButtonBinding2(DataBindingComponent bindingComponent, View view) {
        // Two slots, root and toggle, and no id table, so both views are placed without ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int idx, Object obj, int fieldId) {
        // The Boolean is never registered as observable, so no field change applies.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
         if (BR.item == variableId) {
            // The value must be a Boolean or null; any other type fails the cast.
            setChecked((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No updateRegistration here: the value is a plain Boolean, so only this setter marks it
     * dirty.
     */
    public void setChecked(Boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Boolean checkedState = this.mChecked;
        boolean checkedBinding = false;
        float toggleElevation = 0f;

        if ((dirtyFlags & 3L) != 0L) {

            // safeUnbox maps null to false, so an unset or null item shows as unchecked with no
            // elevation.
            checkedBinding = ViewDataBinding.safeUnbox(checkedState);


            // Bits 8 and 4 record which branch was taken, but only in this local copy; the field
            // was already zeroed.
            if ((dirtyFlags & 3L) != 0L) {
                if (checkedBinding) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }


                // Example: checked true reads toggle_checked_elevation, and false reads
                // space_none.
                toggleElevation = toggleButton.getResources().getDimension(checkedBinding ? R.dimen.toggle_checked_elevation : R.dimen.space_none);
        }


        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(toggleButton, checkedBinding);



            // setElevation exists only from API 21, so older devices skip it and get only the
            // checked state.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                toggleButton.setElevation(toggleElevation);
            }
        }
    }
    private ToggleButtonBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 is the toggle handed to the superclass as toggleButton; local field count 0 means
        // nothing is observed.
        super(bindingComponent, view, 0, (ToggleButton) bindings[1]);
        this.toggleContainer = (FrameLayout) bindings[0];
        this.toggleContainer.setTag(null);
        this.toggleButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
