/*
 * Data binding for a reservation screen that includes a toolbar_reservation layout. mapBindings
 * fills a 20-slot array: slot 0 is the root, slot 1 is the LinearLayout holding the include, slot
 * 2 is the included ReservationToolbarBinding, and VIEW_IDS places slots 3 to 19. The private
 * constructor hands those slots to the superclass in the superclass's own argument order.
 * dirtyFlags uses bit 2 for a full invalidation and bit 1 for a change reported by the toolbar
 * binding as local field 0. Because there are no variables, executeBindings() writes to no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;

/**
 * Binding with an included toolbar and a contained footer binding. hasPendingBindings() combines the pending state
 * of this binding and the footer, and executeBindings() clears both.
 */
public class ReservationBinding2 extends TabsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Sized to the same 20 slots that are passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(20);
        // Slot 1 is the parent view containing the include. The layout named toolbar_reservation
        // goes into slot 2 and is built from R.layout.toolbar_reservation.
        INCLUDES.setIncludes(1, new String[]{"toolbar_reservation"}, new int[]{2}, new int[]{R.layout.toolbar_reservation});
        VIEW_IDS = new SparseIntArray();
        // Slot numbers here must match the indexes the private constructor reads. For example,
        // filterButton is slot 15, which the constructor casts to MaterialButton.
        VIEW_IDS.put(R.id.moreButton, 3);
        VIEW_IDS.put(R.id.account, 4);
        VIEW_IDS.put(R.id.inviteButton, 5);
        VIEW_IDS.put(R.id.favorite, 6);
        VIEW_IDS.put(R.id.feed, 7);
        VIEW_IDS.put(R.id.map, 8);
        VIEW_IDS.put(R.id.calendar, 9);
        VIEW_IDS.put(R.id.account2, 10);
        VIEW_IDS.put(R.id.more, 11);
        VIEW_IDS.put(R.id.promotedListings, 12);
        VIEW_IDS.put(R.id.textView2, 13);
        VIEW_IDS.put(R.id.textView3, 14);
        VIEW_IDS.put(R.id.filterButton, 15);
        VIEW_IDS.put(R.id.saveButton, 16);
        VIEW_IDS.put(R.id.numberBookingsCard, 17);
        VIEW_IDS.put(R.id.feedSwipeContainer, 18);
        VIEW_IDS.put(R.id.recyclerviewFeed, 19);
    }

    private final LinearLayout contentLayout2;

    /**
     * Starts with all bits set, so the binding counts as pending before invalidateAll() first runs.
     */
    private long dirtyFlags = -1L;

    public ReservationBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count, covering indexes 0 to 19 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, INCLUDES, VIEW_IDS));
    }

    private ReservationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 declares one observed slot, id 0, which onFieldChange routes to
        // onChangeToolbar.
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[6]
                , (MaterialButton) bindings[15]
                , (MaterialButton) bindings[16]
                , (MaterialCardView) bindings[4]
                , (View) bindings[12]
                , (FrameLayout) bindings[0]
                , (AppCompatImageView) bindings[3]
                , (LinearLayout) bindings[17]
                , (RecyclerView) bindings[19]
                , (SwipeRefreshLayout) bindings[18]
                , (TabItem) bindings[8]
                , (TabLayout) bindings[7]
                , (TabItem) bindings[11]
                , (TabItem) bindings[9]
                , (TabItem) bindings[10]
                , (ReservationToolbarBinding) bindings[2]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[14]
                , (MaterialTextView) bindings[13]);
        // Clears the tag on the superclass's emptyContainer view, as the constructor also does for
        // contentLayout2.
        this.emptyContainer.setTag(null);
        this.contentLayout2 = (LinearLayout) bindings[1];
        this.contentLayout2.setTag(null);
        // Registers footerInclude as contained in this binding, so the library treats it as part
        // of this binding.
        setContainedBinding(footerInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return footerInclude.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation. Bit 1 is left for onChangeToolbar to OR in, so an
            // invalidation followed by a toolbar change gives 3, until executeBindings() resets it
            // to 0.
            dirtyFlags = 2;
        }
        // The footer is reset too, so hasPendingBindings() keeps reporting pending until both bindings have run.
        footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled. Any other id returns false, so the library sees no change
        // that needs a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ReservationToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the footer's pending bindings right after this binding's own flags are cleared.
        ViewDataBinding.executeBindingsOn(this.footerInclude);
    }

    /**
     * Returns true and sets bit 1 only for a whole-object change. A change to a specific field id
     * returns false and leaves the flags as they are.
     */
    private boolean onChangeToolbar(ReservationToolbarBinding toolbarBinding, int fieldId) {
        // field id 0 stands for a change of any field
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
