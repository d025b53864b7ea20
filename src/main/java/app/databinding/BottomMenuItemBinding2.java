/*
 * Binds an item_bottom_menu row from a BottomMenu set under BR.item. setVariable hands the item to
 * setMenu, which marks it dirty and requests a rebind. executeBindings then writes the title,
 * selection and badge in one pass. The icon and container are located but not written here.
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
import com.raldeto.android.data.model.entity.BottomMenu;

/**
 * Binding of item_bottom_menu, one entry of the bottom navigation: its title, whether it is the
 * selected entry, and its badge count when it has one.
 */
public class BottomMenuItemBinding2 extends BottomMenuItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are icon, container, titleText and subtitleText. With the root in slot 0,
        // mapBindings is given a count of 5.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.subtitleText, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    // Dirty bits: one for the item and the highest for invalidateAll.
    private long mDirtyFlags = -1L;

    public BottomMenuItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BottomMenuItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (FrameLayout) bindings[2]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit. executeBindings tests the mask 0x3, so either this
            // bit or the item bit 0x1 causes a full rewrite.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            // A value that is not a BottomMenu makes this cast throw ClassCastException. A null
            // value passes the cast, and the views then keep their old contents at the next
            // rebind.
            setMenu((BottomMenu) variable);
            return true;
        }
        return false;
    }

    public void setMenu(@Nullable BottomMenu menu) {
        this.menu = menu;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifying BR.item tells registered property callbacks that the item changed, and the
        // rebind request then schedules executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BottomMenu v = this.menu;
        // With a null menu the views keep whatever the previous item wrote, since nothing here
        // resets them.
        if ((dirtyFlags & 0x3L) != 0 && v != null) {
            TextViewBindingAdapter.setText(this.titleText, v.getTitle());
            // Setting selected on the root also marks its children selected, so their state-based
            // drawables and colors can show the chosen entry.
            this.mboundView0.setSelected(v.isSelected());
            // A badge of 3 shows "3" with subtitleText visible. A null badge clears the text and
            // hides the view with GONE, so it takes no space.
            TextViewBindingAdapter.setText(this.subtitleText, v.getBadge() == null ? null : String.valueOf(v.getBadge()));
            this.subtitleText.setVisibility(v.getBadge() == null ? View.GONE : View.VISIBLE);
        }
    }
}
