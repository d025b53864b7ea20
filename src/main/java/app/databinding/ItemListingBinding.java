/*
 * View-binding holder for the bottom_sheet_info layout, whose root must be a ConstraintLayout with
 * four required children: an image and three text views. inflate builds the hierarchy and hands it
 * to bind. bind looks up each child in turn and fails fast with the missing view's resource name.
 * There is no dirty state or rebinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public final class ItemListingBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView iconImage;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final MaterialTextView detailText;

  private ItemListingBinding(ConstraintLayout rootView,
      AppCompatImageView iconImage, MaterialTextView titleText,
      MaterialTextView subtitleText, MaterialTextView detailText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemListingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout parameters, then adds the
    // view by hand. Passing true with a null parent therefore throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemListingBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // Each lookup breaks out of this labeled block on the first null and skips the constructor.
    // For example, if ninthTitle is absent, id still holds that id when the exception below is
    // built.
    missingId: {
      id = R.id.firstImage;
      AppCompatImageView iconImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.textTwo;
      MaterialTextView titleText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ninthTitle;
      MaterialTextView subtitleText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.textView;
      MaterialTextView detailText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new ItemListingBinding((ConstraintLayout) rootView, iconImage, titleText,
          subtitleText, detailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
