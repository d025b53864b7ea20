/*
 * Abstract binding for a menu card layout that holds the card view as its root, plus a menu item
 * field for subclasses to fill.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.raldeto.android.screens.business_listing.view.ListingAddMenuFragment;

public abstract class AddListingMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView root;

  /**
   * Protected so a concrete binding can assign it; getMenuItem returns it as is, and it stays null
   * until something sets it.
   */
  protected ListingAddMenuFragment.AddListingMenuItem menuItem;

  protected AddListingMenuItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull MaterialCardView root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  @Nullable
  public ListingAddMenuFragment.AddListingMenuItem getMenuItem() {
    return menuItem;
  }

}
