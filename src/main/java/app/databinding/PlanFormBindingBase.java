/*
 * Holds the plan card's button and three text views along with the plan currently shown. The
 * subclass fills in the views through the constructor and sets the plan field, which getPlan
 * returns as is; it is null until a plan is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.screens.monetization.model.Plan;

public abstract class PlanFormBindingBase extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final MaterialTextView durationText;

  public final MaterialTextView priceText;

  public final MaterialTextView titleText;

  protected Plan mPlan;

  protected PlanFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, MaterialTextView durationText, MaterialTextView priceText,
      MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.durationText = durationText;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  public Plan getPlan() {
    return mPlan;
  }
}
