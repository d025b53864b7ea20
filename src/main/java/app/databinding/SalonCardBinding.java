/*
 * Wraps the salon card layout as a view binding with no data binding. bind looks up five child
 * views by id under a MaterialCardView root and keeps them in fields, and inflate creates the
 * layout and then calls bind. Callers set text, images and listeners through the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

/**
 * View binding for the salon card layout.
 */
public final class SalonCardBinding {
    public final MaterialButton actionButton;

    public final Chip chip;

    public final ShapeableImageView avatarImage;

    private final MaterialCardView rootCard;

    public final MaterialCardView cardView;

    public final MaterialTextView subtitleText;

    public final MaterialTextView titleText;

    /**
     * bind passes the same root card as both rootCard and cardView, so the two fields refer to one
     * view.
     */
    private SalonCardBinding(
        MaterialCardView rootCard,
        MaterialButton actionButton,
        Chip chip,
        ShapeableImageView avatarImage,
        MaterialCardView cardView,
        MaterialTextView titleText,
        MaterialTextView subtitleText
    ) {
        this.rootCard = rootCard;
        this.actionButton = actionButton;
        this.chip = chip;
        this.avatarImage = avatarImage;
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static SalonCardBinding bind(View rootView) {
        int id;
        // Before each lookup, id is set to the view being searched, so a missing view breaks out
        // with its id still held for the error message; the lookup order is action_button, chip,
        // avatar_image, title_business, location.
        missingId: {
            id = R.id.action_button;
            MaterialButton actionButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = R.id.chip;
                Chip chip = (Chip) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (chip != null) {
                    id = R.id.avatar_image;
                    ShapeableImageView avatarImage = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (avatarImage != null) {
                        // The root itself is the card and is cast without a lookup; a root of
                        // another type throws ClassCastException.
                        MaterialCardView cardView = (MaterialCardView) rootView;
                        id = R.id.title_business;
                        MaterialTextView titleText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = R.id.location;
                            MaterialTextView subtitleText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                return new SalonCardBinding(cardView, actionButton,
                                        chip, avatarImage, cardView, titleText, subtitleText);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its resource name so the exception names the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SalonCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the parent supply layout params, and the
        // view is attached below only when asked; parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.salon_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public MaterialCardView getRootCard() {
        return rootCard;
    }

}
