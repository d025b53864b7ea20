/*
 * Holds the button, image and loading views of activity_image_viewer; a subclass such as
 * ImageActionRowBinding finds them and passes them to the constructor in that order. It has no
 * inflate method of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base of the image viewer (activity_image_viewer): the image, its loading indicator and the
 * action button.
 */
public abstract class ImageActionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ProgressBar loading;

  protected ImageActionBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton button, AppCompatImageView image, ProgressBar loading) {
    // _localFieldCount is forwarded unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.image = image;
    this.loading = loading;
  }
}
