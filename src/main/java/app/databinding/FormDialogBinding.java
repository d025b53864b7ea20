/*
 * Abstract data binding base for a dialog form layout. It holds final references to the message
 * and subtitle texts, two action buttons, two check boxes with their holder card, a text input
 * with its holders, word count labels, and the binding of an included toolbar layout. A subclass
 * supplies the views, already located, through the protected constructor. The constructor forwards
 * the binding component, root and observed field count to ViewDataBinding. The class evaluates
 * nothing itself; it only fixes the set of fields that callers can reach.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FormDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView dialogMessage;

  @NonNull
  public final MaterialTextView dialogSubtitle;

  @NonNull
  public final MaterialButton dialogButtonPositive;

  @NonNull
  public final MaterialButton dialogButtonNegative;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final CheckBox checkBoxOne;

  @NonNull
  public final CheckBox checkBoxTwo;

  @NonNull
  public final MaterialCardView checkboxholder;

  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final LinearLayout inputTextHolder;

  @NonNull
  public final TextInputLayout inputTextHolderName;

  /**
   * This is not a view but the nested binding of an included layout, so the toolbar's own views
   * are reached through it.
   */
  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final MaterialTextView wordCount;

  @NonNull
  public final MaterialTextView wordCountError;

  protected FormDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView dialogMessage, MaterialTextView dialogSubtitle,
      MaterialButton dialogButtonPositive, MaterialButton dialogButtonNegative,
      MaterialCardView card, CheckBox checkBoxOne, CheckBox checkBoxTwo,
      MaterialCardView checkboxholder, TextInputEditText inputText, LinearLayout inputTextHolder,
      TextInputLayout inputTextHolderName, ToolbarBinding layoutToolbar, MaterialTextView wordCount,
      MaterialTextView wordCountError) {
    // _localFieldCount sizes the table of observed local fields that the subclass can register
    // into.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogMessage = dialogMessage;
    this.dialogSubtitle = dialogSubtitle;
    this.dialogButtonPositive = dialogButtonPositive;
    this.dialogButtonNegative = dialogButtonNegative;
    this.card = card;
    this.checkBoxOne = checkBoxOne;
    this.checkBoxTwo = checkBoxTwo;
    this.checkboxholder = checkboxholder;
    this.inputText = inputText;
    this.inputTextHolder = inputTextHolder;
    this.inputTextHolderName = inputTextHolderName;
    this.layoutToolbar = layoutToolbar;
    this.wordCount = wordCount;
    this.wordCountError = wordCountError;
  }
}
