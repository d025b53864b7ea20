/*
 * Abstract holder for a form's views: a cancel button, two checkboxes, a text input, six radio
 * buttons with a radio group, a spinner and an included toolbar binding. The constructor stores
 * each argument once in a public final field. PreferencesFormBinding pulls these views from its
 * binding slots and passes them in, in this exact order.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class SettingsFormBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialCheckBox checkboxA;

  @NonNull
  public final MaterialCheckBox checkboxB;

  @NonNull
  public final TextInputEditText etInput;

  @NonNull
  public final MaterialRadioButton rbFifth;

  @NonNull
  public final MaterialRadioButton rbFirst;

  @NonNull
  public final MaterialRadioButton rbFourth;

  @NonNull
  public final MaterialRadioButton rbSecond;

  @NonNull
  public final MaterialRadioButton rbSixth;

  @NonNull
  public final MaterialRadioButton rbThird;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatSpinner spinnerExample;

  /**
   * This is the included layout's binding, not a view; its own views are reached through it, and
   * PreferencesFormBinding tracks it as an observed child.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Several arguments share a type, so the order must match the subclass call exactly: swapping
   * two radio buttons still compiles but binds each field to the other's view.
   */
  protected SettingsFormBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull MaterialButton cancelButton,
      @NonNull MaterialCheckBox checkboxA, @NonNull MaterialCheckBox checkboxB,
      @NonNull TextInputEditText etInput, @NonNull MaterialRadioButton rbFifth,
      @NonNull MaterialRadioButton rbFirst, @NonNull MaterialRadioButton rbFourth,
      @NonNull MaterialRadioButton rbSecond, @NonNull MaterialRadioButton rbSixth,
      @NonNull MaterialRadioButton rbThird, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatSpinner spinnerExample, @NonNull ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.checkboxA = checkboxA;
    this.checkboxB = checkboxB;
    this.etInput = etInput;
    this.rbFifth = rbFifth;
    this.rbFirst = rbFirst;
    this.rbFourth = rbFourth;
    this.rbSecond = rbSecond;
    this.rbSixth = rbSixth;
    this.rbThird = rbThird;
    this.radioGroup = radioGroup;
    this.spinnerExample = spinnerExample;
    this.toolbar = toolbar;
  }
}
