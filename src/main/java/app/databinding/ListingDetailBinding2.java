/*
 * Gives typed access to the views of the listing_detail layout. inflate() builds that layout
 * without attaching it, optionally adds it to the parent, and hands the root to bind(). bind()
 * looks up a button, three images, a bottom layout and seven texts by id, in order, and throws a
 * NullPointerException naming the first id that is missing. The root is not looked up; it is cast
 * to LinearLayout and stored both as rootView and as layoutTop, and getRoot() returns it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

import androidx.viewbinding.ViewBindings;

public final class ListingDetailBinding2 {

    /**
     * Same instance as layoutTop, because bind() passes the root view for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final AppCompatImageView imageLeft;

    @NonNull
    public final ShapeableImageView imageAvatar;

    @NonNull
    public final AppCompatImageView imageRight;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final MaterialTextView text1;

    @NonNull
    public final MaterialTextView text2;

    @NonNull
    public final MaterialTextView text3;

    @NonNull
    public final MaterialTextView text4;

    @NonNull
    public final MaterialTextView text5;

    @NonNull
    public final MaterialTextView text6;

    @NonNull
    public final MaterialTextView text7;

    /**
     * Called only from bind(), after all twelve child lookups have succeeded, so every field is
     * non-null and fixed.
     */
    private ListingDetailBinding2(@NonNull LinearLayout rootView, @NonNull MaterialButton actionButton, @NonNull AppCompatImageView imageLeft, @NonNull ShapeableImageView imageAvatar, @NonNull AppCompatImageView imageRight, @NonNull LinearLayout layoutTop, @NonNull LinearLayout layoutBottom, @NonNull MaterialTextView text1, @NonNull MaterialTextView text2, @NonNull MaterialTextView text3, @NonNull MaterialTextView text4, @NonNull MaterialTextView text5, @NonNull MaterialTextView text6, @NonNull MaterialTextView text7) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.imageLeft = imageLeft;
        this.imageAvatar = imageAvatar;
        this.imageRight = imageRight;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in field order, and the first one that fails ends the method with an exception.
     * A successful call returns a binding that holds all thirteen views, including the root.
     */
    @NonNull
    public static ListingDetailBinding2 bind(@NonNull View view) {
        // Keeps the id of the lookup in progress, which the error lines after the block turn into
        // a name.
        int id;
        // break jumps past the return to the throw, so the method never returns a partly filled
        // binding.
        missingId: {
            id = R.id.action_button;
            // findChildViewById returns null when no view below view has this id. A view of
            // another class under the id fails the cast with ClassCastException rather than with
            // the missing-id error.
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.image_left;
            AppCompatImageView imageLeft = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (imageLeft == null) {
                break missingId;
            }

            id = R.id.image_avatar;
            ShapeableImageView imageAvatar = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
            if (imageAvatar == null) {
                break missingId;
            }

            id = R.id.image_right;
            AppCompatImageView imageRight = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (imageRight == null) {
                break missingId;
            }

            // layoutTop is the root itself, not a child found by id, so it has no null check. A
            // root that is not a LinearLayout fails here with ClassCastException, after the four
            // views above were found.
            LinearLayout layoutTop = (LinearLayout) view;

            // layoutBottom, unlike layoutTop, must exist below the root under the layout_bottom
            // id.
            id = R.id.layout_bottom;
            LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.text_1;
            MaterialTextView text1 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text_2;
            MaterialTextView text2 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.text_3;
            MaterialTextView text3 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.text_4;
            MaterialTextView text4 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (text4 == null) {
                break missingId;
            }

            id = R.id.text_5;
            MaterialTextView text5 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (text5 == null) {
                break missingId;
            }

            id = R.id.text_6;
            MaterialTextView text6 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (text6 == null) {
                break missingId;
            }

            id = R.id.text_7;
            MaterialTextView text7 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (text7 == null) {
                break missingId;
            }

            // view goes in twice, as rootView and through layoutTop, so both fields point to the
            // same LinearLayout.
            return new ListingDetailBinding2((LinearLayout) view, actionButton, imageLeft,
                    imageAvatar, imageRight, layoutTop, layoutBottom, text1, text2, text3, text4,
                    text5, text6, text7);
        }
        // For example, if text_5 is missing, id was last set to R.id.text_5, and getResourceName
        // gives its full name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates listing_detail and binds it in one call.
     */
    @NonNull
    public static ListingDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the inflater returns the layout's own root instead of parent, which is the
        // view bind() expects. parent still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.listing_detail, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException. The view is attached before bind() runs, so it remains in parent
        // even if bind() throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
