/*
 * Abstract base holding one ToggleButton, fixed by the constructor, and a protected RentalRule.
 * RentalRuleItemBinding sets and observes that rule to show its description.
 */
package app.databinding;

import android.view.View;

import com.raldeto.android.screens.business_listing.model.RentalRule;

public abstract class RentalRuleBinding extends androidx.databinding.ViewDataBinding{

  @androidx.annotation.NonNull
  public final android.widget.ToggleButton toggleButton;

      protected RentalRule rentalRule;

    /** Constructor */
     protected RentalRuleBinding(Object bindingComponent, View root, int localFieldCount,
         android.widget.ToggleButton toggleButton
        ) {
      super(bindingComponent, root, localFieldCount);
        this.toggleButton = toggleButton;
    }

}
