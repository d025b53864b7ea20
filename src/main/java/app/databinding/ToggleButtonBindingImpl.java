/*
 * Data binding that styles a single MaterialButton from a Boolean selected flag. setSelected,
 * called directly or through setVariable with BR.item, stores the value, sets bit 0x1 in
 * mDirtyFlags and requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears
 * the flags under the object lock. When either bit was set, it picks a text colour and a
 * background tint from the flag and applies them to the button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raldeto.android.BR;
import com.raldeto.android.R;

public class ToggleButtonBindingImpl extends ToggleButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id table: the layout's only view is the button, which is
        // also the root.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // dirty flags
    private long mDirtyFlags = -1L;

    public ToggleButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, which is filled with the root button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ToggleButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[0]
            );
        // The button carries the bound colours, so its mapping tag is cleared before setRootTag
        // stores this binding on it.
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.item returns false and leaves the selection unchanged.
        if (BR.item == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelected(@Nullable java.lang.Boolean Selected) {
        // null is accepted and is later treated as not selected.
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = this.selected;

        int androidxDatabindingViewDataBindingSafeUnboxSelectedButtonBackgroundTintColorIntColorBackgroundColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxSelectedButtonTextColorIntColorButtonTextColor = 0;
        boolean selected1 = false;

        if ((dirtyFlags & 0x3L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(selected)
                    selected1 = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x3L) != 0) {
                    if (selected1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(selected) ? @color/white : @color/black
                    androidxDatabindingViewDataBindingSafeUnboxSelectedButtonTextColorIntColorButtonTextColor = ((selected1) ? (getColorFromResource(button, R.color.white)) : (getColorFromResource(button, R.color.black)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(selected) ? @color/black : @android:color/transparent
                    androidxDatabindingViewDataBindingSafeUnboxSelectedButtonBackgroundTintColorIntColorBackgroundColor = ((selected1) ? (getColorFromResource(button, R.color.black)) : (getColorFromResource(button, android.R.color.transparent)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 21

            if (getBuildSdkInt() >= 21) {
                // convertColorToColorStateList wraps the single colour in a ColorStateList that
                // applies in every state.
                this.button.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxSelectedButtonBackgroundTintColorIntColorBackgroundColor));
            }
            // The text colour is set on every rebind that reaches this block, using the colour
            // already chosen above.
            this.button.setTextColor(androidxDatabindingViewDataBindingSafeUnboxSelectedButtonTextColorIntColorButtonTextColor);
        }
    }
}
