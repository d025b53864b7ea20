/*
 * Binds a form screen whose views are mapped into twenty slots and passed to
 * AbstractFormScreenBinding, including an included toolbar binding that this class keeps in step.
 * A dirty mask records pending work: bit 2 means a full refresh and bit 1 a change reported by the
 * toolbar. executeBindings takes and clears the mask, makes the spinner focusable on a full
 * refresh, then always runs the toolbar's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;
import com.raldeto.android.utils.UiExtensionsKt;

public class ToolbarScreenBinding extends AbstractFormScreenBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        // Twenty slots: the root at 0, the spinner at 1, the toolbar include at 2, and the ids
        // registered below at 3 to 19.
        includes = new ViewDataBinding.IncludedLayouts(20);
        // Inside the view at slot 0, the include named toolbar is bound with R.layout.toolbar and
        // stored at slot 2, which is why slot 2 is cast to ToolbarBinding.
        includes.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.container, 3);
        viewIds.put(R.id.subvalue_3_text_view, 4);
        viewIds.put(R.id.value_3_text_view, 5);
        viewIds.put(R.id.subvalue_1_text_view, 6);
        viewIds.put(R.id.change_date_button, 7);
        viewIds.put(R.id.subvalue_2_text_view, 8);
        viewIds.put(R.id.recycler_view, 9);
        viewIds.put(R.id.info_card, 10);
        viewIds.put(R.id.validators_input_text_view, 11);
        viewIds.put(R.id.validators_input_error_text_view, 12);
        viewIds.put(R.id.input_card, 13);
        viewIds.put(R.id.date_text_view, 14);
        viewIds.put(R.id.date_check_text_view, 15);
        viewIds.put(R.id.button_layout, 16);
        viewIds.put(R.id.secondary_action_button, 17);
        viewIds.put(R.id.divider, 18);
        viewIds.put(R.id.third_button, 19);
    }

    private long pendingFlags = -1L;
    private final LinearLayout rootLayout;

    public ToolbarScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View contentView) {
        this(bindingComponent, contentView, ViewDataBinding.mapBindings(bindingComponent, contentView, 20, includes, viewIds));
    }

    private ToolbarScreenBinding(@NonNull DataBindingComponent privateIdentifier, @NonNull View contentView, @NonNull Object[] viewBindings) {
        // localFieldCount 1 matches the single case handled in onFieldChange, local field 0 for the toolbar.
        super(privateIdentifier, contentView, 1, (MaterialButton) viewBindings[16], (MaterialButton) viewBindings[19]
                , (MaterialCardView) viewBindings[13], (CheckedTextView) viewBindings[17], (View) viewBindings[18]
                , (AppCompatEditText) viewBindings[7], (AppCompatImageButton) viewBindings[15], (AppCompatImageView) viewBindings[14], (LinearLayout) viewBindings[10]
                , (RecyclerView) viewBindings[9], (AppCompatSpinner) viewBindings[1], (NestedScrollView) viewBindings[3]
                , (ToolbarBinding) viewBindings[2], (MaterialTextView) viewBindings[6], (MaterialTextView) viewBindings[8]
                , (MaterialTextView) viewBindings[4], (MaterialTextView) viewBindings[5], (MaterialTextView) viewBindings[12], (MaterialTextView) viewBindings[11]);
        this.rootLayout = (LinearLayout) viewBindings[0];
        this.rootLayout.setTag(null);
        spinner.setTag(null);
        // Links the toolbar to this binding as its container. It runs before invalidateAll, which
        // also invalidates the toolbar.
        setContainedBinding(toolbar);
        setRootTag(contentView);
        // Leaves pendingFlags at 2 and requests the first rebind.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // toolbar.hasPendingBindings() is called only after this binding's lock is released.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bit 1 is replaced. Nothing is lost, because
            // executeBindings runs the toolbar's bindings on every pass.
            pendingFlags = 2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int flag) {
        // Only local field 0, the toolbar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((ToolbarBinding) variable, flag);
            default:
                return false;

        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Every variable id is reported as accepted, and the value is ignored.
        return true;
    }

    @Override
    protected void executeBindings() {
        long pendingFlagsCopy;
        // The mask is copied and cleared under the lock, so a change that arrives while views are
        // updated sets fresh bits for the next pass.
        synchronized (this) {
            pendingFlagsCopy = pendingFlags;
            pendingFlags = 0;
        }
        // Example: after the constructor the copy is 2, and 2 & 2 is non-zero, so the spinner is
        // made focusable. After only a toolbar change the copy is 1, and 1 & 2 is 0, so only the
        // toolbar is rebound.
        if ((pendingFlagsCopy & 2L) != 0)
            UiExtensionsKt.setSpinnerFocusable(spinner, true);
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    private boolean onToolbarChanged(ToolbarBinding variable, int flags) {
        // Only flag 0 sets bit 1 and returns true; any other flag returns false and leaves the
        // mask alone.
        if (flags == 0) {
            synchronized (this) {
                pendingFlags |= 1L;
            }
            return true;
        }
        return false;
    }

}
