/*
 * Binds one MaterialButton to a Frequency item. The item's selected state chooses the text and
 * fill colors, and its text resource becomes the label. setFrequency, or setVariable with BR.item,
 * stores the item and sets bit 1, while invalidateAll sets bit 2. executeBindings takes and clears
 * the flags under the lock. When either bit was set, it reapplies the text, text color and
 * background tint.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.raldeto.android.BR;
import com.raldeto.android.R;
import com.raldeto.android.screens.booking.model.Frequency;

public class FrequencyButtonBinding extends BaseFrequencyBinding {

    /**
     * Both tables are null because the layout has no includes and no ID-mapped views; mapBindings
     * fills the single slot with the root button found by its tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    /**
     * All bits are set at first; the constructor's invalidateAll then replaces this with 2.
     */
    private long dirtyFlags = -1L;

    public FrequencyButtonBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, includes, viewsWithIds));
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
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is never a change
        // to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;

        // Only BR.item is accepted. Any other ID returns false, telling the caller the value was
        // not applied.
        if (BR.item == variableId) {
            setFrequency((Frequency) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public void setFrequency(@Nullable Frequency frequency) {
        // Stored before the flag is raised, so the next executeBindings reads the new value.
        this.frequency = frequency;

        synchronized (this) {
            dirtyFlags |= 1;
        }

        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        // Read once into a local, so the whole pass works from one value even if setFrequency runs
        // meanwhile.
        Frequency frequencyValue = frequency;

        boolean selected = false;
        int text = 0;
        int textColor = 0;
        int backgroundTint = 0;

        // Mask 3 covers bit 1 (a new item) and bit 2 (a full invalidate). For example, after
        // setFrequency on a clean binding, dirty is 1 and 1 & 3 is 1, so the button is updated.
        // With a null item, selected stays false and the unselected colors are used.
        if ((dirty & 3L) != 0L) {
            if (frequencyValue != null) {
                selected = frequencyValue.isSelected();
                text = frequencyValue.getText();
            }

            if ((dirty & 3L) != 0L) {
                if (selected) {
                    dirty |= 40L;
                } else {
                    dirty |= 20L;
                }
            }

            textColor = ViewDataBinding.getColorFromResource(
                button,
                selected ? R.color.selected_text : R.color.unselected_text);

            backgroundTint = ViewDataBinding.getColorFromResource(
                button,
                selected ? R.color.selected_fill : R.color.unselected_fill);
        }

        if ((dirty & 3L) != 0) {
            // Background tint lists exist only from API 21, so older builds skip the tint but
            // still get text and text color.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                button.setBackgroundTintList(
                    androidx.databinding.adapters.Converters.convertColorToColorStateList(backgroundTint)
                );
            }

            button.setText(text);
            button.setTextColor(textColor);
        }
    }

    private FrequencyButtonBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        super(component, root, 0, (MaterialButton) bindings[0]);

        // Clears the tag mapBindings used to find the button before setRootTag links the root to
        // this binding.
        button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
