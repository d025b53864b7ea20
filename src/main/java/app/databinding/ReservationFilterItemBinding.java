/*
 * Shows one ReservationFilterItem in a CheckedTextView. setItem, or setVariable with the item id,
 * stores the item, marks it dirty and asks for a rebind; executeBindings later copies the item's
 * checked state and title into the view. mDirtyFlags is the state these methods share and is
 * guarded by this object's lock: bit 0x1 means the item changed and 0x2 means everything must be
 * redrawn. The constructor calls invalidateAll, so a first binding pass is always scheduled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raldeto.android.BR;
import com.raldeto.android.screens.reservation.model.ReservationFilterItem;

public class ReservationFilterItemBinding extends ReservationFilterBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings is already true before the constructor
     * reaches invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ReservationFilterItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses two slots: mapBindings puts the root layout at index 0 and the tagged
        // CheckedTextView at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ReservationFilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (CheckedTextView) bindings[1]
        );
        // Clears the binding tags on both mapped views once they are held in fields.
        this.checkedTextView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the item variable; any other id leaves all state untouched and returns
        // false.
        if (BR.item == variableId) {
            setItem((ReservationFilterItem) variable);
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

    public void setItem(@Nullable ReservationFilterItem Item) {
        this.filterItem = Item;
        // OR-ing keeps a pending 0x2 from invalidateAll, so a requested full redraw is not lost.
        synchronized(this) {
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
        // Reads and clears the flags in one locked step, so a setItem arriving while the view is
        // being updated sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raldeto.android.screens.reservation.model.ReservationFilterItem filterItem = this.filterItem;
        boolean itemIsSelected = false;
        java.lang.String itemTitleIsNullStringValueItemTitle = null;
        boolean itemTitleIsNull = false;
        java.lang.String itemTitle = null;

        // 0x3 covers both triggers. A null item leaves isChecked false and the title null, so the
        // view ends up unchecked with empty text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (filterItem != null) {
                itemIsSelected = filterItem.isChecked();
                itemTitle = filterItem.getTitle();
            }

            // read item.title == null
            itemTitleIsNull = (itemTitle) == (null);

            if((dirtyFlags & 0x3L) != 0) {
                if(itemTitleIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // Example: a title of "Hair" is shown as is, while a null title becomes "", so setText
            // never receives null from this method.
            if (itemTitleIsNull) {
                // read item.title == null ? "" : item.title
                itemTitleIsNullStringValueItemTitle = "";
            }
            else {
                // read item.title == null ? "" : item.title
                itemTitleIsNullStringValueItemTitle = itemTitle;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.checkedTextView.setChecked(itemIsSelected);
            TextViewBindingAdapter.setText(this.checkedTextView, itemTitleIsNullStringValueItemTitle);
        }
    }
}
