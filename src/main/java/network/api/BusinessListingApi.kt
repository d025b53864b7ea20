/*
 * Groups the calls that create, read, update and delete businesses, salons, host listings, rental
 * rules, listing photos, amenities and discounts, plus the lookup tables they reference, over one
 * injected ApiServiceV3. Each method hands its arguments to a single service call and returns that
 * call's result, so response types, errors and threading come from the service. The class keeps no
 * state besides the service, and nothing here enforces an order of calls; any sequence, such as
 * creating a record before attaching children to it, is left to callers.
 */
package network.api

import com.raldeto.android.data.api.ApiServiceV3
import com.raldeto.android.data.model.request.BulkType
import com.raldeto.android.screens.booking.model.ReservationDate
import com.raldeto.android.screens.business_listing.model.AddBusinessDetail
import com.raldeto.android.screens.business_listing.model.AddSalonDetail
import com.raldeto.android.screens.business_listing.model.ListingDetail
import com.raldeto.android.screens.business_listing.model.ListingDiscountBulk
import com.raldeto.android.screens.business_listing.model.ListingamenitySet
import com.raldeto.android.screens.business_listing.model.ListingphotoSet
import com.raldeto.android.screens.business_listing.model.RentalRule
import com.raldeto.android.screens.business_listing.model.SalonTypeMappingBulk

class BusinessListingApi(
    private val apiService: ApiServiceV3,
) {
    suspend fun getLicenseTypes() = apiService.mdLicenseTypes()

    suspend fun getAmenityTypes() = apiService.mdListingAmenities()

    suspend fun updateBusiness(id: Int, req: AddBusinessDetail) =
        apiService.updateBusiness(id, req)

    suspend fun updateSalon(salonId: Int, req: AddSalonDetail) = apiService.updateSalon(salonId, req)

    suspend fun updateHostListing(listingId: Int, listingDetails: ListingDetail) =
        apiService.updateHostListings(listingId, listingDetails)

    suspend fun updateSalonRentalRule(rentalRuleId: Int, rentalRule: RentalRule) =
        apiService.updateSalonRentalRule(rentalRuleId, rentalRule)

    /**
     * Both id and mode go straight to the service unchecked.
     */
    suspend fun getAccountOnboardingLink(id: Int, mode: Int) =
        apiService.accountOnboardingLink(id, mode)

    suspend fun addBusiness(req: AddBusinessDetail) = apiService.addBusiness(req)

    /**
     * Sends the whole batch object in one service call rather than looping per item.
     */
    suspend fun addHostListingTypesBulk(bulkType: BulkType) = apiService.addHostListingTypesBulk(bulkType)

    suspend fun addListingDiscounts(listingDiscounts: ListingDiscountBulk) =
        apiService.addListingDiscounts(listingDiscounts)

    suspend fun addSalon(req: AddSalonDetail) = apiService.addSalon(req)

    suspend fun addSalonListingAmenities(listingAmenity: ListingamenitySet) =
        apiService.addSalonListingAmenities(listingAmenity)

    suspend fun addHostListing(listingDetails: ListingDetail) = apiService.addHostListings(listingDetails)

    /**
     * Declared without suspend, unlike its neighbours, so it returns the service call's result
     * directly and can be called outside a coroutine.
     */
    fun addSalonListingPhotos(req: ListingphotoSet) = apiService.addSalonListingPhotos(req)

    suspend fun addSalonRentalRule(rentalRule: RentalRule) = apiService.addSalonRentalRule(rentalRule)

    suspend fun addSalonTypeMappingsBulk(req: SalonTypeMappingBulk) =
        apiService.addSalonTypeMappingsBulk(req)

    suspend fun deleteSalonListingAmenity(amenityId: Int) = apiService.deleteSalonListingAmenities(amenityId)

    suspend fun deleteSalonListingPhoto(photoId: Int) = apiService.deleteSalonListingPhoto(photoId)

    suspend fun getSalonTypes() = apiService.salonTypes()

    suspend fun getBusiness(id: Int) = apiService.getBusiness(id)

    suspend fun getBusinessList(userId: Long) = apiService.getBusinessList(userId)

    suspend fun getHostListingDetail(listingId: Int) = apiService.getHostListingDetail(listingId)

    suspend fun getRentalRules() = apiService.getRules()

    /**
     * spaceType is passed through as given; no check is made on it here.
     */
    suspend fun getMinMaxPrice(listingId: Int, spaceType: String) = apiService.getMinMaxPrice(listingId, spaceType)

    suspend fun getSalon(salonId: Int) = apiService.getSalon(salonId)

    /**
     * Fixes the service's first argument to false, so callers of this wrapper cannot pass any
     * other value there.
     */
    suspend fun getSalonList(userId: Long) = apiService.getSalonList(false, userId)

    suspend fun getSalonListings(salonId: Int) = apiService.salonListingsList(salonId)

    suspend fun getSalonListingPhotos(listingId: Int) = apiService.getSalonListingPhotos(listingId)

    suspend fun getSystemParameters() = apiService.getSystemParameters()

    /**
     * Takes a Long listing id, whereas the other listing calls here take Int.
     */
    suspend fun getHostListingCalendar(listingId: Long) = apiService.hostListingCalendar(listingId)

    suspend fun hostSalonListingDate(req: ReservationDate) = apiService.hostSalonListingDate(req)

    suspend fun getDiscountTypes() = apiService.mdDiscountTypes()
}
