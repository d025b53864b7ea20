/*
 * Implements ListingAdapter.ListingListener with an empty body.
 */
package com.raldeto.android.screens.listing_detail

import app.listing.ListingAdapter

class ListingDetailsSecondListener : ListingAdapter.ListingListener {
}
