/*
 * Holds the views of fragment_add_education for data binding: a subclass constructor passes each
 * view in by parameter order, and inflate asks ViewDataBinding.inflateInternal, with the default
 * component, to build the binding registered for the layout. Fields are final and set once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

/**
 * Base of the add-education form (fragment_add_education): school, speciality and graduation year
 * inputs, the designation spinner and the included toolbar.
 */
public abstract class FragmentAddEducationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText schoolNameInput;

  @NonNull
  public final AppCompatEditText specialityInput;

  /**
   * Its text arrives as an Editable; no conversion to a year happens here.
   */
  @NonNull
  public final AppCompatEditText yearGraduatedInput;

  /**
   * The chosen designation is read through the Spinner API, where getSelectedItem returns null
   * when nothing is selected.
   */
  @NonNull
  public final AppCompatSpinner designationSpinner;

  /**
   * Binding of the included toolbar rather than a view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * The five MaterialTextView parameters alternate titleText, label1, subtitleText, label2,
   * label3; swapping two still compiles but binds the wrong view.
   */
  @NonNull
  public final MaterialTextView label1;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView label2;

  @NonNull
  public final MaterialTextView label3;

  protected FragmentAddEducationBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton saveButton, View divider, AppCompatEditText schoolNameInput, AppCompatEditText specialityInput, AppCompatEditText yearGraduatedInput, AppCompatSpinner designationSpinner, ToolbarBinding toolbar, MaterialTextView titleText, MaterialTextView label1, MaterialTextView subtitleText, MaterialTextView label2, MaterialTextView label3) {
    // _localFieldCount is forwarded for the base class's observed-field table.
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.divider = divider;
    this.schoolNameInput = schoolNameInput;
    this.specialityInput = specialityInput;
    this.yearGraduatedInput = yearGraduatedInput;
    this.designationSpinner = designationSpinner;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.label1 = label1;
    this.subtitleText = subtitleText;
    this.label2 = label2;
    this.label3 = label3;
  }

  @NonNull
  public static FragmentAddEducationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root nothing is attached even when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_education, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
