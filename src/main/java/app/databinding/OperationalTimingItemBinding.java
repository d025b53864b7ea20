/*
 * Binds one row of opening hours: dayNameText shows the day name, and hoursText shows either the
 * opens-to-closes range or the word Closed. setTiming, or setVariable with BR.item, stores the
 * object, sets a dirty bit and requests a rebind. executeBindings reads the day name and isOpen,
 * chooses a branch bit, and builds the range string only on the open branch. The timing object is
 * not registered for change callbacks, so edits to its fields show only after another setTiming or
 * invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raldeto.android.BR;

public class OperationalTimingItemBinding extends OperationalTimingBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With a null id table, the root and both text views are all found through binding tags in
        // the layout.
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 means the timing was replaced and 0x2 means a full invalidation. 0x4 and 0x8 are
     * branch markers for closed and open, set only inside executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView dayNameText;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView hoursText;

    public OperationalTimingItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OperationalTimingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches setTiming never calling updateRegistration and
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dayNameText = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.dayNameText.setTag(null);
        this.hoursText = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.hoursText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setTiming((com.raldeto.android.screens.business_listing.model.OperationalTiming) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTiming(@Nullable com.raldeto.android.screens.business_listing.model.OperationalTiming Timing) {
        this.mTiming = Timing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raldeto.android.screens.business_listing.model.OperationalTiming timing = this.mTiming;
        java.lang.Boolean timingIsOpen = null;
        boolean timingIsOpenJavaLangObjectNull = false;
        java.lang.String stringValueOfTimingOpensAtV3TimingClosesAtV3 = null;
        java.lang.String stringValueOfTimingOpensAtV3TimingClosesAtV3JavaLangStringTimingGetDayName = null;
        java.lang.String timingDayName = null;
        java.lang.String stringValueOfTimingOpensAtV3 = null;
        java.lang.String timingOpensAtV3 = null;
        java.lang.String timingClosesAtV3 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (timing != null) {
                    // read timing.dayName
                    timingDayName = timing.getDayName();
                    // read timing.isOpen
                    timingIsOpen = timing.isOpen();
                }


                // read safeUnbox(timing.isOpen)
                timingIsOpenJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(timingIsOpen);
            // safeUnbox maps a null isOpen to false, so a missing flag counts as closed. The
            // chosen branch is recorded as 0x8 (open) or 0x4 (closed) in the local copy only,
            // never in mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(timingIsOpenJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // Only the open branch reads opensAtV3 and closesAtV3. With opensAtV3 09:00 and closesAtV3
        // 17:00, the result is 09:00 - 17:00.
        if ((dirtyFlags & 0x8L) != 0) {



                if (timing != null) {
                    // read timing.opensAtV3
                    timingOpensAtV3 = timing.getOpensAtV3();
                    // read timing.closesAtV3
                    timingClosesAtV3 = timing.getClosesAtV3();
                }
                // read (timing.opensAtV3) + (" - ")
                stringValueOfTimingOpensAtV3 = (timingOpensAtV3 + " - ");


                // read ((timing.opensAtV3) + (" - ")) + (timing.closesAtV3)
                stringValueOfTimingOpensAtV3TimingClosesAtV3 = ((stringValueOfTimingOpensAtV3) + (timingClosesAtV3));
        }

        // Picks the range when open and the literal Closed otherwise. For example, an isOpen of
        // false or null gives Closed even if opening times are set, and a null timing also ends up
        // as Closed with a null day name.
        if ((dirtyFlags & 0x3L) != 0) {

                // read !safeUnbox(timing.isOpen) ? "Closed" : (timing.opensAtV3) + (" - ") + (timing.closesAtV3)
                stringValueOfTimingOpensAtV3TimingClosesAtV3JavaLangStringTimingGetDayName = ((timingIsOpenJavaLangObjectNull) ? (stringValueOfTimingOpensAtV3TimingClosesAtV3) : ("Closed"));
        }
        // Both views are written on every pass that has 0x1 or 0x2 set. The branch bits alone
        // never cause a write.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.dayNameText, timingDayName);
            TextViewBindingAdapter.setText(this.hoursText, stringValueOfTimingOpensAtV3TimingClosesAtV3JavaLangStringTimingGetDayName);
        }
    }
}
