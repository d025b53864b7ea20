/*
 * View binding over a RelativeLayout root that holds three child views as public fields. bind
 * looks up each child by id in a fixed order and builds the object only when all three are found;
 * otherwise it throws with the first missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

/**
 * View binding of relative_row, the header of the booking calendar.
 */
public final class RelativeRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final MaterialTextView tvClear;

  @NonNull
  public final MaterialTextView tvTitle;

  private RelativeRowBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull MaterialTextView tvClear, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvClear = tvClear;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still holding the id
    // being searched. For example, if tvClear is absent, id is R.id.tvClear when the block is
    // left, so the message names tvClear.
    missingId: {
      id = R.id.ivBack;
      // findChildViewById searches the root's descendants, not the root itself.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvClear;
      MaterialTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new RelativeRowBinding((RelativeLayout) rootView, ivBack, tvClear, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
