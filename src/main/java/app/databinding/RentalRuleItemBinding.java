/*
 * Shows a RentalRule's description and follows its changes. setRule registers the rule as observed
 * local field 0, onFieldChange turns the rule's notifications into dirty bits, and executeBindings
 * writes getDescription into tvRuleDesc. Bit 0x1 means the rule was replaced or all its properties
 * changed, 0x2 means the description changed, and 0x4 means invalidateAll; all are set and cleared
 * under the instance monitor. The binding pass never writes to toggleButton.
 */
package app.databinding;

import com.raldeto.android.BR;
import com.raldeto.android.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldeto.android.screens.business_listing.model.RentalRule;

@SuppressWarnings("all")
public class RentalRuleItemBinding extends RentalRuleBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds
      = new android.util.SparseIntArray();
  static {
    // Only toggleButton has an id entry. tvRuleDesc, in slot 1, is found by its binding tag, and
    // the size 3 covers slots 0 to 2.
    sViewsWithIds.put(com.raldeto.android.R.id.toggleButton, 2);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final com.google.android.material.textview.MaterialTextView tvRuleDesc;

  // Change Trackers
  private long dirtyFlags = -1L;

  /**
   * Constructor
   *
   * @param bindingComponent The data binding component
   * @param root The root view of the layout
   */
  public RentalRuleItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, 
      @NonNull View root) {
  this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings("unchecked")
  private RentalRuleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, 
      Object[] bindings) {
    // A localFieldCount of 1 gives one observed slot, index 0, which setRule fills through
    // updateRegistration.
    super(bindingComponent, root, 1
        , (android.widget.ToggleButton) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvRuleDesc = (com.google.android.material.textview.MaterialTextView) bindings[1];
    this.tvRuleDesc.setTag(null);
    setRootTag(root);
    // rebind dirty bindings
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object,
      int fieldId) {
    // Any other local field id returns false, so no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onRuleChanged((com.raldeto.android.screens.business_listing.model.RentalRule) object, fieldId);
    }
    return false;
  }

  private boolean onRuleChanged(com.raldeto.android.screens.business_listing.model.RentalRule Rule,
      int fieldId) {
    // Returning true signals that a rebind is needed. Any other field id returns false and leaves
    // the flags alone.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.description) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      if (BR.item == variableId) {
        setRule((com.raldeto.android.screens.business_listing.model.RentalRule) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setRule(@Nullable RentalRule Rule) {
    // Moves the observer from the old rule to the new one before storing it, so notifications from
    // a replaced rule no longer mark this binding dirty. Passing null just removes the
    // registration.
    updateRegistration(0, Rule);
    this.rentalRule = Rule;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.raldeto.android.screens.business_listing.model.RentalRule Rule = rentalRule;
    java.lang.String tvRuleDescDescription = null;

    // The mask 0x7 covers all three bits, so any change reloads the description. For example, a
    // description notification sets 0x2, and this pass then calls getDescription again. A null
    // rule leaves the text null.
    if ((dirtyFlags & 0x7L) != 0) {
        if (Rule != null) {
          // read rule.description
          tvRuleDescDescription = Rule.getDescription();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRuleDesc, tvRuleDescDescription);
    }
  }
}
