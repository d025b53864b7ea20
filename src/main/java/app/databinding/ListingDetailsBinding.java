/*
 * Binds the listing_preview_details layout: bind looks up 42 required child views by id under the
 * given root and stores them in final fields, and inflate creates the view tree first and then
 * delegates to bind. The lookups run in a fixed order inside a labeled block, and the first id
 * that finds no view stops the chain and is reported by resource name in a NullPointerException.
 * Many fields have names unlike their ids, so the constructor is the only place that ties each id
 * to its field. The constructor's parameter order differs from the lookup order, and the final
 * call must follow the parameter order.
 */
package app.databinding;

import com.raldeto.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class ListingDetailsBinding {
  /**
   * The root handed to bind, cast to ConstraintLayout there, so a root of any other type fails
   * with ClassCastException before the binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view with id container_linear.
   */
  @NonNull
  public final LinearLayout llRangeLayout;

  /**
   * Holds the view with id section_one; sections one to five fill this field and the next four, in
   * that order.
   */
  @NonNull
  public final ConstraintLayout cardPriceDetails;

  /**
   * Holds the view with id section_two.
   */
  @NonNull
  public final ConstraintLayout consOvertime;

  /**
   * Holds the view with id section_three.
   */
  @NonNull
  public final ConstraintLayout consUsageBasedInsurance;

  /**
   * Holds the view with id section_four.
   */
  @NonNull
  public final ConstraintLayout consServiceFee;

  /**
   * Holds the view with id section_five.
   */
  @NonNull
  public final ConstraintLayout consPDiscount;

  /**
   * Holds the view with id addressText.
   */
  @NonNull
  public final LinearLayout llDropDownLayout;

  /**
   * Holds the view with id bio.
   */
  @NonNull
  public final LinearLayout llInsuranceDetails;

  /**
   * Holds the view with id container_common.
   */
  @NonNull
  public final LinearLayout llRangeTotal;

  @NonNull
  public final LinearLayout datesView;

  /**
   * Holds the view with id icon_one.
   */
  @NonNull
  public final AppCompatImageView ivArrow;

  /**
   * Holds the view with id icon_two.
   */
  @NonNull
  public final AppCompatImageView ivDownArrow;

  @NonNull
  public final LinearLayout openingDays;

  /**
   * Holds the RecyclerView with id serviceList.
   */
  @NonNull
  public final RecyclerView recyclerTwo;

  /**
   * Holds the RecyclerView with id specialist_chips.
   */
  @NonNull
  public final RecyclerView rvInsuranceProviders;

  /**
   * Holds the view with id text_label_1.
   */
  @NonNull
  public final MaterialTextView tvDateRangeStart;

  /**
   * Holds the view with id text_label_2.
   */
  @NonNull
  public final MaterialTextView tvDateRangeEnd;

  /**
   * Holds text_label_3; labels 3, 4, 7, 8 and 10 to 27 keep their id-based names, while labels 1,
   * 2, 5, 6 and 9 are stored under other names.
   */
  @NonNull
  public final MaterialTextView textLabel3;

  @NonNull
  public final MaterialTextView textLabel4;

  /**
   * Holds the view with id text_label_5.
   */
  @NonNull
  public final MaterialTextView tvRentalTimesTitle;

  /**
   * Holds the view with id text_label_6.
   */
  @NonNull
  public final MaterialTextView tvInsuranceDaysBottom;

  @NonNull
  public final MaterialTextView textLabel7;

  @NonNull
  public final MaterialTextView textLabel8;

  /**
   * Holds the view with id text_label_9.
   */
  @NonNull
  public final MaterialTextView tvViewInsuranceCertificate;

  @NonNull
  public final MaterialTextView textLabel10;

  @NonNull
  public final MaterialTextView textLabel11;

  @NonNull
  public final MaterialTextView textLabel12;

  @NonNull
  public final MaterialTextView textLabel13;

  @NonNull
  public final MaterialTextView textLabel14;

  @NonNull
  public final MaterialTextView textLabel15;

  @NonNull
  public final MaterialTextView textLabel16;

  @NonNull
  public final MaterialTextView textLabel17;

  @NonNull
  public final MaterialTextView textLabel18;

  @NonNull
  public final MaterialTextView textLabel19;

  @NonNull
  public final MaterialTextView textLabel20;

  @NonNull
  public final MaterialTextView textLabel21;

  @NonNull
  public final MaterialTextView textLabel22;

  @NonNull
  public final MaterialTextView textLabel23;

  @NonNull
  public final MaterialTextView textLabel24;

  @NonNull
  public final MaterialTextView textLabel25;

  @NonNull
  public final MaterialTextView textLabel26;

  @NonNull
  public final MaterialTextView textLabel27;

  /**
   * Private, so every instance comes from bind, which has already found each argument. Parameters
   * are named after layout ids and are copied onto the differently named public fields; for
   * example containerLinear becomes llRangeLayout and iconOne becomes ivArrow.
   */
  private ListingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerLinear, @NonNull ConstraintLayout sectionOne,
      @NonNull ConstraintLayout sectionTwo, @NonNull ConstraintLayout sectionThree,
      @NonNull ConstraintLayout sectionFour, @NonNull ConstraintLayout sectionFive,
      @NonNull LinearLayout addressText, @NonNull LinearLayout bio,
      @NonNull LinearLayout containerCommon, @NonNull LinearLayout datesView,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull LinearLayout openingDays,
      @NonNull RecyclerView serviceList, @NonNull RecyclerView specialistChips,
      @NonNull MaterialTextView textLabel1, @NonNull MaterialTextView textLabel2,
      @NonNull MaterialTextView textLabel3, @NonNull MaterialTextView textLabel4,
      @NonNull MaterialTextView textLabel5, @NonNull MaterialTextView textLabel6,
      @NonNull MaterialTextView textLabel7, @NonNull MaterialTextView textLabel8,
      @NonNull MaterialTextView textLabel9, @NonNull MaterialTextView textLabel10,
      @NonNull MaterialTextView textLabel11, @NonNull MaterialTextView textLabel12,
      @NonNull MaterialTextView textLabel13, @NonNull MaterialTextView textLabel14,
      @NonNull MaterialTextView textLabel15, @NonNull MaterialTextView textLabel16,
      @NonNull MaterialTextView textLabel17, @NonNull MaterialTextView textLabel18,
      @NonNull MaterialTextView textLabel19, @NonNull MaterialTextView textLabel20,
      @NonNull MaterialTextView textLabel21, @NonNull MaterialTextView textLabel22,
      @NonNull MaterialTextView textLabel23, @NonNull MaterialTextView textLabel24,
      @NonNull MaterialTextView textLabel25, @NonNull MaterialTextView textLabel26,
      @NonNull MaterialTextView textLabel27) {
    this.rootView = rootView;
    this.llRangeLayout = containerLinear;
    this.cardPriceDetails = sectionOne;
    this.consOvertime = sectionTwo;
    this.consUsageBasedInsurance = sectionThree;
    this.consServiceFee = sectionFour;
    this.consPDiscount = sectionFive;
    this.llDropDownLayout = addressText;
    this.llInsuranceDetails = bio;
    this.llRangeTotal = containerCommon;
    this.datesView = datesView;
    this.ivArrow = iconOne;
    this.ivDownArrow = iconTwo;
    this.openingDays = openingDays;
    this.recyclerTwo = serviceList;
    this.rvInsuranceProviders = specialistChips;
    this.tvDateRangeStart = textLabel1;
    this.tvDateRangeEnd = textLabel2;
    this.textLabel3 = textLabel3;
    this.textLabel4 = textLabel4;
    this.tvRentalTimesTitle = textLabel5;
    this.tvInsuranceDaysBottom = textLabel6;
    this.textLabel7 = textLabel7;
    this.textLabel8 = textLabel8;
    this.tvViewInsuranceCertificate = textLabel9;
    this.textLabel10 = textLabel10;
    this.textLabel11 = textLabel11;
    this.textLabel12 = textLabel12;
    this.textLabel13 = textLabel13;
    this.textLabel14 = textLabel14;
    this.textLabel15 = textLabel15;
    this.textLabel16 = textLabel16;
    this.textLabel17 = textLabel17;
    this.textLabel18 = textLabel18;
    this.textLabel19 = textLabel19;
    this.textLabel20 = textLabel20;
    this.textLabel21 = textLabel21;
    this.textLabel22 = textLabel22;
    this.textLabel23 = textLabel23;
    this.textLabel24 = textLabel24;
    this.textLabel25 = textLabel25;
    this.textLabel26 = textLabel26;
    this.textLabel27 = textLabel27;
  }

  /**
   * Returns the root given to bind; after inflate this is the newly inflated top-level view of
   * listing_preview_details.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent only supplies layout params during inflation, with attaching left off. The view is
   * then added by hand when attachToParent is true, which requires a non-null parent. Either way
   * the result comes from bind, so a layout lacking any required id throws.
   */
  @NonNull
  public static ListingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listing_preview_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingDetailsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that when a lookup breaks out of the block it
    // still names the view that was missing.
    int id;
    // The only successful path returns from inside this block; reaching the code after it means a
    // required view was not found.
    missingId: {
      id = R.id.container_linear;
      // findChildViewById searches below the root for the id, and the cast assumes the layout
      // declares this view type; a wrong type fails with ClassCastException rather than the
      // missing-view message.
      LinearLayout containerLinear = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (containerLinear == null) {
        break missingId;
      }

      // The five section lookups feed cardPriceDetails, consOvertime, consUsageBasedInsurance,
      // consServiceFee and consPDiscount, in that order.
      id = R.id.section_one;
      ConstraintLayout sectionOne = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.section_two;
      ConstraintLayout sectionTwo = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.section_three;
      ConstraintLayout sectionThree = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.section_four;
      ConstraintLayout sectionFour = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }

      id = R.id.section_five;
      ConstraintLayout sectionFive = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sectionFive == null) {
        break missingId;
      }

      // Icons are looked up before addressText and bio although the constructor takes them after.
      // So a layout missing both icon_one and addressText reports icon_one.
      id = R.id.icon_one;
      AppCompatImageView iconOne = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_two;
      AppCompatImageView iconTwo = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      // addressText, bio and container_common end up in llDropDownLayout, llInsuranceDetails and
      // llRangeTotal.
      id = R.id.addressText;
      LinearLayout addressText = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.bio;
      LinearLayout bio = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.container_common;
      LinearLayout containerCommon = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (containerCommon == null) {
        break missingId;
      }

      id = R.id.datesView;
      LinearLayout datesView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (datesView == null) {
        break missingId;
      }

      id = R.id.openingDays;
      LinearLayout openingDays = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (openingDays == null) {
        break missingId;
      }

      // serviceList is stored as recyclerTwo and specialist_chips as rvInsuranceProviders.
      id = R.id.serviceList;
      RecyclerView serviceList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (serviceList == null) {
        break missingId;
      }

      id = R.id.specialist_chips;
      RecyclerView specialistChips = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (specialistChips == null) {
        break missingId;
      }

      // Text labels are checked in order from 1 to 27; text_label_1 and text_label_2 become
      // tvDateRangeStart and tvDateRangeEnd.
      id = R.id.text_label_1;
      MaterialTextView textLabel1 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLabel1 == null) {
        break missingId;
      }

      id = R.id.text_label_2;
      MaterialTextView textLabel2 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLabel2 == null) {
        break missingId;
      }

      id = R.id.text_label_3;
      MaterialTextView textLabel3 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLabel3 == null) {
        break missingId;
      }

      id = R.id.text_label_4;
      MaterialTextView textLabel4 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLabel4 == null) {
        break missingId;
      }

      // text_label_5 and text_label_6 become tvRentalTimesTitle and tvInsuranceDaysBottom.
      id = R.id.text_label_5;
      MaterialTextView textLabel5 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLabel5 == null) {
        break missingId;
      }

      id = R.id.text_label_6;
      MaterialTextView textLabel6 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLabel6 == null) {
        break missingId;
      }

      id = R.id.text_label_7;
      MaterialTextView textLabel7 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLabel7 == null) {
        break missingId;
      }

      id = R.id.text_label_8;
      MaterialTextView textLabel8 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLabel8 == null) {
        break missingId;
      }

      // text_label_9 becomes tvViewInsuranceCertificate.
      id = R.id.text_label_9;
      MaterialTextView textLabel9 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLabel9 == null) {
        break missingId;
      }

      id = R.id.text_label_10;
      MaterialTextView textLabel10 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLabel10 == null) {
        break missingId;
      }

      id = R.id.text_label_11;
      MaterialTextView textLabel11 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLabel11 == null) {
        break missingId;
      }

      id = R.id.text_label_12;
      MaterialTextView textLabel12 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLabel12 == null) {
        break missingId;
      }

      id = R.id.text_label_13;
      MaterialTextView textLabel13 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLabel13 == null) {
        break missingId;
      }

      id = R.id.text_label_14;
      MaterialTextView textLabel14 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLabel14 == null) {
        break missingId;
      }

      id = R.id.text_label_15;
      MaterialTextView textLabel15 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLabel15 == null) {
        break missingId;
      }

      id = R.id.text_label_16;
      MaterialTextView textLabel16 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLabel16 == null) {
        break missingId;
      }

      id = R.id.text_label_17;
      MaterialTextView textLabel17 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLabel17 == null) {
        break missingId;
      }

      id = R.id.text_label_18;
      MaterialTextView textLabel18 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLabel18 == null) {
        break missingId;
      }

      id = R.id.text_label_19;
      MaterialTextView textLabel19 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLabel19 == null) {
        break missingId;
      }

      id = R.id.text_label_20;
      MaterialTextView textLabel20 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLabel20 == null) {
        break missingId;
      }

      id = R.id.text_label_21;
      MaterialTextView textLabel21 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLabel21 == null) {
        break missingId;
      }

      id = R.id.text_label_22;
      MaterialTextView textLabel22 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLabel22 == null) {
        break missingId;
      }

      id = R.id.text_label_23;
      MaterialTextView textLabel23 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLabel23 == null) {
        break missingId;
      }

      id = R.id.text_label_24;
      MaterialTextView textLabel24 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLabel24 == null) {
        break missingId;
      }

      id = R.id.text_label_25;
      MaterialTextView textLabel25 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLabel25 == null) {
        break missingId;
      }

      id = R.id.text_label_26;
      MaterialTextView textLabel26 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLabel26 == null) {
        break missingId;
      }

      // Last lookup; the binding is built only after it succeeds, so a partially filled binding is
      // never returned.
      id = R.id.text_label_27;
      MaterialTextView textLabel27 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLabel27 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order. Swapping two
      // arguments of the same type would still compile but would bind the wrong view to a field.
      return new ListingDetailsBinding((ConstraintLayout) rootView, containerLinear, sectionOne,
          sectionTwo, sectionThree, sectionFour, sectionFive, addressText, bio, containerCommon,
          datesView, iconOne, iconTwo, openingDays, serviceList, specialistChips,
          textLabel1, textLabel2, textLabel3, textLabel4, textLabel5, textLabel6, textLabel7,
          textLabel8, textLabel9, textLabel10, textLabel11, textLabel12, textLabel13, textLabel14,
          textLabel15, textLabel16, textLabel17, textLabel18, textLabel19, textLabel20, textLabel21,
          textLabel22, textLabel23, textLabel24, textLabel25, textLabel26, textLabel27);
    }
    // getResourceName turns the numeric id into its full resource name; for example a missing
    // text_label_12 yields a message ending in id/text_label_12.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
