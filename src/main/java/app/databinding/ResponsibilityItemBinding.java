/*
 * Abstract data-binding base for a responsibility list item. It holds a bindable Responsibility
 * variable and the text view that describes it, and subclasses supply the view through the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.screens.business_listing.model.Responsibility;

public abstract class ResponsibilityItemBinding extends ViewDataBinding {

    /**
     * Marked bindable so a subclass can notify observers when it changes. This class itself never
     * reads or sets it.
     */
    @Bindable
    protected Responsibility mResponsibility;

    @NonNull
    public final MaterialTextView descriptionText;

    protected ResponsibilityItemBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
    }
}
