/*
 * Binds one space type row: a radio button showing the type's title and description, and a suite
 * dimension input that is visible only when this type is selected and requires a dimension.
 * Selection compares the row's id with an ObservableInt shared through the SpaceType companion,
 * and that shared value is registered as local field 1. The row model is registered as field 0.
 * Property changes set bits, and executeBindings derives selection, visibility and text from the
 * bits it takes. A text watcher parses the typed dimension back into the model. By the code, 0x4
 * is the suiteDimension bit.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.raldeto.android.BR;
import com.raldeto.android.R;
import com.raldeto.android.screens.business_listing.model.ListingRentalBasics;
import com.raldeto.android.utils.UiExtensionsKt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class RentalSpaceTypeBinding extends SpaceTypeBindingBase    {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Without includes or id-only views, mapBindings finds every bound view by its tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout layoutTop;
    private final LinearLayout mboundView2;
    private final TextInputEditText mboundView3;
    /**
     * Writes the parsed dimension input back into the current space type.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged;
    // 0x1 space type, 0x2 selected id, 0x4 space type property 48, 0x8 invalidate all
    private long mDirtyFlags;

    public RentalSpaceTypeBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the top layout, 1 the radio button, 2 the dimension container, 3 the
        // dimension input.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RentalSpaceTypeBinding(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        super(bindingComponent, root, 2
                , (MaterialRadioButton) bindings[1]
        );
        this.mboundView3androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The parse runs even when no space type is set; the value is dropped if
                // selectedSpaceType is null.
                int mboundView3androidTextInt = UiExtensionsKt.parseIntText(RentalSpaceTypeBinding.this.mboundView3);
                ListingRentalBasics.SpaceType spaceTypeModel = RentalSpaceTypeBinding.this.selectedSpaceType;
                if (spaceTypeModel != null) {
                    spaceTypeModel.setSuiteDimension(mboundView3androidTextInt);
                }
            }
        };
        // All bits set until invalidateAll narrows them to the full-invalidation bit 0x8.
        this.mDirtyFlags = -1L;
        this.layoutTop = (LinearLayout) bindings[0];
        this.layoutTop.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the space type registered in setSpaceType. Field 1 is the shared selected id
        // registered during executeBindings.
        switch (localFieldId) {
            case 0:
                return onSpaceTypeModel((ListingRentalBasics.SpaceType) object, fieldId);
            case 1:
                return onSelectedId((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change sets 0x1, which reaches every mask in executeBindings. A
     * suiteDimension change sets only 0x4, which reaches just the 0xd mask, so selection and radio
     * text are not recomputed.
     */
    private boolean onSpaceTypeModel(ListingRentalBasics.SpaceType SpaceType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.suiteDimension) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedId(androidx.databinding.ObservableInt SelectedId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setSpaceType((ListingRentalBasics.SpaceType) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the new model before storing it, so property changes of the new object reach
     * onSpaceTypeModel.
     */
    public void setSpaceType(ListingRentalBasics.SpaceType SpaceType) {
        updateRegistration(0, SpaceType);
        this.selectedSpaceType =SpaceType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The model is read once outside the lock; each later step uses this local copy.
        ListingRentalBasics.SpaceType spaceTypeModel = this.selectedSpaceType;
        boolean spaceTypeSelected = true;
        boolean requiredDimension = false;
        Integer dimension = null;
        String spaceTypeModelInfoInfo = null;
        String spaceTypeModelInfoSpaceType = null;
        boolean spaceTypeModelInfoInfoIsNull = false;
        int spaceTypeModelIdInt = 0;
        int dimensionVisibility = 0;
        Spanned textViewTextAndroidStringRadioButtonInfoOptionalStr = null;

        // 0xf is the union of the four input bits, so this block is skipped only when nothing
        // changed.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb covers the model, the selected id and full invalidation, the inputs that decide
            // selection and visibility.
            if ((dirtyFlags & 0xbL) != 0) {
                Boolean spaceTypeModelDimensionRequired = null;
                Integer spaceTypeModelId = null;
                if (spaceTypeModel != null) {
                    spaceTypeModelDimensionRequired = spaceTypeModel.isDimensionRequired();
                    spaceTypeModelId = spaceTypeModel.getId();
                }

                // A null flag unboxes to false and a null id to 0, so a null model never yields a
                // visible dimension field.
                requiredDimension = ViewDataBinding.safeUnbox(spaceTypeModelDimensionRequired);
                spaceTypeModelIdInt = ViewDataBinding.safeUnbox(spaceTypeModelId);
                if(requiredDimension) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                if ((dirtyFlags & 0xdL) != 0) {

                        if (spaceTypeModel != null) {
                            dimension = spaceTypeModel.getSuiteDimension();
                        }
                }
                // 0x9 is the model or full invalidation; only these change the title and
                // description.
                if ((dirtyFlags & 0x9L) != 0) {

                        if (spaceTypeModel != null) {
                            spaceTypeModelInfoInfo = spaceTypeModel.getDescription();
                            spaceTypeModelInfoSpaceType = spaceTypeModel.getSpaceType();
                        }

                    // A null description is turned into an empty string when the radio text is
                    // formatted below.
                    spaceTypeModelInfoInfoIsNull = spaceTypeModelInfoInfo==null;
                    if(spaceTypeModelInfoInfoIsNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }

        // the space type counts as selected when its id matches the shared selected id
        if ((dirtyFlags & 0xbL) != 0) {
                // The selected id is static and shared, so registering it makes every bound row
                // react when any row changes it.
                androidx.databinding.ObservableInt selectedId = ListingRentalBasics.SpaceType.Companion.getSelectedId();
                updateRegistration(1, selectedId);

                // For example, a row with id 3 and a shared value of 3 stays selected. With a
                // shared value of 5, or with no shared value (read as 0), the row is unselected.
                if (spaceTypeModelIdInt != (selectedId !=null ? selectedId.get() : 0)) {
                    spaceTypeSelected = false;
                }
        }
        else {
                spaceTypeSelected = false;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            boolean showDimension;
            if (requiredDimension) {
                    showDimension = spaceTypeSelected;
            }
            else {
                    showDimension = false;
            }
            if(showDimension) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }

            // 0 is View.VISIBLE and 8 is View.GONE. For example, a required-dimension row that is
            // selected shows the input, and every other case hides it.
            dimensionVisibility = showDimension ? 0 : 8;
        }
        // Formats html_title_description with the type name and its description, then parses it
        // with HtmlCompat flag 0.
        if ((dirtyFlags & 0x9L) != 0) {
                textViewTextAndroidStringRadioButtonInfoOptionalStr = HtmlCompat.fromHtml(this.radioButton.getResources().getString(R.string.html_title_description,
                                spaceTypeModelInfoSpaceType
                                , spaceTypeModelInfoInfoIsNull ? "" : spaceTypeModelInfoInfo), 0);
        }

        if ((dirtyFlags & 0xbL) != 0) {
            this.mboundView2.setVisibility(dimensionVisibility);
            // The checked state is pushed from the shared id, so this row's radio follows
            // whichever id was stored there.
            CompoundButtonBindingAdapter.setChecked(this.radioButton, spaceTypeSelected);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // 0xd includes the suiteDimension bit 0x4, so a model-side dimension change rewrites
            // the input text.
            UiExtensionsKt.setIntText(this.mboundView3, dimension);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher is attached only on a full invalidation, once after construction.
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.radioButton, textViewTextAndroidStringRadioButtonInfoOptionalStr);
        }
    }
}
