/*
 * Binds the profile edit form: a LinearLayout root with two text inputs, an included toolbar and
 * several views looked up by id, with no bound variables. The toolbar is registered as a contained
 * binding in local field 0, so a whole-object toolbar change sets bit 0 and its pending state
 * counts toward this binding's. invalidateAll, the lifecycle owner and executeBindings are all
 * forwarded to it. The only work done here is attaching the character counters to the two inputs
 * on a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;
import com.raldeto.android.utils.UiExtensionsKt;

public class ProfileEditFormBinding extends FormBindingBase {
    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(11);
        // Declares one included layout in the root (index 0): the toolbar, stored in slot 3 of the
        // mapped array.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{3}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 10 hold views found by id; slots 1 and 2 are the tagged inputs and slot 0 the
        // root.
        sViewsWithIds.put(R.id.locationCard, 4);
        sViewsWithIds.put(R.id.hintText4, 5);
        sViewsWithIds.put(R.id.labelText5, 6);
        sViewsWithIds.put(R.id.saveButton5, 7);
        sViewsWithIds.put(R.id.contentLayout2, 8);
        sViewsWithIds.put(R.id.avatarImage2, 9);
        sViewsWithIds.put(R.id.saveButton4, 10);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public ProfileEditFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }


    private boolean onChangeToolbar(ToolbarBinding toolbarBinding, int fieldId) {
        // Only a whole-object change of the toolbar marks this binding dirty; changes to single
        // toolbar fields return false.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the toolbar also counts as pending here.
        if (toolbar.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        toolbar.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean matchedVariableId = true;
        return matchedVariableId;
    }

    private ProfileEditFormBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Note the slot order: the name input is slot 2, the email input slot 1, and the header
        // text comes from slot 9; keep these in step with the maps above.
        super(bindingComponent, root, 1, (MaterialTextView) objects[9],
                (MaterialButton) objects[10],
                (MaterialButton) objects[7],
                (MaterialCardView) objects[4],
                (TextInputEditText) objects[2],
                (TextInputEditText) objects[1],
                (LinearLayout) objects[8],
                (ToolbarBinding) objects[3],
                (MaterialTextView) objects[6],
                (MaterialTextView) objects[5]);

        this.nameInput.setTag(null);
        this.emailInput.setTag(null);

        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 is only set by invalidateAll(), so the counters are bound once
        if ((dirtyFlags & (1 << 1)) != 0) {

            UiExtensionsKt.setCharCounter(this.nameInput, R.id.labelText5);
            UiExtensionsKt.setCharCounter(this.emailInput, R.id.hintText4);
        }
        // Runs the toolbar's pending bindings on every pass, even when this binding had no dirty
        // bits.
        executeBindingsOn(this.toolbar);
    }
}
