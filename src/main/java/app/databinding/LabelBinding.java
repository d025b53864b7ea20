/*
 * Binds a kotlin.Pair of a label String and NavDirections, writing only the pair's first value
 * into labelText. setLabel stores the pair, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets 0x2 instead. executeBindings updates the view when either bit is set. The
 * NavDirections half is not read anywhere in this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raldeto.android.BR;
import com.raldeto.android.R;

/**
 * Shows the key of a kotlin.Pair in labelText; the pair is kept in the inherited stateMap field.
 */
public class LabelBinding extends TitleStateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three slots: the LinearLayout root at 0, labelText at 1, and subtitleText3 at 2, which is
     * handed to the superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    private final LinearLayout container;
    private final MaterialTextView labelText;
    /**
     * All bits start set, so the binding reports pending work until invalidateAll narrows the
     * flags to 0x2.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.subtitleText3, 2);
    }

    public LabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is accepted. The raw cast lets any kotlin.Pair through, whatever
        // its type arguments.
        if (BR.item == variableId) {
            // A value that is not a kotlin.Pair throws ClassCastException at this cast.
            setLabel((kotlin.Pair) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLabel(kotlin.Pair<String, androidx.navigation.NavDirections> Label) {
        // The pair is kept in stateMap, and executeBindings reads it back from there as the label.
        this.stateMap = Label;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taken and cleared in one locked step, so a setLabel arriving during the view update
            // is handled by the next pass.
            this.dirtyFlags = 0;
        }
        final kotlin.Pair<String, androidx.navigation.NavDirections> label = this.stateMap;
        String labelKey = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (label != null) {
                // Example: the pair ("Hours", directions) yields "Hours"; a null pair leaves
                // labelKey null.
                labelKey = label.getFirst();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A new pair (0x1) and a full invalidation (0x2) both pass the 0x3 mask.
            TextViewBindingAdapter.setText(this.labelText, labelKey);
        }
    }

    private LabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialTextView) bindings[2]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        // Apart from the root, slot 1 is the only slot this class keeps for itself.
        this.labelText = (MaterialTextView) bindings[1];
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
