/*
 * Holds fixed references to every view of a business-information form, plus one included
 * ToolbarBinding. All of them are assigned once by the protected constructor and exposed as public
 * final fields. Callers get an instance through bind, which resolves the concrete subclass from
 * the layout id, and then pass a model through setViewModel. The viewModel field is the only state
 * that can change after construction, and nothing in this abstract class reads it.
 */
package app.databinding;

import com.raldeto.android.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.component.CreateBusinessListingViewModel;

/**
 * Abstract binding for fragment_add_business_information. It holds references to the layout's buttons, cards, inputs,
 * labels and containers, and a CreateBusinessListingViewModel variable. A subclass supplies
 * setViewModel and the binding pass.
 */
public abstract class ListingDetailBinding extends androidx.databinding.ViewDataBinding{

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton saveButton;
  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputEditText areaInput;
  /**
   * menuButton and backButton share the type AppCompatImageButton; backButton is declared through
   * the imported short name.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageButton menuButton;
  @androidx.annotation.NonNull
  public final com.google.android.material.card.MaterialCardView contactCard;
  /**
   * galleryLayout, amenitiesLayout, footerLayout and rootLayout are typed as plain LinearLayout,
   * so only the LinearLayout API is available on them without a cast.
   */
  @androidx.annotation.NonNull
  public final LinearLayout galleryLayout;
  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView statusLabel;
  /**
   * No adapter or layout manager is set on this list anywhere in this class, so items appear only
   * after a caller sets them.
   */
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView photoList;
  @androidx.annotation.NonNull
  public final com.google.android.material.imageview.ShapeableImageView coverImage;
  /**
   * Typed as a bare View, so only the generic View API is available on it without a cast.
   */
  @androidx.annotation.NonNull
  public final View dividerView;
  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton mapButton;
  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputEditText phoneInput;
  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView descriptionLabel;
  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputEditText priceInput;
  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView tagLabel;
  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView dateLabel;
  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView ownerLabel;
  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView typeLabel;
  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton cancelButton;
  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView ratingLabel;
  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputEditText descriptionInput;
  @androidx.annotation.NonNull
  public final AppCompatImageButton backButton;
  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView noteLabel;
  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView sizeLabel;
  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputEditText addressInput;
  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputEditText emailInput;
  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton shareButton;
  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton bookButton;
  @androidx.annotation.NonNull
  public final com.google.android.material.card.MaterialCardView photoCard;
  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton callButton;
  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView emailLabel;
  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView areaLabel;
  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView addressLabel;
  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView phoneLabel;
  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputEditText titleInput;
  @androidx.annotation.NonNull
  public final com.google.android.material.card.MaterialCardView infoCard;
  @androidx.annotation.NonNull
  public final LinearLayout footerLayout;
  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView nameLabel;
  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView countLabel;
  /**
   * Typed as NestedScrollView, while rootLayout is a LinearLayout. The two are separate fields
   * passed as separate constructor arguments.
   */
  @androidx.annotation.NonNull
  public final NestedScrollView scrollContainer;
  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputEditText nameInput;
  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView locationLabel;
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconImage;
  @androidx.annotation.NonNull
  public final LinearLayout rootLayout;
  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView timeLabel;
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView logoImage;
  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputEditText noteInput;
  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView titleLabel;
  /**
   * The only input typed MaterialAutoCompleteTextView; every other input field is a
   * TextInputEditText. Methods specific to auto-complete, such as setAdapter, are therefore
   * available only on this field.
   */
  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.MaterialAutoCompleteTextView categoryInput;
  @androidx.annotation.NonNull
  public final LinearLayout amenitiesLayout;
  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView priceLabel;
  /**
   * A nested binding object rather than a view, so the views of the included layout are reached
   * through its own fields.
   */
  @androidx.annotation.NonNull
  public final ToolbarBinding includedRules;

      /**
       * Unlike the view fields, this field is protected and mutable. The constructor never sets
       * it, so it stays null until subclass code assigns it.
       */
      protected CreateBusinessListingViewModel viewModel;

    /** Constructor */
     protected ListingDetailBinding(Object bindingComponent, View root, int localFieldCount,
         LinearLayout rootLayout,
        com.google.android.material.button.MaterialButton saveButton, 
        com.google.android.material.button.MaterialButton cancelButton, 
        com.google.android.material.button.MaterialButton shareButton, 
        com.google.android.material.button.MaterialButton callButton, 
        com.google.android.material.button.MaterialButton mapButton, 
        com.google.android.material.button.MaterialButton bookButton, 
        com.google.android.material.card.MaterialCardView photoCard, 
        com.google.android.material.card.MaterialCardView infoCard, 
        com.google.android.material.card.MaterialCardView contactCard, 
        View dividerView,
        com.google.android.material.textfield.TextInputEditText nameInput, 
        com.google.android.material.textfield.MaterialAutoCompleteTextView categoryInput, 
        com.google.android.material.textfield.TextInputEditText priceInput,
        com.google.android.material.textfield.TextInputEditText areaInput, 
        com.google.android.material.textfield.TextInputEditText addressInput, 
        com.google.android.material.textfield.TextInputEditText phoneInput, 
        com.google.android.material.textfield.TextInputEditText emailInput, 
        com.google.android.material.textfield.TextInputEditText noteInput, 
        com.google.android.material.textfield.TextInputEditText titleInput, 
        com.google.android.material.textfield.TextInputEditText descriptionInput,
        AppCompatImageButton backButton,
        androidx.appcompat.widget.AppCompatImageButton menuButton,
        com.google.android.material.imageview.ShapeableImageView coverImage,
        androidx.appcompat.widget.AppCompatImageView logoImage, 
        androidx.appcompat.widget.AppCompatImageView iconImage, 
        LinearLayout galleryLayout, 
        LinearLayout amenitiesLayout,
        LinearLayout footerLayout,
        NestedScrollView scrollContainer,
        androidx.recyclerview.widget.RecyclerView photoList,
        ToolbarBinding includedRules,
        com.google.android.material.textview.MaterialTextView nameLabel,
        com.google.android.material.textview.MaterialTextView priceLabel, 
        com.google.android.material.textview.MaterialTextView areaLabel, 
        com.google.android.material.textview.MaterialTextView addressLabel, 
        com.google.android.material.textview.MaterialTextView phoneLabel, 
        com.google.android.material.textview.MaterialTextView emailLabel, 
        com.google.android.material.textview.MaterialTextView noteLabel, 
        com.google.android.material.textview.MaterialTextView titleLabel, 
        com.google.android.material.textview.MaterialTextView descriptionLabel,
        com.google.android.material.textview.MaterialTextView statusLabel,
        com.google.android.material.textview.MaterialTextView ratingLabel, 
        com.google.android.material.textview.MaterialTextView countLabel, 
        com.google.android.material.textview.MaterialTextView dateLabel, 
        com.google.android.material.textview.MaterialTextView typeLabel, 
        com.google.android.material.textview.MaterialTextView sizeLabel, 
        com.google.android.material.textview.MaterialTextView ownerLabel, 
        com.google.android.material.textview.MaterialTextView locationLabel, 
        com.google.android.material.textview.MaterialTextView timeLabel, 
        com.google.android.material.textview.MaterialTextView tagLabel
        ) {
      // The fields are assigned only after super returns, so any code the base constructor runs
      // sees them as null. Arguments are matched by position, in the parameter order rather than
      // the field declaration order.
      super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
      this.saveButton = saveButton;
      this.cancelButton = cancelButton;
      this.shareButton = shareButton;
      this.callButton = callButton;
      this.mapButton = mapButton;
      this.bookButton = bookButton;
      this.photoCard = photoCard;
      this.infoCard = infoCard;
      this.contactCard = contactCard;
      this.dividerView = dividerView;
      this.nameInput = nameInput;
      this.categoryInput = categoryInput;
      this.priceInput = priceInput;
      this.areaInput = areaInput;
      this.addressInput = addressInput;
      this.phoneInput = phoneInput;
      this.emailInput = emailInput;
      this.noteInput = noteInput;
      this.titleInput = titleInput;
      this.descriptionInput = descriptionInput;
      this.backButton = backButton;
      this.menuButton = menuButton;
        this.coverImage = coverImage;
        this.logoImage = logoImage;
      this.iconImage = iconImage;
      this.galleryLayout = galleryLayout;
      this.amenitiesLayout = amenitiesLayout;
      this.footerLayout = footerLayout;
      this.scrollContainer = scrollContainer;
      this.photoList = photoList;
      this.includedRules = includedRules;
      this.nameLabel = nameLabel;
      this.priceLabel = priceLabel;
      this.areaLabel = areaLabel;
      this.addressLabel = addressLabel;
      this.phoneLabel = phoneLabel;
      this.emailLabel = emailLabel;
      this.noteLabel = noteLabel;
      this.titleLabel = titleLabel;
      this.descriptionLabel = descriptionLabel;
      this.statusLabel = statusLabel;
      this.ratingLabel = ratingLabel;
      this.countLabel = countLabel;
      this.dateLabel = dateLabel;
      this.typeLabel = typeLabel;
      this.sizeLabel = sizeLabel;
      this.ownerLabel = ownerLabel;
      this.locationLabel = locationLabel;
      this.timeLabel = timeLabel;
      this.tagLabel = tagLabel;
    }

      /**
       * Abstract, and this class never assigns viewModel itself, so the field changes only through
       * a subclass implementation. A null argument is allowed.
       */
      public abstract void setViewModel(@Nullable CreateBusinessListingViewModel ViewModel);

       /**
        * Binds the given {@code view} using the default data binding component.
        *
        * @param view The root view of this layout.
        * @return The binding instance
        */
        @NonNull
        public static ListingDetailBinding bind(@NonNull View view) {
        // DataBindingUtil.getDefaultComponent() returns null unless the app has installed a
        // component with setDefaultComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
      }
      
       /**
        * Binds the given {@code view} using the given {@code component}.
        *
        * @param view The root view of this layout.
        * @param component The data binding component
        * @return The binding instance
        */
        @NonNull
        @Deprecated
        public static ListingDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a fragment_add_business_information layout. The cast assumes the mapper returns
        // this binding type for that layout id.
        return (ListingDetailBinding) ViewDataBinding.bind(component, view, com.raldeto.android.R.layout.fragment_add_business_information);
      }
      }
