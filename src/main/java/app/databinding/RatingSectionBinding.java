/*
 * Holds typed references to the views of the fragment_rating_section layout. inflate creates the
 * layout and calls bind, which looks up each child by id inside a labeled block. The first missing
 * required view breaks out of the block, and the code after it turns the last id tried into a
 * NullPointerException message. When every lookup succeeds the block returns the new binding from
 * inside, so the throw runs only on failure. The action_layout lookup has no check, so that view's
 * absence does not stop binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;
import com.raldeto.android.utils.customviews.SlideSelectionView;

/**
 * All fields are final and filled only through bind, so a binding keeps the views it found when it
 * was created.
 */
public final class RatingSectionBinding {
  /**
   * The root LinearLayout, private and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the one lookup in bind that has no null check, so it holds whatever that lookup
   * returned.
   */
  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final MaterialTextView captionText;

  @NonNull
  public final MaterialCardView cardHeader;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MaterialTextView countText;

  @NonNull
  public final MaterialTextView dateText;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconFourth;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final AppCompatImageView iconThird;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RecyclerView listFifth;

  @NonNull
  public final RecyclerView listFirst;

  @NonNull
  public final RecyclerView listFourth;

  @NonNull
  public final RecyclerView listSecond;

  @NonNull
  public final RecyclerView listThird;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final LinearLayout secondaryLayout;

  @NonNull
  public final SlideSelectionView slideSelector;

  @NonNull
  public final MaterialCardView summaryCard;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final MaterialTextView ratingText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView valueText;

  /**
   * Arguments are positional and many share a type, such as the MaterialTextView and RecyclerView
   * groups, so their order must match the call in bind exactly.
   */
  private RatingSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionLayout,
      @NonNull MaterialTextView captionText, @NonNull MaterialCardView cardHeader,
      @NonNull LinearLayout contentLayout, @NonNull MaterialTextView countText,
      @NonNull MaterialTextView dateText, @NonNull ConstraintLayout footerContainer,
      @NonNull AppCompatImageView iconFirst, @NonNull AppCompatImageView iconFourth,
      @NonNull AppCompatImageView iconSecond, @NonNull AppCompatImageView iconThird,
      @NonNull LinearLayout infoLayout, @NonNull RecyclerView listFifth,
      @NonNull RecyclerView listFirst, @NonNull RecyclerView listFourth,
      @NonNull RecyclerView listSecond, @NonNull RecyclerView listThird,
      @NonNull MaterialTextView labelText, @NonNull ProgressBar loadingBar,
      @NonNull ConstraintLayout mainContainer, @NonNull NestedScrollView scrollContainer,
      @NonNull LinearLayout secondaryLayout, @NonNull SlideSelectionView slideSelector,
      @NonNull MaterialCardView summaryCard, @NonNull MaterialTextView priceText,
      @NonNull RatingBar ratingBar, @NonNull LinearLayout ratingLayout,
      @NonNull MaterialTextView ratingText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView valueText) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.captionText = captionText;
    this.cardHeader = cardHeader;
    this.contentLayout = contentLayout;
    this.countText = countText;
    this.dateText = dateText;
    this.footerContainer = footerContainer;
    this.iconFirst = iconFirst;
    this.iconFourth = iconFourth;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.infoLayout = infoLayout;
    this.listFifth = listFifth;
    this.listFirst = listFirst;
    this.listFourth = listFourth;
    this.listSecond = listSecond;
    this.listThird = listThird;
    this.labelText = labelText;
    this.loadingBar = loadingBar;
    this.mainContainer = mainContainer;
    this.scrollContainer = scrollContainer;
    this.secondaryLayout = secondaryLayout;
    this.slideSelector = slideSelector;
    this.summaryCard = summaryCard;
    this.priceText = priceText;
    this.ratingBar = ratingBar;
    this.ratingLayout = ratingLayout;
    this.ratingText = ratingText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new view, not the parent, and attaching,
    // if asked for, happens by hand below.
    View root = inflater.inflate(R.layout.fragment_rating_section, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingSectionBinding bind(@NonNull View rootView) {
    // id starts unassigned, and each break in the block comes after an assignment to id, which
    // lets the compiler accept its use after the block.
    int id;
    // Any break jumps straight out of this block to the single error path that follows it, so the
    // lookups need no separate throw each.
    missingId: {
      // the licences' section
      LinearLayout actionLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.action_layout);

      // No id is set for action_layout, so the error message can never name it, and a failure here
      // names card_header.
      id = R.id.card_header;
      MaterialCardView cardHeader = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        // Breaking skips all later lookups, so only the first missing view is reported.
        break missingId;
      }

      id = R.id.footer_container;
      ConstraintLayout footerContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.main_container;
      ConstraintLayout mainContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.slide_selector;
      SlideSelectionView slideSelector = (SlideSelectionView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (slideSelector == null) {
        break missingId;
      }

      // The four icons are checked in the order first, second, third, fourth, which fixes which
      // one is named if several are missing.
      id = R.id.iconFirst;
      AppCompatImageView iconFirst = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.iconSecond;
      AppCompatImageView iconSecond = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.iconThird;
      AppCompatImageView iconThird = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.iconFourth;
      AppCompatImageView iconFourth = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }

      id = R.id.secondary_layout;
      LinearLayout secondaryLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
        break missingId;
      }

      id = R.id.summary_card;
      MaterialCardView summaryCard = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      id = R.id.txtRating;
      LinearLayout ratingLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = (RatingBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // If listThird is missing, id holds R.id.listThird at the break, and the exception reads
      // "Missing required view with ID: " followed by that resource's full name.
      id = R.id.listFirst;
      RecyclerView listFirst = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listFirst == null) {
        break missingId;
      }

      id = R.id.listSecond;
      RecyclerView listSecond = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listSecond == null) {
        break missingId;
      }

      id = R.id.listThird;
      RecyclerView listThird = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listThird == null) {
        break missingId;
      }

      id = R.id.listFourth;
      RecyclerView listFourth = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listFourth == null) {
        break missingId;
      }

      id = R.id.listFifth;
      RecyclerView listFifth = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listFifth == null) {
        break missingId;
      }

      // The scroll view is found as a child, because the root here is cast to LinearLayout.
      id = R.id.scroll_container;
      NestedScrollView scrollContainer = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.captionText;
      MaterialTextView captionText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.countText;
      MaterialTextView countText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.dateText;
      MaterialTextView dateText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.labelText;
      MaterialTextView labelText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.textView3;
      MaterialTextView priceText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.txt_rating_value;
      MaterialTextView ratingText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.txt_submit_button;
      MaterialTextView subtitleText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.txtsafety;
      MaterialTextView titleText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // valueText is the last required lookup, so reaching the return means every checked view was
      // found.
      id = R.id.valueText;
      MaterialTextView valueText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Returning from inside the block bypasses the throw below, and the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new RatingSectionBinding((LinearLayout) rootView, actionLayout, captionText, cardHeader,
          contentLayout, countText, dateText, footerContainer, iconFirst, iconFourth, iconSecond,
          iconThird, infoLayout, listFifth, listFirst, listFourth, listSecond, listThird,
          labelText, loadingBar, mainContainer, scrollContainer, secondaryLayout, slideSelector,
          summaryCard, priceText, ratingBar, ratingLayout, ratingText, subtitleText, titleText,
          valueText);
    }
    // Reached only by a break, and getResourceName turns the saved id into a readable name of the
    // form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind and inflate declare nothing and callers are not forced
    // to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
