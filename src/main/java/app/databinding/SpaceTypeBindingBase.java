/*
 * Base for bindings of a single radio button tied to a space type; it stores the button and keeps
 * a protected slot for the selected ListingRentalBasics.SpaceType, which this class neither sets
 * nor reads.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.raldeto.android.screens.business_listing.model.ListingRentalBasics;

public abstract class SpaceTypeBindingBase extends ViewDataBinding {

    public final MaterialRadioButton radioButton;

    protected ListingRentalBasics.SpaceType selectedSpaceType;

    protected SpaceTypeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialRadioButton radioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
    }
}
