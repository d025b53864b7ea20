/*
 * Gives typed access to the views of the fragment_sign_up layout. inflate() builds the layout
 * without attaching it, optionally adds it to the parent, and passes the new root to bind().
 * bind() looks up each required child by id in a fixed order and casts it to its widget class. The
 * first id with no matching view stops the lookups and throws a NullPointerException that names
 * that resource. When all lookups succeed, the private constructor stores the root as a
 * ConstraintLayout and every child in a final field, and getRoot() returns the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

import androidx.viewbinding.ViewBindings;

public final class FormBinding2 {

    /**
     * Root of the bound hierarchy, reachable from outside only through getRoot(). It is the view
     * handed to bind(), not a view found by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final MaterialButton thirdButton;

    @NonNull
    public final MaterialButton fourthButton;

    @NonNull
    public final TextInputEditText firstInput;

    @NonNull
    public final TextInputEditText secondInput;

    @NonNull
    public final AppCompatEditText thirdInput;

    @NonNull
    public final AppCompatEditText fourthInput;

    @NonNull
    public final AppCompatEditText fifthInput;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextInputLayout firstLayout;

    @NonNull
    public final TextInputLayout secondLayout;

    @NonNull
    public final TextInputLayout thirdLayout;

    @NonNull
    public final TextInputLayout fourthLayout;

    @NonNull
    public final CheckedTextView checkBox;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final MaterialTextView footerText;

    /**
     * Only bind() calls this, and only after all twenty child lookups have succeeded, so every
     * public field holds a non-null view and none can change afterwards.
     */
    private FormBinding2(@NonNull ConstraintLayout rootView, @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton, @NonNull MaterialButton thirdButton, @NonNull MaterialButton fourthButton, @NonNull TextInputEditText firstInput, @NonNull TextInputEditText secondInput, @NonNull AppCompatEditText thirdInput, @NonNull AppCompatEditText fourthInput, @NonNull AppCompatEditText fifthInput, @NonNull AppCompatImageView iconImage, @NonNull NestedScrollView scrollView, @NonNull TextInputLayout firstLayout, @NonNull TextInputLayout secondLayout, @NonNull TextInputLayout thirdLayout, @NonNull TextInputLayout fourthLayout, @NonNull CheckedTextView checkBox, @NonNull MaterialTextView titleText, @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon, @NonNull MaterialTextView footerText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.iconImage = iconImage;
        this.scrollView = scrollView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.footerText = footerText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormBinding2 bind(@NonNull View view) {
        // Holds the id of the lookup in progress. When a lookup fails, it still holds that id, and
        // the code after the labelled block turns it into the error message.
        int id;
        // Every failed lookup breaks out of this labelled block to the throw below; only the
        // return at the end of the block leaves the method normally. Lookups run in field order,
        // so when two views are missing, the error names the earlier one, for example first_input
        // rather than check_box.
        missingId: {
            id = R.id.first_button;
            // findChildViewById searches below view for the id and yields null when nothing
            // matches. A match of another widget class fails the cast with ClassCastException
            // instead of reaching the missing-id path.
            MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.second_button;
            MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.third_button;
            MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = R.id.fourth_button;
            MaterialButton fourthButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (fourthButton == null) {
                break missingId;
            }

            id = R.id.first_input;
            TextInputEditText firstInput = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (firstInput == null) {
                break missingId;
            }

            id = R.id.second_input;
            TextInputEditText secondInput = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (secondInput == null) {
                break missingId;
            }

            id = R.id.third_input;
            AppCompatEditText thirdInput = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
            if (thirdInput == null) {
                break missingId;
            }

            id = R.id.fourth_input;
            AppCompatEditText fourthInput = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
            if (fourthInput == null) {
                break missingId;
            }

            id = R.id.fifth_input;
            AppCompatEditText fifthInput = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
            if (fifthInput == null) {
                break missingId;
            }

            id = R.id.icon_image;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (iconImage == null) {
                break missingId;
            }

            // From here on the same check-and-break pattern repeats for each remaining id, so a
            // new required view must get its own id assignment, lookup and null check inside this
            // block.
            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.first_layout;
            TextInputLayout firstLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.second_layout;
            TextInputLayout secondLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.third_layout;
            TextInputLayout thirdLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = R.id.fourth_layout;
            TextInputLayout fourthLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (fourthLayout == null) {
                break missingId;
            }

            id = R.id.check_box;
            CheckedTextView checkBox = (CheckedTextView) ViewBindings.findChildViewById(view, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.title_text;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.left_icon;
            AppCompatImageView leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.right_icon;
            AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.footer_text;
            MaterialTextView footerText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (footerText == null) {
                break missingId;
            }

            // The root is not looked up by id but cast directly, so a layout whose root is not a
            // ConstraintLayout fails here with ClassCastException, even after every child was
            // found.
            return new FormBinding2((ConstraintLayout) view, firstButton, secondButton, thirdButton,
                    fourthButton, firstInput, secondInput, thirdInput, fourthInput, fifthInput,
                    iconImage, scrollView, firstLayout, secondLayout, thirdLayout, fourthLayout,
                    checkBox, titleText, leftIcon, rightIcon, footerText);
        }
        // getResourceName turns the numeric id into its full resource name. For example, if
        // second_button is missing, id was last set to R.id.second_button just before that lookup,
        // so the message names that entry.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates fragment_sign_up and binds it in one call, returning a binding whose root is the
     * newly created view.
     */
    @NonNull
    public static FormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view, so it returns the layout's own
        // root, which bind() needs. parent is still used to build the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException. The view is attached before bind() runs, so a failed bind still
        // leaves it inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
