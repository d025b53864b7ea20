/*
 * Binds a row layout with a start icon, a label and an end icon, looking each up by id under the
 * given root and failing with an exception that names the first missing one.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public final class IconTextItemBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind passes the cast root for both.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatImageView iconStart;

    @NonNull
    public final AppCompatImageView iconEnd;

    @NonNull
    public final MaterialTextView label;

    private IconTextItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
            @NonNull AppCompatImageView iconStart, @NonNull AppCompatImageView iconEnd,
            @NonNull MaterialTextView label) {
        this.rootView = rootView;
        this.root = root;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.label = label;
    }

    @NonNull
    public static IconTextItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
            // before any child lookup.
            LinearLayout root = (LinearLayout) rootView;

            // Each lookup sets id first so that a break leaves the failing id for the message; for
            // example, a missing iconEnd yields its resource name.
            id = R.id.iconStart;
            AppCompatImageView iconStart = ViewBindings.findChildViewById(rootView, id);
            if (iconStart == null) {
                break missingId;
            }

            id = R.id.iconEnd;
            AppCompatImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
            if (iconEnd == null) {
                break missingId;
            }

            id = R.id.label;
            MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new IconTextItemBinding((LinearLayout) rootView, root, iconStart, iconEnd, label);
        }
        // Reached only when a lookup breaks out; the exception text carries the resource name of
        // that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
