/*
 * Forwards profile, cancel-reason lookup, subscribe and cancel calls to ApiServiceV3 without
 * keeping state.
 */
package network.api

import com.raldeto.android.data.api.ApiServiceV3
import com.raldeto.android.data.model.request.AddProductRequest
import com.raldeto.android.data.model.request.CancelProductRequest

class SubscriptionApi(
    private val apiService: ApiServiceV3
) {
    suspend fun getProfileInfo(userId: Long) = apiService.profileInfoV3(userId)

    suspend fun getPremiumCancelReasonTypes() = apiService.mdPremiumCancelReasonTypes()

    suspend fun subscribeProduct(userId: Long, req: AddProductRequest) =
        apiService.subscribe(userId, req)

    suspend fun cancelSubscription(userId: Long, req: CancelProductRequest) =
        apiService.subscribeCancel(userId, req)

    /**
     * Makes exactly the same service call as subscribeProduct with the same arguments; the two
     * differ only in name.
     */
    suspend fun subscribeProductAgain(userId: Long, req: AddProductRequest) =
        apiService.subscribe(userId, req)
}
