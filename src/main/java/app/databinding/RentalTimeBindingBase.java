/*
 * Declares the start and end buttons and a protected by-day rental time value shared by bindings
 * of a rental time row; the constructor only stores the buttons, and subclasses such as
 * RentalTimeItemBinding fill the value and bind it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.raldeto.android.screens.booking.model.PreBookingReserveDates;

public abstract class RentalTimeBindingBase extends ViewDataBinding {

    public final MaterialButton startButton;

    public final MaterialButton endButton;

    protected PreBookingReserveDates.ByDayRentalTime rentalTime;

    protected RentalTimeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton startButton, MaterialButton endButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startButton = startButton;
        this.endButton = endButton;
    }
}
