/*
 * Wraps a ConstraintLayout root that has one required confirm button. inflate builds the tree from
 * R.layout.simple_button and calls bind. bind throws with the id's resource name if the button is
 * absent, and otherwise casts the root and builds the holder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.raldeto.android.R;

public final class SimpleButtonBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  private SimpleButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False gives the view layout params from parent without attaching it, so the returned view is
    // the layout's own root, as bind needs.
    View root = inflater.inflate(R.layout.simple_button, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleButtonBinding bind(@NonNull View rootView) {
    // With a single child, no labelled block is needed: the one failed lookup throws right here.
    int id = R.id.confirmButton;
    MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
    if (confirmButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must itself be a ConstraintLayout, or the cast throws ClassCastException.
    return new SimpleButtonBinding((ConstraintLayout) rootView, confirmButton);
  }
}
