/*
 * Wraps the ApiServiceV3 calls used by chat: token fetch, reservation lists for chat, profile
 * lookup by public id, user reports and chatroom create-or-update. Each method forwards to one
 * service call and returns its result, keeping no state.
 */
package network.api

import com.raldeto.android.data.api.ApiServiceV3
import com.raldeto.android.screens.chat.model.ChatRequest
import com.raldeto.android.screens.chat.model.ReportUserRequest

class ChatApi(
    private val apiService: ApiServiceV3,
) {
    suspend fun getFirebaseToken(userId: Long) = apiService.getFirebaseToken(userId)

    /**
     * statusIn is required and the module type is an Int here, while getReservationListFiltered
     * takes it as a String.
     */
    suspend fun getHostReservationListChat(
        statusIn: String,
        moduleTypeIn: Int,
        listing__salon__user__public_id: String?,
        sessionUserPublicId: String?,
        userPublicId: String?,
        page: Int?
    ) = apiService.getHostReservationListChat(
        statusIn,
        moduleTypeIn,
        listing__salon__user__public_id,
        sessionUserPublicId,
        userPublicId,
        page
    )

    suspend fun getProfileInfoByPublicId(otherUserPublicId: String) =
        apiService.profileInfoV3PublicId(otherUserPublicId)

    /**
     * Passes null in the service's third and fifth slots, which this wrapper does not expose, so
     * callers cannot set those arguments.
     */
    suspend fun getReservationListFiltered(
        statusIn: String?,
        statusNotIn: String?,
        moduleType: String,
        listing__salon__user__public_id: String?,
        sessionUserPublicId: String?,
        userId: String?,
        page: Int?
    ) = apiService.getReservationList(
        statusIn, statusNotIn, null, moduleType, null, listing__salon__user__public_id,
        sessionUserPublicId, userId, page
    )

    suspend fun getReportTypes() = apiService.getReportTypes()

    suspend fun reportUser(req: ReportUserRequest) = apiService.reportUser(req)

    suspend fun createOrUpdateChatroom(req: ChatRequest) = apiService.createOrUpdateChatroom(req)
}
