/*
 * Abstract base for a row binding with a left icon, a right icon, a label text view and the row's
 * linear layout. The constructor only stores the views the subclass maps, after the base class
 * records the root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class IconRowBinding extends ViewDataBinding {
  public final AppCompatImageView iconLeft;

  public final AppCompatImageView iconRight;

  public final LinearLayout rowLayout;

  public final MaterialTextView labelText;

  protected IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconLeft, AppCompatImageView iconRight, LinearLayout rowLayout,
      MaterialTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.rowLayout = rowLayout;
    this.labelText = labelText;
  }
}
