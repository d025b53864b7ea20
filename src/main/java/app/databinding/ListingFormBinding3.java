/*
 * Data binding for a FrameLayout screen whose views fill a 27-slot array built by mapBindings.
 * Slot 0 is the frame and slot 1 an inner LinearLayout holding the included toolbar in slot 2;
 * slots 3 to 26 are views found by id. Its only local field is the toolbar binding. Toolbar
 * changes or invalidateAll set dirty bits, and executeBindings just clears them and runs the
 * toolbar's bindings. Pending state counts both its own flags and the toolbar's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;

public class ListingFormBinding3 extends FilterPanelBinding {
    private final FrameLayout frameRoot;
    private final LinearLayout innerLayout;
    private long mDirtyFlags;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public ListingFormBinding3(DataBindingComponent bindingComponent, View root) {
        // The slot count must cover the highest index used in the static tables below, which is
        // 26, so the array needs 27 entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private ListingFormBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by its index from sViewsWithIds, and the casts must follow the
        // parent constructor's parameter order. A slot whose view type differs from its cast
        // throws ClassCastException at construction. The 1 is the local field count, which
        // reserves id 0 for the toolbar binding.
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[26]
                , (MaterialCheckBox) bindings[5]
                , (MaterialCheckBox) bindings[8]
                , (MaterialCheckBox) bindings[11]
                , (ConstraintLayout) bindings[22]
                , (View) bindings[7]
                , (View) bindings[10]
                , (View) bindings[13]
                , (AppCompatImageView) bindings[23]
                , (AppCompatImageView) bindings[25]
                , (AppCompatImageView) bindings[19]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[3]
                , (MaterialCardView) bindings[15]
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[9]
                , (RecyclerView) bindings[12]
                , (ToolbarBinding) bindings[2]
                , (MaterialTextView) bindings[17]
                , (MaterialTextView) bindings[20]
                , (MaterialTextView) bindings[24]
                , (MaterialTextView) bindings[21]
                , (MaterialTextView) bindings[14]
                , (MaterialTextView) bindings[18]
                , (MaterialTextView) bindings[4]
        );
        this.mDirtyFlags = -1L;
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.innerLayout = (LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        // Links the toolbar binding to this binding as its container, after the super constructor
        // has assigned headerInclude from slot 2.
        setContainedBinding(this.headerInclude);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * True when this binding's own flags are set or the toolbar still has work; the lock covers
     * only the check on this binding's own flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh, and the toolbar is invalidated too so both rebind
            // together.
            this.mDirtyFlags = 0x2L;
        }
        this.headerInclude.invalidateAll();
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is tracked; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onToolbarChange((ToolbarBinding) object, fieldId);
    }

    private boolean onToolbarChange(ToolbarBinding toolbarBinding, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; notifications for
        // single properties are ignored.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    protected void executeBindings() {
        // No view here takes a value, so the flags are only cleared before executeBindingsOn runs
        // the toolbar's pending bindings.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.headerInclude);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The toolbar layout is included inside slot 1 and lands in slot 2 of the array.
        sIncludes.setIncludes(1, new String[] { "toolbar" }, new int[] { 2 }, new int[] { R.layout.toolbar });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.salonSwitch, 3);
        sViewsWithIds.put(R.id.advertisingContainer, 4);
        sViewsWithIds.put(R.id.btnMember, 5);
        sViewsWithIds.put(R.id.listMemberView, 6);
        sViewsWithIds.put(R.id.btnMemberUpgrade, 7);
        sViewsWithIds.put(R.id.btnFeatured, 8);
        sViewsWithIds.put(R.id.listFeaturedView, 9);
        sViewsWithIds.put(R.id.featuredUpgradeText, 10);
        sViewsWithIds.put(R.id.btnFeaturedUpgrade, 11);
        sViewsWithIds.put(R.id.listRunningService, 12);
        sViewsWithIds.put(R.id.hairdressingView, 13);
        sViewsWithIds.put(R.id.cutImage, 14);
        sViewsWithIds.put(R.id.cutText, 15);
        sViewsWithIds.put(R.id.coloringView, 16);
        sViewsWithIds.put(R.id.coloringImg, 17);
        sViewsWithIds.put(R.id.coloringText, 18);
        sViewsWithIds.put(R.id.styleView, 19);
        sViewsWithIds.put(R.id.stylingImg, 20);
        sViewsWithIds.put(R.id.stylingText, 21);
        sViewsWithIds.put(R.id.barbingView, 22);
        sViewsWithIds.put(R.id.barbingImg, 23);
        sViewsWithIds.put(R.id.barbingText, 24);
        sViewsWithIds.put(R.id.coloringLabel, 25);
        sViewsWithIds.put(R.id.coloringIcon, 26);
    }
}
