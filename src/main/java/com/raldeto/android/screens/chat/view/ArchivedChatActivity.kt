/*
 * Shows the message history of a chat between a host and a stylist, read from Firestore, and opens
 * a profile sheet for the other user. onCreate reads the intent into fields, then setupViews wires
 * the list and starts loading. authenticateAndLoad signs in to Firebase when no user is signed in,
 * loadChatRoom checks that the room document exists, and loadMessages attaches a snapshot listener
 * for one page of messages, newest first. onMessagesSnapshot passes each page to showMessages and
 * keeps its last document as the cursor for the next page, which the scroll listener requests.
 * Paging state lives in lastDocumentSnapshot, noMessages, isLoadingMessages and the single
 * messagesListener.
 */
package com.raldeto.android.screens.chat.view

import chat.adapter.MessageAdapter
import app.analytics.ScreenNameTracker
import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.raldeto.android.R
import com.raldeto.android.RaldeTo
import com.raldeto.android.data.model.response.ProfileInfoV3
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.data.pref.UserPref
import com.raldeto.android.screens.chat.model.FirebaseTokenResponse
import com.raldeto.android.screens.chat.model.MessageOld
import com.raldeto.android.screens.profile.fragments.ViewProfileBottomSheetFragment
import com.raldeto.android.utils.NetworkUtils
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.enableLightStatusBar
import app.databinding.AbstractListingBinding
import extensions.showToast
import model.UserType
import chat.ChatViewModel
import java.util.Locale

class ArchivedChatActivity : Hilt_ArchivedChatActivity() {
    /**
     * Firestore document id under ChatRooms; a null or empty value makes loadChatRoom show the
     * empty-state footer instead of querying.
     */
    private var chatRoomId: String? = null
    private var otherUserPublicId: String? = null
    private var hostId: String? = null
    private lateinit var binding: AbstractListingBinding
    private var stylistId: String? = null
    private var hostName: String? = null
    private var initialMessage: String? = null
    /**
     * Registration for the most recently requested page only; loadMessages removes the previous
     * one before adding a new one.
     */
    private var messagesListener: ListenerRegistration? = null
    private var messagesAdapter: MessageAdapter? = null
    /**
     * Paging cursor passed to startAfter: the last document of the latest page, or null when the
     * next query should start at the newest message.
     */
    private var lastDocumentSnapshot: DocumentSnapshot? = null
    /**
     * Set once a page comes back empty; the scroll listener then stops requesting pages.
     */
    var noMessages: Boolean = false
    /**
     * True from loadMessages until that page's first snapshot is handled, so the scroll listener
     * cannot request another page in between.
     */
    var isLoadingMessages: Boolean = false

    /**
     * Serves both as the query limit and as the minimum item count before the scroll listener asks
     * for more.
     */
    private var pageSize: Long? = 20L
    private val logTag = "ChatActivity"
    private val chatViewModel: ChatViewModel by viewModels()
    private val navController by lazy { Navigation.findNavController(binding.root) }

    private var hostImageUrl: String? = ""
    /**
     * Backing list handed to the adapter when it is first created.
     */
    private val messageList = mutableListOf<MessageOld>()

    private fun loadChatData() {
        authenticateAndLoad()
    }

    /**
     * Does nothing for a null or blank public id; called from taps on the title, the logo and the
     * adapter's action.
     */
    private fun loadOtherUserProfile() {
        otherUserPublicId?.let {
            if (it.isNotEmpty()) {
                chatViewModel.loadOtherUserDetails(it)
            }
        }
    }

    /**
     * Only a successful sign-in goes on to loadChatRoom; a failure closes the progress dialog and
     * shows a toast.
     */
    private fun signInWithToken(firebaseTokenResponse: FirebaseTokenResponse?) {
        if (firebaseTokenResponse == null) {
            return
        }
        chatViewModel.signInWithCustomToken(
            this,
            token = firebaseTokenResponse.token,
            successFailureListener = object : ChatViewModel.SuccessFailureListener {
                override fun onFailure() {
                    Utils.dismissActivityDialog(this@ArchivedChatActivity)
                    this@ArchivedChatActivity.showToast("Failed on SignIn")
                }

                override fun onSuccess() {
                    loadChatRoom()
                }
            })
    }

    /**
     * The signed-in role decides how ids are read: a stylist uses its own stored user id as
     * stylistId, and any other role takes it from the extras.
     */
    private fun loadIntentData() {
        if (intent == null) return
        if (UserPref.selectedUserRole == UserType.STYLIST) {
            readStylistIntentExtras()
        } else {
            readIntentExtras()
        }
    }

    /**
     * Missing id extras default to "", and name and image to null. The fallback room id needs both
     * ids non-empty, not "0", and numeric, since toLong throws otherwise. For example, HOST_ID
     * "0042" and STYLIST_ID "7" give "host_42#stylist_7", while HOST_ID "0" gives "", which leads
     * to the empty state.
     */
    private fun readIntentExtras() {
        stylistId = intent?.extras?.getString("STYLIST_ID", "")
        hostId = intent?.extras?.getString("HOST_ID", "")
        hostName = intent?.extras?.getString("HOST_NAME")
        hostImageUrl = intent?.extras?.getString("HOST_IMAGE_URL")
        otherUserPublicId = intent?.extras?.getString("OTHER_USER_PUBLIC_ID", "")
        // Without an explicit room id, the id is built from the host and stylist ids
        chatRoomId = intent?.extras?.getString("CHAT_ROOM_ID") ?:
                if (!hostId.isNullOrEmpty() && !stylistId.isNullOrEmpty() && !hostId.equals("0", true) && !stylistId.equals("0", true))
                "host_${hostId!!.toLong()}#stylist_${stylistId!!.toLong()}" else ""
    }

    /**
     * Uses the same fallback rule with stylistId taken from ProfileInfoPref.userId, so a stored id
     * of 7 and HOST_ID "12" yield "host_12#stylist_7".
     */
    private fun readStylistIntentExtras() {
        stylistId = ProfileInfoPref.userId.toString()
        hostId = intent?.extras?.getString("HOST_ID", "")
        hostName = intent?.extras?.getString("HOST_NAME")
        hostImageUrl = intent?.extras?.getString("HOST_IMAGE_URL")
        otherUserPublicId = intent?.extras?.getString("OTHER_USER_PUBLIC_ID", "")
        chatRoomId = intent?.extras?.getString("CHAT_ROOM_ID") ?:
                if (!hostId.isNullOrEmpty() && !stylistId.isNullOrEmpty() && !hostId.equals("0", true) && !stylistId.equals("0", true))
                "host_${hostId!!.toLong()}#stylist_${stylistId!!.toLong()}" else ""
        initialMessage = intent?.extras?.getString("INIT_MSG")
    }

    private fun setupViews() {
        if (hostName?.isNotEmpty() == true) {
            binding.titleText.text = String.format(Locale.getDefault(), "%s", hostName)
        }

        if (hostImageUrl?.isNotEmpty() == true) {
            Glide.with(this).load(hostImageUrl).placeholder(R.drawable.ic_placeholder).circleCrop().into(binding.logoImage)
        }

        binding.titleText.setOnClickListener { loadOtherUserProfile() }
        binding.logoImage.setOnClickListener { loadOtherUserProfile() }
        // Finishes without setting a result, leaving the Activity default RESULT_CANCELED, unlike
        // the close button and back press.
        binding.saveButton.setOnClickListener { finish() }
        // When the list's bottom edge moves up, the list jumps to position 0 after 100 ms once an
        // adapter exists. With the reversed layout and newest-first order, position 0 is the
        // newest message.
        binding.itemsList.addOnLayoutChangeListener { _, _, _, _, bottom: Int, _, _, _, oldBottom: Int ->
            if (bottom < oldBottom) {
                messagesAdapter?.let {
                    binding.itemsList.postDelayed({ binding.itemsList.scrollToPosition(0) }, 100)
                }
            }
        }
        // reverseLayout places position 0 at the bottom, so scrolling upward moves toward older
        // messages.
        val layoutManager = LinearLayoutManager(this).apply { reverseLayout = true }
        binding.itemsList.layoutManager = layoutManager
        binding.itemsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = binding.itemsList.layoutManager?.childCount
                val totalItemCount = binding.itemsList.layoutManager?.itemCount
                val pastVisibleItems = (binding.itemsList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // Load the next page once the end of a full page has been reached
                if (!isLoadingMessages && !noMessages) {
                    // True when the last, oldest item is visible. For example, 8 visible items
                    // starting at position 12 out of 20 give 20 >= 20. A list shorter than
                    // pageSize, such as 12 items, never asks for more, because its first page was
                    // already short.
                    if (visibleItemCount!! + pastVisibleItems >= totalItemCount!! && pastVisibleItems >= 0) {
                        if (totalItemCount.toLong() >= pageSize!!) {
                            loadMessages()
                        }
                    }
                }
            }
        })
        binding.closeButton.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        observeProfile()
        loadChatData()
    }

    /**
     * Without a network connection the dialog closes and nothing else is shown. An empty room id
     * shows the empty state. Otherwise the room document is read, and messages are queried only if
     * it exists.
     */
    private fun loadChatRoom() {
        if (!NetworkUtils.isConnected(this)) {
            Utils.dismissActivityDialog(this)
            return
        }
        if (chatRoomId.isNullOrEmpty()) {
            Utils.dismissActivityDialog(this)
            binding.footerLayout.visibility = View.VISIBLE
            binding.helperText.text = "You don't have any old/archived chat with ${hostName}"
            binding.itemsList.visibility = View.GONE
            return
        }
        // The !! holds because the empty check above returns first.
        val docRef = chatViewModel.getFirestore()?.collection("ChatRooms")?.document(chatRoomId!!)
        docRef?.get()?.addOnCompleteListener { task: Task<DocumentSnapshot> -> onChatRoomLoaded(task) }
    }

    /**
     * A missing document and a failed read both end in the same empty-state footer. Only an
     * existing room goes on to loadMessages, and onMessagesSnapshot then decides what the list
     * shows.
     */
    private fun onChatRoomLoaded(task: Task<DocumentSnapshot>) {
        if (task.isSuccessful) {
            Log.e("load messages: ", "${System.currentTimeMillis()}")

            val document = task.result
            if (document.exists()) {
                Utils.dismissActivityDialog(this)
                loadMessages()
            } else {
                Utils.dismissActivityDialog(this)
                binding.footerLayout.visibility = View.VISIBLE
                binding.helperText.text = "You don't have any old/archived chat with ${hostName}"
                binding.itemsList.visibility = View.GONE
            }
        } else {
            Utils.dismissActivityDialog(this)
            binding.footerLayout.visibility = View.VISIBLE
            binding.helperText.text = "You don't have any old/archived chat with ${hostName}"
            binding.itemsList.visibility = View.GONE
        }
    }

    /**
     * The progress dialog shown here is closed by whichever step ends the load. With a Firebase
     * user already signed in, the room loads directly. Otherwise the observer is attached before
     * fetchFirebaseToken so the token result reaches signInWithToken. LOADING and null leave the
     * dialog up.
     */
    private fun authenticateAndLoad() {
        Utils.showActivityProgressDialog(this, getString(R.string.please_wait))
        if (chatViewModel.getFirebaseAuth()?.currentUser != null) {
            loadChatRoom()
        } else {
            chatViewModel.getFirebaseTokenLiveData().observe(this) { resource: Resource<FirebaseTokenResponse?>? ->
                when (resource?.status) {
                    Status.SUCCESS -> signInWithToken(resource.data)
                    Status.ERROR -> {
                        Utils.dismissActivityDialog(this)
                        Utils.showActivityToast(this, resource.message)
                    }
                    Status.NONE -> Utils.dismissActivityDialog(this)
                    Status.LOADING, null -> {}
                }
            }
            chatViewModel.fetchFirebaseToken(ProfileInfoPref.userId)
        }
    }

    /**
     * Shows progress while LOADING and opens the profile sheet on SUCCESS when data is non-null.
     * ERROR closes the dialog and shows the message as a toast.
     */
    private fun observeProfile() {
        chatViewModel.getProfileInfoLiveData().observe(this) { profileInfoResponse: Resource<ProfileInfoV3?> ->
            when (profileInfoResponse.status) {
                Status.SUCCESS -> {
                    Utils.dismissActivityDialog(this)
                    if (profileInfoResponse.data != null) showProfileSheet(profileInfoResponse.data!!)
                }

                Status.ERROR -> {
                    Utils.dismissActivityDialog(this)
                    Utils.showActivityToast(this, profileInfoResponse.message)
                }

                Status.LOADING -> Utils.showActivityProgressDialog(this, getString(R.string.please_wait))
                Status.NONE -> Utils.dismissActivityDialog(this)
            }
        }
    }

    /**
     * Receives every delivery for the current registration, both the first result and later live
     * changes.
     */
    private fun onMessagesSnapshot(value: QuerySnapshot?) {
        val senderID = ProfileInfoPref.userId
        Utils.dismissActivityDialog(this)
        if (value != null && value.size() > 0) {
            // isLoadingMessages is false here only for a delivery after the page's first one. In
            // that case, a non-empty change set resets the cursor, the end flag and messageList.
            if (!isLoadingMessages) {
                isLoadingMessages = false
                if (value.documentChanges.size > 0) {
                    lastDocumentSnapshot = null
                    noMessages = false
                    messageList.clear()

                    binding.footerLayout.visibility = View.VISIBLE
                    binding.helperText.text = "You don't have any old/archived chat with ${hostName}"
                    binding.itemsList.visibility = View.GONE
                } else {
                    binding.footerLayout.visibility = View.GONE
                    binding.itemsList.visibility = View.VISIBLE
                }
            }

            val documentSnapshots = value.documents
            // The cursor becomes this page's last, oldest document, so the next loadMessages query
            // starts just after it.
            lastDocumentSnapshot = if (documentSnapshots.isNotEmpty()) documentSnapshots.last() else null

            val list = mutableListOf<MessageOld>()
            // Each existing document is mapped to MessageOld with toObject; documents that don't
            // exist are skipped.
            value.forEach { doc ->
                if (doc.exists()) list.add(doc.toObject(MessageOld::class.java))
            }

            showMessages(list, senderID)
            // The flag is cleared only after showMessages, so the scroll listener can request the
            // next page only after this one is shown.
            isLoadingMessages = false

            binding.footerLayout.visibility = View.GONE
            binding.itemsList.visibility = View.VISIBLE
        } else {
            // A null or empty result sets noMessages, which ends paging.
            isLoadingMessages = false
            noMessages = true

            binding.footerLayout.visibility = View.VISIBLE
            binding.helperText.text = "You don't have any old/archived chat with ${hostName}"
            binding.itemsList.visibility = View.GONE

            Log.e(logTag, "Current data: null")
        }
    }

    /**
     * Opens nothing when the profile has no id. moduleType names the other side: "Host" when the
     * signed-in user id equals stylistId (for example, stylistId "7" and user 7), otherwise
     * "Stylist", including when stylistId is null.
     */
    private fun showProfileSheet(data: ProfileInfoV3) {
        if (data.id != null) {
            val bundle = Bundle().apply {
                putLong("userId", data.id!!)
                putString("public_id", data.public_id)
                Log.e("Archived", "PublicId: ${data.public_id}")
                putString("moduleType", if (stylistId?.let { ProfileInfoPref.userId == it.toLong() } == true) "Host" else "Stylist")
                putParcelable("profileInfoResponse", data)
            }
            val fragment = ViewProfileBottomSheetFragment()
            fragment.arguments = bundle
            fragment.show(supportFragmentManager, ViewProfileBottomSheetFragment::class.java.simpleName)
        }
    }

    /**
     * An adapter that already has items receives the page through addMessages. Otherwise the page
     * goes into messageList, and a new adapter is built over it with the sender id, the host
     * details and an action that opens the other user's profile.
     */
    private fun showMessages(messageListTemp: MutableList<MessageOld>, senderID: Long) {
        if (messagesAdapter != null && messagesAdapter!!.itemCount > 0) {
            messagesAdapter?.addMessages(messageListTemp)
        } else {
            messageList.addAll(messageListTemp)
            messagesAdapter = MessageAdapter(
                this, messageList, senderID, hostName, hostImageUrl, object : MessageAdapter.ActionListener {
                    override fun onAction() {
                        loadOtherUserProfile()
                    }
                })
            binding.itemsList.adapter = messagesAdapter
        }
    }

    /**
     * Returns before setting isLoadingMessages when offline, so a later scroll can try again. The
     * first page queries the newest pageSize messages by messageDate, descending; later pages
     * start after lastDocumentSnapshot.
     */
    private fun loadMessages() {
        if (!NetworkUtils.isConnected(this)) return

        isLoadingMessages = true

        // The !! relies on the callers: loadChatRoom confirmed a non-empty id and an existing
        // room, and the scroll listener acts only on a filled list.
        val query = chatViewModel.getFirestore()?.collection("ChatRooms")?.document(chatRoomId!!)?.collection("Messages")
            ?.orderBy("messageDate", Query.Direction.DESCENDING)
        // The previous registration is removed first, so only the newest requested page keeps
        // receiving live updates.
        messagesListener?.remove()
        if (lastDocumentSnapshot == null) {
            messagesListener = query?.limit(pageSize!!)?.addSnapshotListener { value: QuerySnapshot?, e: FirebaseFirestoreException? ->
                if (e != null) {
                    Utils.dismissActivityDialog(this)
                    Log.e(logTag, "Listen failed.", e)
                } else {
                    onMessagesSnapshot(value)
                }
            }
        } else {
            messagesListener = query?.startAfter(lastDocumentSnapshot!!)?.limit(pageSize!!)?.addSnapshotListener { value: QuerySnapshot?, e: FirebaseFirestoreException? ->
                if (e != null) {
                    Utils.dismissActivityDialog(this)
                    Log.e(logTag, "Listen failed.", e)
                } else {
                    onMessagesSnapshot(value)
                }
            }
        }
    }

    /**
     * Sets RESULT_OK before super so the result is in place when the activity finishes, the same
     * as the close button.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    /**
     * Intent data is read before setupViews, because setupViews uses hostName and hostImageUrl and
     * starts the load that needs chatRoomId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.abstract_listing)
        binding.lifecycleOwner = this
        window.enableLightStatusBar()
        loadIntentData()
        setupViews()
    }

    override fun onDestroy() {
        // Removing the registration stops snapshot callbacks from reaching the binding after
        // destroy. An earlier page's registration was removed when the next page was requested.
        if (RaldeTo.appContext != null) messagesListener?.remove()
        super.onDestroy()
    }

    /**
     * Reports the screen name on every resume, not only on first creation.
     */
    override fun onResume() {
        super.onResume()
        ScreenNameTracker(this).trackScreen(ArchivedChatActivity::class.java.simpleName)
    }
}
