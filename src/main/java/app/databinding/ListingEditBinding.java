/*
 * View binding for the listing_edit layout, whose root is a ConstraintLayout. It holds two
 * buttons, three text inputs, a form container, five text views and a nested binding for the
 * included toolbar. inflate builds the tree and passes it to bind, which resolves each required
 * view by id in a fixed order. The first missing view ends the search with a NullPointerException
 * that carries its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public final class ListingEditBinding {
  private final ConstraintLayout rootLayout;

  public final MaterialButton firstButton;

  public final AppCompatEditText nameInput;

  public final MaterialButton secondButton;

  public final AppCompatEditText emailInput;

  public final AppCompatEditText phoneInput;

  public final LinearLayout formContainer;

  /**
   * This is a nested binding rather than a raw view, built by ToolbarBinding.bind from the
   * included toolbar's root.
   */
  public final ToolbarBinding toolbar;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final MaterialTextView labelOne;

  public final MaterialTextView labelTwo;

  public final MaterialTextView labelThree;

  /**
   * The parameters come in a different order than the fields are declared, but each is assigned by
   * name. Reordering is harmless as long as bind passes its arguments in this parameter order.
   */
  private ListingEditBinding(ConstraintLayout rootLayout, MaterialButton firstButton,
      MaterialButton secondButton, AppCompatEditText nameInput, AppCompatEditText emailInput,
      AppCompatEditText phoneInput, LinearLayout formContainer, ToolbarBinding toolbar,
      MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView labelOne,
      MaterialTextView labelTwo, MaterialTextView labelThree) {
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.formContainer = formContainer;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates unattached, so parent only supplies layout params, then adds the view when asked.
   * attachToParent true with a null parent fails in addView.
   */
  public static ListingEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listing_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListingEditBinding bind(View rootView) {
    int id;
    // id is updated before every lookup, so on a break it names the first view absent from the
    // tree, and the lookups after it are never attempted.
    missingId: {
      id = R.id.firstButton;
      MaterialButton firstButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      MaterialButton secondButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.nameInput;
      AppCompatEditText nameInput = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.emailInput;
      AppCompatEditText emailInput = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      AppCompatEditText phoneInput = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.formContainer;
      LinearLayout formContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View and handed to ToolbarBinding.bind, which wraps it in its own
      // binding. This happens before the title and label lookups, so anything bind throws surfaces
      // ahead of a later missing-id error.
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      id = R.id.titleText;
      MaterialTextView titleText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      MaterialTextView subtitleText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.labelOne;
      MaterialTextView labelOne = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      MaterialTextView labelTwo = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelThree;
      MaterialTextView labelThree = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after every lookup has succeeded.
      return new ListingEditBinding((ConstraintLayout) rootView, firstButton, secondButton,
          nameInput, emailInput, phoneInput, formContainer, toolbarBinding, titleText, subtitleText,
          labelOne, labelTwo, labelThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
