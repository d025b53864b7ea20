/*
 * Abstract binding for a collapsing app bar screen. It exposes the coordinator, app bar,
 * collapsing toolbar, container, two images, a title and three buttons as public final fields. A
 * concrete subclass locates these views and passes them to the constructor in the order declared
 * here. The static bind methods hand an already inflated root view to the data binding library,
 * which builds the binding registered for the layout and returns it cast to this type.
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

public abstract class AppBarBindingBase extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialButton tertiaryButton;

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
  public final MaterialTextView titleText;

  protected AppBarBindingBase(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull MaterialButton tertiaryButton, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinator, @NonNull ConstraintLayout container,
      @NonNull ShapeableImageView logoImage, @NonNull ShapeableImageView coverImage,
      @NonNull MaterialTextView titleText) {
    // The parent constructor stores the binding component and root view. The count is how many
    // observable fields the subclass tracks; ListingAppBarBinding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.container = container;
    this.logoImage = logoImage;
    this.coverImage = coverImage;
    this.titleText = titleText;
  }

  @NonNull
  public static AppBarBindingBase bind(@NonNull View view) {
    // Uses the app-wide default binding component, which stays null unless one was set through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the fragment_listing_go_live_success layout, inflated so its
    // binding tags are present. The library's result is cast to this base type.
    return (AppBarBindingBase) ViewDataBinding.bind(component, view, R.layout.fragment_listing_go_live_success);
  }
}
