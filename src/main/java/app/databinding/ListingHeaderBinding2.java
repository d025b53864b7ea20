/*
 * Shows the title of an add-listing header item in a text view. setHeaderItem stores the item in
 * the inherited header field, marks bit 0x1 dirty and requests a rebind. executeBindings later
 * reads the title and pushes it to the view. The item is not observed, so changes inside it reach
 * the view only after the item is set again or the binding is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;

public class ListingHeaderBinding2  extends HeaderItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout mboundView0;

  private final MaterialTextView mboundView1;

  private long mDirtyFlags = -1;

  public ListingHeaderBinding2(DataBindingComponent bindingComponent, View root) {
    // Two slots: 0 is the root linear layout and 1 the title view; no ids are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ListingHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (MaterialTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full invalidation and 0x1 a new header item; either one makes the next pass
        // rewrite the title.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, since zero was passed to the superclass, so property changes inside
    // the header item never arrive here.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // The item variable is the only one accepted; any other id returns false, so the caller knows
    // it was not applied.
    if (BR.item == variableId) {
      setHeaderItem((com.raldeto.android.screens.business_listing.view.ListingAddMenuFragment.AddListingHeaderItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHeaderItem(com.raldeto.android.screens.business_listing.view.ListingAddMenuFragment.AddListingHeaderItem HeaderItem) {
    super.mHeaderItem = HeaderItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.raldeto.android.screens.business_listing.view.ListingAddMenuFragment.AddListingHeaderItem HeaderItem = super.mHeaderItem;
    java.lang.String HeaderItemTitle = null;

    // The 0x3 mask covers both bits; a null item sets null text on the view.
    if ((dirtyFlags & 0x3L) != 0) {
        if (HeaderItem != null) {
          // read HeaderItem.title
          HeaderItemTitle = HeaderItem.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, HeaderItemTitle);
    }
  }
}
