/*
 * Concrete data binding that maps three slots: the root and two text views at slots 1 and 2. It
 * keeps a SectionTitle in the inherited sectionTitle field and writes that value into the views on
 * each binding pass. setTitle, or setVariable with BR.item, stores the value, sets dirty bit 0x1
 * and schedules a rebind, while invalidateAll sets bit 0x2. executeBindings takes the flags under
 * this object's lock and, when either bit is set, copies both strings into the views.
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

/**
  * Binds the title and description of a {@link SectionTitle} to two text views.
  */
public class SectionTitleBinding2 extends SectionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;

    // TextView - The section title.
    @NonNull
    private final MaterialTextView titleView;

    // TextView - The section description.
    @NonNull
    private final MaterialTextView descriptionView;


    /**
     * Starts at -1 so a pass is pending; the constructor's invalidateAll sets 0x2, and setTitle
     * ORs in 0x1.
     */
    private long sectionTitleBindingAttributesDirtyFlags = -1L;

    public SectionTitleBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Both lookup tables are null, so none of the three slots is located through an id or an
        // include.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SectionTitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (MaterialTextView) bindings[1];
        this.titleView.setTag(null);
        this.descriptionView = (MaterialTextView) bindings[2];
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            sectionTitleBindingAttributesDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (sectionTitleBindingAttributesDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted. The value is cast to SectionTitle, so passing another type
        // under that id throws ClassCastException, and any other id returns false.
        if (BR.item == variableId) {
            setTitle((SectionTitle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable SectionTitle Title) {
        // The value is stored before the dirty bit and rebind request, so the scheduled pass reads
        // it. A second call before that pass just replaces the value, and one pass binds the
        // latest title.
        this.sectionTitle = Title;
        synchronized(this) {
            sectionTitleBindingAttributesDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        switch (index) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = sectionTitleBindingAttributesDirtyFlags;
            sectionTitleBindingAttributesDirtyFlags = 0;
        }

        SectionTitle title = sectionTitle;

        // The mask 0x3 covers both the setTitle bit 0x1 and the invalidateAll bit 0x2. For
        // example, flags 0x2 give 0x2 & 0x3 = 2, so the texts are rewritten even though no new
        // title was set.
        long dirtyFlagsOrHint1 = dirtyFlags & 0x3L;
        String titleViewTitle = null;
        String titleViewDescription = null;
        // With a null title both strings stay null, so the views are cleared rather than left
        // showing old text.
        if (dirtyFlagsOrHint1 != 0 && title != null) {
            titleViewTitle = title.getTitle();
            titleViewDescription = title.getDescription();
        }

        // Both views are written together whenever any bit is set; a pass with flags 0 writes
        // nothing.
        if (dirtyFlagsOrHint1 != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleViewTitle);
            TextViewBindingAdapter.setText(this.descriptionView, titleViewDescription);
        }
    }
}
