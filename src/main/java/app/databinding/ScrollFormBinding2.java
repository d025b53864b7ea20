/*
 * Binds a scrolling form made of rows, texts, a card and two buttons, with no data variables. The
 * twelve child views are found by id and handed to DetailFormBinding, and the flag methods only
 * track the single pass the constructor requests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public class ScrollFormBinding2 extends DetailFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both tables are final and filled in the static block. That block runs at class
     * initialisation, before the public constructor can pass the tables to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    private final NestedScrollView rootScroll;
    private long dirtyFlags = -1L;

    public ScrollFormBinding2(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the NestedScrollView root at index 0 and the twelve id-mapped views at 1
        // to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rowOne2, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.textTwo, 3);
        sViewsWithIds.put(R.id.locationCard, 4);
        sViewsWithIds.put(R.id.textFour, 5);
        sViewsWithIds.put(R.id.textFive, 6);
        sViewsWithIds.put(R.id.rowThree2, 7);
        sViewsWithIds.put(R.id.textViewJobRequirements, 8);
        sViewsWithIds.put(R.id.rowTwo2, 9);
        sViewsWithIds.put(R.id.textOne, 10);
        sViewsWithIds.put(R.id.saveButton6, 11);
        sViewsWithIds.put(R.id.cancelButton2, 12);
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private ScrollFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order: cancelButton2
        // (12) and saveButton6 (11) first, then the card (4), the three rows (1, 9, 7) and the six
        // text views (10, 3, 8, 5, 6, 2).
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[12]
                , (MaterialButton) bindings[11]
                , (MaterialCardView) bindings[4]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[7]
                , (MaterialTextView) bindings[10]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[8]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[2]
        );
        this.rootScroll = (NestedScrollView) bindings[0];
        this.rootScroll.setTag(null);
        setRootTag(root);
        // Sets flag 1, so hasPendingBindings returns true until the first executeBindings clears
        // it.
        invalidateAll();
    }
}
