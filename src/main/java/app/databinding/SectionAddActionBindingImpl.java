/*
 * Binds a SectionAddAction to a row whose only bound view is a title text. setVariable (for
 * BR.item) routes to setAction, which stores the action, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock. It copies
 * the action's title into titleText when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.screens.business_listing.model.SectionAddAction;

public class SectionAddActionBindingImpl extends SectionAddActionBindingBase {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null, so the root (slot 0) and the title text (slot 1) are located by
        // their tags alone in a 2-slot array.
        sViewsWithIds = null;
    }

    /**
     * -1 leaves every bit set until the first executeBindings, so that first pass always writes
     * the title.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout root;
    private final MaterialTextView titleText;

    public SectionAddActionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SectionAddActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[]boundInputs) {
        super(bindingComponent, root, 0
            );
        this.root = (LinearLayout) boundInputs[0];
        this.root.setTag(null);
        this.titleText = (MaterialTextView) boundInputs[1];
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
                setAction((SectionAddAction) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setAction(SectionAddAction Action) {
        this.action = Action;
        synchronized(this) {
            // Ors in bit 0x1 so a pending full refresh (0x2) is not lost.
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
        java.lang.String actionTitle = null;
        // Read once so the null check and the getter use the same object.
        com.raldeto.android.screens.business_listing.model.SectionAddAction action = this.action;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null action, titleText is given null.
                if (action != null) {
                    actionTitle = action.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, actionTitle);
        }
    }
}
