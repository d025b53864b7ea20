/*
 * Shows one day's opening hours from an OperationalTiming. It fills the day name, an opens-at text
 * and a closes-at text on two buttons, and an open or closed position on a SlideSelectionView.
 * setOperationalTiming stores the value in the inherited operationalTiming field, sets dirty bit
 * 0x1, notifies property 10 and requests a rebind; invalidateAll sets 0x2. executeBindings takes
 * and clears the flags under the lock, reads the four values once, derives placeholder texts and
 * the selector position, and writes them to the views when either bit is set. No field is
 * observed, so a change inside an OperationalTiming appears only after the object is set again or
 * the binding is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;
import com.raldeto.android.screens.business_listing.model.OperationalTiming;
import com.raldeto.android.utils.customviews.SlideSelectionView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class OperationalTimingBinding3 extends OperationalTimingBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight slots: the root at 0, dayName at 1, the SlideSelectionView at 2, the two buttons at 3
     * and 4, and the three id-mapped views at 5 to 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final FrameLayout container;
    private final MaterialTextView dayName;
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.enabledCheckBox, 5);
        sViewsWithIds.put(R.id.startTimeView, 6);
        sViewsWithIds.put(R.id.endTimeView, 7);
    }

    public OperationalTimingBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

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
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 10 is handled, the same id that setOperationalTiming notifies. A value of
        // another type throws ClassCastException.
        if (10 == variableId) {
            setOperationalTiming((OperationalTiming) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOperationalTiming(OperationalTiming OperationalTiming) {
        // Written before the lock is taken; the 0x1 bit set under the lock makes the next pass
        // read this value.
        this.operationalTiming = OperationalTiming;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are taken and zeroed in one locked step, so a call arriving mid-update is kept
            // for the next pass.
            this.dirtyFlags = 0;
        }
        final OperationalTiming operationalTiming = this.operationalTiming;
        String operationalTimingOpensAtV3 = null;
        int operationalTimingOpensAtV3Length = 0;
        int operationalTimingClosesAtV3Length = 0;
        Boolean operationalTimingOpenness = null;
        boolean operationalTimingOpennessBooleanFalse = false;
        boolean operationalTimingOpensAtV3Empty = false;
        boolean operationalTimingClosesAtV3Empty = false;
        int operationalTimingOpenness1 = 0;
        String operationalTimingClosesAtV3 = null;
        String operationalTimingDayName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (operationalTiming != null) {
                // read operationalTiming.getOpensAtV3()
                operationalTimingOpensAtV3 = operationalTiming.getOpensAtV3();
                // read operationalTiming.getDayName()
                operationalTimingDayName = operationalTiming.getDayName();
                // read operationalTiming.isOpen()
                operationalTimingOpenness = operationalTiming.isOpen();
                // read operationalTiming.getClosesAtV3()
                operationalTimingClosesAtV3 = operationalTiming.getClosesAtV3();
            }
            // read operationalTiming.getOpensAtV3().length()
            operationalTimingOpensAtV3Length = ((operationalTimingOpensAtV3) != null) ? (operationalTimingOpensAtV3.length()) : 0;
            // safeUnbox maps a null isOpen() to false, so a missing value is shown as closed.
            operationalTimingOpennessBooleanFalse = ViewDataBinding.safeUnbox(operationalTimingOpenness);
            if ((dirtyFlags & 0x3L) != 0) {
                if (operationalTimingOpennessBooleanFalse) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read operationalTiming.getClosesAtV3().length()
            operationalTimingClosesAtV3Length = ((operationalTimingClosesAtV3) != null) ? (operationalTimingClosesAtV3.length()) : 0;

            // read (operationalTiming.getOpensAtV3().length()) == (0)
            operationalTimingOpensAtV3Empty = operationalTimingOpensAtV3Length == 0;
            // selector position: 0 when open, 1 when closed
            operationalTimingOpenness1 = operationalTimingOpennessBooleanFalse ? 0 : 1;
            // read (operationalTiming.getClosesAtV3().length()) == (0)
            operationalTimingClosesAtV3Empty = operationalTimingClosesAtV3Length == 0;
            if ((dirtyFlags & 0x3L) != 0) {
                if (operationalTimingOpensAtV3Empty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (operationalTimingClosesAtV3Empty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // Empty times show a placeholder instead
        final String operationalTimingOpensAtV3Text = ((dirtyFlags & 0x3L) != 0) ? (operationalTimingOpensAtV3Empty ? "Select Time" : operationalTimingOpensAtV3) : null;
        // The closing time follows the same rule. Example: getClosesAtV3() returns "18:00", its
        // length is 5 and not empty, so the text is "18:00"; if it returns null or "", the length
        // is 0 and the text is "Select Time".
        final String operationalTimingClosesAtV3Text = ((dirtyFlags & 0x3L) != 0) ? (operationalTimingClosesAtV3Empty ? "Select Time" : operationalTimingClosesAtV3) : null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null operationalTiming every read stays null: both buttons show "Select
            // Time", dayName receives null and the selector moves to position 1.
            TextViewBindingAdapter.setText(this.cancelButton, operationalTimingOpensAtV3Text);
            TextViewBindingAdapter.setText(this.saveButton, operationalTimingClosesAtV3Text);
            TextViewBindingAdapter.setText(this.dayName, operationalTimingDayName);
            this.slideSelector.setCurrentSelected(operationalTimingOpenness1);
        }
    }

    private OperationalTimingBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the two buttons, the checkbox, the selector and the two time
        // views; dayName and the root stay in this class.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[3]
                , (MaterialButton) bindings[4]
                , (MaterialCheckBox) bindings[5]
                , (SlideSelectionView) bindings[2]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[7]
        );
        this.cancelButton.setTag(null);
        this.saveButton.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.dayName = (MaterialTextView) bindings[1];
        this.dayName.setTag(null);
        this.slideSelector.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first pass fills every view even before any OperationalTiming has been
        // set.
        invalidateAll();
    }
}
