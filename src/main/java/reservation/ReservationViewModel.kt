/*
 * Loads reservation data into one LiveData per kind of result, each kept private and exposed
 * read-only. Each load passes its LiveData to request together with ::appOnline. statusFilter
 * picks the tab, and filter picks the salon and listing. Both are read when loadHostReservations
 * runs, so set them before calling it. Accepting a booking, general updates, and details or
 * reviews seen from the host or stylist side each have separate LiveData, so observers of one
 * action are never fed another's result.
 */
package reservation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raldeto.android.data.model.entity.ModuleType
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.booking.model.AddUpdateReservationRequest
import com.raldeto.android.screens.business_listing.model.ListingReview
import com.raldeto.android.screens.profile.model.UserReview
import com.raldeto.android.screens.reservation.model.AddReview
import com.raldeto.android.screens.reservation.model.ReservationItem
import com.raldeto.android.screens.reservation.model.ReservationList
import com.raldeto.android.screens.reservation.model.ReservationType
import com.raldeto.android.screens.reservation.model.ResFilter
import com.raldeto.android.screens.reservation.model.ResStatus
import com.raldeto.android.screens.reservation.model.SalonFilterListResponse
import com.raldeto.android.screens.reservation.model.SalonlistingSet
import com.raldeto.android.utils.Resource
import network.api.ReviewApi
import viewmodel.appOnline
import viewmodel.request

/**
 * A host's reservations by tab (all, pending, upcoming, past) and salon or listing filter,
 * accepting a request, a stylist withdrawing one, and the reviews each side leaves afterwards.
 */
class ReservationViewModel(private val reviewApi: ReviewApi) : ViewModel() {

    /** The tab's label: All, Pending, Upcoming or Past. */
    var statusFilter: String = ReservationType.ALL.string
    /**
     * 0 for a salon or listing means no filter; loadHostReservations sends such an id as null.
     * Only setFilter can replace it.
     */
    var filter = ResFilter(0L, 0L)
        private set

    /**
     * Each tab has its own LiveData, so a page loaded for one tab never reaches another tab's
     * observer.
     */
    private val _allReservations = MutableLiveData<Resource<ReservationList>?>()
    val allReservations: LiveData<Resource<ReservationList>?> get() = _allReservations
    private val _pendingReservations = MutableLiveData<Resource<ReservationList>?>()
    val pendingReservations: LiveData<Resource<ReservationList>?> get() = _pendingReservations
    private val _upcomingReservations = MutableLiveData<Resource<ReservationList>?>()
    val upcomingReservations: LiveData<Resource<ReservationList>?> get() = _upcomingReservations
    private val _pastReservations = MutableLiveData<Resource<ReservationList>?>()
    val pastReservations: LiveData<Resource<ReservationList>?> get() = _pastReservations
    private val _salonFilters = MutableLiveData<Resource<SalonFilterListResponse>?>()
    val salonFilters: LiveData<Resource<SalonFilterListResponse>?> get() = _salonFilters
    private val _salonListings = MutableLiveData<Resource<List<SalonlistingSet>>?>()
    val salonListings: LiveData<Resource<List<SalonlistingSet>>?> get() = _salonListings

    private val _reservationDetails = MutableLiveData<Resource<ReservationItem>?>()
    val reservationDetails: LiveData<Resource<ReservationItem>?> get() = _reservationDetails
    private val _acceptBookingResult = MutableLiveData<Resource<ReservationItem>?>()
    val acceptBookingResult: LiveData<Resource<ReservationItem>?> get() = _acceptBookingResult
    private val _reservationUpdate = MutableLiveData<Resource<ReservationItem>?>()
    val reservationUpdate: LiveData<Resource<ReservationItem>?> get() = _reservationUpdate

    private val _hostReservationDetails = MutableLiveData<Resource<ReservationItem>?>()
    val hostReservationDetails: LiveData<Resource<ReservationItem>?> get() = _hostReservationDetails
    private val _stylistReservationDetails = MutableLiveData<Resource<ReservationItem>?>()
    val stylistReservationDetails: LiveData<Resource<ReservationItem>?> get() = _stylistReservationDetails
    private val _hostReviewResult = MutableLiveData<Resource<ListingReview>?>()
    val hostReviewResult: LiveData<Resource<ListingReview>?> get() = _hostReviewResult
    private val _stylistReviewResult = MutableLiveData<Resource<UserReview>?>()
    val stylistReviewResult: LiveData<Resource<UserReview>?> get() = _stylistReviewResult

    fun setFilter(filter: ResFilter) {
        this.filter = filter
    }

    /**
     * A page of the signed-in host's reservations in the current tab and filter. Pending is
     * status PENDING, upcoming HOST_APPROVED, past every status but the open ones (INQUIRY,
     * PENDING, HOST_APPROVED, PREPAYMENT), all every status but INQUIRY and PREPAYMENT. The host's
     * salons for the filter screen load with the first page.
     */
    fun loadHostReservations(page: Int) {
        // Labels are compared ignoring case, and an unmatched label falls through to the all tab.
        // For example, "past" selects _pastReservations, with statusIn null and statusNotIn the
        // four open statuses' values.
        val (result, statusIn, statusNotIn) = when {
            statusFilter.equals(ReservationType.PENDING.string, true) -> Triple(_pendingReservations, "${ResStatus.PENDING.value}", null)
            statusFilter.equals(ReservationType.UPCOMING.string, true) -> Triple(_upcomingReservations, "${ResStatus.HOST_APPROVED.value}", null)
            statusFilter.equals(ReservationType.PAST.string, true) -> Triple(_pastReservations, null, statuses(ResStatus.INQUIRY, ResStatus.PENDING, ResStatus.HOST_APPROVED, ResStatus.PREPAYMENT))
            else -> Triple(_allReservations, null, statuses(ResStatus.INQUIRY, ResStatus.PREPAYMENT))
        }
        request(::appOnline, result) {
            // A 0 listing or salon id becomes null and is left out of the query; the salon id is
            // sent as text. The module is always HOST, and the user is the stored public id.
            reviewApi.getReservationList(statusIn, statusNotIn, filter.listingId.takeIf { it != 0L }, ModuleType.HOST.value.toString(),
                filter.salonId.takeIf { it != 0L }?.toString(), ProfileInfoPref.publicId, page)
        }
        // Skipped once _salonFilters holds a value, so later pages and tab changes do not fetch
        // the salon filters again.
        if (_salonFilters.value == null) request(::appOnline, _salonFilters) { reviewApi.getReservationFilters(ProfileInfoPref.userId) }
    }

    /**
     * Joins status values with commas and no spaces; for example, INQUIRY and PREPAYMENT give
     * their two values as "a,b".
     */
    private fun statuses(vararg status: ResStatus) = status.joinToString(",") { it.value.toString() }

    /** Forgets the pages shown, so an observer coming back does not bind them again. */
    fun clearReservationLists() {
        // Nulls the four tab lists only; salon filters and listings keep their values.
        listOf(_allReservations, _pendingReservations, _upcomingReservations, _pastReservations).forEach { it.value = null }
    }

    /**
     * A null salon id is passed to the service as is.
     */
    fun getListingsBySalonId(salonId: Long?) = request(::appOnline, _salonListings) { reviewApi.getSalonListings(salonId) }

    /** The reservation the host is about to accept, for its premium alert. */
    fun loadReservationDetails(id: String) = request(::appOnline, _reservationDetails) { reviewApi.getReservationDetails(id, ModuleType.HOST.value.toString()) }

    /**
     * Always sent with the HOST module type, and the result goes only to acceptBookingResult.
     */
    fun acceptBooking(req: AddUpdateReservationRequest) = request(::appOnline, _acceptBookingResult) { reviewApi.addUpdateReservation(req, ModuleType.HOST.value) }

    /**
     * Takes the module type from the caller, and the result goes to reservationUpdate.
     */
    fun addUpdateReservation(req: AddUpdateReservationRequest, moduleType: Int) = request(::appOnline, _reservationUpdate) { reviewApi.addUpdateReservation(req, moduleType) }

    /**
     * Same details call as loadStylistReservationDetails, differing only in the module type sent
     * and the LiveData filled.
     */
    fun loadHostReservationDetails(id: String) = request(::appOnline, _hostReservationDetails) { reviewApi.getReservationDetails(id, ModuleType.HOST.value.toString()) }

    fun loadStylistReservationDetails(id: String) = request(::appOnline, _stylistReservationDetails) { reviewApi.getReservationDetails(id, ModuleType.STYLIST.value.toString()) }

    /** A stylist's review of the host's listing. */
    fun leaveHostReview(review: AddReview) = request(::appOnline, _hostReviewResult) { reviewApi.addListingReview(review) }

    /** A host's review of the stylist. */
    fun leaveStylistReview(review: AddReview) = request(::appOnline, _stylistReviewResult) { reviewApi.addUserReview(review) }
}
