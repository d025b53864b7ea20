/*
 * Declares typed references to the views of a content screen: several linear layouts, two buttons,
 * a card, three images, a constraint layout, a list, a tab bar, a nested toolbar binding and a set
 * of text views. Every field is final and is filled once by a subclass constructor from its
 * bindings array. The static inflate methods create the concrete binding from the
 * fragment_add_listing_menu layout and return it typed as this class, so callers reach the views
 * without looking them up by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public abstract class MainContentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ShapeableImageView firstImage;
    @NonNull
    public final ShapeableImageView secondImage;
    @NonNull
    public final ShapeableImageView thirdImage;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final LinearLayout middleLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * The included toolbar is held as its own ViewDataBinding rather than as a view, so subclasses
     * must forward invalidation, pending checks and rebinds to it.
     */
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialTextView dateText;
    @NonNull
    public final MaterialTextView priceText;
    @NonNull
    public final MaterialTextView statusText;
    @NonNull
    public final MaterialTextView labelText;
    @NonNull
    public final MaterialTextView detailText;
    @NonNull
    public final MaterialTextView footerText;

    /**
     * Parameter order must match the order in which subclasses pass entries of their bindings
     * array. Swapping two views of the same type, such as two of the text views, would still
     * compile but would bind the wrong view.
     */
    protected MainContentBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.LinearLayout rootLayout
            , com.google.android.material.button.MaterialButton primaryButton
            , com.google.android.material.button.MaterialButton secondaryButton
            , com.google.android.material.card.MaterialCardView cardView
            , com.google.android.material.imageview.ShapeableImageView firstImage
            , com.google.android.material.imageview.ShapeableImageView secondImage
            , com.google.android.material.imageview.ShapeableImageView thirdImage
            , android.widget.LinearLayout topLayout
            , android.widget.LinearLayout middleLayout
            , android.widget.LinearLayout bottomLayout
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , com.google.android.material.tabs.TabLayout tabLayout
            , ToolbarBinding toolbarBinding
            , com.google.android.material.textview.MaterialTextView titleText
            , com.google.android.material.textview.MaterialTextView subtitleText
            , com.google.android.material.textview.MaterialTextView dateText
            , com.google.android.material.textview.MaterialTextView priceText
            , com.google.android.material.textview.MaterialTextView statusText
            , com.google.android.material.textview.MaterialTextView labelText
            , com.google.android.material.textview.MaterialTextView detailText
            , com.google.android.material.textview.MaterialTextView footerText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.cardView = cardView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.toolbarBinding = toolbarBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.labelText = labelText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    @NonNull
    public static MainContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set through DataBindingUtil, which is null unless the
        // app has set one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_add_listing_menu and returns the binding class
        // registered for that layout. The cast assumes that class extends MainContentBinding.
        // attachToRoot has the usual LayoutInflater meaning.
        return ((MainContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_listing_menu, root, attachToRoot, bindingComponent));
    }
}
