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

/**
 * A layout with no binding expressions. The twelve child views are found by id and handed to the
 * superclass, and a bind pass only clears the flag.
 */
public class ScrollFormBinding2 extends DetailFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final NestedScrollView rootScroll;
    /**
     * Every bit is set at construction, so hasPendingBindings is true until the first pass.
     */
    private long dirtyFlags = -1L;

    public ScrollFormBinding2(DataBindingComponent bindingComponent, View root) {
        // 13 is the root at slot 0 plus the twelve id-mapped views at slots 1 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362819, 1);
        sViewsWithIds.put(2131363815, 2);
        sViewsWithIds.put(2131363589, 3);
        sViewsWithIds.put(2131362384, 4);
        sViewsWithIds.put(2131363689, 5);
        sViewsWithIds.put(2131363725, 6);
        sViewsWithIds.put(2131362867, 7);
        sViewsWithIds.put(2131363681, 8);
        sViewsWithIds.put(2131362866, 9);
        sViewsWithIds.put(2131363515, 10);
        sViewsWithIds.put(2131362195, 11);
        sViewsWithIds.put(2131362101, 12);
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
            // With no variables, a single bit is enough to mark a pending pass.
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
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private ScrollFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Only the root's tag is cleared; the id-mapped views are left as found.
        this.rootScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
