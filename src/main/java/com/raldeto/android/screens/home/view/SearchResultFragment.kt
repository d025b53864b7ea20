/*
 * Shows a paged list of search results, driven by a HomeViewModel shared with the hosting
 * activity. On view creation, readArguments may first install saved-listing, featured or plain
 * linear filters. setupViews then registers the observers. Each filters value updates the footer
 * labels and starts a page-1 search when no result is cached; each page-1 result rebuilds the
 * adapter. Scrolling near the end requests further pages, which are appended. A city picked in the
 * autocomplete dialog comes back as a fragment result and is geocoded on a background thread
 * before it reaches the view model. The filter screen opens automatically at most once.
 */
package com.raldeto.android.screens.home.view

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
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ListingsAdapter
import app.analytics.ScreenNameTracker
import app.databinding.ListViewBinding
import com.google.android.gms.maps.model.LatLng
import com.raldeto.android.R
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.home.HomeViewModel
import com.raldeto.android.screens.home.model.Filters
import com.raldeto.android.screens.home.model.ListingItem
import com.raldeto.android.screens.home.model.SearchMode
import com.raldeto.android.screens.home.model.SearchResponse
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.SpacingItemDecoration
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.disableLightStatusBar
import com.raldeto.android.utils.navigateSafely
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.util.concurrent.Executors

class SearchResultFragment : Fragment() {

    private lateinit var binding: ListViewBinding
    /**
     * Scoped to the hosting activity, so every fragment in that activity that asks for
     * HomeViewModel this way gets the same instance, and cached searchResults outlive this
     * fragment's view.
     */
    private val homeViewModel: HomeViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras }
    )

    private var layoutManager: LinearLayoutManager? = null
    private var listingAdapter: ListingsAdapter? = null
    /**
     * Rebuilt on every page-1 result: a header item first, then the results, then whatever the
     * view model's listings hold.
     */
    private var listings: MutableList<ListingItem> = mutableListOf()

    /**
     * currentPage counts the pages requested so far; totalPages comes from the latest page-1
     * response and bounds loadNextPage.
     */
    private var currentPage = 1
    private var totalPages = 1
    /**
     * Set when a page request is sent and cleared by observeLoadMore on success, error or NONE, so
     * the scroll listener cannot request a second page while one is in flight.
     */
    private var loadingMore = false

    /**
     * Snapshots taken from the layout manager inside the scroll listener, used only for the
     * load-more threshold.
     */
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var firstVisiblePosition = 0
    /**
     * Local copy of the view model's filters, set by observeFilters; loadNextPage dereferences it
     * with !!, so it must be set before any scroll-triggered paging.
     */
    private var filters: Filters? = null
    /**
     * Once true, showFilterDialog no longer navigates; set by readArguments for argument-driven
     * searches or after the filter screen is opened.
     */
    private var filtersApplied = false
    private var isLatLong = false
    private var selectedCity: String? = null
    private var currentLatLng: LatLng? = null
    /**
     * onViewCreated runs again whenever the view is recreated; this flag limits the keyed part of
     * readArguments to once per fragment instance.
     */
    private var argumentsRead = false

    /**
     * Resolved lazily from binding.root on first use and cached, so the view must already be
     * attached to a navigation host when this is first accessed.
     */
    private val mapHelper by lazy {
        Navigation.findNavController(
            binding.root
        )
    }

    /**
     * Only touches the list when the fragment is added and visible. A success that arrives while
     * hidden still stops the refresh spinner and dismisses the dialog. Error, loading and NONE
     * states that arrive while hidden are ignored.
     */
    private fun observeSearchResults() {
        homeViewModel.searchResults.observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    if (isAdded && isVisible) {

                        // Updated before showListings so paging is bounded by the current search:
                        // with total_pages 3, loadNextPage can request pages 2 and 3 only.
                        totalPages = resource.data?.total_pages!!

                        showListings(resource)
                    } else {
                        binding.refreshLayout.isRefreshing = false;
                        Utils.dismissFragmentDialog(this)
                    }
                }

                Status.ERROR -> {
                    if (isAdded && isVisible) {
                        binding.refreshLayout.isRefreshing = false;
                        Utils.dismissFragmentDialog(this)
                        Utils.showFragmentToast(this, resource.message)
                    }
                }

                Status.LOADING -> {
                    if (isAdded && isVisible) {
                        // Skips the progress dialog during pull-to-refresh, because the refresh
                        // spinner already shows progress.
                        if (!binding.refreshLayout.isRefreshing)
                            Utils.showFragmentProgressDialog(this, getString(R.string.loading))
                    }
                }

                Status.NONE -> {
                    if (isAdded && isVisible) {
                        binding.refreshLayout.isRefreshing = false;
                        Utils.dismissFragmentDialog(this)
                    }
                }

                else -> {}
            }
        }
    }

    private fun observeLocation() {
        try {
            // Reads the current value at once so reverseGeocodeLocation has a location even before
            // the observer first fires; the observer then keeps it up to date.
            currentLatLng = homeViewModel.location.value;
            homeViewModel.location.observe(viewLifecycleOwner) { x ->
                currentLatLng = x
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds a fresh list and a fresh adapter for a page-1 result. Afterwards it may open the
     * filter screen once, depending on the stored profile.
     */
    private fun showListings(resource: Resource<SearchResponse>) {

        if (!resource.data?.results.isNullOrEmpty()) {
            // Order matters: results first, then the header inserted at index 0, then the view
            // model's appended pages. For example, 20 results with an empty view-model list give
            // 21 items, with the header at position 0.
            listings = resource.data!!.results!!.toMutableList()
            listings.add(0, ListingItem("listing-header", false, false))
            listings.addAll(homeViewModel.listings)
            binding.backButton.visibility = View.VISIBLE
        } else {
            // Handle empty or null results safely
            val emptyStateItem = ListingItem(
                "empty-results",
                "Go ahead. Try another search!",
                "Sorry! No perfect matches"
            )

            // Clears both the local and the view-model listings and resets the cached results, so
            // the list holds only the empty-state item.
            listings = mutableListOf()
            homeViewModel.setListings(mutableListOf())
            homeViewModel.resetSearchResults()
            listings.add(emptyStateItem)
            binding.backButton.visibility = View.GONE
        }

        if (listings.isNotEmpty()) {
            // A new adapter is made per page-1 result. Map clicks navigate to the map, and any
            // navigation exception is printed instead of propagating.
            listingAdapter =
                ListingsAdapter(requireContext(), listings, object : ListingsAdapter.MapClickListener {
                    override fun onMapClick() {
                        try {
                            mapHelper.navigateSafely(R.id.nav_map)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })

            // The count is passed only when the response carries one.
            if (resource.data?.count != null) {
                listingAdapter!!.setListingCount(resource.data?.count!!)
            }
            // A new layout manager is created with each adapter; the scroll listener reads
            // positions through the layoutManager field, so that field must point at this
            // instance.
            layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = listingAdapter
            binding.backButton.visibility = if (resource.data?.results.isNullOrEmpty()) View.GONE else View.VISIBLE
        } else {
            binding.backButton.visibility = View.GONE
        }
        binding.refreshLayout.isRefreshing = false;
        attachScrollListener()
        Utils.dismissFragmentDialog(this)


        // For a profile with no stored specialities, a guest (userId 0) gets the filter screen at
        // once. A logged-in user triggers loadProfileInfo instead, and observeActionState opens
        // the screen when the profile arrives. A profile that has specialities also gets the
        // screen at once.
        try {
            //show only the first time
            if (!filtersApplied && homeViewModel.searchResults.value != null) {
                val pref = ProfileInfoPref;

                if (pref.stylistSpecialities == null || TextUtils.isEmpty(pref.stylistSpecialities)) {
                    if (pref.userId == 0.toLong()) {
                        showFilterDialog()

                    } else
                        homeViewModel.loadProfileInfo()
                } else {
                    showFilterDialog()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showAutoCompleteDialog() {
        val dialog = AutoCompleteSearchDialogFragment()
        dialog.show(childFragmentManager, "")
    }

    /**
     * isSpecialitiesSelected is true when specialities are stored or the user is a guest, and
     * false otherwise.
     */
    private fun showFilterDialog() {
        val data = Bundle();
        data.putBoolean("isSpecialitiesSelected", false);
        val pref = ProfileInfoPref;
        if (!TextUtils.isEmpty(pref.stylistSpecialities) || pref.userId == 0.toLong()
        ) {
            data.putBoolean("isSpecialitiesSelected", true);
        } else {
            data.putBoolean("isSpecialitiesSelected", false);
        }
        //show only the first time
        if (!filtersApplied && homeViewModel.searchResults.value != null) {

            // Because count is checked for non-null first, the fallback of 1 never applies; a
            // count of 0 returns early and leaves filtersApplied false, so a later non-empty
            // result can still open the screen.
            if (homeViewModel.searchResults.value?.data?.count != null && (homeViewModel.searchResults.value?.data!!.count ?: 1) == 0)
                return

            try {
                mapHelper.navigateSafely(R.id.nav_filters, data)
                // Set only when navigateSafely returns without throwing, so a failed navigation
                // leaves the automatic open available for the next result.
                filtersApplied = true;
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Wires the footer: fourthIcon goes home, footerText opens city autocomplete, secondIcon acts
     * as back, thirdIcon opens filters, and the back button opens the map.
     */
    private fun bindClickListeners() {
        binding.footerInclude.fourthIcon.setOnClickListener {
            try {
                mapHelper.navigateSafely(R.id.nav_home)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.footerInclude.footerText.setOnClickListener {
            showAutoCompleteDialog();
        }

        binding.footerInclude.secondIcon.setOnClickListener {
            try {
                requireActivity().onBackPressed()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.footerInclude.thirdIcon.setOnClickListener {
            try {
                var data = Bundle();
                // Unlike showFilterDialog, this manual path always passes true and ignores the
                // profile.
                data.putBoolean("isSpecialitiesSelected", true);
                mapHelper.navigateSafely(R.id.nav_filters, data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.backButton.setOnClickListener {
            try {
                mapHelper.navigateSafely(R.id.nav_map)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reacts only to downward scrolls and requests the next page once the last visible position is
     * within 10 items of the end. For example, with 21 items, first visible position 8 and 5
     * visible, 13 >= 11 triggers loadNextPage.
     */
    private fun attachScrollListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    layoutManager?.let {
                        visibleItemCount = it.childCount
                        totalItemCount = it.itemCount
                        firstVisiblePosition = it.findFirstVisibleItemPosition()

                        if (!loadingMore && (firstVisiblePosition + visibleItemCount) >= (totalItemCount - 10)) {
                            loadNextPage()
                        }
                    }
                }
            }
        })

    }

    /**
     * Does nothing until filters has been set. In LINEAR mode the footer shows loc or is blanked;
     * otherwise it shows the current-location label only when all four bounds are set, and is left
     * unchanged in any other case.
     */
    private fun applyFilters() {
        filters?.let { filters ->
            Log.e("SearchResultFragment", "City: ${filters.loc}")

            if (filters.search_mode == SearchMode.LINEAR.value) {
                if (!TextUtils.isEmpty(filters.loc)) {
                    binding.footerInclude.footerText.text = filters.loc
                } else {
                    binding.footerInclude.footerText.text = ""
                }
            } else if (filters.ne_lat != null && filters.ne_lng != null && filters.sw_lat != null && filters.sw_lng != null) {
                binding.footerInclude.footerText.text = getString(R.string.current_location)
            }

            // Always starts again from the first page.
            currentPage = 1
            homeViewModel.loadSearchPage(filters, currentPage)
        }
    }

    /**
     * Runs the address lookup on a one-shot single-thread executor and posts the result back to
     * the main looper. shutdown lets the submitted task finish and then releases the thread. When
     * no location is known, nothing happens and no dialog is shown.
     */
    private fun reverseGeocodeLocation() {
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())

        if (currentLatLng != null) {

            Utils.showFragmentProgressDialog(this, getString(R.string.loading))

            // The application context is captured so the background task does not hold the
            // fragment's context.
            val appContext = requireContext().applicationContext
            executor.execute {
                var address: String? = null

                address = CommonUtils.getAddressFromLatLng(appContext, currentLatLng!!)

                handler.post {
                    // This callback runs on the main thread, so the view-model update and the
                    // field write happen there.
                    isLatLong = true;

                    homeViewModel.applyLocationFilter(address, currentLatLng)
                }

            }
            executor.shutdown()
        }

    }

    /**
     * Same executor and handler pattern as reverseGeocodeLocation, in the opposite direction: text
     * to coordinates. latLng is passed to applyLocationFilter as returned, null included.
     */
    private fun geocodeSearchText(searchText: String) {
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())

        Utils.showFragmentProgressDialog(this, getString(R.string.loading))
        var latLng: LatLng? = null;
        val appContext = requireContext().applicationContext
        executor.execute {
            latLng = CommonUtils.getLatLng(appContext, searchText)
            handler.post {
                isLatLong = false;
                homeViewModel.applyLocationFilter(searchText, latLng)
            }

        }
        executor.shutdown()
    }

    /**
     * isLatLong is read whenever arguments exist. Everything else runs only when the
     * "isSavedListings" key is present, once per fragment instance, and then clears loc and the cached result so a fresh
     * search follows.
     */
    private fun readArguments() {
        arguments?.let {
            isLatLong = it.getBoolean("isLatLong", false)
            try {
                if (!it.containsKey("isSavedListings") || argumentsRead)
                    return
                argumentsRead = true

                // Mutates the existing Filters object in place; this line by itself posts no new
                // LiveData value.
                homeViewModel.filters.value?.loc = "";
                if (homeViewModel.searchResults.value != null)
                    homeViewModel.resetSearchResults()

                // Saved-listings search: clears the map bounds, zoom and distance coordinates and
                // forces LINEAR mode. A new Filters gets user_id only for a logged-in user; an
                // existing one keeps its other settings, such as dates.
                if (it.getBoolean("isSavedListings", false)) {

                    val filters: Filters?
                    if (homeViewModel.filters.value == null) {

                        filters = Filters();
                        val pref = ProfileInfoPref;

                        if (pref.userId != 0.toLong()) {
                            filters?.user_id = pref.userId!!;
                        }
                        filters?.is_savedlisting = true
                        filters?.is_featured = false
                        filters?.ne_lat = null
                        filters?.ne_lng = null
                        filters?.sw_lat = null
                        filters?.sw_lng = null
                        filters?.zoom_level = null
                        filters?.locd_lat = null
                        filters?.locd_lng = null
                        filters?.search_mode = SearchMode.LINEAR.value;
                    } else {

                        filters = homeViewModel.filters.value

                        filters?.is_savedlisting = true
                        filters?.is_featured = false
                        filters?.ne_lat = null
                        filters?.ne_lng = null
                        filters?.sw_lat = null
                        filters?.sw_lng = null
                        filters?.zoom_level = null
                        filters?.locd_lat = null
                        filters?.locd_lng = null
                        filters?.search_mode = SearchMode.LINEAR.value;

                    }

                    // Marks filters as applied so the automatic filter screen is not shown for an
                    // argument-driven search.
                    filtersApplied = true
                    homeViewModel.replaceFilters(filters!!)

                } else {
                    // When featured, the filters are prepared like the saved-listings case, except
                    // that is_featured is set. Otherwise it is a plain linear search that uses the
                    // device location as the distance origin when one is known.
                    val isFeaturedListings = it.getBoolean("isFeaturedListings", false)

                    val filters: Filters?
                    if (homeViewModel.filters.value == null) {
                        filters = Filters();

                        if (isFeaturedListings) {
                            filters?.is_featured = true
                            filters?.is_savedlisting = false
                            filters?.ne_lat = null
                            filters?.ne_lng = null
                            filters?.sw_lat = null
                            filters?.sw_lng = null
                            filters?.zoom_level = null
                            filters?.locd_lat = null
                            filters?.locd_lng = null
                            filters?.search_mode = SearchMode.LINEAR.value;
                        } else {
                            filters?.is_featured = false
                            filters?.is_savedlisting = false
                            filters?.ne_lat = null
                            filters?.ne_lng = null
                            filters?.sw_lat = null
                            filters?.sw_lng = null
                            filters?.zoom_level = null
                            // Unlike the featured case, the distance coordinates are not cleared
                            // here; they are filled only when a location exists.
                            filters?.search_mode = SearchMode.LINEAR.value

                            if (homeViewModel.location.value != null) {
                                filters?.locd_lat = homeViewModel.location.value?.latitude
                                filters?.locd_lng = homeViewModel.location.value?.longitude
                            }
                        }

                        val pref = ProfileInfoPref;
                        if (pref.userId != 0.toLong()) {
                            filters?.user_id = pref.userId!!;
                        }

                        filters?.loc = "";

                    } else {

                        filters = homeViewModel.filters.value
                        if (isFeaturedListings) {
                            filters?.is_featured = true
                            filters?.is_savedlisting = false
                            filters?.ne_lat = null
                            filters?.ne_lng = null
                            filters?.sw_lat = null
                            filters?.sw_lng = null
                            filters?.zoom_level = null
                            filters?.locd_lat = null
                            filters?.locd_lng = null
                            filters?.search_mode = SearchMode.LINEAR.value;
                        } else {
                            filters?.is_featured = false
                            filters?.is_savedlisting = false

                            filters?.search_mode = SearchMode.LINEAR.value

                            if (homeViewModel.location.value != null) {
                                filters?.locd_lat = homeViewModel.location.value?.latitude
                                filters?.locd_lng = homeViewModel.location.value?.longitude
                            }
                        }

                        filters?.loc = "";
                        // In this branch the argument was read as false, so this writes false
                        // again.
                        filters?.is_savedlisting = it.getBoolean("isSavedListings", false)
                    }
                    filtersApplied = true
                    homeViewModel.replaceFilters(filters!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The footer starts with selectedCity, which is null unless a city was picked earlier in this
     * fragment instance. A pull-to-refresh clears the appended pages and reloads page 1.
     */
    private fun setupViews() {
        binding.footerInclude.footerText.text = selectedCity;

        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.custom_divider_black)
        divider?.let {
            val dividerItemDecoration = SpacingItemDecoration(requireContext()).apply {
                setDrawable(divider) // Set the drawable divider
            }
            binding.recyclerView.addItemDecoration(dividerItemDecoration)
        }


        binding.refreshLayout.setOnRefreshListener {

            homeViewModel.setListings(mutableListOf())
            applyFilters()
        }
        bindClickListeners()
        // Registration order determines which observer gets the view model's state first; filters
        // come before results, so the local filters field is populated before any paging.
        observeFilters()
        observeLocation()
        observeSearchResults()
        observeActionState();
        observeLoadMore();
        // Clears the appended pages and resets paging, so a cached page-1 result redelivered to
        // the new view starts from a single page.
        homeViewModel.setListings(mutableListOf())
        currentPage = 1
        activity?.window?.let { it.disableLightStatusBar() }
    }

    /**
     * Requests the next page only while pages remain: with totalPages 3 and currentPage 1, page 2
     * is requested; at page 3, nothing happens.
     */
    private fun loadNextPage() {
        if (currentPage < totalPages) {
            loadingMore = true
            currentPage++
            homeViewModel.loadPaginationResults(filters!!, currentPage)
        }
    }

    /**
     * New items go both to the view model's listings, which the next showListings rebuild appends
     * after page 1, and to the current adapter.
     */
    private fun appendListings(newData: MutableList<ListingItem>) {
        if (newData.isNotEmpty()) {

            // Update the listings list
            homeViewModel.listings.addAll(newData)

            // Notify the adapter (this will update the RecyclerView)
            if (listingAdapter != null && newData.isNotEmpty()) {
                listingAdapter?.addItems(newData.toMutableList())
            }
        }
    }

    /**
     * Each filters value refreshes the local copy and the footer labels, then starts a page-1
     * search only when no result is cached; returning with cached results therefore does not
     * refetch.
     */
    private fun observeFilters() {

        homeViewModel.filters.observe(viewLifecycleOwner) { filter ->
            if (filter != null) {
                filters = filter;
                if (!TextUtils.isEmpty(filter.loc)) {
                    binding.footerInclude.footerText.text = filter.loc
                }


                // Date labels change only when the fragment is visible and its activity is not
                // finishing.
                if (isAdded && isVisible && activity != null && !activity!!.isFinishing) {
                    if (filters != null && filters?.datefilter_set != null) {

                        if (filters?.datefilter_set!!.isNotEmpty()) {
                            // Define the format of the input string
                            val formatter: DateTimeFormatter =
                                DateTimeFormatter.ofPattern("yyyy-MM-dd")
                            // With two or more dates, the first becomes the title and the last the
                            // subtitle, and firstIcon is shown. For example, with three entries,
                            // entry 0 is the title and entry 2 the subtitle.
                            if (filters?.datefilter_set!!.size > 1) {
                                // Parse the string into a LocalDate object
                                val firstDate: LocalDate =
                                    LocalDate.parse(filters!!.datefilter_set!![0], formatter)
                                binding.footerInclude.titleText.text =
                                    CommonUtils.formatLocalDate(firstDate, "MMM dd, yyyy")
                                binding.footerInclude.firstIcon.visibility = View.VISIBLE

                                // Parse the string into a LocalDate object
                                val lastDate: LocalDate =
                                    LocalDate.parse(
                                        filters!!.datefilter_set!![filters!!.datefilter_set!!.size - 1],
                                        formatter
                                    )
                                binding.footerInclude.subtitleText.text =
                                    CommonUtils.formatLocalDate(lastDate, "MMM dd, yyyy")
                                binding.footerInclude.subtitleText.visibility = View.VISIBLE

                            } else if (filters?.datefilter_set!!.size == 1) {
                                // Parse the string into a LocalDate object
                                val date: LocalDate =
                                    LocalDate.parse(filters!!.datefilter_set!![0], formatter)
                                binding.footerInclude.titleText.text =
                                    CommonUtils.formatLocalDate(date, "MMM dd, yyyy")
                                binding.footerInclude.firstIcon.visibility = View.GONE
                                binding.footerInclude.subtitleText.visibility = View.GONE
                            }
                        } else {
                            // An empty or missing date list resets the labels to the generic dates
                            // text.
                            binding.footerInclude.titleText.text = getString(R.string.dates)
                            binding.footerInclude.firstIcon.visibility = View.GONE
                            binding.footerInclude.subtitleText.visibility = View.GONE
                        }
                    } else {
                        binding.footerInclude.titleText.text = getString(R.string.dates)
                        binding.footerInclude.firstIcon.visibility = View.GONE
                        binding.footerInclude.subtitleText.visibility = View.GONE
                    }
                }

                if (homeViewModel.searchResults.value == null)
                    applyFilters()
            }
        }
    }

    /**
     * loadingMore is cleared on every final state but not on LOADING, which holds further scroll
     * requests until the current page settles. An empty successful page only clears the flag.
     */
    private fun observeLoadMore() {
        homeViewModel.pagination.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.ERROR -> {
                    loadingMore = false;
                }


                Status.SUCCESS -> {
                    loadingMore = false;
                    if (!(it.data as SearchResponse?)?.results.isNullOrEmpty()) {
                        val listings = (it.data as SearchResponse).results!!.toMutableList()
                        appendListings(listings);
                    }
                }

                Status.LOADING -> {

                }

                Status.NONE -> {
                    loadingMore = false;
                }

                else -> {}
            }

        }
    }

    /**
     * Completes the logged-in path from showListings: a successful profile load with data opens
     * the filter screen, and an error shows a toast.
     */
    private fun observeActionState() {

        homeViewModel.profileInfo.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.ERROR -> {
                    Utils.showFragmentToast(this, it.message);
                }

                Status.LOADING -> {
                }

                Status.SUCCESS -> {
                    if (it.data != null)
                        showFilterDialog();
                }

                else -> {}
            }
        }
    }

    /**
     * Registered in onCreate on childFragmentManager, so it persists across view recreation and
     * receives the result from the autocomplete dialog shown there. A non-empty cityValue is
     * geocoded; an empty or missing one falls back to reverse-geocoding the current location.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        childFragmentManager.setFragmentResultListener(
            "city", this
        ) { bundleKey, bundle ->
            selectedCity = bundle.getString("cityValue");
            if (!TextUtils.isEmpty(selectedCity)) {
                geocodeSearchText(selectedCity!!)
            } else {
                reverseGeocodeLocation()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // postValue delivers the hide on the main thread later, not synchronously.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        binding = ListViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Records a screen view on every resume, including returns from other screens.
        ScreenNameTracker(requireContext()).trackScreen(SearchResultFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // readArguments runs before setupViews, so the filters it installs are already in place
        // when observeFilters is registered.
        readArguments()
        setupViews()

    }


}
