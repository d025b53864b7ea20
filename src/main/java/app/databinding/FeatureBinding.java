/*
 * Data binding that shows a FeatureLegacy's title in a text view inside a LinearLayout root.
 * setFeature and invalidateAll set dirty bits under the instance lock and request a rebind.
 * executeBindings then takes and clears the bits and, if either bit was set, copies the title into
 * titleText. No observable fields are registered, so changes made inside a feature show only after
 * another set or invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.screens.monetization.model.FeatureLegacy;

public class FeatureBinding extends LegacyFeatureBinding {
    private final LinearLayout rootLayout;

    private long mDirtyFlags;

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    public FeatureBinding(DataBindingComponent bindingComponent, View root) {
        // With no includes and no id map, mapBindings fills its two slots from tagged views only:
        // slot 0 is the root layout and slot 1 is the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FeatureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialTextView)bindings[1]);
        // With all bits set, hasPendingBindings reports true until invalidateAll below narrows the
        // flags to 0x2.
        mDirtyFlags = -1L;
        rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh and setFeature adds 0x1. executeBindings masks with
            // 0x3, so either bit rewrites the title.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setFeature((FeatureLegacy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFeature(FeatureLegacy Feature) {
        this.legacyFeature = Feature;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    protected void executeBindings() {
        String featureTitleText = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FeatureLegacy feature = this.legacyFeature;
        // Example: after setFeature alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // title is rebound. A null feature writes null text.
        long dynamicgft = (dirtyFlags & 0x3L);
        if (dynamicgft != 0) {
            if (feature != null) {
                featureTitleText = feature.getTitle();
            }
        }
        if ((dynamicgft) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, featureTitleText);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
