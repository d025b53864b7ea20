/*
 * Declares the public view fields shared by bindings of the listing info layout, including the
 * included toolbar's binding, and provides static bind helpers that obtain the binding for an
 * already inflated root. Concrete subclasses such as ProfileEditFormBinding create the views and
 * hand them to the constructor, which only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public abstract class FormBindingBase extends ViewDataBinding {

    public final MaterialTextView headerText;

    public final MaterialButton saveButton;

    public final MaterialButton cancelButton;

    public final MaterialCardView cardView;

    public final TextInputEditText nameInput;

    public final TextInputEditText emailInput;

    public final LinearLayout contentLayout;

    /**
     * Binding of the included toolbar rather than a view; the subclass registers it as a contained
     * binding.
     */
    public final ToolbarBinding toolbar;

    public final MaterialTextView labelText;

    public final MaterialTextView hintText;

    protected FormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialTextView headerText, MaterialButton saveButton, MaterialButton cancelButton,
            MaterialCardView cardView, TextInputEditText nameInput, TextInputEditText emailInput,
            LinearLayout contentLayout, ToolbarBinding toolbar, MaterialTextView labelText,
            MaterialTextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.cardView = cardView;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.labelText = labelText;
        this.hintText = hintText;
    }

    /**
     * Falls back to the application-wide default binding component set through DataBindingUtil, or
     * null if none was set.
     */
    public static FormBindingBase bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FormBindingBase bind(View root, Object component) {
        // Casts the library's result for the listing info layout; a root bound to another layout
        // type throws ClassCastException here.
        return (FormBindingBase) bind(component, root, R.layout.fragment_listing_info);
    }
}
