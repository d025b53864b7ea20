/*
 * Abstract binding for a collapsing app bar with a single action button. It exposes the
 * coordinator, app bar, collapsing toolbar, container, logo and cover images, title and button as
 * public final fields. A concrete subclass supplies these views to the constructor. The bind
 * methods attach a binding to an already inflated root view of fragment_business_add_info_success.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public abstract class ToolbarButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView logoImage;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final MaterialButton actionButton;

  protected ToolbarButtonBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialTextView titleText, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinator, @NonNull ConstraintLayout container,
      @NonNull ShapeableImageView logoImage, @NonNull ShapeableImageView coverImage,
      @NonNull MaterialButton actionButton) {
    // Stores the binding component and root; the local field count says how many observables the
    // concrete class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.titleText = titleText;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.container = container;
    this.logoImage = logoImage;
    this.coverImage = coverImage;
    this.actionButton = actionButton;
  }

  @NonNull
  public static ToolbarButtonBinding bind(@NonNull View view) {
    // Passes the default binding component, so a caller that never set one gets null there.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the inflated root of that layout; the generated binding returned by the
    // library is cast to this type.
    return (ToolbarButtonBinding) ViewDataBinding.bind(component, view, R.layout.fragment_business_add_info_success);
  }
}
