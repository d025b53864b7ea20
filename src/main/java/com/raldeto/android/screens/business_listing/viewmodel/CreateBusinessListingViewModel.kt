/*
 * A ViewModel for the host screens that create and edit salon and business listings. Each request
 * method launches a coroutine on viewModelScope, asks CreateSalonListingRepository for data, and
 * posts Resource states into a private MutableLiveData that screens observe through a read-only
 * LiveData. Three MediatorLiveData build lists for the screens: salonTypeMappings combines the
 * master salon types with the loaded salon's mappings, categoryDetails collects the distinct
 * amenity categories, and rentalRuleList merges the master rules with the salon's own rules once
 * both have arrived. The form models salonDetail and businessDetail are filled from server
 * responses by getSalon and getBusinessDetails, and resetAll replaces them. Creating the ViewModel
 * starts the salon type request. Bulk photo uploads run on RxJava subscriptions that onCleared
 * disposes.
 */
package com.raldeto.android.screens.business_listing.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import repository.CreateSalonListingRepository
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
import com.raldeto.android.utils.ConnectivityChecker
import com.raldeto.android.utils.NetworkHelper
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import io.reactivex.Observable
import kotlinx.coroutines.launch

/**
 * Every request goes through the CreateSalonListingRepository. Most request methods check the
 * connection through the NetworkHelper first, and several others check through ConnectivityChecker
 * with RaldeTo.context instead. Creating an instance already starts a network request, because
 * init calls getAllBusinessTypes.
 */
class CreateBusinessListingViewModel(
    private val createSalonListingRepository: CreateSalonListingRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    /**
     * Form model for the salon being created or edited. Outside code can read and mutate it but
     * cannot replace it. getSalon copies a loaded response into it through update,
     * onSalonDetailLoaded appends matching type mappings to its salonTypes, and resetAll swaps in
     * a fresh AddSalonDetail. Code that kept a reference to the old instance goes on editing an
     * object this ViewModel no longer holds.
     */
    var salonDetail: AddSalonDetail = AddSalonDetail()
        private set
    /**
     * Most results use this pair: a private MutableLiveData that only this class posts to, and a
     * public getter that exposes it as read-only LiveData. This one also feeds two mediators,
     * salonTypeMappings and rentalRuleList, so one post here can rebuild both derived lists.
     */
    private val salonDetailResult: MutableLiveData<Resource<SalonDetail>> = MutableLiveData()
    val salonDetailLiveData: LiveData<Resource<SalonDetail>> get() = salonDetailResult
    /**
     * Filled by getSalonList for the user id stored in ProfileInfoPref.
     */
    private val salonListResult: MutableLiveData<Resource<List<SalonDetail>>> = MutableLiveData()
    val salonListLiveData: LiveData<Resource<List<SalonDetail>>> get() = salonListResult

    /**
     * Public and mutable, unlike the other results. getAllBusinessTypes fills it, and
     * salonTypeMappings listens to it through initSalonTypeMappings, so a value set here from
     * outside also rebuilds the placeholder list.
     */
    val salonTypesResult: MutableLiveData<Resource<List<SalonType>>> = MutableLiveData()
    /**
     * Holds one entry per master salon type: either a placeholder or the salon's own mapping. A
     * MediatorLiveData listens to its sources only while it is active, so this list is computed
     * only while something observes it. Reading value with no observer attached can give a stale
     * or empty list.
     */
    val salonTypeMappings: MediatorLiveData<List<SalontypesmappingSet>> = MediatorLiveData()
    private val salonTypeMappingBulkResult: MutableLiveData<Resource<SalonTypeMappingBulk>> =
        MutableLiveData()
    /**
     * Filled by addSalonTypeMappingsBulk; resetSalonTypeMappingBulk and resetAll set it back to a
     * NONE Resource.
     */
    val salonTypeMappingBulkLiveData: LiveData<Resource<SalonTypeMappingBulk>> get() = salonTypeMappingBulkResult
    private val salonListingLeanResult: MutableLiveData<Resource<List<SalonListingLean>>> =
        MutableLiveData()
    val salonListingLeanLiveData: LiveData<Resource<List<SalonListingLean>>> get() = salonListingLeanResult
    private val licenseTypesResult: MutableLiveData<Resource<MdUserLicenseTypesResponse>> =
        MutableLiveData()
    val licenseTypesLiveData: LiveData<Resource<MdUserLicenseTypesResponse>> get() = licenseTypesResult
    private val listingDetailResult: MutableLiveData<Resource<ListingDetail>> = MutableLiveData()
    val listingDetailLiveData: LiveData<Resource<ListingDetail>> get() = listingDetailResult
    private val addListingDetailResult: MutableLiveData<Resource<ListingDetail>> = MutableLiveData()
    /**
     * Carries the result of addHostListingDetail, while listingDetailLiveData above carries
     * getHostListingDetail. The two names differ only by the Result suffix.
     */
    val listingDetailResultLiveData: LiveData<Resource<ListingDetail>> get() = addListingDetailResult
    private val updateListingDetailResult: MutableLiveData<Resource<ListingDetail>> =
        MutableLiveData()
    val updateListingDetailLiveData: LiveData<Resource<ListingDetail>> get() = updateListingDetailResult
    private val genericResult: MutableLiveData<Resource<Any>> = MutableLiveData()
    /**
     * Result of addHostListingTypesBulk; the type is Any because the body is passed on without
     * being narrowed here.
     */
    val genericLiveData: LiveData<Resource<Any>> get() = genericResult
    /**
     * Declared var, but init binds categoryDetails to the instance that exists at that moment. If
     * a new MutableLiveData were assigned here later, categoryDetails would go on listening to the
     * old one.
     */
    private var amenityListResult: MutableLiveData<Resource<List<AmenityDetail>>> = MutableLiveData()
    val amenityListLiveData: LiveData<Resource<List<AmenityDetail>>> get() = amenityListResult
    /**
     * Starts at 0. setSelectedIdState writes it with setValue, so that call has to run on the main
     * thread.
     */
    val selectedIdState: MutableLiveData<Int> = MutableLiveData(0)
    var selectedId: Int = 0
    private val listingAmenityResult: MutableLiveData<Resource<ListingamenitySet>> = MutableLiveData()
    val listingAmenityLiveData: LiveData<Resource<ListingamenitySet>> get() = listingAmenityResult
    /**
     * Result of deleteSalonListingAmenities, which echoes back the Identity that was passed in.
     */
    private val identityResult: MutableLiveData<Resource<Identity>> = MutableLiveData()
    val identityLiveData: LiveData<Resource<Identity>> get() = identityResult
    /**
     * Distinct amenity categories in the order they are first met, derived from amenityListResult.
     * It stays unset until a non-empty amenity list arrives.
     */
    val categoryDetails: MediatorLiveData<List<CategoryDetail>> = MediatorLiveData()
    private val salonDetailUpdateResult: MutableLiveData<Resource<SalonDetail>> = MutableLiveData()
    val salonDetailsUpdateLiveData: LiveData<Resource<SalonDetail>> get() = salonDetailUpdateResult
    private val salonListingPhotoUpdateResult: MutableLiveData<Resource<SalonDetail>> =
        MutableLiveData()
    /**
     * Despite its photo-related name, this carries the result of updateSalonDetails;
     * salonDetailsUpdateLiveData above carries addSalonDetails.
     */
    val salonUpdateLiveData: LiveData<Resource<SalonDetail>> get() = salonListingPhotoUpdateResult
    private val salonListingPhotosResult: MutableLiveData<Resource<List<ListingphotoSet>>> =
        MutableLiveData()
    val salonListingPhotosLiveData: LiveData<Resource<List<ListingphotoSet>>> get() = salonListingPhotosResult
    private val listingPhotoResult: MutableLiveData<Resource<ListingphotoSet>> = MutableLiveData()
    val listingPhotoLiveData: LiveData<Resource<ListingphotoSet>> get() = listingPhotoResult
    /**
     * Result of deleteSalonListingPhoto. On success its data is the deleted photo's id, not a
     * response body.
     */
    private val objectResult: MutableLiveData<Resource<Any>> = MutableLiveData()
    val objectLiveData: LiveData<Resource<Any>> get() = objectResult
    private val minMaxPriceResult: MutableLiveData<Resource<BaseResponse<MinMaxPrice>>> =
        MutableLiveData()
    /**
     * The value is still wrapped in BaseResponse, so observers take MinMaxPrice out of it.
     */
    val minMaxPriceLiveData: LiveData<Resource<BaseResponse<MinMaxPrice>>> get() = minMaxPriceResult
    private val systemParametersResult: MutableLiveData<Resource<List<SystemParameter>>> =
        MutableLiveData()
    val systemParametersLiveData: LiveData<Resource<List<SystemParameter>>> get() = systemParametersResult
    private val listingDiscountResult: MutableLiveData<Resource<ListingDiscountBulk>> =
        MutableLiveData()
    val listingDiscountLiveData: LiveData<Resource<ListingDiscountBulk>> get() = listingDiscountResult
    /**
     * Master rules from getMdRules. mergeRentalRules reads this directly and needs its data to be
     * non-null.
     */
    private val rentalRuleListResult: MutableLiveData<Resource<List<RentalRule>>> = MutableLiveData()
    /**
     * Merged rules for display: RentalRule items followed by one SectionAddAction, which is why
     * the type is List<Any>. init sets an empty list before the sources are added, so observers
     * get a list rather than null until both inputs arrive.
     */
    val rentalRuleList: MediatorLiveData<List<Any>> = MediatorLiveData()
    /**
     * Form model for the business being created or edited. getBusinessDetails fills it through
     * update, and resetAll replaces it.
     */
    var businessDetail: AddBusinessDetail = AddBusinessDetail()
        private set
    private val businessListResult: MutableLiveData<Resource<List<BusinessDetail>>> =
        MutableLiveData()
    val businessListLiveData: LiveData<Resource<List<BusinessDetail>>> get() = businessListResult
    private val businessDetailResult: MutableLiveData<Resource<BusinessDetail>> = MutableLiveData()
    /**
     * Result of addBusinessDetails. Getting a business and updating one post to the two fields
     * below instead.
     */
    val businessDetailLiveData: LiveData<Resource<BusinessDetail>> get() = businessDetailResult
    private val businessDetailAddResult: MutableLiveData<Resource<BusinessDetail>> =
        MutableLiveData()
    /**
     * Result of updateBusinessDetails.
     */
    val businessDetailAddLiveData: LiveData<Resource<BusinessDetail>> get() = businessDetailAddResult
    private val businessDetailUpdateResult: MutableLiveData<Resource<BusinessDetail>> =
        MutableLiveData()
    /**
     * Result of getBusinessDetails.
     */
    val businessDetailUpdateLiveData: LiveData<Resource<BusinessDetail>> get() = businessDetailUpdateResult
    private val detailResult: MutableLiveData<Resource<Detail>> = MutableLiveData()
    /**
     * Result of accountOnBoardingLink.
     */
    val detailLiveData: LiveData<Resource<Detail>> get() = detailResult
    private val rentalRuleResult: MutableLiveData<Resource<RentalRule>> = MutableLiveData()
    /**
     * Result of addRentalRule; updateRentalRule posts to rentalRuleLiveData below. Neither method
     * refreshes rentalRuleList.
     */
    val rentalRuleResultLiveData: LiveData<Resource<RentalRule>> get() = rentalRuleResult
    private val rentalRuleUpdateResult: MutableLiveData<Resource<RentalRule>> = MutableLiveData()
    val rentalRuleLiveData: LiveData<Resource<RentalRule>> get() = rentalRuleUpdateResult
    private val salonDetailsUpdateResult: MutableLiveData<Resource<List<MdDiscountType>>> =
        MutableLiveData()
    /**
     * Despite its name, this private field holds the discount types that mdDiscountTypes loads.
     */
    val mdDiscountTypesLiveData: LiveData<Resource<List<MdDiscountType>>> get() = salonDetailsUpdateResult
    private val availableDatesResult: MutableLiveData<Resource<AvailableDatesV3>> =
        MutableLiveData()
    /**
     * Filled by getListingDates. resetAvailableDates posts null into it, while resetAll posts a
     * NONE Resource.
     */
    val availableDatesLiveData: LiveData<Resource<AvailableDatesV3>> get() = availableDatesResult
    private val reservationDateResult: MutableLiveData<Resource<ReservationDate>> =
        MutableLiveData()
    /**
     * Result of saveHostSalonListingDate.
     */
    val reservationDateLiveData: LiveData<Resource<ReservationDate>> get() = reservationDateResult
    /**
     * Holds the RxJava subscriptions that addSalonListingPhotosBulk starts. They run outside
     * viewModelScope, so onCleared has to dispose them.
     */
    private val photoUploads: io.reactivex.disposables.CompositeDisposable =
        io.reactivex.disposables.CompositeDisposable()

    /**
     * The order matters. salonTypeMappings gets its empty list and its salonTypesResult source
     * before salonDetailResult is added, so it holds a list from the start. rentalRuleList gets
     * its empty list before its sources. The type request starts last, after every listener is
     * attached.
     */
    init {
        initSalonTypeMappings(salonTypeMappings)
        salonTypeMappings.addSource(salonDetailResult) { onSalonDetailLoaded(salonTypeMappings, it) }
        categoryDetails.addSource(amenityListResult) { mapAmenityCategories(categoryDetails, it) }
        rentalRuleList.value = ArrayList()
        // Both sources lead to the same check. The merge therefore runs when the later of the
        // master rules and the salon detail arrives, and again on each later emission of either
        // one while both hold data.
        rentalRuleList.addSource(rentalRuleListResult) { onRentalRulesUpdated(rentalRuleList) }
        rentalRuleList.addSource(salonDetailResult) { onSalonDetailUpdated(rentalRuleList) }
        getAllBusinessTypes()
    }

    /**
     * A loading Resource, or the NONE from resetAll, carries null data, so it skips the merge and
     * leaves the last merged list in place. For example, while getMdRules refreshes, the old list
     * stays until its success arrives.
     */
    private fun onRentalRulesUpdated(target: MediatorLiveData<List<Any>>) {
        if(rentalRuleListResult.value?.data!=null && salonDetailResult.value?.data!=null) {
            mergeRentalRules(target)
        }
    }

    /**
     * Same condition as onRentalRulesUpdated; this one runs after getSalon or resetAll posts salon
     * detail. The NONE from resetAll has no data, so the merged list of the previous salon stays
     * in rentalRuleList.
     */
    private fun onSalonDetailUpdated(target: MediatorLiveData<List<Any>>) {
        if(rentalRuleListResult.value?.data!=null && salonDetailResult.value?.data!=null) {
            mergeRentalRules(target)
        }
    }

    /**
     * Replaces each salon type placeholder with the salon's own mappings whose salon_type matches,
     * and keeps placeholders for types the salon lacks. The order follows the current target list.
     * Example: target [type 1, type 2, type 3] and salon mappings for type 2 give [placeholder 1,
     * salon mapping 2, placeholder 3]. If the types have not arrived yet, the target is empty and
     * so is the result. A later salonTypesResult emission rebuilds the placeholders and applies the
     * loaded salon's mappings to them again.
     */
    private fun onSalonDetailLoaded(
        target: MediatorLiveData<List<SalontypesmappingSet>>,
        resource: Resource<SalonDetail>?
    ) {
        // Returns with the target unchanged when the resource, its data or the mapping set is
        // null, as with a loading emission or the NONE from resetAll.
        val mappings =
            resource?.data?.salontypemapping_set ?: return
        // An empty mapping set also leaves the placeholders as they are.
        if (mappings.isNotEmpty()) {
            val newList: MutableList<SalontypesmappingSet> = ArrayList()
            for (mapping in target.value ?: emptyList()) {
                var found = false
                // Every salon mapping with a matching salon_type is added, so two salon mappings
                // of the same type both take the place of that one placeholder.
                for (mapping1 in mappings) {
                    if (mapping1?.salon_type == mapping.salon_type) {
                        newList.add(mapping1!!)
                        // Also records the mapping in the form model. This happens on every call,
                        // including the reapplication that mapSalonTypesToMappings triggers.
                        salonDetail.salonTypes.add(mapping1)
                        found = true
                    }
                }
                if (!found) {
                    newList.add(mapping)
                }
            }
            // toList gives the mediator a separate list, so later changes to newList cannot reach
            // observers.
            target.value = newList.toList()
        }
    }

    private fun mapAmenityCategories(
        target: MediatorLiveData<List<CategoryDetail>>,
        resource: Resource<List<AmenityDetail>>
    ) {
        val amenities = resource.data
        val categories: MutableList<CategoryDetail> = ArrayList()
        // Null or empty data, such as a loading emission, leaves categoryDetails with its previous
        // value.
        if (amenities != null && amenities.isNotEmpty()) {
            for (amenity in amenities) {
                // contains compares by equals, so equal category_detail objects collapse into one.
                // For example, amenities in categories A, B, A give [A, B].
                if (!categories.contains(amenity.category_detail)) {
                    categories.add(amenity.category_detail)
                }
            }
            target.value = categories
        }
    }

    // Salon's own rules first, then the remaining master rules (reset to id 0), then the add action
    private fun mergeRentalRules(target: MediatorLiveData<List<Any>>) {
        // Example: master rules Quiet, No pets and Clean, with a salon rule "no pets" whose id is
        // 12, leave available as Quiet and Clean. The result is no pets (12), Quiet (0), Clean
        // (0), then the add action.
        val available: MutableList<RentalRule> = ArrayList()
        val finalList: MutableList<RentalRule> = ArrayList()
        // The !! here and in the loop are safe only because onRentalRulesUpdated and
        // onSalonDetailUpdated check both data values first. Any other caller needs the same
        // check.
        available.addAll(rentalRuleListResult.value!!.data!!)
        val existing = salonDetailResult.value?.data?.salonrule_set
        if (existing != null) {
            for (rule in existing) {
                // Loops over the full master list rather than available, so removing from
                // available inside the loop does not disturb the iteration.
                for (availableRule in rentalRuleListResult.value!!.data!!) {
                    // Rules match by description alone, ignoring case; ids and other fields play
                    // no part.
                    if (rule.description.equals(availableRule.description, ignoreCase = true)) {
                        // remove uses RentalRule equality and takes out only the first equal
                        // element.
                        available.remove(availableRule)
                    }
                }
            }
        }
        // salonrule_set is read again here. A null or empty set adds nothing, and the list then
        // holds only the master rules.
        val existingRules = salonDetailResult.value?.data?.salonrule_set
        if (existingRules != null && existingRules.isNotEmpty()) {
            finalList.addAll(existingRules)
        }
        // available holds the same RentalRule objects as rentalRuleListResult, so this sets id 0
        // on the master list's own objects, not on copies. The salon's saved rules keep their ids.
        for (rule in available) rule.id = 0
        finalList.addAll(available)
        val newList: MutableList<Any> = ArrayList()
        newList.addAll(finalList)
        // The add action is appended even when there are no rules, so after any merge the list has
        // at least one element.
        newList.add(SectionAddAction("Add Another Rule", RentalRule()))
        target.value = newList
    }

    private fun initSalonTypeMappings(target: MediatorLiveData<List<SalontypesmappingSet>>) {
        // setValue clears the list at once, so this has to run on the main thread.
        target.value = emptyList()
        // addSource throws IllegalArgumentException when a source is already added with a
        // different observer, and each call here creates a new lambda. Without this removeSource,
        // the call from resetAll would throw. While salonTypeMappings is observed, adding the
        // source again delivers the current value of salonTypesResult, which rebuilds the
        // placeholders.
        target.removeSource(salonTypesResult)
        target.addSource(salonTypesResult) {
            mapSalonTypesToMappings(
                target,
                it
            )
        }
    }

    private fun mapSalonTypesToMappings(
        target: MediatorLiveData<List<SalontypesmappingSet>>,
        resource: Resource<List<SalonType>>
    ) {
        // Each master type gets a placeholder built with zeros as its first two arguments and the
        // type's id as the third. For example, types 1 and 2 give two placeholders. A loading
        // emission has null data and so empties the list.
        val newList: MutableList<SalontypesmappingSet> = ArrayList()
        if (resource.data != null) {
            for (salonType in resource.data!!) {
                newList.add(SalontypesmappingSet(0, 0, salonType.id))
            }
        }
        target.value = newList
        // Applies the current salon detail again, so a salon that loaded before the types arrived
        // still gets its mappings shown.
        onSalonDetailLoaded(target, salonDetailResult.value)
    }


    /**
     * Posts a NONE Resource with no data and no message. This replaces a held success or error, so
     * an observer that attaches later does not receive the old bulk result.
     */
    fun resetSalonTypeMappingBulk() {
        salonTypeMappingBulkResult.postValue(Resource(Status.NONE, null, null))
    }


    /**
     * Uses setValue, not postValue, so it must be called on the main thread, and active observers
     * see the new value before the call returns.
     */
    fun setSelectedIdState(value: Int) {
        selectedIdState.value = value
    }

    /**
     * Edits the AmenityDetail objects held in amenityListResult in place and posts nothing, so
     * observers are not told of the change. Selecting sets value on the amenity whose id is
     * amenityId. Deselecting ignores amenityId and clears every amenity whose selectedId equals
     * value. For example, if amenities 3 and 4 both hold 7, a deselect with 7 resets both to 0.
     * With no amenities loaded it does nothing.
     */
    fun updateAmenitySelection(amenityId: Int, value: Int, isSelect: Boolean) {
        val amenities = amenityListLiveData.value?.data
        if (amenities != null) {
            for (amenity in amenities) {
                if (isSelect) {
                    if (amenity.id == amenityId) {
                        amenity.selectedId = value
                    }
                } else {
                    if (amenity.selectedId == value) {
                        amenity.selectedId = 0
                    }
                }
            }
        }
    }
    /**
     * Pattern shared by the request methods below. Loading is posted first. Without a connection,
     * a no-internet error is posted and no request is made. When it.isSuccessful is true, it.body() is posted
     * as success; otherwise it.errorBody() goes through CommonUtils.returnErrResource.
     */
    fun getAllBusinessTypes(
    ) {
        viewModelScope.launch {
            salonTypesResult.postValue(Resource.loading(null))
            if (networkHelper.isConnected()) {
                createSalonListingRepository.getAllBusinessTypes().let {
                    if (it.isSuccessful) {
                        salonTypesResult.postValue(Resource.success(it.body()))
                    } else salonTypesResult.postValue(CommonUtils.returnErrResource(it.errorBody()))
                }
            } else salonTypesResult.postValue(Resource.error("No internet connection", null))
        }
    }

    /**
     * spaceType is passed through unchanged, and the result lands in minMaxPriceLiveData.
     */
    fun getMinMaxPrice(
        salonId: Int, spaceType: String
    ) {
        viewModelScope.launch {
            minMaxPriceResult.postValue(Resource.loading(null))
            if (networkHelper.isConnected()) {
                createSalonListingRepository.getMinMaxPrice(salonId, spaceType).let {
                    if (it.isSuccessful) {
                        minMaxPriceResult.postValue(Resource.success(it.body()))
                    } else minMaxPriceResult.postValue(CommonUtils.returnErrResource(it.errorBody()))
                }
            } else minMaxPriceResult.postValue(Resource.error("No internet connection", null))
        }
    }

    fun getSalonList(
    ) {
        viewModelScope.launch {
            salonListResult.postValue(Resource.loading(null))
            if (networkHelper.isConnected()) {
                // ProfileInfoPref.userId is read when the request starts, so the list belongs to
                // whichever user is stored at that moment.
                createSalonListingRepository.getSalonList(ProfileInfoPref.userId).let {
                    if (it.isSuccessful) {
                        salonListResult.postValue(Resource.success(it.body()))
                    } else salonListResult.postValue(CommonUtils.returnErrResource(it.errorBody()))
                }
            } else salonListResult.postValue(Resource.error("No internet connection", null))
        }
    }

    fun getSalon(
        id: Int
    ) {
        viewModelScope.launch {
            salonDetailResult.postValue(Resource.loading(null))
            if (networkHelper.isConnected()) {
                createSalonListingRepository.getSalon(id).let {
                    if (it.isSuccessful) {
                        // salonDetail is filled before the success is posted, so observers and the
                        // two mediators fed by salonDetailResult find the form model already
                        // filled. The success then rebuilds salonTypeMappings and, if the master
                        // rules are loaded, rentalRuleList.
                        it.body()?.let { detail -> salonDetail.update(detail) }
                        salonDetailResult.postValue(Resource.success(it.body()))
                    } else salonDetailResult.postValue(CommonUtils.returnErrResource(it.errorBody()))
                }
            } else salonDetailResult.postValue(Resource.error("No internet connection", null))
        }
    }

    /**
     * Unlike most requests here, no connectivity check is made first. Success carries
     * salonListingPhotoId rather than it.body(), so observers learn which photo was removed.
     */
    fun deleteSalonListingPhoto(
        salonListingPhotoId: Int
    ) {
        viewModelScope.launch {
            objectResult.postValue(Resource.loading(null))
            createSalonListingRepository.deleteSalonListingPhoto(salonListingPhotoId).let {
                if (it.isSuccessful) {
                    objectResult.postValue(Resource.success(salonListingPhotoId))
                } else objectResult.postValue(CommonUtils.returnErrResource(it.errorBody()))
            }
        }
    }

    fun getListingDates(
        salonId: Long
    ) {
        viewModelScope.launch {
            availableDatesResult.postValue(Resource.loading(null))
            if (networkHelper.isConnected()) {
                // The salon id is a Long here, while most other requests take Int ids.
                createSalonListingRepository.getListingDates(salonId).let {
                    if (it.isSuccessful) {
                        availableDatesResult.postValue(Resource.success(it.body()))
                    } else availableDatesResult.postValue(CommonUtils.returnErrResource(it.errorBody()))
                }
            } else availableDatesResult.postValue(Resource.error("No internet connection", null))
        }
    }

    fun saveHostSalonListingDate(
        req: ReservationDate
    ) {
        viewModelScope.launch {
            reservationDateResult.postValue(Resource.loading(null))
            if (networkHelper.isConnected()) {
                // req is sent as given, and the response body, not req, is posted.
                createSalonListingRepository.saveHostSalonListingDate(req).let {
                    if (it.isSuccessful) {
                        reservationDateResult.postValue(Resource.success(it.body()))
                    } else reservationDateResult.postValue(CommonUtils.returnErrResource(it.errorBody()))
                }
            } else reservationDateResult.postValue(Resource.error("No internet connection", null))
        }
    }

    fun getSalonListingPhotos(
        salonId: Int
    ) {
        viewModelScope.launch {
            salonListingPhotosResult.postValue(Resource.loading(null))
            // A null RaldeTo.context is reported the same way as a missing connection.
            if (RaldeTo.context != null && ConnectivityChecker.isConnected(RaldeTo.context!!)) {
                createSalonListingRepository.getSalonListingPhotos(salonId).let {
                    if (it.isSuccessful) {
                        salonListingPhotosResult.postValue(Resource.success(it.body()))
                    } else salonListingPhotosResult.postValue(CommonUtils.returnErrResource(it.errorBody()))
                }
            } else salonListingPhotosResult.postValue(Resource.error("No internet connection", null))
        }
    }

    fun addSalonDetails(
        req: AddSalonDetail
    ) {
        viewModelScope.launch {
            salonDetailUpdateResult.postValue(Resource.loading(null))
            if (networkHelper.isConnected()) {
                // Success goes to salonDetailsUpdateLiveData.
                createSalonListingRepository.addSalonDetails(req).let {
                    if (it.isSuccessful) {
                        salonDetailUpdateResult.postValue(Resource.success(it.body()))
                    } else salonDetailUpdateResult.postValue(CommonUtils.returnErrResource(it.errorBody()))
                }
            } else salonDetailUpdateResult.postValue(Resource.error("No internet connection", null))
        }
    }

    fun updateSalonDetails(
        req: AddSalonDetail
    ) {
        viewModelScope.launch {
            salonListingPhotoUpdateResult.postValue(Resource.loading(null))
            if (networkHelper.isConnected()) {
                // req.salonId selects the salon to update and req is sent as the body. The result
                // goes to salonUpdateLiveData.
                createSalonListingRepository.updateSalonDetails(req.salonId, req).let {
                    if (it.isSuccessful) {
                        salonListingPhotoUpdateResult.postValue(Resource.success(it.body()))
                    } else salonListingPhotoUpdateResult.postValue(CommonUtils.returnErrResource(it.errorBody()))
                }
            } else
                salonListingPhotoUpdateResult.postValue(Resource.error("No internet connection", null))
        }
    }

    fun addListingDiscounts(
        listingDiscount: ListingDiscountBulk
    ) {
        viewModelScope.launch {
            listingDiscountResult.postValue(Resource.loading(null))
            if (networkHelper.isConnected()) {
                // The whole discount set is sent in one request, and the result goes to
                // listingDiscountLiveData.
                createSalonListingRepository.addListingDiscounts(listingDiscount).let {
                    if (it.isSuccessful) {
                        listingDiscountResult.postValue(Resource.success(it.body()))
                    } else listingDiscountResult.postValue(CommonUtils.returnErrResource(it.errorBody()))
                }
            } else listingDiscountResult.postValue(Resource.error("No internet connection", null))
        }
    }

    /**
     * System parameters are master data, and resetAll keeps them.
     */
    fun getSystemParameters() {
        viewModelScope.launch {
            systemParametersResult.postValue(Resource.loading(null))
            if (networkHelper.isConnected()) {
                createSalonListingRepository.getSystemParameters().let {
                    if (it.isSuccessful) {
                        systemParametersResult.postValue(Resource.success(it.body()))
                    } else systemParametersResult.postValue(CommonUtils.returnErrResource(it.errorBody()))
                }
            } else systemParametersResult.postValue(Resource.error("No internet connection", null))
        }
    }

    fun getBusinessList(
    ) {
        viewModelScope.launch {
            businessListResult.postValue(Resource.loading(null))
            if (networkHelper.isConnected()) {
                // The user id is read from ProfileInfoPref when the request starts, as in
                // getSalonList.
                createSalonListingRepository.getBusinessList(ProfileInfoPref.userId).let {
                    if (it.isSuccessful) {
                        businessListResult.postValue(Resource.success(it.body()))
                    } else businessListResult.postValue(CommonUtils.returnErrResource(it.errorBody()))
                }
            } else businessListResult.postValue(Resource.error("No internet connection", null))
        }
    }

    fun getBusinessDetails(
        id: Int
    ) {
        viewModelScope.launch {
            businessDetailUpdateResult.postValue(Resource.loading(null))
            if (networkHelper.isConnected()) {
                // Posts to businessDetailUpdateLiveData. Like getSalon does for salonDetail, it
                // fills businessDetail before the success is posted.
                createSalonListingRepository.getBusinessDetails(id).let {
                    if (it.isSuccessful) {
                        it.body()?.let { detail -> businessDetail.update(detail) }
                        businessDetailUpdateResult.postValue(Resource.success(it.body()))
                    } else businessDetailUpdateResult.postValue(CommonUtils.returnErrResource(it.errorBody()))
                }
            } else
                businessDetailUpdateResult.postValue(Resource.error("No internet connection", null))
        }
    }

    fun addBusinessDetails(
        req: AddBusinessDetail
    ) {
        viewModelScope.launch {
            businessDetailResult.postValue(Resource.loading(null))
            if (networkHelper.isConnected()) {
                // The result goes to businessDetailLiveData.
                createSalonListingRepository.addBusinessDetails(req).let {
                    if (it.isSuccessful) {
                        businessDetailResult.postValue(Resource.success(it.body()))
                    } else businessDetailResult.postValue(CommonUtils.returnErrResource(it.errorBody()))
                }
            } else businessDetailResult.postValue(Resource.error("No internet connection", null))
        }
    }

    fun updateBusinessDetails(
        req: AddBusinessDetail
    ) {
        viewModelScope.launch {
            businessDetailAddResult.postValue(Resource.loading(null))
            if (networkHelper.isConnected()) {
                // req.id selects the business to update, and the result goes to
                // businessDetailAddLiveData.
                createSalonListingRepository.updateBusinessDetails(req.id, req).let {
                    if (it.isSuccessful) {
                        businessDetailAddResult.postValue(Resource.success(it.body()))
                    } else businessDetailAddResult.postValue(CommonUtils.returnErrResource(it.errorBody()))
                }
            } else businessDetailAddResult.postValue(Resource.error("No internet connection", null))
        }
    }

    fun accountOnBoardingLink(
        refreshUrlId: Int
    ) {
        viewModelScope.launch {
            detailResult.postValue(Resource.loading(null))
            if (networkHelper.isConnected()) {
                // The second argument is fixed at 5 on every call; only refreshUrlId varies. The
                // response is posted as a Detail to detailLiveData.
                createSalonListingRepository.accountOnBoardingLink(
                    refreshUrlId, 5
                ).let {
                    if (it.isSuccessful) {
                        detailResult.postValue(Resource.success(it.body()))
                    } else detailResult.postValue(CommonUtils.returnErrResource(it.errorBody()))
                }
            } else detailResult.postValue(Resource.error("No internet connection", null))
        }
    }

    fun addSalonTypeMappingsBulk(
        salonTypesMappingList: SalonTypeMappingBulk
    ) {
        viewModelScope.launch {
            salonTypeMappingBulkResult.postValue(Resource.loading(null))
            if (RaldeTo.context != null && ConnectivityChecker.isConnected(RaldeTo.context!!)) {
                createSalonListingRepository.addSalonTypeMappingsBulk(salonTypesMappingList).let {
                    if (it.isSuccessful) {
                        // The result goes to salonTypeMappingBulkLiveData, which
                        // resetSalonTypeMappingBulk clears afterwards.
                        salonTypeMappingBulkResult.postValue(Resource.success(it.body()))
                    } else salonTypeMappingBulkResult.postValue(CommonUtils.returnErrResource(it.errorBody()))
                }
            } else
                salonTypeMappingBulkResult.postValue(Resource.error("No internet connection", null))
        }
    }

    fun addRentalRule(
        rentalRule: RentalRule
    ) {
        viewModelScope.launch {
            rentalRuleResult.postValue(Resource.loading(null))
            if (networkHelper.isConnected()) {
                // The new rule is not merged into rentalRuleList here. That list changes through
                // its sources, rentalRuleListResult and salonDetailResult.
                createSalonListingRepository.addRentalRule(rentalRule).let {
                    if (it.isSuccessful) {
                        rentalRuleResult.postValue(Resource.success(it.body()))
                    } else rentalRuleResult.postValue(CommonUtils.returnErrResource(it.errorBody()))
                }
            } else rentalRuleResult.postValue(Resource.error("No internet connection", null))
        }
    }

    fun updateRentalRule(
        id: Int, rentalRule: RentalRule
    ) {
        viewModelScope.launch {
            rentalRuleUpdateResult.postValue(Resource.loading(null))
            if (networkHelper.isConnected()) {
                // id selects the rule to update, separately from any id inside rentalRule. The
                // result goes to rentalRuleLiveData.
                createSalonListingRepository.updateRentalRule(id, rentalRule).let {
                    if (it.isSuccessful) {
                        rentalRuleUpdateResult.postValue(Resource.success(it.body()))
                    } else rentalRuleUpdateResult.postValue(CommonUtils.returnErrResource(it.errorBody()))
                }
            } else rentalRuleUpdateResult.postValue(Resource.error("No internet connection", null))
        }
    }

    fun getMdRules(
    ) {
        viewModelScope.launch {
            rentalRuleListResult.postValue(Resource.loading(null))
            if (networkHelper.isConnected()) {
                createSalonListingRepository.getMdRules().let {
                    if (it.isSuccessful) {
                        // When a salon is already loaded, a success here triggers
                        // mergeRentalRules.
                        rentalRuleListResult.postValue(Resource.success(it.body()))
                    } else rentalRuleListResult.postValue(CommonUtils.returnErrResource(it.errorBody()))
                }
            } else rentalRuleListResult.postValue(Resource.error("No internet connection", null))
        }
    }

    fun mdDiscountTypes(
    ) {
        viewModelScope.launch {
            salonDetailsUpdateResult.postValue(Resource.loading(null))
            if (networkHelper.isConnected()) {
                createSalonListingRepository.mdDiscountTypes().let {
                    if (it.isSuccessful) {
                        // Success goes to mdDiscountTypesLiveData, and resetAll keeps it.
                        salonDetailsUpdateResult.postValue(Resource.success(it.body()))
                    } else salonDetailsUpdateResult.postValue(CommonUtils.returnErrResource(it.errorBody()))
                }
            } else salonDetailsUpdateResult.postValue(Resource.error("No internet connection", null))
        }
    }

    fun mdLicenseTypes(
    ) {
        viewModelScope.launch {
            licenseTypesResult.postValue(Resource.loading(null))
            if (RaldeTo.context != null && ConnectivityChecker.isConnected(RaldeTo.context!!)) {
                createSalonListingRepository.mdLicenseTypes().let {
                    if (it.isSuccessful) {
                        // The result goes to licenseTypesLiveData, and resetAll keeps it.
                        licenseTypesResult.postValue(Resource.success(it.body()))
                    } else licenseTypesResult.postValue(CommonUtils.returnErrResource(it.errorBody()))
                }
            } else licenseTypesResult.postValue(Resource.error("No internet connection", null))
        }
    }

    fun getSalonListingList(
        id: Int
    ) {
        viewModelScope.launch {
            salonListingLeanResult.postValue(Resource.loading(null))
            if (networkHelper.isConnected()) {
                createSalonListingRepository.getSalonListingList(id).let {
                    if (it.isSuccessful) {
                        // The result goes to salonListingLeanLiveData, and resetAll sets it back
                        // to NONE.
                        salonListingLeanResult.postValue(Resource.success(it.body()))
                    } else salonListingLeanResult.postValue(CommonUtils.returnErrResource(it.errorBody()))
                }
            } else salonListingLeanResult.postValue(Resource.error("No internet connection", null))
        }
    }

    fun getMdListingAmenities(
    ) {
        viewModelScope.launch {
            amenityListResult.postValue(Resource.loading(null))
            if (RaldeTo.context != null && ConnectivityChecker.isConnected(RaldeTo.context!!)) {
                createSalonListingRepository.getMdListingAmenities().let {
                    if (it.isSuccessful) {
                        // A success here updates categoryDetails through mapAmenityCategories. The
                        // loading post before it leaves categoryDetails unchanged.
                        amenityListResult.postValue(Resource.success(it.body()))
                    } else amenityListResult.postValue(CommonUtils.returnErrResource(it.errorBody()))
                }
            } else amenityListResult.postValue(Resource.error("No internet connection", null))
        }
    }

    fun addSalonListingAmenities(
        listingAmenity: ListingamenitySet
    ) {
        viewModelScope.launch {
            listingAmenityResult.postValue(Resource.loading(null))
            if (RaldeTo.context != null && ConnectivityChecker.isConnected(RaldeTo.context!!)) {
                createSalonListingRepository.addSalonListingAmenities(listingAmenity).let {
                    if (it.isSuccessful) {
                        // The result goes to listingAmenityLiveData.
                        listingAmenityResult.postValue(Resource.success(it.body()))
                    } else listingAmenityResult.postValue(CommonUtils.returnErrResource(it.errorBody()))
                }
            } else listingAmenityResult.postValue(Resource.error("No internet connection", null))
        }
    }

    fun deleteSalonListingAmenities(
        listingAmenityId: Identity
    ) {
        viewModelScope.launch {
            identityResult.postValue(Resource.loading(null))
            if (RaldeTo.context != null && ConnectivityChecker.isConnected(RaldeTo.context!!)) {
                // listingAmenityId.id must be non-null, or the !! throws inside the coroutine.
                // Success posts the passed Identity back rather than it.body().
                createSalonListingRepository.deleteSalonListingAmenities(listingAmenityId.id!!.toInt()).let {
                    if (it.isSuccessful) {
                        identityResult.postValue(Resource.success(listingAmenityId))
                    } else identityResult.postValue(CommonUtils.returnErrResource(it.errorBody()))
                }
            } else identityResult.postValue(Resource.error("No internet connection", null))
        }
    }

    /**
     * One request per photo is created through addSalonListingPhoto, and all of them are handed to
     * Observable.zip together. Success posts no data, and any error posts an empty message. Observers
     * therefore get neither the created photos nor the error detail. The log line prints only
     * objects[0].
     */
    fun addSalonListingPhotosBulk(
        listingPhotos: List<ListingphotoSet>
    ) {
        viewModelScope.launch {
            listingPhotoResult.postValue(Resource.loading(null))
            // Checks the connection through networkHelper, while getSalonListingPhotos uses
            // ConnectivityChecker.
            if (networkHelper.isConnected()) {
                val reqBodies: MutableList<Observable<Any>> = ArrayList()
                // An empty list posts success at once, as there is nothing to upload.
                if (listingPhotos.isNotEmpty()) {
                    for (listingphotoSet in listingPhotos) {
                        // The Observables are collected first and then subscribed together through
                        // zip below.
                        reqBodies.add(createSalonListingRepository.addSalonListingPhoto(listingphotoSet))
                    }
                } else {
                    listingPhotoResult.postValue(Resource.success(null))
                    // return@launch leaves only this coroutine and skips the zip.
                    return@launch
                }
                // zip calls the combiner only after every source has emitted, and the first error
                // from any source ends the whole stream, so one failed photo makes the batch
                // report an error. The work subscribes on the io scheduler, results are observed
                // on the main thread, and the subscription is added to photoUploads so onCleared
                // can cancel it.
                photoUploads.add(Observable.zip(
                    reqBodies
                ) { objects: Array<Any> ->
                    Log.e(
                        "ListingPhotos", "Added photo: " + objects[0]
                    )
                }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe({
                    // Runs for each zipped emission and posts no data.
                    listingPhotoResult.postValue(Resource.success(null))
                }
                ) {
                    listingPhotoResult.postValue(
                        Resource.error(
                            "", null
                        )
                    )
                })
            } else listingPhotoResult.postValue(Resource.error("No internet connection", null))
        }
    }

    fun getHostListingDetail(
        id: Int
    ) {
        viewModelScope.launch {
            listingDetailResult.postValue(Resource.loading(null))
            if (RaldeTo.context != null && ConnectivityChecker.isConnected(RaldeTo.context!!)) {
                createSalonListingRepository.getHostListingDetail(id).let {
                    if (it.isSuccessful) {
                        // The result goes to listingDetailLiveData.
                        listingDetailResult.postValue(Resource.success(it.body()))
                    } else listingDetailResult.postValue(CommonUtils.returnErrResource(it.errorBody()))
                }
            } else listingDetailResult.postValue(Resource.error("No internet connection", null))
        }
    }

    fun addHostListingDetail(
        listingDetail: ListingDetail
    ) {
        viewModelScope.launch {
            addListingDetailResult.postValue(Resource.loading(null))
            if (RaldeTo.context != null && ConnectivityChecker.isConnected(RaldeTo.context!!)) {
                createSalonListingRepository.addHostListingDetail(listingDetail).let {
                    if (it.isSuccessful) {
                        // The result goes to listingDetailResultLiveData.
                        addListingDetailResult.postValue(Resource.success(it.body()))
                    } else addListingDetailResult.postValue(CommonUtils.returnErrResource(it.errorBody()))
                }
            } else addListingDetailResult.postValue(Resource.error("No internet connection", null))
        }
    }

    fun updateHostListingDetail(
        listingDetail: ListingDetail
    ) {
        viewModelScope.launch {
            updateListingDetailResult.postValue(Resource.loading(null))
            if (RaldeTo.context != null && ConnectivityChecker.isConnected(RaldeTo.context!!)) {
                // A null listingDetail.id makes the !! throw in the coroutine before any request
                // is made or result posted. The id selects the listing to update, and the result
                // goes to updateListingDetailLiveData.
                createSalonListingRepository.updateHostListingDetail(listingDetail.id!!, listingDetail).let {
                    if (it.isSuccessful) {
                        updateListingDetailResult.postValue(Resource.success(it.body()))
                    } else updateListingDetailResult.postValue(CommonUtils.returnErrResource(it.errorBody()))
                }
            } else updateListingDetailResult.postValue(Resource.error("No internet connection", null))
        }
    }

    fun addHostListingTypesBulk(
        bulkType: BulkType
    ) {
        viewModelScope.launch {
            genericResult.postValue(Resource.loading(null))
            if (RaldeTo.context != null && ConnectivityChecker.isConnected(RaldeTo.context!!)) {
                createSalonListingRepository.addHostListingTypesBulk(bulkType).let {
                    if (it.isSuccessful) {
                        // The result goes to genericLiveData.
                        genericResult.postValue(Resource.success(it.body()))
                    } else genericResult.postValue(CommonUtils.returnErrResource(it.errorBody()))
                }
            } else genericResult.postValue(Resource.error("No internet connection", null))
        }
    }

    fun resetAvailableDates() {
        // Posts null rather than a NONE Resource, so observers of availableDatesLiveData have to
        // accept a null value.
        availableDatesResult.postValue(null)
    }

    /**
     * postValue delivers later on the main thread, so observers see most NONE values only after
     * this returns; salonDetailResult is set at once. A request still in flight can post after
     * them. Master data results are kept:
     * salon types, amenities, rules, discount types, license types, system parameters and the
     * price range. This must run on the main thread because initSalonTypeMappings sets a value
     * directly.
     */
    fun resetAll() {
        // The fresh form models drop everything that was entered or loaded. Code that keeps
        // salonDetail or businessDetail has to read the property again.
        salonDetail = AddSalonDetail()
        businessDetail = AddBusinessDetail()

        // setValue runs the mediators at once. onSalonDetailLoaded returns early because there is
        // no data, and the rule merge is skipped.
        salonDetailResult.value = Resource(Status.NONE, null, null)
        businessDetailUpdateResult.postValue(Resource(Status.NONE, null, null))
        businessDetailResult.postValue(Resource(Status.NONE, null, null))
        businessDetailAddResult.postValue(Resource(Status.NONE, null, null))
        detailResult.postValue(Resource(Status.NONE, null, null))
        // Runs after salonDetailResult is cleared, so the rebuilt placeholders get no salon
        // mappings applied.
        initSalonTypeMappings(salonTypeMappings)
        salonTypeMappingBulkResult.postValue(Resource(Status.NONE, null, null))
        salonListingLeanResult.postValue(Resource(Status.NONE, null, null))
        listingDetailResult.postValue(Resource(Status.NONE, null, null))
        addListingDetailResult.postValue(Resource(Status.NONE, null, null))
        updateListingDetailResult.postValue(Resource(Status.NONE, null, null))
        genericResult.postValue(Resource(Status.NONE, null, null))
        listingPhotoResult.postValue(Resource(Status.NONE, null, null))
        salonListingPhotosResult.postValue(Resource(Status.NONE, null, null))
        rentalRuleResult.postValue(Resource(Status.NONE, null, null))
        listingDiscountResult.postValue(Resource(Status.NONE, null, null))
        salonDetailUpdateResult.postValue(Resource(Status.NONE, null, null))
        salonListingPhotoUpdateResult.postValue(Resource(Status.NONE, null, null))
        // resetAll posts a NONE Resource here, whereas resetAvailableDates posts null.
        availableDatesResult.postValue(Resource(Status.NONE, null, null))
        reservationDateResult.postValue(Resource(Status.NONE, null, null))
    }

    override fun onCleared() {
        // Cancels photo uploads that are still in flight. The coroutines in viewModelScope are
        // cancelled by the ViewModel itself when it is cleared.
        photoUploads.dispose()
        super.onCleared()
    }

}
