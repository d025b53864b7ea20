/*
 * Holds the views of the fragment_listing_rental_time layout, all fixed at construction: fifteen
 * action buttons, a divider, a container, an included toolbar binding and four text views. bind
 * resolves the binding for an existing view through the data binding library and casts it to this
 * type, so the view must have been inflated from that layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public abstract class KeypadBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton1;

  @NonNull
  public final MaterialButton actionButton2;

  @NonNull
  public final MaterialButton actionButton3;

  @NonNull
  public final MaterialButton actionButton4;

  @NonNull
  public final MaterialButton actionButton5;

  @NonNull
  public final MaterialButton actionButton6;

  @NonNull
  public final MaterialButton actionButton7;

  @NonNull
  public final MaterialButton actionButton8;

  @NonNull
  public final MaterialButton actionButton9;

  @NonNull
  public final MaterialButton actionButton10;

  @NonNull
  public final MaterialButton actionButton11;

  @NonNull
  public final MaterialButton actionButton12;

  @NonNull
  public final MaterialButton actionButton13;

  @NonNull
  public final MaterialButton actionButton14;

  @NonNull
  public final MaterialButton actionButton15;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView bodyText;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * The title, subtitle, body and footer arguments land in titleText, subtitleText, bodyText and
   * footerText. Subclasses must pass the fifteen buttons in numeric order, since each goes to the
   * field with the same number.
   */
  protected KeypadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton1, MaterialButton actionButton2, MaterialButton actionButton3,
      MaterialButton actionButton4, MaterialButton actionButton5, MaterialButton actionButton6,
      MaterialButton actionButton7, MaterialButton actionButton8, MaterialButton actionButton9,
      MaterialButton actionButton10, MaterialButton actionButton11, MaterialButton actionButton12,
      MaterialButton actionButton13, MaterialButton actionButton14, MaterialButton actionButton15,
      View divider, ConstraintLayout container, ToolbarBinding toolbar, MaterialTextView title,
      MaterialTextView subtitle, MaterialTextView body, MaterialTextView footer) {
    // _localFieldCount sizes the table the base class uses to observe fields, so a subclass passes
    // the number of observable slots it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton1 = actionButton1;
    this.actionButton2 = actionButton2;
    this.actionButton3 = actionButton3;
    this.actionButton4 = actionButton4;
    this.actionButton5 = actionButton5;
    this.actionButton6 = actionButton6;
    this.actionButton7 = actionButton7;
    this.actionButton8 = actionButton8;
    this.actionButton9 = actionButton9;
    this.actionButton10 = actionButton10;
    this.actionButton11 = actionButton11;
    this.actionButton12 = actionButton12;
    this.actionButton13 = actionButton13;
    this.actionButton14 = actionButton14;
    this.actionButton15 = actionButton15;
    this.divider = divider;
    this.container = container;
    // The included toolbar is kept as its own binding rather than as a view.
    this.toolbar = toolbar;
    this.titleText = title;
    this.subtitleText = subtitle;
    this.bodyText = body;
    this.footerText = footer;
  }

  @NonNull
  public static KeypadBinding bind(@NonNull View view) {
    // The one-argument form passes DataBindingUtil.getDefaultComponent() as the component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The two-argument form lets the caller choose the binding component; the one-argument form
   * above supplies the default one.
   */
  @Deprecated
  @NonNull
  public static KeypadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for the view is not a KeypadBinding.
    return (KeypadBinding) ViewDataBinding.bind(component, view, R.layout.fragment_listing_rental_time);
  }
}
