/*
 * Plain view binding with no data-binding state. bind finds five required children of a
 * LinearLayout root by ID and wraps them, and inflate creates the layout first and then calls
 * bind. Nothing is observed or rebound: callers read and write the public views directly and use
 * getRoot for the container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public final class ItemEditFieldsBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final ToggleButton toggleButton;

    @NonNull
    public final MaterialTextView nameText;

    @NonNull
    public final MaterialTextView priceText;

    @NonNull
    public final MaterialTextView statusText;

    private ItemEditFieldsBinding(
        @NonNull LinearLayout rootView,
        @NonNull AppCompatEditText editText,
        @NonNull ToggleButton toggleButton,
        @NonNull MaterialTextView nameText,
        @NonNull MaterialTextView priceText,
        @NonNull MaterialTextView statusText) {
        this.rootView = rootView;
        this.editText = editText;
        this.toggleButton = toggleButton;
        this.nameText = nameText;
        this.priceText = priceText;
        this.statusText = statusText;
    }

    @NonNull
    public static ItemEditFieldsBinding bind(@NonNull View view) {
        // id always holds the ID of the current lookup, so when a lookup returns null the nested
        // checks fall through with id naming the missing view. For example, if editText is found
        // but R.id.toggleButton2 is not, id is toggleButton2 when the exception is built.
        int id = R.id.editText;
        AppCompatEditText editText = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.editText);
        if (editText != null) {
            id = R.id.toggleButton2;
            ToggleButton toggleButton = (ToggleButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toggleButton2);
            if (toggleButton != null) {
                id = R.id.textViewCertifications;
                MaterialTextView nameText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textViewCertifications);
                if (nameText != null) {
                    id = R.id.priceText2;
                    MaterialTextView priceText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.priceText2);
                    if (priceText != null) {
                        id = R.id.textView;
                        MaterialTextView statusText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textView);
                        if (statusText != null) {
                            // The root is cast to LinearLayout, so bind throws ClassCastException
                            // when view is of another type.
                            return new ItemEditFieldsBinding(
                                (LinearLayout) view,
                                editText,
                                toggleButton,
                                nameText,
                                priceText,
                                statusText
                            );
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException whose message carries that view's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemEditFieldsBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Inflated with attachToRoot false so that inflate returns the new view itself rather than
        // root. It is then added by hand, so passing true requires a non-null root.
        View view = inflater.inflate(R.layout.adapter_listing_discount, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // bind runs on the new view whether or not it was attached.
        return bind(view);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
