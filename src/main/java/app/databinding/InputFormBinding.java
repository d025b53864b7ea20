/*
 * Abstract base for a form binding holding a button, a card, a text input, an icon, a layout, an
 * included toolbar binding and two text views. The static bind methods turn an already inflated
 * view into this type: they pass it to ViewDataBinding.bind with one fixed layout resource and
 * cast the result.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public abstract class InputFormBinding extends ViewDataBinding {
  public final MaterialButton button;

  public final MaterialCardView card;

  public final TextInputEditText input;

  public final AppCompatImageView icon;

  public final LinearLayout layout;

  public final ToolbarBinding toolbar;

  public final MaterialTextView title;

  public final MaterialTextView subtitle;

  protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, MaterialCardView card, TextInputEditText input,
      AppCompatImageView icon, LinearLayout layout, ToolbarBinding toolbar, MaterialTextView title,
      MaterialTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.card = card;
    this.input = input;
    this.icon = icon;
    this.layout = layout;
    this.toolbar = toolbar;
    this.title = title;
    this.subtitle = subtitle;
  }

  /**
   * Uses the default binding component. The cast relies on the binding created for that fixed
   * layout being an InputFormBinding.
   */
  public static InputFormBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InputFormBinding bind(View view, Object component) {
    return (InputFormBinding) ViewDataBinding.bind(component, view, R.layout.fragment_booking_introduce_yourself);
  }
}
