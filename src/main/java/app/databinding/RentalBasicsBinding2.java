/*
 * Data-binding implementation for a layout whose root LinearLayout holds three radio options and
 * an included toolbar binding. mapBindings fills a 13-slot array from the root: slot 0 is the
 * root, slots 1 to 3 the radio buttons, slot 4 the toolbar, and slots 5 to 12 the views listed in
 * sViewsWithIds; the constructor hands these to the superclass. Changes are tracked in
 * mDirtyFlags: bit 0x1 for the toolbar, 0x2 for the basics object and 0x4 for a full invalidation.
 * executeBindings clears the flags, writes the radio labels only when 0x4 was set, and then lets
 * the toolbar bind itself.
 */
package app.databinding;

import com.raldeto.android.BR;
import com.raldeto.android.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.raldeto.android.screens.business_listing.model.ListingRentalBasics;

public class RentalBasicsBinding2 extends RentalBasicsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Thirteen slots in all; the toolbar layout is included under slot 0, the root, and its
        // binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {4}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editShortDescription, 5);
        sViewsWithIds.put(R.id.edtShortDescription, 6);
        sViewsWithIds.put(R.id.imgUpload, 7);
        sViewsWithIds.put(R.id.chips, 8);
        sViewsWithIds.put(R.id.crossChip, 9);
        sViewsWithIds.put(R.id.imgGallery, 10);
        sViewsWithIds.put(R.id.txtTitle, 11);
        sViewsWithIds.put(R.id.txtSubTitle, 12);
    }

    public RentalBasicsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private RentalBasicsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: index 0 is the toolbar and index 1 the basics
        // object, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.chip.ChipGroup) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[3]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[2]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[1]
            , (app.databinding.ToolbarBinding) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.optionOneRadio.setTag(null);
        this.optionTwoRadio.setTag(null);
        this.optionThreeRadio.setTag(null);
        // Links the toolbar binding to this one so that its rebind requests run through this
        // binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pass writes the radio labels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 or 0x2 bits are replaced by the
                // full-refresh bit alone.
                mDirtyFlags = 4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit or if the toolbar reports pending
        // bindings of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the BR id of the basics variable
        if (10 == variableId) {
            setBasics((ListingRentalBasics) variable);
        }
        else {
            // Any other id returns false, telling the caller this binding has no variable by that
            // id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setBasics(@Nullable ListingRentalBasics Basics) {
        this.mRentalBasics = Basics;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the toolbar and 1 the basics object; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((app.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeBasics((ListingRentalBasics) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(app.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) marks the toolbar dirty; a change to a single
        // property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBasics(ListingRentalBasics basics, int fieldId) {
        // As with the toolbar, only BR._all sets the basics bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included toolbar so that both bindings use the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes arriving while binding set fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-refresh bit rebuilds the labels. For example, after invalidateAll the
        // flags are 0x4 and all three labels are set, while a pass with only 0x1 or 0x2 skips this
        // block and just rebinds the toolbar.
        if ((dirtyFlags & 0x4L) != 0) {
            // each option label is a title and a description formatted as HTML
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionOneRadio, HtmlCompat.fromHtml(this.optionOneRadio.getResources()
                .getString(R.string.html_title_description, "Entire Space", "Stylists have the whole work space to themselves."), 0));
            // Each label fills the two placeholders of html_title_description, and flag 0 passed
            // to fromHtml selects legacy parsing mode.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionTwoRadio, HtmlCompat.fromHtml(this.optionTwoRadio.getResources()
                .getString(R.string.html_title_description, "Private Suite",
                "Stylists have their own private suite for working. Other areas could be shared."), 0));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionThreeRadio, HtmlCompat.fromHtml(this.optionThreeRadio.getResources()
                .getString(R.string.html_title_description, "Station",
                "Stylist works in the common work area that could be shared with others, but has their own station."),
                0));
        }
        // The toolbar binds after this binding's own work, on every pass whatever the flags hold.
        executeBindingsOn(toolbar);
    }
}
