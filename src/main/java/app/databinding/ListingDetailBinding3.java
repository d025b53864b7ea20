/*
 * Abstract data-binding base exposing seventeen views: three ShapeableImageViews, four
 * LinearLayout containers, a RatingBar, two RecyclerViews, a NestedScrollView, a MaterialToolbar
 * and five text views. It declares no bound variable and no inflate or bind helper. A concrete
 * subclass maps the inflated views and passes them to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ListingDetailBinding3 extends ViewDataBinding {
  public final ShapeableImageView avatarImage;

  public final ShapeableImageView photoImageOne;

  public final ShapeableImageView photoImageTwo;

  public final LinearLayout ratingsContainer;

  public final LinearLayout amenitiesContainer;

  public final LinearLayout reviewsContainer;

  public final LinearLayout hoursContainer;

  public final RatingBar ratingBar;

  public final RecyclerView photosRecycler;

  public final RecyclerView reviewsRecycler;

  public final NestedScrollView scrollView;

  public final MaterialToolbar toolbar;

  public final MaterialTextView nameText;

  public final MaterialTextView addressText;

  public final MaterialTextView phoneText;

  public final MaterialTextView websiteText;

  public final MaterialTextView descriptionText;

  /**
   * Arguments are positional and several share a type. A subclass could swap photoImageOne and
   * photoImageTwo, or any of the four containers or five text views, without a compile error. Keep
   * the order in step with every subclass call.
   */
  protected ListingDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatarImage, ShapeableImageView photoImageOne,
      ShapeableImageView photoImageTwo, LinearLayout ratingsContainer,
      LinearLayout amenitiesContainer, LinearLayout reviewsContainer,
      LinearLayout hoursContainer, RatingBar ratingBar, RecyclerView photosRecycler,
      RecyclerView reviewsRecycler, NestedScrollView scrollView, MaterialToolbar toolbar,
      MaterialTextView nameText, MaterialTextView addressText, MaterialTextView phoneText,
      MaterialTextView websiteText, MaterialTextView descriptionText) {
    // ViewDataBinding sizes its table of observed-field listeners from the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.photoImageOne = photoImageOne;
    this.photoImageTwo = photoImageTwo;
    this.ratingsContainer = ratingsContainer;
    this.amenitiesContainer = amenitiesContainer;
    this.reviewsContainer = reviewsContainer;
    this.hoursContainer = hoursContainer;
    this.ratingBar = ratingBar;
    this.photosRecycler = photosRecycler;
    this.reviewsRecycler = reviewsRecycler;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.nameText = nameText;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.websiteText = websiteText;
    this.descriptionText = descriptionText;
  }
}
