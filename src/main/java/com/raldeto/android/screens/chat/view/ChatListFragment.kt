package com.raldeto.android.screens.chat.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.ScreenNameTracker
import app.databinding.RefreshListBinding
import chat.adapter.ChatInboxAdapter
import com.raldeto.android.R
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.data.pref.UserPref
import com.raldeto.android.screens.chat.model.ChatInboxFirestore
import com.raldeto.android.screens.chat.model.ProfileInfoChat
import com.raldeto.android.screens.home.HomeViewModel
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import model.UserType

/**
 * The inbox tab: the signed-in user's chat rooms as HomeViewModel listens to them (HomeActivity
 * signs in to Firebase and starts the listener; pulling the list down listens again). A row opens
 * the conversation; its swipe actions mark it read or unread and open the archived
 * conversation with the same person. Arguments naming a room (a chat push, via DeepLinks) open it.
 */
@AndroidEntryPoint
class ChatListFragment : Hilt_ChatListFragment() {
    private lateinit var binding: RefreshListBinding
    private val viewModel: HomeViewModel by activityViewModels()
    private var chats: List<ChatInboxFirestore> = emptyList()

    private val listener = object : ChatInboxAdapter.ChatInboxListener {
        override fun onChatClick(position: Int) {
            openChat(chats[position].otherUserDetails, chats[position].chatroom_id)
        }

        // The row's first action is labelled Read or Unread by the adapter: it toggles the user's
        // unread count on the room, which the inbox listener then reads back.
        override fun onDeleteChat(position: Int) {
            val room = chats[position].chatroom_id ?: return
            val unread = if ((chats[position].unread_count ?: 0) > 0) 0 else 1
            viewModel.firestore?.collection(Constants.chatRoomsCollection())?.document(room)
                ?.update(mapOf("user_infos.${ProfileInfoPref.userId}.unread_count" to unread))
        }

        // The conversation held before the current chat rooms, under the host#stylist room id
        // that ArchivedChatActivity builds from these ids.
        override fun onArchiveChat(chatItem: ChatInboxFirestore) {
            val other = chatItem.otherUserDetails
            val stylist = UserPref.selectedUserRole == UserType.STYLIST
            startActivity(Intent(requireContext(), ArchivedChatActivity::class.java)
                .putExtra("HOST_ID", (if (stylist) other?.id else ProfileInfoPref.userId).toString())
                .putExtra("STYLIST_ID", (if (stylist) ProfileInfoPref.userId else other?.id).toString())
                .putExtra("HOST_NAME", other?.first_name)
                .putExtra("HOST_IMAGE_URL", other?.image_url)
                .putExtra("OTHER_USER_PUBLIC_ID", other?.public_id))
        }
    }

    private fun openChat(otherUser: ProfileInfoChat?, chatRoomId: String?) {
        startActivity(Intent(requireContext(), ChatActivity::class.java)
            .putExtra("OTHER_USER_DETAILS", otherUser)
            .putExtra("CHAT_ROOM_ID", chatRoomId))
    }


    private fun showChats() {
        binding.list.adapter = ChatInboxAdapter(requireContext(), chats.toMutableList(), arguments?.getString("FROM"), listener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        BottomMenuUtil.bottomMenuVisible.postValue(true)
        binding = RefreshListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textTitle.text = getString(R.string.chats_message)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.refreshLayout.setOnRefreshListener {
            viewModel.listenChatInbox()
            binding.refreshLayout.isRefreshing = false
        }
        viewModel.chatInbox.observe(viewLifecycleOwner) {
            chats = it.orEmpty()
            showChats()
        }
        showChats()
        // A room named by the arguments opens once; the arguments are then dropped so that coming
        // back to the list does not open it again.
        arguments?.takeIf { it.containsKey("CHAT_ROOM_ID") }?.let {
            openChat(it.getParcelable("OTHER_USER_DETAILS"), it.getString("CHAT_ROOM_ID"))
            it.remove("CHAT_ROOM_ID")
        }
    }

    override fun onResume() {
        super.onResume()
        ScreenNameTracker(requireContext()).trackScreen(ChatListFragment::class.java.simpleName)
    }
}
