/*
 * Abstract data-binding base for the main_screen layout. It exposes two buttons, a summary card,
 * content and constraint containers, a RecyclerView inside a SwipeRefreshLayout, a nested toolbar
 * binding and four texts. Subclasses pass these views to the constructor, which stores them in
 * final fields. bind() and bindWith() obtain an instance by asking the data-binding library to
 * bind an existing view as R.layout.main_screen.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public abstract class MainScreenBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final MaterialCardView summaryCard;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ConstraintLayout constraintContainer;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Binding of an included toolbar layout, nested inside this one.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView priceText;

    @NonNull
    public final MaterialTextView dateText;

    /**
     * Each view argument is stored unchanged. _bindingComponent, _root and _localFieldCount go
     * straight to ViewDataBinding.
     */
    protected MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialCardView summaryCard, LinearLayout contentLayout, ConstraintLayout constraintContainer, RecyclerView itemList, SwipeRefreshLayout refreshLayout, ToolbarBinding toolbar, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView priceText, MaterialTextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.summaryCard = summaryCard;
        this.contentLayout = contentLayout;
        this.constraintContainer = constraintContainer;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.dateText = dateText;
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View view) {
        // Same as bindWith, with the component taken from DataBindingUtil.getDefaultComponent().
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds view as R.layout.main_screen using the given component and casts the result. The cast
     * holds only if the library creates a MainScreenBinding subclass for that layout.
     */
    @Deprecated
    @NonNull
    public static MainScreenBinding bindWith(@NonNull View view,
            @Nullable Object component) {
        return (MainScreenBinding) ViewDataBinding.bind(component, view, R.layout.main_screen);
    }
}
