/*
 * Abstract data-binding base for a titled detail row with two divider views, a content layout and
 * three text views exposed as final fields. The bound title string is kept in a protected field
 * for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TitledDetailBinding extends ViewDataBinding {
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialTextView valueText;

  @NonNull
  public final MaterialTextView hintText;

  /**
   * Title string for subclasses; it is set through the concrete class's setTitle.
   */
  protected String mTitle;

  protected TitledDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerTop, View dividerBottom, LinearLayout contentLayout, MaterialTextView labelText,
      MaterialTextView valueText, MaterialTextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
  }
}
