/*
 * Gives typed access to the views of the summary_cards layout: two cards and two texts. inflate()
 * builds the layout without attaching it, optionally adds it to the parent, and passes the root to
 * bind(). bind() looks up the four children by id, in order, and throws a NullPointerException
 * naming the first id with no matching view. On success, the root is cast to ConstraintLayout and
 * stored with the children, and getRoot() returns it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

import androidx.viewbinding.ViewBindings;

public final class SummaryCardsBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView firstCard;

    @NonNull
    public final MaterialCardView secondCard;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * Called only from bind(), after all four lookups have succeeded, so every field is non-null.
     */
    private SummaryCardsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard, @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText) {
        this.rootView = rootView;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SummaryCardsBinding bind(@NonNull View view) {
        // Keeps the id of the lookup in progress, which the lines after the block turn into a
        // resource name.
        int id;
        // A failed lookup breaks out of this block to the throw; only the return inside it leaves
        // the method normally.
        missingId: {
            id = R.id.first_card;
            // findChildViewById yields null when nothing below view has the id. A view of another
            // class under that id fails the cast with ClassCastException instead.
            MaterialCardView firstCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (firstCard == null) {
                break missingId;
            }

            id = R.id.second_card;
            MaterialCardView secondCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (secondCard == null) {
                break missingId;
            }

            id = R.id.titleText;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a ConstraintLayout
            // throws ClassCastException here, even after all four children were found.
            return new SummaryCardsBinding((ConstraintLayout) view, firstCard, secondCard,
                    titleText, subtitleText);
        }
        // For example, if subtitleText is missing, id was last set to R.id.subtitleText, and
        // getResourceName gives its full name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates summary_cards and binds it in one call.
     */
    @NonNull
    public static SummaryCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the inflater returns the layout's own root, which bind() expects, while
        // parent still provides layout parameters.
        View root = inflater.inflate(R.layout.summary_cards, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException. Attaching happens before bind(), so a failed bind leaves the view
        // inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
