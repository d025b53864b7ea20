/*
 * Wraps ApiServiceV3 for the reservation screens. Each suspend method forwards one call and
 * returns the service's result unchanged.
 */
package network.api

import com.raldeto.android.data.api.ApiServiceV3
import com.raldeto.android.screens.booking.model.AddUpdateReservationRequest
import com.raldeto.android.screens.reservation.model.AddReview

/** The reservation lists, details, status moves and reviews of the reservation screens. */
class ReviewApi(
    private val apiService: ApiServiceV3
) {
    /**
     * The service's sixth and eighth arguments are always sent as null, because this wrapper does
     * not expose them.
     */
    suspend fun getReservationList(
        statusIn: String?,
        statusNotIn: String?,
        listingId: Long?,
        moduleType: String,
        salonId: String?,
        sessionUserPublicId: String?,
        page: Int?
    ) = apiService.getReservationList(statusIn, statusNotIn, listingId, moduleType, salonId, null, sessionUserPublicId, null, page)

    suspend fun getReservationDetails(reservationId: String, moduleType: String) =
        apiService.getReservationDetails(reservationId, moduleType)

    /**
     * Module type goes out as an Int here but as a String for getReservationDetails.
     */
    suspend fun addUpdateReservation(req: AddUpdateReservationRequest, moduleType: Int) =
        apiService.addUpdateReservation(req, moduleType)

    /**
     * The first filter argument is always null, so the filters are looked up by userId alone.
     */
    suspend fun getReservationFilters(userId: Long) = apiService.getReservationFilters(null, userId)

    suspend fun getSalonListings(salonId: Long?) = apiService.salonListings(salonId)

    suspend fun addListingReview(review: AddReview) = apiService.addSalonListingReview(review)

    suspend fun addUserReview(review: AddReview) = apiService.addUserReview(review)
}
