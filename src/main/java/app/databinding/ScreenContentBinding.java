/*
 * Binds a screen layout whose only bound part is an included toolbar. The static block describes
 * where each view sits in an 80-slot array. The constructor has ViewDataBinding.mapBindings fill
 * that array from the inflated tree and passes the slots to FragmentBookingDetailsBinding. The
 * remaining overrides forward invalidation, the lifecycle owner and pending-binding checks to the
 * toolbar. mDirtyFlags records toolbar changes in 0x1 and full invalidations in 0x2;
 * executeBindings only clears the flags and runs the toolbar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;

public class ScreenContentBinding extends FragmentBookingDetailsBinding  {

    /**
     * The array size of 80 matches the slot count given to mapBindings; only the root, slot 0,
     * contains an include.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(80);
        // Inside slot 0, the include tagged toolbar is inflated from R.layout.toolbar, and its
        // binding is stored in slot 1.
        sIncludes.setIncludes(0
            , new String[] {"toolbar"}
            , new int[] {1}
            , new int[] {R.layout.toolbar});
        // Maps each view id to its slot for views located by id rather than by binding tag. The 78
        // entries use slots 2 through 79, each exactly once, so every slot in the array is
        // accounted for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.locationIconView, 2);
        sViewsWithIds.put(R.id.addressLayout, 3);
        sViewsWithIds.put(R.id.clientArrowImageView, 4);
        sViewsWithIds.put(R.id.clientContactIcon, 5);
        sViewsWithIds.put(R.id.clientDetailsLayout, 6);
        sViewsWithIds.put(R.id.serviceDetailsContainer, 7);
        sViewsWithIds.put(R.id.clientIcon, 8);
        sViewsWithIds.put(R.id.serviceDetailsLayout, 9);
        sViewsWithIds.put(R.id.serviceIcon, 10);
        sViewsWithIds.put(R.id.clientContactIconFL, 11);
        sViewsWithIds.put(R.id.clientContactName, 12);
        sViewsWithIds.put(R.id.addMobileSwitchActionButton, 13);
        sViewsWithIds.put(R.id.clientContactEmail, 14);
        sViewsWithIds.put(R.id.clientContactNumber, 15);
        sViewsWithIds.put(R.id.addressChangeLayout, 16);
        sViewsWithIds.put(R.id.ownChangeLayout, 17);
        sViewsWithIds.put(R.id.clientSelectedName, 18);
        sViewsWithIds.put(R.id.logoIconView, 19);
        sViewsWithIds.put(R.id.addressIcon, 20);
        sViewsWithIds.put(R.id.addressIconContainer, 21);
        sViewsWithIds.put(R.id.addressLocationNameTextView, 22);
        sViewsWithIds.put(R.id.addressArrowImageView, 23);
        sViewsWithIds.put(R.id.addressButtonsGuideline, 24);
        sViewsWithIds.put(R.id.tipsEditText, 25);
        sViewsWithIds.put(R.id.calenderIcon, 26);
        sViewsWithIds.put(R.id.couponEditText, 27);
        sViewsWithIds.put(R.id.chooseDateArrowImageView, 28);
        sViewsWithIds.put(R.id.chooseDateButton, 29);
        sViewsWithIds.put(R.id.chooseDateIcon, 30);
        sViewsWithIds.put(R.id.chooseDateIconFL, 31);
        sViewsWithIds.put(R.id.choosedDateName, 32);
        sViewsWithIds.put(R.id.clientButtonsGuideline, 33);
        sViewsWithIds.put(R.id.clockIcon2, 34);
        sViewsWithIds.put(R.id.itemCount, 35);
        sViewsWithIds.put(R.id.itemCountIconFL, 36);
        sViewsWithIds.put(R.id.ownAddressArrowImageView, 37);
        sViewsWithIds.put(R.id.ownAddressButton, 38);
        sViewsWithIds.put(R.id.ownAddressButtonsGuideline, 39);
        sViewsWithIds.put(R.id.ownAddressIcon, 40);
        sViewsWithIds.put(R.id.ownAddressIconContainer, 41);
        sViewsWithIds.put(R.id.ownAddressLocationNameTextView, 42);
        sViewsWithIds.put(R.id.ownTipsEditText, 43);
        sViewsWithIds.put(R.id.ownChooseDateArrowImageView, 44);
        sViewsWithIds.put(R.id.ownChooseDateButton, 45);
        sViewsWithIds.put(R.id.ownChooseDateIcon, 46);
        sViewsWithIds.put(R.id.ownChooseDateIconFL, 47);
        sViewsWithIds.put(R.id.ownChooseDateName, 48);
        sViewsWithIds.put(R.id.ownChooseDateNameLayout, 49);
        sViewsWithIds.put(R.id.ownCouponEditText, 50);
        sViewsWithIds.put(R.id.ownPurchaseButton, 51);
        sViewsWithIds.put(R.id.ownItemCountIconFL, 52);
        sViewsWithIds.put(R.id.paymentArrowImageView, 53);
        sViewsWithIds.put(R.id.paymentButtonsGuideline, 54);
        sViewsWithIds.put(R.id.paymentIcon, 55);
        sViewsWithIds.put(R.id.paymentIconFL, 56);
        sViewsWithIds.put(R.id.paymentLocationNameTextView, 57);
        sViewsWithIds.put(R.id.placeIcon, 58);
        sViewsWithIds.put(R.id.changeClientTitle, 59);
        sViewsWithIds.put(R.id.pricingDetailSideBarLayout, 60);
        sViewsWithIds.put(R.id.purchaseBtn, 61);
        sViewsWithIds.put(R.id.purchaseBtnAnimationLayout, 62);
        sViewsWithIds.put(R.id.purchaseBtnIcon2, 63);
        sViewsWithIds.put(R.id.recyclerView, 64);
        sViewsWithIds.put(R.id.rootScrollView, 65);
        sViewsWithIds.put(R.id.rootSwipeRefreshLayout, 66);
        sViewsWithIds.put(R.id.addressButtonsGuidelineGroup, 67);
        sViewsWithIds.put(R.id.addressButton, 68);
        sViewsWithIds.put(R.id.ownAddressButtonsGuidelineGroup, 69);
        sViewsWithIds.put(R.id.changeClientAddressTextView, 70);
        sViewsWithIds.put(R.id.addNewClientButtonsGuidelineGroup, 71);
        sViewsWithIds.put(R.id.addNewClientButton, 72);
        sViewsWithIds.put(R.id.chooseDateToolTip, 73);
        sViewsWithIds.put(R.id.clientButtonsGuidelineGroup, 74);
        sViewsWithIds.put(R.id.changeClientButton, 75);
        sViewsWithIds.put(R.id.changeClientDetailsTextView, 76);
        sViewsWithIds.put(R.id.changeClientNumberTextView, 77);
        sViewsWithIds.put(R.id.paymentButtonsGuidelineGroup, 78);
        sViewsWithIds.put(R.id.paymentButton, 79);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ScreenContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an 80-element array indexed by
        // slot; a mapped view absent from the tree leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 80, sIncludes, sViewsWithIds));
    }
    private ScreenContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the toolbar is the only observed field, with local id 0.
        // Slots are passed in the superclass's parameter order, not slot order, and each cast must
        // match the view type at that slot or construction throws ClassCastException.
        super(bindingComponent, root, 1
        , (AppCompatImageView) bindings[24]
        , (MaterialButton) bindings[79]
        , (LinearLayout) bindings[19]
        , (MaterialCardView) bindings[3]
        , (LinearLayout) bindings[29]
        , (ConstraintLayout) bindings[31]
        , (ConstraintLayout) bindings[39]
        , (ConstraintLayout) bindings[53]
        , (ConstraintLayout) bindings[58]
        , (ConstraintLayout) bindings[35]
        , (ConstraintLayout) bindings[43]
        , (ConstraintLayout) bindings[48]
        , (View) bindings[52]
        , (View) bindings[57]
        , (MaterialCardView) bindings[63]
        , (AppCompatEditText) bindings[21]
        , (ShapeableImageView) bindings[4]
        , (AppCompatImageView) bindings[11]
        , (AppCompatImageView) bindings[8]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[73]
        , (LinearLayout) bindings[23]
        , (FrameLayout) bindings[20]
        , (LinearLayout) bindings[59]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[69]
        , (LinearLayout) bindings[65]
        , (NestedScrollView) bindings[2]
        , (RecyclerView) bindings[16]
        , (RecyclerView) bindings[17]
        , (RecyclerView) bindings[72]
        , (ToolbarBinding) bindings[1]
        , (MaterialTextView) bindings[22]
        , (MaterialTextView) bindings[12]
        , (MaterialTextView) bindings[6]
        , (MaterialTextView) bindings[74]
        , (MaterialTextView) bindings[25]
        , (MaterialTextView) bindings[62]
        , (MaterialTextView) bindings[14]
        , (MaterialTextView) bindings[18]
        , (MaterialTextView) bindings[32]
        , (MaterialTextView) bindings[70]
        , (MaterialTextView) bindings[71]
        , (MaterialTextView) bindings[15]
        , (MaterialTextView) bindings[28]
        , (MaterialTextView) bindings[75]
        , (MaterialTextView) bindings[76]
        , (MaterialTextView) bindings[51]
        , (MaterialTextView) bindings[77]
        , (MaterialTextView) bindings[64]
        , (MaterialTextView) bindings[41]
        , (MaterialTextView) bindings[40]
        , (MaterialTextView) bindings[54]
        , (MaterialTextView) bindings[55]
        , (MaterialTextView) bindings[56]
        , (MaterialTextView) bindings[60]
        , (MaterialTextView) bindings[61]
        , (MaterialTextView) bindings[36]
        , (MaterialTextView) bindings[37]
        , (MaterialTextView) bindings[38]
        , (MaterialTextView) bindings[30]
        , (MaterialTextView) bindings[9]
        , (MaterialTextView) bindings[27]
        , (MaterialTextView) bindings[10]
        , (MaterialTextView) bindings[26]
        , (MaterialTextView) bindings[34]
        , (MaterialTextView) bindings[45]
        , (MaterialTextView) bindings[46]
        , (MaterialTextView) bindings[44]
        , (MaterialTextView) bindings[7]
        , (MaterialTextView) bindings[66]
        , (MaterialTextView) bindings[67]
        , (MaterialTextView) bindings[68]
        , (MaterialTextView) bindings[33]
        , (MaterialTextView) bindings[50]
        , (MaterialTextView) bindings[49]
        , (MaterialTextView) bindings[42]
        , (MaterialTextView) bindings[47]
        , (View) bindings[78]
        );
        // Slot 0 is the root ConstraintLayout; its binding tag is cleared because the view is now
        // held in a field.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding as the toolbar's container, before invalidateAll below also
        // invalidates the toolbar.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Sets 0x2, invalidates the toolbar and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included toolbar; no other local field id is handled, so any other
        // id returns false.
        switch (localFieldId) {
        case 0 :
            return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // any change to the included toolbar
            case BR._all: {
                // Records the toolbar change in bit 0x1; returning true tells ViewDataBinding to
                // schedule a rebind of this binding.
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Any other toolbar property id is ignored and causes no rebind.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes the same lifecycle owner as this screen.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, so a full redraw also rebinds the included layout.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, so a caller checking this binding
        // also sees the toolbar's outstanding work.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view in this binding is updated from the flags; they are only cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings in the same pass, after this binding's own flags are
        // cleared.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
