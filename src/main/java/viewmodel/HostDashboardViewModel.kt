/*
 * Holds the host dashboard and the chat room result in separate LiveData. Each load goes through
 * request with ::appOnline, and resetChatRoom clears the chat result between uses.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raldeto.android.screens.chat.model.ChatRequest
import com.raldeto.android.screens.host.model.HostDashboardResponse
import com.raldeto.android.screens.listing_detail.model.ChatRoomResponse
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import network.api.HostDashboardApi

/** The host dashboard (earnings, listing insights, ratings, reviews) and its chats with interested stylists. */
class HostDashboardViewModel(private val hostDashboardApi: HostDashboardApi) : ViewModel() {

    private val dashboard = MutableLiveData<Resource<HostDashboardResponse>?>()
    /**
     * The same object as dashboard, typed read-only so only this view model posts to it.
     */
    val dashboardState: LiveData<Resource<HostDashboardResponse>?> = dashboard

    private val chatRoom = MutableLiveData<Resource<ChatRoomResponse>?>()
    val chatRoomResult: LiveData<Resource<ChatRoomResponse>?> = chatRoom

    fun loadDashboard(userId: Long) = request(::appOnline, dashboard) { hostDashboardApi.getHostDashboard(userId) }

    /**
     * Creates a new chat room or updates an existing one, depending on the service; the result
     * goes to chatRoomResult.
     */
    fun createChatRoom(chatRequest: ChatRequest) = request(::appOnline, chatRoom) { hostDashboardApi.createOrUpdateChatroom(chatRequest) }

    /**
     * postValue works from any thread but delivers later; Status.NONE with null data lets
     * observers tell a reset from a real result.
     */
    fun resetChatRoom() = chatRoom.postValue(Resource(Status.NONE, null, null))
}
