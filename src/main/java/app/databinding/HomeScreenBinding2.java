/*
 * Holds typed, final references to the views of the fragment_listing_overview layout so callers
 * can use fields instead of repeated id lookups. There are two ways in: inflate builds the view
 * tree from that layout and passes its root to bind, or a caller hands bind a tree it already has.
 * bind looks up each required child by id, turns the included panel into its own ToolbarBinding,
 * and passes everything to the private constructor. If any child is missing, bind stops and throws
 * a NullPointerException that names the missing id, so no partly filled binding is ever returned.
 * The tree's root must itself be a ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Each binding is tied to one view tree, and its fields never change after construction.
 */
public final class HomeScreenBinding2 {
  /**
   * Private and handed out only through getRoot. bind gets it by casting the view it was given, so
   * it is that same object, not a child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Seven buttons follow, each looked up under an id of the same name. bind fails if any one of
   * them is absent.
   */
  @NonNull
  public final MaterialButton buttonOne;

  @NonNull
  public final MaterialButton buttonTwo;

  @NonNull
  public final MaterialButton buttonThree;

  @NonNull
  public final MaterialButton buttonFour;

  @NonNull
  public final MaterialButton buttonFive;

  @NonNull
  public final MaterialButton buttonSix;

  @NonNull
  public final MaterialButton buttonSeven;

  /**
   * The six cards are also looked up under ids matching their field names.
   */
  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final MaterialCardView cardThree;

  /**
   * Nested ConstraintLayouts inside the tree, separate from rootView. getRoot never returns either
   * of them.
   */
  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final MaterialCardView cardFour;

  /**
   * Looked up under R.id.frameContainer2, not an id matching this field's name. Renaming the view
   * in the layout means changing that lookup in bind, not this field.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final MaterialCardView cardFive;

  /**
   * Only imageThree is a ShapeableImageView. bind assigns each looked-up view to a variable of the
   * declared type, so a view of any other class under that id throws ClassCastException. Some
   * image ids differ from the field names: imageTwo, imageFour and imageFive come from
   * imageViewFeatures, imageViewOpenHours and imageViewSecondary.
   */
  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final ShapeableImageView imageThree;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final AppCompatImageView imageFive;

  @NonNull
  public final AppCompatImageView imageSix;

  @NonNull
  public final AppCompatImageView imageSeven;

  @NonNull
  public final AppCompatImageView imageEight;

  /**
   * linearOne is looked up under descriptionAndJobTypesRow. The other five use ids matching their
   * names.
   */
  @NonNull
  public final LinearLayout linearOne;

  @NonNull
  public final LinearLayout linearTwo;

  @NonNull
  public final LinearLayout linearThree;

  @NonNull
  public final LinearLayout linearFour;

  @NonNull
  public final LinearLayout linearFive;

  @NonNull
  public final LinearLayout linearSix;

  @NonNull
  public final MaterialCardView cardSix;

  /**
   * Looked up under R.id.mapViewLocation. A MapView expects its host to forward lifecycle calls
   * such as onCreate and onResume to it. This binding stores the reference but makes none of those
   * calls.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Three RecyclerViews. The binding sets no adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView listOne;

  @NonNull
  public final RecyclerView listTwo;

  @NonNull
  public final RecyclerView listThree;

  /**
   * Looked up under R.id.refreshLayout2.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * This is not a view but a child binding, built by ToolbarBinding.bind from the view with id
   * panelBinding. Reach the included views through that binding's fields.
   */
  @NonNull
  public final ToolbarBinding panelBinding;

  /**
   * Thirty-three text views. Many are looked up under ids that do not match the field name. For
   * example, labelText1 comes from textViewBookingStatus, labelText2 from labelText22, and
   * labelText22 from labelText222. The numbers in field names and id names cannot be assumed to
   * line up.
   */
  @NonNull
  public final MaterialTextView labelText1;

  @NonNull
  public final MaterialTextView labelText2;

  @NonNull
  public final MaterialTextView labelText3;

  @NonNull
  public final MaterialTextView labelText4;

  @NonNull
  public final MaterialTextView labelText5;

  @NonNull
  public final MaterialTextView labelText6;

  @NonNull
  public final MaterialTextView labelText7;

  @NonNull
  public final MaterialTextView labelText8;

  @NonNull
  public final MaterialTextView labelText9;

  @NonNull
  public final MaterialTextView labelText10;

  @NonNull
  public final MaterialTextView labelText11;

  @NonNull
  public final MaterialTextView labelText12;

  @NonNull
  public final MaterialTextView labelText13;

  @NonNull
  public final MaterialTextView labelText14;

  @NonNull
  public final MaterialTextView labelText15;

  @NonNull
  public final MaterialTextView labelText16;

  @NonNull
  public final MaterialTextView labelText17;

  @NonNull
  public final MaterialTextView labelText18;

  @NonNull
  public final MaterialTextView labelText19;

  @NonNull
  public final MaterialTextView labelText20;

  @NonNull
  public final MaterialTextView labelText21;

  @NonNull
  public final MaterialTextView labelText22;

  @NonNull
  public final MaterialTextView labelText23;

  @NonNull
  public final MaterialTextView labelText24;

  @NonNull
  public final MaterialTextView labelText25;

  @NonNull
  public final MaterialTextView labelText26;

  @NonNull
  public final MaterialTextView labelText27;

  @NonNull
  public final MaterialTextView labelText28;

  @NonNull
  public final MaterialTextView labelText29;

  @NonNull
  public final MaterialTextView labelText30;

  @NonNull
  public final MaterialTextView labelText31;

  @NonNull
  public final MaterialTextView labelText32;

  @NonNull
  public final MaterialTextView labelText33;

  /**
   * Stores each reference as given and does no checks of its own. Its parameter order must match
   * the argument list in bind exactly. Many neighbouring parameters share a type, so a swap would
   * still compile but wire fields to the wrong views.
   */
  private HomeScreenBinding2(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonOne,
      @NonNull MaterialButton buttonTwo, @NonNull MaterialButton buttonThree,
      @NonNull MaterialButton buttonFour, @NonNull MaterialButton buttonFive,
      @NonNull MaterialButton buttonSix, @NonNull MaterialButton buttonSeven,
      @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardTwo,
      @NonNull MaterialCardView cardThree, @NonNull ConstraintLayout layoutOne,
      @NonNull ConstraintLayout layoutTwo, @NonNull MaterialCardView cardFour,
      @NonNull FrameLayout frameContainer, @NonNull MaterialCardView cardFive,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull ShapeableImageView imageThree, @NonNull AppCompatImageView imageFour,
      @NonNull AppCompatImageView imageFive, @NonNull AppCompatImageView imageSix,
      @NonNull AppCompatImageView imageSeven, @NonNull AppCompatImageView imageEight,
      @NonNull LinearLayout linearOne, @NonNull LinearLayout linearTwo,
      @NonNull LinearLayout linearThree, @NonNull LinearLayout linearFour,
      @NonNull LinearLayout linearFive, @NonNull LinearLayout linearSix,
      @NonNull MaterialCardView cardSix, @NonNull MapView mapView, @NonNull RecyclerView listOne,
      @NonNull RecyclerView listTwo, @NonNull RecyclerView listThree,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ToolbarBinding panelBinding,
      @NonNull MaterialTextView labelText1, @NonNull MaterialTextView labelText2,
      @NonNull MaterialTextView labelText3, @NonNull MaterialTextView labelText4,
      @NonNull MaterialTextView labelText5, @NonNull MaterialTextView labelText6,
      @NonNull MaterialTextView labelText7, @NonNull MaterialTextView labelText8,
      @NonNull MaterialTextView labelText9, @NonNull MaterialTextView labelText10,
      @NonNull MaterialTextView labelText11, @NonNull MaterialTextView labelText12,
      @NonNull MaterialTextView labelText13, @NonNull MaterialTextView labelText14,
      @NonNull MaterialTextView labelText15, @NonNull MaterialTextView labelText16,
      @NonNull MaterialTextView labelText17, @NonNull MaterialTextView labelText18,
      @NonNull MaterialTextView labelText19, @NonNull MaterialTextView labelText20,
      @NonNull MaterialTextView labelText21, @NonNull MaterialTextView labelText22,
      @NonNull MaterialTextView labelText23, @NonNull MaterialTextView labelText24,
      @NonNull MaterialTextView labelText25, @NonNull MaterialTextView labelText26,
      @NonNull MaterialTextView labelText27, @NonNull MaterialTextView labelText28,
      @NonNull MaterialTextView labelText29, @NonNull MaterialTextView labelText30,
      @NonNull MaterialTextView labelText31, @NonNull MaterialTextView labelText32,
      @NonNull MaterialTextView labelText33) {
    this.rootView = rootView;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.buttonFour = buttonFour;
    this.buttonFive = buttonFive;
    this.buttonSix = buttonSix;
    this.buttonSeven = buttonSeven;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.cardFour = cardFour;
    this.frameContainer = frameContainer;
    this.cardFive = cardFive;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.imageEight = imageEight;
    this.linearOne = linearOne;
    this.linearTwo = linearTwo;
    this.linearThree = linearThree;
    this.linearFour = linearFour;
    this.linearFive = linearFive;
    this.linearSix = linearSix;
    this.cardSix = cardSix;
    this.mapView = mapView;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.listThree = listThree;
    this.refreshLayout = refreshLayout;
    // Stores the nested binding object, not the raw included view found in bind.
    this.panelBinding = panelBinding;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
    this.labelText6 = labelText6;
    this.labelText7 = labelText7;
    this.labelText8 = labelText8;
    this.labelText9 = labelText9;
    this.labelText10 = labelText10;
    this.labelText11 = labelText11;
    this.labelText12 = labelText12;
    this.labelText13 = labelText13;
    this.labelText14 = labelText14;
    this.labelText15 = labelText15;
    this.labelText16 = labelText16;
    this.labelText17 = labelText17;
    this.labelText18 = labelText18;
    this.labelText19 = labelText19;
    this.labelText20 = labelText20;
    this.labelText21 = labelText21;
    this.labelText22 = labelText22;
    this.labelText23 = labelText23;
    this.labelText24 = labelText24;
    this.labelText25 = labelText25;
    this.labelText26 = labelText26;
    this.labelText27 = labelText27;
    this.labelText28 = labelText28;
    this.labelText29 = labelText29;
    this.labelText30 = labelText30;
    this.labelText31 = labelText31;
    this.labelText32 = labelText32;
    this.labelText33 = labelText33;
  }

  /**
   * Returns the exact ConstraintLayout that bind received. This is the view a host adds to its
   * hierarchy or uses as a fragment's view.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Looks up every child view; throws naming the first one that is missing.
  @NonNull
  public static HomeScreenBinding2 bind(@NonNull View view) {
    // id is assigned just before each lookup and nowhere else. When a lookup returns null and the
    // block is left, id still holds the resource id that failed, and the error path below reads it
    // from here.
    int id;
    // Every break in this labelled block jumps past the return to the error path, so the
    // constructor runs only when all lookups succeed. Lookups run in a fixed order, so if several
    // views are missing only the first is reported. For example, with both buttonThree and cardOne
    // absent, the message names buttonThree.
    missingId: {
      id = R.id.buttonOne;
      // findChildViewById searches the children of the given view, not the view itself, and
      // returns null when nothing matches. Its result is cast to the variable's type, so a view of
      // the wrong class under this id throws ClassCastException instead of taking the break.
      MaterialButton buttonOne = ViewBindings.findChildViewById(view, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.buttonTwo;
      MaterialButton buttonTwo = ViewBindings.findChildViewById(view, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.buttonThree;
      MaterialButton buttonThree = ViewBindings.findChildViewById(view, id);
      if (buttonThree == null) {
        break missingId;
      }

      id = R.id.buttonFour;
      MaterialButton buttonFour = ViewBindings.findChildViewById(view, id);
      if (buttonFour == null) {
        break missingId;
      }

      id = R.id.buttonFive;
      MaterialButton buttonFive = ViewBindings.findChildViewById(view, id);
      if (buttonFive == null) {
        break missingId;
      }

      id = R.id.buttonSix;
      MaterialButton buttonSix = ViewBindings.findChildViewById(view, id);
      if (buttonSix == null) {
        break missingId;
      }

      id = R.id.buttonSeven;
      MaterialButton buttonSeven = ViewBindings.findChildViewById(view, id);
      if (buttonSeven == null) {
        break missingId;
      }

      id = R.id.cardOne;
      MaterialCardView cardOne = ViewBindings.findChildViewById(view, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.cardTwo;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(view, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.cardThree;
      MaterialCardView cardThree = ViewBindings.findChildViewById(view, id);
      if (cardThree == null) {
        break missingId;
      }

      id = R.id.layoutOne;
      ConstraintLayout layoutOne = ViewBindings.findChildViewById(view, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layoutTwo;
      ConstraintLayout layoutTwo = ViewBindings.findChildViewById(view, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.cardFour;
      MaterialCardView cardFour = ViewBindings.findChildViewById(view, id);
      if (cardFour == null) {
        break missingId;
      }

      id = R.id.frameContainer2;
      FrameLayout frameContainer = ViewBindings.findChildViewById(view, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.cardFive;
      MaterialCardView cardFive = ViewBindings.findChildViewById(view, id);
      if (cardFive == null) {
        break missingId;
      }

      id = R.id.imageOne;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(view, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.imageViewFeatures;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(view, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.imageThree;
      ShapeableImageView imageThree = ViewBindings.findChildViewById(view, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.imageViewOpenHours;
      AppCompatImageView imageFour = ViewBindings.findChildViewById(view, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.imageViewSecondary;
      AppCompatImageView imageFive = ViewBindings.findChildViewById(view, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.imageSix;
      AppCompatImageView imageSix = ViewBindings.findChildViewById(view, id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.imageSeven;
      AppCompatImageView imageSeven = ViewBindings.findChildViewById(view, id);
      if (imageSeven == null) {
        break missingId;
      }

      id = R.id.imageEight;
      AppCompatImageView imageEight = ViewBindings.findChildViewById(view, id);
      if (imageEight == null) {
        break missingId;
      }

      id = R.id.descriptionAndJobTypesRow;
      LinearLayout linearOne = ViewBindings.findChildViewById(view, id);
      if (linearOne == null) {
        break missingId;
      }

      id = R.id.linearTwo;
      LinearLayout linearTwo = ViewBindings.findChildViewById(view, id);
      if (linearTwo == null) {
        break missingId;
      }

      id = R.id.linearThree;
      LinearLayout linearThree = ViewBindings.findChildViewById(view, id);
      if (linearThree == null) {
        break missingId;
      }

      id = R.id.linearFour;
      LinearLayout linearFour = ViewBindings.findChildViewById(view, id);
      if (linearFour == null) {
        break missingId;
      }

      id = R.id.linearFive;
      LinearLayout linearFive = ViewBindings.findChildViewById(view, id);
      if (linearFive == null) {
        break missingId;
      }

      id = R.id.linearSix;
      LinearLayout linearSix = ViewBindings.findChildViewById(view, id);
      if (linearSix == null) {
        break missingId;
      }

      id = R.id.cardSix;
      MaterialCardView cardSix = ViewBindings.findChildViewById(view, id);
      if (cardSix == null) {
        break missingId;
      }

      id = R.id.mapViewLocation;
      MapView mapView = ViewBindings.findChildViewById(view, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.listOne;
      RecyclerView listOne = ViewBindings.findChildViewById(view, id);
      if (listOne == null) {
        break missingId;
      }

      id = R.id.listTwo;
      RecyclerView listTwo = ViewBindings.findChildViewById(view, id);
      if (listTwo == null) {
        break missingId;
      }

      id = R.id.listThree;
      RecyclerView listThree = ViewBindings.findChildViewById(view, id);
      if (listThree == null) {
        break missingId;
      }

      id = R.id.refreshLayout2;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.panelBinding;
      // Kept as a plain View because it is only needed to build the nested binding on the next
      // step.
      View panelBinding = ViewBindings.findChildViewById(view, id);
      if (panelBinding == null) {
        break missingId;
      }
      // The nested binding does its own lookups inside this view. Any exception it throws passes
      // straight out of this method and bypasses the missingId path.
      ToolbarBinding binding_panelBinding = ToolbarBinding.bind(panelBinding);

      // From here on, check the id on the line above each lookup, not the field's number, when
      // matching a label to the layout. These ids often differ from the field names.
      id = R.id.textViewBookingStatus;
      MaterialTextView labelText1 = ViewBindings.findChildViewById(view, id);
      if (labelText1 == null) {
        break missingId;
      }

      id = R.id.labelText22;
      MaterialTextView labelText2 = ViewBindings.findChildViewById(view, id);
      if (labelText2 == null) {
        break missingId;
      }

      id = R.id.labelText32;
      MaterialTextView labelText3 = ViewBindings.findChildViewById(view, id);
      if (labelText3 == null) {
        break missingId;
      }

      id = R.id.labelText4;
      MaterialTextView labelText4 = ViewBindings.findChildViewById(view, id);
      if (labelText4 == null) {
        break missingId;
      }

      id = R.id.textViewCertifications;
      MaterialTextView labelText5 = ViewBindings.findChildViewById(view, id);
      if (labelText5 == null) {
        break missingId;
      }

      id = R.id.labelText6;
      MaterialTextView labelText6 = ViewBindings.findChildViewById(view, id);
      if (labelText6 == null) {
        break missingId;
      }

      id = R.id.textViewContactValue;
      MaterialTextView labelText7 = ViewBindings.findChildViewById(view, id);
      if (labelText7 == null) {
        break missingId;
      }

      id = R.id.textViewFeatures;
      MaterialTextView labelText8 = ViewBindings.findChildViewById(view, id);
      if (labelText8 == null) {
        break missingId;
      }

      id = R.id.labelText9;
      MaterialTextView labelText9 = ViewBindings.findChildViewById(view, id);
      if (labelText9 == null) {
        break missingId;
      }

      id = R.id.labelText10;
      MaterialTextView labelText10 = ViewBindings.findChildViewById(view, id);
      if (labelText10 == null) {
        break missingId;
      }

      id = R.id.labelText11;
      MaterialTextView labelText11 = ViewBindings.findChildViewById(view, id);
      if (labelText11 == null) {
        break missingId;
      }

      id = R.id.labelText12;
      MaterialTextView labelText12 = ViewBindings.findChildViewById(view, id);
      if (labelText12 == null) {
        break missingId;
      }

      id = R.id.labelText13;
      MaterialTextView labelText13 = ViewBindings.findChildViewById(view, id);
      if (labelText13 == null) {
        break missingId;
      }

      id = R.id.labelText14;
      MaterialTextView labelText14 = ViewBindings.findChildViewById(view, id);
      if (labelText14 == null) {
        break missingId;
      }

      id = R.id.labelText15;
      MaterialTextView labelText15 = ViewBindings.findChildViewById(view, id);
      if (labelText15 == null) {
        break missingId;
      }

      id = R.id.labelText16;
      MaterialTextView labelText16 = ViewBindings.findChildViewById(view, id);
      if (labelText16 == null) {
        break missingId;
      }

      id = R.id.labelText17;
      MaterialTextView labelText17 = ViewBindings.findChildViewById(view, id);
      if (labelText17 == null) {
        break missingId;
      }

      id = R.id.textViewOpenDays;
      MaterialTextView labelText18 = ViewBindings.findChildViewById(view, id);
      if (labelText18 == null) {
        break missingId;
      }

      id = R.id.labelText19;
      MaterialTextView labelText19 = ViewBindings.findChildViewById(view, id);
      if (labelText19 == null) {
        break missingId;
      }

      id = R.id.labelText20;
      MaterialTextView labelText20 = ViewBindings.findChildViewById(view, id);
      if (labelText20 == null) {
        break missingId;
      }

      id = R.id.labelText21;
      MaterialTextView labelText21 = ViewBindings.findChildViewById(view, id);
      if (labelText21 == null) {
        break missingId;
      }

      id = R.id.labelText222;
      MaterialTextView labelText22 = ViewBindings.findChildViewById(view, id);
      if (labelText22 == null) {
        break missingId;
      }

      id = R.id.textViewService;
      MaterialTextView labelText23 = ViewBindings.findChildViewById(view, id);
      if (labelText23 == null) {
        break missingId;
      }

      id = R.id.labelText24;
      MaterialTextView labelText24 = ViewBindings.findChildViewById(view, id);
      if (labelText24 == null) {
        break missingId;
      }

      id = R.id.textViewSocialMedia;
      MaterialTextView labelText25 = ViewBindings.findChildViewById(view, id);
      if (labelText25 == null) {
        break missingId;
      }

      id = R.id.labelText26;
      MaterialTextView labelText26 = ViewBindings.findChildViewById(view, id);
      if (labelText26 == null) {
        break missingId;
      }

      id = R.id.labelText27;
      MaterialTextView labelText27 = ViewBindings.findChildViewById(view, id);
      if (labelText27 == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      MaterialTextView labelText28 = ViewBindings.findChildViewById(view, id);
      if (labelText28 == null) {
        break missingId;
      }

      id = R.id.labelText29;
      MaterialTextView labelText29 = ViewBindings.findChildViewById(view, id);
      if (labelText29 == null) {
        break missingId;
      }

      id = R.id.labelText30;
      MaterialTextView labelText30 = ViewBindings.findChildViewById(view, id);
      if (labelText30 == null) {
        break missingId;
      }

      id = R.id.labelText31;
      MaterialTextView labelText31 = ViewBindings.findChildViewById(view, id);
      if (labelText31 == null) {
        break missingId;
      }

      id = R.id.labelText322;
      MaterialTextView labelText32 = ViewBindings.findChildViewById(view, id);
      if (labelText32 == null) {
        break missingId;
      }

      id = R.id.labelText33;
      MaterialTextView labelText33 = ViewBindings.findChildViewById(view, id);
      if (labelText33 == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is itself a ConstraintLayout. Any other root type
      // throws ClassCastException here, after all the child lookups have already succeeded.
      return new HomeScreenBinding2((ConstraintLayout) view, buttonOne, buttonTwo, buttonThree,
          buttonFour, buttonFive, buttonSix, buttonSeven, cardOne, cardTwo, cardThree, layoutOne,
          layoutTwo, cardFour, frameContainer, cardFive, imageOne, imageTwo, imageThree, imageFour,
          imageFive, imageSix, imageSeven, imageEight, linearOne, linearTwo, linearThree,
          linearFour, linearFive, linearSix, cardSix, mapView, listOne, listTwo, listThree,
          refreshLayout, binding_panelBinding, labelText1, labelText2, labelText3, labelText4,
          labelText5, labelText6, labelText7, labelText8, labelText9, labelText10, labelText11,
          labelText12, labelText13, labelText14, labelText15, labelText16, labelText17, labelText18,
          labelText19, labelText20, labelText21, labelText22, labelText23, labelText24, labelText25,
          labelText26, labelText27, labelText28, labelText29, labelText30, labelText31, labelText32,
          labelText33);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name in package:type/entry form, so the message points at the view in the layout.
    String missingId = view.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers of bind and inflate never receive a
    // binding with missing fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so LayoutInflater returns the layout's own root,
    // which bind needs, rather than the parent. The parent, when given, still supplies layout
    // parameters for that root.
    View root = inflater.inflate(R.layout.fragment_listing_overview, parent, false);
    // Attaching is done by hand instead. With attachToParent true, parent must not be null, since
    // addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A missing view still throws even though the root has already
    // been added to parent.
    return bind(root);
  }
}
