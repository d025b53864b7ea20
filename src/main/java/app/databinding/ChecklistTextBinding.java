/*
 * Abstract data binding base that exposes one MaterialTextView label and a protected Checklist
 * variable for subclasses to set and bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.screens.business_listing.model.Checklist;

public abstract class ChecklistTextBinding extends ViewDataBinding {
    public final MaterialTextView label;

    protected Checklist mList;

    protected ChecklistTextBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

}
