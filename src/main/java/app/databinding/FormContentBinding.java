/*
 * View binding that looks up a fixed set of child views under a LinearLayout root, binds the
 * included toolbar through ToolbarBinding.bind, and exposes them as final fields. The constructor
 * is private, so bind() is the only way to build one. It checks each required view in turn and
 * throws as soon as one is missing, so a returned binding has every field set. getRoot() returns
 * the view the binding was made from.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public final class FormContentBinding {

    /**
     * Private, so callers reach the root only through getRoot().
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView captionText;

    @NonNull
    public final MaterialTextView footerText;

    private FormContentBinding(@NonNull LinearLayout rootLayout,
                               @NonNull MaterialButton actionButton,
                               @NonNull TextInputEditText inputField,
                               @NonNull LinearLayout contentLayout,
                               @NonNull ToolbarBinding toolbar,
                               @NonNull MaterialTextView titleText,
                               @NonNull MaterialTextView subtitleText,
                               @NonNull MaterialTextView captionText,
                               @NonNull MaterialTextView footerText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.inputField = inputField;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.footerText = footerText;
    }

    @NonNull
    public static FormContentBinding bind(@NonNull View view) {
        // id is updated just before each lookup, so when a lookup returns null it already holds
        // the id of the missing view and the error at the end can name it.
        int id = R.id.actionButton5;
        MaterialButton actionButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.actionButton5);
        if (actionButton != null) {
            id = R.id.inputField2;
            TextInputEditText inputField = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.inputField2);
            if (inputField != null) {
                id = R.id.contentLayout5;
                LinearLayout contentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.contentLayout5);
                if (contentLayout != null) {
                    id = R.id.toolbarView;
                    // The included layout is found as a plain View and then bound, so its children
                    // come from ToolbarBinding rather than from this class.
                    View toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbarView);
                    if (toolbarView != null) {
                        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                        id = R.id.titleText7;
                        MaterialTextView titleText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.titleText7);
                        if (titleText != null) {
                            id = R.id.subtitleText6;
                            MaterialTextView subtitleText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.subtitleText6);
                            if (subtitleText != null) {
                                id = R.id.captionText2;
                                MaterialTextView captionText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.captionText2);
                                if (captionText != null) {
                                    id = R.id.footerText7;
                                    MaterialTextView footerText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.footerText7);
                                    if (footerText != null) {
                                        // The root itself is cast, so bind() must be given the
                                        // layout's top-level LinearLayout; any other type throws
                                        // ClassCastException.
                                        return new FormContentBinding((LinearLayout) view, actionButton, inputField, contentLayout, toolbar, titleText, subtitleText, captionText, footerText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing view is reported. For example, with actionButton5 found but
        // inputField2 absent, id is R.id.inputField2, and getResourceName yields its full
        // package:type/name form for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
