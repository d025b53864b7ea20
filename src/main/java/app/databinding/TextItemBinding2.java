/*
 * Holds typed references to the root ConstraintLayout and the single MaterialTextView of the
 * reservation text item layout; inflate creates the view and bind finds the text view by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public final class TextItemBinding2 {

    private final ConstraintLayout rootView;

    public final MaterialTextView textView;

    private TextItemBinding2(ConstraintLayout rootView, MaterialTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TextItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates without attaching and adds the view afterwards, so a true attachToRoot needs a
        // non-null root.
        View root_ = inflater.inflate(R.layout.adapter_reservation_text, root, false);
        if (attachToRoot) {
            root.addView(root_);
        }
        return bind(root_);
    }

    public static TextItemBinding2 bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.textView;
            MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) break missingId;

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new TextItemBinding2((ConstraintLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Names the missing view by its full resource name rather than its numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
