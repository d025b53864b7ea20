/*
 * Plain view binding for a scrolling form layout. inflate inflates the layout without attaching
 * it, adds it to the parent only when asked, and then calls bind. bind looks up each required
 * child by id and stores it in a final field. The lookups run in a fixed order inside a labelled
 * block. The first lookup that returns null breaks out while the id variable still holds that
 * view's id, and that id is turned into its resource name for the exception.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

/**
 * Holds no data or listeners. Every field is set once, in the private constructor, which only bind
 * calls.
 */
public final class ListingFormBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final AppCompatEditText etOtpFive;

  @NonNull
  public final AppCompatEditText etOtpFour;

  @NonNull
  public final AppCompatEditText etOtpOne;

  @NonNull
  public final AppCompatEditText etOtpSix;

  @NonNull
  public final AppCompatEditText etOtpThree;

  @NonNull
  public final AppCompatEditText etOtpTwo;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final AppCompatImageView leftIconView;

  @NonNull
  public final AppCompatImageView rightIconView;

  private ListingFormBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton submitButton, @NonNull AppCompatEditText nameInput,
      @NonNull AppCompatEditText emailInput, @NonNull AppCompatEditText etOtpFive,
      @NonNull AppCompatEditText etOtpFour, @NonNull AppCompatEditText etOtpOne,
      @NonNull AppCompatEditText etOtpSix, @NonNull AppCompatEditText etOtpThree,
      @NonNull AppCompatEditText etOtpTwo, @NonNull AppCompatImageView iconView,
      @NonNull LinearLayout contentLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextInputLayout inputLayout, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView footerText,
      @NonNull MaterialTextView statusText, @NonNull AppCompatImageView leftIconView,
      @NonNull AppCompatImageView rightIconView) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.etOtpFive = etOtpFive;
    this.etOtpFour = etOtpFour;
    this.etOtpOne = etOtpOne;
    this.etOtpSix = etOtpSix;
    this.etOtpThree = etOtpThree;
    this.etOtpTwo = etOtpTwo;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.statusText = statusText;
    this.leftIconView = leftIconView;
    this.rightIconView = rightIconView;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater take layout params from parent without attaching, so the
    // addView below is the only attach.
    View root = inflater.inflate(R.layout.fragment_verify_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a complete binding or throws; it never hands back a partial one.
    return bind(root);
  }

  @NonNull
  public static ListingFormBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress, so the code after the block knows which view was missing.
    int id;
    // break missingId jumps past the return to the throw. The block cannot end normally, because
    // its last statement returns.
    missingId: {
      id = R.id.submitButton2;
      // findChildViewById searches the root's descendants, so the root itself is never matched by
      // these lookups.
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.nameInput3;
      AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.emailInput2;
      AppCompatEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      // The six edit fields are checked in the order five, four, one, six, three, two. This order
      // only decides which missing id is reported first.
      id = R.id.etOtpFive;
      AppCompatEditText etOtpFive = ViewBindings.findChildViewById(rootView, id);
      if (etOtpFive == null) {
        break missingId;
      }

      id = R.id.etOtpFour;
      AppCompatEditText etOtpFour = ViewBindings.findChildViewById(rootView, id);
      if (etOtpFour == null) {
        break missingId;
      }

      id = R.id.etOtpOne;
      AppCompatEditText etOtpOne = ViewBindings.findChildViewById(rootView, id);
      if (etOtpOne == null) {
        break missingId;
      }

      id = R.id.etOtpSix;
      AppCompatEditText etOtpSix = ViewBindings.findChildViewById(rootView, id);
      if (etOtpSix == null) {
        break missingId;
      }

      id = R.id.etOtpThree;
      AppCompatEditText etOtpThree = ViewBindings.findChildViewById(rootView, id);
      if (etOtpThree == null) {
        break missingId;
      }

      id = R.id.etOtpTwo;
      AppCompatEditText etOtpTwo = ViewBindings.findChildViewById(rootView, id);
      if (etOtpTwo == null) {
        break missingId;
      }

      id = R.id.iconView3;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.contentLayout3;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this field cannot be null. A root of another
      // type throws ClassCastException here.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.inputLayout2;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.titleText12;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText4;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footerText5;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.statusText3;
      MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.leftIconView;
      AppCompatImageView leftIconView = ViewBindings.findChildViewById(rootView, id);
      if (leftIconView == null) {
        break missingId;
      }

      id = R.id.rightIconView;
      AppCompatImageView rightIconView = ViewBindings.findChildViewById(rootView, id);
      if (rightIconView == null) {
        break missingId;
      }

      // rootView and scrollView receive the same root object.
      return new ListingFormBinding((NestedScrollView) rootView, submitButton, nameInput,
          emailInput, etOtpFive, etOtpFour, etOtpOne, etOtpSix, etOtpThree, etOtpTwo,
          iconView, contentLayout, scrollView, inputLayout, titleText, subtitleText, footerText,
          statusText, leftIconView, rightIconView);
    }
    // Example: if the nameInput3 view is absent, id still equals R.id.nameInput3 after the break,
    // so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception signals a layout that lacks a required view, and it stops the caller from
    // getting a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
