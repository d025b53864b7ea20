/*
 * Concrete ResponsibilityItemBinding2 that shows a Responsibility's description in a text view.
 * setResponsibility registers the object as observed local field 0, stores it, sets bit 0x1 and
 * requests a rebind. Later property changes reach onFieldChange, which sets bit 0x1 for a
 * whole-object change or 0x2 for description, and returns true so the framework schedules a
 * rebind. executeBindings copies and clears the flags. If any of the three bits is set, it writes
 * the description into descriptionView, or null when there is no Responsibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;
import com.raldeto.android.screens.business_listing.model.Responsibility;

public class ResponsibilityItemBinding3 extends ResponsibilityItemBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // subtitleText3 takes index 2 because 0 and 1 hold the container and the description view,
        // which are read directly without an id entry.
        sViewsWithIds.put(R.id.subtitleText3, 2);
    }
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final MaterialTextView descriptionView;

    public ResponsibilityItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, covering indices 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ResponsibilityItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: one observed object, the Responsibility registered as field
        // 0.
        super(bindingComponent, root, 1
            , (MaterialTextView) bindings[2]);
        // These two views stay private to this class, unlike the subtitle view passed up to the
        // superclass.
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.descriptionView = (MaterialTextView) bindings[1];
        this.descriptionView.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 and requests the first rebind, so the text is written once even before any
        // Responsibility is set.
        invalidateAll();
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll() call replaces it with 0x4 before executeBindings()
     * ever reads it.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): responsibility
        flag 1 (0x2L): responsibility field 11
        flag 2 (0x4L): invalidate all
    flag mapping end*/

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
            // This assigns rather than ORs. Any pending field bits are dropped, which is harmless
            // because 0x4 alone already satisfies the 0x7 mask in executeBindings().
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        // Field 0 is the only registration, the one made in setResponsibility.
        case 0 :
            return onChangeResponsibility((Responsibility) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResponsibility(Responsibility responsibility, int fieldId) {
        // BR._all means the whole object changed, so it sets the same bit as assigning a new
        // Responsibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.description) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        // Changes to any other property are ignored, and returning false schedules no rebind for
        // them.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setResponsibility((Responsibility) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResponsibility(@Nullable Responsibility Responsibility) {
        // Local field 0 here must match case 0 in onFieldChange, which routes changes to
        // onChangeResponsibility.
        updateRegistration(0, Responsibility);
        this.mResponsibility = Responsibility;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its item variable changed, which is the same id
        // setVariable routes here.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the flags are cleared, so a setter running during this pass sets bits again
        // and schedules another pass.
        Responsibility responsibility = this.mResponsibility;
        String responsibilityDescription = null;
        // 0x7 covers all three bits, so a new item, a description change and invalidate-all each
        // rewrite the text. For example, flags of 0x2 pass because 0x2 & 0x7 is 0x2.
        if ((dirtyFlags & 0x7L) != 0) {
            // read responsibility != null ? responsibility.description : null
            if (responsibility != null) {
                // read responsibility.description
                responsibilityDescription = responsibility.getDescription();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no Responsibility the value is null, which clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, responsibilityDescription);
        }
    }
}
