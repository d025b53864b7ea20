/*
 * Holds typed references to the views of the dialog_form layout, each found once by id. inflate
 * creates the layout without attaching it and then calls bind. bind looks up each required child
 * by id, throws NullPointerException naming the first id it cannot find, and passes the found
 * views to the private constructor. The root must be a NestedScrollView, and it is stored twice,
 * as the root and as contentScroll.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

/**
 * Instances are made only by bind, and every field is final, so a binding always refers to the
 * views it found.
 */
public final class DialogFormBinding {
    /**
     * Kept private and exposed through getRoot.
     */
    @NonNull
    private final NestedScrollView scrollRoot;
    @NonNull
    public final MaterialButton resetButton;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final MaterialButton deleteButton;
    @NonNull
    public final MaterialButton moreButton;
    @NonNull
    public final AppCompatEditText nameEdit;
    @NonNull
    public final AppCompatEditText emailEdit;
    @NonNull
    public final AppCompatImageView photoView;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    /**
     * Refers to the same NestedScrollView as the root, not to a separate child.
     */
    @NonNull
    public final NestedScrollView contentScroll;
    @NonNull
    public final MaterialTextView headerText;
    @NonNull
    public final MaterialTextView footerText;

    private DialogFormBinding(@NonNull NestedScrollView scrollRoot, @NonNull MaterialButton resetButton,
                              @NonNull MaterialButton submitButton, @NonNull MaterialButton deleteButton,
                              @NonNull MaterialButton moreButton, @NonNull AppCompatEditText nameEdit,
                              @NonNull AppCompatEditText emailEdit, @NonNull AppCompatImageView photoView,
                              @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
                              @NonNull NestedScrollView contentScroll, @NonNull MaterialTextView headerText,
                              @NonNull MaterialTextView footerText) {
        this.scrollRoot = scrollRoot;
        this.resetButton = resetButton;
        this.submitButton = submitButton;
        this.deleteButton = deleteButton;
        this.moreButton = moreButton;
        this.nameEdit = nameEdit;
        this.emailEdit = emailEdit;
        this.photoView = photoView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.contentScroll = contentScroll;
        this.headerText = headerText;
        this.footerText = footerText;
    }

    @NonNull
    public NestedScrollView getRoot() {
        return scrollRoot;
    }

    @NonNull
    public static DialogFormBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the new view itself instead of the parent, so
        // bind receives the dialog root, while a non-null parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.dialog_form, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFormBinding bind(@NonNull View rootView) {
        // Each lookup below follows one pattern: set id, find the child, and fail at once if it is
        // absent. Reusing id means the message always names the view that was missing.
        int id = R.id.btn_reset_all;
        MaterialButton resetButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (resetButton == null) {
            // The message holds the full resource name, of the form package:id/btn_reset_all,
            // resolved from the root's resources.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.btn_reset_all2;
        MaterialButton submitButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.btn_reset_all4;
        MaterialButton deleteButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (deleteButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.btn_reset_all5;
        MaterialButton moreButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (moreButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.mederrid8es;
        AppCompatEditText nameEdit = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (nameEdit == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.mederrid9es;
        AppCompatEditText emailEdit = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (emailEdit == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.medivew_photo;
        AppCompatImageView photoView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (photoView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.left_layout;
        LinearLayout leftLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (leftLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.right_layout;
        LinearLayout rightLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (rightLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // No lookup happens here because the root itself is used, and the cast throws
        // ClassCastException if the layout root is another view type.
        NestedScrollView contentScroll = (NestedScrollView) rootView;

        id = R.id.txtHeaderTitleMed;
        MaterialTextView headerText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (headerText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.txtMedDelete;
        MaterialTextView footerText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // Views are passed by position and several share a type, so swapping two buttons or two
        // text views here would compile and bind the wrong views.
        return new DialogFormBinding((NestedScrollView) rootView, resetButton, submitButton,
                deleteButton, moreButton, nameEdit, emailEdit, photoView, leftLayout, rightLayout,
                contentScroll, headerText, footerText);
    }
}
