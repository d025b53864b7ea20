/*
 * Wraps the ApiServiceV3 calls behind the home screen: app version check, lookup tables, Firebase
 * token, followed ids, landing, popular, search and splash data, profile and device-token update.
 * Each forwards to one service call and returns its result, and the class keeps no state.
 */
package network.api

import com.raldeto.android.data.api.ApiServiceV3
import com.raldeto.android.data.model.request.UpdateDeviceTokenRequest
import com.raldeto.android.screens.home.model.Filters

class HomeApi(
    private val apiService: ApiServiceV3,
) {
    suspend fun getAppVersionsLatest(deviceOs: Int, appVersion: String) =
        apiService.appVersionsLatest(deviceOs, appVersion)

    suspend fun getLicenseTypes() = apiService.mdLicenseTypes()

    suspend fun getAmenities() = apiService.mdListingAmenities()

    suspend fun getSalonTypes() = apiService.salonTypes()

    suspend fun getFirebaseToken(userId: Long) = apiService.getFirebaseToken(userId)

    suspend fun getFollowedPublicIds(userId: Long) = apiService.getFollowedPublicIds(userId)

    /**
     * getLandingPage, getPopularListings and getSplashLatest lack suspend, so they return the
     * service's result directly and need no coroutine to call.
     */
    fun getLandingPage(filters: Filters, page: Int) = apiService.getLandingPage(filters, page)

    fun getPopularListings() = apiService.getPopularListings()

    suspend fun getSearchPage(filters: Filters, page: Int) = apiService.getSearchPage(filters, page)

    fun getSplashLatest() = apiService.mdSplashLatest()

    suspend fun getProfileInfo(userId: Long) = apiService.profileInfoV3(userId)

    suspend fun updateUserDeviceToken(req: UpdateDeviceTokenRequest) =
        apiService.updateUserDeviceToken(req)
}
