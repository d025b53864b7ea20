/*
 * Wraps an inflated refresh_list layout: a FrameLayout root holding a swipe-to-refresh container,
 * a list, a title area, a button, a divider and an included button row. bind looks up each child
 * by id and stops at the first absent one with a NullPointerException that names it. It also wraps
 * the included row in its own ButtonRowBinding. Several fields are named differently from the ids
 * they are read from, so searching the layout for a field name can miss it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public final class RefreshListBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Nested binding for the included row, not a raw view.
   */
  @NonNull
  public final ButtonRowBinding rowOne;

  @NonNull
  public final MaterialTextView textSubtitle;

  @NonNull
  public final MaterialTextView textTitle;

  private RefreshListBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton button,
      @NonNull View divider, @NonNull AppCompatImageView imageView, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ButtonRowBinding rowOne,
      @NonNull MaterialTextView textSubtitle, @NonNull MaterialTextView textTitle) {
    this.rootView = rootView;
    this.button = button;
    this.divider = divider;
    this.imageView = imageView;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.rowOne = rowOne;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. With attachToParent true, parent must be non-null because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The imageView field is filled from the id iconImage. Likewise, list comes from
      // recyclerView and textTitle from titleText, so renaming a layout id means changing the
      // lookup here, not the field.
      id = R.id.iconImage;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.row_one;
      // The included row is fetched as a plain View by the include's id. It is then handed to
      // ButtonRowBinding.bind to build the nested binding kept in rowOne.
      View rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }
      ButtonRowBinding binding_rowOne = ButtonRowBinding.bind(rowOne);

      id = R.id.textSubtitle;
      MaterialTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups. A root of another type
      // therefore passes every child check and only then throws ClassCastException.
      return new RefreshListBinding((FrameLayout) rootView, button, divider, imageView, list,
          refreshLayout, binding_rowOne, textSubtitle, textTitle);
    }
    // id still holds the failing lookup; for example, R.id.titleText when the title view is
    // absent, which getResourceName renders as <package>:id/titleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
