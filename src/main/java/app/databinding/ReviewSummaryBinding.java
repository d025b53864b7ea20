/*
 * Data binding for a ConstraintLayout root with a rating summary. mapBindings fills an eight-slot
 * array: slot 0 is the root and slots 1–7 come from the id map. The constructor hands slots 1–7 to
 * AbstractReviewSummaryBinding. invalidateAll() sets a dirty flag and requests a rebind, and
 * executeBindings() clears it again without writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

/**
 * Binding with no variables: views are only handed to the base class, and executeBindings() just clears the
 * dirty flags.
 */
public class ReviewSummaryBinding extends AbstractReviewSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    // Maps view ids to their index in the bound views array.
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        // Indexes here must match the casts in the constructor. For example, slot 3 is cast to
        // RatingBar, so R.id.ratingBar2 must name a RatingBar.
        VIEW_ID_MAP.put(R.id.ratingIcon, 1);
        VIEW_ID_MAP.put(R.id.subtitleText8, 2);
        VIEW_ID_MAP.put(R.id.ratingBar2, 3);
        VIEW_ID_MAP.put(R.id.titleText9, 4);
        VIEW_ID_MAP.put(R.id.statusText4, 5);
        VIEW_ID_MAP.put(R.id.textViewSecondaryInfo, 6);
        VIEW_ID_MAP.put(R.id.chipGroup3, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 has all bits set; the constructor's invalidateAll() narrows it to 1 straight away.
     */
    private long dirtyFlags = -1L;

    public ReviewSummaryBinding(androidx.databinding.DataBindingComponent component, @NonNull View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 8, INCLUDES, VIEW_ID_MAP));
    }

    private ReviewSummaryBinding(androidx.databinding.DataBindingComponent component,
                                 @NonNull View rootView,
                                 @NonNull Object[] views) {
        super(component, rootView, 0,
                (ChipGroup) views[7],
                (AppCompatImageView) views[1],
                (RatingBar) views[3],
                (MaterialTextView) views[4],
                (MaterialTextView) views[2],
                (MaterialTextView) views[6],
                (MaterialTextView) views[5]);

        this.rootLayout = (ConstraintLayout) views[0];
        // Clears the root's tag once mapBindings has located it.
        this.rootLayout.setTag(null);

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id, even though nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
