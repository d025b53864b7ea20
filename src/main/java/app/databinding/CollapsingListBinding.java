/*
 * Holds typed references to the views of one inflated layout: an app bar with a collapsing toolbar
 * and a header image, a filter card and container, a list, a selection view and two included
 * progress-card bindings. The static inflate methods create the layout through the data binding
 * library, which passes each view into the protected constructor of the concrete binding. The
 * class declares no bound variables, so callers fill and show the views themselves through the
 * public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.raldeto.android.R;
import com.raldeto.android.utils.customviews.SlideSelectionView;

public abstract class CollapsingListBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout filterContainer;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final MaterialCardView layoutFilter;

  /**
   * An included layout, so this is its own binding object rather than a view, and its child views
   * are reached through it.
   */
  @NonNull
  public final ProgressCardBinding layoutProgress;

  @NonNull
  public final RecyclerView listItems;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A second include of the same binding type, kept apart from layoutProgress so that each can be
   * shown, hidden or filled on its own.
   */
  @NonNull
  public final ProgressCardBinding viewEmpty;

  @NonNull
  public final SlideSelectionView viewSlideSelection;

  /**
   * Arguments are positional and stored as given; _localFieldCount goes to the base class as the
   * number of observed objects it may track.
   */
  protected CollapsingListBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull FrameLayout filterContainer, @NonNull AppCompatImageView headerImage,
      @NonNull MaterialCardView layoutFilter, @NonNull ProgressCardBinding layoutProgress,
      @NonNull RecyclerView listItems, @NonNull Toolbar toolbar,
      @NonNull ProgressCardBinding viewEmpty, @NonNull SlideSelectionView viewSlideSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.filterContainer = filterContainer;
    this.headerImage = headerImage;
    this.layoutFilter = layoutFilter;
    this.layoutProgress = layoutProgress;
    this.listItems = listItems;
    this.toolbar = toolbar;
    this.viewEmpty = viewEmpty;
    this.viewSlideSelection = viewSlideSelection;
  }

  @NonNull
  public static CollapsingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so binding adapters see whatever component was set
    // globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CollapsingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The four-argument overload lets a caller pass its own component object, which the library
    // hands on for this one inflation.
    return ViewDataBinding.<CollapsingListBinding>inflateInternal(inflater, R.layout.fragment_profile_menu, root, attachToRoot, component);
  }
}
