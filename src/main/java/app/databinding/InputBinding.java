/*
 * Gives typed access to the fragment_feedback layout's submit button, text field and included
 * toolbar, built either by inflate or by bind on an existing view. bind looks up the three
 * children in order and throws a NullPointerException naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import com.raldeto.android.R;

public final class InputBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final AppCompatEditText inputField;

    @NonNull
    public final ToolbarBinding toolbar;

    private InputBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton submitButton,
            @NonNull AppCompatEditText inputField, @NonNull ToolbarBinding toolbar) {
        this.root = rootView;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.toolbar = toolbar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static InputBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, with parent only supplying layout params, and attaches by addView
        // only when asked.
        View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name
        int id;
        missingId: {

            id = R.id.submitButton;
            MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.submitButton);
            if (submitButton != null) {
                id = R.id.inputField4;
                AppCompatEditText inputField = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.inputField4);
                if (inputField != null) {
                    id = R.id.toolbarView;
                    // The include is found as a plain View and wrapped by ToolbarBinding.bind, so
                    // the toolbar's children are reached through that nested binding.
                    View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbarView);
                    if (toolbar != null) {
                        ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

                        // The root cast runs only after all three lookups succeed, so a missing
                        // child is reported before a wrong root type.
                        return new InputBinding((LinearLayout) rootView, submitButton, inputField,
                            binding_toolbar);
                    }
                }
            }
        }
        // id still holds the last id tried, which is the one whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }
}
