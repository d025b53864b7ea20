/*
 * Data binding for a list row with a FrameLayout root and one name text view, driven by a single
 * SalonList variable kept in the base class's mItem. setVariable or setSalon stores the item,
 * raises bit 0x1 and requests a rebind. executeBindings() later snapshots and clears the flags
 * under the lock and writes the item's name into nameText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.screens.business_listing.model.SalonList;

public class SalonItemBinding extends BaseSalonListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * With no id map, mapBindings places the root at slot 0 and nameText at slot 1 without an id
     * lookup.
     */
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP = null;

    private long dirtyFlags = -1L;
    private final FrameLayout frameLayout;

    private final MaterialTextView nameText;
    public SalonItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 2, INCLUDES, VIEW_ID_MAP));
    }

    private SalonItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View rootView, @NonNull Object[] views) {
        super(bindingComponent, rootView, 0);
        this.frameLayout = (FrameLayout) views[0];
        this.frameLayout.setTag(null);

        this.nameText = (MaterialTextView) views[1];
        this.nameText.setTag(null);

        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Bit 0x2 forces a full refresh and setSalon raises bit 0x1. executeBindings() reacts to either through the
     * 0x3 mask, e.g. 2 & 3 = 2.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted. Other ids return false, so the caller knows the variable was
        // not taken, and a non-SalonList value fails the cast.
        if (BR.item == variableId) {
            setSalon((SalonList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSalon(@Nullable SalonList salon) {
        // mItem is written outside the lock; the flag raised inside it is what executeBindings()
        // later reads.
        this.mItem = salon;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // mItem is read after the flags are cleared, so a setSalon() that lands after the snapshot
        // still leaves bit 0x1 set for the next pass.
        SalonList salon = this.mItem;
        String name = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves name null, so setText empties nameText. For example,
            // setSalon(null) after a named salon clears the row's text.
            if (salon != null ) {
                name = salon.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
        }
    }

}
