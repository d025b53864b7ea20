/*
 * Binds one amenity row by mapping the inflated row's views into the inherited icon, label and
 * chip frame fields, then copying an amenity's icon URL and name into them. setAmenity (or
 * setVariable) stores the amenity and sets a dirty bit, and invalidateAll sets another.
 * executeBindings reads and clears those bits under the object lock before pushing values to the
 * views. The bits are the only state shared between the setters and the binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;
import com.raldeto.android.screens.business_listing.model.SalonAmenityList;
import com.raldeto.android.utils.UiExtensionsKt;

public class AmenityItemBinding extends AmenityItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the chip frame is found by id, at slot 3; slot 0 is the root, and the icon and
        // label come from slots 1 and 2.
        sViewsWithIds.put(R.id.chipFrameView, 3);
    }

    @NonNull
    private final LinearLayout mRoot;

    public AmenityItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private AmenityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ShapeableImageView) bindings[1]
                , (FrameLayout) bindings[3]
                , (MaterialTextView) bindings[2]
        );
        this.icon.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full refresh and is assigned rather than ORed; the 0x3 mask in
            // executeBindings covers it as well as the 0x1 amenity bit.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // A variable of another type fails this cast with ClassCastException; ids other than
            // BR.item are reported as not handled.
            setAmenity((SalonAmenityList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAmenity(@Nullable SalonAmenityList amenity) {
        this.amenityList = amenity;
        synchronized (this) {
            // ORing under the same lock as the read-and-reset in executeBindings keeps this bit
            // from being lost if both run at once.
            this.mDirtyFlags |= 0x1L;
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
        String nameString = null;
        String iconUrlString = null;
        synchronized (this) {
            // Copy and zero in one locked step, so bits set after this point trigger the next pass
            // instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        com.raldeto.android.screens.business_listing.model.SalonAmenityList amenityList = this.amenityList;
        // Example: after setAmenity the flags are 0x1, and 0x1 & 0x3 is nonzero, so the amenity is
        // read; with a null amenity both strings stay null and the icon and label are bound to
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (amenityList != null) {
                // read amenity.iconUrl
                iconUrlString = amenityList.getIconUrl();
                // read amenity.name
                nameString = amenityList.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            UiExtensionsKt.loadImage(this.icon, iconUrlString, false);
            TextViewBindingAdapter.setText(this.label, nameString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
