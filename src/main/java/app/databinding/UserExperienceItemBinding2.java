/*
 * Binds one user experience choice, a MaterialButton that is also the layout root, to a
 * MdUserExperienceResponseItem, tinting its background and setting its text color from the item's
 * selected state. setItem stores the item, marks bit 0 and requests a rebind, and invalidateAll
 * marks bit 1. executeBindings takes and clears the flags under the lock, then recomputes both
 * colors when either bit is set. Toggling selection inside the item is not observed, so the item
 * must be set again for the colors to change.
 */
package app.databinding;

import com.raldeto.android.BR;
import com.raldeto.android.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.google.android.material.button.MaterialButton;
import com.raldeto.android.screens.profile.model.MdUserExperienceResponseItem;

public class UserExperienceItemBinding2 extends UserExperienceItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set so the binding reports pending work before the first pass.
     */
    private long dirtyFlags = -1;

    public UserExperienceItemBinding2(DataBindingComponent bindingComponent, View root) {
        // A single slot, the button at index 0, found by its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean matchedVariableId = true;
        if (BR.item == variableId) {
            setItem((MdUserExperienceResponseItem) variable);
        } else {
            matchedVariableId = false;
        }
        return matchedVariableId;
    }

    public void setItem(MdUserExperienceResponseItem Item) {
        this.userExperience = Item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    private UserExperienceItemBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (MaterialButton) objects[0]);

        // The root button's binding tag is cleared once the button has been captured.
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        MdUserExperienceResponseItem item = this.userExperience;
        int buttonBackgroundColor = 0;
        // Stays false for a null item, so an empty row uses the unselected colors: a transparent
        // background and accent text.
        boolean isSelected = false;
        int buttonTextColor = 0;

        // For example, flags 2 from the constructor's invalidateAll give 2 & 3 = 2, so the first
        // pass applies the colors.
        long condition = dirtyFlags & ((1 << 0) | (1 << 1));
        if (condition != 0) {

            if (item != null) {
                isSelected = item.isSelected();
            }
            if (condition != 0) {
                // Marks the expressions that depend on the selected state as dirty
                dirtyFlags |= isSelected ? (1L << 3) | (1L << 5) : (1L << 2) | (1L << 4);
            }


            // The colors swap with the state. The selected background color (R.color.choice_accent) becomes
            // the unselected text color, and the unselected background is transparent.
            buttonBackgroundColor = isSelected ? ViewDataBinding.getColorFromResource(actionButton, R.color.choice_accent) : ViewDataBinding.getColorFromResource(actionButton, android.R.color.transparent);
            buttonTextColor = isSelected ? ViewDataBinding.getColorFromResource(actionButton, R.color.selected_text) : ViewDataBinding.getColorFromResource(actionButton, R.color.choice_accent);
        }

        if ((dirtyFlags & ((1 << 0) | (1 << 1))) != 0) {
            // The background tint needs API 21; older builds still get the text color below.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.actionButton.setBackgroundTintList(Converters.convertColorToColorStateList(buttonBackgroundColor));
            }
            this.actionButton.setTextColor(buttonTextColor);
        }
    }
}
