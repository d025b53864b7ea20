/*
 * Abstract data-binding holder for the dialog_business_add_operating_times layout. It holds cancel
 * and save buttons, an enable checkbox, a SlideSelectionView, and start and end time views, plus
 * an OperationalTiming variable whose setter subclasses implement. Callers create it with inflate.
 * The three-argument form supplies DataBindingUtil's default component and delegates to the
 * four-argument form, which inflates the layout through ViewDataBinding.inflateInternal and casts
 * the binding it returns. The constructor only passes the component, root and observed-field count
 * to the superclass and stores each view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;
import com.raldeto.android.screens.business_listing.model.OperationalTiming;
import com.raldeto.android.utils.customviews.SlideSelectionView;

public abstract class OperationalTimingBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final MaterialCheckBox enabledCheckBox;
    @NonNull
    public final SlideSelectionView slideSelector;
    @NonNull
    public final MaterialTextView startTimeView;
    @NonNull
    public final MaterialTextView endTimeView;
    // variables
    protected OperationalTiming operationalTiming;

    /**
     * Views arrive already resolved, and this base only keeps them in final fields.
     */
    protected OperationalTimingBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull MaterialButton cancelButton, @NonNull MaterialButton saveButton,
        @NonNull MaterialCheckBox enabledCheckBox, @NonNull SlideSelectionView slideSelector,
        @NonNull MaterialTextView startTimeView, @NonNull MaterialTextView endTimeView) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.enabledCheckBox = enabledCheckBox;
        this.slideSelector = slideSelector;
        this.startTimeView = startTimeView;
        this.endTimeView = endTimeView;
    }

    /**
     * Implemented by the concrete binding and declared here so callers holding the base type can
     * set the timing.
     */
    public abstract void setOperationalTiming(@Nullable OperationalTiming OperationalTiming);

    @NonNull
    public static OperationalTimingBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns null unless a default component has been set, and the
        // four-argument form accepts that as @Nullable. root and attachToRoot pass through
        // unchanged to the layout inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OperationalTimingBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if layout R.layout.dialog_business_add_operating_times is bound as an OperationalTimingBinding2.
        // Anything else throws ClassCastException.
        return (OperationalTimingBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_business_add_operating_times, root, attachToRoot, bindingComponent);
    }
}
