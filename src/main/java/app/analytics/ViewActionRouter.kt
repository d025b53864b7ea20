package app.analytics

import android.content.Context
import android.content.Intent
import com.raldeto.android.data.model.response.DefaultRequestParams
import com.raldeto.android.screens.booking.view.BookingActivity
import com.raldeto.android.screens.info_components.InfoComponentActivity
import com.raldeto.android.screens.listing_detail.ListingDetailsActivity
import kotlin.text.n_2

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
        // The branches are tried top to bottom, and the first one whose check returns true picks
        // the screen. The order of these checks therefore decides the route for any viewAction
        // that more than one check would accept.
        n_2.A(viewAction, "v2/Listing", true)
            -> ListingDetailsActivity.getListingDetailsIntent(context, viewAction, defaultRequestParams)

        // All four of these action paths open the same info screen.
        n_2.A(viewAction, "v2/Amenity/all-amenities", true)
                || n_2.A(viewAction, "v2/Salon/salon-info", true)
                || n_2.A(viewAction, "v2/Listing/host-listings", true)
                || n_2.A(viewAction, "v2/Listing/listing-review-search", true)
            -> InfoComponentActivity.getInfoComponentIntent(context, viewAction, defaultRequestParams)

        // This is reached only when every check above returned false for viewAction.
        n_2.A(viewAction, "v2/Listing/available-dates", true)
            -> BookingActivity.getAvailableDatesIntent(context, viewAction, defaultRequestParams)

        else -> null
    }

    companion object
}
