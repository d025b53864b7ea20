/*
 * Shows a User on a card. The badge image is loaded from the user's image path, and the name text
 * reads the first name, a space, then the last name, with a missing part shown as empty. setUser,
 * or setVariable with the item id, stores the user, flags it and requests a rebind.
 * executeBindings reads and clears the flags under this object's lock, computes the strings and
 * writes them to the views. All views come from one five-slot array: the card, badge image and
 * name text are bound by tag, and the views with ids chips and card_action_button are found by id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;
import com.raldeto.android.screens.host.model.User;

public class UserCardBinding extends BaseUserCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id-mapped views take slots 3 and 4; slots 0 to 2 hold the tagged card and the two
        // views written in executeBindings.
        sViewsWithIds.put(R.id.chips, 3);
        sViewsWithIds.put(R.id.card_action_button, 4);
    }

    /**
     * Bit 0x1 marks a new user and 0x2 a full redraw; all bits start set.
     */
    private long mDirtyFlags = -1L;

    public UserCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass's order: the root card (0), slot 4 as a Chip, slot 3 as a
        // ShapeableImageView, then slots 1 and 2. Each cast must fit the view found at that slot.
        super(bindingComponent, root, 0
        , (MaterialCardView) bindings[0]
        , (Chip) bindings[4]
        , (ShapeableImageView) bindings[3]
        , (ShapeableImageView) bindings[1]
        , (MaterialTextView) bindings[2]
        );
        // Only the tag-bound views have their binding tags cleared; the id-mapped views carry
        // none.
        this.card.setTag(null);
        this.badgeImage.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The user is set through the item variable id; any other id returns false.
        if (BR.item == variableId) {
            setUser((User) variable);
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

    public void setUser(@Nullable User User) {
        this.user = User;
        synchronized(this) {
            // OR-ing keeps a pending full redraw requested by invalidateAll.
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
        // Reading and clearing the flags in one locked step keeps a setUser that arrives during
        // the view update from being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userLast_name = null;
        java.lang.String userImage_path = null;
        java.lang.String userFirst_nameIsNullNamePlusSpaceNameNullStringName = null;
        boolean userFirst_nameIsNull = false;
        boolean userLast_nameIsNull = false;
        java.lang.String userFirst_name = null;
        com.raldeto.android.screens.host.model.User user = this.user;
        java.lang.String userLast_nameIsNullNameNullStringName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null user leaves the image path and both names null, and the name text then
            // becomes a single space.
            if (user != null) {
                userImage_path = user.getImage_path();
                userFirst_name = user.getFirst_name();
                userLast_name = user.getLast_name();
            }

            // read user.first_name == null
            userFirst_nameIsNull = (userFirst_name) == (null);
            // read user.last_name == null
            userLast_nameIsNull = (userLast_name) == (null);

            if((dirtyFlags & 0x3L) != 0) {
                if(userFirst_nameIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // Example: first name "Ana" with a null last name gives "Ana " followed by "", so the
            // card shows "Ana " with a trailing space. A null first name with last name "Li" gives
            // " Li".
            if (userFirst_nameIsNull) {
                // read user.first_name == null ? "" : user.first_name
                userFirst_nameIsNullNamePlusSpaceNameNullStringName = "";
            }
            else {
                // read user.first_name == null ? "" : user.first_name
                userFirst_nameIsNullNamePlusSpaceNameNullStringName = userFirst_name;
            }
            // read (user.first_name == null ? "" : user.first_name) + " "
            userFirst_nameIsNullNamePlusSpaceNameNullStringName = (userFirst_nameIsNullNamePlusSpaceNameNullStringName) + (" ");

            if((dirtyFlags & 0x3L) != 0) {
                if(userLast_nameIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            if (userLast_nameIsNull) {
                // read user.last_name == null ? "" : user.last_name
                userLast_nameIsNullNameNullStringName = "";
            }
            else {
                // read user.last_name == null ? "" : user.last_name
                userLast_nameIsNullNameNullStringName = userLast_name;
            }
        }

        // Joins the space-suffixed first name with the last name: "Ana " + "Lopez" = "Ana Lopez".
        java.lang.String nullUserFirst_nameIsNullNamePlusSpaceNameNullStringNameUserLast_nameIsNullNameNullStringName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // read (user.first_name == null ? "" : user.first_name) + " " + (user.last_name == null ? "" : user.last_name)
            nullUserFirst_nameIsNullNamePlusSpaceNameNullStringNameUserLast_nameIsNullNameNullStringName = (userFirst_nameIsNullNamePlusSpaceNameNullStringName) + (userLast_nameIsNullNameNullStringName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image path goes to loadImage as read, null included, with false as the third
            // argument.
            com.raldeto.android.utils.UiExtensionsKt.loadImage(this.badgeImage, userImage_path, false);
            TextViewBindingAdapter.setText(this.nameText, nullUserFirst_nameIsNullNamePlusSpaceNameNullStringNameUserLast_nameIsNullNameNullStringName);
        }
    }
}
