/*
 * Concrete TextStyleBinding whose root is the text view itself. Each setter stores its value and
 * sets its own dirty bit: normalColor 0x1, label 0x2, selectedColor 0x4, appearance 0x8. It then
 * notifies its property id and requests a rebind, while invalidateAll sets 0x10. executeBindings
 * copies and clears the flags, sets the text from label.first, applies the text appearance, and
 * picks the colour by label.second: selectedColor when true, normalColor otherwise.
 */
package app.databinding;

import android.util.Pair;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.raldeto.android.BR;

public class TextStyleBindingImpl extends TextStyleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public TextStyleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot holds the root text view at index 0, and sViewsWithIds is null because no view
        // is found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TextStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[0]
            );
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x10 before
     * any pass reads it.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): normalColor
        flag 1 (0x2L): label
        flag 2 (0x4L): selectedColor
        flag 3 (0x8L): appearance
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): label.second is false
        flag 6 (0x40L): label.second is true
    flag mapping end*/

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // These numeric ids equal the ones the matching setters pass to notifyPropertyChanged, so
        // each pair must stay in step.
        if (50 == variableId) {
            setNormalColor((Integer) variable);
        }
        else if (BR.item == variableId) {
            setLabel((Pair<String, Boolean>) variable);
        }
        else if (39 == variableId) {
            setSelectedColor((Integer) variable);
        }
        else if (24 == variableId) {
            setAppearance((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppearance(@Nullable Integer Appearance) {
        this.appearance = Appearance;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        // 24 is the id that setVariable routes to setAppearance.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setSelectedColor(@Nullable Integer SelectedColor) {
        this.selectedColor = SelectedColor;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setNormalColor(@Nullable Integer NormalColor) {
        this.normalColor = NormalColor;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setLabel(@Nullable Pair<String, Boolean> Label) {
        this.label = Label;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer normalColor = this.normalColor;
        Pair<String, Boolean> label = this.label;
        Integer selectedColor = this.selectedColor;
        Integer appearance = this.appearance;
        // label.second: whether the selected color applies
        boolean labelSecond = false;
        // label.first
        String labelFirst = null;
        // Both default to 0 and are only used under the same masks that assign them.
        int appearanceValue = 0;
        int textColor = 0;
        // 0x17 is 0x10 | 0x4 | 0x2 | 0x1, meaning invalidate-all, selectedColor, label and
        // normalColor, which are every input of the colour.
        if ((dirtyFlags & 0x17L) != 0) {
            // 0x12 is label or invalidate-all, the only inputs of the text.
            if ((dirtyFlags & 0x12L) != 0) {
                if (label != null) {
                    // read label.first
                    labelFirst = label.first;
                }
            }
            // read ViewDataBinding.safeUnbox(label != null ? label.second : null)
            labelSecond = ViewDataBinding.safeUnbox(label != null ? label.second : null);
            if((dirtyFlags & 0x17L) != 0) {
                if(labelSecond) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // 0x18 is appearance or invalidate-all.
        if ((dirtyFlags & 0x18L) != 0) {
            // A null appearance unboxes to 0.
            appearanceValue = ViewDataBinding.safeUnbox(appearance);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // For example, label ("Open", true) with selectedColor 0xFF00FF00 gives 0xFF00FF00. A
            // null label or a false second picks normalColor, and a null chosen colour becomes 0,
            // which is fully transparent.
            textColor = ViewDataBinding.safeUnbox(labelSecond ? selectedColor : normalColor);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, labelFirst);
        }
        // TextView.setTextAppearance(int) exists only from API level 23. Below the level getBuildSdkInt()
        // reports, the appearance is skipped and only the colour is applied.
        if ((dirtyFlags & 0x18L) != 0 && ViewDataBinding.getBuildSdkInt() >= 23) {
            this.textView.setTextAppearance(appearanceValue);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // Runs whenever any colour input changed, including the colour not in use, such as a
            // new normalColor while label.second is true.
            this.textView.setTextColor(textColor);
        }
    }
}
