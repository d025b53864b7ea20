/*
 * Binds one SalontypesmappingSet to a single CheckBox that is also the layout root. The box is
 * checked whenever the mapping's id is non-zero, and its text is the mapping's title. Setting the
 * item through setSalonTypesMapping or setVariable flags it dirty and schedules a rebind.
 * executeBindings then consumes the flags under this object's lock and pushes both values to the
 * box. The salonTypesMapping field and checkBox come from BaseSalonTypeCheckBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.raldeto.android.BR;
import com.raldeto.android.screens.business_listing.model.SalontypesmappingSet;

public class SalonTypeItemBinding extends BaseSalonTypeCheckBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 marks a new mapping and 0x2 a full redraw; all bits start set, so work is pending
     * from construction.
     */
    private long mDirtyFlags = -1L;

    public SalonTypeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses one slot: the root view itself is the CheckBox at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SalonTypeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (CheckBox) bindings[0]
        );
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The mapping is registered under the item variable id; any other id returns false and
        // stores nothing.
        if (BR.item == variableId) {
            setSalonTypesMapping((SalontypesmappingSet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setSalonTypesMapping(@Nullable SalontypesmappingSet SalonTypesMapping) {
        this.salonTypesMapping = SalonTypesMapping;
        synchronized(this) {
            // OR-ing keeps any pending full redraw requested by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and resets the flags together, so changes made while the views are being
            // updated are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSalonTypesMappingIdIsZero = false;
        java.lang.String salonTypesMappingTitle = null;
        int salonTypesMappingId = 0;
        com.raldeto.android.screens.business_listing.model.SalontypesmappingSet salonTypesMapping = this.salonTypesMapping;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null mapping leaves the id at 0 and the title null, so the box ends up unchecked.
            if (salonTypesMapping != null) {
                salonTypesMappingId = salonTypesMapping.getId();
                salonTypesMappingTitle = salonTypesMapping.getTitle();
            }

            // read salonTypesMapping.id == 0
            isSalonTypesMappingIdIsZero = (salonTypesMappingId) == (0);

            if((dirtyFlags & 0x3L) != 0) {
                if(isSalonTypesMappingIdIsZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // Example: id 7 with title "Nails" gives a checked box labelled Nails; id 0 gives an
        // unchecked box. The title goes to setText as read, null included.
        if ((dirtyFlags & 0x3L) != 0) {
            // checked unless the id is 0
            CompoundButtonBindingAdapter.setChecked(this.checkBox, !(isSalonTypesMappingIdIsZero));
            TextViewBindingAdapter.setText(this.checkBox, salonTypesMappingTitle);
        }
    }
}
