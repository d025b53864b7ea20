/*
 * Gives typed access to the views of the form layout: inflate creates the layout and hands its
 * root to bind. bind looks up each required child by id, wraps the included toolbar in its own
 * binding, and only then builds the object. The lookups run in a fixed order inside a labeled
 * block, and the first one that returns null aborts the whole bind with an exception naming that
 * view's id. Nothing is stored besides the view references and the toolbar binding, so an instance
 * is tied to one inflated tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public final class FormBinding {
    /**
     * Kept private and exposed through getRoot; it is the same object bind received, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field is final and set once in the private constructor, and bind calls that
     * constructor only after each lookup succeeded, so none of them is ever null.
     */
    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final MaterialButton cancelButton;

    /**
     * The four option views are CheckedTextViews, so their checked state lives in the views
     * themselves; this class neither reads nor writes it.
     */
    @NonNull
    public final CheckedTextView optionOne;

    @NonNull
    public final CheckedTextView optionTwo;

    @NonNull
    public final CheckedTextView optionThree;

    @NonNull
    public final CheckedTextView optionFour;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerThree;

    /**
     * Edit fields are only referenced: any entered text stays in the views until a caller reads
     * it.
     */
    @NonNull
    public final AppCompatEditText fieldOne;

    @NonNull
    public final AppCompatEditText fieldTwo;

    @NonNull
    public final AppCompatEditText fieldThree;

    @NonNull
    public final AppCompatEditText fieldFour;

    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final LinearLayout rowThree;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Holds a ToolbarBinding for the included toolbar layout rather than a view, so the toolbar's
     * children are reached through this field.
     */
    @NonNull
    public final ToolbarBinding includedToolbar;

    @NonNull
    public final MaterialTextView headerText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelSeven;

    /**
     * Unlike the other labels this one is typed as MaterialTextView, so callers get that type
     * without a cast.
     */
    @NonNull
    public final MaterialTextView labelEight;

    @NonNull
    public final TextView labelNine;

    @NonNull
    public final View spacerOne;

    @NonNull
    public final View spacerTwo;

    @NonNull
    public final View spacerThree;

    /**
     * Private so that instances come only from bind, which passes nothing but found views.
     */
    private FormBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton saveButton,
            @NonNull MaterialButton cancelButton, @NonNull CheckedTextView optionOne,
            @NonNull CheckedTextView optionTwo, @NonNull CheckedTextView optionThree,
            @NonNull CheckedTextView optionFour, @NonNull View dividerOne,
            @NonNull View dividerTwo, @NonNull View dividerThree, @NonNull AppCompatEditText fieldOne,
            @NonNull AppCompatEditText fieldTwo, @NonNull AppCompatEditText fieldThree,
            @NonNull AppCompatEditText fieldFour, @NonNull LinearLayout rowOne,
            @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree, @NonNull NestedScrollView scrollView,
            @NonNull ToolbarBinding includedToolbar, @NonNull MaterialTextView headerText,
            @NonNull MaterialTextView subtitleText, @NonNull TextView labelOne, @NonNull TextView labelTwo,
            @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextView labelFive,
            @NonNull TextView labelSix, @NonNull TextView labelSeven, @NonNull MaterialTextView labelEight,
            @NonNull TextView labelNine, @NonNull View spacerOne, @NonNull View spacerTwo,
            @NonNull View spacerThree) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.fieldOne = fieldOne;
        this.fieldTwo = fieldTwo;
        this.fieldThree = fieldThree;
        this.fieldFour = fieldFour;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.scrollView = scrollView;
        this.includedToolbar = includedToolbar;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.spacerOne = spacerOne;
        this.spacerTwo = spacerTwo;
        this.spacerThree = spacerThree;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the form's own root rather than
        // the parent, which is what bind needs; attaching is then done by hand.
        View root = inflater.inflate(R.layout.form, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a shared exit: each failed lookup breaks out with id still
        // holding the view it was looking for, and the code after the block turns that id into the
        // error.
        missingId: {
            // Assigning id before each lookup is what lets the error name the right view; a lookup
            // added without that assignment would report the previous id.
            id = R.id.saveButton;
            // findChildViewById returns its result through an unchecked generic cast, so a view of
            // the wrong type with this id fails with ClassCastException at the assignment instead
            // of taking the missing-view path.
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // Example: if optionThree is absent while optionOne and optionTwo exist, the break
            // happens with id equal to R.id.optionThree, and later lookups are never attempted.
            id = R.id.optionOne;
            CheckedTextView optionOne = ViewBindings.findChildViewById(rootView, id);
            if (optionOne == null) {
                break missingId;
            }

            id = R.id.optionTwo;
            CheckedTextView optionTwo = ViewBindings.findChildViewById(rootView, id);
            if (optionTwo == null) {
                break missingId;
            }

            id = R.id.optionThree;
            CheckedTextView optionThree = ViewBindings.findChildViewById(rootView, id);
            if (optionThree == null) {
                break missingId;
            }

            id = R.id.optionFour;
            CheckedTextView optionFour = ViewBindings.findChildViewById(rootView, id);
            if (optionFour == null) {
                break missingId;
            }

            // Dividers and spacers are assigned to plain View, so any view type with that id
            // satisfies the lookup.
            id = R.id.dividerOne;
            View dividerOne = ViewBindings.findChildViewById(rootView, id);
            if (dividerOne == null) {
                break missingId;
            }

            id = R.id.dividerTwo;
            View dividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTwo == null) {
                break missingId;
            }

            id = R.id.dividerThree;
            View dividerThree = ViewBindings.findChildViewById(rootView, id);
            if (dividerThree == null) {
                break missingId;
            }

            // The edit fields are required like every other view; a layout without fieldFour, for
            // instance, cannot be bound at all.
            id = R.id.fieldOne;
            AppCompatEditText fieldOne = ViewBindings.findChildViewById(rootView, id);
            if (fieldOne == null) {
                break missingId;
            }

            id = R.id.fieldTwo;
            AppCompatEditText fieldTwo = ViewBindings.findChildViewById(rootView, id);
            if (fieldTwo == null) {
                break missingId;
            }

            id = R.id.fieldThree;
            AppCompatEditText fieldThree = ViewBindings.findChildViewById(rootView, id);
            if (fieldThree == null) {
                break missingId;
            }

            id = R.id.fieldFour;
            AppCompatEditText fieldFour = ViewBindings.findChildViewById(rootView, id);
            if (fieldFour == null) {
                break missingId;
            }

            id = R.id.rowOne;
            LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = R.id.rowTwo;
            LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = R.id.rowThree;
            LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            // Lookups do not depend on nesting: a view is found wherever it sits under rootView,
            // so the scroll container and its contents are resolved independently.
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.includedToolbar;
            // The include is found as a plain View and then handed to ToolbarBinding.bind; an
            // exception thrown inside that call propagates out of this method rather than through
            // the missingId exit.
            View includedToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includedToolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_includedToolbar = ToolbarBinding.bind(includedToolbar);

            // Lookups resume only after the toolbar binding is built, so a toolbar failure stops
            // the method before headerText is looked up.
            id = R.id.headerText;
            MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The nine labels are checked in numeric order, so when only labels are missing the
            // error names the first missing one in that order.
            id = R.id.labelOne;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.labelTwo;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.labelThree;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.labelFour;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.labelFive;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = R.id.labelSix;
            TextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = R.id.labelSeven;
            TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
            if (labelSeven == null) {
                break missingId;
            }

            id = R.id.labelEight;
            MaterialTextView labelEight = ViewBindings.findChildViewById(rootView, id);
            if (labelEight == null) {
                break missingId;
            }

            id = R.id.labelNine;
            TextView labelNine = ViewBindings.findChildViewById(rootView, id);
            if (labelNine == null) {
                break missingId;
            }

            id = R.id.spacerOne;
            View spacerOne = ViewBindings.findChildViewById(rootView, id);
            if (spacerOne == null) {
                break missingId;
            }

            id = R.id.spacerTwo;
            View spacerTwo = ViewBindings.findChildViewById(rootView, id);
            if (spacerTwo == null) {
                break missingId;
            }

            // spacerThree is the last lookup; getting past it means every required view exists.
            id = R.id.spacerThree;
            View spacerThree = ViewBindings.findChildViewById(rootView, id);
            if (spacerThree == null) {
                break missingId;
            }

            // The root cast to LinearLayout happens only after all lookups succeed, so a root of
            // another type throws ClassCastException even when every child was found.
            return new FormBinding((LinearLayout) rootView, saveButton, cancelButton, optionOne, optionTwo,
                    optionThree, optionFour, dividerOne, dividerTwo, dividerThree, fieldOne, fieldTwo,
                    fieldThree, fieldFour, rowOne, rowTwo, rowThree, scrollView, binding_includedToolbar,
                    headerText, subtitleText, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix,
                    labelSeven, labelEight, labelNine, spacerOne, spacerTwo, spacerThree);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException with the resource name appended, so callers see which
        // required view the layout lacked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
