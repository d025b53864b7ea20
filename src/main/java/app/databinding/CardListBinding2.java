/*
 * Binds a card layout by looking up its views by id and filling the CardChipsBinding fields. It
 * binds no data, so a rebind only clears the dirty flag. mapBindings walks the root once, placing
 * the root at slot 0 and each view whose id is in viewsWithIds at the slot given there.
 * mDirtyFlags records whether a rebind is pending: invalidateAll sets it and executeBindings
 * resets it to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public class CardListBinding2 extends CardChipsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags;

    static {
        includes = null;
        // Maps each view id to its index in the bindings array. Index 0 is not listed because it
        // holds the root, which becomes the card.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.imageThree, 1);
        viewsWithIds.put(R.id.primaryText, 2);
        viewsWithIds.put(R.id.chipGroup2, 3);
        viewsWithIds.put(R.id.secondaryText, 4);
    }

    public CardListBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the array size: the root plus the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private CardListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices must match the viewsWithIds table: imageThree is at slot 1, primaryText at
        // 2, chipGroup2 at 3 and secondaryText at 4. Zero local observable fields are declared, so
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[0]
                , (ChipGroup) bindings[3]
                , (ShapeableImageView) bindings[1]
                , (MaterialTextView) bindings[2]
                , (MaterialTextView) bindings[4]
        );
        // Starts with every bit set; invalidateAll below then narrows it to 1, which still reads
        // as pending until the first executeBindings.
        this.mDirtyFlags = -1L;
        // Clears the layout tag the inflater put on the view once the view has been collected into
        // the bindings.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag means a rebind has been requested but has not run yet.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted without storing anything.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
