/*
 * Binds a salon badge set to a single checkbox that is also the root view. The box's checked state
 * comes from the badge's active flag and its text from the badge's text. setBadgeSet stores the
 * set, raises dirty bit 0, notifies observers and requests a rebind. executeBindings snapshots and
 * clears the bits, then walks from the set to its badge and writes both values to the checkbox.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldeto.android.BR;
import com.raldeto.android.screens.business_listing.model.SalonBadge;
import com.raldeto.android.screens.business_listing.model.SalonBadgeSet;

public class SalonBadgeItemBindingImpl extends SalonBadgeItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Bit 0 is the badge set and bit 1 a full invalidate; -1 keeps everything pending until the
   * first execute.
   */
  private long dirtyFlags = -1L;

  public SalonBadgeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // One slot: the checkbox is the root, found by its tag.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variableValue) {
    boolean variableSet = true;
      // Only the item id is accepted; any other id returns false.
      if (BR.item == variableId) {
        setBadgeSet((SalonBadgeSet) variableValue);
      } else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setBadgeSet(SalonBadgeSet BadgeSet) {
    this.mBadgeSet = BadgeSet;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SalonBadgeSet BadgeSet = this.mBadgeSet;
    Boolean badgeSetBadgeActive = null;
    boolean badgeSetBadgeActiveUnboxed = false;
    String BadgeSet_badge_Badge = null;
    SalonBadge BadgeSet_badge = null;
    // Either bit re-reads both values. Example: a set whose badge has active TRUE and text "Gel"
    // gives checked true and that text. A null set or a null badge leaves both locals at their
    // defaults, so the box is unchecked and its text is set to null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (BadgeSet != null) {
        // read BadgeSet.badge
        BadgeSet_badge = BadgeSet.getBadge();
      }

      if (BadgeSet_badge != null) {
        // read BadgeSet.badge.active
        badgeSetBadgeActive = BadgeSet_badge.isActive();
        // read BadgeSet.badge.badge
        BadgeSet_badge_Badge = BadgeSet_badge.getBadge();
      }
      // a missing active flag binds as unchecked
      badgeSetBadgeActiveUnboxed = ViewDataBinding.safeUnbox(badgeSetBadgeActive);
    }
    if ((dirtyFlags & 0x3L) != 0) {
    // Both writes use values read in the same pass, so the checked state and the text come from
    // the same badge.
    androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, badgeSetBadgeActiveUnboxed);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, BadgeSet_badge_Badge);
    }
  }

  private SalonBadgeItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CheckBox) bindings[0]
        );
    // The root checkbox has its tag cleared and is then associated with this binding.
    this.checkBox.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
