/*
 * Abstract data-binding base for an equipment guide row. It holds the name text view and the guide
 * model that a concrete subclass reads when it binds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.screens.business_listing.model.EquipmentGuide;

public abstract class EquipmentGuideBindingBase extends ViewDataBinding {
  @NonNull
  public final MaterialTextView nameText;

  protected EquipmentGuide guide;

  protected EquipmentGuideBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }
}
