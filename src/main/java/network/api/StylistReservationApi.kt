/*
 * Wraps ApiServiceV3 calls for stylist reservations: dates, create-or-update, coupon lookup,
 * billing, calendar and lists, plus profile, subscription, pro-user and personal insurance calls.
 * Two service instances are injected; every call goes through apiService except
 * addUpdateStylistReservationNullable, which uses apiServiceNullable. Methods forward their
 * arguments and return the service result without keeping state.
 */
package network.api

import com.raldeto.android.data.api.ApiServiceV3
import com.raldeto.android.data.model.request.AddProductRequest
import com.raldeto.android.data.model.request.UserRequest
import com.raldeto.android.screens.booking.model.AddReservationDatesRequest
import com.raldeto.android.screens.booking.model.AddUpdateReservationRequest
import com.raldeto.android.screens.booking.model.RemoveCouponRequest
import com.raldeto.android.screens.reservation.model.UserPersonalInsurance

class StylistReservationApi(
    private val apiService: ApiServiceV3,
    private val apiServiceNullable: ApiServiceV3
) {
    suspend fun addStylistReservationDates(req: AddReservationDatesRequest, moduleType: Int) =
        apiService.addStylistReservationDates(req, moduleType)

    suspend fun addUpdateReservation(req: AddUpdateReservationRequest, moduleType: Int) =
        apiService.addUpdateReservation(req, moduleType)

    suspend fun getCouponDetail(couponCode: String) = apiService.getCouponDetail(couponCode)

    suspend fun getHostListingDetailPublic(publicId: String, is_private_alive: Boolean?) =
        apiService.getHostListingDetailPublic(publicId, is_private_alive)

    suspend fun getProfileInfo(userId: Long) = apiService.profileInfoV3(userId)

    /**
     * Both the reservation id and the module type are Strings here, while other calls take
     * moduleType as Int.
     */
    suspend fun getReservationDetails(reservationId: String, moduleType: String) =
        apiService.getReservationDetails(reservationId, moduleType)

    suspend fun getStylistCalendar(listingId: Long) = apiService.getStylistCalendar(listingId)

    /**
     * Expands four inputs into the service's nine arguments: listingId fills the third slot,
     * userPublicId goes into both slots that ChatApi names sessionUserPublicId and userId, and
     * statusNotIn, the fifth and sixth slots and page are all passed as null.
     */
    suspend fun getReservationList(
        statusIn: String,
        listingId: Long,
        moduleTypeIn: String,
        userPublicId: String
    ) = apiService.getReservationList(
        statusIn, null,
        listingId, moduleTypeIn, null, null, userPublicId, userPublicId, null
    )

    suspend fun getStylistReservationBilling(reservationId: Long) =
        apiService.stylistReservationBilling(reservationId)

    suspend fun subscribe(userId: Long, req: AddProductRequest) = apiService.subscribe(userId, req)

    suspend fun updateProUser(user: UserRequest) = apiService.updateProUser(user)

    /**
     * The only call that goes through apiServiceNullable; its request is a RemoveCouponRequest
     * rather than an AddUpdateReservationRequest.
     */
    suspend fun addUpdateStylistReservationNullable(
        req: RemoveCouponRequest,
        moduleType: Int
    ) =
        apiServiceNullable.addUpdateStylistReservationNullable(req, moduleType)

    suspend fun userPersonalInsurance(id: Long) = apiService.userPersonalInsurance(id)

    suspend fun addUserPersonalInsurance(req: UserPersonalInsurance) = apiService.addUserPersonalInsurance(req)

    suspend fun updateUserPersonalInsurance(id: Long, req: UserPersonalInsurance) = apiService.updateUserPersonalInsurance(id, req)

}
