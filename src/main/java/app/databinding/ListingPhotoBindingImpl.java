/*
 * Data binding for a listing photo slot on a FrameLayout root. It switches between an edit button
 * and a photo card depending on whether the bound photo set has an image URL. setListingPhoto,
 * reached directly or through setVariable with BR.item, stores the photo set, sets bit 0x1 in
 * mDirtyFlags and requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears
 * the flags under the object lock, derives one null-or-empty test from the URL and sets both
 * visibilities from it. No observable fields are tracked, so onFieldChange never reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raldeto.android.BR;
import com.raldeto.android.R;

public class ListingPhotoBindingImpl extends ListingPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The five slots are 0 for the root, 1 and 2 with no table
        // entry, and 3 and 4 from the id table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_button, 3);
        sViewsWithIds.put(R.id.image, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    // dirty flags
    private long mDirtyFlags = -1L;

    public ListingPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListingPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing in this layout is observed for changes.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // The visibility of these two views is set in executeBindings, so their mapping tags are
        // cleared.
        this.editButton.setTag(null);
        this.photoCard.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false, telling the caller the variable
        // was not set here.
        if (BR.item == variableId) {
            setListingPhoto((com.raldeto.android.screens.business_listing.model.ListingphotoSet) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListingPhoto(@Nullable com.raldeto.android.screens.business_listing.model.ListingphotoSet ListingPhoto) {
        // The reference is stored as given. A null photo set is allowed, and it later leads to the
        // edit button being shown.
        this.photoSet = ListingPhoto;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raldeto.android.screens.business_listing.model.ListingphotoSet photoSet = this.photoSet;

        java.lang.String photoSetImageUrl = null;
        boolean photoSetImageUrlIsEmpty = false;
        boolean photoSetImageUrlIsNull = false;
        // Starts as true, so a null photo set or a null URL keeps the no-image state without
        // further checks.
        boolean photoSetImageUrlIsNullOrEmpty = true;
        int editButtonAndroidVisibility = 0;
        int photoCardAndroidVisibility = 0;

        // Bit 0x1 (a new photo set) and bit 0x2 (a full invalidation) both require recomputing
        // from the current photo set.
        if ((dirtyFlags & 0x3L) != 0) {
            if (photoSet != null) {
                // read photoSet.image_url
                photoSetImageUrl = photoSet.getImage_url();
            }
            // read photoSet.image_url == null
            photoSetImageUrlIsNull = photoSetImageUrl == null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (photoSetImageUrlIsNull) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // isEmpty is only called on a non-null URL, guarded by the branch bit set just above.
        if ((dirtyFlags & 0x4L) != 0) {

                if (photoSetImageUrl != null) {
                    // read photoSet.image_url.isEmpty()
                    photoSetImageUrlIsEmpty = photoSetImageUrl.isEmpty();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // read photoSet.image_url == null ? true : photoSet.image_url.isEmpty()
            if (!photoSetImageUrlIsNull) {
                // Example: a URL of "" gives isNull false and isEmpty true, so the result is true;
                // a URL of "a.jpg" gives false.
                photoSetImageUrlIsNullOrEmpty = photoSetImageUrlIsEmpty;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (photoSetImageUrlIsNullOrEmpty) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x10L;
                }
            }

        // the edit button shows while there is no image, the photo card once there is one
        editButtonAndroidVisibility = photoSetImageUrlIsNullOrEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        photoCardAndroidVisibility = photoSetImageUrlIsNullOrEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibilities are written only when one of the two triggering bits was set; otherwise
            // both views keep their current state.
            this.editButton.setVisibility(editButtonAndroidVisibility);
            this.photoCard.setVisibility(photoCardAndroidVisibility);
        }
    }
}
