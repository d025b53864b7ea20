package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

/**
 * Binding with no variables: every view goes to the base class and executeBindings() writes nothing, so a pass
 * only clears the dirty flags.
 */
public class ListingFormBinding2 extends AbstractListingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    // Maps view ids to their index in the bound views array.
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // Slot 0 is not in this map; it is read below as the root layout.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.toolbarView, 1);
        VIEW_ID_MAP.put(R.id.closeButton2, 2);
        VIEW_ID_MAP.put(R.id.footerLayout3, 3);
        VIEW_ID_MAP.put(R.id.ratingIcon, 4);
        VIEW_ID_MAP.put(R.id.helperText2, 5);
        VIEW_ID_MAP.put(R.id.subtitleText10, 6);
        VIEW_ID_MAP.put(R.id.backButton2, 7);
        VIEW_ID_MAP.put(R.id.dividerView2, 8);
        VIEW_ID_MAP.put(R.id.itemsList, 9);
        VIEW_ID_MAP.put(R.id.headerLayout, 10);
        VIEW_ID_MAP.put(R.id.titleText13, 11);
        VIEW_ID_MAP.put(R.id.saveButton3, 12);
    }

    private final CoordinatorLayout rootLayout3;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work before the first executeBindings() pass; the
     * constructor's invalidateAll() then sets it to 1.
     */
    private long dirtyFlags = -1L;

    public ListingFormBinding2(androidx.databinding.DataBindingComponent component, View rootView) {
        // 13 is one more than the highest slot read from views below (12).
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 13, INCLUDES, VIEW_ID_MAP));
    }

    private ListingFormBinding2(androidx.databinding.DataBindingComponent component, View rootView, Object[] views) {
        super(component, rootView, 0, (MaterialButton) views[12],
                (AppCompatImageButton) views[7], (AppCompatImageButton) views[2],
                (AppCompatImageView) views[4], (LinearLayout) views[10],
                (LinearLayout) views[3], (RecyclerView) views[9],
                (ConstraintLayout) views[1], (View) views[8],
                (MaterialTextView) views[11], (MaterialTextView) views[6],
                (MaterialTextView) views[5]);
        this.rootLayout3 = (CoordinatorLayout) views[0];
        this.rootLayout3.setTag(null);
        // invalidateAll() runs only after every field is assigned, so the binding is marked dirty once
        // construction is complete.
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any variable id and returns true, but no field stores the value.
     */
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
}
