/*
 * View binding for the card_item layout, whose root is a MaterialCardView. inflate builds the view
 * tree and passes it to bind. bind looks up each required child by id in a fixed order and builds
 * a holder of final references. The first id that is not found stops the lookups and raises a
 * NullPointerException naming that resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public final class CardItemBinding2 {
  private final MaterialCardView rootCard;

  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final MaterialCardView cardContainer;

  public final ShapeableImageView imageView;

  public final AppCompatImageView iconView;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final MaterialTextView detailText;

  private CardItemBinding2(MaterialCardView rootCard, MaterialButton firstButton,
      MaterialButton secondButton, MaterialCardView cardContainer, ShapeableImageView imageView,
      AppCompatImageView iconView, MaterialTextView titleText, MaterialTextView subtitleText,
      MaterialTextView detailText) {
    this.rootCard = rootCard;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.cardContainer = cardContainer;
    this.imageView = imageView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  public MaterialCardView getRoot() {
    return rootCard;
  }

  /**
   * Inflates without attaching, so parent only supplies layout params, then adds the view when
   * attachToParent is true. A null parent with attachToParent true fails in addView.
   */
  public static CardItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardItemBinding2 bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the missing view. For
    // example, a card that has cardFirstButton but lacks cardSecondButton reports
    // cardSecondButton, and the later lookups are never tried.
    missingId: {
      id = R.id.cardFirstButton;
      MaterialButton firstButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.cardSecondButton;
      MaterialButton secondButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The container is the root itself, cast without any lookup, so rootCard and cardContainer
      // end up as the same object. A root that is not a MaterialCardView fails here with
      // ClassCastException, not with the missing-id error.
      MaterialCardView cardContainer = (MaterialCardView) rootView;

      id = R.id.imageView;
      ShapeableImageView imageView = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iconView;
      AppCompatImageView iconView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.cardTitleText;
      MaterialTextView titleText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cardSubtitleText;
      MaterialTextView subtitleText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detailText;
      MaterialTextView detailText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      return new CardItemBinding2((MaterialCardView) rootView, firstButton, secondButton,
          cardContainer, imageView, iconView, titleText, subtitleText, detailText);
    }
    // Reached only through a break; getResourceName turns the integer id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
