/*
 * Data-binding class for a row that shows one label, built on BaseListingBinding, with a
 * FrameLayout root and one text view. mapBindings fills a two-slot array with these two views.
 * setLabel stores the string in the inherited mTitle, sets bit 0x1 and requests a rebind.
 * executeBindings later reads and clears the flags, then writes the label into the text view with
 * a middle-dot prefix.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raldeto.android.BR;

public class TextRowBinding extends BaseListingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With both tables null, mapBindings gets no include map and no id-to-slot map.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.FrameLayout mboundView0;
    private final com.google.android.material.textview.MaterialTextView mboundView1;

    public TextRowBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the slot count: as the private constructor casts them, slot 0 is the FrameLayout
        // root and slot 1 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TextRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted, and its value is cast to String; a value of another type
        // throws ClassCastException, and other ids return false.
        if (BR.item == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(@Nullable java.lang.String Label) {
        // mTitle is declared in BaseListingBinding; this class only writes it here and reads it in
        // executeBindings.
        this.mTitle = Label;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags, so a
            // concurrent rebind cannot wipe the bit unseen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the text written below is built from a single snapshot of the label.
        java.lang.String label = mTitle;
        java.lang.String labelJavaLangStringBullet = null;

        // Mask 0x3 covers both a label change (0x1) and a full invalidation (0x2). For example,
        // the label "Sale" becomes "· Sale", and a null label becomes "· null", because string
        // concatenation renders null that way.
        if ((dirtyFlags & 0x3L) != 0) {
                // Prefix the label with a middle dot
                labelJavaLangStringBullet = "\u00b7 " + label;
        }
        // The same mask test as above, so the text is written exactly when the prefixed string was
        // rebuilt; otherwise the view keeps its previous text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, labelJavaLangStringBullet);
        }
    }
    // dirty flags: 0x1L label changed, 0x2L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
