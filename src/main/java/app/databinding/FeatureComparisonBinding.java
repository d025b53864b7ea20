/*
 * Shows one feature row with a title and two cells, a free-plan cell and a premium-plan cell, each
 * of which shows either a check icon, a text value or nothing. setFeature sets bit 0x1 and
 * invalidateAll sets bit 0x2; either bit makes executeBindings read the feature's three strings,
 * pick icon, text or nothing for each cell, and write visibilities and texts. The leading icon
 * with mboundView2 forms the free cell, and the trailing icon with mboundView4 forms the premium
 * cell.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.screens.monetization.model.Feature;

public class FeatureComparisonBinding extends AbstractFeatureBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;
    private final MaterialTextView mboundView2;
    private final MaterialTextView mboundView4;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public FeatureComparisonBinding(DataBindingComponent component, View root) {
        // sViewsWithIds is null, so none of the six slots is filled by view id.
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private FeatureComparisonBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots 3, 5 and 1 go to the superclass as the two icons and the title text, while slots
        // 0, 2 and 4 are kept in this class.
        super(component, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[5]
            , (MaterialTextView) bindings[1]
            );
        this.leadingIcon.setTag(null);
        this.trailingIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (MaterialTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Feature feature = this.feature;
        String featurePremiumPlanValue;
        String featureFreePlanValue;
        String featureTitle;
        boolean hasPremiumPlanValue;
        boolean hasFreePlanValue;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null feature all three strings stay null, which later hides both cells and
            // clears the title.
            if (feature != null) {
                featurePremiumPlanValue = feature.getPremiumPlanValue();
                featureTitle = feature.getTitle();
                featureFreePlanValue = feature.getFreePlanValue();
            } else {
                featureFreePlanValue = null;
                featurePremiumPlanValue = null;
                featureTitle = null;
            }

            hasPremiumPlanValue = featurePremiumPlanValue != null;
            hasFreePlanValue = featureFreePlanValue != null;

            // A non-null premium value adds bits 0x2800, which include 0x800; a null value adds
            // 0x1400, which shares no bit with 0x2800, so the premium value is only tested below
            // when it exists.
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasPremiumPlanValue) {
                    dirtyFlags |= 0x2800L;
                } else {
                    dirtyFlags |= 0x1400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasFreePlanValue) {
                    dirtyFlags |= 0x208L;
                } else {
                    dirtyFlags |= 0x104L;
                }
            }
        } else {
            hasFreePlanValue = false;
            hasPremiumPlanValue = false;
            featureFreePlanValue = null;
            featureTitle = null;
            featurePremiumPlanValue = null;
        }

        // A plan value of "checkmark" shows the check icon instead of the text.
        boolean premiumIsCheckmark;
        boolean premiumNotCheckmark;
        // Trace: premium "checkmark" gives premiumIsCheckmark true and premiumNotCheckmark false;
        // premium "Unlimited" gives false and true; a null value takes the else branch and both
        // stay false.
        if ((dirtyFlags & 0x2800L) != 0) {
            premiumIsCheckmark = featurePremiumPlanValue != null && featurePremiumPlanValue.equals("checkmark");
            premiumNotCheckmark = (dirtyFlags & 0x800L) != 0 && !premiumIsCheckmark;
        } else {
            premiumIsCheckmark = false;
            premiumNotCheckmark = false;
        }

        boolean freeIsCheckmark;
        boolean freeNotCheckmark;
        // The free value is chosen the same way, keyed on the bits 0x208 and 0x8 added above.
        if ((dirtyFlags & 0x208L) != 0) {
            freeIsCheckmark = featureFreePlanValue != null && featureFreePlanValue.equals("checkmark");
            freeNotCheckmark = (dirtyFlags & 0x8L) != 0 && !freeIsCheckmark;
        } else {
            freeIsCheckmark = false;
            freeNotCheckmark = false;
        }

        int freeCheckmarkVisibility = 0;
        int premiumCheckmarkVisibility = 0;
        int freeTextVisibility = 0;
        int premiumTextVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // A missing plan value forces both flags of its cell false, so that cell shows neither
            // icon nor text.
            if (!hasFreePlanValue) {
                freeNotCheckmark = false;
                freeIsCheckmark = false;
            }
            if (!hasPremiumPlanValue) {
                premiumNotCheckmark = false;
                premiumIsCheckmark = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= freeNotCheckmark ? 0xa0000L : 0x50000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= freeIsCheckmark ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= premiumNotCheckmark ? 0xa0L : 0x50L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= premiumIsCheckmark ? 0x200000L : 0x100000L;
            }
            // Each view is VISIBLE only when its flag is true and GONE otherwise; the two flags of
            // a cell are never both true, so a cell never shows icon and text together.
            freeTextVisibility = freeNotCheckmark ? View.VISIBLE : View.GONE;
            freeCheckmarkVisibility = freeIsCheckmark ? View.VISIBLE : View.GONE;
            premiumTextVisibility = premiumNotCheckmark ? View.VISIBLE : View.GONE;
            premiumCheckmarkVisibility = premiumIsCheckmark ? View.VISIBLE : View.GONE;
        } else {
            freeNotCheckmark = false;
            premiumNotCheckmark = false;
        }

        // A cell that shows its icon or nothing gets an empty string as text, so its hidden text
        // view holds no earlier value; for example premium "checkmark" writes "" into mboundView4.
        if ((dirtyFlags & 0x3L) != 0) {
            if (!premiumNotCheckmark) {
                featurePremiumPlanValue = "";
            }
            if (!freeNotCheckmark) {
                featureFreePlanValue = "";
            }
        } else {
            featureFreePlanValue = null;
            featurePremiumPlanValue = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Views are written only on a pass where bit 0x1 or 0x2 was set.
            this.leadingIcon.setVisibility(freeCheckmarkVisibility);
            this.trailingIcon.setVisibility(premiumCheckmarkVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, featureFreePlanValue);
            this.mboundView2.setVisibility(freeTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, featurePremiumPlanValue);
            this.mboundView4.setVisibility(premiumTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, featureTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if(mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 23 is the variable id of the bound feature
        if (BR.item == variableId) {
            // A value that is not a Feature fails this cast with ClassCastException.
            setFeature((Feature) variable);
        }
        else {
            return false;
        }
        return true;
    }

    public void setFeature(Feature Feature) {
        this.feature = Feature;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that the item changed before the rebind is scheduled.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
}
