/*
 * Abstract data-binding base for a checklist item layout: it exposes one title text view and keeps
 * a Checklist variable that subclasses fill in and read when they bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.screens.business_listing.model.Checklist;

public abstract class ChecklistItemBinding extends ViewDataBinding {
  protected Checklist checklist;

  @NonNull
  public final MaterialTextView titleText;

  protected ChecklistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
