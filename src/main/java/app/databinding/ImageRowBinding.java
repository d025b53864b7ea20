/*
 * Gives typed access to an icon, a nested toolbar binding and two text views inside a LinearLayout
 * root. inflate creates the tree from R.layout.image_row and passes it to bind. bind checks the
 * four children in a fixed order, then either builds the holder or throws with the resource name
 * of the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public final class ImageRowBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ToolbarBinding toolbarInclude;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  private ImageRowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView iconView,
      @NonNull ToolbarBinding toolbarInclude, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.toolbarInclude = toolbarInclude;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the new view detached while still using parent for layout params, so bind gets
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.image_row, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageRowBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own ToolbarBinding, so its children are reached through
      // toolbarInclude rather than through this class.
      ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

      // The titleText field is filled from the id imageTitleText, and subtitleText from
      // imageSubtitleText, so the layout must use those ids whatever the fields are called.
      id = R.id.imageTitleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.imageSubtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must itself be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ImageRowBinding((LinearLayout) rootView, iconView, binding_toolbarInclude,
          titleText, subtitleText);
    }
    // For example, if iconView is found but the toolbar lookup returns null, id still holds
    // R.id.toolbarInclude, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
