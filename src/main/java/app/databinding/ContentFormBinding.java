/*
 * Wraps an inflated content_form layout in an object whose final fields point straight at its
 * views, so callers skip repeated id lookups. inflate always inflates the view without attaching
 * it, adds it to the parent itself if asked, and then hands the root to bind. bind casts the root
 * to LinearLayout and looks up each required child by id in a fixed order. It stops at the first
 * child that is absent and reports it as a NullPointerException that names the resource. Once
 * built, the object only holds references, so it reflects the view tree as it stood at bind time.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public final class ContentFormBinding {
    /**
     * Same object as rootLayout: both are the cast root passed to bind. This one is kept private
     * and returned by getRoot.
     */
    private final LinearLayout root;

    public final LinearLayout rootLayout;

    public final MaterialButton actionButton;

    public final MaterialButton actionNeutral;

    public final MaterialButton actionPrimary;

    public final LinearLayout actionsLayout;

    public final AppCompatEditText contentField;

    public final AppCompatImageView imageView;

    public final RecyclerView list;

    public final NestedScrollView scrollView;

    public final MaterialTextView textBody;

    public final MaterialTextView textFooter;

    public final MaterialTextView textTitle;

    private ContentFormBinding(LinearLayout root, LinearLayout rootLayout,
            MaterialButton actionButton, MaterialButton actionNeutral, MaterialButton actionPrimary,
            LinearLayout actionsLayout, AppCompatEditText contentField,
            AppCompatImageView imageView, RecyclerView list, NestedScrollView scrollView,
            MaterialTextView textBody, MaterialTextView textFooter, MaterialTextView textTitle) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.actionNeutral = actionNeutral;
        this.actionPrimary = actionPrimary;
        this.actionsLayout = actionsLayout;
        this.contentField = contentField;
        this.imageView = imageView;
        this.list = list;
        this.scrollView = scrollView;
        this.textBody = textBody;
        this.textFooter = textFooter;
        this.textTitle = textTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ContentFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater never attaches the view. The branch below does the
        // attaching, so parent must be non-null whenever attachToParent is true, or addView is
        // called on null. A null parent with false is accepted, but the inflated root then gets no
        // layout params from a parent.
        View root = inflater.inflate(R.layout.content_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentFormBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it names exactly the view that was
        // missing.
        int id;
        missingId: {
            // Casting the root first means a root that is not a LinearLayout fails with
            // ClassCastException before any child lookup.
            LinearLayout rootLayout = (LinearLayout) rootView;

            // Lookups run in this order and stop at the first miss. For example, with every view
            // present except textFooter, the block breaks after textBody succeeds and leaves id at
            // R.id.textFooter.
            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.actionNeutral;
            MaterialButton actionNeutral = ViewBindings.findChildViewById(rootView, id);
            if (actionNeutral == null) {
                break missingId;
            }

            id = R.id.actionPrimary;
            MaterialButton actionPrimary = ViewBindings.findChildViewById(rootView, id);
            if (actionPrimary == null) {
                break missingId;
            }

            id = R.id.actionsLayout;
            LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }

            id = R.id.contentField;
            AppCompatEditText contentField = ViewBindings.findChildViewById(rootView, id);
            if (contentField == null) {
                break missingId;
            }

            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.textBody;
            MaterialTextView textBody = ViewBindings.findChildViewById(rootView, id);
            if (textBody == null) {
                break missingId;
            }

            id = R.id.textFooter;
            MaterialTextView textFooter = ViewBindings.findChildViewById(rootView, id);
            if (textFooter == null) {
                break missingId;
            }

            id = R.id.textTitle;
            MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Reached only when every lookup found its view. The root is passed twice, once for
            // getRoot and once as rootLayout.
            return new ContentFormBinding((LinearLayout) rootView, rootLayout, actionButton,
                    actionNeutral, actionPrimary, actionsLayout, contentField, imageView, list,
                    scrollView, textBody, textFooter, textTitle);
        }
        // getResourceName turns the int id into its package:type/name form, so the message reads
        // like Missing required view with ID: <package>:id/textFooter.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
