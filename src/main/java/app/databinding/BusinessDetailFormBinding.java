/*
 * Binds the business detail form, with an email input, a business name input and an included
 * toolbar, to the view model's AddBusinessDetail object in both directions. Setters and property
 * callbacks set bits in mDirtyFlags. executeBindings takes and clears those bits, reads only the
 * values the bits call for, writes them into the inputs and then runs the toolbar's bindings. In
 * the other direction, text watchers installed on the first full pass copy typed text back into
 * the detail object. By the code, 0x8 is the business name bit and 0x10 the email bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;
import com.raldeto.android.screens.business_listing.model.AddBusinessDetail;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.component.CreateBusinessListingViewModel;

public class BusinessDetailFormBinding extends EditFormBindingBase    {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the twelve binding slots; the toolbar layout included under root slot 0 is
        // placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{3}, new int[]{R.layout.toolbar});
        // Maps view ids to slots 4 to 11 so mapBindings can find views that have ids but no
        // binding expression; the slot numbers must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hintText2, 4);
        sViewsWithIds.put(R.id.titleText6, 5);
        sViewsWithIds.put(R.id.container4, 6);
        sViewsWithIds.put(R.id.labelText3, 7);
        sViewsWithIds.put(R.id.card2, 8);
        sViewsWithIds.put(R.id.primaryButton2, 9);
        sViewsWithIds.put(R.id.divider3, 10);
        sViewsWithIds.put(R.id.actionButton5, 11);
    }

    private final LinearLayout rootLayout;
    /**
     * Listeners fired when an input's text changes, so typed text flows back into the model.
     */
    private InverseBindingListener firstInputandroidTextAttrChanged;
    private InverseBindingListener secondInputandroidTextAttrChanged;
    // 0x1 detail, 0x2 toolbar, 0x4 view model, 0x8 email, 0x10 business name, 0x20 invalidate all
    private long mDirtyFlags;

    public BusinessDetailFormBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and fills a twelve-element array: slot 0 is the root,
        // slots 1 and 2 are the two inputs, slot 3 is the toolbar, and the rest come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private BusinessDetailFormBinding(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // Two observable fields: local field 0 is the detail object and local field 1 is the
        // toolbar, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (MaterialButton) bindings[9]
                , (MaterialButton) bindings[11]
                , (MaterialCardView) bindings[8]
                , (View) bindings[10]
                , (TextInputEditText) bindings[2]
                , (TextInputEditText) bindings[1]
                , (LinearLayout) bindings[6]
                , (ToolbarBinding) bindings[3]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[7]
                , (MaterialTextView) bindings[4]
        );
        // Reads the email input's text and writes it to the detail object. If the view model or
        // its detail is null, the text is dropped.
        this.firstInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String firstInputandroidTextInt = TextViewBindingAdapter.getTextString(firstInput);
                CreateBusinessListingViewModel viewModelObj = viewModel;
                if (viewModelObj != null) {
                    AddBusinessDetail addBusinessDetail = viewModelObj.getBusinessDetailInput();
                    if (addBusinessDetail != null) {
                        addBusinessDetail.setEmail(firstInputandroidTextInt);
                    }
                }
            }
        };
        this.secondInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String secondInputandroidTextInt = TextViewBindingAdapter.getTextString(secondInput);
                CreateBusinessListingViewModel viewModelObj = viewModel;
                if (viewModelObj != null) {
                    AddBusinessDetail viewModelDetails = viewModelObj.getBusinessDetailInput();
                    if (viewModelDetails != null) {
                        viewModelDetails.setBusinessName(secondInputandroidTextInt);
                    }
                }
            }
        };
        // Starting at all bits set reports pending work until invalidateAll narrows the flags to
        // the full-invalidation bit.
        this.mDirtyFlags = -1L;
        // The tags only served to locate bound views while mapping, so they are cleared
        // afterwards.
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the toolbar as a child binding so executeBindingsOn runs it inside this pass.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which setters and property callbacks also change. Work is
        // pending if either this binding or the toolbar has dirty bits.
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
            // 32 is 0x20, a bit included in every mask in executeBindings, so the next pass
            // rereads both fields and installs the text watchers.
            this.mDirtyFlags = 32;
        }
        this.toolbar.invalidateAll();

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registrations: 0 is the detail object registered in
        // executeBindings, 1 is the toolbar.
        switch (localFieldId) {
            case 0:
                return onDetail((AddBusinessDetail) object, fieldId);
            case 1:
                return onToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Turns a property change into a bit: the whole object sets 0x1, businessName sets 0x8 and
     * email sets 0x10. Returning true tells the framework a rebind is needed.
     */
    private boolean onDetail(AddBusinessDetail Detail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.businessName) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.email) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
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
        if (BR.viewModel == variableId) {
            setViewModel((CreateBusinessListingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CreateBusinessListingViewModel viewModel) {

        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 lies inside both the 0x2d and 0x35 masks, so a new view model refreshes both
            // inputs.
            mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelDetailBusinessName = null;
        String viewModelDetailEmail = null;
        AddBusinessDetail viewModelDetails = null;

        synchronized (this) {
            // Taking and clearing the flags under the lock means changes that arrive during this
            // pass set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CreateBusinessListingViewModel viewModelObj = this.viewModel;

        // 0x3d is every bit except the toolbar's 0x2, so a change that only touches the toolbar
        // skips reading the model.
        if ((dirtyFlags & 0x3dL) != 0) {
            if (viewModelObj !=null) {
                viewModelDetails = viewModelObj.getBusinessDetailInput();
            }
            else {
                viewModelDetails=null;
            }
            // Points local field 0 at the current detail object, or clears it on null, so that
            // object's property changes reach onDetail.
            updateRegistration(0, viewModelDetails);


                    // 0x2d is 0x20, 0x8, 0x4 and 0x1. For example, an email-only change sets 0x10;
                    // 0x10 & 0x2d is 0, so the business name is neither read nor rewritten.
                    if ((dirtyFlags & 0x2dL) != 0) {

                                if (viewModelDetails != null) {
                                    viewModelDetailBusinessName = viewModelDetails.getBusinessName();
                                }
                    }

                    if ((dirtyFlags & 0x35L) != 0) {

                                if (viewModelDetails != null) {
                                    viewModelDetailEmail = viewModelDetails.getEmail();
                                }
                    }
        }
        // With a null view model or detail, the email input is set from null.
        if ((dirtyFlags & 0x35L) != 0) {
            TextViewBindingAdapter.setText(this.firstInput, viewModelDetailEmail);
        }
        // Only the first full pass after invalidateAll attaches the watchers, so later passes do
        // not attach them again.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, firstInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, secondInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            TextViewBindingAdapter.setText(this.secondInput, viewModelDetailBusinessName);
        }
        // Runs the toolbar's pending bindings after this binding's own views.
        executeBindingsOn(this.toolbar);
    }


}
