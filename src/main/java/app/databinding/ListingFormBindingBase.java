/*
 * Holds direct references to the views of the listing form that a screen works with: the action
 * button, seven text inputs with their seven wrapping input layouts, the container and the
 * included toolbar binding. The subclass looks up these views and passes them to the constructor
 * once. The fields are final, so they stay fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ListingFormBindingBase extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final TextInputEditText firstInput;

  public final TextInputEditText secondInput;

  public final TextInputEditText thirdInput;

  public final TextInputEditText fourthInput;

  public final TextInputEditText fifthInput;

  public final TextInputEditText sixthInput;

  public final TextInputEditText seventhInput;

  public final LinearLayout container;

  public final TextInputLayout firstLayout;

  public final TextInputLayout secondLayout;

  public final TextInputLayout thirdLayout;

  public final TextInputLayout fourthLayout;

  public final TextInputLayout fifthLayout;

  public final TextInputLayout sixthLayout;

  public final TextInputLayout seventhLayout;

  /**
   * The nested binding for the included toolbar layout, through which callers reach the toolbar's
   * own views.
   */
  public final ToolbarBinding toolbar;

  /**
   * The argument order must match the subclass call exactly. The seven inputs share one type and
   * the seven layouts another, so swapped arguments still compile and quietly wire the wrong view.
   */
  protected ListingFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, TextInputEditText firstInput, TextInputEditText secondInput,
      TextInputEditText thirdInput, TextInputEditText fourthInput, TextInputEditText fifthInput,
      TextInputEditText sixthInput, TextInputEditText seventhInput, LinearLayout container,
      TextInputLayout firstLayout, TextInputLayout secondLayout, TextInputLayout thirdLayout,
      TextInputLayout fourthLayout, TextInputLayout fifthLayout, TextInputLayout sixthLayout,
      TextInputLayout seventhLayout, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.sixthInput = sixthInput;
    this.seventhInput = seventhInput;
    this.container = container;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
    this.seventhLayout = seventhLayout;
    this.toolbar = toolbar;
  }
}
