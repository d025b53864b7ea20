/*
 * Concrete binding for an equipment guide row that shows an amenity icon and name from an
 * EquipmentGuide. setGuide stores the model, observes it as local field 0 and marks bit 0x1 dirty,
 * and onFieldChange routes later whole-object notifications from the model to the same bit.
 * executeBindings then snapshots and clears the flags. When bit 0x1 or 0x2 is set, it loads the
 * icon URL into the image view and writes the name into the second name view. The setters and the
 * binding pass both touch the dirty flags, so every access to them goes through the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;
import com.raldeto.android.screens.business_listing.model.EquipmentGuide;
import com.raldeto.android.utils.UiExtensionsKt;

public class EquipmentGuideItemBinding extends EquipmentGuideBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    @NonNull
    private final LinearLayout root;
    @NonNull
    private final ShapeableImageView imageView;
    @NonNull
    private final MaterialTextView nameText2;

    /**
     * Starts with every bit set, so hasPendingBindings reports work before anything has been set.
     */
    private long dirtyFlags = -1L;

    static {
        INCLUDES = null;
        // Maps the nameText id to slot 3 of the bindings array. Slots 0 to 2 hold the root and the
        // two views found through their layout binding tags.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.nameText, 3);
    }

    public EquipmentGuideItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the four views of the layout into an array indexed the way the private
        // constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }

    private EquipmentGuideItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Declares one local field, the observable guide registered at id 0.
        super(bindingComponent, root, 1
                , (MaterialTextView) bindings[3]
                );
        this.root = (LinearLayout) bindings[0];
        // The layout tags were only needed to find these views, so they are cleared once the views
        // are held.
        this.root.setTag(null);
        this.imageView = (ShapeableImageView) bindings[1];
        this.imageView.setTag(null);
        this.nameText2 = (MaterialTextView) bindings[2];
        this.nameText2.setTag(null);
        setRootTag(root);
        // Forces a first full bind by setting bit 0x2 and requesting a rebind.
        invalidateAll();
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
            // Bit 0x2 means rebind everything. executeBindings tests the mask 0x3, so this bit and
            // the guide bit both trigger a pass.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onGuideChanged((EquipmentGuide) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.item, so the caller can tell the variable does
        // not belong to this layout. A value that is not an EquipmentGuide throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // 23 is the id of the guide variable
        if (BR.item == variableId) {
            setGuide((EquipmentGuide) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private boolean onGuideChanged(EquipmentGuide guide, int fieldId) {
        // field id 0 stands for any change of the guide
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other field id returns false and leaves the flags alone, so property-specific
        // notifications do not trigger a rebind here.
        return false;
    }

    public void setGuide(@Nullable EquipmentGuide guide) {
        // Registering before storing moves the change listener from the old guide to the new one.
        // Passing null only removes the listener.
        updateRegistration(0, guide);
        this.guide = guide;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock. A change that arrives during binding then
        // sets a fresh bit and is applied on the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String guideAmenitiesName = null;
        EquipmentGuide guide = this.guide;
        String guideAmenitiesIconUrl = null;

        boolean dirty2 = (dirtyFlags & 0x3L) != 0;
        if (dirty2) {
            // With a null guide both values stay null and are still passed to the image loader and
            // the text view.
            if (guide != null) {
                // read guide.amenitiesName
                guideAmenitiesName = guide.getAmenitiesName();
                // read guide.amenitiesIconUrl
                guideAmenitiesIconUrl = guide.getAmenitiesIconUrl();
            }


        }
        if (dirty2) {
            UiExtensionsKt.loadImage(this.imageView, guideAmenitiesIconUrl, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText2, guideAmenitiesName);
        }
    }
}
