/*
 * Abstract data binding base for a layout with an action button, a text input field inside its
 * layout and an included toolbar binding, all passed in by a subclass once mapped. The static
 * methods build a binding from a layout resource: inflate supplies the default component, and
 * inflateWithComponent hands the layout, parent and attach flag to
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.raldeto.android.R;

public abstract class AbstractDialogInputBinding extends ViewDataBinding {

    public final MaterialButton actionButton;

    public final TextInputEditText inputField;

    public final TextInputLayout inputLayout;

    /**
     * Holds the included layout's own binding object, not a plain view, so its children are
     * reached through that binding.
     */
    public final ToolbarBinding toolbar;

    protected AbstractDialogInputBinding(Object obj, View view, int i2,
            MaterialButton materialButton, TextInputEditText textInputEditText,
            TextInputLayout textInputLayout, ToolbarBinding toolbarBinding) {
        super(obj, view, i2);
        this.actionButton = materialButton;
        this.inputField = textInputEditText;
        this.inputLayout = textInputLayout;
        this.toolbar = toolbarBinding;
    }

    /**
     * Passes the value of DataBindingUtil.getDefaultComponent() as the component to inflateWithComponent.
     */
    @NonNull
    public static AbstractDialogInputBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AbstractDialogInputBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns whichever binding class is generated for the layout, and the
        // cast throws ClassCastException if that class does not extend this one.
        return (AbstractDialogInputBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.fragment_listing_overtime_price,
                root,
                attachToRoot,
                component
        );
    }
}
