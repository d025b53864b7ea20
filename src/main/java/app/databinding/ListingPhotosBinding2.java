/*
 * Abstract holder for the views of the listing_photos layout, with static bind methods that return
 * its concrete binding for a view that is already inflated. The constructor stores each view in a
 * public final field, and the abstract setViewModel leaves it to the concrete subclass to store
 * the view model in the protected field and schedule the bindings that read it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.component.CreateBusinessListingViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

/**
 * Data binding for the listing photos layout.
 */
public abstract class ListingPhotosBinding2 extends ViewDataBinding {
    public final MaterialButton saveButton;

    public final MaterialButton shareButton;

    public final MaterialCardView cardView;

    public final MaterialButton deleteButton;

    public final ShapeableImageView photoImage;

    public final ShapeableImageView coverImage;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final MaterialTextView priceText;

    /**
     * Assigned only through the subclass's setViewModel; this class never sets it.
     */
    protected CreateBusinessListingViewModel viewModel;

    /**
     * A subclass must pass views in this parameter order, which differs from the field order (for
     * example photoImage comes before deleteButton); same-typed arguments in the wrong place would
     * compile silently.
     */
    protected ListingPhotosBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton saveButton,
            MaterialButton shareButton,
            MaterialCardView cardView,
            ShapeableImageView photoImage,
            MaterialButton deleteButton,
            ShapeableImageView coverImage,
            RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout,
            MaterialTextView titleText,
            MaterialTextView subtitleText,
            MaterialTextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.shareButton = shareButton;
        this.cardView = cardView;
        this.photoImage = photoImage;
        this.deleteButton = deleteButton;
        this.coverImage = coverImage;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    public abstract void setViewModel(CreateBusinessListingViewModel viewModel);

    /**
     * Uses the library's default DataBindingComponent, so callers that never set one can bind
     * without passing one.
     */
    public static ListingPhotosBinding2 bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListingPhotosBinding2 bind(View view,
            Object component) {
        // The cast assumes the view's root was inflated from the listing_photos layout, since the
        // library picks the binding class by that layout id.
        return (ListingPhotosBinding2) ViewDataBinding.bind(component, view,
                R.layout.listing_photos);
    }
}
