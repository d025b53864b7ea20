/*
 * Binds a SalonTiming to a row with a day label, an end time text and a start status text.
 * setTiming stores the item in the base class and marks bit 0x1, and invalidateAll marks bit 0x2.
 * executeBindings then turns the item's strings into texts, colors and a visibility for the views.
 * Empty and null strings are treated alike: each is measured as length 0 and is shown as Closed or
 * hidden.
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

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;
import com.raldeto.android.screens.booking.model.SalonTiming;

public class SalonTimingItemBinding extends SalonTimingBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final MaterialTextView dayText;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // With no id map, mapBindings locates the four tagged views by their binding tags and places
    // them in slots 0 to 3.
    sViewsWithIds = null;
  }

  public SalonTimingItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SalonTimingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 becomes endTimeText and slot 3 startTimeText in the base class; slot 0 is the root
    // and slot 1 the day label.
    super(bindingComponent, root, 0, (MaterialTextView) bindings[2], (MaterialTextView) bindings[3]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.dayText = (MaterialTextView) bindings[1];
    this.dayText.setTag(null);
    this.endTimeText.setTag(null);
    this.startTimeText.setTag(null);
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
        // Bit 0x2 requests a full rebind, and executeBindings treats it like the item bit 0x1
        // through its 0x3 test.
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
    if (BR.item == variableId) {
      // BR.item requires a SalonTiming or the cast fails. Other ids return false and leave the
      // binding untouched.
      setTiming((SalonTiming) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTiming(@Nullable SalonTiming Timing) {
    this.timing = Timing;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock means a setTiming that arrives during this
    // pass marks a fresh bit for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String timingTime = null;
    String timingSalonTime = null;
    String timingSalonStatus = null;
    String timingDay = null;
    SalonTiming timing = this.timing;
    int timingTimeLength = 0;
    int timingSalonTimeLength = 0;
    int timingSalonStatusLength = 0;
    boolean timingTimeLength0 = false;
    boolean timingSalonTimeLength0 = false;
    boolean timingSalonStatusLength0 = false;
    int endTimeTextColor = 0;
    int startTimeTextColor = 0;
    int startTimeTextVisibility = 0;
    String stringOpenTimingSalonStatus = null;
    String startTimeTextValue = null;

    if ((dirtyFlags & 0x3L) != 0) {


        if (timing != null) {
            // read timing.time
            timingTime = timing.getTime();
            // read timing.salonTime
            timingSalonTime = timing.getSalonTime();
            // read timing.salonStatus
            timingSalonStatus = timing.getSalonStatus();
            // read timing.day
            timingDay = timing.getDay();
        }


        // Null strings keep length 0, so a missing field and an empty one take the same branch
        // below.
        if (timingTime != null) {
            // read timing.time.length()
            timingTimeLength = timingTime.length();
        }
        if (timingSalonTime != null) {
            // read timing.salonTime.length()
            timingSalonTimeLength = timingSalonTime.length();
        }
        if (timingSalonStatus != null) {
            // read timing.salonStatus.length()
            timingSalonStatusLength = timingSalonStatus.length();
        }


        // read timing.time.length() == 0
        timingTimeLength0 = (timingTimeLength) == (0);
        // read timing.salonTime.length() == 0
        timingSalonTimeLength0 = (timingSalonTimeLength) == (0);
        // read timing.salonStatus.length() == 0
        timingSalonStatusLength0 = (timingSalonStatusLength) == (0);
        if((dirtyFlags & 0x3L) != 0) {
            if(timingTimeLength0) {
                    dirtyFlags |= 0x880L;
            }
            else {
                    dirtyFlags |= 0x440L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(timingSalonTimeLength0) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // Bit 0x4 is set only when salonStatus is non-empty, and that bit is what lets the Open
        // prefix be built further down. A null status sets 0x8 instead, so the text never becomes
        // "Open null".
        if((dirtyFlags & 0x3L) != 0) {
            if(timingSalonStatusLength0) {
                    dirtyFlags |= 0x208L;
            }
            else {
                    dirtyFlags |= 0x104L;
            }
        }


        // read timing.time.length() == 0 ? color : color
        endTimeTextColor = ((timingTimeLength0) ? (ViewDataBinding.getColorFromResource(this.endTimeText, R.color.timing_missing_text)) : (ViewDataBinding.getColorFromResource(this.endTimeText, R.color.timing_end_text)));
        // the status text is hidden when there is no salon time
        startTimeTextVisibility = ((timingSalonTimeLength0) ? (View.GONE) : (View.VISIBLE));
        // read timing.salonStatus.length() == 0 ? color : color
        startTimeTextColor = ((timingSalonStatusLength0) ? (ViewDataBinding.getColorFromResource(this.startTimeText, R.color.timing_missing_text)) : (ViewDataBinding.getColorFromResource(this.startTimeText, R.color.timing_start_text)));
    }
    // Example: a salonStatus of 9 AM gives Open 9 AM in the start text color. An empty or null
    // status skips this step and shows Closed.
    if ((dirtyFlags & 0x4L) != 0) {

            // read "Open " + timing.salonStatus
            stringOpenTimingSalonStatus = ("Open " + timingSalonStatus);
    }
    if ((dirtyFlags & 0x3L) != 0) {

            // read timing.time.length() == 0 ? "Closed" : timing.time
            if (timingTimeLength0) {
                // Reuses timingTime for the shown text, so an empty or null time displays Closed
                // in the missing-text color chosen above.
                timingTime = "Closed";
            }
            // read timing.salonStatus.length() == 0 ? "Closed" : "Open " + timing.salonStatus
            startTimeTextValue = ((timingSalonStatusLength0) ? ("Closed") : (stringOpenTimingSalonStatus));

        // All view updates run together whenever either dirty bit is set. A null item gives an
        // empty day, Closed in both time texts and a gone start text.
        TextViewBindingAdapter.setText(this.dayText, timingDay);
        TextViewBindingAdapter.setText(this.endTimeText, timingTime);
        this.endTimeText.setTextColor(endTimeTextColor);
        TextViewBindingAdapter.setText(this.startTimeText, startTimeTextValue);
        this.startTimeText.setTextColor(startTimeTextColor);
        this.startTimeText.setVisibility(startTimeTextVisibility);
    }
  }
}
