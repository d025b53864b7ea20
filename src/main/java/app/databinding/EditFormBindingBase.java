/*
 * Declares the view fields and view model slot shared by bindings of the business creation form
 * layout, and leaves setViewModel to concrete subclasses. The constructor only stores the views it
 * is given. bind obtains the binding for an already inflated root through the data binding
 * library, using the default binding component unless one is supplied.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.component.CreateBusinessListingViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public abstract class EditFormBindingBase extends ViewDataBinding {

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final MaterialCardView card;

    public final View divider;

    public final TextInputEditText firstInput;

    public final TextInputEditText secondInput;

    public final LinearLayout container;

    /**
     * Binding of the included toolbar layout, not a plain view.
     */
    public final ToolbarBinding toolbar;

    public final MaterialTextView titleText;

    public final MaterialTextView labelText;

    public final MaterialTextView hintText;

    /**
     * Left for subclasses to fill and read; this class only declares it.
     */
    protected CreateBusinessListingViewModel viewModel;

    protected EditFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton primaryButton, MaterialButton secondaryButton, MaterialCardView card,
            View divider, TextInputEditText firstInput, TextInputEditText secondInput,
            LinearLayout container, ToolbarBinding toolbar, MaterialTextView titleText,
            MaterialTextView labelText, MaterialTextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.card = card;
        this.divider = divider;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.container = container;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.labelText = labelText;
        this.hintText = hintText;
    }

    public abstract void setViewModel(CreateBusinessListingViewModel viewModel);

    public static EditFormBindingBase bind(View root) {
        // Uses the application-wide default component, which is null unless one was set through
        // DataBindingUtil.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditFormBindingBase bind(View root, Object component) {
        // Looks up the binding for the business creation layout; the cast throws
        // ClassCastException if the root yields a binding of another type.
        return (EditFormBindingBase) bind(component, root, R.layout.fragment_business_create);
    }
}
