/*
 * Gives typed access to the views of a listing-actions layout through a single static bind().
 * bind() looks up two buttons, four icons, an inner LinearLayout and three texts by id, in a fixed
 * order. The first missing id stops the lookups and throws a NullPointerException that names it.
 * The root view is not looked up; it is cast to LinearLayout and stored twice, as rootView and as
 * firstLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

import androidx.viewbinding.ViewBindings;

public final class ListingActionsBinding {

    /**
     * Same object as firstLayout, because bind() passes the root view for both. This class has no
     * getRoot(), so callers reach the root through firstLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatImageView thirdIcon;

    @NonNull
    public final AppCompatImageView fourthIcon;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final MaterialTextView text1;

    @NonNull
    public final MaterialTextView text2;

    @NonNull
    public final MaterialTextView text3;

    /**
     * Called only from bind(), after all ten child lookups have succeeded, so every field is
     * non-null.
     */
    private ListingActionsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton, @NonNull LinearLayout firstLayout, @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon, @NonNull AppCompatImageView thirdIcon, @NonNull AppCompatImageView fourthIcon, @NonNull LinearLayout secondLayout, @NonNull MaterialTextView text1, @NonNull MaterialTextView text2, @NonNull MaterialTextView text3) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstLayout = firstLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.secondLayout = secondLayout;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    @NonNull
    public static ListingActionsBinding bind(@NonNull View view) {
        // Holds the id of the current lookup, so that the error path can name the view that was
        // not found.
        int id;
        // A failed lookup breaks out of this block to the throw at its end; the return inside the
        // block skips that throw.
        missingId: {
            id = R.id.actions_first_button;
            // findChildViewById yields null when nothing below view has the id. A view of another
            // class under that id fails the cast with ClassCastException instead.
            MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.actions_second_button;
            MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (secondButton == null) {
                break missingId;
            }

            // firstLayout is the root itself rather than a child found by id, so it needs no null
            // check. A root that is not a LinearLayout fails this cast with ClassCastException
            // before the icons are looked up.
            LinearLayout firstLayout = (LinearLayout) view;

            id = R.id.first_icon;
            AppCompatImageView firstIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.second_icon;
            AppCompatImageView secondIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = R.id.third_icon;
            AppCompatImageView thirdIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (thirdIcon == null) {
                break missingId;
            }

            id = R.id.fourth_icon;
            AppCompatImageView fourthIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (fourthIcon == null) {
                break missingId;
            }

            // Unlike firstLayout, secondLayout is a child found under the actions_layout id.
            id = R.id.actions_layout;
            LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.actions_text_1;
            MaterialTextView text1 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.actions_text_2;
            MaterialTextView text2 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.actions_text_3;
            MaterialTextView text3 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (text3 == null) {
                break missingId;
            }

            // view is passed both as rootView and, through firstLayout, as a public field, so the
            // two fields hold the same instance.
            return new ListingActionsBinding((LinearLayout) view, firstButton, secondButton,
                    firstLayout, firstIcon, secondIcon, thirdIcon, fourthIcon, secondLayout, text1,
                    text2, text3);
        }
        // id still holds the id of the failed lookup. For example, a missing actions_text_2 yields
        // the full resource name of R.id.actions_text_2 in the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
