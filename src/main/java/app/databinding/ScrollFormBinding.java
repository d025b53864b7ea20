/*
 * View binding for a scrolling verification-style layout with a button, six single edit fields, an
 * icon and four text views. inflate inflates without attaching, attaches to the parent only on
 * request, and then passes the root to bind. bind resolves every child by id in a fixed order
 * inside a labelled block. Any null result leaves the block with id still naming the missing view,
 * and bind throws instead of returning.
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
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

/**
 * An immutable set of view references. Nothing here observes or updates the views.
 */
public final class ScrollFormBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton submitButton;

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
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final MaterialTextView statusText;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ScrollFormBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton submitButton,
      @NonNull AppCompatEditText etOtpFive, @NonNull AppCompatEditText etOtpFour,
      @NonNull AppCompatEditText etOtpOne, @NonNull AppCompatEditText etOtpSix,
      @NonNull AppCompatEditText etOtpThree, @NonNull AppCompatEditText etOtpTwo,
      @NonNull AppCompatImageView iconView, @NonNull LinearLayout contentLayout,
      @NonNull NestedScrollView scrollView, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView footerText,
      @NonNull MaterialTextView statusText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.etOtpFive = etOtpFive;
    this.etOtpFour = etOtpFour;
    this.etOtpOne = etOtpOne;
    this.etOtpSix = etOtpSix;
    this.etOtpThree = etOtpThree;
    this.etOtpTwo = etOtpTwo;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.statusText = statusText;
  }

  @NonNull
  public NestedScrollView getRoot() {
    // Same object as the scrollView field.
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params, so the view is attached by the
    // addView below or not at all.
    View root = inflater.inflate(R.layout.fragment_verify_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any required id.
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, for the error message.
    int id;
    // A null lookup breaks to the code after this block; success always ends in the return inside
    // it.
    missingId: {
      id = R.id.submitButton4;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Edit fields are resolved in the order five, four, one, six, three, two. The order only
      // affects which missing id is reported first.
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

      // Cast instead of looked up, since findChildViewById only searches descendants. A root that
      // is not a NestedScrollView throws ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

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

      id = R.id.footerText4;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.statusText3;
      MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as scrollView.
      return new ScrollFormBinding((NestedScrollView) rootView, submitButton, etOtpFive,
          etOtpFour, etOtpOne, etOtpSix, etOtpThree, etOtpTwo, iconView, contentLayout,
          scrollView, titleText, subtitleText, footerText, statusText);
    }
    // Example: if footerText4 is missing, id still holds R.id.footerText4, and getResourceName
    // turns it into the readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing required view as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
