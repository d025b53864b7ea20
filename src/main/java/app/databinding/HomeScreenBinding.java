/*
 * Declares the abstract base for the host dashboard binding. It holds public final references to
 * the dashboard's buttons, cards, layouts, lists, pager, spinner and text views, plus a protected
 * view model field. A concrete subclass passes every view into the protected constructor, which
 * only stores them. The static bind methods obtain an instance for an already inflated view
 * through the data binding library. Variable handling and rebinding are left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.component.CreateBusinessListingViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;
import com.rd.PageIndicatorView;

/**
 * Abstract, so instances come from a subclass constructor or from the bind methods below.
 */
public abstract class HomeScreenBinding extends ViewDataBinding {

    /**
     * The view fields are final and public: they are set once in the constructor and callers read
     * them directly.
     */
    public final MaterialButton primaryButton;
    public final AppCompatImageView headerIcon;

    /**
     * The numbered layout names carry no order of their own; each is filled from the constructor
     * argument of the same name.
     */
    public final LinearLayout firstLayout;
    public final LinearLayout fifthLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout ninthLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;
    public final LinearLayout eighthLayout;
    public final LinearLayout sixthLayout;
    public final LinearLayout seventhLayout;


    public final MaterialButton secondaryButton;

    public final PageIndicatorView pageIndicator;
    public final AppCompatSpinner spinner;

    public final NestedScrollView scrollContainer;
    public final MaterialButton thirdButton;
    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;
    public final MaterialTextView firstTitle;
    public final MaterialButton fourthButton;
    public final MaterialButton fifthButton;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView firstRecycler;
    public final RecyclerView secondRecycler;
    public final TextView plainLabel;


    public final MaterialTextView secondTitle;
    public final MaterialButton sixthButton;
    public final MaterialTextView thirdTitle;
    public final MaterialButton seventhButton;
    public final MaterialTextView fourthTitle;
    public final MaterialTextView fifthTitle;
    public final View divider;
    public final MaterialTextView sixthTitle;
    public final MaterialTextView seventhTitle;
    public final MaterialTextView eighthTitle;
    public final MaterialTextView ninthTitle;
    public final MaterialTextView tenthTitle;
    public final ViewPager2 pager;

    /**
     * Protected and non-final so a subclass can store the bound view model; this class only
     * declares it, so it stays null until something assigns it.
     */
    protected CreateBusinessListingViewModel viewModel;

    /**
     * Parameters arrive in a different order from the field declarations, so a subclass must match
     * this parameter list exactly; swapping two arguments of the same type would still compile but
     * wire the wrong view.
     */
    protected HomeScreenBinding(Object bindingComponent, View view, int localFieldCount, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton thirdButton, MaterialButton fourthButton, MaterialButton fifthButton, MaterialCardView firstCard, MaterialCardView secondCard, View divider,
                                MaterialButton sixthButton, MaterialButton seventhButton, AppCompatImageView headerIcon, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout, LinearLayout fifthLayout, LinearLayout sixthLayout,
                                LinearLayout seventhLayout, LinearLayout eighthLayout, LinearLayout ninthLayout, PageIndicatorView pageIndicator, RecyclerView firstRecycler, RecyclerView secondRecycler, AppCompatSpinner spinner, NestedScrollView scrollContainer,
                                SwipeRefreshLayout refreshLayout, MaterialTextView firstTitle, MaterialTextView secondTitle, MaterialTextView thirdTitle, MaterialTextView fourthTitle, MaterialTextView fifthTitle, MaterialTextView sixthTitle,
                                TextView plainLabel, MaterialTextView seventhTitle, MaterialTextView eighthTitle, MaterialTextView ninthTitle, MaterialTextView tenthTitle, ViewPager2 pager) {
        // localFieldCount tells ViewDataBinding how many observable registrations to reserve for
        // the subclass.
        super(bindingComponent, view, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.divider = divider;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        this.headerIcon = headerIcon;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.sixthLayout = sixthLayout;
        this.seventhLayout = seventhLayout;
        this.eighthLayout = eighthLayout;
        this.ninthLayout = ninthLayout;
        this.pageIndicator = pageIndicator;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.spinner = spinner;
        this.scrollContainer = scrollContainer;
        this.refreshLayout = refreshLayout;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
        this.thirdTitle = thirdTitle;
        this.fourthTitle = fourthTitle;
        this.fifthTitle = fifthTitle;
        this.sixthTitle = sixthTitle;
        this.plainLabel = plainLabel;
        this.seventhTitle = seventhTitle;
        this.eighthTitle = eighthTitle;
        this.ninthTitle = ninthTitle;
        this.tenthTitle = tenthTitle;
        this.pager = pager;
    }

    /**
     * Uses the default DataBindingComponent set on DataBindingUtil, which is null if none was set.
     */
    public static HomeScreenBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeScreenBinding bindWithComponent(View view, Object obj) {
        // Binds against the fragment_host_dashboard layout id and casts the result, so the view
        // must be the root of that layout for a HomeScreenBinding to come back.
        return (HomeScreenBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_host_dashboard);
    }
}
