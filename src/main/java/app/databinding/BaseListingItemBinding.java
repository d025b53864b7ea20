/*
 * Base for a listing row binding: it keeps a card, two layouts, a progress indicator and five text
 * views, plus the Listings.Listing item a subclass binds into them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.screens.business_listing.model.Listings;

public abstract class BaseListingItemBinding extends ViewDataBinding {

    public final MaterialCardView cardView;
    public final LinearLayout detailsLayout;
    public final LinearLayout footerLayout;

    public final LinearProgressIndicator progressIndicator;

    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView priceText;
    public final MaterialTextView statusText;
    public final MaterialTextView dateText;

    /**
     * Parameters arrive as detailsLayout, footerLayout, cardView, which differs from the field
     * declaration order. A subclass must follow this parameter order or the two LinearLayouts get
     * swapped without any cast error.
     */
    protected BaseListingItemBinding(
            Object component, View root, int fieldCount,
            LinearLayout detailsLayout, LinearLayout footerLayout,
            MaterialCardView cardView,
            LinearProgressIndicator progressIndicator,
            MaterialTextView titleText,
            MaterialTextView subtitleText,
            MaterialTextView priceText,
            MaterialTextView statusText,
            MaterialTextView dateText
    ) {
        super(component, root, fieldCount);

        this.detailsLayout = detailsLayout;
        this.footerLayout = footerLayout;
        this.cardView = cardView;
        this.progressIndicator = progressIndicator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.dateText = dateText;

    }

    /**
     * Row model held for subclasses to read during binding; this base class never reads it.
     */
    protected Listings.Listing mItem;
}
