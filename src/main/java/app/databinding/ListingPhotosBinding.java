/*
 * Concrete data-binding class for the photos form layout, with a LinearLayout root and an included
 * toolbar. The static tables place the included toolbar in slot 2 and sixteen id-tagged views in
 * slots 3 to 18. The public constructor has mapBindings fill a 19-slot array, and the private
 * constructor hands those slots to PhotosFormBinding's fields. Rebinding is driven by mDirtyFlags:
 * invalidateAll and toolbar change callbacks set bits under the object's lock. executeBindings
 * takes those bits, applies the spinner setting on a full invalidation and then rebinds the
 * toolbar.
 */
package app.databinding;

import com.raldeto.android.BR;
import com.raldeto.android.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ListingPhotosBinding extends PhotosFormBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 19 is the size of the bindings array. setIncludes records that the view in slot 0
        // contains one include, tagged "toolbar" and built from R.layout.toolbar, whose binding
        // goes into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.raldeto.android.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array; for example R.id.rowThird
        // lands in slot 3, which the constructor passes as checkTwo.
        sViewsWithIds.put(com.raldeto.android.R.id.rowThird, 3);
        sViewsWithIds.put(com.raldeto.android.R.id.themeYes, 4);
        sViewsWithIds.put(com.raldeto.android.R.id.themeNo, 5);
        sViewsWithIds.put(com.raldeto.android.R.id.checkRight, 6);
        sViewsWithIds.put(com.raldeto.android.R.id.checkFirst, 7);
        sViewsWithIds.put(com.raldeto.android.R.id.checkLeft, 8);
        sViewsWithIds.put(com.raldeto.android.R.id.checkCenter, 9);
        sViewsWithIds.put(com.raldeto.android.R.id.sizeChrono, 10);
        sViewsWithIds.put(com.raldeto.android.R.id.spinnerOrientation, 11);
        sViewsWithIds.put(com.raldeto.android.R.id.rowSecond, 12);
        sViewsWithIds.put(com.raldeto.android.R.id.spinnerLightning, 13);
        sViewsWithIds.put(com.raldeto.android.R.id.loadButton, 14);
        sViewsWithIds.put(com.raldeto.android.R.id.deleteButton, 15);
        sViewsWithIds.put(com.raldeto.android.R.id.rowFirst, 16);
        sViewsWithIds.put(com.raldeto.android.R.id.photosTitleText, 17);
        sViewsWithIds.put(com.raldeto.android.R.id.downloadButton, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListingPhotosBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree with the two static tables and returns the 19
        // slots, which the private constructor then distributes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ListingPhotosBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 sizes the observed local fields for a single entry, matching the one case in
        // onFieldChange. Each argument is the slot fixed by the tables: the first, titleText, is
        // slot 17 (R.id.photosTitleText), and sortSpinner is slot 1.
        super(bindingComponent, root, 1
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[11]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[1]
            , (ToolbarBinding) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            );
        // Slot 0 is the root LinearLayout; the parent class has no field for it, so only this
        // class keeps it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sortSpinner.setTag(null);
        // Marks this binding as the container of the toolbar binding, so the two are tied together
        // for rebinding.
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        // The field initializer leaves every bit set; this call replaces that with 0x4, so the
        // first executeBindings applies the spinner setting.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending toolbar bit. The toolbar is
                // invalidated on its own just below, and executeBindings rebinds it on every pass
                // anyway.
                mDirtyFlags = 0x4L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding still holds unconsumed bits or the toolbar binding
        // reports its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar uses the same lifecycle owner as this binding.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted. Any other id leaves the state unchanged and returns
        // false.
        if (10 == variableId) {
            setPhotos((com.raldeto.android.screens.business_listing.model.ListingPhotos) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPhotos(@Nullable com.raldeto.android.screens.business_listing.model.ListingPhotos Photos) {
        // Only stores the model: no dirty bit is set and no rebind is requested, so nothing in
        // executeBindings depends on it.
        this.mPhotos = Photos;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarInclude((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarInclude(ToolbarBinding ToolbarInclude, int fieldId) {
        // Only a change to all fields of the toolbar binding (BR._all) sets bit 0x1 and returns
        // true; any other field id returns false without touching the flags.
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
            // Flags are copied and cleared together under the lock, so changes that arrive while
            // binding is running set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x4 comes only from invalidateAll or from the all-ones start value, so the spinner
        // is made focusable on the first bind and after each full invalidation, not when only the
        // toolbar changed.
        if ((dirtyFlags & 0x4L) != 0) {
            com.raldeto.android.utils.UiExtensionsKt.setSpinnerFocusable(this.sortSpinner, true);
        }
        // The toolbar binding is executed on every pass, whatever bits were set.
        executeBindingsOn(toolbarInclude);
    }
    // dirty flags: 0x1L toolbar changed, 0x4L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
