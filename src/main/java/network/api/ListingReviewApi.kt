/*
 * Forwards public listing detail, paged host-user and listing review requests, and search to
 * ApiServiceV3, returning each result as is. Page numbers and the nullable is_private_alive flag
 * go through unchecked.
 */
package network.api

import com.raldeto.android.data.api.ApiServiceV3
import com.raldeto.android.screens.home.model.Filters

class ListingReviewApi(
    private val apiService: ApiServiceV3
) {
    suspend fun getHostListingDetailPublic(publicId: String, is_private_alive: Boolean?) =
        apiService.getHostListingDetailPublic(publicId, is_private_alive)

    suspend fun getHostUserReviews(publicId: String, page: Int) =
        apiService.getHostUserReviews(publicId, page)

    suspend fun getListingReviewPublic(publicId: String, page: Int) =
        apiService.getListingReviewPublic(publicId, page)

    suspend fun getSearchPage(filters: Filters, page: Int) =
        apiService.getSearchPage(filters, page)
}
