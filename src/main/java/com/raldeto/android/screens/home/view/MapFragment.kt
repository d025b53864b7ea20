/*
 * Shows search results as markers on a Google map and opens a swipeable pager of the listings
 * under a tapped marker. Results arrive through the activity-scoped HomeViewModel. The filters
 * observer can start a region search, and each successful result replaces the listings, regroups
 * them by coordinates and redraws the markers, each tagged with its group key. A user drag ends in
 * the camera-idle listener, which writes the visible bounds and zoom into the shared filters and
 * asks for page 1 again. A city picked in the child autocomplete dialog is geocoded on a worker
 * thread, applied to the view model as a linear search, and then the screen goes back.
 */
package com.raldeto.android.screens.home.view

import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import app.adapters.ListingAdapter2
import app.analytics.ScreenNameTracker
import app.databinding.ListingPagerBinding
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator
import com.raldeto.android.R
import com.raldeto.android.screens.home.HomeViewModel
import com.raldeto.android.screens.home.model.Filters
import com.raldeto.android.screens.home.model.ListingItem
import com.raldeto.android.screens.home.model.SearchMode
import com.raldeto.android.screens.home.model.SearchResponse
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.enableLightStatusBar
import com.raldeto.android.utils.navigateDirectionSafely
import com.raldeto.android.utils.navigateSafely
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.util.concurrent.Executors

/**
 * Acts as its own map-ready, marker-click and camera-move-start listener; setupMap registers the
 * last two with the map.
 */
class MapFragment : Fragment(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
    GoogleMap.OnCameraMoveStartedListener {

    /**
     * Scoped to the activity, so the filters and search results it holds outlive this fragment and
     * are shared with the other screens of that activity.
     */
    private val viewModel: HomeViewModel by activityViewModels()

    private lateinit var binding: ListingPagerBinding

    private lateinit var pagerAdapter: ListingAdapter2
    /**
     * Markers from the latest drawMarkers pass; each marker's tag is its listingsByLocation key.
     */
    private var markers: ArrayList<Marker?>? = null
    /**
     * Last tapped marker; its zIndex is raised while it is selected and set back to 0 when another
     * marker is tapped or the pager is hidden.
     */
    private var selectedMarker: Marker? = null
    private var googleMap: GoogleMap? = null
    /**
     * Set true only by a user gesture in onCameraMoveStarted; the idle listener searches the new
     * region only while it is true.
     */
    private var cameraMoving = false
    /**
     * One-based page number shown in the pager title, written from onPageScrolled.
     */
    private var currentPosition = 0
    private var mapViewHeight = 0
    private var mapFragment: SupportMapFragment? = null
    /**
     * Latest result list; it is replaced on each successful search and grouped by
     * buildListingGroups.
     */
    private var listings: MutableList<ListingItem>? = ArrayList()
    /**
     * Maps a "latitude-longitude" string to every listing at that point; it is rebuilt on each
     * setupMap call.
     */
    private var listingsByLocation: HashMap<String, ArrayList<ListingItem>>? = null
    private var currentLatLng: LatLng? = null
    /**
     * Set after a city or current-location search is applied and cleared in onResume; while it is
     * true, the filters observer does not start a region search.
     */
    private var returningFromSearch: Boolean = false
    /**
     * Lazy, so findNavController runs on the first click, after binding has been inflated and
     * attached.
     */
    private val mapHelper by lazy { createMapHelper() }
    private var cityName: String? = null
    /**
     * Read from the "isLatLong" argument, then set true after reverse geocoding and false after a
     * text search.
     */
    private var isLatLong: Boolean? = false
    /**
     * The object the filters LiveData last emitted; this fragment changes it in place and passes
     * it back to loadSearchPage.
     */
    private var filters: Filters? = null
    /**
     * Kept so the previous callback can be unregistered before a new group is shown; otherwise
     * each marker tap would add one more title updater.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Result posted by the autocomplete dialog through childFragmentManager. A non-empty
        // "cityValue" is geocoded as text; an empty or missing value falls back to the last known
        // location.
        childFragmentManager.setFragmentResultListener("city", this) { _, bundle ->
            cityName = bundle.getString("cityValue")
            if (!cityName.isNullOrEmpty())
               searchByText(cityName!!)
            else reverseGeocodeCurrentLocation()

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Hides the bottom menu while this screen is shown; postValue applies the change on a
        // later main-thread pass.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        binding = ListingPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read before setupViews wires the observers that act on the view model's
        // state.
        readArguments()
        setupViews()
    }

    private fun setupViews() {
        try {
            // requireActivity throws IllegalStateException when the fragment is detached; the
            // catch only logs it.
            val window = requireActivity().window
            window.enableLightStatusBar()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.sectionBinding.thirdIcon.setOnClickListener {
            // Switches the shared filters to cluster mode before opening the filter screen.
            filters?.search_mode = SearchMode.CLUSTER.value
            mapHelper.navigateSafely(R.id.filterFragment)
        }
        binding.sectionBinding.secondIcon.setOnClickListener {
            try {
                requireActivity().onBackPressed()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.actionButton.setOnClickListener {
            try {
                requireActivity().onBackPressed()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.sectionBinding.fourthIcon.setOnClickListener {
            // Opens the list screen with "isSpecialitiesSelected" set to true.
            val bundle = Bundle()
            bundle.putBoolean("isSpecialitiesSelected", true)
            mapHelper.navigateSafely(R.id.listFragment, bundle)
        }
        binding.sectionBinding.text3.setOnClickListener {
            showAutoCompleteSearch()
        }
        // The SupportMapFragment is a child declared in the layout; getMapAsync calls onMapReady
        // once the map is ready.
        mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
        viewModel.filters.observe(viewLifecycleOwner) { filters ->
            if (filters != null) {
                this.filters = filters
                // Linear mode shows the location text. Cluster mode shows "search this area" only
                // when all four corners are set; otherwise the label is left as it was.
                if (filters.search_mode == SearchMode.LINEAR.value) {
                    binding.sectionBinding.text3.text =
                        if (!TextUtils.isEmpty(filters.loc)) filters.loc.toString() else ""
                } else {
                    if (filters.ne_lat != null &&
                        filters.ne_lng != null &&
                        filters.sw_lat != null &&
                        filters.sw_lng != null
                    )
                        binding.sectionBinding.text3.text =
                            getString(R.string.search_this_area)
                }
                // Date labels are only updated while the fragment is attached, visible and its
                // activity is not finishing.
                if (isAdded && isVisible && activity?.isFinishing == false) {
                    updateDateFilterLabel()
                }
                // Before onMapReady, googleMap is null, so searchVisibleRegion does nothing here;
                // the first region search needs both the filters and a ready map.
                if (viewModel.searchResults.value == null) {
                    if (!returningFromSearch)
                        searchVisibleRegion()
                }

            } else {
                Log.e("SearchResult", "Filter is null")
            }
        }
        // Kept as the fallback point for reverse geocoding when the dialog returns no city.
        viewModel.location.observe(viewLifecycleOwner) { location ->
            currentLatLng = location
        }
        // The left panel works as the loading indicator. SUCCESS hides both panels and redraws,
        // ERROR shows a toast, and NONE dismisses the progress dialog; each branch is skipped
        // while the fragment is not visible.
        viewModel.searchResults.observe(viewLifecycleOwner) { response ->
            when (response?.status) {
                Status.SUCCESS -> {
                    if (isAdded && isVisible) {
                        response.let {
                            binding.leftPanel.visibility = View.GONE
                            binding.rightPanel.visibility = View.GONE
                            showSearchResults(it)
                        }
                    }
                }
                Status.LOADING -> {
                    if (isAdded && isVisible) {
                        binding.leftPanel.visibility = View.VISIBLE
                    }
                }
                Status.ERROR -> {
                    if (isAdded && isVisible) {
                        binding.leftPanel.visibility = View.GONE
                        Utils.showFragmentToast(this, response.message)
                    }
                }
                Status.NONE -> {
                    if (isAdded && isVisible) {
                        Utils.dismissFragmentDialog(this)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Finds the nav controller from the view hierarchy; it is only reached through the lazy
     * mapHelper.
     */
    private fun createMapHelper(): NavController {
        return Navigation.findNavController(binding.root)
    }

    /**
     * A fresh generator is made for each drawMarkers pass and reused for every marker in it: white
     * colour, iconGenText text style and a dark blue drawable background.
     */
    private fun createIconFactory(): IconGenerator {
        val iconFactory = IconGenerator(requireContext().applicationContext)
        iconFactory.setColor(
            ContextCompat.getColor(
                requireContext().applicationContext,
                R.color.white
            )
        )
        iconFactory.setTextAppearance(requireContext().applicationContext, R.style.iconGenText)
        iconFactory.setBackground(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.dark_blue_edittext_drawable
            )
        )
        return iconFactory
    }

    private fun readArguments() {
        // A missing "isLatLong" key leaves the value false.
        if (arguments != null) {
            isLatLong = arguments?.getBoolean("isLatLong", false)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // The map is stored before setupMap, which returns early while googleMap is null.
        this.googleMap = googleMap
        try {
            // setMapStyle returns false when the JSON cannot be parsed, while a missing raw
            // resource throws NotFoundException instead; both cases only log, and the default
            // style stays.
            val success = googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.style_json)
            )
            if (!success) {
                Log.e("MapsActivityRaw", "Style parsing failed.")
            }
        } catch (e: Resources.NotFoundException) {
            Log.e("MapsActivityRaw", "Can't find style.", e)
        }
        mapViewHeight = binding.overlayFrame.measuredHeight
        // false means the first draw fits the camera to all markers.
        setupMap(false)
    }

    private fun setupMap(refreshMap: Boolean) {
        // Grouping runs before the null check, so listingsByLocation is current even when no map
        // exists yet; each call re-registers the listeners and replaces the earlier ones.
        buildListingGroups()
        if (googleMap == null) {
            return
        }
        googleMap!!.setOnCameraMoveStartedListener(this)
        googleMap!!.setOnMarkerClickListener(this)
        // A one-slot holder captured by the idle lambda; it is filled on the first idle and
        // replaced only when the zoom changes.
        val cameraPosition = arrayOfNulls<CameraPosition>(1)
        googleMap!!.setOnCameraIdleListener {
            val newCameraPosition = googleMap!!.cameraPosition
            if (cameraPosition[0] != null) {
                if (cameraPosition[0]?.zoom != newCameraPosition.zoom) {
                    cameraPosition[0] = googleMap!!.cameraPosition
                }
            } else {
                cameraPosition[0] = googleMap!!.cameraPosition
            }
            // Only gesture-driven moves lead to a new search, so the programmatic fit in
            // drawMarkers does not start one on the first load.
            if (cameraMoving) {
                hideViewPager()
                val map: GoogleMap? = googleMap
                if (map != null) {
                    currentLatLng = map.cameraPosition.target
                    val bounds =
                        map.projection.visibleRegion.latLngBounds
                    val startNortheastLat = bounds.northeast.latitude
                    val startNortheastLng = bounds.northeast.longitude
                    val startSouthwestLat = bounds.southwest.latitude
                    val startSouthwestLng = bounds.southwest.longitude
                    // Passes the northeast and southwest corners and the zoom truncated to an Int,
                    // e.g. zoom 12.7 becomes 12.
                    applyLocationFilter(startNortheastLat, startNortheastLng, startSouthwestLat, startSouthwestLng,googleMap!!.cameraPosition.zoom.toInt())
                }
            }
        }
        // Tapping empty map closes the pager.
        googleMap!!.setOnMapClickListener { hideViewPager() }
        drawMarkers(refreshMap)
    }

    private fun drawMarkers(refreshMap: Boolean) {
        // clear removes every marker, so each call redraws from listingsByLocation; when that map
        // is null or empty, the map stays blank.
        googleMap!!.clear()
        if (listingsByLocation != null && listingsByLocation!!.isNotEmpty()) {
            val builder = LatLngBounds.Builder()
            selectedMarker = null
            markers = ArrayList()
            var added = 0
            val iconFactory = createIconFactory()
            for ((key, listings) in listingsByLocation!!) {
                // Each group gets one marker built from its first listing; the group key comes
                // from those coordinates, so all members share the point.
                val listing = listings[0]
                var latLng: LatLng? = null
                // The marker label is the rate cut to a whole number, e.g. 49.9 becomes "49".
                val snippet = listing.rate?.toInt().toString()
                // A null coordinate makes !! throw; the catch leaves latLng null, so that group
                // adds no bounds point and no marker.
                try {
                    latLng =
                        LatLng(listing.salon__latitude!!, listing.salon__longitude!!)
                    listing.titleMarker = listing.list_id.toString()
                    listing.snippet = snippet
                    builder.include(latLng)
                    added++
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                if (latLng != null && !TextUtils.isEmpty(listing.titleMarker)) {
                    val markerOptions = MarkerOptions()
                        .position(
                            LatLng(
                                listing.salon__latitude!!,
                                listing.salon__longitude!!
                            )
                        )
                    val icon = iconFactory.makeIcon(listing.snippet)
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon))
                    val marker = googleMap!!.addMarker(markerOptions)
                    // The group key as tag lets onMarkerClick find this marker's listings.
                    marker?.tag = key
                    markers?.add(marker)
                }
            }
            // The camera fit runs only on the first draw and only when at least one point was
            // added; redraws after a search keep the user's view.
            if (added > 0 && !refreshMap) {
                val bounds = builder.build()
                val padding = resources.getDimension(R.dimen._100sdp).toInt()
                val cu: CameraUpdate
                // The overload with width and height works before the map is laid out, as long as
                // the map view exists; the two-argument overload needs a laid-out map.
                cu = if (mapFragment?.view != null) {
                    CameraUpdateFactory.newLatLngBounds(
                        bounds,
                        mapFragment!!.requireView().width,
                        mapFragment!!.requireView().height,
                        padding
                    )
                } else {
                    CameraUpdateFactory.newLatLngBounds(
                        bounds, padding
                    )
                }
                try {
                    // Exceptions from either call, such as a map that is not laid out yet, are
                    // logged and the camera stays where it is.
                    googleMap!!.moveCamera(cu)
                    googleMap!!.animateCamera(cu)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    override fun onCameraMoveStarted(reason: Int) {
        // API animations and developer-started moves are ignored; only a gesture arms the idle
        // search and hides the pager.
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            cameraMoving = true
            binding.rightPanel.visibility = View.GONE
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // The previous pick drops to zIndex 0 and the new one goes up by 1, so it draws above
        // overlapping markers. Returning true consumes the tap, so the default info window and
        // camera centring do not happen.
        if (selectedMarker != null && googleMap != null) selectedMarker!!.zIndex = 0f
        marker.zIndex = marker.zIndex + 1
        selectedMarker = marker
        showSelectedMarkerListings()
        return true
    }

    private fun showSelectedMarkerListings() {
        val parcoursarray: ArrayList<ListingItem>?
        if (listingsByLocation != null && selectedMarker != null) {
            if (listingsByLocation!!.size > 0) {
                // A tag with no matching key gives null, and showListingPager then shows nothing.
                parcoursarray = listingsByLocation?.get(selectedMarker!!.tag)
                showListingPager(parcoursarray)
            }
        }
    }

    /**
     * Does nothing until both filters and a ready map exist.
     */
    private fun searchVisibleRegion() {
        if (filters != null) {

            val bounds =
                googleMap?.projection?.visibleRegion?.latLngBounds
            if (bounds != null) {
                val nearLeftlat = bounds.northeast.latitude
                val nearLeftlon = bounds.northeast.longitude
                val farrightlat = bounds.southwest.latitude
                val farrightlon = bounds.southwest.longitude
                // Arguments go in the same northeast-then-southwest order as in the camera-idle
                // listener.
                applyLocationFilter(nearLeftlat, nearLeftlon, farrightlat, farrightlon,googleMap!!.cameraPosition.zoom.toInt())
            }
        }
    }

    private fun applyLocationFilter(
        neLat: Double?,
        neLng: Double?,
        swLat: Double?,
        swLng: Double?,
        zoomlevel:Int?
    ) {
        // Clears the text location, the location coordinates and the saved-listing flag, switches
        // to cluster mode with the given box and zoom, then requests page 1.
        if(filters!=null)
        {
            binding.sectionBinding.text3.text =
                getString(R.string.search_this_area)
            filters?.loc = null
            filters?.locd_lat = null
            filters?.locd_lng = null
            filters?.is_savedlisting = null
            filters?.search_mode = SearchMode.CLUSTER.value
            filters?.ne_lat = neLat
            filters?.ne_lng = neLng
            filters?.sw_lat = swLat
            filters?.sw_lng = swLng
            filters?.zoom_level = zoomlevel
            viewModel.loadSearchPage(filters!!, 1)
        }
    }

    private fun showSearchResults(response: Resource<SearchResponse>) {
        // Clears the view model's listings and resets its results before redrawing; setupMap(true)
        // redraws the markers without moving the camera.
        if (response.data != null) {
            listings = ArrayList()
            viewModel.setListings(ArrayList())
            viewModel.resetSearchResults()
            listings = response.data?.results?.toMutableList()
            setupMap(true)
        }
    }


    /**
     * The grouping is rebuilt from scratch so groups from an earlier result set are dropped; when
     * listings is null, the previous groups stay.
     */
    private fun buildListingGroups() {
        if (listings != null) {
            listingsByLocation = HashMap()
            groupListingsByLocation()
        }
    }

    // Listings at the same coordinates are grouped under one "lat-lng" key and share a marker
    private fun groupListingsByLocation() {
        if (listings == null) {
            return
        }
        val listingsSize = listings!!.size
        for (i in 0 until listingsSize) {
            if (listingsSize > 0) {
                if(listings?.get(i)?.salon__latitude!=null
                    && listings?.get(i)?.salon__longitude!=null)
                {
                    // Example: latitude 40.5 and longitude -73.25 give the key "40.5--73.25".
                    // Listings whose coordinates print the same share one list, in the order they
                    // appear in listings.
                    val key =listings?.get(i)?.salon__latitude.toString() + "-" +
                    listings?.get(i)?.salon__longitude

                    val listingGroup = listingsByLocation!![key] ?: ArrayList()
                    listingGroup.add(listings!![i])

                    listingsByLocation!![key] = listingGroup
                }

            }
        }
    }

    override fun onResume() {
        // Cleared so the next filters emission can start a region search again.
        returningFromSearch = false
        super.onResume()
        // Reports this screen's name on every resume.
        val tracker = ScreenNameTracker(requireContext())
        tracker.trackScreen(MapFragment::class.java.simpleName)
    }

    /**
     * A new adapter is built on each tap. A group with one listing hides both arrows and the
     * counter.
     */
    private fun showListingPager(parcoursarray: ArrayList<ListingItem>?) {
        parcoursarray?.let { items ->
            if (items.isNotEmpty()){
                pagerAdapter = ListingAdapter2(requireActivity(), items)
                binding.pager.adapter = pagerAdapter
                binding.rightPanel.visibility = View.VISIBLE
                if (items.size == 1) {
                    binding.closeIcon.visibility = View.INVISIBLE
                    binding.menuIcon.visibility = View.INVISIBLE
                    binding.titleText.visibility = View.GONE
                } else {
                    binding.closeIcon.visibility = View.VISIBLE
                    binding.menuIcon.visibility = View.VISIBLE
                    binding.titleText.visibility = View.VISIBLE
                }
                binding.closeIcon.setOnClickListener {

                    // The arrows move one page at a time and stop at the first and last page.
                    if (binding.pager.currentItem != 0) {
                        binding.pager.currentItem = binding.pager.currentItem - 1
                    }
                }
                binding.menuIcon.setOnClickListener {

                    if (binding.pager.currentItem != items.size - 1) {
                        binding.pager.currentItem = binding.pager.currentItem + 1
                    }
                }
                pageChangeCallback?.let { binding.pager.unregisterOnPageChangeCallback(it) }
                pageChangeCallback = object : ViewPager2.OnPageChangeCallback(){
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        super.onPageScrolled(
                            position,
                            positionOffset,
                            positionOffsetPixels
                        )
                        // position counts from 0 and the title from 1, e.g. the second of 3 pages
                        // reads "2 of 3 Listings".
                        currentPosition = position + 1
                        binding.titleText.text = "$currentPosition of ${items.size} Listings"
                    }

                }
                binding.pager.registerOnPageChangeCallback(pageChangeCallback!!)
                // Sets the title right away, before the first scroll callback arrives.
                binding.titleText.text = "$currentPosition of ${items.size} Listings"
            }
        }
    }

    private fun hideViewPager() {
        binding.rightPanel.visibility = View.GONE
        // The marker loses its raised zIndex but stays selectedMarker.
        if (selectedMarker != null && googleMap != null) selectedMarker!!.zIndex = 0f
    }

    private fun showAutoCompleteSearch() {
        // Shown through childFragmentManager so its "city" result reaches the listener registered
        // in onCreate.
        val dialog = AutoCompleteSearchDialogFragment()
        dialog.show(childFragmentManager, "")
    }

    private fun reverseGeocodeCurrentLocation() {
        // Each call makes a one-thread executor; shutdown right after execute lets the queued task
        // finish and then releases the thread.
        val executorService = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        // With no known location, nothing runs and no dialog is shown.
        if (currentLatLng != null) {
            Utils.showFragmentProgressDialog(this, getString(R.string.loading))
            val appContext = requireContext().applicationContext
            executorService.execute {
                val address = CommonUtils.getAddressFromLatLng(appContext, currentLatLng!!)
                // Geocoding runs on the worker thread; the result is posted to the main looper,
                // where the view model, the dialog and navigation are touched.
                handler.post {
                    isLatLong = true
                    filters?.search_mode = SearchMode.LINEAR.value
                    // Set before applyLocationFilter so the filters emission it causes does not
                    // start a region search over the chosen location.
                    returningFromSearch = true
                    viewModel.applyLocationFilter(address, currentLatLng)
                    Utils.dismissFragmentDialog(this)
                    try {
                        requireActivity().onBackPressed()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            executorService.shutdown()
        }
    }

    private fun searchByText(searchText: String) {
        val executorService = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        // Unlike the reverse geocoding path, this always shows the progress dialog, because the
        // search text is known non-empty.
        Utils.showFragmentProgressDialog(this, getString(R.string.loading))
        val appContext = requireContext().applicationContext
        executorService.execute {
            val latLng = CommonUtils.getLatLng(appContext, searchText)
            handler.post {
                isLatLong = false
                filters?.search_mode = SearchMode.LINEAR.value
                returningFromSearch = true
                // The typed text becomes the location label, paired with whatever coordinates
                // geocoding returned.
                viewModel.applyLocationFilter(searchText, latLng)
                Utils.dismissFragmentDialog(this)
                try {
                    requireActivity().onBackPressed()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        executorService.shutdown()
    }

    private fun updateDateFilterLabel() {
        // Dates must be in "yyyy-MM-dd" form, or LocalDate.parse throws. With two or more dates,
        // the first and last are shown as a range; with one date, only that date is shown; with
        // null or an empty list, the default "date" label is restored.
        filters?.datefilter_set?.takeIf { it.isNotEmpty() }?.let { dates ->
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            if (dates.size > 1) {
                val firstDate = LocalDate.parse(dates[0], formatter)
                val formattedFirst = CommonUtils.formatLocalDate(firstDate, "MMM dd, yyyy")
                binding.sectionBinding.text1.text = formattedFirst
                binding.sectionBinding.firstIcon.visibility = View.VISIBLE

                val lastDate = LocalDate.parse(dates[dates.size - 1], formatter)
                val formattedLast = CommonUtils.formatLocalDate(lastDate, "MMM dd, yyyy")
                binding.sectionBinding.text2.text = formattedLast
                binding.sectionBinding.text2.visibility = View.VISIBLE
            } else if (dates.size == 1) {
                val date = LocalDate.parse(dates[0], formatter)
                val formatted = CommonUtils.formatLocalDate(date, "MMM dd, yyyy")
                binding.sectionBinding.text1.text = formatted
                binding.sectionBinding.firstIcon.visibility = View.GONE
                binding.sectionBinding.text2.visibility = View.GONE
            }
        } ?: run {
            binding.sectionBinding.text1.text = getString(R.string.date)
            binding.sectionBinding.firstIcon.visibility = View.GONE
            binding.sectionBinding.text2.visibility = View.GONE
        }
    }
}
