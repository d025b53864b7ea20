/*
 * Runs the booking screens' network calls (profile, reservations, reservation dates, insurance,
 * subscriptions, billing, coupons) and hands each result to the UI through its own observable
 * stream. Every public action follows the same path: launch a coroutine in viewModelScope, post a
 * loading Resource, check connectivity, call one BookingRepository method, then post either a
 * success Resource holding the data or the error Resource built by CommonUtils.returnErrResource.
 * Connectivity is checked in one of two ways: NetworkHelper.isNetworkAvailable, or the application
 * context from RaldeTo passed to ConnectivityChecker. The clear methods post null, so observers of
 * those streams must accept null. A few plain fields also hold calendar and day-of-week selection
 * state for the UI.
 */
package com.raldeto.android.screens.booking.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldeto.android.RaldeTo
import com.raldeto.android.data.model.base.BaseResponse
import com.raldeto.android.data.model.request.AddProductRequest
import com.raldeto.android.data.model.response.ProfileInfoV3
import com.raldeto.android.data.model.response.SubscriptionProductListItem
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.booking.model.AddReservationDatesRequest
import com.raldeto.android.screens.booking.model.AddStylistReservationRequest
import com.raldeto.android.screens.booking.model.AvailableDates
import com.raldeto.android.screens.booking.model.AvailableDatesV3
import com.raldeto.android.screens.booking.model.EphemeralKeyResponse
import com.raldeto.android.screens.booking.model.Identity
import com.raldeto.android.screens.booking.model.RemoveCouponRequest
import com.raldeto.android.screens.booking.model.RemoveSubscribeRequest
import com.raldeto.android.screens.booking.model.SubscribeAndSaveResp
import com.raldeto.android.screens.business_listing.model.ListingDetail
import com.raldeto.android.screens.reservation.model.ReservationItem
import com.raldeto.android.screens.reservation.model.ReservationList
import com.raldeto.android.screens.reservation.model.UpdateReservation
import com.raldeto.android.screens.reservation.model.UserPersonalInsurance
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.ConnectivityChecker
import com.raldeto.android.utils.NetworkHelper
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.SingleLiveEvent
import java.time.LocalDate
import java.util.Calendar
import kotlinx.coroutines.launch
import repository.BookingRepository

/**
 * Only some actions use networkHelper for their offline check (profile, adding a reservation,
 * reservation dates, billing, coupon); the rest go through RaldeTo.getAppContext and
 * ConnectivityChecker, so changing the offline rule means touching both styles.
 */
class BookingViewModel(
    private val bookingRepository: BookingRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    companion object {

    }

    var selectedPosition = 0

    /**
     * Keyed by calendar day, so a LocalDate lookup returns that day's AvailableDate or null when
     * the day is absent. HashMap keeps no key order, so code that needs days in date order must
     * sort the keys itself.
     */
    var availableDates = HashMap<LocalDate, AvailableDates.AvailableDate>()

    /**
     * ObservableArrayList notifies data-binding observers on each add or set, so bound views
     * refresh when a flag changes. The init block below fills it with seven entries.
     */
    val daySelections = ObservableArrayList<Boolean>()

    /**
     * Kotlin runs property initializers and init blocks in source order, so daySelections must
     * stay declared above this block; moved below it, the list would still be null here and the
     * add would throw.
     */
    init {
        // One flag per day of the week
        for (i in 0 until 7) {
            // Gives indices 0 through 6, all false at first, so callers can set any of the seven
            // flags without growing the list.
            daySelections.add(false)
        }
    }

    /**
     * Calendar.getInstance returns the current moment in the default time zone and locale, taken
     * once when the ViewModel is built, not each time the field is read.
     */
    var calendar: Calendar = Calendar.getInstance()
    /**
     * Nullable, but it starts at 0 rather than null, so readers see 0 until something assigns it.
     */
    var timestamp: Long? = 0

    private val _availableDates = MutableLiveData<Resource<BaseResponse<AvailableDates>>>()

    /**
     * Filled only by fetchProfileInfo and reset by clearProfileInfo.
     */
    private val _profileInfo = MutableLiveData<Resource<ProfileInfoV3>>()
    val profileInfo: LiveData<Resource<ProfileInfoV3>> get() = _profileInfo

    /**
     * Posting null means observers get a null value, not a loading or error Resource. postValue
     * hands the value to the main thread later, so reading profileInfo.value right after this call
     * can still return the old Resource.
     */
    fun clearProfileInfo() {
        _profileInfo.postValue(null)
    }

    private val _couponResult = MutableLiveData<Resource<Identity>>()
    val couponResult: LiveData<Resource<Identity>> get() = _couponResult

    /**
     * The backing field and the public name differ: fetchStylistReservationDates writes here, and
     * observers read the result as availableDatesV3.
     */
    private val _stylistReservationDates = MutableLiveData<Resource<AvailableDatesV3>>()
    val availableDatesV3: LiveData<Resource<AvailableDatesV3>> get() = _stylistReservationDates

    private val _addStylistReservationResult = MutableLiveData<Resource<ReservationItem>>()
    val addStylistReservationResult: LiveData<Resource<ReservationItem>> get() = _addStylistReservationResult

    /**
     * Typed as Any because this stream passes on whatever data addReservationDates returns,
     * without narrowing it.
     */
    private val _addReservationDatesResult = MutableLiveData<Resource<Any>>()
    val addReservationDatesResult: LiveData<Resource<Any>> get() = _addReservationDatesResult

    private val _reservationDetails = SingleLiveEvent<Resource<ReservationItem>>()
    val reservationDetails: SingleLiveEvent<Resource<ReservationItem>> get() = _reservationDetails

    /**
     * Three actions share this stream: updateStylistReservation, removeStylistCoupon and
     * removeStylistSubscription. An observer receives all of their results in one place and sees
     * the newest loading state from whichever ran last.
     */
    private val _stylistReservation = SingleLiveEvent<Resource<ReservationItem>>()
    val stylistReservation: SingleLiveEvent<Resource<ReservationItem>> get() = _stylistReservation

    private val _addPersonalInsuranceResult = MutableLiveData<Resource<UserPersonalInsurance>>()
    val addPersonalInsuranceResult: LiveData<Resource<UserPersonalInsurance>> get() = _addPersonalInsuranceResult

    private val _userPersonalInsurance = MutableLiveData<Resource<UserPersonalInsurance>>()
    val userPersonalInsurance: LiveData<Resource<UserPersonalInsurance>> get() = _userPersonalInsurance

    /**
     * Resets all three insurance streams together, so a screen opened later does not replay an old
     * fetch, add or update result. Each post is delivered asynchronously on the main thread.
     */
    fun clearPersonalInsurance() {
        _addPersonalInsuranceResult.postValue(null)
        _updatePersonalInsuranceResult.postValue(null)
        _userPersonalInsurance.postValue(null)
    }

    /**
     * Declared below clearPersonalInsurance, which refers to it. That works because all properties
     * are initialised during construction, before any method can be called from outside.
     */
    private val _updatePersonalInsuranceResult =
        MutableLiveData<Resource<UserPersonalInsurance>>()
    val updatePersonalInsuranceResult: LiveData<Resource<UserPersonalInsurance>> get() = _updatePersonalInsuranceResult

    /**
     * Filled by billStylistReservation with the EphemeralKeyResponse from getStylistBilling.
     */
    private val _stylistBilling = MutableLiveData<Resource<EphemeralKeyResponse>>()
    val stylistBilling: LiveData<Resource<EphemeralKeyResponse>> get() = _stylistBilling

    fun clearStylistBilling() {
        _stylistBilling.postValue(null)
    }

    /**
     * Filled by the same repository call (updateReservation) as submitReservation and
     * stylistReservation. A separate stream lets the screen handle the payment-intent step apart
     * from the final submit.
     */
    private val _paymentIntentReservation = SingleLiveEvent<Resource<ReservationItem>>()
    val paymentIntentReservation: SingleLiveEvent<Resource<ReservationItem>> get() = _paymentIntentReservation

    fun clearPaymentIntentReservation() {
        _paymentIntentReservation.postValue(null)
    }

    /**
     * Written only by updateReservationToSubmit and cleared by clearSubmitReservation.
     */
    private val _submitReservation = SingleLiveEvent<Resource<ReservationItem>>()
    val submitReservation: SingleLiveEvent<Resource<ReservationItem>> get() = _submitReservation

    fun clearSubmitReservation() {
        _submitReservation.postValue(null)
    }

    private val _hostListingDetail = MutableLiveData<Resource<ListingDetail>>()
    val hostListingDetail: LiveData<Resource<ListingDetail>> get() = _hostListingDetail

    /**
     * Result of fetchAllStylistReservations, one page selected by offset and limit.
     */
    private val _allStylistReservations = SingleLiveEvent<Resource<ReservationList>>()
    val allStylistReservations: SingleLiveEvent<Resource<ReservationList>> get() = _allStylistReservations

    /**
     * Written only by subscribeAndSave.
     */
    private val _subscribeAndSaveResult = MutableLiveData<Resource<SubscribeAndSaveResp>>()
    val subscribeAndSaveResult: LiveData<Resource<SubscribeAndSaveResp>> get() = _subscribeAndSaveResult

    /**
     * Written only by subscribeProduct.
     */
    private val _subscriptionProduct = MutableLiveData<Resource<SubscriptionProductListItem>>()
    val subscriptionProduct: LiveData<Resource<SubscriptionProductListItem>> get() = _subscriptionProduct

    /**
     * The user id is not a parameter; it is read from ProfileInfoPref when the coroutine runs, so
     * it reflects the id stored at that moment.
     */
    fun fetchProfileInfo() {
        viewModelScope.launch {
            // Loading is posted before the offline check. Because postValue merges values posted
            // before the main thread runs, an observer may see only the error and never the
            // loading state.
            _profileInfo.postValue(Resource.loading(null))
            if (!networkHelper.isNetworkAvailable()) {
                _profileInfo.postValue(Resource.error("No internet connection", null))
                return@launch
            }
            // If isSuccess is false, errorMessage is turned into an error Resource by CommonUtils,
            // so this stream only ever holds loading, success or that helper's error.
            val result = bookingRepository.getProfileInfo(ProfileInfoPref.getUserId())
            _profileInfo.postValue(
                if (result.isSuccess()) Resource.success(result.data())
                else CommonUtils.returnErrResource(result.errorMessage())
            )
        }
    }

    fun clearStylistReservation() {
        _stylistReservation.postValue(null)
    }

    /**
     * Shares its name with the addStylistReservationResult LiveData property. Kotlin allows a
     * function and a property with the same name, so a call with a request argument resolves to
     * this method.
     */
    fun addStylistReservationResult(req: AddStylistReservationRequest) {
        viewModelScope.launch {
            _addStylistReservationResult.postValue(Resource.loading(null))
            if (!networkHelper.isNetworkAvailable()) {
                _addStylistReservationResult.postValue(
                    Resource.error(
                        "No internet connection",
                        null
                    )
                )
                return@launch
            }
            val result = bookingRepository.addStylistReservation(req)
            _addStylistReservationResult.postValue(
                if (result.isSuccess()) Resource.success(result.data())
                else CommonUtils.returnErrResource(result.errorMessage())
            )
        }
    }

    /**
     * The nullable filters are passed to the repository unchanged, null included. The stored user
     * id is inserted between limit and listingId, so the repository argument order differs from
     * this method's parameters.
     */
    fun fetchAllStylistReservations(
        startDate: String?,
        endDate: String?,
        status: String?,
        offset: Long,
        limit: Long,
        listingId: Int?
    ) {
        viewModelScope.launch {
            _allStylistReservations.postValue(Resource.loading(null))
            // A null application context is treated the same as no connection and posts the same
            // message. The !! in the next branch relies on this null check having just passed.
            if (RaldeTo.getAppContext() == null) {
                _allStylistReservations.postValue(
                    Resource.error(
                        "No internet connection",
                        null
                    )
                )
                return@launch
            } else if (!ConnectivityChecker.isConnected(
                    RaldeTo.getAppContext()!!
                )
            ) {
                _allStylistReservations.postValue(Resource.error("No internet connection", null))
                return@launch
            }
            // The arguments are positional, so swapping startDate and endDate, or offset and
            // limit, would still compile but send the wrong values.
            val result = bookingRepository.getAllStylistReservations(
                startDate,
                endDate,
                status,
                offset,
                limit,
                ProfileInfoPref.getUserId(),
                listingId
            )
            _allStylistReservations.postValue(
                if (result.isSuccess()) Resource.success(result.data())
                else CommonUtils.returnErrResource(result.errorMessage())
            )
        }
    }

    /**
     * Fetches one listing by its public id string and posts it to hostListingDetail, using the
     * context-based connectivity check.
     */
    fun fetchHostListingDetail(publicId: String) {
        viewModelScope.launch {
            _hostListingDetail.postValue(Resource.loading(null))
            if (RaldeTo.getAppContext() == null) {
                _hostListingDetail.postValue(Resource.error("No internet connection", null))
                return@launch
            } else if (!ConnectivityChecker.isConnected(
                    RaldeTo.getAppContext()!!
                )
            ) {
                _hostListingDetail.postValue(Resource.error("No internet connection", null))
                return@launch
            }
            val result = bookingRepository.getHostListingDetail(publicId)
            _hostListingDetail.postValue(
                if (result.isSuccess()) Resource.success(result.data())
                else CommonUtils.returnErrResource(result.errorMessage())
            )
        }
    }

    /**
     * Results go to a SingleLiveEvent rather than a plain MutableLiveData, like the other
     * reservation result streams here.
     */
    fun fetchReservationDetails(reservationId: String) {
        viewModelScope.launch {
            _reservationDetails.postValue(Resource.loading(null))
            if (RaldeTo.getAppContext() == null) {
                _reservationDetails.postValue(Resource.error("No internet connection", null))
                return@launch
            } else if (!ConnectivityChecker.isConnected(
                    RaldeTo.getAppContext()!!
                )
            ) {
                _reservationDetails.postValue(Resource.error("No internet connection", null))
                return@launch
            }
            val result = bookingRepository.getReservationDetails(reservationId)
            _reservationDetails.postValue(
                if (result.isSuccess()) Resource.success(result.data())
                else CommonUtils.returnErrResource(result.errorMessage())
            )
        }
    }

    /**
     * The Int id is widened with toLong before the call. Every Int fits in a Long, so no value
     * changes, for example 7 becomes 7L.
     */
    fun fetchStylistReservationDates(reservationId: Int) {
        viewModelScope.launch {
            _stylistReservationDates.postValue(Resource.loading(null))

            if (!networkHelper.isNetworkAvailable()) {
                _stylistReservationDates.postValue(
                    Resource.error(
                        "No internet connection",
                        null
                    )
                )
                return@launch
            }
            val result = bookingRepository.getStylistReservationDates(reservationId.toLong())
            _stylistReservationDates.postValue(
                if (result.isSuccess()) Resource.success(result.data())
                else CommonUtils.returnErrResource(result.errorMessage())
            )
        }
    }

    /**
     * Adds dates to an existing reservation, given by reservationId, and posts the result as
     * Resource<Any> on addReservationDatesResult.
     */
    fun addStylistReservationDates(
        reservationId: Long,
        reservationDates: AddReservationDatesRequest
    ) {
        viewModelScope.launch {
            _addReservationDatesResult.postValue(Resource.loading(null))

            if (!networkHelper.isNetworkAvailable()) {
                _addReservationDatesResult.postValue(
                    Resource.error(
                        "No internet connection",
                        null
                    )
                )
                return@launch
            }

            // The reservation id and the request body are passed separately; the request itself
            // does not carry the id.
            val result =
                bookingRepository.addReservationDates(reservationId, reservationDates)
            _addReservationDatesResult.postValue(
                if (result.isSuccess()) {
                    Resource.success(result.data())
                }
                else {
                    CommonUtils.returnErrResource(result.errorMessage())
                }
            )
        }
    }

    /**
     * Unlike fetchProfileInfo, the user id here comes from the caller, not from ProfileInfoPref.
     */
    fun fetchUserPersonalInsurance(userId: Long) {
        viewModelScope.launch {
            _userPersonalInsurance.postValue(Resource.loading(null))
            if (RaldeTo.getAppContext() == null) {
                _userPersonalInsurance.postValue(Resource.error("No internet connection", null))
                return@launch
            } else if (!ConnectivityChecker.isConnected(
                    RaldeTo.getAppContext()!!
                )
            ) {
                _userPersonalInsurance.postValue(Resource.error("No internet connection", null))
                return@launch
            }
            val result = bookingRepository.getUserPersonalInsurance(userId)
            _userPersonalInsurance.postValue(
                if (result.isSuccess()) Resource.success(result.data())
                else CommonUtils.returnErrResource(result.errorMessage())
            )
        }
    }

    /**
     * Posts to addPersonalInsuranceResult, which clearPersonalInsurance resets along with the
     * fetch and update streams.
     */
    fun addUserPersonalInsurance(req: UserPersonalInsurance) {
        viewModelScope.launch {
            _addPersonalInsuranceResult.postValue(Resource.loading(null))
            if (RaldeTo.getAppContext() == null) {
                _addPersonalInsuranceResult.postValue(
                    Resource.error(
                        "No internet connection",
                        null
                    )
                )
                return@launch
            } else if (!ConnectivityChecker.isConnected(
                    RaldeTo.getAppContext()!!
                )
            ) {
                _addPersonalInsuranceResult.postValue(
                    Resource.error(
                        "No internet connection",
                        null
                    )
                )
                return@launch
            }
            val result = bookingRepository.addPersonalInsurance(req)
            _addPersonalInsuranceResult.postValue(
                if (result.isSuccess()) Resource.success(result.data())
                else CommonUtils.returnErrResource(result.errorMessage())
            )
        }
    }

    /**
     * Adds a product to the subscription given by subscriptionId. The result goes to
     * subscriptionProduct, separate from subscribeAndSaveResult.
     */
    fun subscribeProduct(subscriptionId: Long, req: AddProductRequest) {
        viewModelScope.launch {
            _subscriptionProduct.postValue(Resource.loading(null))
            if (RaldeTo.getAppContext() == null) {
                _subscriptionProduct.postValue(Resource.error("No internet connection", null))
                return@launch
            } else if (!ConnectivityChecker.isConnected(
                    RaldeTo.getAppContext()!!
                )
            ) {
                _subscriptionProduct.postValue(Resource.error("No internet connection", null))
                return@launch
            }
            val result = bookingRepository.subscribeProduct(subscriptionId, req)
            _subscriptionProduct.postValue(
                if (result.isSuccess()) Resource.success(result.data())
                else CommonUtils.returnErrResource(result.errorMessage())
            )
        }
    }

    /**
     * The repository takes the id as text, so it is converted with toString, for example 15L
     * becomes "15".
     */
    fun subscribeAndSave(id: Long) {
        viewModelScope.launch {
            _subscribeAndSaveResult.postValue(Resource.loading(null))

            if (RaldeTo.getAppContext() == null) {
                _subscribeAndSaveResult.postValue(Resource.error("No internet connection", null))
                return@launch
            } else if (!ConnectivityChecker.isConnected(
                    RaldeTo.getAppContext()!!
                )
            ) {
                _subscribeAndSaveResult.postValue(Resource.error("No internet connection", null))
                return@launch
            }

            val result = bookingRepository.subscribeAndSave(id.toString())
            _subscribeAndSaveResult.postValue(
                if (result.isSuccess()) Resource.success(result.data())
                else CommonUtils.returnErrResource(result.errorMessage())
            )
        }
    }

    /**
     * idd picks the insurance record to change, and req carries the new values. Both go to
     * updatePersonalInsurance in that order.
     */
    fun updatePersonalInsurance(
        idd: Long,
        req: UserPersonalInsurance
    ) {
        viewModelScope.launch {
            _updatePersonalInsuranceResult.postValue(Resource.loading(null))
            if (RaldeTo.getAppContext() == null) {
                _updatePersonalInsuranceResult.postValue(Resource.error("No internet connection", null))
                return@launch
            } else if (!ConnectivityChecker.isConnected(
                    RaldeTo.getAppContext()!!
                )
            ) {
                _updatePersonalInsuranceResult.postValue(Resource.error("No internet connection", null))
                return@launch
            }
            val result =
                bookingRepository.updatePersonalInsurance(idd, req)
            _updatePersonalInsuranceResult.postValue(
                if (result.isSuccess()) Resource.success(result.data())
                else CommonUtils.returnErrResource(result.errorMessage())
            )
        }
    }

    /**
     * Makes the same updateReservation call as updateReservationToSubmit and
     * updateStylistReservation. The only difference is that the result lands on
     * paymentIntentReservation.
     */
    fun updateReservationToGetPaymentIntent(
        req: UpdateReservation,
        reservationId: Long
    ) {
        viewModelScope.launch {
            _paymentIntentReservation.postValue(Resource.loading(null))
            if (RaldeTo.getAppContext() == null) {
                _paymentIntentReservation.postValue(Resource.error("No internet connection", null))
                return@launch
            } else if (!ConnectivityChecker.isConnected(
                    RaldeTo.getAppContext()!!
                )
            ) {
                _paymentIntentReservation.postValue(Resource.error("No internet connection", null))
                return@launch
            }
            // The repository takes the reservation id as a string, so for example 42L is sent as
            // "42".
            val result = bookingRepository.updateReservation(
                req,
                reservationId.toString()
            )
            _paymentIntentReservation.postValue(
                if (result.isSuccess()) Resource.success(result.data())
                else CommonUtils.returnErrResource(result.errorMessage())
            )
        }
    }

    /**
     * Posts to submitReservation, which clearSubmitReservation resets to null once the screen has
     * handled it.
     */
    fun updateReservationToSubmit(
        req: UpdateReservation,
        reservationId: Long
    ) {
        viewModelScope.launch {
            _submitReservation.postValue(Resource.loading(null))

            if (RaldeTo.getAppContext() == null) {
                _submitReservation.postValue(
                    Resource.error(
                        "No internet connection",
                        null
                    )
                )
                return@launch
            } else if (!ConnectivityChecker.isConnected(
                    RaldeTo.getAppContext()!!
                )
            ) {
                _submitReservation.postValue(
                    Resource.error(
                        "No internet connection",
                        null
                    )
                )
                return@launch
            }
            val result = bookingRepository.updateReservation(
                req,
                reservationId.toString()
            )
            _submitReservation.postValue(
                if (result.isSuccess()) Resource.success(result.data())
                else CommonUtils.returnErrResource(result.errorMessage())
            )
        }
    }

    /**
     * Fetches billing data for a reservation as an EphemeralKeyResponse. Its offline check uses
     * NetworkHelper, not the application context.
     */
    fun billStylistReservation(reservationId: Long) {
        viewModelScope.launch {
            _stylistBilling.postValue(Resource.loading(null))

            if (!networkHelper.isNetworkAvailable()) {
                _stylistBilling.postValue(
                    Resource.error(
                        "No internet connection",
                        null
                    )
                )
                return@launch
            }

            val result =
                bookingRepository.getStylistBilling(reservationId)
            _stylistBilling.postValue(
                if (result.isSuccess()) Resource.success(result.data())
                else CommonUtils.returnErrResource(result.errorMessage())
            )
        }
    }

    /**
     * Posts to the shared stylistReservation stream, so a removeStylistCoupon or
     * removeStylistSubscription running at the same time can overwrite this result for observers.
     */
    fun updateStylistReservation(
        req: UpdateReservation,
        reservationId: Long
    ) {
        viewModelScope.launch {
            _stylistReservation.postValue(Resource.loading(null))
            if (RaldeTo.getAppContext() == null) {
                _stylistReservation.postValue(Resource.error("No internet connection", null))
                return@launch
            } else if (!ConnectivityChecker.isConnected(
                    RaldeTo.getAppContext()!!
                )
            ) {
                _stylistReservation.postValue(Resource.error("No internet connection", null))
                return@launch
            }
            val result = bookingRepository.updateReservation(
                req,
                reservationId.toString()
            )
            _stylistReservation.postValue(
                if (result.isSuccess()) Resource.success(result.data())
                else CommonUtils.returnErrResource(result.errorMessage())
            )
        }
    }

    /**
     * Its loading post replaces whatever stylistReservation last held, including a finished update
     * result an observer has not yet read.
     */
    fun removeStylistCoupon(
        req: RemoveCouponRequest,
        reservationId: Long
    ) {
        viewModelScope.launch {
            _stylistReservation.postValue(Resource.loading(null))
            if (RaldeTo.getAppContext() == null) {
                _stylistReservation.postValue(Resource.error("No internet connection", null))
                return@launch
            } else if (!ConnectivityChecker.isConnected(
                    RaldeTo.getAppContext()!!
                )
            ) {
                _stylistReservation.postValue(Resource.error("No internet connection", null))
                return@launch
            }
            // The response is treated as a ReservationItem on the same stream, so observers get
            // the reservation as it stands after the coupon is removed.
            val result = bookingRepository.removeCoupon(
                req,
                reservationId.toString()
            )
            _stylistReservation.postValue(
                if (result.isSuccess()) Resource.success(result.data())
                else CommonUtils.returnErrResource(result.errorMessage())
            )
        }
    }

    /**
     * Follows the same path as removeStylistCoupon but calls removeSubscription with a
     * RemoveSubscribeRequest. The result also lands on stylistReservation.
     */
    fun removeStylistSubscription(
        req: RemoveSubscribeRequest,
        reservationId: Long
    ) {
        viewModelScope.launch {
            _stylistReservation.postValue(Resource.loading(null))
            if (RaldeTo.getAppContext() == null) {
                _stylistReservation.postValue(Resource.error("No internet connection", null))
                return@launch
            } else if (!ConnectivityChecker.isConnected(
                    RaldeTo.getAppContext()!!
                )
            ) {
                _stylistReservation.postValue(Resource.error("No internet connection", null))
                return@launch
            }
            val result = bookingRepository.removeSubscription(
                req,
                reservationId.toString()
            )
            _stylistReservation.postValue(
                if (result.isSuccess()) Resource.success(result.data())
                else CommonUtils.returnErrResource(result.errorMessage())
            )
        }
    }

    /**
     * Sends only the coupon code, with no reservation id, and posts the Identity from the
     * repository on couponResult.
     */
    fun applyCoupon(couponCode: String) {
        viewModelScope.launch {
            _couponResult.postValue(Resource.loading(null))

            if (!networkHelper.isNetworkAvailable()) {
                _couponResult.postValue(Resource.error("No internet connection", null))
                return@launch
            }

            val result = bookingRepository.applyCoupon(couponCode)
            _couponResult.postValue(
                if (result.isSuccess()) Resource.success(result.data())
                else CommonUtils.returnErrResource(result.errorMessage())
            )
        }
    }

}
