/*
 * Abstract data-binding base for a listing form layout. It exposes the buttons, chip group, text
 * input, images, three radio options and an included toolbar binding as final fields, and keeps
 * the bound ListingRentalBasics in a protected field. The static bind methods attach to a view
 * that is already inflated. They do this through the data-binding library, which creates the
 * binding class registered for the layout id and returns it cast to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;
import com.raldeto.android.screens.business_listing.model.ListingRentalBasics;

public abstract class RentalBasicsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ChipGroup featureChips;

  @NonNull
  public final AppCompatEditText descriptionInput;

  @NonNull
  public final AppCompatImageView photoView;

  @NonNull
  public final AppCompatImageView coverView;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final MaterialRadioButton optionOneRadio;

  @NonNull
  public final MaterialRadioButton optionTwoRadio;

  @NonNull
  public final MaterialRadioButton optionThreeRadio;

  /**
   * The toolbar comes from an included layout, so it is held as its own ToolbarBinding rather than
   * as a single view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Model object for subclasses to read during binding; this class declares no setter for it.
   */
  protected ListingRentalBasics mRentalBasics;

  protected RentalBasicsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView titleText, MaterialButton saveButton, MaterialButton cancelButton,
      ChipGroup featureChips, AppCompatEditText descriptionInput, AppCompatImageView photoView,
      AppCompatImageView coverView, LinearLayout optionsLayout, MaterialRadioButton optionOneRadio,
      MaterialRadioButton optionTwoRadio, MaterialRadioButton optionThreeRadio,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.featureChips = featureChips;
    this.descriptionInput = descriptionInput;
    this.photoView = photoView;
    this.coverView = coverView;
    this.optionsLayout = optionsLayout;
    this.optionOneRadio = optionOneRadio;
    this.optionTwoRadio = optionTwoRadio;
    this.optionThreeRadio = optionThreeRadio;
    this.toolbar = toolbar;
  }

  @NonNull
  public static RentalBasicsBinding bind(@NonNull View view) {
    // Uses the app-wide default binding component, which is null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RentalBasicsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for the view. The cast relies
    // on that class extending this one.
    return (RentalBasicsBinding)bind(component, view, R.layout.fragment_add_listing_rental_basics);
  }
}
