/*
 * Abstract base that holds typed references to an edit profile form's views and its included
 * toolbar binding. A subclass finds the views and passes them, with its observed field count, to
 * the constructor, which stores each one once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Every field is public final and set only in the constructor, so callers read views straight from
 * the binding.
 */
public abstract class EditProfileFormBinding extends ViewDataBinding {

    // action value buttons
    @NonNull
    public final com.google.android.material.button.MaterialButton saveButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton cancelButton;
    @NonNull
    public final com.google.android.material.card.MaterialCardView photoCard;
    // edit text fields
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText nameInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText phoneInput;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView avatarView;

    // binding include views
    @NonNull
    public final ToolbarBinding toolbarBinding;

    // binding value texts and labels
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView subtitleText;

    // constructors

    protected EditProfileFormBinding(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.button.MaterialButton saveButton
            , com.google.android.material.button.MaterialButton cancelButton
            , com.google.android.material.card.MaterialCardView photoCard
            , com.google.android.material.textfield.TextInputEditText nameInput
            , com.google.android.material.textfield.TextInputEditText emailInput
            , com.google.android.material.textfield.TextInputEditText phoneInput
            , androidx.appcompat.widget.AppCompatImageView avatarView
            , ToolbarBinding toolbarBinding
            , com.google.android.material.textview.MaterialTextView titleText
            , com.google.android.material.textview.MaterialTextView subtitleText
    ) {
        // The ViewDataBinding constructor runs first with localFieldCount, the number of
        // observable fields a subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.photoCard = photoCard;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.avatarView = avatarView;
        // The included toolbar is held as its own ToolbarBinding, so its views are reached through
        // that object, not through fields of this class.
        this.toolbarBinding = toolbarBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
