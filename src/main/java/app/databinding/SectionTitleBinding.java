/*
 * Shows a section title object's title and description in two text views that it keeps privately
 * rather than in the base binding. setSectionTitle stores the object and sets a dirty bit, and
 * invalidateAll sets another. executeBindings takes and clears both bits under the lock before
 * writing the texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.screens.business_listing.model.SectionTitle;

public class SectionTitleBinding extends SectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, slot 0 is the root and slots 1 and 2 are the two text views.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final MaterialTextView  titleView;
    @NonNull
    private final MaterialTextView  descriptionView;

    public SectionTitleBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private SectionTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives no views; this class holds the two text views itself.
        super(bindingComponent, root, 0
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleView = (MaterialTextView) bindings[1];
        this.titleView.setTag(null);
        this.descriptionView = (MaterialTextView) bindings[2];
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh sets 0x2 and setSectionTitle sets 0x1; executeBindings treats either
            // bit the same way.
            this.mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (BR.item == variableId) {
            // A variable of another type fails this cast; only BR.item is handled.
            setSectionTitle((com.raldeto.android.screens.business_listing.model.SectionTitle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSectionTitle(@Nullable SectionTitle sectionTitle) {
        this.sectionTitle = sectionTitle;
        synchronized (this) {
            // Set under the lock that executeBindings uses for its read-and-reset, so this bit
            // cannot be lost between the two steps.
            this.mDirtyFlags |= 0x1L;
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
        String titleString = null;
        String descString = null;
        synchronized (this) {
            // Reading and zeroing together means a title set after this point schedules another
            // pass instead of being dropped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        com.raldeto.android.screens.business_listing.model.SectionTitle sectionTitle = this.sectionTitle;
        // Example: a fresh binding has flags 0x2, and 0x2 & 0x3 is nonzero, so with no title set
        // yet both strings stay null and both views are given null text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (sectionTitle != null) {
                // read sectionTitle.title
                titleString = sectionTitle.getTitle();
                // read sectionTitle.description
                descString = sectionTitle.getDescription();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleString);
            TextViewBindingAdapter.setText(this.descriptionView, descString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
