/*
 * Gives typed access to the views of the rating_form layout. inflate creates the layout and calls
 * bind. bind checks twelve required views by id in order, wraps the included toolbar with
 * ToolbarBinding.bind, and hands all of them to the private constructor. The first absent view
 * stops the lookup with a NullPointerException that names it.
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
import androidx.appcompat.widget.AppCompatRatingBar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public final class RatingFormBinding {
  /**
   * Not public: callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Each public field is final and non-null once bind returns.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  /**
   * A child binding for the included toolbar rather than a view.
   */
  @NonNull
  public final ToolbarBinding includedBinding;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private RatingFormBinding(@NonNull LinearLayout rootLayout, @NonNull MaterialButton actionButton,
      @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard,
      @NonNull ChipGroup chipGroup, @NonNull AppCompatEditText inputField,
      @NonNull AppCompatImageView imageView, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout, @NonNull AppCompatRatingBar ratingBar,
      @NonNull ToolbarBinding includedBinding, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.chipGroup = chipGroup;
    this.inputField = inputField;
    this.imageView = imageView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.ratingBar = ratingBar;
    this.includedBinding = includedBinding;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RatingFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent supplies only layout params, then attached
    // manually; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rating_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides the NullPointerException for missing ids, a found view of the wrong class throws
   * ClassCastException at its cast.
   */
  @NonNull
  public static RatingFormBinding bind(@NonNull View rootView) {
    // Tracks the id being checked so the error below can name it.
    int id;
    // Breaking out of this block means a view was missing. Control never falls off its end,
    // because its last step returns.
    missingId: {
      id = R.id.action_button;
      MaterialButton actionButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.first_card;
      MaterialCardView firstCard = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.second_card;
      MaterialCardView secondCard = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      // The layout id rating_chip_group fills the chipGroup field; the two text fields below
      // likewise come from rating_-prefixed ids.
      id = R.id.rating_chip_group;
      ChipGroup chipGroup = (ChipGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.input_field;
      AppCompatEditText inputField = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      AppCompatRatingBar ratingBar = (AppCompatRatingBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.included_binding;
      // Only presence is checked here; the view is then converted by ToolbarBinding.bind. id moves
      // on before the next check, so a failure inside that call does not produce this block's
      // message.
      View includedBinding = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      ToolbarBinding binding_includedBinding = ToolbarBinding.bind(includedBinding);

      id = R.id.rating_title_text;
      MaterialTextView titleText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.rating_subtitle_text;
      MaterialTextView subtitleText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type throws ClassCastException.
      return new RatingFormBinding((LinearLayout) rootView, actionButton, firstCard, secondCard,
          chipGroup, inputField, imageView, leftLayout, rightLayout, ratingBar,
          binding_includedBinding, titleText, subtitleText);
    }
    // Converts the failing numeric id to its resource name, which ends in action_button, for
    // example, if that was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
