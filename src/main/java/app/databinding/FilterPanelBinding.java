/*
 * Abstract holder for the views of a filter panel: three checkboxes, three lists, six labels,
 * three icons, three dividers, two row layouts, a summary card, a heading, an apply button and an
 * included toolbar binding. A concrete subclass finds the views and passes them to the
 * constructor, which stores each one in a public final field so callers reach views directly after
 * binding. No binding variables or binding logic are declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public abstract class FilterPanelBinding extends ViewDataBinding {
    public final MaterialButton applyButton;

    public final MaterialCheckBox filterFirstCheck;

    public final MaterialCheckBox filterSecondCheck;

    public final MaterialCheckBox filterThirdCheck;

    public final ConstraintLayout filtersLayout;

    public final View divider1;

    public final View divider2;

    public final View divider3;

    public final MaterialCardView summaryCard;

    public final MaterialTextView headingText;

    public final AppCompatImageView icon1;

    public final AppCompatImageView icon2;

    public final AppCompatImageView icon3;

    public final LinearLayout rowLayout1;

    public final LinearLayout rowLayout2;

    public final RecyclerView list1;

    /**
     * Binding of an included toolbar layout, so that layout's own views are reached through this
     * object rather than through fields of this class.
     */
    public final ToolbarBinding headerInclude;

    public final RecyclerView list2;

    public final RecyclerView list3;

    public final MaterialTextView label1;

    public final MaterialTextView label2;

    public final MaterialTextView label3;

    public final MaterialTextView label4;

    public final MaterialTextView label5;

    public final MaterialTextView label6;

    /**
     * The parameter order differs from the field declaration order (summaryCard comes after
     * rowLayout2, and headerInclude after list3), so a subclass must pass arguments by this
     * signature; swapping two arguments of the same type would compile and store the wrong view.
     */
    protected FilterPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton applyButton,
            MaterialCheckBox filterFirstCheck,
            MaterialCheckBox filterSecondCheck,
            MaterialCheckBox filterThirdCheck,
            ConstraintLayout filtersLayout,
            View divider1, View divider2, View divider3,
            AppCompatImageView icon1,
            AppCompatImageView icon2,
            AppCompatImageView icon3, LinearLayout rowLayout1,
            LinearLayout rowLayout2,
            MaterialCardView summaryCard,
            RecyclerView list1,
            RecyclerView list2,
            RecyclerView list3, ToolbarBinding headerInclude,
            MaterialTextView headingText,
            MaterialTextView label1,
            MaterialTextView label2,
            MaterialTextView label3,
            MaterialTextView label4,
            MaterialTextView label5,
            MaterialTextView label6) {
        // _localFieldCount tells the base class how many observable slots to reserve for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.filterFirstCheck = filterFirstCheck;
        this.filterSecondCheck = filterSecondCheck;
        this.filterThirdCheck = filterThirdCheck;
        this.filtersLayout = filtersLayout;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.summaryCard = summaryCard;
        this.list1 = list1;
        this.list2 = list2;
        this.list3 = list3;
        this.headerInclude = headerInclude;
        this.headingText = headingText;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
    }
}
