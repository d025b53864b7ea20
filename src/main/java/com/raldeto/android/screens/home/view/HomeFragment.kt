/*
 * Drives the home dashboard: it reacts to the activity-scoped HomeViewModel's location,
 * landing-page and splash-ad LiveData and fills up to three horizontal listing carousels, a
 * vertical popular-places list and an ad card. onViewCreated calls setupViews, which wires click,
 * scroll and refresh listeners and then registers observers on viewLifecycleOwner. A new location
 * reloads the landing page, and each landing-page Resource goes through onLandingChanged to
 * bindLandingPage. Searches from a child fragment's "city" result, a popular-city tap or reverse
 * geocoding all call applyLocationFilterPlain before navigating. lastLatLng is shared state:
 * onResume and the location observer write it, and the search paths read it.
 */
package com.raldeto.android.screens.home.view

import app.adapters.ListingAdapter
import app.adapters.PopularListsAdapter
import app.analytics.ScreenNameTracker
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chibatching.kotpref.livedata.asLiveData
import com.google.android.gms.maps.model.LatLng
import com.raldeto.android.R
import com.raldeto.android.data.model.entity.BottomMenuMeta
import com.raldeto.android.data.pref.AppPref
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.data.pref.UserPref
import com.raldeto.android.screens.home.HomeViewModel
import com.raldeto.android.screens.home.model.LandingPageResponse
import com.raldeto.android.screens.home.model.ListingItem
import com.raldeto.android.screens.home.model.MDSplashLatest
import com.raldeto.android.screens.onboarding_setup.view.WebActivity
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.LocationHelper
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.customviews.HorizontalLayoutManager
import com.raldeto.android.utils.disableLightStatusBar
import com.raldeto.android.utils.navigateSafely
import com.raldeto.android.utils.safeSubList
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.HostDashboardBinding
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import kotlin.math.abs
import java.util.concurrent.Executors

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: HostDashboardBinding
    /**
     * Scoped to the activity, so other fragments of that activity see the same location, landing
     * page and filter state, and it outlives this fragment's view.
     */
    private val viewModel: HomeViewModel by activityViewModels()

    /**
     * Coordinate that searches are filtered by; set from CommonUtils on each resume and from every
     * viewModel.location emission.
     */
    private var lastLatLng: LatLng? = null
    private var locationProvider: LocationHelper? = null
    private var currentLocation: Location? = null
    private var rentalsAdapter: ListingAdapter? = null
    private var savedAdapter: ListingAdapter? = null
    private var featuredAdapter: ListingAdapter? = null
    /**
     * Found from the root view on first use and then cached for this fragment instance, so it must
     * not be touched before onCreateView has run.
     */
    private val navController by lazy { Navigation.findNavController(binding.root) }

    private var startPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so it exists before any child fragment can set a result under the
        // "city" key. A non-empty cityValue searches by that text; a missing or empty one falls
        // back to reverse-geocoding lastLatLng.
        childFragmentManager.setFragmentResultListener("city", this) { _, bundle ->
            val cityValue = bundle.getString("cityValue")
            if (!TextUtils.isEmpty(cityValue)) {
                // TextUtils.isEmpty returns true for null, so this branch never sees null and the
                // !! cannot throw.
                searchWithText(cityValue!!)
            } else {
                resolveAddress()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set the bottom menu
        BottomMenuUtil.bottomMenuVisible.postValue(true)
        // postValue delivers on the main thread later; the same two posts repeat in onResume so
        // the bottom menu is shown with HOME selected when returning to this screen.
        BottomMenuUtil.selectedMenu.postValue(BottomMenuMeta.HOME)
        binding = HostDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        ScreenNameTracker(requireContext()).trackScreen(HomeFragment::class.java.simpleName)
        // Set the bottom menu
        BottomMenuUtil.bottomMenuVisible.postValue(true)
        BottomMenuUtil.selectedMenu.postValue(BottomMenuMeta.HOME)
        // When CommonUtils has no cached location, lastLatLng keeps whatever value it had before.
        CommonUtils.getCurrentLocation()?.let {
            lastLatLng = LatLng(it.latitude, it.longitude)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /** Update notification badge count */
    private fun setNotificationCount(it: Int?) {
        // Null and zero both hide the badge; a count of 3 shows "3".
        if (it != null && it != 0) {
            binding.captionText.text = it.toString()
            binding.captionText.visibility = View.VISIBLE
        } else {
            binding.captionText.visibility = View.GONE
        }
    }

    /** Store the last received location */
    private fun storeLocation(it: Location?) {
        currentLocation = it
    }

    /** Resolve address and proceed to search */
    private fun resolveAddress() {
        // A fresh single-thread executor per call keeps the geocoding lookup off the main thread,
        // and the Handler brings the result back to it. When lastLatLng is null nothing happens
        // and no dialog is shown.
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        if (lastLatLng != null) {
            Utils.showFragmentProgressDialog(this, getString(R.string.msg_loading))
            val appContext = requireContext().applicationContext
            executor.execute {
                // Runs on the background thread; the application context is captured beforehand so
                // the lookup does not depend on this fragment staying attached.
                val address = CommonUtils.getAddressFromLatLng(appContext, lastLatLng!!)
                handler.post {
                    val params = bundleOf(
                        "isLatLong" to true,
                    )
                    // A zero latitude or longitude counts as no coordinate, so (0.0, 12.5) sends
                    // null. A null lastLatLng also yields null, because null != 0.0 is true and
                    // the value picked is the null itself.
                    val latLngOrNull = if (lastLatLng?.latitude != 0.0 && lastLatLng?.longitude != 0.0) lastLatLng else null
                    viewModel.applyLocationFilterPlain(address, latLngOrNull)
                    Utils.dismissFragmentDialog(this)
                    // "isLatLong" is true here and false in searchWithText, which tells the
                    // destination how the filter was chosen.
                    navController.navigateSafely(R.id.vloherfulons, params)
                }
            }
            // shutdown lets the task already submitted finish and then lets the worker thread end.
            executor.shutdown()
        }
    }

    /** Search using provided text */
    private fun searchWithText(it: String) {
        val params = bundleOf(
            "isLatLong" to false,
        )
        // Same zero-coordinate rule as in resolveAddress, but here a typed city drives the search
        // and no geocoding is needed.
        val latLngOrNull = if (lastLatLng?.latitude != 0.0 && lastLatLng?.longitude != 0.0) lastLatLng else null
        viewModel.applyLocationFilterPlain(it, latLngOrNull)
        Utils.dismissFragmentDialog(this)
        navController.navigateSafely(R.id.vloherfulons, params)
    }

    /** Setup initial UI and observers */
    private fun setupViews() {
        // Failures while reaching the activity window are printed and ignored, so the rest of the
        // setup still runs.
        try {
            // Disable the light status bar
            requireActivity().window.disableLightStatusBar()

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // App bar offset listener
        binding.appBar.addOnOffsetChangedListener { appBarLayout, offset ->
            val alpha = offset.toFloat() / appBarLayout.totalScrollRange
            binding.toolbar.alpha = abs(alpha)
            binding.toolbar.visibility = if (abs(alpha) == 0f) View.GONE else View.VISIBLE
        }


        // Collapse AppBar when location input is clicked
        binding.locationInput.setOnClickListener { view ->
            binding.appBar.setExpanded(false)
            // Shows the toolbar at once instead of waiting for the offset callback while the
            // collapse animates.
            binding.toolbar.visibility = View.VISIBLE
        }
        // Show search dialog when toolbar action is clicked
        binding.toolbarBinding.iconView.setOnClickListener {
            showSearchDialog()
        }


        // Refresh layout listener
        binding.refreshLayout.setOnRefreshListener {
            // The cached landing page is cleared before a fresh load. LOADING does not open a
            // progress dialog during a swipe refresh, because isRefreshing is already true.
            viewModel.clearLandingPage()
            viewModel.loadLandingPageAtCurrentLocation()
        }

        // Notification button click
        binding.shareIcon.setOnClickListener {
            // Opens the notifications web page only when a token is stored; the token travels in
            // the query string of the page URL.
            if (!TextUtils.isEmpty(AppPref.token)) {
                val url =
                    "https://portal.example/web/identity/loginbridge?idToken=${AppPref.token!!}&is_hide_header=true&redirectUrl=/web/private/notifications/?is_hide_header=true"
                Intent(requireContext(), WebActivity::class.java).apply {
                    putExtra("title", "Notifications")
                    putExtra("url", url)
                    startActivity(this)
                }
            }
        }

        // All three observers use viewLifecycleOwner, so they are dropped when the view is
        // destroyed and registered again by the next onViewCreated.
        observeViewModel()
        observeLocation()
        observeUnreadCount()
        // A userId of 0 is treated as no signed-in user, and the notification button is hidden.
        binding.shareIcon.visibility = if (ProfileInfoPref.userId == 0.toLong()) View.GONE else View.VISIBLE
    }

    /** Observe location state */
    private fun observeLocation() {
        // Every emission replaces lastLatLng. A reload only starts while the fragment is added and
        // visible; otherwise the coordinate is kept just for later searches.
        viewModel.location.observe(viewLifecycleOwner) { latLng ->
            lastLatLng = latLng
            if (isAdded && isVisible) {
                viewModel.loadLandingPageAtCurrentLocation()
            }
        }
    }

    /** Request current location updates */
    private fun requestLocation(view: View) {
        // Each call builds a new LocationHelper and replaces the previous reference.
        locationProvider = LocationHelper(requireActivity(), object : LocationHelper.LocationListener {
            override fun onLocationChanged(location: Location?) {
                storeLocation(location)
                currentLocation?.let {
                    // Fixes with a zero coordinate are ignored entirely, so they update neither
                    // CommonUtils nor the view model.
                    if (it.latitude != 0.0 && it.longitude != 0.0) {
                        CommonUtils.setCurrentLocation(it)
                        // Push only if the ViewModel's location has a zero coordinate
                        val vm = viewModel.location.value
                        // The fix is pushed only when the stored value has a zero coordinate.
                        // (0.0, 0.0) gets replaced, which fires observeLocation and reloads the
                        // page. A null stored value is not replaced, because null == 0.0 is false.
                        if (vm?.latitude == 0.0 || vm?.longitude == 0.0) {
                            viewModel.setLocation(LatLng(it.latitude, it.longitude))
                        }
                    }
                }
            }

            override fun onLocationUnavailable() {
                storeLocation(null)
            }
        })
        // Location callbacks can only arrive after this permission step.
        locationProvider!!.requestPermissionsIfNeeded()
    }

    /** Show search dialog */
    private fun showSearchDialog() {
        AutoCompleteSearchDialogFragment().show(childFragmentManager, "")
    }

    /** Navigate to results for the selected title */
    private fun searchByTitle(title: String) {
        // Exceptions thrown while filtering or navigating are printed and swallowed, so a failed
        // tap leaves the user on this screen.
        try {
            // A title search passes no coordinate and, unlike the other two search paths, gives no
            // "isLatLong" argument.
            viewModel.applyLocationFilterPlain(title, null)
            navController.navigateSafely(R.id.vloherfulons)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Observe landing page and splash data */
    private fun observeViewModel() {
        // The ad card depends on both streams: each handler shows photoCard only when the other
        // stream already holds data, so the card appears whichever one arrives second.
        viewModel.landingPage.observe(viewLifecycleOwner) { onLandingChanged(it) }
        viewModel.splash.observe(viewLifecycleOwner) { onAdsChanged(it) }
    }

    /** Handle splash ad resource */
    private fun onAdsChanged(it: Resource<MDSplashLatest>?) {
        // A null Resource has a null status and falls through to the empty else branch.
        when (it?.status) {
            Status.SUCCESS -> {
                it.data?.let { ads ->
                    Glide.with(requireContext()).load(ads.cta_image_url).centerCrop()
                        .placeholder(R.drawable.place_error)
                        .transform(CenterCrop(), RoundedCorners(12))
                        .into(binding.backIcon)
                    binding.backIcon.setOnClickListener{ v: View ->
                        openAdLink(ads, v)
                    }
                    // Shows the ad card only once landing-page data exists; bindLandingPage does
                    // the mirror check against the splash value.
                    if(viewModel.landingPage.value?.data != null) {
                        binding.photoCard.visibility = View.VISIBLE
                    }
                } ?: run {
                    // A successful response without data hides the ad card.
                    binding.photoCard.visibility = View.GONE
                }


            }

            Status.ERROR -> {
            }

            else -> {

            }
        }
    }

    private fun openAdLink(ads: MDSplashLatest, view: View) {
        // A null or empty cta_url makes the click do nothing.
        if(!TextUtils.isEmpty(ads.cta_url)) {
            val nativeIntent = Intent(context, WebActivity::class.java)
            nativeIntent.putExtra("title", "")
            nativeIntent.putExtra(
                "url",
                ads.cta_url
            )
            requireContext().startActivity(nativeIntent)
        }
    }

    /** Handle landing page resource */
    private fun onLandingChanged(it: Resource<LandingPageResponse>?) {
        when (it?.status) {
            Status.SUCCESS -> {
                // Success always stops the refresh spinner and the dialog, but it binds only while
                // visible, so a result that arrives while hidden is not drawn until the next
                // emission.
                binding.refreshLayout.isRefreshing = false
                Utils.dismissFragmentDialog(this@HomeFragment)
                if (isAdded && isVisible) {
                    bindLandingPage(it)
                }
            }

            Status.ERROR -> {
                binding.refreshLayout.isRefreshing = false
                Utils.dismissFragmentDialog(this@HomeFragment)
                // The Resource's message is shown as a toast, and the previously bound sections
                // stay on screen.
                Utils.showFragmentToast(this@HomeFragment, it.message)
            }

            Status.LOADING -> {
                // A swipe refresh already shows its own spinner, so the progress dialog is used
                // only for other loads.
                if (!binding.refreshLayout.isRefreshing) {
                    Utils.showFragmentProgressDialog(this@HomeFragment, getString(R.string.msg_loading))
                }
            }

            // NONE comes from a cleared state and just resets both loading indicators.
            Status.NONE -> {
                binding.refreshLayout.isRefreshing = false
                Utils.dismissFragmentDialog(this@HomeFragment)
            }

            else -> {}
        }
    }

    /** Observe unread notifications */
    private fun observeUnreadCount() {
        // Kotpref's LiveData delivers the stored count first and then each change, so the badge is
        // correct from the start.
        UserPref.asLiveData(UserPref::unreadNotificationCount).observe(viewLifecycleOwner) {
            setNotificationCount(it)
        }
    }

    /** Bind landing page resource to UI and adapters */
    private fun bindLandingPage(itOuter: Resource<LandingPageResponse>) {

        // The screen width in pixels, with a 0.6f factor, is handed to every
        // HorizontalLayoutManager built below.
        val displayMetrics: DisplayMetrics = requireContext().getResources().getDisplayMetrics()
        val screenWidth: Int = displayMetrics.widthPixels

        // Section 4: Recommended Listings
        val manager = HorizontalLayoutManager(requireContext(), screenWidth, 0.6f)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        // A null list from the response is treated as empty, and the section is hidden.
        val recomended = itOuter.data?.recomended_lists ?: arrayListOf()
        val itemsListing = when {
            recomended.isNotEmpty() -> {
                // safeSubList(0, 5) slices the list; toMutableList copies only the list, so
                // setting itemType and savedListing changes the item objects held in the response.
                recomended.safeSubList(0, 5).toMutableList().apply {
                    forEach {
                        it.itemType = "horizontalList-Item"
                        it.savedListing = false
                    }
                    // A trailing view-all entry is appended. The two flags are false/false here,
                    // true/false for saved and false/true for featured, which is how the three
                    // view-all entries differ.
                    add(ListingItem("horizontal-listing-view-all", false, false))
                    // Tapping the footer starts a location request, whose first valid fix can feed
                    // the view model and reload this page.
                    binding.footerText.setOnClickListener {
                        requestLocation(it)
                    }
                    val loc = CommonUtils.getCurrentLocation()

                    // The footer is hidden when CommonUtils holds any current location and shown
                    // when it holds none.
                    if (loc?.latitude != null && CommonUtils.getCurrentLocation()?.longitude != null
                    ) {
                        binding.footerText.visibility = View.GONE
                    } else {
                        binding.footerText.visibility = View.VISIBLE
                    }
                }
            }
            else -> arrayListOf()
        }
        // A non-empty source always gains the view-all entry, so this test matches whether the
        // response had recommended items.
        if (itemsListing.isNotEmpty()) {
            // Each bind creates a new adapter and layout manager rather than updating the existing
            // ones.
            rentalsAdapter = ListingAdapter(requireActivity(), itemsListing)
            val manager = HorizontalLayoutManager(requireContext(), screenWidth, 0.6f)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            binding.recyclerFour.apply {
                setHasFixedSize(false)
                layoutManager = manager
                adapter = rentalsAdapter
            }
            binding.section4Layout.visibility = View.VISIBLE
        } else {
            binding.section4Layout.visibility = View.GONE
        }

        // Section 5: Saved Listings
        val saved = itOuter.data?.saved_lists ?: arrayListOf()
        val itemsListingSaved = when {
            saved.isNotEmpty() -> {
                saved.safeSubList(0, 5).toMutableList().apply {
                    forEach {
                        it.itemType = "horizontalList-Item"
                        // Saved items get savedListing = true, unlike the recommended and featured
                        // sections.
                        it.savedListing = true
                    }
                    add(ListingItem("horizontal-listing-view-all", true, false))
                }
            }
            else -> arrayListOf()
        }
        if (itemsListingSaved.isNotEmpty()) {
            savedAdapter = ListingAdapter(requireActivity(), itemsListingSaved)
            val saved_manager = HorizontalLayoutManager(requireContext(), screenWidth, 0.6f)
            saved_manager.orientation = LinearLayoutManager.HORIZONTAL
            binding.recyclerFive.apply {
                setHasFixedSize(false)
                layoutManager = saved_manager
                adapter = savedAdapter
            }
            binding.section5Layout.visibility = View.VISIBLE
        } else {
            binding.section5Layout.visibility = View.GONE
        }
        // Section 2: Featured Listings
        val featured = itOuter.data?.featured_lists ?: arrayListOf()
        val itemsListingFeatured = when {
            featured.isNotEmpty() -> {
                featured.safeSubList(0, 5).toMutableList().apply {
                    forEach {
                        it.itemType = "horizontalList-Item"
                        it.savedListing = false
                    }
                    add(ListingItem("horizontal-listing-view-all", false, true))
                }
            }
            else -> arrayListOf()
        }
        // Same pattern as the other two carousels: visible only when the response has featured
        // items.
        if (itemsListingFeatured.isNotEmpty()) {
            featuredAdapter = ListingAdapter(requireActivity(), itemsListingFeatured)
            val featured_manager = HorizontalLayoutManager(requireContext(), screenWidth, 0.6f)
            featured_manager.orientation = LinearLayoutManager.HORIZONTAL
            binding.recyclerTwo.apply {
                setHasFixedSize(false)
                layoutManager = featured_manager
                adapter = featuredAdapter
            }
            binding.section2Layout.visibility = View.VISIBLE
        } else {
            binding.section2Layout.visibility = View.GONE
        }


        // Section 3: Popular in your area (only on success)
        itOuter.data?.popular_lists?.takeIf { it.isNotEmpty() }?.let {
            // apply returns the same item, so map builds a new list holding the original objects,
            // now marked as location-near items.
            val itemsListingPopular = it.map {
                it.apply {
                    itemType = "locationNear-Item"
                    savedListing = true
                }
            }.toMutableList()
            val popularAdapter = PopularListsAdapter(
                requireActivity(),
                itemsListingPopular,
                object : PopularListsAdapter.CityClickListener {
                    // A city tap runs searchByTitle, which navigates without a coordinate.
                    override fun onCityClick(title: String) {
                        searchByTitle(title)
                    }
                })
            val popularManager = LinearLayoutManager(requireContext())
            popularManager.orientation = LinearLayoutManager.VERTICAL
            binding.recyclerThree.apply {
                setHasFixedSize(false)
                layoutManager = popularManager
                adapter = popularAdapter
            }
            binding.section3Layout.visibility = View.VISIBLE
        } ?: run {
            binding.section3Layout.visibility = View.GONE
        }

        // The header texts are fixed and set again on every bind; the <br/> splits the subtitle
        // into two lines.
        binding.subtitleText.setText(
            Html.fromHtml(
                "Whenever. <br/> Wherever.",
                Html.FROM_HTML_MODE_COMPACT
            )
        )
        binding.titleText.setText(
            "Book the chair of your dreams."
        )
        // The mirror of the check in onAdsChanged: if the splash data is already there, the ad
        // card appears now that landing data exists.
        viewModel.splash.value?.run {
            if(this.data != null) {
                binding.photoCard.visibility = View.VISIBLE
            }
        }
        // Made visible on every successful bind.
        binding.closeIcon.visibility = View.VISIBLE

    }
}
