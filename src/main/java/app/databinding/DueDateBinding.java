/*
 * Abstract data-binding holder for a layout with two Material text views. It exposes both views as
 * final fields and keeps the bound DueDate in a protected field, which a subclass sets and reads
 * when it rebinds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.screens.booking.model.DueDate;

public abstract class DueDateBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView dueLabelText;

  @NonNull
  public final MaterialTextView dueValueText;

  protected DueDate mDueDate;

  protected DueDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView dueLabelText, MaterialTextView dueValueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dueLabelText = dueLabelText;
    this.dueValueText = dueValueText;
  }
}
