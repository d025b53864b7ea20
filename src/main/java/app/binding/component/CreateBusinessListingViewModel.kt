/*
 * Holds the state for creating and editing a business, its salon and the salon's listings, and for
 * loading the reference data those screens need. Most actions launch a coroutine on
 * viewModelScope, post Loading to their own LiveData, check connectivity, call BusinessListingApi
 * and then post Success with the response body or an error Resource. Screens observe these
 * LiveData through getters and edit the form objects behind businessDetailInput and
 * salonDetailInput, which loadBusinessDetails and loadSalon fill from the server. Three
 * MediatorLiveData derive lists from loaded data: salon type mappings from the salon types plus
 * the loaded salon, amenity categories from the amenity list, and the rental rule list from the
 * reference rules plus the salon's own rules. resetState sets the per-salon results back to
 * Status.NONE and rebuilds the salon type placeholders, so one instance can start a new salon.
 * Photo uploads run through RxJava and are disposed in onCleared.
 */
package app.binding.component

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldeto.android.RaldeTo
import com.raldeto.android.data.model.SystemParameter
import com.raldeto.android.data.model.base.BaseResponse
import com.raldeto.android.data.model.request.BulkType
import com.raldeto.android.data.model.response.MdUserLicenseTypesResponse
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.booking.model.AvailableDatesV3
import com.raldeto.android.screens.booking.model.Identity
import com.raldeto.android.screens.booking.model.ReservationDate
import com.raldeto.android.screens.business_listing.model.AddBusinessDetail
import com.raldeto.android.screens.business_listing.model.AddSalonDetail
import com.raldeto.android.screens.business_listing.model.AmenityDetail
import com.raldeto.android.screens.business_listing.model.BusinessDetail
import com.raldeto.android.screens.business_listing.model.CategoryDetail
import com.raldeto.android.screens.business_listing.model.ListingDetail
import com.raldeto.android.screens.business_listing.model.ListingDiscountBulk
import com.raldeto.android.screens.business_listing.model.ListingamenitySet
import com.raldeto.android.screens.business_listing.model.ListingphotoSet
import com.raldeto.android.screens.business_listing.model.MdDiscountType
import com.raldeto.android.screens.business_listing.model.MinMaxPrice
import com.raldeto.android.screens.business_listing.model.RentalRule
import com.raldeto.android.screens.business_listing.model.SalonListingLean
import com.raldeto.android.screens.business_listing.model.SalonType
import com.raldeto.android.screens.business_listing.model.SalonTypeMappingBulk
import com.raldeto.android.screens.business_listing.model.SalontypesmappingSet
import com.raldeto.android.screens.business_listing.model.SectionAddAction
import com.raldeto.android.screens.profile.model.Detail
import com.raldeto.android.screens.reservation.model.SalonDetail
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.NetworkChecker
import com.raldeto.android.utils.NetworkHelper
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import kotlinx.coroutines.launch
import network.api.BusinessListingApi

/**
 * Every request goes through createSalonListingRepository. Some calls ask networkHelper about
 * connectivity; the others ask NetworkChecker with RaldeTo.appContext and count a null context as
 * offline. Creating an instance already starts loadAllBusinessTypes from init.
 */
class CreateBusinessListingViewModel(
    private val createSalonListingRepository: BusinessListingApi,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    /**
     * A plain field rather than LiveData, so a change is not pushed to observers. resetState
     * leaves it untouched.
     */
    private var selectedIndex: Int = 0

    /**
     * A source for two mediators, salonTypeMappings and rentalRuleList. Each value posted here
     * re-runs the salon type mapping and can rebuild the rental rule list.
     */
    private val salonDetailState = MutableLiveData<Resource<SalonDetail>>()
    private val salonListState = MutableLiveData<Resource<List<SalonDetail>>>()
    private val businessDetailList = MutableLiveData<Resource<List<BusinessDetail>>>()
    /**
     * Derived list with one entry per salon type, where the loaded salon's own mapping replaces
     * the placeholder for its type. Its sources are added in init and rebound by resetState.
     */
    private val salonTypeMappings = MediatorLiveData<List<SalontypesmappingSet>>()
    private val salonTypesState = MutableLiveData<Resource<List<SalonType>>>()
    /**
     * Starts at 0 so observers get an index before any tab is chosen.
     */
    private val categoryIndex = MutableLiveData<Int>(0)
    private val amenityDetails = MutableLiveData<Resource<List<AmenityDetail>>>()
    /**
     * Derived from amenityDetails by extractAmenityCategories. It holds each distinct category
     * once.
     */
    private val categoryDetails = MediatorLiveData<List<CategoryDetail>>()
    private val listingAmenityState = MutableLiveData<Resource<ListingamenitySet>>()
    private val listingPhoto = MutableLiveData<Resource<ListingphotoSet>>()
    private val listingPhotos = MutableLiveData<Resource<List<ListingphotoSet>>>()
    private val salonDetailSaveState = MutableLiveData<Resource<SalonDetail>>()
    private val salonDetailUpdateState = MutableLiveData<Resource<SalonDetail>>()
    /**
     * Typed List<Any> because rebuildRentalRules puts RentalRule entries first and a
     * SectionAddAction as the last item. init seeds it with an empty list.
     */
    private val rentalRuleList = MediatorLiveData<List<Any>>()
    private val addBusinessDetailResponse = MutableLiveData<Resource<BusinessDetail>>()
    private val updateBusinessDetailResponse = MutableLiveData<Resource<BusinessDetail>>()
    /**
     * Holds the result of loadBusinessDetails and is exposed as businessDetail_.
     */
    private val addSalonResponse = MutableLiveData<Resource<BusinessDetail>>()
    private val onBoardingLinkResponse = MutableLiveData<Resource<Detail>>()
    private val rentalRuleResponse = MutableLiveData<Resource<RentalRule>>()
    private val updateRentalRuleResponse = MutableLiveData<Resource<RentalRule>>()
    private val salonTypeMappingsResponse = MutableLiveData<Resource<SalonTypeMappingBulk>>()
    private val salonListings = MutableLiveData<Resource<List<SalonListingLean>>>()
    private val hostListingDetail = MutableLiveData<Resource<ListingDetail>>()
    private val addHostListingDetail = MutableLiveData<Resource<ListingDetail>>()
    private val updateHostListingDetail = MutableLiveData<Resource<ListingDetail>>()
    private val saveListingAmenitiesResponse = MutableLiveData<Resource<Any>>()
    private val amenityDeletedResponse = MutableLiveData<Resource<Identity>>()
    private val salonListingDeletedResponse = MutableLiveData<Resource<Any>>()
    private val availableDates = MutableLiveData<Resource<AvailableDatesV3>>()
    /**
     * The reference rule list from loadMdRules. rebuildRentalRules copies it and strips out the
     * rules the salon already has.
     */
    private val rentalRules = MutableLiveData<Resource<List<RentalRule>>>()
    private val minAndMaxValue = MutableLiveData<Resource<BaseResponse<MinMaxPrice>>>()
    private val systemParameters = MutableLiveData<Resource<List<SystemParameter>>>()
    private val discountsListingBulk = MutableLiveData<Resource<ListingDiscountBulk>>()
    private val discountTypes = MutableLiveData<Resource<List<MdDiscountType>>>()
    private val reservationDates = MutableLiveData<Resource<ReservationDate>>()
    /**
     * Collects the RxJava subscriptions from addSalonListingPhotosBulk so that onCleared can
     * dispose any upload still running.
     */
    private val photoUploads = io.reactivex.disposables.CompositeDisposable()
    /**
     * The salon form object that screens edit through salonDetailInput. loadSalon copies the
     * server salon into it, mapSalonTypesToMappings appends matched mappings to its salonTypes,
     * and resetState replaces the whole object.
     */
    private var salonDetail: AddSalonDetail = AddSalonDetail()
    /**
     * The business form object behind businessDetailInput. loadBusinessDetails copies the server
     * business into it, and resetState replaces it.
     */
    private var businessDetail: AddBusinessDetail = AddBusinessDetail()


    fun getSalonDetail(): LiveData<Resource<SalonDetail>> {
        return salonDetailState
    }

    /**
     * Loads one salon by id. salonDetail is updated before Success is posted, so an observer
     * reacting to Success already finds the loaded values in salonDetailInput. On failure,
     * salonDetail keeps what it held before.
     */
    fun loadSalon(id: Int) {
        viewModelScope.launch {
            salonDetailState.postValue(Resource.createLoading(null))
            if (networkHelper.isConnected()) {
                val response = createSalonListingRepository.getSalon(id)
                if (response.isSuccessful) {
                    response.body()?.let {
                        salonDetail.update(it)
                    }
                    // Posting here also drives both mediators fed by salonDetailState. A
                    // successful response with a null body gives null data, so neither of them
                    // maps or rebuilds anything.
                    salonDetailState.postValue(Resource.createSuccess(response.body()))
                } else {
                    salonDetailState.postValue(CommonUtils.returnErrResource(response.errorBody()))
                }
            } else {
                // This error carries null data. rentalRuleList therefore keeps its last list, and
                // mapSalonTypesToMappings returns without changes.
                salonDetailState.postValue(Resource.createError("No internet connection", null))
            }
        }
    }

    val salonList: LiveData<Resource<List<SalonDetail>>> get() = salonListState
    /**
     * Loads the salons of the current profile user into salonList, following the same Loading,
     * Success or error steps as the other loads.
     */
    fun loadSalonList() {
        viewModelScope.launch {
            salonListState.postValue(Resource.createLoading(null))
            if (networkHelper.isConnected()) {
                // The user id is read at call time, so a change of user takes effect on the next load.
                val response = createSalonListingRepository.getSalonList(ProfileInfoPref.userId)
                if (response.isSuccessful) {
                    salonListState.postValue(Resource.createSuccess(response.body()))
                } else {
                    salonListState.postValue(CommonUtils.returnErrResource(response.errorBody()))
                }
            } else {
                salonListState.postValue(Resource.createError("No internet connection", null))
            }
        }
    }

    /**
     * A read-only view of the list filled by loadListingPhotos, which resetState sets back to
     * NONE.
     */
    val listingPhotos_: LiveData<Resource<List<ListingphotoSet>>>
        get() = listingPhotos

    /**
     * Exposed as the MediatorLiveData itself, so callers can also add sources to it or set its
     * value.
     */
    val rentalRuleList_: MediatorLiveData<List<Any>>
        get() = rentalRuleList

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    val systemParameters_: LiveData<Resource<List<SystemParameter>>>
        get() = systemParameters


    /**
     * Loads one host listing. Connectivity comes from NetworkChecker: with a null application
     * context, networkChecker is null, the comparison with true fails, and the no-connection error
     * is posted.
     */
    fun loadHostListingDetail(listingId: Int) {
        viewModelScope.launch {
            hostListingDetail.postValue(Resource.createLoading(null))
            val networkChecker = RaldeTo.appContext?.let { NetworkChecker.isConnected(it) }
            if (networkChecker == true) {
                val response = createSalonListingRepository.getHostListingDetail(listingId )

                if (response.isSuccessful) {
                    hostListingDetail.postValue(Resource.createSuccess(response.body()))
                } else {
                    hostListingDetail.postValue(CommonUtils.returnErrResource(response.errorBody()))
                }
            } else {
                hostListingDetail.postValue(Resource.createError("No internet connection", null))
            }

        }
    }

    /**
     * Returns the MutableLiveData itself, so callers can write the index directly as well as
     * through setCategoryIndex.
     */
    fun getCategoryIndex(): MutableLiveData<Int> {
        return categoryIndex
    }

    val mdDiscountTypes: LiveData<Resource<List<MdDiscountType>>> get() = discountTypes
    /**
     * Fetches the discount types and exposes them through mdDiscountTypes. resetState does not
     * clear them, so they stay loaded for a later listing.
     */
    fun loadMdDiscountTypes() {
        viewModelScope.launch {
            discountTypes.postValue(Resource.createLoading(null))
            if (networkHelper.isConnected()) {
                val response = createSalonListingRepository.getDiscountTypes()
                if (response.isSuccessful) {
                    discountTypes.postValue(Resource.createSuccess(response.body()))
                } else {
                    discountTypes.postValue(CommonUtils.returnErrResource(response.errorBody()))
                }
            } else {
                discountTypes.postValue(Resource.createError("No internet connection", null))
            }
        }
    }

    /**
     * The calendar for one listing, keyed by a Long id. clearAvailableDates and resetState both
     * clear the result, in different ways.
     */
    fun loadListingDates(listingId: Long) {
        viewModelScope.launch {
            availableDates.postValue(Resource.createLoading(null))
            if (networkHelper.isConnected()) {
                val response = createSalonListingRepository.getHostListingCalendar(listingId)
                if (response.isSuccessful) {
                    availableDates.postValue(Resource.createSuccess(response.body()))
                } else {
                    availableDates.postValue(CommonUtils.returnErrResource(response.errorBody()))
                }
            } else {
                availableDates.postValue(Resource.createError("No internet connection", null))
            }
        }
    }

    /**
     * Loads the system parameters into systemParameters_. resetState leaves them loaded.
     */
    fun loadSystemParameters() {
        viewModelScope.launch {
            systemParameters.postValue(Resource.createLoading(null))
            if (networkHelper.isConnected()) {
                val response = createSalonListingRepository.getSystemParameters()
                if (response.isSuccessful) {
                    systemParameters.postValue(Resource.createSuccess(response.body()))
                } else {
                    systemParameters.postValue(CommonUtils.returnErrResource(response.errorBody()))
                }
            } else {
                systemParameters.postValue(Resource.createError("No internet connection", null))
            }
        }
    }

    fun getMinMaxPriceState(): LiveData<Resource<BaseResponse<MinMaxPrice>>> {
        return minAndMaxValue
    }

    /**
     * typeId and spaceType are passed to the API unchanged. The body is itself a BaseResponse, so
     * observers unwrap the Resource and then the BaseResponse to reach MinMaxPrice.
     */
    fun loadMinMaxPrice(typeId: Int, spaceType: String) {
        viewModelScope.launch {
            minAndMaxValue.postValue(Resource.createLoading(null))

            if (networkHelper.isConnected()) {
                val response = createSalonListingRepository.getMinMaxPrice(typeId, spaceType)
                if (response.isSuccessful) {
                    minAndMaxValue.postValue(Resource.createSuccess(response.body()))
                } else {
                    minAndMaxValue.postValue(CommonUtils.returnErrResource(response.errorBody()))
                }

            } else {
                minAndMaxValue.postValue(Resource.createError("No internet connection", null))
            }


        }
    }


    /**
     * Loads the reference rental rules. rentalRuleList is rebuilt from them only once
     * salonDetailState also holds data; either of the two can arrive first.
     */
    fun loadMdRules() {
        viewModelScope.launch {
            rentalRules.postValue(Resource.createLoading(null))

            if (networkHelper.isConnected()) {
                val response = createSalonListingRepository.getRentalRules()
                if (response.isSuccessful) {
                    rentalRules.postValue(Resource.createSuccess(response.body()))
                } else {
                    rentalRules.postValue(CommonUtils.returnErrResource(response.errorBody()))
                }

            } else {
                rentalRules.postValue(Resource.createError("No internet connection", null))
            }
        }
    }

    /**
     * Clears the per-salon state so a new salon can be started. It must run on the main thread,
     * because some fields use setValue. Values set with setValue reach observers at once; values
     * sent with postValue arrive on a later main-loop pass, and a request still in flight can post
     * over the NONE state afterwards. Reference data such as salon types, amenities, discount
     * types and rental rules stays loaded.
     */
    fun resetState() {
        salonDetail = AddSalonDetail()
        businessDetail = AddBusinessDetail()
        // With null data here, rentalRuleList keeps the previous salon's rules, because a rebuild
        // needs data. Set at once, so the salon types rebound below do not take the previous
        // salon's mappings.
        salonDetailState.setValue(
            Resource(
                Status.NONE,
                data = null,
                message = null
            )
        )
        // Posted rather than set, so observers get this NONE after the values set synchronously
        // above.
        addSalonResponse.postValue(
            Resource(
                Status.NONE,
                data = null,
                message = null
            )
        )
        addBusinessDetailResponse.setValue(
            Resource(
                Status.NONE,
                data = null,
                message = null
            )
        )
        updateBusinessDetailResponse.setValue(
            Resource(
                Status.NONE,
                data = null,
                message = null
            )
        )
        onBoardingLinkResponse.postValue(
            Resource(
                Status.NONE,
                data = null,
                message = null
            )
        )
        // Empties salonTypeMappings and adds salonTypesState again. While the mediator is
        // observed, the types already loaded are delivered at once and rebuild the placeholders.
        // Because salonDetailState already holds null data, no old salon mapping is applied to
        // them.
        bindSalonTypeMappings(salonTypeMappings)
        salonTypeMappingsResponse.postValue(
            Resource(
                Status.NONE,
                data = null,
                message = null
            )
        )

        salonListings.postValue(
            Resource(
                Status.NONE,
                data = null,
                message = null
            )
        )

        hostListingDetail.postValue(
            Resource(
                Status.NONE,
                data = null,
                message = null
            )
        )

        addHostListingDetail.postValue(
            Resource(
                Status.NONE,
                data = null,
                message = null
            )
        )

        updateHostListingDetail.postValue(
            Resource(
                Status.NONE,
                data = null,
                message = null
            )
        )

        saveListingAmenitiesResponse.postValue(
            Resource(
                Status.NONE,
                data = null,
                message = null
            )
        )

        listingPhoto.postValue(
            Resource(
                Status.NONE,
                data = null,
                message = null
            )
        )

        listingPhotos.postValue(
            Resource(
                Status.NONE,
                data = null,
                message = null
            )
        )

        rentalRuleResponse.postValue(
            Resource(
                Status.NONE,
                data = null,
                message = null
            )
        )

        discountsListingBulk.postValue(
            Resource(
                Status.NONE,
                data = null,
                message = null
            )
        )

        salonDetailSaveState.setValue(
            Resource(
                Status.NONE,
                data = null,
                message = null
            )
        )

        salonDetailUpdateState.setValue(
            Resource(
                Status.NONE,
                data = null,
                message = null
            )
        )

        availableDates.postValue(
            Resource(
                Status.NONE,
                data = null,
                message = null
            )
        )

        // Reservation dates go back to NONE together with the listing calendar posted just above.
        reservationDates.postValue(
            Resource(
                Status.NONE,
                data = null,
                message = null
            )
        )
    }

    /**
     * Marks amenities as chosen for a category, or clears them. Selecting sets selectedId to
     * categoryId only on the amenity whose id equals selectedAmenityId, and does nothing when that
     * id is null. Deselecting ignores selectedAmenityId and resets every amenity whose selectedId
     * equals categoryId.
     */
    fun updateAmenitySelection(selectedAmenityId: Int?, categoryId: Int, selected: Boolean) {
        // Changes the objects inside the current list in place and posts no new value, so
        // observers of translateAmenitiesState are not notified. If nothing is loaded, the call
        // does nothing.
        amenityDetails.value?.data?.forEach {
            if (selected) {
                if (selectedAmenityId != null) {
                    if (it.id == selectedAmenityId) {
                        it.selectedId = categoryId
                    }
                }
            } else {
                // Example: selectedIds [5, 5, 2] with categoryId 5 and selected false become [0,
                // 0, 2].
                if (it.selectedId == categoryId) {
                    it.selectedId = 0
                }
            }
        }
    }

    /**
     * Exposed as MutableLiveData, so callers can also write salon types. Each value written
     * reaches toSalonTypeMappings and rebuilds the placeholders.
     */
    val salonTypes: MutableLiveData<Resource<List<SalonType>>>
        get() = salonTypesState

    val translateAmenitiesState: LiveData<Resource<List<AmenityDetail>>> get() = amenityDetails

    val categoryDetailsList: MediatorLiveData<List<CategoryDetail>> get() = categoryDetails

    val amenityState: LiveData<Resource<ListingamenitySet>>
        get() = listingAmenityState
    val photoState: LiveData<Resource<ListingphotoSet>>
        get() = listingPhoto

    fun getSalonTypeMappings(): MediatorLiveData<List<SalontypesmappingSet>> {
        return salonTypeMappings
    }

    /**
     * Uses the value setter, so it must be called on the main thread.
     */
    fun setCategoryIndex(categoryIndex: Int) {
        this.categoryIndex.value = categoryIndex
    }

    /**
     * Loads all salon types. init calls this, and every result rebuilds the salonTypeMappings
     * placeholders through the source added in bindSalonTypeMappings.
     */
    fun loadAllBusinessTypes() {
        viewModelScope.launch {
            salonTypesState.postValue(Resource.createLoading(null))
            if (networkHelper.isConnected()) {
                val response = createSalonListingRepository.getSalonTypes()
                if (response.isSuccessful) {
                    // Fills the shared CommonUtils.salonTypeTitles map by id. Types with a null id
                    // all land on key 0, and the last of them wins.
                    response.body()?.forEach { CommonUtils.salonTypeTitles[it.id ?: 0] = it.title.orEmpty() }
                    salonTypesState.postValue(Resource.createSuccess(response.body()))
                } else {
                    salonTypesState.postValue(CommonUtils.returnErrResource(response.errorBody()))
                }
            } else {
                salonTypesState.postValue(Resource.createError("No internet connection", null))
            }
        }
    }

    /**
     * Amenity types feed categoryDetails. The Loading value has null data, so
     * extractAmenityCategories returns early and the previous categories stay visible during a
     * reload.
     */
    fun loadMdListingAmenities() {
        viewModelScope.launch {
            amenityDetails.postValue(Resource.createLoading(null))
            val networkChecker = RaldeTo.appContext?.let { NetworkChecker.isConnected(it) }
            if (networkChecker == true) {
                val response = createSalonListingRepository.getAmenityTypes()
                if (response.isSuccessful) {
                    amenityDetails.postValue(Resource.createSuccess(response.body()))
                } else {
                    amenityDetails.postValue(CommonUtils.returnErrResource(response.errorBody()))
                }
            } else {
                amenityDetails.postValue(Resource.createError("No internet connection", null))
            }
        }
    }

    /**
     * Declared in the middle of the class but still above init, so it is initialized before init
     * runs.
     */
    private val licenseTypes = MutableLiveData<Resource<MdUserLicenseTypesResponse>>()
    val licenseTypes_: LiveData<Resource<MdUserLicenseTypesResponse>> get() = licenseTypes

    fun loadMdLicenseTypes() {
        viewModelScope.launch {
            licenseTypes.postValue(Resource.createLoading(null))
            val networkChecker = RaldeTo.appContext?.let { NetworkChecker.isConnected(it) }
            if (networkChecker == true) {
                val response = createSalonListingRepository.getLicenseTypes()
                if (response.isSuccessful) {
                    licenseTypes.postValue(Resource.createSuccess(response.body()))
                } else {
                    licenseTypes.postValue(CommonUtils.returnErrResource(response.errorBody()))
                }
            } else {
                licenseTypes.postValue(Resource.createError("No internet connection", null))
            }
        }
    }

    fun getListingAmenitiesState(): LiveData<Resource<Any>> {
        return saveListingAmenitiesResponse
    }

    /**
     * Posts null rather than a NONE Resource, unlike resetState, so observers of getAvailableDates
     * must handle a null value.
     */
    fun clearAvailableDates() {
        availableDates.postValue(null)
    }

    /**
     * Clears only the update-business result, for example after it has been handled, so the same
     * result is not delivered again.
     */
    fun clearBusinessDetail() {
        updateBusinessDetailResponse.postValue(
            Resource(
                Status.NONE,
                data = null,
                message = null
            )
        )
    }

    /**
     * Sets the bulk mapping result back to NONE so that a Success already handled is not handled
     * again.
     */
    fun clearSalonTypeMappings() {
        salonTypeMappingsResponse.postValue(
            Resource(
                Status.NONE,
                data = null,
                message = null
            )
        )
    }

    fun getAvailableDates(): LiveData<Resource<AvailableDatesV3>> {
        return availableDates
    }

    fun getReservationDates(): LiveData<Resource<ReservationDate>> {
        return reservationDates
    }

    fun getReturnSalonDetail(): LiveData<Resource<SalonDetail>> {
        return salonDetailSaveState
    }

    fun getRentRuleAddState(): LiveData<Resource<RentalRule>> {
        return rentalRuleResponse
    }

    fun getRentRuleUpdateState(): LiveData<Resource<RentalRule>> {
        return updateRentalRuleResponse
    }

    fun getSalonTypeMappingBulkState(): LiveData<Resource<SalonTypeMappingBulk>> {
        return salonTypeMappingsResponse
    }

    fun getSalonListingState(): LiveData<Resource<List<SalonListingLean>>> {
        return salonListings
    }

    fun getHostListingDetail(): LiveData<Resource<ListingDetail>> {
        return hostListingDetail
    }

    fun getAddHostListingDetail(): LiveData<Resource<ListingDetail>> {
        return addHostListingDetail
    }

    fun getUpdateHostListingDetail(): LiveData<Resource<ListingDetail>> {
        return updateHostListingDetail
    }

    fun getDeleteAmenityState(): LiveData<Resource<Identity>> {
        return amenityDeletedResponse
    }

    fun getDeleteSalonListingAmenityState(): LiveData<Resource<Any>> {
        return salonListingDeletedResponse
    }

    fun getOnBoardingLinkState(): LiveData<Resource<Detail>> {
        return onBoardingLinkResponse
    }

    /**
     * Requests the onboarding link for the given id. The second argument is fixed at 5 here.
     */
    fun accountOnBoardingLink(id: Int) {
        viewModelScope.launch {
            onBoardingLinkResponse.postValue(Resource.createLoading(null))
            if (networkHelper.isConnected()) {
                val response = createSalonListingRepository.getAccountOnboardingLink(id, 5)
                if (response.isSuccessful) {
                    onBoardingLinkResponse.postValue(Resource.createSuccess(response.body()))
                } else {
                    onBoardingLinkResponse.postValue(CommonUtils.returnErrResource(response.errorBody()))
                }
            } else {
                onBoardingLinkResponse.postValue(Resource.createError("No internet connection", null))
            }
        }
    }

    fun getAddBusinessDetailState(): LiveData<Resource<BusinessDetail>> {
        return addBusinessDetailResponse
    }

    /**
     * Sends req as it is. The stored businessDetail is not updated from the response; the created
     * business is read only from getAddBusinessDetailState.
     */
    fun addBusinessDetails(req: AddBusinessDetail) {
        viewModelScope.launch {
            addBusinessDetailResponse.postValue(Resource.createLoading(null))
            if (networkHelper.isConnected()) {
                val response =
                    createSalonListingRepository.addBusiness(req)
                if (response.isSuccessful) {
                    addBusinessDetailResponse.postValue(Resource.createSuccess(response.body()))
                } else {
                    addBusinessDetailResponse.postValue(CommonUtils.returnErrResource(response.errorBody()))
                }
            } else {
                addBusinessDetailResponse.postValue(Resource.createError("No internet connection", null))
            }

        }
    }

    /**
     * The path id is req.id converted to Int, so req must carry the id of an existing business.
     */
    fun updateBusinessDetails(req: AddBusinessDetail) {
        viewModelScope.launch {
            updateBusinessDetailResponse.postValue(Resource.createLoading(null))
            if (networkHelper.isConnected()) {
                val response =
                    createSalonListingRepository.updateBusiness(
                        req.id.toInt(),
                        req
                    )
                if (response.isSuccessful) {
                    updateBusinessDetailResponse.postValue(Resource.createSuccess(response.body()))
                } else {
                    updateBusinessDetailResponse.postValue(CommonUtils.returnErrResource(response.errorBody()))
                }
            } else {
                updateBusinessDetailResponse.postValue(Resource.createError("No internet connection", null))
            }

        }
    }

    /**
     * Loads a business and copies it into businessDetail before Success is posted, the same order
     * loadSalon uses, so businessDetailInput holds the server values once observers react.
     */
    fun loadBusinessDetails(id: Int) {
        viewModelScope.launch {
            addSalonResponse.postValue(Resource.createLoading(null))
            if (networkHelper.isConnected()) {
                val response =
                    createSalonListingRepository.getBusiness(id)
                if (response.isSuccessful) {
                    response.body()?.let {
                        businessDetail.update(it)
                    }
                    addSalonResponse.postValue(Resource.createSuccess(response.body()))
                } else {
                    addSalonResponse.postValue(CommonUtils.returnErrResource(response.errorBody()))
                }
            } else {
                addSalonResponse.postValue(Resource.createError("No internet connection", null))
            }
        }
    }

    val businessDetail_: LiveData<Resource<BusinessDetail>> get() = addSalonResponse
    /**
     * Uses the profile user id read at call time, as loadSalonList does.
     */
    fun loadBusinessList() {
        viewModelScope.launch {
            businessDetailList.postValue(Resource.createLoading(null))
            if (networkHelper.isConnected()) {
                val response = createSalonListingRepository.getBusinessList(
                    ProfileInfoPref.userId
                )
                if (response.isSuccessful) {
                    businessDetailList.postValue(Resource.createSuccess(response.body()))
                } else {
                    businessDetailList.postValue(CommonUtils.returnErrResource(response.errorBody()))
                }
            } else {
                businessDetailList.postValue(Resource.createError("No internet connection", null))
            }
        }
    }

    /**
     * Results go only to rentalRuleResponse. rentalRuleList is rebuilt only from rentalRules and
     * salonDetailState, so an added rule appears there after the salon is loaded again.
     */
    fun addRentalRule(rentalRule: RentalRule) {
        viewModelScope.launch {
            rentalRuleResponse.postValue(Resource.createLoading(null))
            if (networkHelper.isConnected()) {
                val response = createSalonListingRepository.addSalonRentalRule(
                    rentalRule
                )
                if (response.isSuccessful) {
                    rentalRuleResponse.postValue(Resource.createSuccess(response.body()))
                } else {
                    rentalRuleResponse.postValue(CommonUtils.returnErrResource(response.errorBody()))
                }
            } else {
                rentalRuleResponse.postValue(Resource.createError("No internet connection", null))
            }
        }
    }

    /**
     * Sends the update to the rule with the given id. The result goes to its own LiveData, which
     * resetState leaves as it is.
     */
    fun updateRentalRule(id: Int, rentalRule: RentalRule) {
        viewModelScope.launch {
            updateRentalRuleResponse.postValue(Resource.createLoading(null))
            if (networkHelper.isConnected()) {
                val response =
                    createSalonListingRepository.updateSalonRentalRule(
                        id,
                        rentalRule
                    )
                if (response.isSuccessful) {
                    updateRentalRuleResponse.postValue(Resource.createSuccess(response.body()))
                } else {
                    updateRentalRuleResponse.postValue(CommonUtils.returnErrResource(response.errorBody()))
                }
            } else {
                updateRentalRuleResponse.postValue(Resource.createError("No internet connection", null))
            }
        }
    }

    val salonUpdate: LiveData<Resource<SalonDetail>>
        get() = salonDetailUpdateState

    /**
     * Loads the listings that belong to the given id into getSalonListingState.
     */
    fun loadSalonListings(id: Int) {
        viewModelScope.launch {
            salonListings.postValue(Resource.createLoading(null))
            if (networkHelper.isConnected()) {
                val response = createSalonListingRepository.getSalonListings(id)
                if (response.isSuccessful) {
                    salonListings.postValue(Resource.createSuccess(response.body()))
                } else {
                    salonListings.postValue(CommonUtils.returnErrResource(response.errorBody()))
                }
            } else {
                salonListings.postValue(Resource.createError("No internet connection", null))
            }
        }
    }

    /**
     * Creates a host listing. Connectivity is checked through NetworkChecker, the same way
     * loadHostListingDetail does it.
     */
    fun addHostListingsDetail(listingDetail: ListingDetail) {
        viewModelScope.launch {
            addHostListingDetail.postValue(Resource.createLoading(null))
            val networkChecker = RaldeTo.appContext?.let { NetworkChecker.isConnected(it) }
            if (networkChecker == true) {
                val response = createSalonListingRepository.addHostListing(listingDetail)
                if (response.isSuccessful) {
                    addHostListingDetail.postValue(Resource.createSuccess(response.body()))
                } else {
                    addHostListingDetail.postValue(CommonUtils.returnErrResource(response.errorBody()))
                }
            } else {
                addHostListingDetail.postValue(Resource.createError("No internet connection", null))
            }

        }
    }

    /**
     * listingDetail.id must not be null: the !! below throws inside the coroutine before any
     * request is made.
     */
    fun updateHostListingsDetail(listingDetail: ListingDetail) {
        viewModelScope.launch {
            updateHostListingDetail.postValue(Resource.createLoading(null))
            val networkChecker = RaldeTo.appContext?.let { NetworkChecker.isConnected(it) }
            if (networkChecker == true) {
                val response =
                    createSalonListingRepository.updateHostListing(listingDetail.id!!.toInt(), listingDetail)
                if (response.isSuccessful) {
                    updateHostListingDetail.postValue(Resource.createSuccess(response.body()))
                } else {
                    updateHostListingDetail.postValue(CommonUtils.returnErrResource(response.errorBody()))
                }
            } else {
                updateHostListingDetail.postValue(Resource.createError("No internet connection", null))
            }

        }
    }


    /**
     * The result goes to saveListingAmenitiesResponse, which observers read through
     * getListingAmenitiesState.
     */
    fun addHostListingTypesBulk(bulkType: BulkType) {
        viewModelScope.launch {
            saveListingAmenitiesResponse.postValue(Resource.createLoading(null))
            val networkChecker = RaldeTo.appContext?.let { NetworkChecker.isConnected(it) }
            if (networkChecker == true) {
                val response = createSalonListingRepository.addHostListingTypesBulk(bulkType)
                if (response.isSuccessful) {
                    saveListingAmenitiesResponse.postValue(Resource.createSuccess(response.body()))
                } else {
                    saveListingAmenitiesResponse.postValue(CommonUtils.returnErrResource(response.errorBody()))
                }
            } else {
                saveListingAmenitiesResponse.postValue(Resource.createError("No internet connection", null))
            }

        }
    }

    /**
     * Adds one listing amenity and reports it through amenityState.
     */
    fun addSalonListingAmenities(listingAmenity: ListingamenitySet) {
        viewModelScope.launch {
            listingAmenityState.postValue(Resource.createLoading(null))
            val networkChecker = RaldeTo.appContext?.let { NetworkChecker.isConnected(it) }
            if (networkChecker == true) {
                val response = createSalonListingRepository.addSalonListingAmenities(listingAmenity)
                if (response.isSuccessful) {
                    listingAmenityState.postValue(Resource.createSuccess(response.body()))
                } else {
                    listingAmenityState.postValue(CommonUtils.returnErrResource(response.errorBody()))
                }
            } else {
                listingAmenityState.postValue(Resource.createError("No internet connection", null))
            }

        }
    }

    /**
     * On success, posts the Identity that was passed in rather than the response body, so the
     * observer knows which amenity to remove. Its id must not be null.
     */
    fun deleteSalonListingAmenity(listingAmenityId: Identity) {
        viewModelScope.launch {
            amenityDeletedResponse.postValue(Resource.createLoading(null))
            val networkChecker = RaldeTo.appContext?.let { NetworkChecker.isConnected(it) }
            if (networkChecker == true) {
                val response =
                    createSalonListingRepository.deleteSalonListingAmenity(listingAmenityId.id!!.toInt())
                if (response.isSuccessful) {
                    amenityDeletedResponse.postValue(Resource.createSuccess(listingAmenityId))
                } else {
                    amenityDeletedResponse.postValue(CommonUtils.returnErrResource(response.errorBody()))
                }
            } else {
                amenityDeletedResponse.postValue(Resource.createError("No internet connection", null))
            }

        }
    }

    /**
     * Saves the listing discounts in bulk and exposes the result through discountListingState.
     */
    fun addListingDiscounts(listingDiscount: ListingDiscountBulk) {
        viewModelScope.launch {
            discountsListingBulk.postValue(Resource.createLoading(null))
            if (networkHelper.isConnected()) {
                val response = createSalonListingRepository.addListingDiscounts(listingDiscount)
                if (response.isSuccessful) {
                    discountsListingBulk.postValue(Resource.createSuccess(response.body()))
                } else {
                    discountsListingBulk.postValue(CommonUtils.returnErrResource(response.errorBody()))
                }
            } else {
                discountsListingBulk.postValue(Resource.createError("No internet connection", null))
            }
        }
    }

    /**
     * Creates a salon from req. The result goes to salonDetailSaveState, which observers read
     * through getReturnSalonDetail, and it does not feed the mediators.
     */
    fun addSalonDetails(req: AddSalonDetail) {
        viewModelScope.launch {
            salonDetailSaveState.postValue(Resource.createLoading(null))
            if (networkHelper.isConnected()) {
                val response = createSalonListingRepository.addSalon(req)
                if (response.isSuccessful) {
                    salonDetailSaveState.postValue(Resource.createSuccess(response.body()))
                } else {
                    salonDetailSaveState.postValue(CommonUtils.returnErrResource(response.errorBody()))
                }
            } else {
                salonDetailSaveState.postValue(Resource.createError("No internet connection", null))
            }
        }
    }

    /**
     * The path id comes from req.salonId. The result is read through salonUpdate and is not copied
     * into salonDetail.
     */
    fun updateSalonDetails(req: AddSalonDetail) {
        viewModelScope.launch {
            salonDetailUpdateState.postValue(Resource.createLoading(null))
            if (networkHelper.isConnected()) {
                val response = createSalonListingRepository.updateSalon(req.salonId, req)
                if (response.isSuccessful) {
                    salonDetailUpdateState.postValue(Resource.createSuccess(response.body()))
                } else {
                    salonDetailUpdateState.postValue(CommonUtils.returnErrResource(response.errorBody()))
                }
            } else {
                salonDetailUpdateState.postValue(Resource.createError("No internet connection", null))
            }
        }
    }

    val discountListingState: LiveData<Resource<ListingDiscountBulk>>
        get() = discountsListingBulk

    /**
     * Saves the salon type mappings in bulk. clearSalonTypeMappings and resetState set this result
     * back to NONE.
     */
    fun addSalonTypeMappingsBulk(salonTypesMappingList: SalonTypeMappingBulk) {
        viewModelScope.launch {
            salonTypeMappingsResponse.postValue(Resource.createLoading(null))
            val networkChecker = RaldeTo.appContext?.let { NetworkChecker.isConnected(it) }
            if (networkChecker == true) {
                val response = createSalonListingRepository.addSalonTypeMappingsBulk(
                    salonTypesMappingList
                )
                if (response.isSuccessful) {
                    salonTypeMappingsResponse.postValue(Resource.createSuccess(response.body()))
                } else {
                    salonTypeMappingsResponse.postValue(CommonUtils.returnErrResource(response.errorBody()))
                }
            } else {
                salonTypeMappingsResponse.postValue(Resource.createError("No internet connection", null))
            }
        }
    }

    /**
     * Loads the photos of the listing with the given id into listingPhotos_.
     */
    fun loadListingPhotos(salon: Int) {
        viewModelScope.launch {
            listingPhotos.postValue(Resource.createLoading(null))
            val networkChecker = RaldeTo.appContext?.let { NetworkChecker.isConnected(it) }
            if (networkChecker == true) {
                val response = createSalonListingRepository.getSalonListingPhotos(salon)
                if (response.isSuccessful) {
                    listingPhotos.postValue(Resource.createSuccess(response.body()))
                } else {
                    listingPhotos.postValue(CommonUtils.returnErrResource(response.errorBody()))
                }
            } else {
                listingPhotos.postValue(Resource.createError("No internet connection", null))
            }

        }
    }

    /**
     * Uploads several photos with one Rx zip. The coroutine ends right after subscribing, and the
     * result arrives later through the subscription.
     */
    fun addSalonListingPhotosBulk(listingPhotos: List<ListingphotoSet>) {
        viewModelScope.launch {
            listingPhoto.postValue(Resource.createLoading(null))
            if (networkHelper.isConnected()) {
                // The parameter shadows the listingPhotos field. Inside this method, listingPhotos
                // is the list that was passed in.
                val photoRequests = listingPhotos.map { photo ->
                    createSalonListingRepository.addSalonListingPhotos(photo)
                }
                // Upload all photos together and report once every request has emitted
                photoUploads.add(io.reactivex.Observable.zip(photoRequests) { results ->
                    Log.e("ListingPhotos", "Added photo: " + results[0])
                }
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                        { listingPhoto.postValue(Resource.createSuccess(null)) },
                        { listingPhoto.postValue(Resource.createError("", null)) }
                    ))
            } else {
                // The no-connection case is reported through the same photoState that the upload
                // result uses.
                listingPhoto.postValue(Resource.createError("No internet connection", null))
            }
        }
    }

    /**
     * On success, posts the photoId it was given, so the observer can drop that photo from its
     * list.
     */
    fun deleteSalonListingPhoto(photoId: Int) {
        viewModelScope.launch {
            salonListingDeletedResponse.postValue(Resource.createLoading(null))
            val response =
                createSalonListingRepository.deleteSalonListingPhoto(photoId)
            if (response.isSuccessful) {
                salonListingDeletedResponse.postValue(Resource.createSuccess(photoId))
            } else {
                salonListingDeletedResponse.postValue(CommonUtils.returnErrResource(response.errorBody()))
            }
        }
    }

    fun getBusinessDetailState(): LiveData<Resource<BusinessDetail>> {
        return updateBusinessDetailResponse
    }

    /**
     * Returns the live businessDetail object, not a copy, so edits made through it change this
     * ViewModel's state and are lost when resetState replaces it.
     */
    val businessDetailInput: AddBusinessDetail
        get() = businessDetail

    val businessDetailList_: LiveData<Resource<List<BusinessDetail>>>
        get() = businessDetailList

    /**
     * Returns the live salonDetail object, so screens fill it directly before passing it to
     * addSalonDetails or updateSalonDetails.
     */
    val salonDetailInput: AddSalonDetail
        get() = salonDetail

    /**
     * Saves host listing dates and reports the result through getReservationDates.
     */
    fun saveHostSalonListingDate(req: ReservationDate) {
        viewModelScope.launch {
            reservationDates.postValue(Resource.createLoading(null))
            if (networkHelper.isConnected()) {
                val response =
                    createSalonListingRepository.hostSalonListingDate(req)
                if (response.isSuccessful) {
                    reservationDates.postValue(Resource.createSuccess(response.body()))
                } else {
                    reservationDates.postValue(CommonUtils.returnErrResource(response.errorBody()))
                }
            } else {
                reservationDates.postValue(Resource.createError("No internet connection", null))
            }

        }
    }

    /**
     * Kotlin runs property initializers and init blocks in the order they appear, so this block
     * has to stay below every field it uses. bindSalonTypeMappings runs first so that the
     * placeholders exist before any salon detail is mapped onto them. The mediators receive values
     * only while they have active observers.
     */
    init {
        bindSalonTypeMappings(salonTypeMappings)
        // salonDetailState is also a source of rentalRuleList below. One LiveData can feed several
        // mediators.
        salonTypeMappings.addSource(salonDetailState) { response ->
            mapSalonTypesToMappings(salonTypeMappings, response)
        }
        categoryDetails.addSource(amenityDetails) { response ->
            extractAmenityCategories(categoryDetails, response)
        }
        // Starts as an empty list, so observers get a list before both rule inputs have arrived.
        rentalRuleList.value = ArrayList<Any>()
        rentalRuleList.addSource(rentalRules) { response ->
            onRentalRulesLoaded(rentalRuleList, response)
        }
        rentalRuleList.addSource(salonDetailState) { response ->
            onSalonDetailLoaded(rentalRuleList, response)
        }
        loadAllBusinessTypes()
    }

    /**
     * Ignores response and reads the current values of both inputs. It rebuilds only when both
     * hold data, so whichever of the two arrives second triggers the rebuild. NONE, Loading and
     * error values leave the list as it is.
     */
    private fun onRentalRulesLoaded(
        target: MediatorLiveData<List<Any>>,
        response: Resource<*>?
    ) {
        if (rentalRules.value?.data != null && salonDetailState.value?.data != null) {
            rebuildRentalRules(target)
        }
    }

    /**
     * The salon-side twin of onRentalRulesLoaded, with the same check, so the order in which the
     * two inputs arrive does not matter.
     */
    private fun onSalonDetailLoaded(
        target: MediatorLiveData<List<Any>>,
        response: Resource<*>?
    ) {
        if (rentalRules.value?.data != null && salonDetailState.value?.data != null) {
            rebuildRentalRules(target)
        }
    }

    /**
     * Replaces each placeholder mapping with the salon's mapping for the same salon_type and keeps
     * the order of target. This needs target to already hold the placeholders built from
     * salonTypesState. If the salon detail arrives first, target is empty and nothing is mapped
     * here; the later salon type emission maps it onto the new placeholders.
     */
    private fun mapSalonTypesToMappings(
        target: MediatorLiveData<List<SalontypesmappingSet>>,
        response: Resource<SalonDetail>?
    ) {
        val types = response?.data?.salontypemapping_set

        // With no mappings on the salon, target keeps its current placeholders.
        if (types.isNullOrEmpty()) return

        val updatedList = arrayListOf<SalontypesmappingSet>()

        // Example: placeholders for salon_type 1, 2 and 3, with incoming mappings for 3 and 1,
        // give [incoming 1, placeholder 2, incoming 3]. Two incoming mappings of the same type
        // would both be added, and the list would grow.
        target.value?.forEach { original ->
            var matchFound = false

            types.forEach { incoming ->
                if (incoming?.salon_type == original.salon_type) {
                    updatedList.add(incoming!!)
                    // Each matched mapping is also appended to salonDetail.salonTypes, every time
                    // this runs with that salon loaded.
                    salonDetail.salonTypes.add(incoming)
                    matchFound = true
                }
            }

            // If no match found, keep original value
            if (!matchFound) {
                updatedList.add(original)
            }
        }

        // Uses the value setter. Mediator callbacks run on the main thread, which the setter
        // requires.
        target.value = updatedList.toList()
    }

    private fun extractAmenityCategories(
        target: MediatorLiveData<List<CategoryDetail>>,
        response: Resource<List<AmenityDetail>>
    ) {
        val amenityList = response.data
        val categoryList = arrayListOf<CategoryDetail>()

        // Null or empty amenity data, for example while loading, leaves the previous categories in
        // place.
        if (amenityList.isNullOrEmpty()) return

        // Keeps the first occurrence of each category, in order, with duplicates judged by
        // CategoryDetail's equals. Example: amenities in categories A, B, A, C give [A, B, C].
        amenityList.forEach { amenity ->
            if (!categoryList.contains(amenity.category_detail)) {
                categoryList.add(amenity.category_detail)
            }
        }

        target.value = categoryList
    }

    /**
     * Precondition: both rentalRules and salonDetailState must hold data, as the two callers
     * check. Example: reference rules Quiet, Pets and Smoking, with salon rules [pets], give
     * [pets, Quiet with id 0, Smoking with id 0, SectionAddAction].
     */
    private fun rebuildRentalRules(target: MediatorLiveData<List<Any>>) {
        val finalList = arrayListOf<RentalRule>()
        val allRules = arrayListOf<RentalRule>()

        // The !! relies on the callers' check. Calling this without rule data throws.
        allRules.addAll(rentalRules.value?.data!!)

        // Remove rules already assigned to salon
        salonDetailState.value?.data?.salonrule_set?.forEach { salonRule ->
            rentalRules.value?.data!!.forEach { rule ->
                if (salonRule.description.equals(rule.description, ignoreCase = true)) {
                    // Descriptions are compared ignoring case. remove drops the first element
                    // equal to rule.
                    allRules.remove(rule)
                }
            }
        }

        // Add salon's existing rules
        salonDetailState.value?.data?.salonrule_set?.let {
            // The salon's own rules keep their ids and come first, in the salon's order.
            if (it.isNotEmpty()) finalList.addAll(it)
        }

        // Reset IDs before adding new rules
        allRules.forEach { it.id = 0 }
        // allRules holds the same RentalRule objects as the list in rentalRules, so the id reset
        // above also shows there.
        finalList.addAll(allRules)

        // Add action item at the end
        val result = arrayListOf<Any>()
        result.addAll(finalList)
        // Always the last item, carrying a new empty RentalRule for the added row.
        result.add(SectionAddAction("Add Another Rule", RentalRule()))

        target.value = result
    }

    /**
     * Starts target as an empty list. removeSource is needed because addSource throws when the
     * same source is already added with a different observer, and each call here makes a new
     * lambda. In init there is nothing to remove yet.
     */
    private fun bindSalonTypeMappings(target: MediatorLiveData<List<SalontypesmappingSet>>) {
        target.value = listOf()
        target.removeSource(salonTypesState)
        target.addSource(salonTypesState) { response ->
            toSalonTypeMappings(target, response)
        }
    }

    /**
     * Builds one placeholder per salon type, with zeros as the first two constructor arguments and
     * the type's id as the third. The whole list is replaced on every emission, and the loaded salon
     * detail's mappings are applied to it again. A Loading or error state with null data therefore
     * empties it.
     */
    private fun toSalonTypeMappings(
        target: MediatorLiveData<List<SalontypesmappingSet>>,
        response: Resource<List<SalonType>>
    ) {
        val mappingList = arrayListOf<SalontypesmappingSet>()

        response.data?.forEach { source ->
            val mapping = SalontypesmappingSet(0, 0, source.id)
            mappingList.add(mapping)
        }

        target.value = mappingList
        // Must come after the placeholders are assigned, because mapSalonTypesToMappings reads
        // target.value.
        mapSalonTypesToMappings(target, salonDetailState.value)
    }

    /**
     * Disposes any photo upload still running, so its callbacks do not post to this ViewModel's
     * LiveData after it has been cleared.
     */
    override fun onCleared() {
        photoUploads.dispose()
        super.onCleared()
    }

}
