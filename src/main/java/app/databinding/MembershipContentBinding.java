/*
 * Concrete binding for a membership plan card that shows a MembershipContent's title, plan price
 * with duration, and old price. setContent stores the model and marks bit 0x1, invalidateAll marks
 * bit 0x2, and executeBindings recomputes everything when either bit is set. It derives visibility
 * from is_offer_active and plan_price. It picks white or black text colors depending on whether
 * the title is BUILD or GROW. The model is never registered for observation, so later changes
 * inside it appear only after setContent or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;
import com.raldeto.android.screens.monetization.model.MembershipContent;
import com.raldeto.android.utils.UiExtensionsKt;

public class MembershipContentBinding extends MembershipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    @NonNull
    private final FrameLayout root;
    @NonNull
    private final MaterialTextView titleText4;
    @NonNull
    private final MaterialTextView durationText2;

    private long dirtyFlags = -1L;

    static {
        INCLUDES = null;
        VIEW_ID_MAP = new SparseIntArray();
        // The ids listed here fill slots 6 to 11 of the twelve-entry array. Slots 0 to 5 are found
        // by binding tags and are the views whose tags the constructor clears.
        VIEW_ID_MAP.put(R.id.nextButton, 6);
        VIEW_ID_MAP.put(R.id.nextSwiper, 7);
        VIEW_ID_MAP.put(R.id.nextText, 8);
        VIEW_ID_MAP.put(R.id.actionCropCard, 9);
        VIEW_ID_MAP.put(R.id.offerApplicable, 10);
        VIEW_ID_MAP.put(R.id.viewDetails, 11);
    }

    public MembershipContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_ID_MAP));
    }

    private MembershipContentBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Declares no local fields, because the content is not observed. The arguments follow
        // MembershipBinding's parameter order.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[11]
                , (MaterialCardView) bindings[9]
                , (ShapeableImageView) bindings[7]
                , (FrameLayout) bindings[6]
                , (RecyclerView) bindings[8]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[2]
                , (MaterialTextView) bindings[10]
                , (MaterialTextView) bindings[1]
                );
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.titleText4 = (MaterialTextView) bindings[3];
        this.titleText4.setTag(null);
        this.durationText2 = (MaterialTextView) bindings[4];
        this.durationText2.setTag(null);
        // These three views are superclass fields that are bound here, so their tags are cleared
        // like the local ones.
        this.textPlanName.setTag(null);
        this.textPlanPrice.setTag(null);
        this.textTitle.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces the whole card to rebind even when no content has been set.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the id of the content variable
        if (BR.item == variableId) {
            setContent((MembershipContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable MembershipContent content) {
        // The content is stored without being observed. A null content binds a null title, black
        // colors and both price views hidden.
        this.mMembership = content;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setContent during the pass marks a
        // new bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String contentTitle = null;
        MembershipContent content = this.mMembership;
        boolean contentIs_offer_active = false;
        int contentIs_offer_activeViewVISIBLEViewGONE = 0;
        boolean contentPlan_priceIsNotNull = false;
        int contentPlan_priceIsNotNullViewVISIBLEViewGONE = 0;
        Double contentPrice = null;
        boolean contentTitleEqualsBUILD = false;
        int durationTextAndroidColorContentTitleEqualsBUILDDurationTextAndroidColorWhiteDurationTextAndroidColorBlack = 0;
        Double contentOld_price = null;
        String contentPlan_duration = null;
        int titleText2AndroidColorContentTitleEqualsBUILDTitleText2AndroidColorWhiteTitleText2AndroidColorBlack = 0;
        String stringFormatContentPlan_price = null;
        int priceTextAndroidColorContentTitleEqualsBUILDPriceTextAndroidColorWhitePriceTextAndroidColorBlack = 0;
        String stringFormatContentOld_price = null;
        Boolean contentIs_offer_active1 = null;
        boolean contentTitleEqualsGROW = false;
        boolean dirty0 = false;

        // Bit 0x1 (content set) and bit 0x2 (invalidateAll) both lead to the full recompute below.
        boolean dirty6 = (dirtyFlags & 0x3L) != 0;
        if (dirty6) {
            // With a null content every read is skipped, so the title, prices and offer flag stay
            // null. safeUnbox then turns the null offer flag into false.
            if (content != null) {
                // read content.is_offer_active
                contentIs_offer_active1 = content.is_offer_active();
                // read content.title
                contentTitle = content.getTitle();
                // read content.plan_duration
                contentPlan_duration = content.getPlan_duration();
                // read content.old_price
                contentOld_price = content.getOld_price();
                // read content.plan_price
                contentPrice = content.getPlan_price();
            }


            // read content.is_offer_active
            contentIs_offer_active = ViewDataBinding.safeUnbox(contentIs_offer_active1);
            // read ("$") + (content.old_price)
            stringFormatContentOld_price = "$" + contentOld_price;
            // read content.plan_price != null
            contentPlan_priceIsNotNull = contentPrice != null;


            // read String.format("$%s/%s", content.plan_price, content.plan_duration)
            stringFormatContentPlan_price = String.format("$%s/%s", contentPrice, contentPlan_duration);


            if (dirty6) {
                if (contentIs_offer_active) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (contentPlan_priceIsNotNull) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }

            // A null title leaves the BUILD check false instead of throwing.
            if (contentTitle != null) {
                // read content.title.equals("BUILD")
                contentTitleEqualsBUILD = contentTitle.equals("BUILD");
            }
            // Bit 0x10 is set whenever the title is not BUILD, including a null title. That bit
            // enables the GROW comparison further down.
            if ((dirtyFlags & 0x3L) != 0) {
                if (contentTitleEqualsBUILD) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }


                // read content.is_offer_active ? View.VISIBLE : View.GONE
                contentIs_offer_activeViewVISIBLEViewGONE = ((contentIs_offer_active) ? (View.VISIBLE) : (View.GONE));
                // read content.plan_price != null ? View.VISIBLE : View.GONE
                contentPlan_priceIsNotNullViewVISIBLEViewGONE = ((contentPlan_priceIsNotNull) ? (View.VISIBLE) : (View.GONE));
        }
        // the "GROW" check is only needed when the title is not "BUILD"
        if ((dirtyFlags & 0x10L) != 0) {

                // The null guard is still needed, since a null title also reaches here through bit
                // 0x10.
                if (contentTitle != null) {
                    // read content.title.equals("GROW")
                    contentTitleEqualsGROW = contentTitle.equals("GROW");
                }
        }

        // dirty0 is true for the titles BUILD and GROW and false for any other or null title. For
        // example, GROW fails the BUILD test, sets bit 0x10, passes the GROW test and so yields
        // true.
        if ((dirtyFlags & 0x3L) != 0) {
                // read content.title.equals("BUILD") ? true : content.title.equals("GROW")
                dirty0 = ((contentTitleEqualsBUILD) ? (true) : (contentTitleEqualsGROW));

            if ((dirtyFlags & 0x3L) != 0) {
                if (dirty0) {
                    dirtyFlags |= 0x2808L;
                }
                else {
                    dirtyFlags |= 0x1404L;
                }
            }

                // Colors are resolved through each view's context. A BUILD or GROW card gets white
                // title, plan name and plan price text, and any other title gets black.
                if (dirty0) {
                    // read @color/white
                    durationTextAndroidColorContentTitleEqualsBUILDDurationTextAndroidColorWhiteDurationTextAndroidColorBlack = ViewDataBinding.getColorFromResource(textPlanName, R.color.white);
                    // read @color/white
                    titleText2AndroidColorContentTitleEqualsBUILDTitleText2AndroidColorWhiteTitleText2AndroidColorBlack = ViewDataBinding.getColorFromResource(textTitle, R.color.white);
                    // read @color/white
                    priceTextAndroidColorContentTitleEqualsBUILDPriceTextAndroidColorWhitePriceTextAndroidColorBlack = ViewDataBinding.getColorFromResource(textPlanPrice, R.color.white);
                }
                else {
                    // read @color/black
                    durationTextAndroidColorContentTitleEqualsBUILDDurationTextAndroidColorWhiteDurationTextAndroidColorBlack = ViewDataBinding.getColorFromResource(textPlanName, R.color.black);
                    // read @color/black
                    titleText2AndroidColorContentTitleEqualsBUILDTitleText2AndroidColorWhiteTitleText2AndroidColorBlack = ViewDataBinding.getColorFromResource(textTitle, R.color.black);
                    // read @color/black
                    priceTextAndroidColorContentTitleEqualsBUILDPriceTextAndroidColorWhitePriceTextAndroidColorBlack = ViewDataBinding.getColorFromResource(textPlanPrice, R.color.black);
                }
        }
        // Applies every computed value in one block. For example, plan_price 9.99 with duration
        // month gives "$9.99/month", shown only while plan_price is non-null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText4, stringFormatContentOld_price);
            // The old price text is visible only when is_offer_active is true, and a null flag
            // counts as false.
            this.titleText4.setVisibility(contentIs_offer_activeViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText2, stringFormatContentPlan_price);
            this.durationText2.setVisibility(contentPlan_priceIsNotNullViewVISIBLEViewGONE);
            // setPriceColor receives the same BUILD-or-GROW result that selects the white colors.
            UiExtensionsKt.setPriceColor(this.durationText2, dirty0);
            this.textPlanName.setTextColor(durationTextAndroidColorContentTitleEqualsBUILDDurationTextAndroidColorWhiteDurationTextAndroidColorBlack);
            this.textPlanPrice.setTextColor(priceTextAndroidColorContentTitleEqualsBUILDPriceTextAndroidColorWhitePriceTextAndroidColorBlack);
            // The raw title is shown as given, and the BUILD and GROW comparisons against it are
            // case-sensitive.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, contentTitle);
            this.textTitle.setTextColor(titleText2AndroidColorContentTitleEqualsBUILDTitleText2AndroidColorWhiteTitleText2AndroidColorBlack);
        }
    }
}
