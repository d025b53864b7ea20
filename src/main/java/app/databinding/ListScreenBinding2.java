/*
 * Binds a two-list screen whose root includes a toolbar layout; the screen has no variables of its
 * own. The included ToolbarBinding is observed as local field 0, and a whole-object change
 * reported through onFieldChange sets dirty bit 0x1. hasPendingBindings, invalidateAll and
 * executeBindings each also act on includedLayout, so checking, invalidating or running this
 * binding covers the toolbar too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.raldeto.android.BR;
import com.raldeto.android.R;
import com.raldeto.android.utils.customviews.SlideSelectionView;

public class ListScreenBinding2 extends ScheduleBinding2 {

    /**
     * Eleven slots: the root at 0, the toolbar include at 1, and the nine id-mapped views at 2 to
     * 10.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ListScreenBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    static {
        // The include lives in the root layout (index 0) under the name "toolbar", and its binding
        // is stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slideSelector2, 2);
        sViewsWithIds.put(R.id.leftFrame, 3);
        sViewsWithIds.put(R.id.firstList, 4);
        sViewsWithIds.put(R.id.leftContainer, 5);
        sViewsWithIds.put(R.id.saveButton2, 6);
        sViewsWithIds.put(R.id.rightFrame, 7);
        sViewsWithIds.put(R.id.secondList, 8);
        sViewsWithIds.put(R.id.rightContainer, 9);
        sViewsWithIds.put(R.id.cancelButton3, 10);
    }

    private boolean onToolbarChanged(ToolbarBinding toolbar, int fieldId) {
        // Only a change of the whole toolbar binding is tracked. Any other field id returns false
        // and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the toolbar also counts as pending for this screen.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // The toolbar is invalidated as well, so the first pass rebinds it together with this
        // screen.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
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
        // Runs the toolbar's pending bindings within this same pass.
        ViewDataBinding.executeBindingsOn(includedLayout);
    }

    private ListScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the toolbar. Views are passed in the
        // superclass parameter order, so cancelButton3 from slot 10 comes first and the toolbar
        // binding from slot 1 comes last.
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[10]
                , (MaterialButton) bindings[6]
                , (FrameLayout) bindings[3]
                , (LinearLayout) bindings[5]
                , (FrameLayout) bindings[7]
                , (LinearLayout) bindings[9]
                , (RecyclerView) bindings[4]
                , (RecyclerView) bindings[8]
                , (SlideSelectionView) bindings[2]
                , (ToolbarBinding) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers includedLayout as a contained child of this binding before the first
        // invalidateAll runs.
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        invalidateAll();
    }
}
