/*
 * Holds the views of the button_panel layout: two buttons, a RecyclerView and an included panel
 * bound through ListingActionsBinding. bind finds each view by id in a fixed order and throws an
 * error naming the first one missing. inflate inflates the layout and then calls bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.raldeto.android.R;

/**
 * View binding of button_panel, the filter screen.
 */
public final class ButtonPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final ListingActionsBinding panel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton secondButton;

  private ButtonPanelBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton firstButton, @NonNull ListingActionsBinding panel, @NonNull RecyclerView recyclerView, @NonNull MaterialButton secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.panel = panel;
    this.recyclerView = recyclerView;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The root is added by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.button_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPanelBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a view is missing the break leaves id holding that
    // view's id. The views are checked in the order firstButton, panel, recyclerView,
    // secondButton.
    missingId: {
      id = R.id.firstButton;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.panel;
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }
      // The panel is an included layout, so its root is bound at once into a
      // ListingActionsBinding, before the remaining lookups.
      ListingActionsBinding binding_panel = ListingActionsBinding.bind(panel);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.secondButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ButtonPanelBinding((LinearLayout) rootView, firstButton, binding_panel, recyclerView, secondButton);
    }
    // The resource name of the missing id makes the NullPointerException message name the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
