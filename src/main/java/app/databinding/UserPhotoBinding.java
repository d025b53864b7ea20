/*
 * Abstract data-binding base for a photo tile with a close button, holding a UserPhoto. No getter
 * is declared, so only subclasses or same-package code read the protected userPhoto field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.raldeto.android.data.model.response.UserPhoto;

public abstract class UserPhotoBinding extends ViewDataBinding {
  public final AppCompatImageButton closeButton;

  public final AppCompatImageView photoImage;

  protected UserPhoto userPhoto;

  protected UserPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton closeButton, AppCompatImageView photoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.photoImage = photoImage;
  }
}
