/*
 * Holds typed references to every view of a large detail screen: action buttons, image views, many
 * text views, a chip group, a gallery pager, a map, a rating bar, several lists with their
 * container layouts, a nested scroll view and a toolbar. The class declares no bound variables and
 * no binding logic. A concrete subclass pulls each view from the inflated layout and passes it to
 * the protected constructor. Callers then set text, images, adapters, listeners and visibility
 * through the public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ListingDetailBinding5 extends ViewDataBinding {

  /**
   * Every field is public final, set once in the constructor and marked non-null, so callers use
   * the views without null checks and cannot replace them.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final MaterialTextView bannerText;

  /**
   * These buttons are plain view references; no click handlers are attached in this class, so
   * callers must set any they need.
   */
  @NonNull
  public final MaterialButton callButton;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialButton dismissButton;

  @NonNull
  public final MaterialButton emailButton;

  @NonNull
  public final MaterialButton mapButton;

  @NonNull
  public final MaterialButton receiveButton;

  /**
   * ShapeableImageView takes its shape, such as rounded corners, from a shape appearance in its
   * style or code, unlike the plain image views further down.
   */
  @NonNull
  public final ShapeableImageView placeholderIcon;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final MaterialButton websiteButton;

  /**
   * Section, card and row layouts group related views; hiding one with setVisibility also hides
   * every child inside it.
   */
  @NonNull
  public final LinearLayout bookingSection;

  @NonNull
  public final MaterialCardView addressRow;

  @NonNull
  public final MaterialCardView amenitiesRow;

  @NonNull
  public final MaterialCardView detailsCard;

  @NonNull
  public final LinearLayout businessHoursRow;

  /**
   * A ChipGroup lays out its Chip children in rows; no chips are created here, so callers add
   * them.
   */
  @NonNull
  public final ChipGroup categoryGroup;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final LinearLayout contactDetailsRow;

  @NonNull
  public final MaterialCardView locationCard;

  @NonNull
  public final FrameLayout flightBookingContainer;

  @NonNull
  public final FrameLayout galleryContainer;

  /**
   * A ViewPager2 shows no pages until an adapter is assigned to it.
   */
  @NonNull
  public final ViewPager2 galleryPager;

  /**
   * Icon image views that carry no bound data; any image or tint change is made by callers.
   */
  @NonNull
  public final AppCompatImageView imageViewFeatures;

  @NonNull
  public final AppCompatImageView imageViewOpenHours;

  @NonNull
  public final AppCompatImageView imageViewSecondary;

  @NonNull
  public final AppCompatImageView imageViewService;

  @NonNull
  public final AppCompatImageView imageViewSocial;

  @NonNull
  public final AppCompatImageView imageViewLocation;

  @NonNull
  public final LinearLayout descriptionAndJobTypesRow;

  @NonNull
  public final LinearLayout infoGridSection;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final LinearLayout specialOffersSection;

  @NonNull
  public final LinearLayout statusAndTagsRow;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final LinearLayout amenitiesContainer;

  @NonNull
  public final LinearLayout contactContainer;

  @NonNull
  public final LinearLayout contactInfoContainer;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final LinearLayout reviewsContainer;

  @NonNull
  public final LinearLayout servicesContainer;

  @NonNull
  public final AppCompatImageView menuIcon;

  /**
   * A MapView needs its host to forward lifecycle calls such as onCreate, onResume, onPause and
   * onDestroy, or the map does not render and its resources are not released.
   */
  @NonNull
  public final MapView mapViewLocation;

  /**
   * A RatingBar holds its rating as a float; callers set it directly because nothing here binds
   * it.
   */
  @NonNull
  public final RatingBar ratingStars;

  /**
   * Each RecyclerView shows nothing until it has both a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView recyclerReviews;

  @NonNull
  public final RecyclerView recyclerServices;

  @NonNull
  public final RecyclerView recyclerAmenities;

  @NonNull
  public final RecyclerView recyclerSocial;

  /**
   * A NestedScrollView hosts a single direct child and coordinates scrolling with nested-scrolling
   * views and app bars.
   */
  @NonNull
  public final NestedScrollView scrollViewMain;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * None of these text views has bound text; every value they show is set by caller code through
   * these fields.
   */
  @NonNull
  public final MaterialTextView textViewAmenities;

  @NonNull
  public final MaterialTextView textViewAwards;

  @NonNull
  public final MaterialTextView textViewBookingStatus;

  @NonNull
  public final MaterialTextView textViewBusinessHoursToday;

  @NonNull
  public final MaterialTextView textViewCancellationPolicy;

  @NonNull
  public final MaterialTextView textViewCertifications;

  @NonNull
  public final MaterialTextView textViewContactType;

  @NonNull
  public final MaterialTextView textViewContactValue;

  @NonNull
  public final MaterialTextView textViewCreatedAt;

  @NonNull
  public final MaterialTextView textViewDescription;

  @NonNull
  public final MaterialTextView textViewFeatures;

  @NonNull
  public final MaterialTextView textViewGalleryCount;

  @NonNull
  public final MaterialTextView textViewHours;

  @NonNull
  public final MaterialTextView textViewJobBenefits;

  @NonNull
  public final MaterialTextView textViewJobRequirements;

  @NonNull
  public final MaterialTextView textViewLanguages;

  @NonNull
  public final MaterialTextView textViewLastModifiedAt;

  @NonNull
  public final MaterialTextView textViewLocation;

  @NonNull
  public final MaterialTextView textViewMenu;

  @NonNull
  public final MaterialTextView textViewOpenDays;

  @NonNull
  public final MaterialTextView textViewRatingAmount;

  @NonNull
  public final MaterialTextView textViewReviewsCount;

  @NonNull
  public final MaterialTextView textViewSecondaryInfo;

  @NonNull
  public final MaterialTextView textViewService;

  @NonNull
  public final MaterialTextView textViewSocialMedia;

  @NonNull
  public final MaterialTextView textViewSpecialOffers;

  @NonNull
  public final MaterialTextView textViewStatus;

  @NonNull
  public final MaterialTextView textViewStatusInfo;

  @NonNull
  public final MaterialTextView textViewTags;

  @NonNull
  public final MaterialTextView textViewTitle;

  @NonNull
  public final MaterialTextView textViewUpdatedAt;

  @NonNull
  public final MaterialTextView textViewWebsite;

  /**
   * Many arguments share a type, so the order here must match the caller's exactly: swapping two
   * MaterialTextView or MaterialButton arguments still compiles but wires each field to the wrong
   * view.
   */
  protected ListingDetailBinding5(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull MaterialButton actionButton,
      @NonNull ShapeableImageView avatarImage, @NonNull MaterialTextView bannerText,
      @NonNull MaterialButton callButton, @NonNull MaterialButton deleteButton,
      @NonNull MaterialButton dismissButton, @NonNull MaterialButton emailButton,
      @NonNull MaterialButton mapButton, @NonNull MaterialButton receiveButton,
      @NonNull ShapeableImageView placeholderIcon, @NonNull MaterialButton shareButton,
      @NonNull MaterialButton websiteButton, @NonNull LinearLayout bookingSection,
      @NonNull MaterialCardView addressRow, @NonNull MaterialCardView amenitiesRow,
      @NonNull MaterialCardView detailsCard, @NonNull LinearLayout businessHoursRow,
      @NonNull ChipGroup categoryGroup, @NonNull ConstraintLayout contentContainer,
      @NonNull LinearLayout contactDetailsRow, @NonNull MaterialCardView locationCard,
      @NonNull FrameLayout flightBookingContainer, @NonNull FrameLayout galleryContainer,
      @NonNull ViewPager2 galleryPager, @NonNull AppCompatImageView imageViewFeatures,
      @NonNull AppCompatImageView imageViewOpenHours,
      @NonNull AppCompatImageView imageViewSecondary, @NonNull AppCompatImageView imageViewService,
      @NonNull AppCompatImageView imageViewSocial, @NonNull AppCompatImageView imageViewLocation,
      @NonNull LinearLayout descriptionAndJobTypesRow, @NonNull LinearLayout infoGridSection,
      @NonNull LinearLayout scrollContent, @NonNull LinearLayout specialOffersSection,
      @NonNull LinearLayout statusAndTagsRow, @NonNull LinearLayout addressContainer,
      @NonNull LinearLayout amenitiesContainer, @NonNull LinearLayout contactContainer,
      @NonNull LinearLayout contactInfoContainer, @NonNull LinearLayout menuContainer,
      @NonNull LinearLayout reviewsContainer, @NonNull LinearLayout servicesContainer,
      @NonNull AppCompatImageView menuIcon, @NonNull MapView mapViewLocation,
      @NonNull RatingBar ratingStars, @NonNull RecyclerView recyclerReviews,
      @NonNull RecyclerView recyclerServices, @NonNull RecyclerView recyclerAmenities,
      @NonNull RecyclerView recyclerSocial, @NonNull NestedScrollView scrollViewMain,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView textViewAmenities,
      @NonNull MaterialTextView textViewAwards, @NonNull MaterialTextView textViewBookingStatus,
      @NonNull MaterialTextView textViewBusinessHoursToday,
      @NonNull MaterialTextView textViewCancellationPolicy,
      @NonNull MaterialTextView textViewCertifications,
      @NonNull MaterialTextView textViewContactType, @NonNull MaterialTextView textViewContactValue,
      @NonNull MaterialTextView textViewCreatedAt, @NonNull MaterialTextView textViewDescription,
      @NonNull MaterialTextView textViewFeatures, @NonNull MaterialTextView textViewGalleryCount,
      @NonNull MaterialTextView textViewHours, @NonNull MaterialTextView textViewJobBenefits,
      @NonNull MaterialTextView textViewJobRequirements, @NonNull MaterialTextView textViewLanguages,
      @NonNull MaterialTextView textViewLastModifiedAt, @NonNull MaterialTextView textViewLocation,
      @NonNull MaterialTextView textViewMenu, @NonNull MaterialTextView textViewOpenDays,
      @NonNull MaterialTextView textViewRatingAmount, @NonNull MaterialTextView textViewReviewsCount,
      @NonNull MaterialTextView textViewSecondaryInfo, @NonNull MaterialTextView textViewService,
      @NonNull MaterialTextView textViewSocialMedia,
      @NonNull MaterialTextView textViewSpecialOffers, @NonNull MaterialTextView textViewStatus,
      @NonNull MaterialTextView textViewStatusInfo, @NonNull MaterialTextView textViewTags,
      @NonNull MaterialTextView textViewTitle, @NonNull MaterialTextView textViewUpdatedAt,
      @NonNull MaterialTextView textViewWebsite) {
    // _localFieldCount tells the base class how many observable objects it may track; this class
    // registers none itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.avatarImage = avatarImage;
    this.bannerText = bannerText;
    this.callButton = callButton;
    this.deleteButton = deleteButton;
    this.dismissButton = dismissButton;
    this.emailButton = emailButton;
    this.mapButton = mapButton;
    this.receiveButton = receiveButton;
    this.placeholderIcon = placeholderIcon;
    this.shareButton = shareButton;
    this.websiteButton = websiteButton;
    this.bookingSection = bookingSection;
    this.addressRow = addressRow;
    this.amenitiesRow = amenitiesRow;
    this.detailsCard = detailsCard;
    this.businessHoursRow = businessHoursRow;
    this.categoryGroup = categoryGroup;
    this.contentContainer = contentContainer;
    this.contactDetailsRow = contactDetailsRow;
    this.locationCard = locationCard;
    this.flightBookingContainer = flightBookingContainer;
    this.galleryContainer = galleryContainer;
    this.galleryPager = galleryPager;
    this.imageViewFeatures = imageViewFeatures;
    this.imageViewOpenHours = imageViewOpenHours;
    this.imageViewSecondary = imageViewSecondary;
    this.imageViewService = imageViewService;
    this.imageViewSocial = imageViewSocial;
    this.imageViewLocation = imageViewLocation;
    this.descriptionAndJobTypesRow = descriptionAndJobTypesRow;
    this.infoGridSection = infoGridSection;
    this.scrollContent = scrollContent;
    this.specialOffersSection = specialOffersSection;
    this.statusAndTagsRow = statusAndTagsRow;
    this.addressContainer = addressContainer;
    this.amenitiesContainer = amenitiesContainer;
    this.contactContainer = contactContainer;
    this.contactInfoContainer = contactInfoContainer;
    this.menuContainer = menuContainer;
    this.reviewsContainer = reviewsContainer;
    this.servicesContainer = servicesContainer;
    this.menuIcon = menuIcon;
    this.mapViewLocation = mapViewLocation;
    this.ratingStars = ratingStars;
    this.recyclerReviews = recyclerReviews;
    this.recyclerServices = recyclerServices;
    this.recyclerAmenities = recyclerAmenities;
    this.recyclerSocial = recyclerSocial;
    this.scrollViewMain = scrollViewMain;
    this.toolbar = toolbar;
    this.textViewAmenities = textViewAmenities;
    this.textViewAwards = textViewAwards;
    this.textViewBookingStatus = textViewBookingStatus;
    this.textViewBusinessHoursToday = textViewBusinessHoursToday;
    this.textViewCancellationPolicy = textViewCancellationPolicy;
    this.textViewCertifications = textViewCertifications;
    this.textViewContactType = textViewContactType;
    this.textViewContactValue = textViewContactValue;
    this.textViewCreatedAt = textViewCreatedAt;
    this.textViewDescription = textViewDescription;
    this.textViewFeatures = textViewFeatures;
    this.textViewGalleryCount = textViewGalleryCount;
    this.textViewHours = textViewHours;
    this.textViewJobBenefits = textViewJobBenefits;
    this.textViewJobRequirements = textViewJobRequirements;
    this.textViewLanguages = textViewLanguages;
    this.textViewLastModifiedAt = textViewLastModifiedAt;
    this.textViewLocation = textViewLocation;
    this.textViewMenu = textViewMenu;
    this.textViewOpenDays = textViewOpenDays;
    this.textViewRatingAmount = textViewRatingAmount;
    this.textViewReviewsCount = textViewReviewsCount;
    this.textViewSecondaryInfo = textViewSecondaryInfo;
    this.textViewService = textViewService;
    this.textViewSocialMedia = textViewSocialMedia;
    this.textViewSpecialOffers = textViewSpecialOffers;
    this.textViewStatus = textViewStatus;
    this.textViewStatusInfo = textViewStatusInfo;
    this.textViewTags = textViewTags;
    this.textViewTitle = textViewTitle;
    this.textViewUpdatedAt = textViewUpdatedAt;
    this.textViewWebsite = textViewWebsite;
  }
}
