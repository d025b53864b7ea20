/*
 * Holds the home screens' state in LiveData fed from HomeApi in two ways: the request helper for
 * single calls, and RxJava zips on the io scheduler for the landing page. Search state lives in
 * the filters LiveData; each apply method edits or builds a Filters, clears the held results and
 * sets it. The chat inbox comes from two live Firestore snapshot listeners, one per participant
 * field, merged into one list sorted newest first. Rx subscriptions and listener registrations are
 * both released in onCleared. A userId of 0 means nobody is signed in: then no chat token is
 * fetched, saved listings are not asked for and the saved-listings filter is left out.
 */
package com.raldeto.android.screens.home

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import chat.ChatViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.raldeto.android.data.model.AppVersionsLatestResponse
import com.raldeto.android.data.model.request.UpdateDeviceTokenRequest
import com.raldeto.android.data.model.response.MdUserLicenseTypesResponse
import com.raldeto.android.data.model.response.MdUserLicenseTypesResponseItem
import com.raldeto.android.data.model.response.ProfileInfoV3
import com.raldeto.android.data.model.response.UserDeviceTokenSetItem
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.business_listing.model.AmenityDetail
import com.raldeto.android.screens.business_listing.model.SalonType
import com.raldeto.android.screens.chat.model.ChatInboxFirestore
import com.raldeto.android.screens.chat.model.FirebaseTokenResponse
import com.raldeto.android.screens.chat.model.Message
import com.raldeto.android.screens.chat.model.ProfileInfoChat
import com.raldeto.android.screens.home.model.FilterData
import com.raldeto.android.screens.home.model.FilterItem
import com.raldeto.android.screens.home.model.Filters
import com.raldeto.android.screens.home.model.LandingPageResponse
import com.raldeto.android.screens.home.model.ListingItem
import com.raldeto.android.screens.home.model.MDSplashLatest
import com.raldeto.android.screens.home.model.PopularLists
import com.raldeto.android.screens.home.model.SearchMode
import com.raldeto.android.screens.home.model.SearchResponse
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.Constants
import com.raldeto.android.utils.NetworkHelper
import com.raldeto.android.utils.Resource
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import network.api.HomeApi
import retrofit2.HttpException
import java.util.Date
import viewmodel.SplashViewModel
import viewmodel.request

/**
 * The signed-in home: the landing page (recommended near the location, saved, featured, popular
 * cities, the ad card), the search with its filters and pages, the map, the user's profile, device
 * token and followed listings, and the chat inbox with its Firebase sign-in and presence.
 */
class HomeViewModel(private val homeApi: HomeApi, private val networkHelper: NetworkHelper) : ViewModel() {

    /**
     * Firebase's shared instances; ChatListFragment also writes unread counts through firestore.
     */
    val auth: FirebaseAuth? = FirebaseAuth.getInstance()
    val firestore: FirebaseFirestore? = FirebaseFirestore.getInstance()
    /**
     * Holds the landing page and splash subscriptions until onCleared.
     */
    private val disposables = CompositeDisposable()
    /**
     * One registration per participant field; replaced on each listenChatInbox and removed in
     * onCleared.
     */
    private var inboxListeners: List<ListenerRegistration> = emptyList()

    /**
     * Public and mutable: setLocation posts to it and loadLandingPageAtCurrentLocation reads its
     * current value.
     */
    val location = MutableLiveData<LatLng>()

    private val _filters = MutableLiveData<Filters?>()
    /**
     * The renamed getter avoids a JVM signature clash with the getFilters() function below.
     */
    @get:JvmName("filtersLiveData")
    val filters: LiveData<Filters?> get() = _filters
    private val _searchResults = MutableLiveData<Resource<SearchResponse>?>()
    val searchResults: LiveData<Resource<SearchResponse>?> get() = _searchResults
    /**
     * Pages after the first land here, apart from searchResults, so the list screen can append
     * them.
     */
    private val _pagination = MutableLiveData<Resource<SearchResponse>?>()
    val pagination: LiveData<Resource<SearchResponse>?> get() = _pagination
    /** The pages loaded after the first, kept while the results screen is rebuilt. */
    val listings: MutableList<ListingItem> = mutableListOf()
    /**
     * Private; getFilterList fills it and hands it out.
     */
    private val filterList = MutableLiveData<Resource<List<FilterData>>?>()
    private val _licenseTypes = MutableLiveData<Resource<MdUserLicenseTypesResponse>?>()
    val licenseTypes: LiveData<Resource<MdUserLicenseTypesResponse>?> get() = _licenseTypes

    private val _landingPage = MutableLiveData<Resource<LandingPageResponse>?>()
    val landingPage: LiveData<Resource<LandingPageResponse>?> get() = _landingPage
    private val _splash = MutableLiveData<Resource<MDSplashLatest>?>()
    val splash: LiveData<Resource<MDSplashLatest>?> get() = _splash

    private val _appVersion = MutableLiveData<Resource<AppVersionsLatestResponse>?>()
    val appVersion: LiveData<Resource<AppVersionsLatestResponse>?> get() = _appVersion
    private val _profileInfo = MutableLiveData<Resource<ProfileInfoV3>?>()
    val profileInfo: LiveData<Resource<ProfileInfoV3>?> get() = _profileInfo
    private val _followedPublicIds = MutableLiveData<Resource<ArrayList<String>>?>()
    val followedPublicIds: LiveData<Resource<ArrayList<String>>?> get() = _followedPublicIds
    private val _deviceToken = MutableLiveData<Resource<UserDeviceTokenSetItem>?>()
    val deviceToken: LiveData<Resource<UserDeviceTokenSetItem>?> get() = _deviceToken
    private val _firebaseToken = MutableLiveData<Resource<FirebaseTokenResponse>?>()
    val firebaseToken: LiveData<Resource<FirebaseTokenResponse>?> get() = _firebaseToken
    private val _chatInbox = MutableLiveData<List<ChatInboxFirestore>?>()
    val chatInbox: LiveData<List<ChatInboxFirestore>?> get() = _chatInbox

    /** A signed-in user's chat token is fetched at once, for the inbox and the chat screens. */
    init {
        // A userId of 0 means nobody is signed in, so no token is fetched.
        if (ProfileInfoPref.userId != 0L) fetchFirebaseToken(ProfileInfoPref.userId)
    }

    /**
     * postValue can be called from any thread but lands later on the main thread, so a landing
     * load started right after may still read the old location.
     */
    fun setLocation(latLng: LatLng) = location.postValue(latLng)

    // Search: the filters are the one search the results and map screens show; a new location or
    // new filters clear the held results, and the screens then load the first page.

    fun getFilters(): LiveData<Filters?> = _filters

    /**
     * Sets the filters without clearing the held results.
     */
    fun replaceFilters(filters: Filters) {
        _filters.value = filters
    }

    /**
     * Results are cleared before the filters change, so screens reacting to the new filters find
     * no old page.
     */
    private fun searchWith(filters: Filters) {
        _searchResults.value = null
        _filters.value = filters
    }

    fun resetSearchResults() {
        _searchResults.value = null
    }

    fun setListings(list: List<ListingItem>) {
        // The list is refilled in place and never replaced, so any holder of its reference sees
        // the new items.
        listings.clear()
        listings.addAll(list)
    }

    /** Searches at [address] (and [latLng] when known), keeping the other filters. */
    fun applyLocationFilter(address: String?, latLng: LatLng?) = searchWith(atLocation(_filters.value ?: Filters(), address, latLng))

    /** A new search at [address] from the landing page, with no other filters. */
    fun applyLocationFilterPlain(address: String?, latLng: LatLng?) = searchWith(atLocation(Filters(), address, latLng))

    /**
     * apply changes the object passed in and returns it; from applyLocationFilter that is the
     * Filters held in _filters. The map viewport and zoom are cleared so the search centres on the
     * point in LINEAR mode; a null latLng leaves only the address.
     */
    private fun atLocation(filters: Filters, address: String?, latLng: LatLng?) = filters.apply {
        loc = address
        locd_lat = latLng?.latitude
        locd_lng = latLng?.longitude
        ne_lat = null
        ne_lng = null
        sw_lat = null
        sw_lng = null
        zoom_level = null
        search_mode = SearchMode.LINEAR.value
    }

    /** The filters chosen on the filter screen, searched where the current search is. */
    fun applyLocationToFilter(filters: Filters) {
        // Only the location fields are copied from the current search; with no current filters,
        // the chosen ones are searched as they stand.
        _filters.value?.let { current ->
            filters.loc = current.loc
            filters.locd_lat = current.locd_lat
            filters.locd_lng = current.locd_lng
            filters.ne_lat = current.ne_lat
            filters.ne_lng = current.ne_lng
            filters.sw_lat = current.sw_lat
            filters.sw_lng = current.sw_lng
            filters.zoom_level = current.zoom_level
            filters.search_mode = current.search_mode
        }
        searchWith(filters)
    }

    /**
     * A fresh Filters keeps only the current location and drops every other choice.
     */
    fun refreshFilters() = applyLocationToFilter(Filters())

    fun applySpecialityAndDateFilters(specialityIds: List<Int>, dates: List<String>) =
        searchWith((_filters.value ?: Filters()).apply {
            speciality_set = specialityIds
            datefilter_set = dates
        })

    /**
     * Both pagers call the same endpoint and differ only in the LiveData that receives the result.
     */
    fun loadSearchPage(filters: Filters, page: Int) = request(networkHelper::isConnected, _searchResults) { homeApi.getSearchPage(filters, page) }

    fun loadPaginationResults(filters: Filters, page: Int) = request(networkHelper::isConnected, _pagination) { homeApi.getSearchPage(filters, page) }

    fun loadAllLicenseTypes() = request(networkHelper::isConnected, _licenseTypes) { homeApi.getLicenseTypes() }

    /**
     * The filter screen's categories (ids as the filter adapter reads them): sort order, distance,
     * dates, price, amenities, business types, the specialities (licence types) and, when signed in,
     * saved listings only.
     */
    fun getFilterList(): LiveData<Resource<List<FilterData>>?> {
        // The three calls run one after another; offline, each list is empty and the categories
        // are still built with only their fixed items.
        viewModelScope.launch {
            val online = networkHelper.isConnected()
            val types = if (online) homeApi.getLicenseTypes().body().orEmpty() else emptyList()
            val amenities = if (online) homeApi.getAmenities().body().orEmpty() else emptyList()
            val salonTypes = if (online) homeApi.getSalonTypes().body().orEmpty() else emptyList()
            filterList.value = Resource.success(filterCategories(types, amenities, salonTypes))
        }
        return filterList
    }

    private fun filterCategories(licenseTypes: List<MdUserLicenseTypesResponseItem>, amenities: List<AmenityDetail>, salonTypes: List<SalonType>): List<FilterData> {
        // Every item records its category id and selection type; the triple's third part is the
        // item's value, as the distance items use it.
        fun items(categoryId: Int, type: String, values: List<Triple<Int, String, Int?>>) =
            values.map { (id, name, value) -> FilterItem(categoryId, "", false, id, name, value, emptyList(), type) }
        // Amenities by their category, each a group of its own.
        val amenityGroups = amenities.groupBy { it.category_detail }.map { (group, list) ->
            FilterItem(5, group.title, false, group.id, group.title, null, items(5, "Multiple", list.map { Triple(it.id, it.name, null) }), "Multiple")
        }
        // listOfNotNull drops the saved-listings category when signed out; salon and licence types
        // without an id are dropped too. A distance of 10 becomes "Within 10 miles" with value 10.
        return listOfNotNull(
            FilterData(1, "Sort by", items(1, "Single", listOf(Triple(1, "Distance", null), Triple(2, "Price", null), Triple(3, "Rating", null))), "Single", null, null),
            FilterData(2, "Distance", items(2, "Single", listOf(10, 25, 50, 100).map { Triple(it, "Within $it miles", it) }), "Single", null, null),
            FilterData(3, "Dates", emptyList(), "Multiple", null, null),
            FilterData(4, "Price", emptyList(), "Range", null, null),
            FilterData(5, "Amenities", amenityGroups, "Multiple", null, null),
            FilterData(6, "Business type", items(6, "Multiple", salonTypes.mapNotNull { t -> t.id?.let { Triple(it, t.title.orEmpty(), null) } }), "Multiple", null, null),
            FilterData(7, "Speciality", items(7, "Multiple", licenseTypes.mapNotNull { t -> t.id?.let { Triple(it.toInt(), t.title, null) } }), "Multiple", null, null),
            FilterData(10, "Saved listings", emptyList(), "Single", null, null).takeIf { ProfileInfoPref.userId != 0L },
        )
    }

    // Landing page.

    /**
     * The landing page at the current location: recommended listings near it, the saved (signed in)
     * and featured listings and the popular cities, as one result; and the ad card.
     */
    fun loadLandingPageAtCurrentLocation() {
        // Loading is posted first; offline, an error follows and nothing is requested.
        _landingPage.postValue(Resource.loading(null))
        if (!networkHelper.isConnected()) {
            _landingPage.postValue(Resource.error("No internet connection", null))
            return
        }
        // A location of exactly 0,0 counts as unknown, and the nearby search then carries no
        // coordinates.
        val here = location.value?.takeIf { it.latitude != 0.0 || it.longitude != 0.0 }
        val nearby = Filters().apply {
            locd_lat = here?.latitude
            locd_lng = here?.longitude
            search_mode = SearchMode.LINEAR.value
        }
        // Signed out, NO_RESULTS goes into the zip so it still has four sources and the saved list
        // comes out empty.
        val saved = if (ProfileInfoPref.userId == 0L) Observable.just(NO_RESULTS)
        else homeApi.getLandingPage(Filters().apply { is_savedlisting = true }, 1)
        val featured = homeApi.getLandingPage(Filters().apply { is_featured = true }, 1)
        // zip emits once, after all four sources have answered; if any of them fails, the whole
        // landing page becomes one error.
        disposables.add(
            Observable.zip(homeApi.getLandingPage(nearby, 1), saved, featured, homeApi.getPopularListings(),
                Function4 { near: SearchResponse, mine: SearchResponse, top: SearchResponse, cities: List<PopularLists> ->
                    LandingPageResponse(top.results?.toMutableList(), cities.toMutableList(), near.results?.toMutableList(), mine.results?.toMutableList())
                })
                .subscribeOn(Schedulers.io())
                .subscribe({ _landingPage.postValue(Resource.success(it)) }, { _landingPage.postValue(errorOf(it)) })
        )
        // Loaded on its own, so the splash card's failure leaves the landing page untouched.
        disposables.add(
            homeApi.getSplashLatest().subscribeOn(Schedulers.io())
                .subscribe({ _splash.postValue(Resource.success(it)) }, { _splash.postValue(errorOf(it)) })
        )
    }

    fun clearLandingPage() {
        _landingPage.value = null
    }

    /**
     * HTTP errors are read from the server's error body by CommonUtils; any other error carries
     * the throwable's message.
     */
    private fun <T : Any> errorOf(error: Throwable): Resource<T> =
        if (error is HttpException) CommonUtils.returnErrResource(error.response()?.errorBody())
        else Resource.error(error.message ?: "Something went wrong", null)

    // The signed-in user.

    fun validateAppVersion() = request(networkHelper::isConnected, _appVersion) {
        homeApi.getAppVersionsLatest(SplashViewModel.ANDROID_OS, SplashViewModel.APP_VERSION)
    }

    fun loadProfileInfo() = request(networkHelper::isConnected, _profileInfo) { homeApi.getProfileInfo(ProfileInfoPref.userId) }

    /** The public ids of the listings and people the signed-in user follows. */
    fun loadFollowersIfLoggedIn() {
        // Signed out, nothing is requested and followedPublicIds keeps its last value.
        if (ProfileInfoPref.userId != 0L) request(networkHelper::isConnected, _followedPublicIds) { homeApi.getFollowedPublicIds(ProfileInfoPref.userId) }
    }

    fun updateDeviceToken(tokenRequest: UpdateDeviceTokenRequest) = request(networkHelper::isConnected, _deviceToken) { homeApi.updateUserDeviceToken(tokenRequest) }

    // Chat.

    fun fetchFirebaseToken(userId: Long) = request(networkHelper::isConnected, _firebaseToken) { homeApi.getFirebaseToken(userId) }

    /** Signs in to Firebase with the backend's custom token; the listener hears the outcome. */
    fun signInWithToken(activity: Activity, token: String?, listener: ChatViewModel.SuccessFailureListener) {
        // A null or empty token fails at once, without trying to sign in.
        if (token.isNullOrEmpty()) return listener.onFailure()
        // The listener is tied to the activity, which Play services drops when that activity
        // stops.
        auth?.signInWithCustomToken(token)?.addOnCompleteListener(activity) { task ->
            if (task.isSuccessful) listener.onSuccess() else listener.onFailure()
        }
    }

    /**
     * Listens to the signed-in user's chat rooms (as either participant), newest message first,
     * each with the other participant and the user's unread count.
     */
    fun listenChatInbox() {
        val me = ProfileInfoPref.userId
        // Without Firestore nothing is listened to.
        val rooms = firestore?.collection(Constants.chatRoomsCollection()) ?: return
        // Holds the latest documents per field for this call's listeners only.
        val seen = HashMap<String, List<DocumentSnapshot>>()
        // Earlier registrations are removed first, so a pull to refresh does not stack listeners.
        inboxListeners.forEach { it.remove() }
        inboxListeners = listOf("user_id1", "user_id2").map { field ->
            rooms.whereEqualTo(field, me).addSnapshotListener { snapshot, _ ->
                seen[field] = snapshot?.documents.orEmpty()
                // Each snapshot replaces its own field's documents; the union is deduplicated by
                // room id, e.g. user_id1 giving rooms A and B and user_id2 giving B and C yields
                // A, B and C once each. Rooms with no message date sort last.
                _chatInbox.value = seen.values.flatten().distinctBy { it.id }.map { inboxItem(it, me) }
                    .sortedByDescending { it.last_message?.created_at }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun inboxItem(room: DocumentSnapshot, me: Long): ChatInboxFirestore {
        // user_infos maps each participant's id, as text, to that participant's fields.
        val infos = room.get("user_infos") as? HashMap<String, HashMap<String, *>>
        // The other participant is the first entry whose key is not the signed-in user's id; when
        // no such entry exists, otherUserDetails is null.
        val other = infos?.entries?.firstOrNull { it.key != me.toString() }?.value
        return ChatInboxFirestore(
            chatroom_id = room.id,
            last_message = (room.get("last_message") as? Map<String, Any?>)?.let(::message),
            author_id = (room.get("author_id") as? Number)?.toLong(),
            user_infos = infos,
            otherUserDetails = other?.let {
                // Firestore numbers arrive as Long or Double, hence the read through Number.
                ProfileInfoChat(it["first_name"] as String?, it["last_name"] as String?, it["image_url"] as String?,
                    it["legal_name"] as String?, it["public_id"] as String?, (it["id"] as? Number)?.toLong())
            },
            unread_count = (infos?.get(me.toString())?.get("unread_count") as? Number)?.toInt()
        )
    }

    private fun message(fields: Map<String, Any?>) = Message(
        fields["payload"] as String?,
        when (val at = fields["created_at"]) { is Timestamp -> at.toDate(); is Date -> at; else -> null },
        (fields["author_id"] as? Number)?.toLong(),
        fields["payload_type"] as String?,
        (fields["user"] as? Number)?.toLong()
    )

    fun setOnline() = CommonUtils.createOnlineStatusEntry()

    fun setOffline() = CommonUtils.createOfflineStatusEntry()

    override fun onCleared() {
        // clear disposes the subscriptions, and the listener registrations are removed so no inbox
        // update arrives after the view model is gone.
        disposables.clear()
        inboxListeners.forEach { it.remove() }
    }

    companion object {
        /**
         * A response with zero results and an empty list.
         */
        private val NO_RESULTS = SearchResponse(0, null, null, null, null, emptyList(), 0)
    }
}
