/*
 * Binds a section action row by writing its title into a single text view. setAction sets bit 0x1
 * and requests a rebind, invalidateAll sets bit 0x2, and executeBindings writes the title when
 * either bit is set. Nothing is registered for property changes, so only a call to setAction or
 * invalidateAll refreshes the title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.screens.business_listing.model.SectionAddAction;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SectionAddActionBinding extends SectionAddActionBindingBase    {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout sectionLayout;
    private final MaterialTextView textView;
    private long mDirtyFlags;

    public SectionAddActionBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the section layout at 0 and the text view at 1, both found by tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SectionAddActionBinding(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        super(bindingComponent, root, 0
        );

        this.mDirtyFlags = -1L;
        this.sectionLayout = (LinearLayout) bindings[0];
        this.sectionLayout.setTag(null);
        this.textView = (MaterialTextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so property changes inside the action never mark
        // this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setAction((SectionAddAction) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the action, marks it dirty and schedules a rebind. A later change of the same
     * object's title shows only after another setAction or invalidateAll.
     */
    public void setAction(SectionAddAction Action) {
        this.action =Action;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String actionTitle = null;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
            SectionAddAction Action = this.action;

        // 0x3 is the action bit plus the full-invalidation bit. With a null action, the text is
        // set from null.
        if ((dirtyFlags & 0x3L) != 0) {


                    if (Action != null) {
                        actionTitle = Action.getTitle();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, actionTitle);
        }
    }
}
