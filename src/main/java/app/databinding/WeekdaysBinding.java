/*
 * Fills seven text labels with weekday names rotated by a day index. setDayIndex stores the index
 * in the base field mCount and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings
 * then works out each label's position in the legend_week_days string array from the index modulo
 * 7 and writes the names. Each label keeps a fixed offset from the index, so the whole week shifts
 * together when the index changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public class WeekdaysBinding extends InfoGridBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 is a new day index and 0x2 a full invalidate; -1 forces the first pass.
     */
    private long dirtyFlags = -1L;

    public WeekdaysBinding(DataBindingComponent bindingComponent, View view) {
        // Eight slots with no id table: the root card in slot 0 and the seven labels in slots 1 to
        // 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int idx, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
         // Variable id 56 is used as a literal, and setDayIndex passes the same value to
         // notifyPropertyChanged, so the two must stay equal; the value must be an Integer or
         // null.
         if (56 == variableId) {
            setDayIndex((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDayIndex(Integer dayIndex) {
        // The value goes into the base field mCount, which executeBindings reads.
        this.mCount = dayIndex;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer dayIndex = this.mCount;
        String firstDay = null;
        String stringFirst = null;
        String stringFirst2 = null;
        String stringFirst3 = null;
        String stringFirst4 = null;
        String stringFirst5 = null;
        String stringFirst6 = null;

        if ((dirtyFlags & 3L) != 0L) {

            // safeUnbox turns a null index into 0, so an unset index starts the labels at the
            // array's first entry.
            int dayIndexValue = ViewDataBinding.safeUnbox(dayIndex);


                // Each label takes the array entry at (index + its position) % 7.
                int index1 = dayIndexValue % 7;
                int index2 = (dayIndexValue + 5) % 7;
                int index3 = (dayIndexValue + 3) % 7;
                int index4 = (dayIndexValue + 1) % 7;
                int index5 = (dayIndexValue + 6) % 7;
                // Offsets per label: labelAppliedJobs 0, labelCapacity 1, labelDistance 2,
                // labelDuration 3, labelFavorites 4, labelPrice 5, labelStatus 6. Example: index 2
                // gives positions 2, 3, 4, 5, 6, 0 and 1 in that order.
                firstDay = ViewDataBinding.getFromArray(labelAppliedJobs.getResources().getStringArray(R.array.legend_week_days), index1);
                int index6 = (dayIndexValue + 4) % 7;
                int index7 = (dayIndexValue + 2) % 7;
                // For a negative index Java's remainder can be negative, and getFromArray then
                // returns null instead of throwing, which leaves that label empty.
                stringFirst = ViewDataBinding.getFromArray(labelPrice.getResources().getStringArray(R.array.legend_week_days), index2);
                stringFirst2 = ViewDataBinding.getFromArray(labelDuration.getResources().getStringArray(R.array.legend_week_days), index3);
                stringFirst3 = ViewDataBinding.getFromArray(labelCapacity.getResources().getStringArray(R.array.legend_week_days), index4);
                stringFirst4 = ViewDataBinding.getFromArray(labelStatus.getResources().getStringArray(R.array.legend_week_days), index5);
                stringFirst5 = ViewDataBinding.getFromArray(labelFavorites.getResources().getStringArray(R.array.legend_week_days), index6);
                stringFirst6 = ViewDataBinding.getFromArray(labelDistance.getResources().getStringArray(R.array.legend_week_days), index7);

        }


        if ((dirtyFlags & 3L) != 0L) {
            // All seven labels are written together because one index change moves every name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelAppliedJobs, firstDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelCapacity, stringFirst3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelDistance, stringFirst6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelDuration, stringFirst2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFavorites, stringFirst5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelPrice, stringFirst);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelStatus, stringFirst4);
        }
    }
    private WeekdaysBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass receives the root and labels in slot order; the calls below clear each
        // view's plain tag.
        super(bindingComponent, view, 0, (LinearLayout) bindings[0], (MaterialTextView) bindings[1], (MaterialTextView) bindings[2], (MaterialTextView) bindings[3], (MaterialTextView) bindings[4], (MaterialTextView) bindings[5], (MaterialTextView) bindings[6], (MaterialTextView) bindings[7]);
        this.cardInfoGrid.setTag(null);
        this.labelAppliedJobs.setTag(null);
        this.labelCapacity.setTag(null);
        this.labelDistance.setTag(null);
        this.labelDuration.setTag(null);
        this.labelFavorites.setTag(null);
        this.labelPrice.setTag(null);
        this.labelStatus.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
