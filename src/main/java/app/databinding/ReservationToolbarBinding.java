/*
 * Abstract data binding base for a toolbar layout: three image views, a title, two count text
 * views and a divider view, all public final fields set once by the constructor. The static bind
 * attaches a binding to a view that is already inflated.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

/**
 * Base of the reservation toolbar (toolbar_reservation) that the reservation screens include.
 */
public abstract class ReservationToolbarBinding extends ViewDataBinding {
  @NonNull
  public final View dividerEmpty;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivNotification;

  @NonNull
  public final AppCompatImageView ivOption;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView tvBadgeCount;

  @NonNull
  public final MaterialTextView tvNotificationCount;

  protected ReservationToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividerEmpty, AppCompatImageView ivBack, AppCompatImageView ivNotification, AppCompatImageView ivOption, MaterialTextView title, MaterialTextView tvBadgeCount, MaterialTextView tvNotificationCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerEmpty = dividerEmpty;
    this.ivBack = ivBack;
    this.ivNotification = ivNotification;
    this.ivOption = ivOption;
    this.title = title;
    this.tvBadgeCount = tvBadgeCount;
    this.tvNotificationCount = tvNotificationCount;
  }

  @NonNull
  public static ReservationToolbarBinding bind(@NonNull View view) {
    // Binds with the default component as layout toolbar_reservation, so the view is expected to
    // be that layout's root. The result is cast to this class, so the binding generated for the
    // layout must extend it.
    return (ReservationToolbarBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.toolbar_reservation);
  }
}
