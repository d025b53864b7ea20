/*
 * Abstract holder for the views of the listing_photo_set layout, with static bind methods that
 * return its concrete binding for a view that is already inflated. The constructor stores each
 * view in a public final field. The protected listing field holds the bound photo set for
 * subclasses and has no setter in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;
import com.raldeto.android.screens.business_listing.model.ListingphotoSet;

/**
 * Data binding for the listing photo set layout.
 */
public abstract class ListingPhotoSetBinding extends ViewDataBinding {
    public final MaterialButton saveButton;

    public final MaterialButton shareButton;

    public final MaterialTextView titleText;

    /**
     * Binding of an included toolbar layout; its views are reached through this object.
     */
    public final ToolbarBinding headerBinding;

    public final MaterialButton deleteButton;

    public final LinearProgressIndicator progressBar;

    public final AppCompatImageButton backButton;

    public final MaterialCardView cardView;

    public final LinearLayout contentLayout;

    public final AppCompatImageView iconImage;

    public final MaterialTextView emptyText;

    public final RecyclerView recyclerView;

    /**
     * Set only by subclasses; this class never assigns it.
     */
    protected ListingphotoSet listing;

    /**
     * The parameter order differs from the field order (titleText comes second, and headerBinding
     * after recyclerView), so a subclass must follow this signature; same-typed arguments in the
     * wrong place would compile silently.
     */
    protected ListingPhotoSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton saveButton,
            MaterialTextView titleText,
            MaterialButton shareButton,
            MaterialButton deleteButton,
            MaterialCardView cardView,
            AppCompatImageButton backButton,
            AppCompatImageView iconImage, LinearLayout contentLayout,
            RecyclerView recyclerView, ToolbarBinding headerBinding,
            MaterialTextView emptyText,
            LinearProgressIndicator progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.shareButton = shareButton;
        this.deleteButton = deleteButton;
        this.cardView = cardView;
        this.backButton = backButton;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.headerBinding = headerBinding;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
    }

    /**
     * Uses the library's default DataBindingComponent, so callers that never set one can bind
     * without passing one.
     */
    public static ListingPhotoSetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated; the one-argument form reaches it with the default component.
     */
    @Deprecated
    public static ListingPhotoSetBinding bind(View view,
            Object component) {
        // The library resolves the binding by layout id, and the cast assumes the view's root was
        // inflated from listing_photo_set.
        return (ListingPhotoSetBinding) ViewDataBinding.bind(component, view,
                R.layout.listing_photo_set);
    }
}
