package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.screens.business_listing.model.SalonEquipmentGuide;

/**
 * Abstract base. equipment is left for a subclass to bind, and titleView is fixed at construction.
 */
public abstract class SalonEquipmentGuideBinding extends ViewDataBinding {

    protected SalonEquipmentGuide equipment;

    public final MaterialTextView titleView;

    protected SalonEquipmentGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
}
