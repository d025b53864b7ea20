package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.raldeto.android.R;

/**
 * Form binding with an included toolbar. The toolbar is its only child binding, handled as local
 * field 0 in onFieldChange.
 */
public class ToolbarFormBinding extends AbstractDialogInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    // Maps view ids to their index in the bound views array.
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        // The include entry names slots 1 and 2. Slot 2 is read below as the ToolbarBinding, and 6
        // matches the slot count passed in the constructor.
        INCLUDES.setIncludes(1, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});

        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.inputLayout3, 3);
        VIEW_ID_MAP.put(R.id.inputField3, 4);
        VIEW_ID_MAP.put(R.id.saveButton5, 5);
    }

    @NonNull
    private final CoordinatorLayout rootLayout;

    @NonNull
    private final LinearLayout contentLayout;

    private long dirtyFlags = -1L;

    public ToolbarFormBinding(androidx.databinding.DataBindingComponent component, @NonNull View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 6, INCLUDES, VIEW_ID_MAP));
    }

    private ToolbarFormBinding(androidx.databinding.DataBindingComponent component,
                               @NonNull View rootView,
                               @NonNull Object[] views) {
        // Passes 1 here where the bindings without a child binding pass 0, matching the single
        // local field handled in onFieldChange.
        super(component, rootView, 1,
                (MaterialButton) views[5],
                (TextInputEditText) views[4],
                (TextInputLayout) views[3],
                (ToolbarBinding) views[2]);

        this.rootLayout = (CoordinatorLayout) views[0];
        this.rootLayout.setTag(null);

        this.contentLayout = (LinearLayout) views[1];
        this.contentLayout.setTag(null);

        setContainedBinding(this.toolbar);

        setRootTag(rootView);
        invalidateAll();
    }

    /**
     * The second argument is onFieldChange's fieldId. Only 0 raises bit 0x1; any other id returns false and is
     * left unhandled.
     */
    private boolean onChangeToolbar(ToolbarBinding binding, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Work is pending if either this binding or the included toolbar has any. The toolbar is asked
     * outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // The toolbar is marked dirty as well, before requestRebind() runs on this binding.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // No views of its own are written; after the flags are cleared, the only step is passing
        // the toolbar to executeBindingsOn().
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
