/*
 * View binding for a pager screen with a ConstraintLayout root. inflate builds the view tree from
 * the listing_pager layout and hands it to bind. bind looks up each required child by id in a
 * fixed order, wraps the included section in its own ListingActionsBinding, and returns an object
 * that keeps final references to all of them. If any lookup comes back null, bind stops at once
 * and throws with the resource name of the view it was looking for.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public final class ListingPagerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final ListingActionsBinding sectionBinding;

  @NonNull
  public final MaterialTextView titleText;

  private ListingPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull MaterialButton actionButton,
      @NonNull AppCompatImageView menuIcon, @NonNull FrameLayout overlayFrame,
      @NonNull ViewPager2 pager, @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
      @NonNull ListingActionsBinding sectionBinding, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.actionButton = actionButton;
    this.menuIcon = menuIcon;
    this.overlayFrame = overlayFrame;
    this.pager = pager;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.sectionBinding = sectionBinding;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent is used only for layout params, and adds
    // the root by hand only when asked; either way the tree is then bound.
    View root = inflater.inflate(R.layout.listing_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingPagerBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // searched for, and the code after the block turns that id into the error message.
    missingId: {
      id = R.id.closeIcon;
      // A view found under this id but of another class fails the cast with ClassCastException
      // rather than reaching the missing-view error.
      AppCompatImageView closeIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.menuIcon;
      AppCompatImageView menuIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.overlayFrame;
      FrameLayout overlayFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.leftPanel;
      LinearLayout leftPanel = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      LinearLayout rightPanel = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.section;
      // The section is an included layout, so only its root view is found here; its own binding
      // class binds it below.
      View sectionView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sectionView == null) {
        break missingId;
      }
      // The section is bound before titleText is looked up, so this nested binding is built even
      // if the title then turns out to be missing.
      ListingActionsBinding sectionBinding = ListingActionsBinding.bind(sectionView);

      id = R.id.titleText;
      MaterialTextView titleText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new ListingPagerBinding((ConstraintLayout) rootView, closeIcon, actionButton,
          menuIcon, overlayFrame, pager, leftPanel, rightPanel, sectionBinding, titleText);
    }
    // Example: if pager is absent, id still holds R.id.pager, and getResourceName turns it into
    // the full package, type and entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
