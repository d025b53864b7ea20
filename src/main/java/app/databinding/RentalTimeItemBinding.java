/*
 * Binds one by-day rental time row: the day text, plus the check-in and check-out times shown on
 * the start and end buttons. setRentalTime stores the value, marks bit 0 and requests a rebind.
 * executeBindings clears the flags under the lock and writes all three texts whenever bit 0 or bit
 * 1 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.screens.booking.model.PreBookingReserveDates;

public class RentalTimeItemBinding extends RentalTimeBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1;

    public RentalTimeItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots found by tag: 0 the container root, 1 the day text, 2 the start button, 3 the
        // end button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean matchedVariableId = true;
        // Accepts the row value under BR.item; a value of another type throws ClassCastException.
        if (BR.item == variableId) {
            setRentalTime((PreBookingReserveDates.ByDayRentalTime) variable);
        } else {
            matchedVariableId = false;
        }
        return matchedVariableId;
    }

    public void setRentalTime(PreBookingReserveDates.ByDayRentalTime RentalTime) {
        this.rentalTime = RentalTime;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    private RentalTimeItemBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (MaterialButton) objects[2], (MaterialButton) objects[3]);

        this.startButton.setTag(null);
        this.endButton.setTag(null);
        this.container = (LinearLayout) objects[0];
        this.container.setTag(null);
        this.dayText = (MaterialTextView) objects[1];
        this.dayText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        PreBookingReserveDates.ByDayRentalTime item = this.rentalTime;
        String startTime = null;
        String endTime = null;
        String day = null;

        // Bit 1 comes from invalidateAll, so the first pass after construction (flags 2, and 2 & 3
        // = 2) writes the texts even before any value is set.
        long condition = dirtyFlags & ((1 << 0) | (1 << 1));
        if (condition != 0 && item != null) {
            startTime = item.getCheckIn();
            endTime = item.getCheckOut();
            day = item.getDay();
        }

        // A null value still passes this check and sets all three texts to null, so rebinding with
        // null leaves the row empty rather than showing earlier times.
        if (condition != 0) {
            TextViewBindingAdapter.setText(this.startButton, startTime);
            TextViewBindingAdapter.setText(this.endButton, endTime);
            TextViewBindingAdapter.setText(this.dayText, day);
        }
    }

    /**
     * Private fields the constructor assigns from slots 0 and 1; only the day text is used when
     * binding.
     */
    private final LinearLayout container;
    private final MaterialTextView dayText;
}
