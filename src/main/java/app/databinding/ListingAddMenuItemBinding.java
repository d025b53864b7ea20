/*
 * Binds one add-listing menu card to an AddListingMenuItem: its icon, its title, a check image
 * whose drawable and padding depend on whether the item is completed, and the card's background
 * tint. setItem stores the item, marks bit 0 dirty and requests a rebind, and invalidateAll marks
 * bit 1. executeBindings snapshots and clears the flags under the lock, then recomputes and
 * applies every value when either bit is set. Changes inside the item are not observed, so the
 * item must be set again for a new completed state to show.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;
import com.raldeto.android.screens.business_listing.view.ListingAddMenuFragment;

public class ListingAddMenuItemBinding extends AddListingMenuItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits are set at construction so the binding counts as pending; invalidateAll in the
     * constructor then replaces the value with 2.
     */
    private long dirtyFlags = -1;

    public ListingAddMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the card root, 1 the icon, 2 the title, 3 the check image; with no id
        // map the views are found by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean matchedVariableId = true;
        // Only BR.item is accepted; a value of another type there throws ClassCastException.
        if (BR.item == variableId) {
            setItem((ListingAddMenuFragment.AddListingMenuItem) variable);
        } else {
            matchedVariableId = false;
        }
        return matchedVariableId;
    }

    public void setItem(ListingAddMenuFragment.AddListingMenuItem Item) {
        this.menuItem = Item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Notifies listeners of the item property before scheduling the rebind, so observers of
        // this binding see the change even though the views update later.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    private ListingAddMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (MaterialCardView) objects[0]);

        this.iconView = (ShapeableImageView) objects[1];
        this.iconView.setTag(null);
        this.titleView = (MaterialTextView) objects[2];
        this.titleView.setTag(null);
        this.checkView = (ShapeableImageView) objects[3];
        this.checkView.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ListingAddMenuFragment.AddListingMenuItem item = this.menuItem;
        // Defaults used when the item is null: icon resource 0, no title and the pending, not
        // completed, look.
        int iconRes = 0;
        String title = null;
        boolean isCompleted = false;
        int cardColor = 0;
        Drawable checkDrawable = null;
        float checkPadding = 0;

        // Bit 0 comes from setItem and bit 1 from invalidateAll; for example flags 1 give 1 & 3 =
        // 1, so a fresh item is rebound, while flags 0 skip all work.
        long condition = dirtyFlags & ((1 << 0) | (1 << 1));
        if (condition != 0) {

            if (item != null) {
                isCompleted = item.isCompleted();
                title = item.getTitle();
                iconRes = item.getIcon();
            }
            if (condition != 0) {
                // Marks the expressions that depend on the completed state as dirty
                dirtyFlags |= isCompleted ? (1L << 3) | (1L << 5) | (1L << 7) : (1L << 2) | (1L << 4) | (1L << 6);
            }


            int checkRes = isCompleted ? R.drawable.menu_item_done : R.drawable.menu_item_pending;
            checkDrawable = AppCompatResources.getDrawable(checkView.getContext(), checkRes);

            int paddingRes = isCompleted ? R.dimen.space_none : R.dimen.check_padding;
            checkPadding = checkView.getResources().getDimension(paddingRes);

            int colorRes = isCompleted ? R.color.completed_card : R.color.selected_text;
            cardColor = ViewDataBinding.getColorFromResource(root, colorRes);
        }

        if ((dirtyFlags & ((1 << 0) | (1 << 1))) != 0) {
            this.iconView.setImageResource(iconRes);
            TextViewBindingAdapter.setText(this.titleView, title);
            ViewBindingAdapter.setPadding(this.checkView, checkPadding);
            ImageViewBindingAdapter.setImageDrawable(this.checkView, checkDrawable);
            // Background tint lists exist only from API 21, so on older builds the card keeps its
            // layout color.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.root.setBackgroundTintList(Converters.convertColorToColorStateList(cardColor));
            }
        }
    }

    private final ShapeableImageView iconView;
    private final MaterialTextView titleView;
    private final ShapeableImageView checkView;
}
