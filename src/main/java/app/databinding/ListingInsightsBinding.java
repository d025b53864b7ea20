/*
 * Abstract data binding base that exposes two image views and two text views as public final
 * fields, set once by the constructor. It also holds a ListingInsights value for subclasses to
 * bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.screens.host.model.ListingInsights;

/**
 * Base of a listing row in the insights spinner (item_listing_insights_sp): thumbnail, city and
 * state, title.
 */
public abstract class ListingInsightsBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final ShapeableImageView imageView2;

  @NonNull
  public final MaterialTextView primaryText;

  @NonNull
  public final MaterialTextView secondaryText;

  /**
   * This class never sets the field: it stays null until a subclass assigns it, and getInsights
   * returns whatever it holds.
   */
  protected ListingInsights insights;

  protected ListingInsightsBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView icon, ShapeableImageView imageView2, MaterialTextView primaryText, MaterialTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.imageView2 = imageView2;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public ListingInsights getInsights() {
    return insights;
  }
}
