/*
 * Data binding for a LinearLayout screen whose views come from a 13-slot mapBindings array. Slot 0
 * is the root, slot 1 the included toolbar binding, and slots 2 to 12 are views found by id. Its
 * own flags track the toolbar binding (bit 1) and full refreshes (bit 4). executeBindings clears
 * them and runs only the toolbar's bindings. Lifecycle owner, invalidation and pending checks are
 * all forwarded to the toolbar so both stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;
import com.raldeto.android.screens.business_listing.model.ListingphotoSet;

public class ListingPhotosBinding3 extends ListingPhotoSetBinding {
    private final LinearLayout rootLayout;
    private long mDirtyFlags;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public ListingPhotosBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ListingPhotosBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, each picking a slot by its
        // index from sViewsWithIds; a type mismatch in any slot throws ClassCastException. Local
        // field count 1 reserves id 0 for the toolbar.
        super(bindingComponent, root, 1, (MaterialButton) bindings[6], (MaterialTextView) bindings[11], (MaterialButton) bindings[12], (MaterialButton) bindings[9], (MaterialCardView) bindings[3], (AppCompatImageButton) bindings[5], (AppCompatImageView) bindings[4], (LinearLayout) bindings[10], (RecyclerView) bindings[8], (ToolbarBinding) bindings[1], (MaterialTextView) bindings[7], (LinearProgressIndicator) bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarding keeps the included toolbar observing with the same lifecycle owner as this
        // binding.
        this.headerBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full refresh; onToolbarChange adds bit 1.
            this.mDirtyFlags = 4L;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onToolbarChange((ToolbarBinding) object, fieldId);
    }

    private boolean onToolbarChange(ToolbarBinding toolbarBinding, int fieldId) {
        // Only whole-object (BR._all) notifications from the toolbar set bit 1; other property ids
        // return false.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted and cast to ListingphotoSet. A value of another type
        // there throws ClassCastException, and any other id returns false.
        if (10 == variableId) {
            setListing((ListingphotoSet) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListing(ListingphotoSet Listing) {
        this.listing = Listing;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.headerBinding);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The toolbar is included under root slot 0 and stored in slot 1.
        sIncludes.setIncludes(0, new String[] { "toolbar" }, new int[] { 1 }, new int[] { R.layout.toolbar });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_result, 2);
        sViewsWithIds.put(R.id.listingToolbar, 3);
        sViewsWithIds.put(R.id.managePromoBtn, 4);
        sViewsWithIds.put(R.id.uploadPromoImageBtn, 5);
        sViewsWithIds.put(R.id.managePromoView, 6);
        sViewsWithIds.put(R.id.salonToolbar, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
        sViewsWithIds.put(R.id.secondButton, 9);
        sViewsWithIds.put(R.id.playBtn, 10);
        sViewsWithIds.put(R.id.playerView, 11);
        sViewsWithIds.put(R.id.tv_message, 12);
    }
}
