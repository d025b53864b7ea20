/*
 * Forwards chatroom create-or-update and dashboard fetch to ApiServiceV3; userId may be null and
 * passes through unchanged.
 */
package network.api

import com.raldeto.android.data.api.ApiServiceV3
import com.raldeto.android.screens.chat.model.ChatRequest

class HostDashboardApi(
    private val apiService: ApiServiceV3
) {
    suspend fun createOrUpdateChatroom(req: ChatRequest) = apiService.createOrUpdateChatroom(req)

    suspend fun getHostDashboard(userId: Long?) = apiService.hostDashboard(userId)
}
