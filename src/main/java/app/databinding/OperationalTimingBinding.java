/*
 * Binds one OperationalTiming to a row showing the day name, opening and closing times and a
 * status button. setTiming or setVariable stores the item and marks bit 0x1, and invalidateAll
 * marks bit 0x2. When the library runs executeBindings, it copies the dirty bits under the lock,
 * clears them, and pushes the item's values into the views. The isOpen flag decides both whether
 * the times row is shown and what the button says.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.screens.business_listing.model.OperationalTiming;

public class OperationalTimingBinding extends OperationalTimingBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final MaterialTextView dayName;

  @NonNull
  private final LinearLayout statusLayout;

  @NonNull
  private final MaterialTextView opensAtText;

  @NonNull
  private final MaterialTextView closesAtText;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // No id map is needed, because every child here carries a binding expression; mapBindings
    // finds them by their layout tags and places them in slots 0 to 5.
    sViewsWithIds = null;
  }

  public OperationalTimingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private OperationalTimingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the button held by the base class. The other views are private fields, and each
    // has its tag cleared after being cast.
    super(bindingComponent, root, 0, (MaterialButton) bindings[2]);
    this.actionButton.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.dayName = (MaterialTextView) bindings[1];
    this.dayName.setTag(null);
    this.statusLayout = (LinearLayout) bindings[3];
    this.statusLayout.setTag(null);
    this.opensAtText = (MaterialTextView) bindings[4];
    this.opensAtText.setTag(null);
    this.closesAtText = (MaterialTextView) bindings[5];
    this.closesAtText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means rebind everything; it shares the 0x3 test in executeBindings with the item
        // bit 0x1.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.item is accepted, and any other id returns false. A value of the wrong type for
    // BR.item throws ClassCastException at the cast.
    if (BR.item == variableId) {
      setTiming((OperationalTiming) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTiming(@Nullable OperationalTiming Timing) {
    this.timing = Timing;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of BR.item and then asks for a rebind. The rebind is scheduled rather
    // than run here, so several sets before the next frame share one pass.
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
    Boolean timingIsOpen = null;
    int timingIsOpenViewVISIBLEViewGONE = 0;
    String timingOpensAtV3 = null;
    String timingClosesAtV3 = null;
    OperationalTiming timing = this.timing;
    String timingDayName = null;
    String timingIsOpenJavaLangStringClosed = null;
    boolean safeUnboxTimingIsOpen = false;

    if ((dirtyFlags & 0x3L) != 0) {


        // A null item leaves every string null and isOpen null. The steps below render that as
        // empty texts, a gone times row and the button text Closed.
        if (timing != null) {
            // read timing.opensAtV3
            timingOpensAtV3 = timing.getOpensAtV3();
            // read timing.dayName
            timingDayName = timing.getDayName();
            // read timing.isOpen
            timingIsOpen = timing.isOpen();
            // read timing.closesAtV3
            timingClosesAtV3 = timing.getClosesAtV3();
        }


        // read safeUnbox(timing.isOpen), a missing value counts as closed
        safeUnboxTimingIsOpen = ViewDataBinding.safeUnbox(timingIsOpen);
        if((dirtyFlags & 0x3L) != 0) {
            if(safeUnboxTimingIsOpen) {
                    dirtyFlags |= 0x28L;
            }
            else {
                    dirtyFlags |= 0x14L;
            }
        }


        // read safeUnbox(timing.isOpen) ? View.VISIBLE : View.GONE
        timingIsOpenViewVISIBLEViewGONE = ((safeUnboxTimingIsOpen) ? (View.VISIBLE) : (View.GONE));
        // read safeUnbox(timing.isOpen) ? "" : "Closed"
        timingIsOpenJavaLangStringClosed = ((safeUnboxTimingIsOpen) ? ("") : ("Closed"));
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Example: isOpen true gives an empty button label and a visible times row, while isOpen
        // false or null gives Closed and a gone row. The day and both times are set in every case.
        TextViewBindingAdapter.setText(this.actionButton, timingIsOpenJavaLangStringClosed);
        TextViewBindingAdapter.setText(this.dayName, timingDayName);
        this.statusLayout.setVisibility(timingIsOpenViewVISIBLEViewGONE);
        TextViewBindingAdapter.setText(this.opensAtText, timingOpensAtV3);
        TextViewBindingAdapter.setText(this.closesAtText, timingClosesAtV3);
    }
  }
}
