/*
 * Declares typed fields for a data-bound screen with a tab layout and three tab items, a
 * swipe-refresh layout, a scroll view, a recycler, a progress bar and an included reservation
 * toolbar. The protected constructor fills the fields once; a concrete subclass calls it with
 * views it has already located. The two-argument inflate delegates to the deprecated four-argument
 * overload.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

/**
 * Abstract; instances come only from the static inflate methods, which cast whatever
 * ViewDataBinding.inflateInternal returns for R.layout.fragment_stylist_reservation_list.
 */
public abstract class TabbedListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The three TabItem fields are held alongside tabLayout, and the subclass passes each one in
   * separately.
   */
  @NonNull
  public final TabItem firstTab;

  @NonNull
  public final TabItem secondTab;

  @NonNull
  public final TabItem thirdTab;

  /**
   * A nested binding for the included toolbar, not a view.
   */
  @NonNull
  public final ReservationToolbarBinding reservationToolbar;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields the subclass tracks.
   */
  protected TabbedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, View divider, AppCompatImageView iconImage,
      ProgressBar progressBar, RecyclerView recycler, NestedScrollView scrollView,
      SwipeRefreshLayout swipeRefresh, TabLayout tabLayout, TabItem firstTab, TabItem secondTab,
      TabItem thirdTab, ReservationToolbarBinding reservationToolbar, MaterialTextView titleText,
      MaterialTextView subtitleText, MaterialTextView footerText) {
    // The superclass is set up before any field is stored, so these fields are still null while
    // the super constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.divider = divider;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    this.reservationToolbar = reservationToolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @NonNull
  public static TabbedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes androidx.databinding.DataBindingUtil.getDefaultComponent() as the component, so this behaves like the four-argument
    // overload given that value.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is nullable and untyped, and goes straight to inflateInternal together with the
   * layout id.
   */
  @NonNull
  @Deprecated
  public static TabbedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed through, so attaching is left to the framework rather than done by
    // hand.
    return (TabbedListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_stylist_reservation_list, parent, attachToParent, component);
  }
}
