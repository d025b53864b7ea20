/*
 * Binds a BusinessDetail to a layout with a name field, a container and a details text, and binds
 * the name both ways. setDetail or setVariable stores the detail in the inherited businessDetail
 * field, sets dirty bit 0x1 and asks for a rebind. executeBindings then reads the detail once and
 * pushes its name and two opposite visibilities into the views. The dirtyFlags word is shared
 * under the instance lock: bit 0x1 marks a new detail, and bit 0x2, set by invalidateAll, marks a
 * full rebind. Text typed into nameView flows back through nameWatcher into whichever detail is
 * bound at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;
import com.raldeto.android.screens.business_listing.model.BusinessDetail;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class BusinessDetailBinding4 extends BusinessDetailBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot map for mapBindings: imageView2 goes to index 4, and mapBindings fills indices 0 to 3
     * with the root and the other views the private constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final FrameLayout rootFrame;
    private final LinearLayout detailContainer;
    private final MaterialTextView detailsText;
    // Writes the edited name back into the bound detail
    private InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change once setTextWatcher has installed it. With no detail bound
            // the edit is dropped, because nothing is written when businessDetail is null.
            String textValue = TextViewBindingAdapter.getTextString(nameView);
            BusinessDetail detail = businessDetail;
            if (detail != null) {
                detail.setName(textValue);
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.imageView2, 4);
    }

    public BusinessDetailBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything. executeBindings treats it like 0x1 through its 0x3
            // masks and also uses it alone to install the text watcher.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setDetail((BusinessDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetail(BusinessDetail Detail) {
        // The field is written before the lock is taken; the 0x1 bit set under the lock makes the
        // next executeBindings read the new value.
        this.businessDetail = Detail;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags in one locked step. A setDetail that arrives while the
            // views are being updated sets 0x1 again and is handled by the following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final BusinessDetail detail = this.businessDetail;
        String detailName = null;
        int detailContainerVisibility = 0;
        int detailsTextDetailsVisibility = 0;
        Integer detailAddress = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (detail != null) {
                detailAddress = detail.getId();
                detailName = detail.getName();
            }
            // safeUnbox turns a null id into 0, so a null detail, a null id and an id of 0 all
            // take the same branch. Example: getId() returns 7, the test is false, the container
            // is VISIBLE and detailsText is GONE; getId() returns null, the test is true and the
            // visibilities swap.
            boolean detailContainerVisibilityJavaLangBooleanFalse = ViewDataBinding.safeUnbox(detailAddress) == 0;
            if ((dirtyFlags & 0x3L) != 0) {
                if (detailContainerVisibilityJavaLangBooleanFalse) {
                    dirtyFlags |= 0x28L;
                } else {
                    dirtyFlags |= 0x14L;
                }
            }

            // A missing id hides the container and shows the details text instead
            detailContainerVisibility = detailContainerVisibilityJavaLangBooleanFalse ? View.GONE : View.VISIBLE;
            detailsTextDetailsVisibility = detailContainerVisibilityJavaLangBooleanFalse ? View.VISIBLE : View.GONE;
        }
        if ((0x3L & dirtyFlags) != 0) {
            this.detailContainer.setVisibility(detailContainerVisibility);
            this.detailsText.setVisibility(detailsTextDetailsVisibility);
            // With no detail bound, detailName is still null and that null is what gets passed
            // here.
            TextViewBindingAdapter.setText(this.nameView, detailName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a 0x2 pass, which means after invalidateAll, so a plain setDetail does
            // not attach the watcher a second time.
            TextViewBindingAdapter.setTextWatcher(this.nameView, null, null, null, nameWatcher);
        }
    }

    private BusinessDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the ShapeableImageView from slot 4 and the MaterialTextView from
        // slot 2. A local field count of 0 means no field is observed, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
                , (ShapeableImageView) bindings[4]
                , (MaterialTextView) bindings[2]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.detailContainer = (LinearLayout) bindings[1];
        this.detailContainer.setTag(null);
        this.detailsText = (MaterialTextView) bindings[3];
        this.detailsText.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Must run last, after every view field is assigned. The 0x2 it sets makes the first pass
        // fill all views and attach nameWatcher.
        invalidateAll();
    }
}
