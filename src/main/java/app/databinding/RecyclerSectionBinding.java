/*
 * Connects a section layout's title text and recycler to its base binding; with no variables to
 * bind, a binding pass only clears its dirty flag. The constructor maps three slots from the
 * inflated root and requests a first rebind through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public class RecyclerSectionBinding extends RecyclerTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sectionTitleView, 1);
        // Slots 1 and 2 are found by id and slot 0 is the root, so mapBindings needs 3 slots.
        sViewsWithIds.put(R.id.sectionRecyclerView, 2);
    }

    @NonNull
    private final LinearLayout mRoot;

    public RecyclerSectionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private RecyclerSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the recycler before the title, so slot 2 is passed ahead of slot 1.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (MaterialTextView) bindings[1]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag; it stays set until executeBindings runs, so
            // hasPendingBindings reports true in between.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base is 0, so there is no observed field whose
        // change needs handling.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag under the same lock invalidateAll uses; no view values are written.
            this.mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
