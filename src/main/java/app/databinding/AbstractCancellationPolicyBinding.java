/*
 * Abstract data binding base that stores a card, a radio button and a description text view handed
 * in by a subclass, plus a CancellationPolicy variable for subclasses to set and read. i2 goes to
 * ViewDataBinding as its count of observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.screens.business_listing.model.ListingCancellationPolicy;

public abstract class AbstractCancellationPolicyBinding extends ViewDataBinding {

    public final MaterialCardView card;

    public final MaterialRadioButton radioButton;

    public final MaterialTextView descriptionText;

    /**
     * Protected and never assigned here, so it stays null until a subclass sets it.
     */
    protected ListingCancellationPolicy.CancellationPolicy policy;

    protected AbstractCancellationPolicyBinding(Object obj, View view, int i2,
            MaterialCardView materialCardView, MaterialRadioButton materialRadioButton,
            MaterialTextView materialTextView) {
        super(obj, view, i2);
        this.card = materialCardView;
        this.radioButton = materialRadioButton;
        this.descriptionText = materialTextView;
    }
}
