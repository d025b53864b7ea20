/*
 * Binds a SalonManager to a card with three text views: the full name, the phone number and the
 * title. setManager registers the manager as an observable in slot 0, so its property changes
 * reach onFieldChange and set a per-property dirty bit. executeBindings then rewrites only the
 * text views whose bits are set. setManager and invalidateAll set bits that make all three views
 * rewrite.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.screens.business_listing.model.SalonManager;

public class SalonManagerCardBinding extends AbstractSalonManagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final MaterialCardView mboundView0;
    private final MaterialTextView mboundView1;
    private final MaterialTextView mboundView2;
    private final MaterialTextView mboundView3;
    /**
     * Bits: 0x1 means the manager was set or all its properties changed, 0x2 firstName, 0x4
     * lastName, 0x8 phoneNumber, 0x10 title, and 0x20 invalidateAll. The field starts with every
     * bit set, and the constructor narrows it to 0x20.
     */
    private long mDirtyFlags = -1;
    public SalonManagerCardBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }
    private SalonManagerCardBinding(DataBindingComponent component, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setManager uses for
        // the manager.
        super(component, root, 1
            );
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MaterialTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (MaterialTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps a property change made during this pass as
            // a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String managerPhoneNumber = null;
        String managerFirstName = null;
        String managerTitle = null;
        String managerLastName = null;
        String stringValueOfManagerFirstNameManagerLastName = null;
        SalonManager manager = this.salonManager;


        // 0x3f is the union of all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {

                // 0x31 is 0x1, 0x10 and 0x20, so the title is read only when the manager was set,
                // its title changed, or everything was invalidated.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (manager != null) {
                            managerTitle = manager.getTitle();
                        }
                }
                // 0x27 is 0x1, 0x2, 0x4 and 0x20; both name parts are read together because the
                // view shows them joined by a space, so first name "A" and last name "B" become "A
                // B".
                if ((dirtyFlags & 0x27L) != 0) {

                        if (manager != null) {
                            managerLastName = manager.getLastName();
                            managerFirstName = manager.getFirstName();
                        }

                        stringValueOfManagerFirstNameManagerLastName = managerFirstName + " ";

                        stringValueOfManagerFirstNameManagerLastName = stringValueOfManagerFirstNameManagerLastName + managerLastName;
                }
                // 0x29 is 0x1, 0x8 and 0x20, so the phone number is read only for a new manager, a
                // phone change or a full invalidation.
                if ((dirtyFlags & 0x29L) != 0) {

                        if (manager != null) {
                            managerPhoneNumber = manager.getPhoneNumber();
                        }
                }
        }
        // The writes use the same masks as the reads, so a title change alone (bit 0x10) rewrites
        // only mboundView3.
        if ((dirtyFlags & 0x27L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValueOfManagerFirstNameManagerLastName);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, managerPhoneNumber);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, managerTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so a change reported for any other slot returns false.
        switch(localFieldId) {
        case 0 :
            return onManagerFieldChanged((SalonManager) object, fieldId);
        }
        return false;
    }
    // Marks the flag of the changed manager property dirty; field id 0 stands for all properties.
    private boolean onManagerFieldChanged(SalonManager ManagerObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.firstName) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.lastName) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.phoneNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // An unknown property id sets no bit and returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setManager((SalonManager) variable);
        }
        else {
            return false;
        }
        return true;
    }

    public void setManager(SalonManager Manager) {
        // updateRegistration moves the observer from the previous manager to the new one, so
        // changes on a replaced manager no longer mark this binding dirty.
        updateRegistration(0, Manager);
        this.salonManager = Manager;
        synchronized(this) {
            // Bit 0x1 is in all three masks, so a new manager rewrites every text view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
}
