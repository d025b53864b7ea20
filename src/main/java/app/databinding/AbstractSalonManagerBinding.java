/*
 * Abstract data binding base that adds only a SalonManager variable for subclasses and passes
 * everything else to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.raldeto.android.screens.business_listing.model.SalonManager;

public abstract class AbstractSalonManagerBinding extends ViewDataBinding {

    protected SalonManager salonManager;

    protected AbstractSalonManagerBinding(Object obj, View view, int i2) {
        super(obj, view, i2);
    }
}
