/*
 * Connects a user photo item layout to its superclass views, a remove button and a photo image,
 * and keeps the card root. setPhoto, and setVariable with the item id, only store the photo in the
 * inherited userPhoto field. They set no dirty bit and request no rebind, and executeBindings only
 * clears the flags, so the photo never reaches the views through this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.raldeto.android.BR;
import com.raldeto.android.R;

public class UserPhotoItemBinding2 extends UserPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // iv_photo is slot 1 and btn_remove is slot 2, while slot 0 is the card root, which needs
        // no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_photo, 1);
        sViewsWithIds.put(R.id.btn_remove, 2);
    }

    // views
    @NonNull
    private final MaterialCardView photoCard;

    // internal
    private long mDirtyFlags = -1;

    public UserPhotoItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserPhotoItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is passed before bindings[1] to follow the superclass parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.photoCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.photoCard.setTag(null);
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
            // 0x2 is the only flag this class ever sets. hasPendingBindings() reports pending work until executeBindings() resets
            // the flags to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setPhoto(@Nullable com.raldeto.android.data.model.response.UserPhoto Photo) {
        // Only the field changes here, so hasPendingBindings is unaffected and no binding pass is
        // scheduled.
        this.userPhoto = Photo;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the variable id of the photo
        if (BR.item == variableId) {
            // A value that is not a UserPhoto fails this cast with ClassCastException.
            setPhoto((com.raldeto.android.data.model.response.UserPhoto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
