/*
 * Wraps ApiServiceV3 calls around following users and listings, public listing detail, chatrooms
 * and listing inquiries. Each method forwards to one service call and returns its result; only
 * updateHostListing derives an argument itself, and the class holds no state besides the service.
 */
package network.api

import com.raldeto.android.data.api.ApiServiceV3
import com.raldeto.android.data.model.entity.Follower
import com.raldeto.android.screens.business_listing.model.ListingDetail
import com.raldeto.android.screens.chat.model.ChatRequest
import com.raldeto.android.screens.listing_detail.model.ListingInquiry

class FollowerApi(
    private val apiService: ApiServiceV3,
) {
    suspend fun getFollowers(followerPublicId: String, listing: String) =
        apiService.getFollowers(followerPublicId, listing)

    suspend fun getFollowersCount(publicId: String, followedType: String) =
        apiService.getFollowersCount(publicId, followedType)

    /**
     * is_private_alive may be null and is passed on unchanged.
     */
    suspend fun getHostListingDetailPublic(publicId: String, is_private_alive: Boolean?) =
        apiService.getHostListingDetailPublic(publicId, is_private_alive)

    suspend fun createOrUpdateChatroom(req: ChatRequest) = apiService.createOrUpdateChatroom(req)

    suspend fun getListingFollowers(listing: String, followedType: String) =
        apiService.getListingFollowers(listing, followedType)

    suspend fun getProfileInfoByPublicId(public_id_other: String) = apiService.profileInfoV3PublicId(public_id_other)

    suspend fun createSalonListingInquiry(req: ListingInquiry) =
        apiService.salonListingInquiries(req)

    suspend fun updateFollowers(req: Follower) = apiService.updateFollowers(req)

    /**
     * Reads the listing id from the body; req.id must be set, because a null id throws
     * NullPointerException before any request is sent.
     */
    suspend fun updateHostListing(req: ListingDetail) =
        apiService.updateHostListings(req.id!!, req)

    suspend fun updateSalonListingInquiry(id: Int, req: ListingInquiry) =
        apiService.updateSalonListingInquiries(id, req)
}
