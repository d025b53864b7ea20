/*
 * Wraps an inflated options_sheet layout so callers reach its buttons, checked text rows, edit
 * field, image, scroll container and text views through final fields instead of id lookups.
 * inflate always inflates without attaching, adds the result to parent if asked, and hands the
 * root to bind. bind casts the root to LinearLayout and looks up each required child by id in a
 * fixed order. The first child that is absent stops construction with a NullPointerException
 * naming its resource. Unlike the content form wrapper, the action row here is a ConstraintLayout,
 * and there is no primary action and no list.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public final class OptionsSheetBinding {
    /**
     * Same view as rootLayout; this is the one returned by getRoot.
     */
    private final LinearLayout rootView;

    public final LinearLayout rootLayout;

    public final MaterialButton actionButton;

    public final MaterialButton actionNeutral;

    public final ConstraintLayout actionsLayout;

    /**
     * One of four AppCompatCheckedTextView rows, a title and three body rows, each of which bind
     * requires to be present.
     */
    public final AppCompatCheckedTextView checkedTextBodyOne;

    public final AppCompatCheckedTextView checkedTextBodyThree;

    public final AppCompatCheckedTextView checkedTextBodyTwo;

    public final AppCompatCheckedTextView checkedTextTitle;

    public final AppCompatEditText contentField;

    public final AppCompatImageView imageView;

    public final NestedScrollView scrollView;

    public final MaterialTextView textBody;

    public final MaterialTextView textFooter;

    public final MaterialTextView textTitle;

    private OptionsSheetBinding(LinearLayout rootView, LinearLayout rootLayout,
            MaterialButton actionButton, MaterialButton actionNeutral,
            ConstraintLayout actionsLayout,
            AppCompatCheckedTextView checkedTextBodyOne,
            AppCompatCheckedTextView checkedTextBodyThree,
            AppCompatCheckedTextView checkedTextBodyTwo,
            AppCompatCheckedTextView checkedTextTitle, AppCompatEditText contentField,
            AppCompatImageView imageView, NestedScrollView scrollView,
            MaterialTextView textBody, MaterialTextView textFooter,
            MaterialTextView textTitle) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.actionNeutral = actionNeutral;
        this.actionsLayout = actionsLayout;
        this.checkedTextBodyOne = checkedTextBodyOne;
        this.checkedTextBodyThree = checkedTextBodyThree;
        this.checkedTextBodyTwo = checkedTextBodyTwo;
        this.checkedTextTitle = checkedTextTitle;
        this.contentField = contentField;
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.textBody = textBody;
        this.textFooter = textFooter;
        this.textTitle = textTitle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OptionsSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching. When attachToParent is true the view is
        // added below, so parent must then be non-null because addView is called on it directly.
        View root = inflater.inflate(R.layout.options_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OptionsSheetBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a lookup breaks out it still holds the id
        // that failed.
        int id;
        missingId: {
            // A root that is not a LinearLayout throws ClassCastException here, before any child
            // is checked.
            LinearLayout rootLayout = (LinearLayout) rootView;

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

            id = R.id.actionsLayout;
            // The declared type is ConstraintLayout, so a view of another type with this id fails
            // with ClassCastException rather than with the missing-view error.
            ConstraintLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }

            // The checked rows are looked up in the order One, Three, Two, Title. If both Two and
            // Title were absent, the error would name checkedTextBodyTwo, since it is tried first.
            id = R.id.checkedTextBodyOne;
            AppCompatCheckedTextView checkedTextBodyOne = ViewBindings.findChildViewById(rootView,
                    id);
            if (checkedTextBodyOne == null) {
                break missingId;
            }

            id = R.id.checkedTextBodyThree;
            AppCompatCheckedTextView checkedTextBodyThree = ViewBindings.findChildViewById(
                    rootView, id);
            if (checkedTextBodyThree == null) {
                break missingId;
            }

            id = R.id.checkedTextBodyTwo;
            AppCompatCheckedTextView checkedTextBodyTwo = ViewBindings.findChildViewById(rootView,
                    id);
            if (checkedTextBodyTwo == null) {
                break missingId;
            }

            id = R.id.checkedTextTitle;
            AppCompatCheckedTextView checkedTextTitle = ViewBindings.findChildViewById(rootView,
                    id);
            if (checkedTextTitle == null) {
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

            // Reached only when every lookup succeeds. The same root object fills both rootView
            // and rootLayout.
            return new OptionsSheetBinding((LinearLayout) rootView, rootLayout, actionButton,
                    actionNeutral, actionsLayout, checkedTextBodyOne, checkedTextBodyThree,
                    checkedTextBodyTwo, checkedTextTitle, contentField, imageView, scrollView,
                    textBody, textFooter, textTitle);
        }
        // Resolves the failing int id to its package:type/name form for the message. For example,
        // the message names <package>:id/scrollView when the scroll container is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
