/*
 * Concrete data binding for a spannable image-text item. It maps four slots and passes the image,
 * title and subtitle views to the superclass. setText, or setVariable with BR.item, stores a
 * spannable value in the inherited description field, sets dirty bit 0x1 and schedules a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under this object's
 * lock and writes the stored text into the title view when either bit is set; the image and
 * subtitle are not written here.
 */
package app.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;

public class SpannableTextBinding extends AbstractSpannableImageTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill only slots 2 and 3, the image and the subtitle; slot 0 is the root and slot 1,
        // the title, is filled without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spannableImageView, 2);
        sViewsWithIds.put(R.id.spannableSubtitleView, 3);
    }

    private final LinearLayout rootLayout;


    /**
     * Starts at -1 so a pass is pending before the constructor's invalidateAll sets 0x2.
     */
    private long listItemBindingAttributesDirtyFlags = -1L;

    public SpannableTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SpannableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in argument order: slot 2 is the image and slot 1 the title, so the
        // superclass still receives image, title and subtitle in that order.
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[2]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            listItemBindingAttributesDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (listItemBindingAttributesDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted and its value is cast to SpannableString; another type under
        // that id throws ClassCastException, and any other id returns false.
        if (BR.item == variableId) {
            setText((SpannableString) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setText(@Nullable SpannableString text) {
        // Stored before the bit is set and the rebind requested, so the scheduled pass reads this
        // value; a second call before that pass just replaces it.
        this.description = text;
        synchronized(this) {
            listItemBindingAttributesDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        switch (index) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = listItemBindingAttributesDirtyFlags;
            listItemBindingAttributesDirtyFlags = 0;
        }

        SpannableString text = description;

        // Either bit triggers the write: after setText the flags are 0x1, and 0x1 & 0x3 = 1. A
        // null description writes null, which clears the title.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, text);
        }
    }
}
