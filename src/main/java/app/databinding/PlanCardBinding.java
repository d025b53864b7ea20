/*
 * Renders a plan as a card with a title, a duration, a price line and a month-or-months label.
 * setPlan stores the plan, flags it dirty and requests a rebind. executeBindings takes a snapshot
 * of the dirty mask, clears it under the lock, reads the plan's fields once and writes all four
 * texts together. The plan is not observed, so edits to the same plan object show only after
 * setPlan or invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;

public class PlanCardBinding  extends PlanFormBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The action button has no binding expression, so it is mapped by id into slot 5 and handed to
    // the base class.
    sViewsWithIds.put(R.id.actionButton, 5);
  }

  private final MaterialCardView mboundView0;

  private final MaterialTextView mboundView3;

  private long mDirtyFlags = -1;

  public PlanCardBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: 0 is the card, 1 the title, 2 the duration, 3 the month label, 4 the price and 5
    // the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PlanCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
    this.mboundView0 = (MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (MaterialTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.durationText.setTag(null);
    this.priceText.setTag(null);
    this.titleText.setTag(null);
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
        // 0x2 is the full-invalidation bit and 0x1 the new-plan bit; both fall inside the 0x3 mask
        // checked in executeBindings.
        mDirtyFlags = 2;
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
    // Only the item variable is taken, and it must be a plan or the cast throws.
    if (BR.item == variableId) {
      setPlan((com.raldeto.android.screens.monetization.model.Plan) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPlan(com.raldeto.android.screens.monetization.model.Plan Plan) {
    this.mPlan = Plan;
    synchronized(this) {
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
    com.raldeto.android.screens.monetization.model.Plan Plan = this.mPlan;
    java.lang.Double PlanPlanPrice = null;
    java.lang.String PlanPlanDuration = null;
    java.lang.String PlanTitle = null;
    java.lang.String valueOfPlanPlanPriceIntPlanMonthPlanMonthsPlanPlanPriceIntIntPlanMonthPlanMonthsString1 = null;
    java.lang.String valueOfPlanPlanPriceIntPlanMonthPlanMonthsPlanPlanPriceIntIntPlanMonthPlanMonths = null;
    java.lang.String valueOfPlanPlanPriceIntPlanMonthPlanMonths = null;
    boolean PlanPlanDurationEqual1 = false;

    // With a null plan every read stays null, so the duration does not equal one and the plural
    // label is chosen.
    if ((dirtyFlags & 0x3L) != 0) {
        if (Plan != null) {
          // read Plan.plan_price
          PlanPlanPrice = Plan.getPlan_price();
          // read Plan.plan_duration
          PlanPlanDuration = Plan.getPlan_duration();
          // read Plan.title
          PlanTitle = Plan.getTitle();
        }

        // read Plan.plan_duration.equals("1")
        PlanPlanDurationEqual1 = PlanPlanDuration != null ? PlanPlanDuration.equals("1") : false;
        // The test above is an exact string match against "1": a duration of "1" picks Month*,
        // while "12" or " 1" pick Months*.
        if((dirtyFlags & 0x3L) != 0) {
            if(PlanPlanDurationEqual1) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        // read Plan.plan_price.toString()
        if (PlanPlanPrice != null) {
          // The price becomes text through Double.toString, so 9.99 reads 9.99 and a whole price
          // of 10 reads 10.0.
          valueOfPlanPlanPriceIntPlanMonthPlanMonthsPlanPlanPriceIntIntPlanMonthPlanMonthsString1 = (PlanPlanPrice).toString();
        }

        // A one-month plan gets the singular label
        valueOfPlanPlanPriceIntPlanMonthPlanMonthsPlanPlanPriceIntIntPlanMonthPlanMonths = PlanPlanDurationEqual1 ?
            "Month*" :
            "Months*";

        // The price line joins three pieces, so a price of 10.0 gives $10.0/ mo. A null price
        // leaves the middle piece null, which string concatenation renders as the word null.
        valueOfPlanPlanPriceIntPlanMonthPlanMonths = ("$") + (valueOfPlanPlanPriceIntPlanMonthPlanMonthsPlanPlanPriceIntIntPlanMonthPlanMonthsString1) + ("/ mo");
    }
    // All four texts are written in the same pass on any dirty bit, so the card never mixes fields
    // from two plans.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, valueOfPlanPlanPriceIntPlanMonthPlanMonthsPlanPlanPriceIntIntPlanMonthPlanMonths);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, PlanPlanDuration);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, valueOfPlanPlanPriceIntPlanMonthPlanMonths);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, PlanTitle);
    }
  }
}
