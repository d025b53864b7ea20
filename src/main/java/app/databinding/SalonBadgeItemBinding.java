/*
 * Abstract base for a badge item binding whose only view is a checkbox, plus the badge set that
 * the subclass reads when it binds that checkbox.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import com.raldeto.android.screens.business_listing.model.SalonBadgeSet;

public abstract class SalonBadgeItemBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  protected SalonBadgeSet mBadgeSet;

  protected SalonBadgeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }
}
