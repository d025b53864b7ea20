/*
 * Binds a ListingInsights item to a small row: a thumbnail from the item's pic_thumb_url value, a
 * city-and-state line and the title. setVariable (for BR.item) and setInsights store the item, set
 * dirty bit 0x1 and request a rebind, while invalidateAll sets bit 0x2. executeBindings snapshots
 * and clears the flags under the lock. It then reads the item and pushes its values to the three
 * views when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;
import com.raldeto.android.screens.host.model.ListingInsights;
import com.raldeto.android.utils.UiExtensionsKt;

public class ListingInsightsBindingImpl extends ListingInsightsBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image at slot 4 is found by id. The root at slot 0 and slots 1 to 3 are located
        // by tag, which is why their tags are cleared in the constructor.
        sViewsWithIds.put(R.id.imageView2, 4);
    }

    /**
     * Starting with every bit set makes the first executeBindings bind everything.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout root;

    public ListingInsightsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListingInsightsBindingImpl(DataBindingComponent bindingComponent, View root, Object[]boundInputs) {
        super(bindingComponent, root, 0
            , (ShapeableImageView) boundInputs[1]
            , (ShapeableImageView) boundInputs[4]
            , (MaterialTextView) boundInputs[3]
            , (MaterialTextView) boundInputs[2]
            );
        this.icon.setTag(null);
        this.root = (LinearLayout) boundInputs[0];
        this.root.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. Assigning it replaces a pending 0x1 without losing
                // work, because executeBindings treats both bits alike.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (BR.item == variableId) {
                setInsights((ListingInsights) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setInsights(ListingInsights Insights) {
        this.insights = Insights;
        synchronized(this) {
            // Ors in bit 0x1 rather than assigning it, so a pending full refresh (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass uses the same item.
        com.raldeto.android.screens.host.model.ListingInsights insights = this.insights;
        java.lang.String cityState = null;
        java.lang.String insightsPicThumbUrl = null;
        java.lang.String insightsCity = null;
        java.lang.String insightsTitle = null;
        java.lang.String insightsState = null;
        java.lang.String insightsCityMCommaInsightsState = null;
        java.lang.String insightsCityMComma = null;

        // 0x3 covers both the item bit and the full-refresh bit.
        if ((dirtyFlags & 0x3L) != 0) {
                if (insights != null) {
                    insightsPicThumbUrl = insights.getPic_thumb_url();
                    insightsCity = insights.getCity();
                    insightsTitle = insights.getTitle();
                    insightsState = insights.getState();
                }

                // "city, state"
                insightsCityMComma = insightsCity + ", ";
                // String concatenation turns null into the text "null". City "Austin" and state
                // "TX" give "Austin, TX", but a null item, or null getters, give "null, null".
                insightsCityMCommaInsightsState = insightsCityMComma + insightsState;
                cityState = insightsCityMCommaInsightsState;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            UiExtensionsKt.loadImage(this.icon, insightsPicThumbUrl, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, cityState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, insightsTitle);
        }
    }
}
