/*
 * Abstract data-binding base for a photo card with edit and delete controls, holding the
 * ListingphotoSet it displays. A subclass maps the four views into the constructor and fills the
 * protected photoSet field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.raldeto.android.screens.business_listing.model.ListingphotoSet;

public abstract class ListingPhotoBinding extends ViewDataBinding {
  public final MaterialButton editButton;

  public final MaterialCardView photoCard;

  public final AppCompatImageButton deleteButton;

  public final AppCompatImageView photoImage;

  /**
   * Nothing in this class assigns it. getPhotoSet returns whatever a subclass or same-package code
   * stored, possibly null.
   */
  protected ListingphotoSet photoSet;

  protected ListingPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton editButton, MaterialCardView photoCard, AppCompatImageButton deleteButton,
      AppCompatImageView photoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editButton = editButton;
    this.photoCard = photoCard;
    this.deleteButton = deleteButton;
    this.photoImage = photoImage;
  }

  public ListingphotoSet getPhotoSet() {
    return photoSet;
  }
}
