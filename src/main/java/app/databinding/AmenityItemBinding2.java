/*
 * Holds fixed references to an amenity row's image, frame and text label on top of
 * ViewDataBinding, plus a slot for the amenity list the row shows.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.screens.business_listing.model.SalonAmenityList;

public abstract class AmenityItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialTextView label;

  /**
   * Not set by the constructor, so it stays null until a subclass assigns it.
   */
  protected SalonAmenityList amenityList;

  protected AmenityItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView icon, FrameLayout container, MaterialTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.label = label;
  }
}
