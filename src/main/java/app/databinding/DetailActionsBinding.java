/*
 * Holds the views of fragment_reservation_filters for data binding. A subclass constructor passes
 * each view in, in the parameter order below, and the static inflate asks the data binding library
 * to inflate the layout and build that subclass. The fields are final and set once, so they stay
 * fixed for the binding's life.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

/**
 * Base of the reservation filters screen (fragment_reservation_filters): the listing and salon
 * filter lists with their titles, two action buttons and the reservation toolbar.
 */
public abstract class DetailActionsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView rvListingFilters;

  @NonNull
  public final RecyclerView rvSalonFilters;

  /**
   * headerBinding is the binding of the included reservation toolbar, not a view; its views are
   * reached through its own fields.
   */
  @NonNull
  public final ReservationToolbarBinding headerBinding;

  @NonNull
  public final MaterialTextView tvListingReservationTitle;

  @NonNull
  public final MaterialTextView tvSalonReservationTitle;

  protected DetailActionsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton primaryButton, MaterialButton secondaryButton, View divider, LinearLayout emptyLayout, RecyclerView rvListingFilters, RecyclerView rvSalonFilters, ReservationToolbarBinding headerBinding, MaterialTextView tvListingReservationTitle, MaterialTextView tvSalonReservationTitle) {
    // _localFieldCount tells ViewDataBinding how many observable slots to track; it is passed
    // through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.divider = divider;
    this.emptyLayout = emptyLayout;
    this.rvListingFilters = rvListingFilters;
    this.rvSalonFilters = rvSalonFilters;
    this.headerBinding = headerBinding;
    this.tvListingReservationTitle = tvListingReservationTitle;
    this.tvSalonReservationTitle = tvSalonReservationTitle;
  }

  @NonNull
  public static DetailActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with a null root nothing is attached whatever
    // attachToRoot says, and the result is the binding registered for this layout, returned as
    // this base type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reservation_filters, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
