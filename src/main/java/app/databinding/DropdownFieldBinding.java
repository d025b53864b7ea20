/*
 * View binding for a dropdown field made of an auto-complete text view and an icon inside a
 * LinearLayout root. bind finds the two children by id in order and treats the root itself as the
 * container. If a child is missing, it throws with the resource name of the first one not found.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.raldeto.android.R;

public final class DropdownFieldBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView autoCompleteView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView iconView;

  private DropdownFieldBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialAutoCompleteTextView autoCompleteView, @NonNull LinearLayout container,
      @NonNull AppCompatImageView iconView) {
    this.rootView = rootView;
    this.autoCompleteView = autoCompleteView;
    this.container = container;
    this.iconView = iconView;
  }

  @NonNull
  public static DropdownFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.autoCompleteView;
      MaterialAutoCompleteTextView autoCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteView == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than searched for, so it cannot be missing
      // and needs no id; a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      return new DropdownFieldBinding((LinearLayout) rootView, autoCompleteView, container,
          iconView);
    }
    // id still holds whichever of the two lookups failed, checking autoCompleteView first and
    // iconView second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
