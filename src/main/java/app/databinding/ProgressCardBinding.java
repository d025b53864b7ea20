/*
 * Gives typed access to the children of a ConstraintLayout-rooted card layout: a retry button, a
 * card view, three icons, a barrier, a linear progress indicator and ten text views. bind takes an
 * already inflated root and looks up seventeen child ids in a fixed order. It either builds the
 * holder or throws an exception naming the first id whose lookup returned null. The root is kept
 * in a private field, and every child in a public final one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public final class ProgressCardBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final MaterialTextView captionText;

  @NonNull
  public final MaterialTextView bodyText;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final MaterialTextView valueText;

  @NonNull
  public final MaterialTextView unitText;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final MaterialTextView errorText;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialTextView actionText;

  /**
   * Takes the views in the same order that bind finds them, and assigns each to the field of the
   * same name.
   */
  private ProgressCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton retryButton, @NonNull MaterialCardView cardView,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView iconThree, @NonNull Barrier barrier,
      @NonNull LinearProgressIndicator progressBar, @NonNull MaterialTextView headerText,
      @NonNull MaterialTextView captionText, @NonNull MaterialTextView bodyText,
      @NonNull MaterialTextView footerText, @NonNull MaterialTextView valueText,
      @NonNull MaterialTextView unitText, @NonNull MaterialTextView hintText,
      @NonNull MaterialTextView errorText, @NonNull MaterialTextView labelText,
      @NonNull MaterialTextView actionText) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.cardView = cardView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.barrier = barrier;
    this.progressBar = progressBar;
    this.headerText = headerText;
    this.captionText = captionText;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.labelText = labelText;
    this.actionText = actionText;
  }

  @NonNull
  public static ProgressCardBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first missing view.
    int id;
    missingId: {
      // The checks run strictly in this order, starting with the retry button, and stop at the
      // first id that cannot be found.
      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Unlike the item card holder, the card here is a child found by id. The root must therefore
      // be a ConstraintLayout that contains a card, not the card itself.
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iconOne;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.iconTwo;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.iconThree;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      // A Barrier is a ConstraintLayout helper with no visible content, but it is still required
      // under this id, or bind fails.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.headerText;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.captionText;
      MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.bodyText;
      MaterialTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // The footerText field is read from the id progressFooterText, so the layout must use that
      // id; renaming the field does not change the lookup.
      id = R.id.progressFooterText;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.valueText;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.unitText;
      MaterialTextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.hintText;
      MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.errorText;
      MaterialTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.labelText;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.actionText;
      MaterialTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups succeed. A root of the wrong type whose
      // children are all present therefore fails with ClassCastException rather than the
      // missing-view message.
      return new ProgressCardBinding((ConstraintLayout) rootView, retryButton, cardView, iconOne,
          iconTwo, iconThree, barrier, progressBar, headerText, captionText, bodyText, footerText,
          valueText, unitText, hintText, errorText, labelText, actionText);
    }
    // For example, if every view up to captionText is found but bodyText is not, id still holds
    // R.id.bodyText, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
