/*
 * Concrete data binding for an 8-slot toolbar layout: the LinearLayout root in slot 0 and seven
 * id'd views in slots 1 to 7, handed to ReservationToolbarBinding. It binds no variables and
 * observes nothing. Construction clears the root tag, records this binding on the root and
 * invalidates, and executeBindings only resets the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

/**
 * Binding of toolbar_reservation, the toolbar of the reservation screens.
 */
public class ToolbarReservationBinding extends ReservationToolbarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 for ivBack to 7 for dividerEmpty; this order differs from the
        // superclass's parameter order, so the constructor reorders them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.ivOption, 3);
        sViewsWithIds.put(R.id.ivNotification, 4);
        sViewsWithIds.put(R.id.tvNotificationCount, 5);
        sViewsWithIds.put(R.id.tvBadgeCount, 6);
        sViewsWithIds.put(R.id.dividerEmpty, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;
    // Dirty bits: only invalidateAll.
    private long mDirtyFlags = -1L;

    public ToolbarReservationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven ids in the table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ToolbarReservationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot to fit the superclass order: dividerEmpty from slot 7 comes
        // first, then ivBack from 1, ivNotification from 4, ivOption from 3, title from 2,
        // tvBadgeCount from 6 and tvNotificationCount from 5.
        super(bindingComponent, root, 0
            , (View) bindings[7]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return false;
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
    }
}
