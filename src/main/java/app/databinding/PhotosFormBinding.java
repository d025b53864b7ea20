/*
 * Abstract data-binding base for the photos form layout. It holds final references to two text
 * views, two buttons, seven checkboxes, two row layouts, two radio buttons, a spinner, a nested
 * toolbar binding and an empty-state text, plus a protected photos model. A concrete subclass
 * fills these through the protected constructor. The static bind methods fetch the binding for an
 * existing view through the default or a given component and cast it to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;
import com.raldeto.android.screens.business_listing.model.ListingPhotos;

public abstract class PhotosFormBinding extends ViewDataBinding {

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final CheckBox checkOne;

  @NonNull
  public final CheckBox checkTwo;

  @NonNull
  public final CheckBox checkThree;

  @NonNull
  public final CheckBox checkFour;

  @NonNull
  public final CheckBox checkFive;

  @NonNull
  public final CheckBox checkSix;

  @NonNull
  public final CheckBox checkSeven;

  @NonNull
  public final LinearLayout rowFirst;

  @NonNull
  public final LinearLayout rowSecond;

  @NonNull
  public final MaterialRadioButton radioYes;

  @NonNull
  public final MaterialRadioButton radioNo;

  @NonNull
  public final AppCompatSpinner sortSpinner;

  @NonNull
  public final ToolbarBinding toolbarInclude;

  @NonNull
  public final MaterialTextView emptyText;

  /**
   * Model for the form. In the subclass, setPhotos writes it here.
   */
  protected ListingPhotos mPhotos;

  /**
   * Parameters are assigned to fields strictly by position, so a subclass must pass its views in
   * exactly this order or fields will hold the wrong views, or a cast will fail.
   */
  protected PhotosFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView titleText, MaterialTextView subtitleText, MaterialButton saveButton,
      MaterialButton cancelButton, CheckBox checkOne, CheckBox checkTwo, CheckBox checkThree,
      CheckBox checkFour, CheckBox checkFive, CheckBox checkSix, CheckBox checkSeven,
      LinearLayout rowFirst, LinearLayout rowSecond, MaterialRadioButton radioYes,
      MaterialRadioButton radioNo, AppCompatSpinner sortSpinner, ToolbarBinding toolbarInclude,
      MaterialTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.checkOne = checkOne;
    this.checkTwo = checkTwo;
    this.checkThree = checkThree;
    this.checkFour = checkFour;
    this.checkFive = checkFive;
    this.checkSix = checkSix;
    this.checkSeven = checkSeven;
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.radioYes = radioYes;
    this.radioNo = radioNo;
    this.sortSpinner = sortSpinner;
    this.toolbarInclude = toolbarInclude;
    this.emptyText = emptyText;
  }

  public static PhotosFormBinding bind(@NonNull View view) {
    // Uses whatever component DataBindingUtil currently holds as default, which may be null.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotosFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the view against R.layout.photos_form; the cast assumes the binding created for that
    // layout is a PhotosFormBinding subclass.
    return (PhotosFormBinding)bind(component, view, R.layout.photos_form);
  }
}
