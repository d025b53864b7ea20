/*
 * Binds a bookings screen whose toolbar comes from an included layout with a binding of its own.
 * The constructor maps ten slots, registers the toolbar binding as contained, and schedules a
 * rebind. After that, this class mostly forwards work to the toolbar binding: invalidateAll also
 * invalidates it, hasPendingBindings also asks it, and executeBindings runs it after clearing its
 * own flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;

public class ReservationBinding extends DetailActionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: 0 is the root, 1 receives the toolbar_reservation include placed directly
        // under the root, and 2 to 9 are the views listed below by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0
                , new String[]{"toolbar_reservation"}
                , new int[]{1}
                , new int[]{R.layout.toolbar_reservation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.emptyLayout, 3);
        sViewsWithIds.put(R.id.loadingLayout, 4);
        sViewsWithIds.put(R.id.upcomingBookingView, 5);
        sViewsWithIds.put(R.id.loadingView, 6);
        sViewsWithIds.put(R.id.pastBookingView, 7);
        sViewsWithIds.put(R.id.btnBookNowEmpty, 8);
        sViewsWithIds.put(R.id.btnBookNow, 9);
    }

    @NonNull
    private final LinearLayout mRoot;

    public ReservationBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private ReservationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; onFieldChange treats local field 0 as the toolbar
        // binding.
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[9]
                , (MaterialButton) bindings[8]
                , (View) bindings[2]
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[7]
                , (RecyclerView) bindings[5]
                , (ReservationToolbarBinding) bindings[1]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[4]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // Marks the toolbar binding as contained in this one before the first invalidateAll, which
        // also invalidates it.
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh; bit 0x1 is set only by toolbar changes.
            this.mDirtyFlags = 0x2L;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar binding keeps its own flags, so pending work there counts as pending here
        // even when this object's flags are zero.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeToolbar((ReservationToolbarBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeToolbar(ReservationToolbarBinding HeaderBinding1, int fieldId) {
        switch (fieldId) {
            // Only a change reported for BR._all marks this binding dirty and counts as handled; a
            // change to a single toolbar property returns false.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Neither flag bit selects any work here: both are simply cleared, and the only
            // binding work is running the toolbar binding's pending bindings.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
