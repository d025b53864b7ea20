/*
 * Abstract binding built around one MaterialButton plus the Frequency item it shows; subclasses
 * store frequency and turn it into button state.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.raldeto.android.screens.booking.model.Frequency;

public abstract class BaseFrequencyBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;

    /**
     * Starts null, so getFrequency returns null until a subclass stores a value.
     */
    protected Frequency frequency;

    protected BaseFrequencyBinding(
        @Nullable Object bindingComponent,
        @Nullable View root,
        int localFieldCount,
        @NonNull MaterialButton button) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }

    @Nullable
    public Frequency getFrequency() {
        return frequency;
    }
}
