/*
 * Wraps a layout whose root is a LinearLayout and gives typed access to its action button and to a
 * nested toolbar binding. inflate builds the view tree from R.layout.button_include and passes the
 * new root to bind. bind looks up each required child by id, then either builds the holder or
 * throws an exception that names the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.raldeto.android.R;

public final class ButtonIncludeBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ToolbarBinding toolbarInclude;

  private ButtonIncludeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.toolbarInclude = toolbarInclude;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the view, so inflate
    // returns the new root rather than the parent; attachment is done by hand below, and bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.button_include, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonIncludeBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The included toolbar is found as a plain View and wrapped by ToolbarBinding.bind, so
      // callers reach its children through that nested binding.
      ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

      // The cast requires the passed view itself to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ButtonIncludeBinding((LinearLayout) rootView, actionButton,
          binding_toolbarInclude);
    }
    // Turns the numeric id into its resource name so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
