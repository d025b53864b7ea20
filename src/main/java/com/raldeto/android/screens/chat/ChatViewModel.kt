/*
 * Backs the chat screen by running network calls through ChatRepository and publishing each result
 * as a Resource in its own LiveData, which observers read through getter methods. Every fetch
 * launches in viewModelScope and posts loading first, then a success or error value, so observers
 * see a loading state before the outcome. Construction starts the Firebase token and report-type
 * fetches at once. Stylist and host reservation fetches share one stream. Firebase sign-in is
 * separate: it is driven by a token string from the caller and reports back through
 * SuccessFailureListener instead of LiveData.
 */
package com.raldeto.android.screens.chat

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ktx.database
import com.google.firebase.firestore.FirebaseFirestore
import com.raldeto.android.RaldeTo
import com.raldeto.android.data.model.response.ProfileInfoV3
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.chat.model.ChatContextMenu
import com.raldeto.android.screens.chat.model.ChatRequest
import com.raldeto.android.screens.chat.model.FirebaseTokenResponse
import com.raldeto.android.screens.chat.model.ReportUserRequest
import com.raldeto.android.screens.listing_detail.model.ChatRoomResponse
import com.raldeto.android.screens.reservation.model.ReservationList
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.ConnectivityChecker
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.SingleLiveEvent
import kotlinx.coroutines.launch
import repository.ChatRepository

/**
 * The repository is injected, so each network method here only adds connectivity checks and
 * Resource wrapping around the matching repository call.
 */
class ChatViewModel(private val chatRepository: ChatRepository) : ViewModel() {

    /**
     * Written only by getFirebaseToken and read through firebaseTokenLiveData.
     */
    private val firebaseTokenLive = MutableLiveData<Resource<FirebaseTokenResponse>>()
    private val reportUserLive = MutableLiveData<Resource<Any?>>()
    private val reportTypesLive = MutableLiveData<Resource<List<ChatContextMenu>>>()
    private val profileInfoLive = MutableLiveData<Resource<ProfileInfoV3>>()
    /**
     * Holds plain strings with no Resource wrapper, since showMessage posts its text directly.
     */
    private val messageLive = MutableLiveData<String>()
    /**
     * Shared by getStylistReservations and getHostReservations, so when both run, whichever
     * response is posted last is what observers hold.
     */
    private val reservationsLive = SingleLiveEvent<Resource<ReservationList>>()
    private val sendMessageLive = MutableLiveData<Resource<ChatRoomResponse>>()
    /**
     * Filled by addReadEntry, which keeps read-entry results apart from sendMessageLive even
     * though both use the same repository call.
     */
    private val readEntryLive = MutableLiveData<Resource<ChatRoomResponse>>()

    /**
     * Obtained once per ViewModel; signInWithToken uses firebaseAuth.
     */
    val firebaseAuth = FirebaseAuth.getInstance()
    val firebaseFirestore = FirebaseFirestore.getInstance()
    val firebaseDatabase = Firebase.database

    /**
     * Starting these fetches here means the results are usually in flight before the screen
     * observes. LiveData keeps the latest posted value, so a late observer still receives it.
     */
    init {
        getFirebaseToken(ProfileInfoPref.userId)
        getReportTypes()
    }

    /**
     * Reduces the Task to exactly one listener callback per completion. The task's exception is
     * not forwarded, so onFailure carries no cause.
     */
    private fun onSignInComplete(successFailureListener: SuccessFailureListener, task: Task<*>){
        if(task.isSuccessful){
            successFailureListener.onSuccess()
        }else{
            successFailureListener.onFailure()
        }
    }

    /**
     * The current user's id comes from ProfileInfoPref rather than from a parameter, and the
     * result lands in the shared reservationsLive.
     */
    fun getStylistReservations(
        date: String?,
        startDate: String?,
        endDate: String?,
        listingSalonUserUsername: String,
        limit: Int?
    ) {
        viewModelScope.launch {
            // Posting loading first lets observers show progress even when the call ends in the
            // no-connection error below.
            reservationsLive.postValue(Resource.loading(null))
            // A null appContext takes the elvis branch and posts the same "No internet connection"
            // error as an offline device does.
            RaldeTo.appContext?.let {
                if (ConnectivityChecker.isConnected(it)) {
                    val result = chatRepository.getStylistReservations(
                        date,
                        startDate,
                        endDate,
                        listingSalonUserUsername,
                        ProfileInfoPref.userId,
                        limit
                    )
                    // A successful response may still carry a null body, which is passed through
                    // as success(null). On a failed response, CommonUtils builds the error
                    // Resource from the error body.
                    reservationsLive.postValue(
                        if (result.isSuccessful) Resource.success(result.body())
                        else CommonUtils.returnErrResource(result.errorBody())
                    )
                } else {
                    reservationsLive.postValue(Resource.error("No internet connection", null))
                }
            } ?: reservationsLive.postValue(Resource.error("No internet connection", null))
        }
    }

    /**
     * The outcome is posted to reportUserLive, which observers read through getReportUserResult.
     */
    fun reportUser(req: ReportUserRequest) {
        viewModelScope.launch {
            reportUserLive.postValue(Resource.loading(null))
            RaldeTo.appContext?.let {
                if (ConnectivityChecker.isConnected(it)) {
                    val result = chatRepository.reportUser(req)
                    reportUserLive.postValue(
                        if (result.isSuccessful) Resource.success(result.body())
                        else CommonUtils.returnErrResource(result.errorBody())
                    )
                } else {
                    reportUserLive.postValue(Resource.error("No internet connection", null))
                }
            } ?: reportUserLive.postValue(Resource.error("No internet connection", null))
        }
    }

    /**
     * Results go to sendMessageLive, which getSendMessageResult exposes.
     */
    fun sendMessage(chatUpdateReq: ChatRequest) {
        viewModelScope.launch {
            sendMessageLive.postValue(Resource.loading(null))
            RaldeTo.appContext?.let {
                if (ConnectivityChecker.isConnected(it)) {
                    val result = chatRepository.sendMessage(chatUpdateReq)
                    sendMessageLive.postValue(
                        if (result.isSuccessful) Resource.success(result.body())
                        else CommonUtils.returnErrResource(result.errorBody())
                    )
                } else {
                    sendMessageLive.postValue(Resource.error("No internet connection", null))
                }
            } ?: sendMessageLive.postValue(Resource.error("No internet connection", null))
        }
    }

    /**
     * postValue hands the text to the main thread asynchronously, so when two calls come close
     * together an observer may see only the second string.
     */
    fun showMessage(text: String?) = messageLive.postValue(text)

    /**
     * This uses the same repository sendMessage call as sendMessage, so the request content
     * decides that it records a read entry. Only the target LiveData differs.
     */
    fun addReadEntry(chatUpdateReq: ChatRequest) {
        viewModelScope.launch {
            readEntryLive.postValue(Resource.loading(null))
            RaldeTo.appContext?.let {
                if (ConnectivityChecker.isConnected(it)) {
                    val result = chatRepository.sendMessage(chatUpdateReq)
                    readEntryLive.postValue(
                        if (result.isSuccessful) Resource.success(result.body())
                        else CommonUtils.returnErrResource(result.errorBody())
                    )
                } else {
                    readEntryLive.postValue(Resource.error("No internet connection", null))
                }
            } ?: readEntryLive.postValue(Resource.error("No internet connection", null))
        }
    }

    /**
     * token must be non-null: token!! throws NullPointerException before any Firebase call, and
     * then neither listener callback runs. Passing the Activity to addOnCompleteListener scopes
     * the callback to that Activity, and Firebase removes it when the Activity stops.
     */
    fun signInWithToken(mContext: Activity, token: String?, successFailureListener: SuccessFailureListener) {
        firebaseAuth?.let {
            it.signInWithCustomToken(
                token!!
            ).addOnCompleteListener(mContext) { task ->
                onSignInComplete(
                    successFailureListener,
                    task
                )
            }
        }
    }

    /**
     * This is public so callers can retry, for example after an error. The init block calls it
     * with ProfileInfoPref.userId.
     */
    fun getFirebaseToken(userId: Long) {
        viewModelScope.launch {
            firebaseTokenLive.postValue(Resource.loading(null))
            RaldeTo.appContext?.let {
                if (ConnectivityChecker.isConnected(it)) {
                    val result = chatRepository.fetchFirebaseToken(userId)
                    firebaseTokenLive.postValue(
                        if (result.isSuccessful) Resource.success(result.body())
                        else CommonUtils.returnErrResource(result.errorBody())
                    )
                } else {
                    firebaseTokenLive.postValue(Resource.error("No internet connection", null))
                }
            } ?: firebaseTokenLive.postValue(Resource.error("No internet connection", null))
        }
    }
    /**
     * Implemented by the caller of signInWithToken. Only onSignInComplete invokes it, once per
     * finished sign-in task.
     */
    interface SuccessFailureListener {
        fun onSuccess()
        fun onFailure()
    }
    /**
     * This is a read-only view, so outside code can observe the token result but cannot post to
     * it.
     */
    val firebaseTokenLiveData: LiveData<Resource<FirebaseTokenResponse>>
        get() = firebaseTokenLive

    /**
     * The other user's profile is looked up by username, and the result is exposed through
     * getProfileInfo.
     */
    fun getOtherUserDetails(username: String) {
        viewModelScope.launch {
            profileInfoLive.postValue(Resource.loading(null))
            RaldeTo.appContext?.let {
                if (ConnectivityChecker.isConnected(it)) {
                    val result = chatRepository.getOtherUserDetails(username)
                    profileInfoLive.postValue(
                        if (result.isSuccessful) Resource.success(result.body())
                        else CommonUtils.returnErrResource(result.errorBody())
                    )
                } else {
                    profileInfoLive.postValue(Resource.error("No internet connection", null))
                }
            } ?: profileInfoLive.postValue(Resource.error("No internet connection", null))
        }
    }


    /**
     * The init block calls this once, and callers may call it again to reload. The resulting list
     * is exposed through getReportTypeList.
     */
    fun getReportTypes() {
        viewModelScope.launch {
            reportTypesLive.postValue(Resource.loading(null))
            RaldeTo.appContext?.let {
                if (ConnectivityChecker.isConnected(it)) {
                    val result = chatRepository.getReportTypes()
                    reportTypesLive.postValue(
                        if (result.isSuccessful) Resource.success(result.body())
                        else CommonUtils.returnErrResource(result.errorBody())
                    )
                } else {
                    reportTypesLive.postValue(Resource.error("No internet connection", null))
                }
            } ?: reportTypesLive.postValue(Resource.error("No internet connection", null))
        }
    }

    /**
     * This passes null for the two repository parameters between the date range and the username.
     * Its result shares reservationsLive with getStylistReservations, so observers cannot tell
     * which call produced a value.
     */
    fun getHostReservations(
        date: String?,
        startDate: String?,
        endDate: String?,
        userUsername: String,
        limit: Int?
    ) {
        viewModelScope.launch {
            reservationsLive.postValue(Resource.loading(null))
            RaldeTo.appContext?.let {
                if (ConnectivityChecker.isConnected(it)) {
                    val result = chatRepository.getHostReservations(
                        date,
                        startDate,
                        endDate,
                        null,
                        null,
                        userUsername,
                        ProfileInfoPref.userId,
                        limit
                    )
                    reservationsLive.postValue(
                        if (result.isSuccessful) Resource.success(result.body())
                        else CommonUtils.returnErrResource(result.errorBody())
                    )
                } else {
                    reservationsLive.postValue(Resource.error("No internet connection", null))
                }
            } ?: reservationsLive.postValue(Resource.error("No internet connection", null))
        }
    }

    /**
     * These getters mostly return LiveData views of the private streams. getReservations instead
     * returns the SingleLiveEvent type itself.
     */
    fun getMessage(): LiveData<String> = messageLive

    fun getProfileInfo(): LiveData<Resource<ProfileInfoV3>> = profileInfoLive

    fun getReservations(): SingleLiveEvent<Resource<ReservationList>> = reservationsLive

    fun getReportTypeList(): LiveData<Resource<List<ChatContextMenu>>> = reportTypesLive

    fun getReportUserResult(): LiveData<Resource<Any?>> = reportUserLive

    fun getSendMessageResult(): LiveData<Resource<ChatRoomResponse>> = sendMessageLive

}
