/*
 * Binds an insurance choice screen that has two radio buttons, a save button and an included
 * toolbar. Its only dynamic step writes fixed HTML-formatted text into the first radio button on a
 * full invalidation and then runs the toolbar's bindings. Bit 0x1 marks a toolbar change, 0x2 a
 * change in the rental basics and 0x4 a full invalidation. Of these bits, executeBindings tests
 * only 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.raldeto.android.BR;
import com.raldeto.android.R;
import com.raldeto.android.screens.business_listing.model.ListingRentalBasics;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class InsuranceBinding extends RentalBasicsBindingBase    {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the root is 0, the first radio 1, the included toolbar 2, and the container,
        // second radio and save button 3 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container5, 3);
        sViewsWithIds.put(R.id.secondRadio, 4);
        sViewsWithIds.put(R.id.saveButton5, 5);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public InsuranceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private InsuranceBinding(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // Field count 2 covers the toolbar as local field 0 and the rental basics as local field
        // 1, in the order onFieldChange checks them.
        super(bindingComponent, root, 2
                , (MaterialButton) bindings[5]
                , (LinearLayout) bindings[3]
                , (MaterialRadioButton) bindings[1]
                , (MaterialRadioButton) bindings[4]
                , (ToolbarBinding) bindings[2]
        );

        // All bits set until invalidateAll replaces them with 0x4.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstRadio.setTag(null);
        setContainedBinding(this.toolbar);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-invalidation bit, the one bit executeBindings checks before setting
            // the radio text.
            this.mDirtyFlags = 4;
        }
        this.toolbar.invalidateAll();

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Either registered object reports a whole-object change by setting its own bit: the
        // toolbar 0x1, the basics 0x2.
        switch (localFieldId) {
            case 0:
                return onToolbar((ToolbarBinding) object, fieldId);
            case 1:
                return onBasics((ListingRentalBasics) object, fieldId);
        }
        return false;
    }
    private boolean onBasics(ListingRentalBasics Basics, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this one variable id is accepted; any other id returns false so the caller knows it
        // was not set.
        if (10 == variableId) {
            setBasics((ListingRentalBasics) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the basics in rentalBasics and nothing more: no bit is set and no rebind is
     * requested.
     */
    public void setBasics(ListingRentalBasics Basics) {
        this.rentalBasics =Basics;

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // the static radio text is only set on a full invalidation
        if ((dirtyFlags & 0x4L) != 0) {
            // Fills the html_title_description resource with a title and a description, both fixed
            // strings, and parses it with HtmlCompat flag 0, the legacy mode.
            MaterialRadioButton button = this.firstRadio;
            TextViewBindingAdapter.setText(button
                    , HtmlCompat.fromHtml(button.getResources().getString(R.string.html_title_description, "Optional",
                                    "It is not mandatory for Professionals to purchase insurance, but they can still optionally add insurance.")
                            , 0));

        }
        // The toolbar is bound on every pass, even when only its own bit or none of this binding's
        // bits changed.
        executeBindingsOn(this.toolbar);
    }

}
