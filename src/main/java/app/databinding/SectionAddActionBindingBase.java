/*
 * Base for bindings that show a SectionAddAction; it adds only a protected slot for that value and
 * passes the construction arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.raldeto.android.screens.business_listing.model.SectionAddAction;

public abstract class SectionAddActionBindingBase extends ViewDataBinding {

    protected SectionAddAction action;

    protected SectionAddActionBindingBase(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
