/*
 * Backs a chat screen by wrapping a ChatApi repository and the Firebase auth, Firestore and
 * realtime database handles, and turning each server call into a Resource stream the screen
 * observes. Each network method runs in viewModelScope and posts loading. It then stops with a "No
 * internet connection" error when there is no application context or no network. Otherwise it
 * calls the API and posts the body as success, or the error body through
 * CommonUtils.returnErrResource. Creating the view model already requests the Firebase token and
 * the report types. The token is later handed to signInWithCustomToken.
 */
package chat

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import network.api.ChatApi
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.raldeto.android.RaldeTo
import com.raldeto.android.data.model.entity.ModuleType
import com.raldeto.android.data.model.response.ProfileInfoV3
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.chat.model.ChatContextMenu
import com.raldeto.android.screens.chat.model.ChatRequest
import com.raldeto.android.screens.chat.model.FirebaseTokenResponse
import com.raldeto.android.screens.chat.model.ReportUserRequest
import com.raldeto.android.screens.listing_detail.model.ChatRoomResponse
import com.raldeto.android.screens.reservation.model.ReservationList
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.NetworkUtils
import com.raldeto.android.utils.SingleLiveEvent
import com.raldeto.android.utils.Resource
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import java.io.IOException
import database.getDatabase

class ChatViewModel(private val chatRepository: ChatApi) : ViewModel() {
    /**
     * Null until init assigns it, and stays nullable, so signInWithCustomToken uses a safe call;
     * if it were null the sign-in would be skipped and the listener never called.
     */
    private var firebaseAuth: FirebaseAuth? = null
    private var firestore: FirebaseFirestore? = null
    private var realtimeDb: com.google.firebase.database.FirebaseDatabase? = null

    /**
     * Filled by fetchFirebaseToken, which init starts on creation, so an observer may first see a
     * loading or an already finished value.
     */
    private val firebaseTokenResult = MutableLiveData<Resource<FirebaseTokenResponse>>()
    private val reportUserResult = MutableLiveData<Resource<Any>>()
    private val reportTypesResult = MutableLiveData<Resource<List<ChatContextMenu>>>()
    private val otherUserResult = MutableLiveData<Resource<ProfileInfoV3>>()
    /**
     * Holds a plain URL string set through setImageUrl; unlike the other streams it carries no
     * Resource loading or error state.
     */
    private val imageUrl = MutableLiveData<String>()
    /**
     * Shared by loadStylistReservations and loadHostReservations, so if both run at once,
     * whichever posts last is what the observer is left with.
     */
    private val reservationsResult = SingleLiveEvent<Resource<ReservationList>>()
    /**
     * Written only by sendMessage and exposed as getChatRoomLiveData.
     */
    private val sendMessageResult = MutableLiveData<Resource<ChatRoomResponse>>()
    /**
     * Uses the same chatroom endpoint as sendMessage but a separate stream, so read-receipt
     * updates do not trigger the send-message observer.
     */
    private val readEntryResult = MutableLiveData<Resource<ChatRoomResponse>>()

    // Receives the outcome of the Firebase custom-token sign-in.
    interface SuccessFailureListener {
        fun onSuccess()
        fun onFailure()
    }

    /**
     * The Firebase handles are assigned before the two loads start; both loads run as coroutines
     * and do not wait for each other.
     */
    init {
        firebaseAuth = FirebaseAuth.getInstance()
        firestore = FirebaseFirestore.getInstance()
        realtimeDb = Firebase.getDatabase()
        // Uses the stored user id at creation time; if the preference changes later, the screen
        // must call fetchFirebaseToken again.
        fetchFirebaseToken(ProfileInfoPref.userId)
        loadReportTypes()
    }

    /**
     * Maps a finished Firebase task onto the two-way listener; an unsuccessful task, whether
     * failed or cancelled, counts as failure, and no exception detail is passed on.
     */
    private fun handleTaskResult(
        listener: SuccessFailureListener,
        task: Task<*>
    ) {
        if (task.isSuccessful) {
            listener.onSuccess()
        } else {
            listener.onFailure()
        }
    }

    /**
     * Any of the four filters may be null and is passed to the API as given, together with the
     * STYLIST module value as a string and the session user's public id.
     */
    fun loadStylistReservations(startDate: String?, endDate: String?, status: String?, page: Int?) {
        viewModelScope.launch {
            // postValue hands the value to the main thread later, so when the error below follows
            // quickly, only the error may reach the observer.
            reservationsResult.postValue(Resource.createLoading(null))
            // Both a missing context and a missing network produce the same message, so the
            // observer cannot tell them apart.
            if (RaldeTo.appContext == null) {
                reservationsResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }

            if (!NetworkUtils.isNetworkAvailable(RaldeTo.appContext!!)) {
                reservationsResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }

            // Only an IOException is turned into an error Resource here, using its message or the
            // fallback text; other exceptions leave the loading state as the last posted value.
            val result = try {
                chatRepository.getReservationListFiltered(startDate, endDate, ModuleType.STYLIST.value.toString(), status, ProfileInfoPref.publicId, null, page)
            } catch (e: IOException) {
                reservationsResult.postValue(Resource.createError(e.localizedMessage ?: "No internet connection", null))
                return@launch
            }

            reservationsResult.postValue(
                if (result.isSuccessful) {
                    Resource.createSuccess(result.body())
                } else {
                    // A non-2xx response is not thrown; its error body is converted by
                    // CommonUtils.returnErrResource into the error Resource.
                    CommonUtils.returnErrResource(result.errorBody())
                }
            )
        }
    }

    fun getImageUrlLiveData(): LiveData<String> = imageUrl

    /**
     * Posts loading, checks context and network, then sends the request once, with no retry.
     */
    fun reportUser(req: ReportUserRequest) {
        viewModelScope.launch {
            reportUserResult.postValue(Resource.createLoading(null))
            if (RaldeTo.appContext == null) {
                reportUserResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }

            if (!NetworkUtils.isNetworkAvailable(RaldeTo.appContext!!)) {
                reportUserResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }

            val result = chatRepository.reportUser(req)
            reportUserResult.postValue(
                if (result.isSuccessful)
                    Resource.createSuccess(result.body())
                else
                    CommonUtils.returnErrResource(result.errorBody())
            )
        }
    }

    /**
     * The request is sent to createOrUpdateChatroom; the returned ChatRoomResponse lands in
     * sendMessageResult.
     */
    fun sendMessage(chatUpdateReq: ChatRequest) {
        viewModelScope.launch {
            sendMessageResult.postValue(Resource.createLoading(null))
            if (RaldeTo.appContext == null) {
                sendMessageResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }

            if (!NetworkUtils.isNetworkAvailable(RaldeTo.appContext!!)) {
                sendMessageResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }

            val result = chatRepository.createOrUpdateChatroom(chatUpdateReq)
            sendMessageResult.postValue(
                if (result.isSuccessful)
                    Resource.createSuccess(result.body())
                else
                    CommonUtils.returnErrResource(result.errorBody())
            )
        }
    }

    /**
     * A null image is posted as is; posting from any thread is allowed because postValue is used.
     */
    fun setImageUrl(image: String?) {
        imageUrl.postValue(image)
    }

    /**
     * Same request path as sendMessage, but the result goes only to readEntryResult.
     */
    fun addReadEntry(chatUpdateReq: ChatRequest) {
        viewModelScope.launch {
            readEntryResult.postValue(Resource.createLoading(null))
            if (RaldeTo.appContext == null) {
                readEntryResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }

            if (!NetworkUtils.isNetworkAvailable(RaldeTo.appContext!!)) {
                readEntryResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }

            val result = chatRepository.createOrUpdateChatroom(chatUpdateReq)
            readEntryResult.postValue(
                if (result.isSuccessful)
                    Resource.createSuccess(result.body())
                else
                    CommonUtils.returnErrResource(result.errorBody())
            )
        }
    }

    /**
     * A null token throws at the force unwrap before any Firebase call is made. Passing the
     * Activity scopes the completion listener to it, so the callback is dropped once that activity
     * stops.
     */
    fun signInWithCustomToken(mContext: Activity, token: String?, successFailureListener: SuccessFailureListener) {
        firebaseAuth?.signInWithCustomToken(token!!)
            ?.addOnCompleteListener(mContext) { task ->
                handleTaskResult(successFailureListener, task)
            }
    }

    fun getFirebaseTokenLiveData(): LiveData<Resource<FirebaseTokenResponse>> = firebaseTokenResult

    /**
     * Takes the user id as a parameter, so the screen can retry with the same or a new id after an
     * error.
     */
    fun fetchFirebaseToken(userId: Long) {
        viewModelScope.launch {
            firebaseTokenResult.postValue(Resource.createLoading(null))
            if (RaldeTo.appContext == null) {
                firebaseTokenResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }

            if (!NetworkUtils.isNetworkAvailable(RaldeTo.appContext!!)) {
                firebaseTokenResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }

            val result = chatRepository.getFirebaseToken(userId)
            firebaseTokenResult.postValue(
                if (result.isSuccessful) Resource.createSuccess(result.body()) else CommonUtils.returnErrResource(
                    result.errorBody()
                )
            )
        }
    }

    fun getProfileInfoLiveData(): LiveData<Resource<ProfileInfoV3>> = otherUserResult

    /**
     * Returns the shared event stream itself, so both reservation loaders report to this one
     * observer.
     */
    fun getReservationsEvent(): SingleLiveEvent<Resource<ReservationList>> = reservationsResult

    /**
     * A null status becomes an empty string through orEmpty, while a null page or other user id is
     * passed through; for example status null with page 2 sends statusIn "" and page 2.
     */
    fun loadHostReservations(status: String?, otherUserPublicId: String?, page: Int?) {
        viewModelScope.launch {
            reservationsResult.postValue(Resource.createLoading(null))

            if (RaldeTo.appContext == null) {
                reservationsResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }

            if (!NetworkUtils.isNetworkAvailable(RaldeTo.appContext!!)) {
                reservationsResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }

            // Unlike the stylist loader, this call is not wrapped in an IOException catch, and it
            // sends the HOST module value without converting it to a string.
            val result = chatRepository.getHostReservationListChat(
                statusIn = status.orEmpty(),
                moduleTypeIn = ModuleType.HOST.value,
                listing__salon__user__public_id = null,
                sessionUserPublicId = ProfileInfoPref.publicId,
                userPublicId = otherUserPublicId,
                page = page
            )

            reservationsResult.postValue(
                if (result.isSuccessful) {
                    Resource.createSuccess(result.body())
                } else {
                    CommonUtils.returnErrResource(result.errorBody())
                }
            )
        }
    }

    /**
     * These three getters return the handles assigned in init, for screen code that talks to
     * Firebase directly.
     */
    fun getFirebaseAuth(): FirebaseAuth? = firebaseAuth

    fun getFirestore(): FirebaseFirestore? = firestore

    fun getRealtimeDb(): com.google.firebase.database.FirebaseDatabase? = realtimeDb

    /**
     * Loads the other chat participant's profile by public id into otherUserResult, exposed as
     * getProfileInfoLiveData.
     */
    fun loadOtherUserDetails(publicId: String) {
        viewModelScope.launch {
            otherUserResult.postValue(Resource.createLoading(null))
            if (RaldeTo.appContext == null) {
                otherUserResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }

            if (!NetworkUtils.isNetworkAvailable(RaldeTo.appContext!!)) {
                otherUserResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }

            val result = chatRepository.getProfileInfoByPublicId(publicId)
            otherUserResult.postValue(
                if (result.isSuccessful)
                    Resource.createSuccess(result.body())
                else
                    CommonUtils.returnErrResource(result.errorBody())
            )
        }
    }

    fun getReportTypesLiveData(): LiveData<Resource<List<ChatContextMenu>>> = reportTypesResult

    /**
     * Called from init and public, so a screen may call it again after a network error to refill
     * the report menu.
     */
    fun loadReportTypes() {
        viewModelScope.launch {
            reportTypesResult.postValue(Resource.createLoading(null))
            if (RaldeTo.appContext == null) {
                reportTypesResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }

            if (!NetworkUtils.isNetworkAvailable(RaldeTo.appContext!!)) {
                reportTypesResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }

            val result = chatRepository.getReportTypes()
            reportTypesResult.postValue(
                if (result.isSuccessful)
                    Resource.createSuccess(result.body())
                else
                    CommonUtils.returnErrResource(result.errorBody())
            )
        }
    }

    fun getReportUserLiveData(): LiveData<Resource<Any>> = reportUserResult

    fun getChatRoomLiveData(): LiveData<Resource<ChatRoomResponse>> = sendMessageResult

}
