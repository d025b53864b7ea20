/*
 * Holds the title text view and the daily checklist for bindings of this layout. Subclasses supply
 * the view and assign the checklist field themselves, because no setter is declared here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.screens.business_listing.model.DailyChecklist;

public abstract class DailyChecklistBindingBase extends ViewDataBinding {
  public final MaterialTextView titleText;

  protected DailyChecklist mChecklist;

  protected DailyChecklistBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
