/*
 * Binds one cancellation policy object to a card whose radio button shows the policy title and
 * checked state, while a second text view shows the description. setPolicy and invalidateAll each
 * set a dirty bit and request a rebind. executeBindings later takes and clears those bits under
 * the object lock, reads the policy once, and pushes its values to the views. The policy itself is
 * not observed, so a changed policy shows only after setPolicy or invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;
import com.raldeto.android.screens.business_listing.model.ListingCancellationPolicy;

public class CancellationPolicyItemBinding extends AbstractCancellationPolicyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the radio button's view id to slot 3 of the array that mapBindings fills, so that slot
     * is found by id rather than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.radio_button, 3);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x2;
     * setPolicy adds bit 0x1.
     */
    private long mDirtyFlags = -1;
    private final MaterialTextView descriptionText2;

    public CancellationPolicyItemBinding(DataBindingComponent component, View root) {
        // mapBindings fills a four-slot array from the root view, and the private constructor
        // unpacks it.
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
                // Copying and zeroing the flags under the lock means a setPolicy that runs during
                // this pass sets a fresh bit and triggers another pass instead of being lost.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        String policyTitle = null;
        String policyDescription = null;
        Boolean policyIsActive = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPolicyIsActive = false;
        ListingCancellationPolicy.CancellationPolicy policy = this.policy;

        // Mask 0x3 covers both the setPolicy bit and the invalidateAll bit, so either one rewrites
        // all three view properties.
        if ((dirtyFlags & 0x3L) != 0) {

                if (policy != null) {
                    policyTitle = policy.getTitle();
                    policyDescription = policy.getDescription();
                    policyIsActive = policy.isActive();
                }

                // safeUnbox turns a null Boolean into false, so a null policy or a null isActive
                // leaves the radio button unchecked.
                androidxDatabindingViewDataBindingSafeUnboxPolicyIsActive = ViewDataBinding.safeUnbox(policyIsActive);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText2, policyDescription);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, androidxDatabindingViewDataBindingSafeUnboxPolicyIsActive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton, policyTitle);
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
        // Any other id returns false so the caller knows this binding does not hold that variable;
        // a value of the wrong type fails the cast with ClassCastException.
        if (BR.item == variableId) {
            setPolicy((ListingCancellationPolicy.CancellationPolicy) variable);
        }
        else {
            return false;
        }
        return true;
    }

    public void setPolicy(ListingCancellationPolicy.CancellationPolicy Policy) {
        this.policy = Policy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    private CancellationPolicyItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (MaterialCardView) bindings[0], (MaterialRadioButton) bindings[1],
                (MaterialTextView) bindings[3]);
        this.descriptionText2 = (MaterialTextView) bindings[2];
        // Views already held in fields have their binding tags cleared so the layout's tag values
        // do not stay on them.
        this.descriptionText2.setTag(null);
        this.card.setTag(null);
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
