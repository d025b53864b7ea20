/*
 * Binds one amenity detail to a row made of a root layout, a check box and an image view.
 * setDetail, or setVariable with the item id, stores the detail in the inherited amenity field,
 * sets a dirty bit and requests a rebind. executeBindings later takes and clears the dirty flags
 * under the object lock, then pushes the checked state, the trimmed name and the icon URL into the
 * views. The dirty flags are the state shared between setters and the binding pass, and each read
 * or write of them here happens inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raldeto.android.BR;
import com.raldeto.android.utils.UiExtensionsKt;

public class AmenityItemBinding5 extends AmenityItemBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView avatarView;

    // internal
    private long mDirtyFlags = -1;

    public AmenityItemBinding5(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array, and the private constructor reads slot 0 as the
        // root layout, slot 1 as the avatar image and slot 2 as the check box.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AmenityItemBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which matches onFieldChange never asking for a
        // rebind.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            );
        this.selectedCheckBox.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.avatarView.setTag(null);
        // invalidateAll runs last, after every view field is set, so the first binding pass sees
        // all the views.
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
            // 0x2 asks for a full rebind, and setDetail adds 0x1. executeBindings() does its work when either
            // bit is set, using the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setDetail(@Nullable com.raldeto.android.screens.business_listing.model.AmenityDetail Detail) {
        this.amenity = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 23 is the same variable id that setVariable accepts for the amenity detail.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed in one locked step, so a setDetail that arrives during this
        // pass sets a fresh bit and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raldeto.android.screens.business_listing.model.AmenityDetail detail = amenity;
        java.lang.String trimmedName = null;
        java.lang.String detailIconurl = null;
        // These defaults apply when the detail is null: the box is unchecked, the text is null and
        // a null URL is handed to loadImage.
        boolean detailSelectedIdNotZero = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (detail != null) {
                    // read Detail.iconurl
                    detailIconurl = detail.getIconurl();
                    // read Detail.selectedId
                    int detailSelectedId = detail.getSelectedId();
                    // read Detail.name
                    java.lang.String detailName = detail.getName();


                    // read Detail.selectedId != 0
                    detailSelectedIdNotZero = detailSelectedId != 0;
                    // read Detail.name.trim()
                    if (detailName != null) {
                        // A null name leaves the text null, and a name of "  Pool " becomes
                        // "Pool".
                        trimmedName = detailName.trim();
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The check box takes both its checked state and its label text from the same detail.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectedCheckBox, detailSelectedIdNotZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedCheckBox, trimmedName);
            UiExtensionsKt.loadImage(this.avatarView, detailIconurl, false);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the variable id of the amenity detail
        if (BR.item == variableId) {
            // A variable of another type fails this cast with ClassCastException, while null is
            // passed through and clears the row on the next pass.
            setDetail((com.raldeto.android.screens.business_listing.model.AmenityDetail) variable);
        }
        else {
            // Unknown ids leave the binding untouched and are reported with false.
            variableSet = false;
        }
            return variableSet;
    }
}
