/*
 * Runs a one-to-one chat screen between the signed-in user and one other participant. It reads the
 * participant and room id from the launching intent, signs in to Firebase with a server-issued
 * token if no user is signed in, and checks that the Firestore chat room exists. It then pages the
 * room's messages newest first through snapshot listeners. Realtime Database nodes drive the
 * online and typing subtitle, and each edit to the input writes the user's own typing flag.
 * Sending, read receipts, reservation lookups and profile loads go through ChatViewModel, and the
 * results come back through LiveData observers. The open room id is stored in Constants while the
 * screen is up and cleared on back and on destroy.
 */
package com.raldeto.android.screens.chat.view

import chat.adapter.ChatAdapter as MessagesAdapter
import chat.adapter.ReservationListAdapter as ReservationAdapter
import app.analytics.ScreenNameTracker
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.Timestamp
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.raldeto.android.R
import com.raldeto.android.RaldeTo
import com.raldeto.android.data.model.response.ProfileInfoV3
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.data.pref.UserPref
import com.raldeto.android.screens.chat.model.ChatInboxFirestore
import com.raldeto.android.screens.chat.model.ChatRequest
import com.raldeto.android.screens.chat.model.FirebaseTokenResponse
import com.raldeto.android.screens.chat.model.Message
import com.raldeto.android.screens.chat.model.MessageType
import com.raldeto.android.screens.chat.model.ProfileInfoChat
import com.raldeto.android.screens.home.HomeViewModel
import com.raldeto.android.screens.home.view.HomeActivity
import com.raldeto.android.screens.reservation.model.ResStatus
import com.raldeto.android.screens.reservation.model.ResStatusParams
import com.raldeto.android.screens.reservation.model.ReservationItem
import com.raldeto.android.screens.reservation.model.ReservationList
import com.raldeto.android.screens.reservation.model.ReservationListArgs
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.Constants
import com.raldeto.android.utils.NetworkUtils
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.customviews.HorizontalLayoutManager
import com.raldeto.android.utils.enableLightStatusBar
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CoordinatorScreenBinding as ActivityChatBinding
import extensions.toast
import model.UserType
import androidx.navigation.Navigation
import chat.ChatViewModel
import java.util.ArrayList
import java.util.Locale

/**
 * Most state lives in the mutable fields below, because Firestore, Realtime Database, LiveData and
 * view callbacks all read and update it on the main thread.
 */
@AndroidEntryPoint
class ChatActivity : Hilt_ChatActivity() {

    /**
     * Assigned in onCreate before setupViews runs; any earlier access throws because the property
     * is lateinit.
     */
    private lateinit var binding: ActivityChatBinding

    private val chatViewModel: ChatViewModel by viewModels()
    private val homeViewModel: HomeViewModel by viewModels()
    private val logTag = "ChatActivity"
    /**
     * Elapsed-realtime milliseconds of the last accepted click; only isDebounced reads or writes
     * it.
     */
    private var lastClickTime = 0L

    /**
     * onSendClick rejects trimmed text whose length is greater than or equal to this value, so
     * 1999 characters is the longest message accepted.
     */
    private var maxMessageLength = 2000
    private var otherUser: ProfileInfoChat? = null
    /**
     * Comes from the CHAT_ROOM_ID extra. setupViews finishes the activity when it is null or
     * empty, and the Firestore and typing paths unwrap it with !!.
     */
    private var chatRoomId: String? = null
    /**
     * Built by bindUserInfo as "host_<host id>#stylist_<stylist id>" and passed to the context
     * menu inside a ChatInboxFirestore.
     */
    private var chatRoomKey: String? = null
    /**
     * hostId, stylistId, hostName and hostImageUrl are filled from the other user by
     * readIntentExtras and bindUserInfo, and onMoreOptionsClick forwards them to the context menu.
     */
    private var hostId: String? = null
    private var stylistId: String? = null
    private var hostName: String? = null
    private var hostImageUrl: String? = null
    /**
     * Last value read from the presence node's online child; the typing listener falls back to it
     * when it stops showing "typing ...".
     */
    private var isOnline: Boolean? = null
    private var listingId: Int? = null
    private var messagesAdapter: MessagesAdapter? = null
    private var reservationAdapter: ReservationAdapter? = null
    /**
     * Full result list from the last successful reservation load; the header click passes it to
     * the bottom sheet together with reservationCount.
     */
    private var reservationItems: List<ReservationItem> = ArrayList()
    /**
     * Server-side total, which can be larger than reservationItems.size; it drives the "View N
     * More" entry and the bottom sheet text.
     */
    private var reservationCount: Int? = 0
    /**
     * Backing list given to the messages adapter when it is created; later pages go to the adapter
     * through addMessages instead.
     */
    private val messages: MutableList<Message> = ArrayList()
    /**
     * Number of messages per Firestore query. The scroll listener only asks for another page once
     * the list holds at least this many items.
     */
    private var pageSize: Long? = 20
    /**
     * Set when a snapshot comes back empty and blocks further paging. It is reset only when an
     * unrequested update restarts the list.
     */
    private var reachedEnd = false
    /**
     * True from the start of a page query until setupMessages handles its snapshot, so that a
     * requested page can be told apart from a live update.
     */
    private var loadingMessages = false
    /**
     * Holds only the most recent page's registration; every page is also kept in pageListeners so
     * onDestroy can remove all of them.
     */
    private var messagesListener: ListenerRegistration? = null
    private var inboxListener: ListenerRegistration? = null
    /**
     * A new Handler is stored each time a delayed typing reset is scheduled.
     */
    private var typingHandler: android.os.Handler? = null
    private var stopTypingHandler: android.os.Handler? = null
    /**
     * Oldest document of the most recent page; the next query starts after it. Null means the next
     * query starts again from the newest message.
     */
    private var lastDocumentSnapshot: DocumentSnapshot? = null
    /**
     * The presence and typing references are kept together with their listeners so onDestroy can
     * detach them.
     */
    private var presenceRef: DatabaseReference? = null
    private var presenceListener: ValueEventListener? = null
    private var typingRef: DatabaseReference? = null
    private var typingListener: ValueEventListener? = null
    private val pageListeners: MutableList<ListenerRegistration> = ArrayList()

    private val rootView by lazy {
        Navigation.findNavController(binding.root)
    }

    /**
     * Passed to every ReservationAdapter this screen creates. Item clicks open a reservation in
     * HomeActivity, and header clicks open the full list in a bottom sheet.
     */
    private val reservationCallback = object : ReservationAdapter.ReservationListener {
        override fun onReservationClick(reservationId: Long) {
            // Drops a second tap that comes within one second, so the detail screen is not
            // launched twice.
            if (isDebounced()) return
            openReservationDetail(reservationId)
        }

        override fun onHeaderClick() {
            // Both checks are needed because the public id is force-unwrapped when the sheet
            // arguments are built below.
            if (otherUser == null) return
            if (TextUtils.isEmpty(otherUser?.public_id)) return

            // The same eleven statuses that loadReservations requests, joined with commas for the
            // query.
            val filter = arrayOf(ResStatus.PENDING.value,ResStatus.HOST_APPROVED.value,
            ResStatus.EXPIRED.value,ResStatus.CANCELLED.value,ResStatus.COMPLETED.value,ResStatus.STYLIST_REQ_WITHDRAWN.value,
            ResStatus.HOST_REJECTED.value,ResStatus.STYLIST_CANCELED.value,ResStatus.HOST_CANCELED.value,ResStatus.REJECTED.value,
            ResStatus.CONFLICTED.value)

            val statues = filter.joinToString(",") // Convert array to comma-separated string

            // The selected role decides which endpoint is called; both ask for page 1, and the
            // stylist variant takes an extra null argument.
            if (UserPref.selectedUserRole == UserType.STYLIST) {
                chatViewModel.loadStylistReservations(statues, null, otherUser?.public_id, 1)
            } else {
                chatViewModel.loadHostReservations(statues, otherUser?.public_id, 1)
            }

            // The reload above finishes asynchronously, so the sheet receives the items and count
            // from the last completed load. For example, a count of 5 gives the text "These are
            // the 5 reservations associated with this host."
            val reservationList = ReservationListArgs(
                "View Associated Reservations",
                "These are the $reservationCount reservations associated with this host.",
                reservationItems, ResStatusParams.STATUS_IN.value,
                statues, otherUser?.public_id!!, 1
            )

            val args = Bundle()
            args.putParcelable("reservationList", reservationList)
            val resBottomSheetFragment = ChatReservationBottomSheet()
            resBottomSheetFragment.arguments = args
            resBottomSheetFragment.show(
                supportFragmentManager,
                ChatReservationBottomSheet::class.java.simpleName
            )
        }
    }

    private fun onAttachClick(view: View) {
        val bottomSheet = PhotoPickerBottomSheet()
        bottomSheet.show(supportFragmentManager, PhotoPickerBottomSheet::class.java.simpleName)
    }

    private fun onProfileNameClick(view: View) {
        openProfile()
    }

    private fun onAvatarClick(view: View) {
        openProfile()
    }

    /**
     * Hides the keyboard first so the sheet is not covered by it, then passes the room key and
     * both participant ids to the context menu.
     */
    private fun onMoreOptionsClick(view: View) {
        if (isDebounced()) return

        CommonUtils.hideKeyboard(this, binding.searchInput)
        val args = Bundle()
        args.putParcelable(
            "chatInbox",
            ChatInboxFirestore(chatRoomKey, null, null, null, otherUser)
        )
        args.putBoolean("isFromChat", true)
        args.putString("hostId", hostId)
        args.putString("hostName", hostName)
        args.putString("hostImageUrl", hostImageUrl)
        args.putString("stylistId", stylistId)
        val bottomSheetFragment = ContextMenuBottomSheet()
        bottomSheetFragment.arguments = args
        bottomSheetFragment.show(
            supportFragmentManager,
            ContextMenuBottomSheet::class.java.simpleName
        )
    }

    /**
     * Returns RESULT_OK to the caller. The active room id is cleared later, in onDestroy.
     */
    private fun onBackClick(view: View) {
        CommonUtils.hideKeyboard(this, binding.searchInput)
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Quietly does nothing when offline or when the trimmed text is empty; for example, "  hi  "
     * is sent as "hi". The input is cleared right after sendText, even though sendText itself
     * skips the send when chatRoomId is empty.
     */
    private fun onSendClick(view: View) {
        if (!NetworkUtils.isConnected(this)) return

        val msg = binding.searchInput.text.toString().trim()
        if (!TextUtils.isEmpty(msg)) {
            if (msg.length >= maxMessageLength) {
                Toast.makeText(this, getString(R.string.limit_msg_max), Toast.LENGTH_LONG).show()
                return
            }
            sendText(msg)
            binding.searchInput.setText("")
        }
    }

    private fun onMessageListLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    )
    {
        // Keep the newest message in view when the keyboard shrinks the list
        if (bottom < oldBottom) {
            // A shrinking bottom edge, such as when the keyboard opens, only triggers a scroll
            // once an adapter exists.
            if (messagesAdapter != null) {
                // Posting with a 100 ms delay runs the scroll after the layout change currently
                // being handled.
                binding.secondList.postDelayed({
                    scrollToLatestMessage()
                }, 100)
            }
        }
    }

    private fun scrollToLatestMessage() {
        // Position 0 is the newest message, because the list uses reverseLayout and the pages
        // arrive newest first.
        val positionToScroll = 0
        binding.secondList.scrollToPosition(positionToScroll)
    }


    /**
     * Reads the other participant's user document and maps it to ProfileInfoChat. If that
     * succeeds, it binds the header and presence, fills in the participant ids and loads
     * reservations. A failed read or a null mapping leaves the screen as it was.
     */
    private fun handleFirestoreDoc(doc: DocumentReference) {
        doc.get().addOnCompleteListener { task ->
            if (task.isSuccessful && task.result != null) {
                otherUser = task.result.toObject(ProfileInfoChat::class.java)
                if (otherUser != null) {
                    loadPresenceAndOpenProfile()
                    bindUserInfo()
                    loadReservations()
                }
            }
        }
    }

    /**
     * Runs once Firebase auth is available. An existing room starts message paging, while a
     * missing room shows a toast and closes the screen. A failed read dismisses the progress
     * dialog and only logs the error.
     */
    private fun checkChatRoomExists() {
        if (!NetworkUtils.isConnected(this)) return
        homeViewModel.firestore?.collection(Constants.chatRoomsCollection())
            ?.document(chatRoomId!!)?.get()?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Log.e("load messages: ", "" + System.currentTimeMillis())
                val document = task.result!!
                if (document.exists()) {
                    Utils.dismissDialog(this)
                    listenForMessages()
                } else {
                    Utils.dismissDialog(this)
                    toast("Chatroom doesn't exists!")
                    finish()
                }
            } else {
                Utils.dismissDialog(this)
                Log.e(logTag, "Loading chat room failed.", task.exception)
            }
        }
    }

    /**
     * setupMessages calls this on every non-empty snapshot, so any earlier registration is removed
     * first and only one room listener stays attached. The room's user_infos map is keyed by user
     * id as a string.
     */
    private fun listenForInboxChanges() {
        inboxListener?.remove()
        inboxListener =
            homeViewModel.firestore?.collection(Constants.chatRoomsCollection())?.document(chatRoomId!!)
                ?.addSnapshotListener { snap, e ->
                    if (e != null) {
                        Utils.dismissDialog(this)
                        Log.e(logTag, "Listen failed.", e)
                        return@addSnapshotListener
                    }

                    if (snap != null && snap.exists()) {
                        val userInfos = snap.data?.get("user_infos") as HashMap<*, *>?
                        if (userInfos != null) {
                            for (entry in userInfos) {
                                val key: String = entry.key as String
                                // Only the other participant's read time is shown
                                if (!key.equals(ProfileInfoPref.userId.toString(), false) && messagesAdapter != null) {
                                    // For example, with keys "12" and "34" and a current user id
                                    // of 12, only the read_at value under "34" reaches
                                    // setLastSeen. An entry whose value is not a map throws a
                                    // ClassCastException inside the listener.
                                    val value = entry.value as java.util.HashMap<*, *>
                                    val lastSeen = value["read_at"] as Timestamp?
                                    messagesAdapter?.setLastSeen(lastSeen)
                                }
                            }
                        }
                    }
                }
    }

    /**
     * Listens on users/<other id> and shows "online" or "offline" from the boolean online child,
     * hiding the subtitle when the node or that child is missing. It is attached only after
     * loadPresenceAndOpenProfile has seen an online child.
     */
    private fun observeOnlineStatus() {
        presenceRef = chatViewModel.getRealtimeDb()?.reference?.child(Constants.usersCollection() + "/" + otherUser?.id)
        presenceListener = presenceRef?.addValueEventListener(
            object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    if (snapshot.exists() && snapshot.hasChild("online")) {
                        // A null value shows as "offline"; a value that is not a Boolean throws on
                        // this cast.
                        isOnline = snapshot.child("online").value as Boolean?

                        if (isOnline == true) {
                            binding.subtitleText.text = "online"
                        } else {
                            binding.subtitleText.text = "offline"
                        }
                        binding.subtitleText.visibility = View.VISIBLE
                    } else {
                        binding.subtitleText.visibility = View.GONE
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                }
            })
    }

    /**
     * Writes this user's flag at chatRooms/<room>/<own id>/is_typing. Each successful write of
     * true schedules its own write of false three seconds later, and those runnables are not
     * cancelled when the stored handler is replaced.
     */
    private fun setTypingStatus(isTyping: Boolean) {
        chatViewModel.getRealtimeDb()?.reference?.child(Constants.chatRoomsCollection())?.child(chatRoomId!!)
            ?.child(ProfileInfoPref.userId.toString())?.child("is_typing")
            ?.setValue(isTyping)?.addOnCompleteListener(object : OnCompleteListener<Void> {
            override fun onComplete(task: Task<Void>) {
                if (task.isSuccessful && isTyping) {
                    // Reset the flag if no further typing happens
                    stopTypingHandler = Handler(Looper.getMainLooper())
                    stopTypingHandler?.postDelayed({
                        setTypingStatus(false)
                    }, 3000L)
                }
            }
        })
    }

    /**
     * Listens on the other participant's node under the room. A true is_typing value shows "typing
     * ..." for three seconds and then falls back to the presence text; a false or missing value
     * shows the presence text right away.
     */
    private fun observeTypingStatus() {
        typingRef = chatViewModel.getRealtimeDb()?.reference?.child(Constants.chatRoomsCollection() + "/" + chatRoomId + "/" + otherUser?.id)
        typingListener = typingRef?.addValueEventListener(object : ValueEventListener {
                // Always makes the subtitle visible, and shows "offline" when isOnline is null,
                // even if no presence node was found.
                private fun showOnlineStatus() {
                    if (isOnline == true) {
                        binding.subtitleText.text = "online"
                    } else {
                        binding.subtitleText.text = "offline"
                    }
                    binding.subtitleText.visibility = View.VISIBLE
                }

                override fun onDataChange(snapshot: DataSnapshot) {
                    if (snapshot.exists() && snapshot.hasChild("is_typing")) {
                        val isTyping = snapshot.child("is_typing").value as Boolean?
                        if (isTyping != null && isTyping) {
                            Log.e(logTag, "User is typing")
                            binding.subtitleText.text = "typing ..."
                            binding.subtitleText.visibility = View.VISIBLE
                            typingHandler = Handler(Looper.getMainLooper())
                            typingHandler?.postDelayed({
                                showOnlineStatus()
                            }, 3000L)
                            // Returning here keeps the fallback below from overwriting "typing
                            // ..." at once.
                            return
                        }
                    }
                    showOnlineStatus()
                }

                override fun onCancelled(error: DatabaseError) {
                }
            })
    }

    /**
     * Binds the header, then makes two one-time Realtime Database reads that decide which live
     * listeners to attach. The presence listener is attached only if the user node has an online
     * child. The typing listener is attached if the other participant has a node under the room;
     * otherwise their flag is first written as false.
     */
    private fun loadPresenceAndOpenProfile() {
        bindHeader()
        chatViewModel.getRealtimeDb()?.reference?.child(Constants.usersCollection() + "/" + otherUser?.id)?.get()
            ?.addOnCompleteListener(object : OnCompleteListener<DataSnapshot?> {
                override fun onComplete(task: Task<DataSnapshot?>) {
                    if (task.isSuccessful && task.result != null) {
                        val hasOnline = task.result?.hasChild("online")
                        // The non-null result was checked just above, so hasChild has produced a
                        // value here.
                        if (hasOnline!!) {
                            observeOnlineStatus()
                        }
                    }
                }
            })
        chatViewModel.getRealtimeDb()?.reference?.child(Constants.chatRoomsCollection() + "/" + chatRoomId)?.get()
            ?.addOnCompleteListener(object : OnCompleteListener<DataSnapshot?> {
                override fun onComplete(task: Task<DataSnapshot?>) {
                    if (task.isSuccessful && task.result != null) {
                        Log.e(logTag, "Result suceess")
                        // When the other user's id is null, the child name becomes the string
                        // "null", so the check fails and clearPartnerTyping runs.
                        if (task.result?.hasChild(otherUser?.id.toString()) == true) {
                            observeTypingStatus()
                        } else {
                            clearPartnerTyping()
                        }
                        // If this user has no node under the room yet, writing false creates the
                        // flag.
                        if (task.result?.hasChild(ProfileInfoPref.userId.toString()) != true) {
                            clearTypingFlag()
                        }
                    } else {
                        Log.e(logTag, "Result Failed")
                        resetTypingOnFailure()
                    }
                }
            })
    }

    /**
     * Only starts the load; observeProfile receives the result and opens the public web profile.
     */
    private fun openProfile() {
        if (!TextUtils.isEmpty(otherUser?.public_id)) {
            chatViewModel.loadOtherUserDetails(otherUser?.public_id!!)
        }
    }

    /**
     * Builds a ChatRequest of sender public id, recipient public id, type name and payload.
     * Nothing is added to the local list here, and offline or room-less calls are dropped.
     */
    private fun sendImage(mediaUrl: String) {
        if (NetworkUtils.isConnected(this) && !TextUtils.isEmpty(chatRoomId)) {
            chatViewModel.sendMessage(
                ChatRequest(
                    ProfileInfoPref.publicId,
                    otherUser?.public_id,
                    MessageType.IMAGE.toString(),
                    mediaUrl
                )
            )
        }
    }

    private fun sendText(textMessage: String) {
        if (NetworkUtils.isConnected(this) && !TextUtils.isEmpty(chatRoomId)) {
            chatViewModel.sendMessage(
                ChatRequest(
                    ProfileInfoPref.publicId,
                    otherUser?.public_id,
                    MessageType.TEXT.toString(),
                    textMessage
                )
            )

        }
    }

    /**
     * Runs in onCreate before setupViews, which depends on otherUser and chatRoomId being set
     * here. The active room id is stored globally and later cleared in onBackPressed and
     * onDestroy.
     */
    private fun readIntentExtras() {
        if (intent == null) return

        otherUser =
            if (intent?.extras != null) intent.extras!!.getParcelable<ProfileInfoChat>("OTHER_USER_DETAILS") else null

        // Null when the intent has no extras at all, and 0 when extras exist but LISTING_ID is
        // absent.
        listingId =
            if (intent?.extras != null) intent.extras!!.getInt(
                "LISTING_ID",
                0
            ) else null
        chatRoomId = if (intent.extras?.getString("CHAT_ROOM_ID") != null) intent.extras
            ?.getString("CHAT_ROOM_ID") else null
        Constants.setActiveChatRoomId(chatRoomId)

        // legal_name is preferred over first_name; hostName stays null when both are empty.
        // bindUserInfo uses the same order.
        hostImageUrl = otherUser?.image_url
        if(!TextUtils.isEmpty(otherUser?.legal_name))
            hostName = otherUser?.legal_name
       else if(!TextUtils.isEmpty(otherUser?.first_name)) hostName = otherUser?.first_name

        // The observer is bound to this activity's lifecycle, and each non-empty URL it delivers
        // is sent as an image message through loadChatImage.
        val imageUrlObserver = chatViewModel.getImageUrlLiveData()
        imageUrlObserver.observe(this) { imageUrl ->
            if (!TextUtils.isEmpty(imageUrl)) {
                loadChatImage(imageUrl)
            }
        }
    }

    /**
     * Glide's submit() starts a background download into the disk cache with no view target, and
     * the returned future is not kept. Any exception while starting the request is printed and
     * does not stop the URL from being sent.
     */
    private fun loadChatImage(imageUrl: String?) {
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                Glide.with(this)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .submit()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            sendImage(imageUrl!!)
        }
    }

    /**
     * Each call attaches a new snapshot listener for one page. With pageSize 20, the first call
     * returns the 20 newest messages, and the next call starts after the 20th and returns messages
     * 21 to 40. All page listeners stay attached, so a later change in any page reaches
     * setupMessages as an unrequested update.
     */
    private fun listenForMessages() {
        if (!NetworkUtils.isConnected(this)) return
        loadingMessages = true

        // Page backwards from the last loaded document, newest first
        val query: Query? = if (lastDocumentSnapshot == null) {
            homeViewModel.firestore?.collection(Constants.chatRoomsCollection())?.document(chatRoomId!!)
                ?.collection("messages")?.orderBy("created_at", Query.Direction.DESCENDING)
                ?.limit(pageSize!!)
        } else {
            homeViewModel.firestore?.collection(Constants.chatRoomsCollection())?.document(chatRoomId!!)
                ?.collection("messages")?.orderBy("created_at", Query.Direction.DESCENDING)
                ?.startAfter(lastDocumentSnapshot!!)?.limit(pageSize!!)
        }

        messagesListener = query?.addSnapshotListener { snap, e ->
            if (e != null) {
                Utils.dismissDialog(this)
                Log.e(logTag, "Listen failed.", e)
                return@addSnapshotListener
            }

            setupMessages(snap)
        }
        // Every page registration is kept so onDestroy can remove all of them.
        messagesListener?.let { pageListeners.add(it) }
    }

    /**
     * Handles the snapshot of any page listener. An empty snapshot marks the end of the history. A
     * non-empty one may restart the list, then moves the paging cursor, maps the documents, marks
     * the chat as read, updates the adapter and re-attaches the room listener.
     */
    private fun setupMessages(snap: QuerySnapshot?) {
        val fromUserId = ProfileInfoPref.userId
        // The progress dialog shown by initChatSession stays up until the first snapshot, so it is
        // dismissed on each one.
        Utils.dismissDialog(this)

        if (snap == null || snap.size() <= 0) {
            loadingMessages = false
            reachedEnd = true
            if (messagesAdapter?.itemCount != null && messagesAdapter!!.itemCount > 0) {
                binding.secondList.visibility = View.VISIBLE
            } else {
                binding.secondList.visibility = View.GONE
            }
            return
        }

        // An update that was not requested by paging restarts the list
        if (!loadingMessages) {
            loadingMessages = false
            // For example, an edit to an already loaded message arrives while loadingMessages is
            // false, so the cursor, end flag and backing list are reset.
            if (snap.documentChanges.size > 0) {
                lastDocumentSnapshot = null
                reachedEnd = false
                messages.clear()
            }
        }

        // Safe because the empty case returned above; with the descending order this is the oldest
        // document of the page.
        lastDocumentSnapshot = snap.documents.last()

        val new_msgs: MutableList<Message> = ArrayList()
        for (document in snap) {
            if (document.exists()) {
                try {
                    // A document that fails to convert to Message is skipped, and the rest of the
                    // page is kept.
                    new_msgs.add(document.toObject(Message::class.java))
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
            }
        }

        markAsRead()
        setupMessageList(new_msgs, fromUserId)
        listenForInboxChanges()
        loadingMessages = false
        binding.secondList.visibility = View.VISIBLE
    }

    /**
     * If the adapter already has items, the page is appended through addMessages. Otherwise the
     * page goes into messages and a new adapter replaces any existing one on the list.
     */
    private fun setupMessageList(messageListTemp: List<Message>, senderId: Long) {
        val isSameRequest = messagesAdapter?.run { itemCount > 0 } ?: false
        if (isSameRequest) {
            messagesAdapter?.addMessages(messageListTemp)
        } else {
            messages.addAll(messageListTemp)
            messagesAdapter = MessagesAdapter(
                this,
                messages,
                senderId,
                otherUser?.first_name,
                otherUser?.image_url,
                object : MessagesAdapter.ActionListener {
                    override fun onHostClick() {
                        openProfile()
                    }
                }
            ).also {
                binding.secondList.adapter = it
            }
        }
    }

    /**
     * Sends only the two public ids, with type and payload left null. It runs on every non-empty
     * snapshot, including live updates.
     */
    private fun markAsRead() {
        val dto =
            ChatRequest(ProfileInfoPref.publicId, otherUser?.public_id, null, null)
        chatViewModel.addReadEntry(dto)
    }

    /**
     * Writes false to the other participant's flag, which creates their node, and starts observing
     * it only after the write succeeds; if the write fails, no typing listener is attached.
     */
    private fun clearPartnerTyping() {
        chatViewModel.getRealtimeDb()?.reference?.child(Constants.chatRoomsCollection())?.child(chatRoomId!!)
            ?.child(otherUser?.id.toString())?.child("is_typing")?.setValue(false)
            ?.addOnCompleteListener(object : OnCompleteListener<Void> {
                override fun onComplete(task: Task<Void>) {
                    if (task.isSuccessful) {
                        observeTypingStatus()
                    }
                }
            })
    }

    /**
     * Writes false to this user's flag without waiting for the result.
     */
    private fun clearTypingFlag() {
        chatViewModel.getRealtimeDb()?.reference?.child(Constants.chatRoomsCollection())?.child(chatRoomId!!)
            ?.child(ProfileInfoPref.userId.toString())?.child("is_typing")
            ?.setValue(false)
    }

    /**
     * initChatSession starts the auth and room check that leads to message loading;
     * observeReservations only watches the chat-room LiveData for errors.
     */
    private fun initData() {
        initChatSession()
        observeReservations()
    }

    /**
     * The room key always puts the host first. A stylist with id 7 chatting with host 3 gets
     * "host_3#stylist_7", hostId "3" and stylistId "7". Host 3 chatting with stylist 7 gets the
     * same key.
     */
    private fun bindUserInfo() {
        if (otherUser?.id == null) return

        if (UserPref.selectedUserRole == UserType.STYLIST) {
            chatRoomKey = "host_" + otherUser?.id + "#stylist_" +
                    ProfileInfoPref.userId.toString()

            hostId = otherUser?.id.toString()
            hostImageUrl = otherUser?.image_url
            if(!TextUtils.isEmpty(otherUser?.legal_name))
                hostName = otherUser?.legal_name
            else if(!TextUtils.isEmpty(otherUser?.first_name)) hostName = otherUser?.first_name

            stylistId = ProfileInfoPref.userId.toString()

        } else {
            chatRoomKey = "host_" + ProfileInfoPref.userId
                .toString() + "#stylist_" + otherUser?.id

            hostId = ProfileInfoPref.userId.toString()
            hostImageUrl = otherUser?.image_url
            if(!TextUtils.isEmpty(otherUser?.legal_name))
                hostName = otherUser?.legal_name
            else if(!TextUtils.isEmpty(otherUser?.first_name)) hostName = otherUser?.first_name
            stylistId = otherUser?.id.toString()

        }
    }

    /**
     * Used when the intent did not carry the other participant. It reads the room document,
     * resolves the other user's document and hands it to handleFirestoreDoc; a missing room or a
     * failed read does nothing.
     */
    private fun loadRoomFromFirestore() {
        homeViewModel.firestore?.collection(Constants.chatRoomsCollection())?.document(chatRoomId!!)
            ?.get()
            ?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val dataSnapshot = task.result

                    if (dataSnapshot != null && dataSnapshot.exists()) {
                        val data = dataSnapshot.data
                        val userDoc = resolveRoomReference(data)

                        userDoc?.let { handleFirestoreDoc(it) }
                    }
                }
            }
    }

    private fun resolveRoomReference(data: Map<String, Any>?): DocumentReference? {
        if (data == null) return null

        // For example, with user_id1 = 5, user_id2 = 9 and a current user of 9, the result is
        // users/5; with a current user of 5 it is users/9. Stored values that are not Long throw
        // on these casts.
        val userId1 = data["user_id1"] as Long?
        val userId2 = data["user_id2"] as Long?
        val currentUserId = ProfileInfoPref.userId

        // The other participant is whichever id is not the current user
        val firestoreRef = when {
            // userId1 is chosen whenever it is present and not the current user. Otherwise userId2
            // is tried. The result is null when both ids equal the current
            // user.
            userId1 != null && userId1 != currentUserId.toLong() ->
                homeViewModel.firestore?.document("/${Constants.usersCollection()}/$userId1")

            userId2 == null || userId2 != currentUserId.toLong() ->
                homeViewModel.firestore?.document("/${Constants.usersCollection()}/$userId2")

            else -> null
        }

        return firestoreRef
    }

    /**
     * The title prefers legal_name, then "first last", then the first name alone. When none
     * applies, the title keeps whatever text it already had. The avatar is loaded circle-cropped,
     * with a placeholder while loading, and only when image_url is non-empty.
     */
    private fun bindHeader() {
        // Name
        when {
            !TextUtils.isEmpty(otherUser?.legal_name) -> {
                binding.titleText.text = String.format(Locale.getDefault(), "%s", otherUser?.legal_name)
            }

            !TextUtils.isEmpty(otherUser?.first_name)
                    && !TextUtils.isEmpty(otherUser?.last_name) -> {
                binding.titleText.text = String.format(
                    Locale.getDefault(),
                    "%s %s",
                    otherUser?.first_name,
                    otherUser?.last_name
                )
            }

            !TextUtils.isEmpty(otherUser?.first_name)
                    && TextUtils.isEmpty(otherUser?.last_name) -> {
                binding.titleText.text = String.format(
                    Locale.getDefault(),
                    "%s",
                    otherUser?.first_name
                )
            }
        }


        // Avatar
        if (!TextUtils.isEmpty(otherUser?.image_url)) {
            Glide.with(this)
                .load(otherUser?.image_url)
                .placeholder(R.drawable.ic_profile_placeholder)
                .circleCrop()
                .into(binding.logoView)
        }
    }

    /**
     * Shown by onReservationError when the server message contains the membership phrase. The
     * positive button opens HomeActivity, and Cancel only dismisses the dialog.
     */
    private fun showMembershipDialog() {
        AlertDialog.Builder(this)
            .setTitle("Error Sending Message")
            .setMessage(
                "A premium membership or an active reservation is required " +
                        "to contact ${otherUser?.first_name}. You can subscribe to our premium membership " +
                        "plans by clicking \"Membership\"."
            )
            .setPositiveButton("Membership") { dialog, _ ->
                dialog.dismiss()
                openHomeForMembership()
            }
            .setNegativeButton("Cancel") { dialog, _ -> onDialogCancel(dialog) }
            .create()
            .show()
    }

    /**
     * HomeActivity reads the open and isFinishFinal extras. This activity is not finished, so it
     * stays in the back stack.
     */
    private fun openHomeForMembership() {
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("open", 21)
        intent.putExtra("isFinishFinal", true)
        startActivity(intent)
    }

    /**
     * Returns without loading when the other user's id is still unknown; handleFirestoreDoc calls
     * it again once the id is resolved. The observer shows progress while loading, hands success
     * to handleReservationResource and shows errors as a toast.
     */
    private fun loadReservations() {
        if (otherUser?.id == null) return

        chatViewModel.getReservationsEvent().observe(this) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    Utils.dismissDialog(this)
                    handleReservationResource(resource)
                }
                Status.ERROR -> {
                    Utils.dismissDialog(this)
                    Utils.showToast(this, resource.message)
                }
                Status.LOADING -> Utils.showProgressDialog(this, getString(R.string.please_wait))
                Status.NONE -> Utils.dismissDialog(this)
                else -> {}
            }
        }

        val filter = arrayOf(
            ResStatus.PENDING.value, ResStatus.HOST_APPROVED.value,
            ResStatus.EXPIRED.value, ResStatus.CANCELLED.value,
            ResStatus.COMPLETED.value, ResStatus.STYLIST_REQ_WITHDRAWN.value,
            ResStatus.HOST_REJECTED.value, ResStatus.STYLIST_CANCELED.value,
            ResStatus.HOST_CANCELED.value, ResStatus.REJECTED.value,
            ResStatus.CONFLICTED.value
        )

        val statues = filter.joinToString(",") // Convert array to comma-separated string


        if (UserPref.selectedUserRole == UserType.STYLIST) {
            chatViewModel.loadStylistReservations(statues, null, otherUser?.public_id!!, 1)
        } else {
            chatViewModel.loadHostReservations(statues, otherUser?.public_id!!, 1)
        }
    }

    /**
     * Only error states of the chat-room LiveData are handled here, and they are routed to
     * onReservationError.
     */
    private fun observeReservations() {
        val vmReservationObserver = chatViewModel.getChatRoomLiveData()
        vmReservationObserver.observe(this) { resourceObject ->
            if (resourceObject?.status == Status.ERROR) {
                onReservationError(resourceObject)
            }
        }
    }
    /**
     * Shows the reservation strip above the chat and hides it when there are no results. The
     * "more" decision uses the server count, not the list size: with count 5, items 0 and 1 are
     * shown plus "View 3 More Reservations"; with count 3 and one result, that result plus "View 1
     * More Reservations".
     */
    private fun handleReservationResource(resourceObject: Resource<ReservationList>) {
        if (resourceObject.data?.results != null && resourceObject.data.results.size > 0) {

            reservationItems = resourceObject.data.results.toMutableList()
            reservationCount = resourceObject.data.count
            val layoutManager: LinearLayoutManager
            // A single item gets a plain horizontal manager; more items get
            // HorizontalLayoutManager built with the screen width in pixels and 0.7f.
            if (reservationItems.size == 1) {
                layoutManager = LinearLayoutManager(
                    this,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            } else {
                val screenWidth = resources.displayMetrics.widthPixels
                layoutManager = HorizontalLayoutManager(this@ChatActivity, screenWidth, 0.7f)
                layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            }
            binding.firstList.layoutManager = layoutManager

            val newReservationItems: MutableList<ReservationItem> = ArrayList()

            // Show at most two reservations plus a "view more" entry
            if (resourceObject.data.count > 2) {
                // Stops once index 2 is reached, so at most the first two items are copied.
                for (i in reservationItems.indices) {
                    if (i > 1) {
                        break
                    }
                    newReservationItems.add(reservationItems[i])
                }
                newReservationItems.add(
                    ReservationItem(
                        "", true, false,
                        "View " + (resourceObject.data.count - 2) + " More Reservations"
                    )
                )
            } else {
                newReservationItems.addAll(reservationItems)
            }
            // If the adapter cannot be built, the header is hidden rather than crashing the
            // screen.
            try {
                reservationAdapter = ReservationAdapter(this, newReservationItems, reservationCallback)
                binding.firstList.adapter = reservationAdapter
                binding.headerLayout.visibility = View.VISIBLE
            } catch (ex: Exception) {
                binding.headerLayout.visibility = View.GONE
            }
        } else {
            binding.headerLayout.visibility = View.GONE
        }
    }

    /**
     * Only a message containing the membership phrase opens the dialog; any other message,
     * including null, goes to the toast.
     */
    private fun onReservationError(resourceObject: Resource<*>) {
        val errorMessage = resourceObject.message
        if (errorMessage != null && errorMessage.contains("A premium membership or an active reservation is required")) {
            showMembershipDialog()
        } else {
            Utils.showToast(this@ChatActivity, resourceObject.message)
        }
    }


    /**
     * Opens HomeActivity with open = 6 and the reservation id, leaving this screen in the back
     * stack.
     */
    private fun openReservationDetail(reservationId: Long) {
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("open", 6)
        intent.putExtra("reservationId", reservationId)
        intent.putExtra("isFinishFinal", true)
        startActivity(intent)
    }

    /**
     * Opens the web profile only when both the numeric id and the public id are present.
     */
    private fun openPublicProfile(profileInfo: ProfileInfoV3?) {
        if (profileInfo?.id != null && !TextUtils.isEmpty(profileInfo.public_id)) {
            CommonUtils.redirectToWebProfile(this, profileInfo.public_id!!)
        }
    }

    private fun onDialogCancel(dialog: DialogInterface) {
        dialog.dismiss()
    }

    /**
     * Cancels any notification whose id equals the other user's id truncated to Int, skipping id
     * 0. For example, user 42 clears notification 42. It then resolves the participant, wires the
     * views and list paging, and finally starts the session or closes the screen.
     */
    private fun setupViews() {
        val notificationService =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if(otherUser?.id != null)
        {
            if(otherUser?.id != 0L)
                otherUser?.id?.toInt()?.let { notificationService.cancel(it) }
        }

        // With a participant id from the intent, the header and ids are bound at once; otherwise
        // they are resolved from the room document asynchronously.
        if (!TextUtils.isEmpty(chatRoomId)) {
            if(otherUser!=null && otherUser?.id!=null) {
                loadPresenceAndOpenProfile()
                bindUserInfo()
            }
            else
                loadRoomFromFirestore()
        }

        binding.titleText.setOnClickListener { onProfileNameClick(it) }
        binding.logoView.setOnClickListener { onAvatarClick(it) }
        binding.filterButton.setOnClickListener { onAttachClick(it) }
        binding.secondList.addOnLayoutChangeListener { view, i, i1, i2, i3, i4, i5, i6, i7 ->
            onMessageListLayoutChange(view,i,i1,i2,i3,i4,i5,i6,i7)
        }

        // Every edit writes this user's typing flag. Non-empty input shows the clear button, which
        // acts as send, and uses the blue background; empty input hides it, uses the gray
        // background and writes false.
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (editable?.length ?: 0 > 0) {
                    binding.clearButton.visibility = View.VISIBLE
                    binding.resultsContainer.background =
                        ContextCompat.getDrawable(this@ChatActivity, R.drawable.ic_arrow_up_blue)
                    setTypingStatus(true)
                } else {
                    binding.clearButton.visibility = View.GONE
                    binding.resultsContainer.background =
                        ContextCompat.getDrawable(this@ChatActivity, R.drawable.ic_arrow_up_gray)
                    setTypingStatus(false)
                }
            }
        })


        // reverseLayout together with newest-first data puts the newest message at the bottom and
        // at position 0.
        binding.secondList.layoutManager  = LinearLayoutManager(this).apply {
            reverseLayout = true
        }
        binding.secondList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = binding.secondList.layoutManager?.childCount
                val totalItemCount = binding.secondList.layoutManager?.itemCount
                val firstVisibleItemPosition =
                    (binding.secondList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                // Load the next page of older messages when the end of the list is reached
                if (!isLoadingMessages() && !isChatEnded()) {
                    // For example, with 20 items loaded, 8 visible and the first visible at 12, 8
                    // + 12 >= 20 and 20 >= pageSize, so the next page is requested. A chat with
                    // only 15 messages never pages.
                    if ((visibleItemCount
                            ?: 0) + firstVisibleItemPosition >= (totalItemCount
                            ?: 0) && firstVisibleItemPosition >= 0 && (totalItemCount
                            ?: 0).toLong() >= pageSize!!.toLong()
                    ) {
                        listenForMessages()
                    }
                }
            }
        })

        // The clear button sends the message rather than clearing the input.
        binding.clearButton.setOnClickListener { onSendClick(it) }
        binding.backButton.setOnClickListener { onBackClick(it) }
        binding.menuButton.setOnClickListener { onMoreOptionsClick(it) }

        // Listeners are wired before this check, but a missing room id closes the screen without
        // starting any load.
        if (!TextUtils.isEmpty(chatRoomId)) {
            observeProfile()
            initData()
            loadReservations()
        } else {
            finish()
        }
    }

    /**
     * Read by the scroll listener to stop paging once an empty page has come back.
     */
    fun isChatEnded(): Boolean = reachedEnd

    fun isLoadingMessages(): Boolean = loadingMessages

    /**
     * Order matters: the binding must exist and the extras must be read before setupViews uses
     * them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat)
        binding.lifecycleOwner = this


        window.enableLightStatusBar()

        readIntentExtras()
        setupViews()
    }

    override fun onResume() {
        super.onResume()

        // The screen is reported on every resume, not only on the first launch.
        val screenNameTracker = ScreenNameTracker(this)
        screenNameTracker.trackScreen(ChatActivity::class.java.simpleName)

    }

    /**
     * Clears the active room id before the screen closes, so Constants no longer reports this room
     * as open.
     */
    override fun onBackPressed() {
        Constants.setActiveChatRoomId("")
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    /**
     * Removes every Firestore page and room listener and detaches both Realtime Database listeners
     * before clearing the active room id. messagesListener is also in pageListeners, so the loop
     * covers it as well.
     */
    override fun onDestroy() {
        if (RaldeTo.appContext != null)
        {
            messagesListener?.remove()
        }
        pageListeners.forEach { it.remove() }
        inboxListener?.remove()
        presenceListener?.let { presenceRef?.removeEventListener(it) }
        typingListener?.let { typingRef?.removeEventListener(it) }

        Constants.setActiveChatRoomId("")
        super.onDestroy()

    }

    /**
     * Shows a progress dialog that later steps dismiss. With no Firebase user, it observes the
     * token LiveData, requests a token for the current user id and signs in on success; otherwise
     * it goes straight to the room check.
     */
    private fun initChatSession() {
        Utils.showProgressDialog(this, getString(R.string.please_wait))
        if (homeViewModel.auth?.currentUser == null) {
            homeViewModel.firebaseToken.observe(this) {
                when (it?.status) {
                    Status.SUCCESS -> signInAndLoad(it.data)
                    Status.ERROR -> {
                        Utils.dismissDialog(this)
                        Utils.showToast(this, it.message)
                    }
                    Status.NONE -> Utils.dismissDialog(this)
                    else -> {}
                }
            }
            homeViewModel.fetchFirebaseToken(ProfileInfoPref.userId)
        } else checkChatRoomExists()
    }

    private fun signInAndLoad(response: FirebaseTokenResponse?) {
        // A success that carries no data is ignored, leaving the progress dialog open.
        if (response == null) return
        homeViewModel.signInWithToken(
            this, response.token,
            object : ChatViewModel.SuccessFailureListener {
                override fun onFailure() {
                    Utils.dismissDialog(this@ChatActivity)
                    this@ChatActivity.toast("Failed on SignIn")
                }

                override fun onSuccess() {
                    checkChatRoomExists()
                }
            })
    }

    /**
     * A successful profile load opens the public web profile; loading shows the progress dialog,
     * and errors show a toast.
     */
    private fun observeProfile() {
        chatViewModel.getProfileInfoLiveData().observe(this) { resourceObject ->
            when (resourceObject.status) {
                Status.SUCCESS -> {
                    Utils.dismissDialog(this)
                    if (resourceObject.data != null) {
                        openPublicProfile(resourceObject.data)
                    }
                }
                Status.ERROR -> {
                    Utils.dismissDialog(this)
                    Utils.showToast(this, resourceObject.message)
                }
                Status.LOADING -> Utils.showProgressDialog(this, getString(R.string.please_wait))
                Status.NONE -> Utils.dismissDialog(this)
            }
        }
    }

    /**
     * For example, a click at 5000 ms is accepted and recorded, one at 5600 ms is rejected without
     * moving the mark, and one at 6100 ms is accepted. Rejected clicks do not extend the
     * one-second window.
     */
    private fun isDebounced(): Boolean {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) return true
        lastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    /**
     * Used when the room read fails. It writes false to this user's flag and, if that succeeds,
     * writes the same false value again through clearTypingFlag.
     */
    private fun resetTypingOnFailure() {
        chatViewModel.getRealtimeDb()?.reference?.child(Constants.chatRoomsCollection())?.child(chatRoomId!!)
            ?.child(ProfileInfoPref.userId.toString())?.child("is_typing")?.setValue(false)
            ?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    clearTypingFlag()
                }
            }
    }
}
