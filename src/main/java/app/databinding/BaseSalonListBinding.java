/*
 * Base for bindings that keep one SalonList item in mItem for subclasses to bind into their views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.raldeto.android.screens.business_listing.model.SalonList;

public abstract class BaseSalonListBinding extends ViewDataBinding {

    protected SalonList mItem;

    protected BaseSalonListBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
}
