/*
 * Data binding for an edit form whose LinearLayout root includes a toolbar layout. The constructor
 * maps eleven view slots from the inflated tree, registers the included toolbar binding as a
 * contained binding and marks everything dirty. mDirtyFlags is shared state guarded by
 * synchronized(this): bit 0x1 records a change reported by the toolbar binding, and bit 0x2
 * records a full invalidation. executeBindings takes and clears those flags, sets up character
 * counting on the two inputs only after a full invalidation, and always forwards to the toolbar
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raldeto.android.BR;
import com.raldeto.android.R;

public class EditFormBindingImpl extends EditProfileFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 3 receives the included toolbar layout, 4 to 10 come from
        // the id table below, and 1 and 2 have no table entry.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0
            , new String[] {"toolbar"}
            , new int[] {3}
            , new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emailHeader, 4);
        sViewsWithIds.put(R.id.textHeader, 5);
        sViewsWithIds.put(R.id.country_chips, 6);
        sViewsWithIds.put(R.id.radio_group, 7);
        sViewsWithIds.put(R.id.about, 8);
        sViewsWithIds.put(R.id.phoneNumber, 9);
        sViewsWithIds.put(R.id.login_btn, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // dirty flags
    private long mDirtyFlags = -1L;

    public EditFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private EditFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included toolbar binding is observed as local field
        // 0, which onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (app.databinding.ToolbarBinding) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        // These two inputs are used by the expressions in executeBindings, so the tag left on them
        // during mapping is cleared; the root gets the same treatment below.
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering the toolbar as contained lets its changes reach onFieldChange and lets its
        // bindings run through executeBindingsOn.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Replaces the initial -1L, which has every bit set, with the full-invalidation bit and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included toolbar is checked outside the lock, so pending work inside it also counts
        // as pending here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment rather than an OR, because a full invalidation covers any
            // narrower change already recorded.
            mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; the value is not stored, and true is returned for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((app.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-binding change of the toolbar sets bit 0x1; any other field id returns false
     * and leaves the flags untouched.
     */
    private boolean onChangeToolbarBinding(app.databinding.ToolbarBinding ToolbarBinding, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive while
            // binding runs set fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 enters this block, so a toolbar-only change (flags 0x1) skips the counters
        // and goes straight to the toolbar.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each input is passed the id of the header view it pairs with: the name input with
            // textHeader, the email input with emailHeader.
            com.raldeto.android.utils.UiExtensionsKt.setCharCounter(this.nameInput, R.id.textHeader);
            com.raldeto.android.utils.UiExtensionsKt.setCharCounter(this.emailInput, R.id.emailHeader);
        }
        // Runs whatever the flags are, so the toolbar's own pending bindings are always executed.
        executeBindingsOn(toolbarBinding);
    }
}
