/*
 * Holds typed references to the root ConstraintLayout and the single MaterialButton of the
 * reservation button item layout. inflate builds the view and hands it to bind, which looks up the
 * button by id and fails fast if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.raldeto.android.R;

public final class ButtonItemBinding {

    private final ConstraintLayout rootView;

    public final MaterialButton button;

    private ButtonItemBinding(ConstraintLayout rootView, MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ButtonItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates with attachToRoot false so the parent only supplies layout params; attaching is
        // done by addView below, which needs a non-null root when attachToRoot is true.
        View root_ = inflater.inflate(R.layout.adapter_reservation_button, root, false);
        if (attachToRoot) {
            root.addView(root_);
        }
        return bind(root_);
    }

    public static ButtonItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.button3;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) break missingId;

            return new ButtonItemBinding((ConstraintLayout) rootView, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
