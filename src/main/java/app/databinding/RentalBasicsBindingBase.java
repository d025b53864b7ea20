/*
 * Declares the public views shared by bindings of the listing insurance layout (a save button, a
 * container, two radio buttons and the included toolbar binding), plus a protected
 * ListingRentalBasics slot for subclasses. The bind helpers obtain the binding for an already
 * inflated root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.raldeto.android.R;
import com.raldeto.android.screens.business_listing.model.ListingRentalBasics;

public abstract class RentalBasicsBindingBase extends ViewDataBinding {

    public final MaterialButton saveButton;

    public final LinearLayout container;

    public final MaterialRadioButton firstRadio;

    public final MaterialRadioButton secondRadio;

    public final ToolbarBinding toolbar;

    /**
     * Declared here but neither set nor read by this class.
     */
    protected ListingRentalBasics rentalBasics;

    protected RentalBasicsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton saveButton, LinearLayout container, MaterialRadioButton firstRadio,
            MaterialRadioButton secondRadio, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.container = container;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.toolbar = toolbar;
    }

    public static RentalBasicsBindingBase bind(View root) {
        // Uses the application-wide default component, null unless set through DataBindingUtil.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RentalBasicsBindingBase bind(View root, Object component) {
        // The cast fails with ClassCastException if the root's binding is not a subclass of this
        // type.
        return (RentalBasicsBindingBase) bind(component, root, R.layout.fragment_listing_insurance);
    }
}
