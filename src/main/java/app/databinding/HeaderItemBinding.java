/*
 * Abstract data binding base with no view references, only a protected AddListingHeaderItem
 * variable for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.raldeto.android.screens.business_listing.view.ListingAddMenuFragment;

public abstract class HeaderItemBinding extends ViewDataBinding {

    protected ListingAddMenuFragment.AddListingHeaderItem mHeaderItem;

    protected HeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount){
        super(_bindingComponent, _root, _localFieldCount);
    }

}
