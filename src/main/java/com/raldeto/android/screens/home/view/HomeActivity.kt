/*
 * Hosts the main screen: one activity whose NavHostFragment starts at a destination chosen by the
 * selected user role, with a data-bound bottom menu under it. onCreate wires everything in order:
 * deep-link extras, the nav graph, the menu, location, the app version check and, only when a
 * profile user id is stored, the profile, chat inbox, FCM token and preference observers.
 * HomeViewModel LiveData feeds observers that write shared preferences (unread count, chat user
 * list) and republish BottomMenuUtil.menuList, which redraws the menu. A location permission
 * result with request code 58 leads on to the notification permission request, and back uses a
 * press-twice-to-exit rule unless isFinishFinal is set.
 */
package com.raldeto.android.screens.home.view

import model.UserType
import app.databinding.LiveDataBindingBase
import app.databinding.BottomMenuItemBinding
import app.analytics.AppUpdateChecker
import app.analytics.AppLoginManager
import extensions.TAG
import extensions.orFalse
import extensions.safeInt
import extensions.showToast
import chat.ChatViewModel
import app.binding.AdapterBinder
import app.binding.BindingItemBuilder
import navigation.NavGraphDirections
import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuInflater
import android.view.MotionEvent
import android.view.View
import android.widget.PopupMenu
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.messaging.FirebaseMessaging
import com.raldeto.android.BR
import com.raldeto.android.R
import com.raldeto.android.RaldeTo
import com.raldeto.android.data.model.entity.BottomMenu
import com.raldeto.android.data.model.entity.BottomMenuMeta
import com.raldeto.android.data.model.request.UpdateDeviceTokenRequest
import com.raldeto.android.data.pref.AppPref
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.data.pref.UserPref
import com.chibatching.kotpref.livedata.asLiveData
import com.raldeto.android.screens.chat.model.FirebaseTokenResponse
import com.raldeto.android.screens.home.HomeViewModel
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.DeepLinks
import com.raldeto.android.utils.LocationHelper
import com.raldeto.android.utils.LocationHolder
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.enableLightStatusBar
import com.raldeto.android.utils.hideKeyboardOnOutsideTouch
import com.raldeto.android.utils.navigateDirectionSafely
import com.raldeto.android.utils.setEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {

    /**
     * Activity-scoped view model; every observer below reads from it.
     */
    private val viewModel: HomeViewModel by viewModels()
    /**
     * Stays null until onCreate builds it, so later uses go through safe calls.
     */
    private var locationHelper: LocationHelper? = null
    /**
     * Set from intent extras. When true, back finishes the activity at once and skips the
     * double-press check.
     */
    private var isFinishFinal = false
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 means
     * the first press is never within the 3-second window.
     */
    private var lastBackPressTime: Long = 0
    /**
     * Taken from the NavHostFragment in onCreate. Menu clicks, deep links and onNewIntent all
     * navigate through it.
     */
    private var navController:NavController? = null
    /**
     * Created only when the app version request succeeds. onActivityResult checks it for null
     * before unregistering its listener.
     */
    private var appUpdateHelper: AppUpdateChecker? = null
    /**
     * Assigned first thing in onCreate; reading it before then throws.
     */
    private lateinit var binding:LiveDataBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_home)
        // A lifecycle owner is needed for the bound LiveData to update the views.
        binding.lifecycleOwner = this
        binding.bindLiveData(BottomMenuUtil.bottomMenuVisible)

        window.setEdgeToEdge()
        window.enableLightStatusBar()
        // The user side is set from the "open" extra before the graph is inflated. The redirect
        // itself waits until after the graph is set, further down.
        if(intent?.extras!=null && intent?.extras!!.containsKey("open")){
            isFinishFinal = intent?.extras?.getBoolean("isFinishFinal").orFalse()
            DeepLinks.setUserSide(intent?.extras?.getInt("open",0)!!)
        }
        // The cast throws if the container view does not hold a NavHostFragment.
        val fragment = supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        navController = fragment.navController
        val inflater = navController?.navInflater
        val graph = inflater?.inflate(R.navigation.nav_graph)
        // The when has no else branch, so any other role keeps the start destination declared in
        // nav_graph.
        when(UserPref.selectedUserRole){
            UserType.STYLIST -> graph?.setStartDestination(R.id.stylistHomeFrag)
            UserType.HOST -> graph?.setStartDestination(R.id.landingFragment)
        }
        graph?.let {
            navController?.setGraph(graph, null)
        }
        // Making the nav host the primary navigation fragment lets it take part in back handling
        // for its child fragments.
        supportFragmentManager.beginTransaction().setPrimaryNavigationFragment(fragment).commit()
        setupBottomMenu()
        // Each change of the selected tab rebuilds the items, so the isSelected flags follow the
        // selection.
        BottomMenuUtil.selectedMenu.observe(this) { BottomMenuUtil.menuList.value = bottomMenuItems() }
        locationHelper = LocationHelper(this, object: LocationHelper.LocationListener {

            override fun onLocationChanged(location: Location?) {
                // A null fix, or a zero latitude or longitude, is ignored, so no position is
                // pushed to the view model.
                if (location != null && location.latitude != 0.0 && location.longitude != 0.0) {
                    CommonUtils.setCurrentLocation(location)
                    val loc = LatLng(
                        location.latitude,
                        location.longitude
                    )
                    viewModel.setLocation(loc)
                    // Publish the location to the rest of the app.
                    try {
                        LocationHolder.locationLiveData.postValue(location)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }


            }

            override fun onLocationUnavailable() {
                // The (0,0) fallback is pushed only while landingPage holds no value yet.
                if(viewModel.landingPage.value==null) {
                    val loc = LatLng(
                        0.0,
                        0.0
                    )
                    viewModel.setLocation(loc)
                }
            }

        })
        locationHelper?.requestPermissionsIfNeeded()
        // Each successful response builds a fresh AppUpdateChecker attached to the root container
        // and replaces any earlier one.
        viewModel.appVersion.observe(this) { response ->
            when (response?.status) {
                Status.SUCCESS -> response.data?.let { data->
                    appUpdateHelper = AppUpdateChecker(this, binding.container)
                    appUpdateHelper?.initialize(data)
                }
                else -> {}
            }
        }
        // The request starts after the observer is registered, so its result reaches the observer
        // above.
        viewModel.validateAppVersion()
        // A userId of 0 means no stored profile, so the profile, chat, token and preference wiring
        // below is skipped.
        if(ProfileInfoPref.userId!=0L) {
            viewModel.profileInfo.observe(this) { response ->
                when (response?.status) {
                    Status.SUCCESS -> {
                        val loginManager = AppLoginManager()
                        response.data?.let { data ->
                            loginManager.saveProfileInfo(data)
                            // Followers are loaded only after the profile has been saved.
                            viewModel.loadFollowersIfLoggedIn()
                        }
                    }

                    Status.ERROR -> Utils.showMessage(this, response.message)
                    else -> {}
                }
            }
            viewModel.loadProfileInfo()
            // Sums the positive unread counts and rebuilds the chat user list from each inbox
            // entry. For example, counts 2, null, 0 and 3 give 5. A null or empty inbox leaves the
            // previous count and list as they were.
            viewModel.chatInbox.observe(this) { it ->
                if (!it.isNullOrEmpty()) {
                    var count = 0
                    // Clearing first makes the list reflect only the latest inbox emission.
                    UserPref.chatUserList.clear()
                    it.forEach {
                        if (it.unread_count != null) {
                            if (it.unread_count!! > 0) {
                                count += it.unread_count!!
                            }
                        }
                        if (!TextUtils.isEmpty(it.otherUserDetails?.public_id)) {
                            UserPref.chatUserList.add(it.otherUserDetails?.public_id!!)
                        }
                    }
                    UserPref.unreadCount = count
                    // Rebuilding the menu refreshes the inbox badge from the new unreadCount.
                    setupBottomMenu()
                }
            }
            // finishAffinity closes this activity together with the activities below it in the
            // same task.
            DeepLinks.finishHomeEvent.observe(this) {
                if (it) {
                    finishAffinity()
                }
            }
            // All three run only for a stored user. The token observers are registered before
            // fetchFcmToken sends the device token.
            observeInitialData()
            fetchFcmToken()
            observePreferenceUpdates()
        }
        // The redirect needs navController to have its graph, so it runs after setGraph above.
        if(intent?.extras!=null && intent?.extras!!.containsKey("open")) {
            isFinishFinal = intent?.extras?.getBoolean("isFinishFinal").orFalse()
            DeepLinks.redirect(this, navController!!,intent?.extras?.getInt("open",0)!!,intent?.extras!!)
        }
        // Notification permission is asked for here only if location is already granted. Otherwise
        // it is asked for from the request-code-58 result.
        if (locationHelper != null && locationHelper!!.hasLocationPermission()) {
            requestNotificationPermission()
        }
    }

    /**
     * A failed task or an empty token ends here with nothing sent.
     */
    private fun fetchFcmToken() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@addOnCompleteListener
                }
                val token = task.result
                Log.e("PlacesSearchWithL", "FCM token on login received")
                if (!TextUtils.isEmpty(token)) {
                    updateDeviceToken(token!!)
                }
            }
    }
    /**
     * The non-null assertion throws if no device id is available. The request is tied to the
     * stored profile user id.
     */
    private fun updateDeviceToken(token: String) {
        val request = UpdateDeviceTokenRequest(
            device_id = RaldeTo.getDeviceId()!!,
            device_token = token,
            device_type = "android",
            user = ProfileInfoPref.userId
        )
        viewModel.updateDeviceToken(request)
    }

    /**
     * Device token results go to onStatusChanged, which takes no action for any status. A Firebase
     * token success leads on to the chat sign-in.
     */
    private fun observeInitialData() {
        viewModel.deviceToken.observe(this) { status -> onStatusChanged(status) }
        viewModel.firebaseToken.observe(this) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    // The payload is cast to a nullable FirebaseTokenResponse, and a null value
                    // stops in onFcmTokenReceived.
                    val response = resource.data as FirebaseTokenResponse?
                    onFcmTokenReceived(response)
                }

                Status.ERROR -> {
                    Utils.showMessage(this, resource.message)
                }
                else -> {}
            }
        }
    }

    /**
     * Chat inbox listening, followers and online presence start only after sign-in with the
     * returned token succeeds. A failure is ignored.
     */
    private fun onFcmTokenReceived(response: FirebaseTokenResponse?) {
        response ?: return
        viewModel.signInWithToken(this,response.token, object: ChatViewModel.SuccessFailureListener {
            override fun onSuccess() {
                viewModel.listenChatInbox()
                viewModel.loadFollowersIfLoggedIn()
                viewModel.setOnline()
            }

            override fun onFailure() {
            }

        })
    }

    /**
     * The preference LiveData emits when the stored value changes. Any non-null, non-zero value in
     * either counter triggers a profile reload.
     */
    private fun observePreferenceUpdates() {
        UserPref.asLiveData(UserPref::updateNotifications).observe(this) { notif ->
            if (notif != null && notif != 0) {
                viewModel.loadProfileInfo()
            }
        }
        UserPref.asLiveData(UserPref::updateSocialFeeds).observe(this) { notif ->
            if (notif != null && notif != 0) {
                viewModel.loadProfileInfo()
            }
        }
    }
    /**
     * Publishes the current items, binds them to the list through BR.item and registers the click
     * and diff rules. It runs again after each chat inbox update.
     */
    private fun setupBottomMenu() {
        BottomMenuUtil.menuList.value = bottomMenuItems()
        val adapter = AdapterBinder(BottomMenuUtil.menuList, this,
            BR.item
        )
        val itemBuilder= BindingItemBuilder<BottomMenu, BottomMenuItemBinding>(R.layout.bottom_menu_item, null)
        itemBuilder.setOnClick {
            // The More tab has no direction, so it opens a popup instead of navigating.
            if (it.binding.menu?.meta == BottomMenuMeta.MORE) {
                showMoreMenu(it.binding.root)
            } else {
                val action = it.binding.menu?.direction
                if (action != null) {
                    // The selection is set before navigating, with HOME used when the meta is
                    // null. Setting it also fires the rebuild observer from onCreate.
                    BottomMenuUtil.selectedMenu.value = it.binding.menu?.meta?:BottomMenuMeta.HOME
                    navController?.let { controller ->
                        controller.navigateDirectionSafely(action)
                    }
                }
            }
        }
        // Both diff callbacks compare the same three fields, so a tab whose selection or badge
        // changes counts as a different item.
        itemBuilder.setAreItemsTheSame { old, new -> old.meta==new.meta && old.isSelected == new.isSelected && old.badge==new.badge }
        itemBuilder.setAreContentsTheSame { old, new -> old.meta==new.meta && old.isSelected == new.isSelected && old.badge==new.badge }
        val recipeBondBindingAdapter = adapter.register(
            BottomMenu::class.java,
            itemBuilder
        )
        recipeBondBindingAdapter.attachTo(binding.list)
        BottomMenuUtil.menuList.observe(this) { list->
            binding.list.setHasFixedSize(false)
            // The span count equals the item count, so every tab sits in one row; five tabs give
            // five columns.
            binding.list.layoutManager = GridLayoutManager(this,list.size)
            binding.list.adapter?.notifyDataSetChanged()

        }
        // Without an animator, rebuilds redraw the tabs without change animations.
        binding.list.itemAnimator = null
    }

    /** The tabs of the side the user is on, the selected one marked and the inbox with its unread count. */
    private fun bottomMenuItems(): List<BottomMenu> {
        // HOST gets the host tab set. Every other role, including null, gets the stylist set.
        val tabs = if (UserPref.selectedUserRole == UserType.HOST) listOf(
            Triple(BottomMenuMeta.DASHBOARD, "Dashboard", R.id.menu_host_dashboard),
            Triple(BottomMenuMeta.HOST_RESERVATIONS, "Reservations", R.id.menu_reservations_list),
            Triple(BottomMenuMeta.LISTINGS, "Listings", R.id.menu_listing),
            Triple(BottomMenuMeta.INBOX, "Inbox", R.id.menu_dashboard),
            Triple(BottomMenuMeta.MORE, "More", null)
        ) else listOf(
            Triple(BottomMenuMeta.HOME, "Home", R.id.menu_home_stylist),
            Triple(BottomMenuMeta.RESERVATIONS, "Reservations", R.id.menu_reservations_stylist),
            Triple(BottomMenuMeta.INBOX, "Inbox", R.id.menu_dashboard),
            Triple(BottomMenuMeta.SOCIAL_FEED, "Social", R.id.menu_social_stylist),
            Triple(BottomMenuMeta.PROFILE, "Profile", R.id.menu_profile)
        )
        // The badge is set only on INBOX when unreadCount is above 0, so an unreadCount of 0 gives
        // null. Only More has a null destination, which gives it a null direction.
        return tabs.map { (meta, title, destination) ->
            BottomMenu(meta, title, meta == BottomMenuUtil.selectedMenu.value, destination?.let { ActionOnlyNavDirections(it) },
                UserPref.unreadCount.takeIf { meta == BottomMenuMeta.INBOX && it > 0 })
        }
    }

    /**
     * Both known menu items navigate through the nav graph and return true to consume the click.
     * Any other item returns false.
     */
    private fun showMoreMenu(view:View) {
        val popup = PopupMenu(this, view)
        val inflater: MenuInflater = popup.menuInflater
        inflater.inflate(R.menu.more_menu, popup.menu)
        // setForceShowIcon is only available from API 29 (Q).
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.Q){
            popup.setForceShowIcon(true);
        }

        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_item_config -> {
                    navController?.let {controller->
                        controller.navigateDirectionSafely(NavGraphDirections.actionConfig())
                    }
                    true
                }
                R.id.menu_item_shear_pro -> {
                    navController?.let {controller->
                        controller.navigateDirectionSafely(NavGraphDirections.actionShearPro())
                    }
                    true
                }
                else -> false
            }
        }

        popup.show()
    }

    override fun onDestroy() {
        // Presence is set offline before the activity is torn down.
        viewModel.setOffline()
        super.onDestroy()

    }

    private fun requestNotificationPermission() {
        // The runtime permission exists only from API 33. Nothing is asked if it is already
        // granted. If the system says a rationale should be shown, a dialog explains it before the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ){
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    AlertDialog.Builder(this)
                        .setTitle("Notification Permission")
                        .setMessage("Please grant notification permission to receive your updates.")
                        .setPositiveButton("Ok") { dialog, _ ->
                            dialog.dismiss()
                            // If the activity is already finishing, the launcher is not started
                            // after the dialog closes.
                            if(!this.isFinishing) {
                                // Request notification permission
                                permissionLauncher.launch(
                                    arrayOf(
                                        Manifest.permission.POST_NOTIFICATIONS
                                    )
                                )
                            }
                        }
                        .setNegativeButton("Cancel") { dialog, _ ->
                            dialog.dismiss()
                        }
                        .create()
                        .show()
                } else {
                    // Request notification permission
                    permissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                    )
                }
            }
        }
    }

    // Request notification permission
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            permissions.entries.forEach {
                // Granted permissions are only logged, and a denial is not acted on.
                if (it.value) {
                    Log.e("Notification", "Notifications allowed")
                }
            }
        }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the nav controller's deep-link handling runs here; the "open" extra redirect from
        // onCreate is not repeated.
        navController?.handleDeepLink(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 58 is the only one handled. Both outcomes go on to the notification
        // request. A grant refreshes the location, and a denial calls fetchLocation with false.
        if (requestCode == 58) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
                locationHelper?.refreshLocation()
                requestNotificationPermission()
            } else {
                // Permission denied
                requestNotificationPermission()
                locationHelper?.fetchLocation(this, false)
            }
        }
    }

    private fun onStatusChanged(status: Resource<*>?) {
        // No status currently triggers any UI change.
        when (status?.status) {
            Status.LOADING -> {}
            Status.SUCCESS -> {}
            Status.ERROR -> {
            }
            else -> {}
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The keyboard check runs before normal dispatch, and the event is still passed on.
        hideKeyboardOnOutsideTouch(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelling a flexible update stores the latest available version as ignored, comparing
        // case-insensitively, and unregisters the install listener. Cancelling an immediate update
        // finishes the activity only if a helper exists. RESULT_OK just unregisters.
        if(requestCode== AppUpdateChecker.flexibleRequestCode){
            if(resultCode==RESULT_CANCELED){
                if(AppPref.flexibleUpdateIgnore==null || !AppPref.flexibleUpdateIgnore.equals(AppPref.latestAvailableVersion,true)){
                    AppPref.flexibleUpdateIgnore = AppPref.latestAvailableVersion
                }
                if(appUpdateHelper==null) return
                appUpdateHelper!!.unregisterInstallStateListener()
            }
        }
        else if(requestCode== AppUpdateChecker.immediateRequestCode){
            if(resultCode==RESULT_CANCELED){
                if(appUpdateHelper!=null){
                    appUpdateHelper!!.unregisterInstallStateListener()
                    finish()
                }
            }
            if(resultCode==RESULT_OK){
                if(appUpdateHelper==null) return
                appUpdateHelper!!.unregisterInstallStateListener()
            }
        }
    }

    override fun onBackPressed() {
        // With isFinishFinal set, back always finishes regardless of the back stack.
        if(isFinishFinal) {
            finish()
        }
        else {
            val currentTime = System.currentTimeMillis()
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.container)
            // This counts back stack entries in the nav host's child fragment manager.
            val fragmentCount = navHostFragment?.childFragmentManager?.backStackEntryCount.safeInt()
            Log.e(TAG, "${currentTime-lastBackPressTime} | $fragmentCount")
            // Example: with an empty back stack, a press at 10,000 ms shows the toast and stores
            // the time. A press at 12,000 ms is 2,000 ms later, within the 3,000 ms window, so it
            // exits.
            if (fragmentCount > 0 || (currentTime - lastBackPressTime) <= 3000) {
                // Pop the back stack, or leave on a second press within 3 seconds.
                super.onBackPressed()
            } else {
                // Update the last back press time
                lastBackPressTime = currentTime
                // Ask the user to press back again to exit.
                showToast("Press back once again to exit the application")
            }
        }
    }

}
