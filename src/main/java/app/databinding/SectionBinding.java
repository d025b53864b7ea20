package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.raldeto.android.screens.business_listing.model.SectionTitle;

/**
 * Base of the section-title item bindings: no views of its own, the subclass holds them and binds
 * the title.
 */
public abstract class SectionBinding extends ViewDataBinding {

    protected SectionTitle sectionTitle;

    protected SectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
