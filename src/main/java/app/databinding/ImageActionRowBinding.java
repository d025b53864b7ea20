/*
 * Binds activity_image_viewer through data binding for ImageActionBinding: sViewsWithIds assigns
 * image, loading and button to slots 1 to 3, the public constructor has mapBindings fill a
 * four-slot array, and the private one hands those slots to the base class and keeps the root
 * FrameLayout from slot 0. Nothing is observed or bound, so the only state is one dirty bit set by
 * invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.raldeto.android.R;

/**
 * Binding of activity_image_viewer, the layout of the image viewer.
 */
public class ImageActionRowBinding extends ImageActionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(R.id.button, 3);
    }

    @NonNull
    private final FrameLayout mboundView0;
    // Dirty bits: only invalidateAll.
    private long mDirtyFlags = -1L;

    public ImageActionRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ImageActionRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 comes first because the base constructor takes button, image, loading; zero local
        // fields are observed.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (ProgressBar) bindings[2]);
        // Throws ClassCastException if the root is not a FrameLayout.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
