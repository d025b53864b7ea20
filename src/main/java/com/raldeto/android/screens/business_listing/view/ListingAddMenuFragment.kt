package com.raldeto.android.screens.business_listing.view

import androidx.navigation.NavDirections
import com.raldeto.android.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The menu of one listing: one row for each part of the listing, ticked once that part is filled
 * in, opening the screen that edits it.
 */
@AndroidEntryPoint
class ListingAddMenuFragment : Hilt_ListingAddMenuFragment(R.layout.fragment_add_listing_menu) {

    /** A row that names a group of menu items. */
    data class AddListingHeaderItem(val title: String)

    /** A row that opens the screen of one part of the listing. */
    data class AddListingMenuItem(
        val title: String,
        val icon: Int,
        val isCompleted: Boolean,
        val directions: NavDirections
    )
}
