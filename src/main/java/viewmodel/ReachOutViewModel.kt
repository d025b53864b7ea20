package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raldeto.android.screens.chat.model.ChatRequest
import com.raldeto.android.screens.listing_detail.model.ChatRoomResponse
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import network.api.HostDashboardApi

/** A host reaching out to a stylist who looked at their listings: opens the chat room with them. */
class ReachOutViewModel(private val hostDashboardApi: HostDashboardApi) : ViewModel() {

    private val chatRoom = MutableLiveData<Resource<ChatRoomResponse>?>()
    val chatRoomResource: LiveData<Resource<ChatRoomResponse>?> = chatRoom

    fun requestChatRoom(chatRequest: ChatRequest) = request(::appOnline, chatRoom) { hostDashboardApi.createOrUpdateChatroom(chatRequest) }

    fun consumeResult() = chatRoom.postValue(Resource(Status.NONE, null, null))
}
