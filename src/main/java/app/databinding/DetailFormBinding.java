/*
 * Abstract data-binding holder for a form layout with cancel and save buttons, a card, three row
 * containers and six text views, and no variables. Callers get one through the static bind
 * methods. The one-argument form supplies DataBindingUtil's default component and delegates to the
 * two-argument form. That form binds an already inflated view against
 * R.layout.fragment_request_sent and casts the result. The constructor only forwards the
 * component, root and observed-field count to the superclass and stores each view in a final
 * field, so the set of views is fixed once the binding exists.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public abstract class DetailFormBinding extends ViewDataBinding {

    // views
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final LinearLayout rowOne;
    @NonNull
    public final LinearLayout rowTwo;
    @NonNull
    public final LinearLayout rowThree;
    @NonNull
    public final MaterialTextView textOne;
    @NonNull
    public final MaterialTextView textTwo;
    @NonNull
    public final MaterialTextView textThree;
    @NonNull
    public final MaterialTextView textFour;
    @NonNull
    public final MaterialTextView textFive;
    @NonNull
    public final MaterialTextView textSix;

    /**
     * The concrete binding resolves every view before calling this, and each parameter is marked
     * non-null.
     */
    protected DetailFormBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull MaterialButton cancelButton, @NonNull MaterialButton saveButton,
        @NonNull MaterialCardView cardView, @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo,
        @NonNull LinearLayout rowThree, @NonNull MaterialTextView textOne,
        @NonNull MaterialTextView textTwo, @NonNull MaterialTextView textThree,
        @NonNull MaterialTextView textFour, @NonNull MaterialTextView textFive,
        @NonNull MaterialTextView textSix) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.cardView = cardView;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }

    @NonNull
    public static DetailFormBinding bind(@NonNull View view) {
        // getDefaultComponent returns null unless a default component has been set, and the
        // two-argument form accepts that as @Nullable.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailFormBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if the view is bound with layout R.layout.fragment_request_sent as a DetailFormBinding.
        // Any other type throws ClassCastException.
        return (DetailFormBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_request_sent);
    }
}
