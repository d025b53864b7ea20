/*
 * Abstract data-binding base for a row with one CheckBox. It holds the AmenityDetail the row
 * shows: a subclass fills the protected field, and getAmenity reads it back.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import com.raldeto.android.screens.business_listing.model.AmenityDetail;

public abstract class AmenityItemBinding4 extends ViewDataBinding {
  public final CheckBox selectedCheckBox;

  protected AmenityDetail amenity;

  protected AmenityItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox selectedCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedCheckBox = selectedCheckBox;
  }

  public AmenityDetail getAmenity() {
    return amenity;
  }
}
