package app.analytics

import android.content.Context
import android.content.Intent
import com.raldeto.android.data.model.response.DefaultRequestParams
import com.raldeto.android.screens.booking.view.BookingActivity
import com.raldeto.android.screens.info_components.InfoComponentActivity
import com.raldeto.android.screens.listing_detail.ListingDetailsActivity

/**
 * Routes a view action to the matching screen Intent.
 *
 * Returns null when no matching action is found.
 *
 * Usage (inside Activity):
 *   val intent = ViewActionRouter().buildIntent(this, viewAction, defaultRequestParams)
 *   if (intent != null) startActivity(intent)
 */
class ViewActionRouter {

    /**
     * Build the appropriate Intent for [viewAction], or null if no route matches.
     */
    fun buildIntent(
        context: Context,
        viewAction: String,
        defaultRequestParams: DefaultRequestParams
    ): Intent? = when {
        // The branches are tried top to bottom; an action matches a path whole, ignoring case.
        viewAction.equals("v2/Listing", true)
            -> ListingDetailsActivity.getListingDetailsIntent(context, viewAction, defaultRequestParams)

        // All four of these action paths open the same info screen.
        viewAction.equals("v2/Amenity/all-amenities", true)
                || viewAction.equals("v2/Salon/salon-info", true)
                || viewAction.equals("v2/Listing/host-listings", true)
                || viewAction.equals("v2/Listing/listing-review-search", true)
            -> InfoComponentActivity.getInfoComponentIntent(context, viewAction, defaultRequestParams)

        // This is reached only when every check above returned false for viewAction.
        viewAction.equals("v2/Listing/available-dates", true)
            -> BookingActivity.getAvailableDatesIntent(context, viewAction, defaultRequestParams)

        else -> null
    }

    companion object
}
