/*
 * Holds the booking screens' state and runs their server calls through StylistReservationApi. Each
 * result is exposed as a LiveData or SingleLiveEvent of Resource. Nearly every request method
 * follows one path inside viewModelScope: it posts a loading Resource and checks connectivity,
 * posting a "No internet connection" error and stopping if that fails. Otherwise it awaits the API
 * call, then posts either a success wrapping the response body or the error Resource that
 * CommonUtils builds from the error body. Connectivity is checked in one of two ways: through the
 * static RaldeTo.appContext with NetworkChecker, or through the injected NetworkHelper. Some
 * streams are written by more than one method, so the last posted value wins, and the clear
 * methods post null so a stream stops holding an old result.
 */
package booking.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.raldeto.android.RaldeTo
import com.raldeto.android.data.model.base.BaseResponse
import com.raldeto.android.data.model.entity.ModuleType
import com.raldeto.android.data.model.request.AddProductRequest
import com.raldeto.android.data.model.request.UserRequest
import com.raldeto.android.data.model.response.ProfileInfoV3
import com.raldeto.android.data.model.response.SubscriptionProductListItem
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.booking.model.AddReservationDatesRequest
import com.raldeto.android.screens.booking.model.AddUpdateReservationRequest
import com.raldeto.android.screens.booking.model.AvailableDates
import com.raldeto.android.screens.booking.model.AvailableDatesV3
import com.raldeto.android.screens.booking.model.EphemeralKeyResponse
import com.raldeto.android.screens.booking.model.Identity
import com.raldeto.android.screens.booking.model.RemoveCouponRequest
import com.raldeto.android.screens.booking.model.SubscribeAndSaveResp
import com.raldeto.android.screens.business_listing.model.ListingDetail
import com.raldeto.android.screens.profile.model.ProUser
import com.raldeto.android.screens.reservation.model.ReservationItem
import com.raldeto.android.screens.reservation.model.ReservationList
import com.raldeto.android.screens.reservation.model.UserPersonalInsurance
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.NetworkChecker
import com.raldeto.android.utils.NetworkHelper
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.SingleLiveEvent

import kotlinx.coroutines.launch

import network.api.StylistReservationApi

import java.io.IOException
import java.time.LocalDate
import java.util.Calendar

/**
 * Takes the API and a connectivity helper through the constructor. Request coroutines run in
 * viewModelScope, so they are cancelled when the ViewModel is cleared, and a call still suspended
 * at that point stops without posting its result.
 */
class BookingViewModel(private val bookingRepository: StylistReservationApi,
                       private val networkHelper: NetworkHelper

) : ViewModel() {
    /**
     * Seven Boolean flags, all false at first, so valid indices are 0 to 6. Because it is an
     * ObservableArrayList, replacing an element notifies data-binding observers of the change.
     */
    val weekSelection = ObservableArrayList<Boolean>().apply {
        repeat(7) {
            add(false)
        }
    }
    /**
     * A plain mutable index that starts at 0; nothing in this class checks its bounds.
     */
    var selectedIndex = 0

    /**
     * Receives the reservation fetched by getReservationDetails, which moves from loading to
     * either an error or a success.
     */
    val reservationEvent = SingleLiveEvent<Resource<ReservationItem>>()
    /**
     * Maps each LocalDate to at most one AvailableDate, so putting the same date again replaces
     * its entry. Because this is a var, the whole map can be swapped, and anyone holding the old
     * reference keeps the old map.
     */
    var availableDates = HashMap<LocalDate, AvailableDates.AvailableDate>()
    /**
     * Written only by addStylistReservationDates, with the response body held as Any.
     */
    private val _billingResult = MutableLiveData<Resource<Any>>()
    val billingResult: LiveData<Resource<Any>> get() = _billingResult
    /**
     * A stream shared by two methods: updateStylistReservationNullable and addUpdateReservation
     * both post here, and clearReservation and clearReservationState both reset it to null. An
     * observer therefore sees whichever of these ran last.
     */
    private val _reservation = MutableLiveData<Resource<ReservationItem>>()
     val reservation: LiveData<Resource<ReservationItem>> get() = _reservation
    /**
     * Fed by createProUser and read through proUserSingle.
     */
    private val proUserResult = MutableLiveData<Resource<ProUser>>()
    val proUserSingle: LiveData<Resource<ProUser>> get() = proUserResult
    /**
     * Public and directly mutable; updateStylistReservation posts its results here.
     */
    val updateReservationEvent = SingleLiveEvent<Resource<ReservationItem>>()
    /**
     * Holds the reservation list requested by getAllStylistReservations.
     */
    private val _reservationList = SingleLiveEvent<Resource<ReservationList>>()
    val reservationList: SingleLiveEvent<Resource<ReservationList>> get() = _reservationList
    /**
     * Filled by callApplyCoupon with the coupon lookup result and reset to null by clearIdentity.
     */
    private val _identity = MutableLiveData<Resource<Identity>>()
    val identity: LiveData<Resource<Identity>> get() = _identity
    private val _listingDetail = MutableLiveData<Resource<ListingDetail>>()
    val listingDetail: LiveData<Resource<ListingDetail>> get() = _listingDetail
    /**
     * Nullable but starts at 0, so null and 0 are distinct states a caller can set.
     */
    var lastId: Long? = 0
    /**
     * Receives the stylist calendar data loaded by getStylistReservationDates.
     */
    private val _availableDatesV3 = MutableLiveData<Resource<AvailableDatesV3>>()
    val availableDatesV3: LiveData<Resource<AvailableDatesV3>> get() = _availableDatesV3

    /**
     * Calendar.getInstance() captures the current moment, in the default time zone and locale,
     * when the ViewModel is built. The value does not advance on its own afterwards.
     */
    var calendar: Calendar = Calendar.getInstance()
    private val _profileInfo = MutableLiveData<Resource<ProfileInfoV3>>()
    val profileInfo: LiveData<Resource<ProfileInfoV3>> get() = _profileInfo
    /**
     * Receives the billing response from stylistReservationBilling and is reset to null by
     * clearEphemeralKey.
     */
    private val _ephemeralKey = MutableLiveData<Resource<EphemeralKeyResponse>>()
    val ephemeralKey: LiveData<Resource<EphemeralKeyResponse>> get() = _ephemeralKey

    /**
     * This stream and _reservationSubmitEvent carry results of the same addUpdateReservation API
     * call. Keeping them apart lets results from updateReservationToGetPaymentIntent and
     * updateReservationToSubmit reach separate observers.
     */
    private val _reservationUpdateEvent = SingleLiveEvent<Resource<ReservationItem>>()
    val reservationUpdateEvent: SingleLiveEvent<Resource<ReservationItem>> get() = _reservationUpdateEvent
    private val _reservationSubmitEvent = SingleLiveEvent<Resource<ReservationItem>>()
    val reservationSubmitEvent: SingleLiveEvent<Resource<ReservationItem>> get() = _reservationSubmitEvent
    /**
     * Holds the response of subscribe, typed as a SubscriptionProductListItem.
     */
    private val _subscriptionCoupon = MutableLiveData<Resource<SubscriptionProductListItem>>()
    val subscriptionCoupon: LiveData<Resource<SubscriptionProductListItem>> get() = _subscriptionCoupon
    private val _subscribeAndSave = MutableLiveData<Resource<SubscribeAndSaveResp>>()
    val subscribeAndSaveResult: LiveData<Resource<SubscribeAndSaveResp>> get() = _subscribeAndSave
    /**
     * Posts null, so observers of reservation receive null and must treat it as "no result" rather
     * than as a Resource; clearReservationState does the same.
     */
    fun clearReservation()
    {
        _reservation.postValue(null)
    }

    /**
     * Sends the user to updateProUser and reports progress on proUserSingle. A null
     * RaldeTo.appContext is reported with the same message as a missing network, so observers
     * cannot tell the two cases apart.
     */
    fun createProUser(user: UserRequest) {
        viewModelScope.launch {
            proUserResult.postValue(Resource.createLoading(null))
            if(RaldeTo.appContext==null){
                proUserResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            // The !! relies on the null check just above; the context is read again here rather
            // than kept in a local.
            if (!NetworkChecker.isNetworkAvailable(RaldeTo.appContext!!)) {
                proUserResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            // An IOException from the call becomes an error Resource carrying the exception's
            // message, or "No internet connection" when that message is null. Other exception
            // types are not caught here.
            val response = try {
                bookingRepository.updateProUser(user)
            } catch (e: IOException) {
                proUserResult.postValue(Resource.createError(e.message ?: "No internet connection", null))
                return@launch
            }
            // A successful response can still carry a null body, which is wrapped as is.
            if (response.isSuccessful) {
                proUserResult.postValue(
                    Resource.createSuccess(
                        response.body()
                    )
                )
            } else
                proUserResult.postValue(
                    CommonUtils.returnErrResource<ProUser>(
                        response.errorBody()
                    )
                )
        }
    }

    /**
     * Loads the profile of the user whose id is stored in ProfileInfoPref and reports it on
     * profileInfo.
     */
    fun fetchProfileInfo() {
        viewModelScope.launch {
            _profileInfo.postValue(Resource.createLoading<ProfileInfoV3>(null))
            // Uses the injected NetworkHelper, so unlike the methods that read
            // RaldeTo.appContext, this path has no null-context branch.
            if (!networkHelper.isNetworkAvailable()) {
                _profileInfo.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            // The id is read when the coroutine reaches this line, so it reflects whatever
            // ProfileInfoPref holds at that moment rather than at the call.
            val userId = ProfileInfoPref.userId
            val response = bookingRepository.getProfileInfo(userId)

            if (response.isSuccessful) {
                _profileInfo.postValue(Resource.createSuccess(response.body()))
            } else
                _profileInfo.postValue(
                    CommonUtils.returnErrResource<ProfileInfoV3>(
                        response.errorBody()
                    )
                )
        }
    }

    /**
     * Requests the reservation list for an owner, type and user. The module type is not a
     * parameter; it is always the stylist value.
     */
    fun getAllStylistReservations(
        ownerProfileId: String,
        type_id: Long,
        userPublicId: String
    ) {
        viewModelScope.launch {
            _reservationList.postValue(Resource.createLoading(null))
            if(RaldeTo.appContext==null){
                _reservationList.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
                if (!NetworkChecker.isNetworkAvailable(RaldeTo.appContext!!)) {
                    _reservationList.postValue(Resource.createError("No internet connection", null))
                    return@launch
                }
                // ModuleType.STYLIST.value is sent in its String form, because the list request
                // takes the module type as a string.
                val response =
                    bookingRepository.getReservationList(
                        ownerProfileId, type_id, ModuleType.STYLIST.value.toString(), userPublicId)
                if (response.isSuccessful) {
                    _reservationList.postValue(
                        Resource.createSuccess(
                            response.body()
                        )
                    )
                } else
                    _reservationList.postValue(
                        CommonUtils.returnErrResource(
                            response.errorBody()
                        )
                    )

        }
    }

    /**
     * Fetches the public listing detail for publicId, passing null as the second argument, and
     * posts the result to listingDetail.
     */
    fun getHostListingDetail(publicId: String) {
        viewModelScope.launch {
            _listingDetail.postValue(Resource.createLoading<ListingDetail>(null))
            if(RaldeTo.appContext==null){
                _listingDetail.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            if (!NetworkChecker.isNetworkAvailable(RaldeTo.appContext!!)) {
                _listingDetail.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            val response = bookingRepository.getHostListingDetailPublic(publicId, null)
            if (response.isSuccessful)
                _listingDetail.postValue(Resource.createSuccess(response.body()))
            else
                _listingDetail.postValue(
                    CommonUtils.returnErrResource(response.errorBody())
                )
        }
    }

    /**
     * Reports through reservationEvent. As in getAllStylistReservations, the module type sent is
     * always the stylist value, converted to a string.
     */
    fun getReservationDetails(reservationId: String) {
        viewModelScope.launch {
            reservationEvent.postValue(Resource.createLoading<ReservationItem>(null))
            if(RaldeTo.appContext==null){
                reservationEvent.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            if (!NetworkChecker.isNetworkAvailable(RaldeTo.appContext!!)) {
                reservationEvent.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            val moduleType = ModuleType.STYLIST.value.toString()

            val response = bookingRepository.getReservationDetails(reservationId, moduleType)
            if (response.isSuccessful) {
                reservationEvent.postValue(Resource.createSuccess(response.body()))
            } else
                reservationEvent.postValue(
                    CommonUtils.returnErrResource(response.errorBody())
                )

        }
    }

    /**
     * The Int id is widened to Long for the calendar request; for example, 42 becomes 42L.
     * Widening from Int to Long never loses a value.
     */
    fun getStylistReservationDates(id: Int) {
        viewModelScope.launch {
            _availableDatesV3.postValue(Resource.createLoading<AvailableDatesV3>(null))
            if (!networkHelper.isNetworkAvailable()) {
                _availableDatesV3.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            val response = bookingRepository.getStylistCalendar(id.toLong())
            if (response.isSuccessful) {
                _availableDatesV3.postValue(Resource.createSuccess(response.body()))
            } else
                _availableDatesV3.postValue(
                    CommonUtils.returnErrResource<AvailableDatesV3>(
                        response.errorBody()
                    )
                )
        }
    }

    /**
     * Requests billing data for the given reservation and posts the response, typed as
     * EphemeralKeyResponse, to ephemeralKey.
     */
    fun stylistReservationBilling(reservationId: Long) {
        viewModelScope.launch {
            _ephemeralKey.postValue(Resource.createLoading<EphemeralKeyResponse>(null))
            if (!networkHelper.isNetworkAvailable()) {
                _ephemeralKey.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            val response = bookingRepository.getStylistReservationBilling(reservationId)
            if (response.isSuccessful) {
                _ephemeralKey.postValue(Resource.createSuccess(response.body()))
            } else
                _ephemeralKey.postValue(
                    CommonUtils.returnErrResource<EphemeralKeyResponse>(
                        response.errorBody()
                    )
                )
        }
    }

    /**
     * Adds the product in req for the given type_id and posts the response to subscriptionCoupon.
     */
    fun subscribe(
        type_id: Long,
        req: AddProductRequest
    ) {
        viewModelScope.launch {
            _subscriptionCoupon.postValue(Resource.createLoading<SubscriptionProductListItem>(null))
            if(RaldeTo.appContext==null){
                _subscriptionCoupon.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            if (!NetworkChecker.isNetworkAvailable(RaldeTo.appContext!!)) {
                _subscriptionCoupon.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            val response = bookingRepository.subscribe(type_id, req)
            if (response.isSuccessful)
                _subscriptionCoupon.postValue(Resource.createSuccess(response.body()))
            else
                _subscriptionCoupon.postValue(
                    CommonUtils.returnErrResource(response.errorBody())
                )
        }
    }

    /**
     * Makes the same addUpdateReservation call as updateReservationToSubmit and
     * updateStylistReservation. The only difference is the stream written, which here is
     * reservationUpdateEvent.
     */
    fun updateReservationToGetPaymentIntent(
        req: AddUpdateReservationRequest,
        reservationId: Int
    ) {
        viewModelScope.launch {
            _reservationUpdateEvent.postValue(Resource.createLoading<ReservationItem>(null))
            if(RaldeTo.appContext==null){
                _reservationUpdateEvent.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            if (!NetworkChecker.isNetworkAvailable(RaldeTo.appContext!!)) {
                _reservationUpdateEvent.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            val response = bookingRepository.addUpdateReservation(
                req,
                reservationId
            )
            if (response.isSuccessful)
                _reservationUpdateEvent.postValue(Resource.createSuccess(response.body()))
            else
                _reservationUpdateEvent.postValue(
                    CommonUtils.returnErrResource(
                        response.errorBody()
                    )
                )
        }
    }

    /**
     * Posts to reservationSubmitEvent. If this method and updateReservationToGetPaymentIntent run
     * at the same time, their results stay on separate streams and do not overwrite each other.
     */
    fun updateReservationToSubmit(
        req: AddUpdateReservationRequest,
        reservationId: Int
    ) {
        viewModelScope.launch {
            _reservationSubmitEvent.postValue(Resource.createLoading<ReservationItem>(null))
            if(RaldeTo.appContext==null){
                _reservationSubmitEvent.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            if (!NetworkChecker.isNetworkAvailable(RaldeTo.appContext!!)) {
                _reservationSubmitEvent.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            val response = bookingRepository.addUpdateReservation(
                req,
                reservationId
            )
            if (response.isSuccessful)
                _reservationSubmitEvent.postValue(Resource.createSuccess(response.body()))
            else
                _reservationSubmitEvent.postValue(
                    CommonUtils.returnErrResource(
                        response.errorBody()
                    )
                )
        }
    }

    /**
     * Writes to the public updateReservationEvent, using the same request and reservation id shape
     * as the two methods above.
     */
    fun updateStylistReservation(
        req: AddUpdateReservationRequest,
        reservationId: Int
    ) {
        viewModelScope.launch {
            updateReservationEvent.postValue(Resource.createLoading<ReservationItem>(null))
            if(RaldeTo.appContext==null){
                updateReservationEvent.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            if (!NetworkChecker.isNetworkAvailable(RaldeTo.appContext!!)) {
                updateReservationEvent.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            val response = bookingRepository.addUpdateReservation(
                req,
                reservationId
            )
            if (response.isSuccessful)
                updateReservationEvent.postValue(Resource.createSuccess(response.body()))
            else
                updateReservationEvent.postValue(
                    CommonUtils.returnErrResource(
                        response.errorBody()
                    )
                )
        }
    }

    /**
     * Sends a RemoveCouponRequest to its own endpoint instead of an AddUpdateReservationRequest,
     * but posts into the shared _reservation stream.
     */
    fun updateStylistReservationNullable(
        req: RemoveCouponRequest,
        reservationId: Int
    ) {
        viewModelScope.launch {
            _reservation.postValue(Resource.createLoading<ReservationItem>(null))
            if(RaldeTo.appContext==null){
                _reservation.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            if (!NetworkChecker.isNetworkAvailable(RaldeTo.appContext!!)) {
                _reservation.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            val response = bookingRepository.addUpdateStylistReservationNullable(
                req,
                reservationId
            )
            if (response.isSuccessful)
                _reservation.postValue(Resource.createSuccess(response.body()))
            else
                _reservation.postValue(
                    CommonUtils.returnErrResource<ReservationItem>(
                        response.errorBody()
                    )
                )
        }
    }

    /**
     * Checks connectivity through the injected NetworkHelper and posts the response body, held as
     * Any, to billingResult.
     */
    fun addStylistReservationDates(
        reservationDates: AddReservationDatesRequest,
        reservationId: Int
    ) {
        viewModelScope.launch {
            _billingResult.postValue(Resource.createLoading<Any>(null))
            if (!networkHelper.isNetworkAvailable()) {
                _billingResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            val response = bookingRepository.addStylistReservationDates(
                reservationDates,
                reservationId
            )
            if (response.isSuccessful)
                _billingResult.postValue(Resource.createSuccess(response.body()))
            else
                _billingResult.postValue(
                    CommonUtils.returnErrResource<Any>(
                        response.errorBody()
                    )
                )
        }
    }

    /**
     * Like updateStylistReservationNullable, this writes to _reservation, so whichever of the two
     * finishes last decides what observers of reservation see.
     */
    fun addUpdateReservation(
        req: AddUpdateReservationRequest,
        reservationId: Int
    ) {
        viewModelScope.launch {
            _reservation.postValue(Resource.createLoading<ReservationItem>(null))
            if (!networkHelper.isNetworkAvailable()) {
                _reservation.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            val response = bookingRepository.addUpdateReservation(
                req,
                reservationId
            )
            if (response.isSuccessful)
                _reservation.postValue(Resource.createSuccess(response.body()))
            else
                _reservation.postValue(
                    CommonUtils.returnErrResource<ReservationItem>(
                        response.errorBody()
                    )
                )
        }
    }

    /**
     * Looks up the coupon code and posts the result, typed as Identity, to identity.
     */
    fun callApplyCoupon(couponCode: String) {
        viewModelScope.launch {
            _identity.postValue(Resource.createLoading<Identity>(null))
            if (!networkHelper.isNetworkAvailable()) {
                _identity.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            val response = bookingRepository.getCouponDetail(couponCode)
            if (response.isSuccessful) {
                _identity.postValue(Resource.createSuccess(response.body()))
            } else
                _identity.postValue(
                    CommonUtils.returnErrResource<Identity>(
                        response.errorBody()
                    )
                )
        }
    }
    private val availableDatesResult = MutableLiveData<Resource<BaseResponse<AvailableDates>>>()

    /**
     * Each insurance operation has its own stream. The add call writes insuranceResult, the update
     * call writes insuranceUpdateResult and the fetch call writes insuranceCheckResult. Their
     * public names are addPersonalInsuranceResult, updatePersonalInsuranceResult and
     * userPersonalInsurance.
     */
    private val insuranceResult = MutableLiveData<Resource<UserPersonalInsurance>>()
    private val insuranceUpdateResult = MutableLiveData<Resource<UserPersonalInsurance>>()
    private val insuranceCheckResult = MutableLiveData<Resource<UserPersonalInsurance>>()
    val addPersonalInsuranceResult: LiveData<Resource<UserPersonalInsurance>> get() = insuranceResult
    val updatePersonalInsuranceResult: LiveData<Resource<UserPersonalInsurance>> get() = insuranceUpdateResult
    val userPersonalInsurance: LiveData<Resource<UserPersonalInsurance>> get() = insuranceCheckResult

    /** Clears the three insurance streams together, so none replays an earlier result to a new observer. */
    fun clearPersonalInsurance() {
        insuranceResult.postValue(null)
        insuranceUpdateResult.postValue(null)
        insuranceCheckResult.postValue(null)
    }

    /**
     * Each of these three routes one repository call through insuranceCall. The lambda only runs
     * after insuranceCall has passed its connectivity check.
     */
    fun fetchUserPersonalInsurance(id: Long) = insuranceCall(insuranceCheckResult) { bookingRepository.userPersonalInsurance(id) }

    fun addUserPersonalInsurance(req: UserPersonalInsurance) = insuranceCall(insuranceResult) { bookingRepository.addUserPersonalInsurance(req) }

    fun updatePersonalInsurance(id: Long, req: UserPersonalInsurance) =
        insuranceCall(insuranceUpdateResult) { bookingRepository.updateUserPersonalInsurance(id, req) }

    /**
     * Shared body for the insurance calls: it posts loading, checks connectivity, then posts
     * success or error on the given target. Taking the request as a suspend lambda lets it run
     * inside the launched coroutine after the checks.
     */
    private fun insuranceCall(
        target: MutableLiveData<Resource<UserPersonalInsurance>>,
        call: suspend () -> retrofit2.Response<UserPersonalInsurance>
    ) {
        viewModelScope.launch {
            target.postValue(Resource.createLoading(null))
            // The || short-circuits, so the !! is evaluated only when appContext is non-null. A
            // missing context and a missing network both produce the same error.
            if (RaldeTo.appContext == null || !NetworkChecker.isNetworkAvailable(RaldeTo.appContext!!)) {
                target.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            val response = call()
            // The if expression chooses exactly one of the two Resources, so a single value
            // follows the loading post. A successful response with a null body is wrapped as is.
            target.postValue(
                if (response.isSuccessful) Resource.createSuccess(response.body())
                else CommonUtils.returnErrResource(response.errorBody())
            )
        }
    }

    /**
     * Posts null to the same _reservation stream that clearReservation resets.
     */
    fun clearReservationState() {
        _reservation.postValue(null)
    }

    /**
     * Resets ephemeralKey to null, so the next observer does not receive the previous billing
     * response.
     */
    fun clearEphemeralKey() {
        _ephemeralKey.postValue(null)
    }

    /**
     * Resets identity to null, which removes the previous coupon lookup result.
     */
    fun clearIdentity() {
        _identity.postValue(null)
    }

    /**
     * Resets profileInfo to null until fetchProfileInfo posts again.
     */
    fun clearProfileInfo() {
        _profileInfo.postValue(null)
    }

    /**
     * Posts null to reservationUpdateEvent, so its observers must accept null values.
     */
    fun clearReservationUpdateEvent() {
        _reservationUpdateEvent.postValue(null)
    }

    /**
     * Posts null to reservationSubmitEvent in the same way as clearReservationUpdateEvent.
     */
    fun clearReservationSubmitEvent() {
        _reservationSubmitEvent.postValue(null)
    }

    companion object
}
