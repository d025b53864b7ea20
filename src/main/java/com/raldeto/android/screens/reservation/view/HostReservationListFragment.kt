/*
 * Shows a host's reservations as a paged, tab-filtered list and runs the flow for accepting a
 * booking. Tab choice, pull-to-refresh, the scroll listener and the first load each set the page
 * and filter, then call the view model shared with the activity. Its per-status LiveData results
 * all come back through one handler, which either shows the empty state or builds page 1 into a
 * new adapter and appends later pages to it. The fields currentPage, isLoading and
 * isLastPageLoaded are shared with the scroll listener and must change together. Accepting a
 * booking fetches its details first, may ask the host through a dialog, then sends an approval
 * whose result updates that row in place.
 */
package com.raldeto.android.screens.reservation.view

import app.reservation.adapter.ReservationAdapter
import app.analytics.ScreenNameTracker
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.chibatching.kotpref.livedata.asLiveData
import com.google.android.material.tabs.TabLayout
import com.raldeto.android.R
import com.raldeto.android.R.color
import com.raldeto.android.R.id
import com.raldeto.android.R.string
import com.raldeto.android.data.model.entity.BottomMenuMeta
import com.raldeto.android.data.pref.AppPref
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.data.pref.UserPref
import com.raldeto.android.screens.booking.model.AddUpdateReservationRequest
import com.raldeto.android.screens.onboarding.view.OnboardingActivity
import com.raldeto.android.screens.onboarding_setup.view.WebActivity
import com.raldeto.android.screens.reservation.model.ResStatus
import com.raldeto.android.screens.reservation.model.ReservationItem
import com.raldeto.android.screens.reservation.model.ReservationList
import com.raldeto.android.screens.reservation.model.ReservationType
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.PaginationScrollListener
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.disableLightStatusBar
import com.raldeto.android.utils.navigateDirectionSafely
import com.raldeto.android.utils.navigateSafely
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TabsBinding
import reservation.ReservationViewModel

@AndroidEntryPoint
class HostReservationListFragment : Hilt_HostReservationListFragment() {

    /**
     * Assigned in onCreateView; every view access below, and the lazy navController, depend on it
     * being set first.
     */
    private lateinit var binding: TabsBinding
    /**
     * Scoped to the activity, so the status filter and the loaded results outlive this fragment's
     * view and are seen again when the view is recreated.
     */
    private val viewModel: ReservationViewModel by activityViewModels()
    /**
     * Resolved from binding.root on first use, so it must not be touched before onCreateView has
     * run.
     */
    private val navController by lazy { createNavController() }
    /**
     * Rebuilt on every page-1 result and set to null when the view is destroyed; later pages
     * append to it, and callbacks that run without one do nothing.
     */
    private var adapter: ReservationAdapter? = null
    /**
     * Taken once from the first all-reservations result and never reset here, so later refreshes
     * keep the first count.
     */
    private var pendingCount: Int? = null

    /**
     * Set from each loaded page and read by the scroll listener to stop asking for more pages.
     */
    var isLastPageLoaded = false
        private set
    /**
     * True only while a next-page request from the scroll listener is pending; the LOADING branch
     * reads it to avoid a blocking progress dialog during paging.
     */
    var isLoading = false
    /**
     * 1-based page number of the last request; reset to 1 by tab changes, refresh and view
     * destruction, and raised only by the scroll listener.
     */
    private var currentPage = 1

    /**
     * Set from the salon-filter result; when true, page 1 gets an extra header row at index 0.
     */
    private var hasSalonFilters = false

    companion object {
        /**
         * Reads and writes the fragment's paging fields directly, so paging state lives in one
         * place and the fragment's result handler can settle it.
         */
        class ReservationScrollListener(
            layoutManager: LinearLayoutManager,
            private val fragment: HostReservationListFragment
        ) : PaginationScrollListener(layoutManager) {
            override fun isLastPage(): Boolean = fragment.isLastPageLoaded

            override fun isLoading(): Boolean = fragment.isLoading

            /**
             * The order matters: the flag is raised and the page advanced before the request, so
             * the ERROR branch can step currentPage back by one if that request fails.
             */
            override fun loadMoreItems() {
                fragment.isLoading = true
                fragment.currentPage += 1
                fragment.viewModel.loadHostReservations(fragment.currentPage)
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Posted here as well as in onResume, so the bottom menu is correct both when the view is
        // first built and when the screen returns to the front.
        BottomMenuUtil.bottomMenuVisible.postValue(true)
        BottomMenuUtil.selectedMenu.postValue(BottomMenuMeta.HOST_RESERVATIONS)
        binding = TabsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // A recreated view starts from page 1 with a fresh adapter; isLoading and isLastPageLoaded
        // keep their values.
        currentPage = 1
        adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        ScreenNameTracker(requireContext()).trackScreen(HostReservationListFragment::class.java.simpleName)
        BottomMenuUtil.bottomMenuVisible.postValue(true)
        BottomMenuUtil.selectedMenu.postValue(BottomMenuMeta.HOST_RESERVATIONS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before setupViews so that a pending filter from the arguments is already set when
        // the tabs are synced to the filter.
        handleArguments()
        setupViews()
    }

    private fun handleArguments() {
        val args = arguments ?: return

        // Only the presence of the "open" key is checked; its value is ignored. A "status" of
        // "pending", in any letter case, preselects the Pending filter.
        if (args.containsKey("open")) {
            if (args.containsKey("status") && "${args["status"]}".equals(
                    "pending",
                    ignoreCase = true
                )
            ) {
                viewModel.statusFilter = getString(string.pending)
            }
        }
    }

    private fun setupViews() {
        activity?.window?.disableLightStatusBar()

        binding.editButton.setOnClickListener {
            // A userId of 0 counts as signed out here and in the initial-load check below.
            if (ProfileInfoPref.userId != 0L) {
                navController.navigateSafely(R.id.action_host_reservations_available_listings)
            } else {
                // User not logged in → redirect to onboarding
                val intent = Intent(requireContext(), OnboardingActivity::class.java)
                intent.putExtra("open", 18)
                AppPref.pendingActions = 4
                startActivity(intent)
            }

        }

        // This button is shown only by showSignInPrompt, so it opens onboarding with no sign-in
        // check.
        binding.deleteButton.setOnClickListener {
            val intent = Intent(requireContext(), OnboardingActivity::class.java)
            intent.putExtra("open", 18)
            AppPref.pendingActions = 4
            startActivity(intent)
        }

        observeViewModel()

        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        binding.listView.addOnScrollListener(
            ReservationScrollListener(
                layoutManager,
                this
            )
        )
        binding.listView.layoutManager = layoutManager
        // Registered before the tab sync below, so selecting a different tab there already fires
        // this listener and a load.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Each tab change restarts at page 1, so the result builds a new adapter instead
                // of appending to the old list.
                currentPage = 1
                // Matches on the displayed tab text; a tab whose text matches none of the four
                // strings keeps the previous filter but still reloads.
                when (tab?.text) {
                    getString(string.all) -> {
                        viewModel.statusFilter = getString(string.all)
                    }

                    getString(string.pending) -> {
                        viewModel.statusFilter = getString(string.pending)
                    }

                    getString(string.upcoming) -> {
                        viewModel.statusFilter = getString(string.upcoming)
                    }

                    getString(string.past) -> {
                        viewModel.statusFilter = getString(string.past)
                    }
                }

                Log.e("HostRes", "Tab Select API call")
                viewModel.loadHostReservations(currentPage)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })

        // Sync tab selection based on current filter
        val filterIndex = when {
            // The filter is compared with fixed English labels, ignoring case. For example,
            // "pending" selects index 1 and any other text selects no tab. Index 0 is normally
            // already selected, so selecting it fires only onTabReselected, which does nothing.
            viewModel.statusFilter.equals("All", ignoreCase = true) -> 0
            viewModel.statusFilter.equals("Pending", ignoreCase = true) -> 1
            viewModel.statusFilter.equals("Upcoming", ignoreCase = true) -> 2
            viewModel.statusFilter.equals("Past", ignoreCase = true) -> 3
            else -> null
        }

        filterIndex?.let {
            binding.tabLayout.getTabAt(it)?.select()
        }



        binding.refreshLayout.setOnRefreshListener {

            // The spinner of the refresh layout stands in for the progress dialog; the LOADING
            // branch checks isRefreshing to skip the dialog.
            currentPage = 1
            viewModel.loadHostReservations(currentPage)
        }

        binding.addButton.setOnClickListener {
            navController.navigateSafely(R.id.action_host_reservations_listing_selection)
        }

       observeNotificationCount()

        binding.footerInclude.ivNotification.setOnClickListener {
            val token = AppPref.token

            // The stored token is put into the query string of the page that WebActivity opens;
            // with no token the tap does nothing.
            if (!token.isNullOrEmpty()) {
                val url =
                    "https://salonhub.example/web/identity/loginbridge?idToken=$token&is_hide_header=true&redirectUrl=/web/private/notifications/?is_hide_header=true"

                val intent = Intent(requireContext(), WebActivity::class.java).apply {
                    putExtra("title", "Notifications")
                    putExtra("url", url)
                }

                startActivity(intent)
            }
        }


        // Initial Load
        if (ProfileInfoPref.userId != 0L) {
            // A signed-in user loads page 1 here. A signed-out user sees only the sign-in prompt,
            // which also disables pull-to-refresh.
            viewModel.loadHostReservations(page = currentPage)
            binding.footerInclude.ivNotification.visibility = View.VISIBLE
        } else {
            showSignInPrompt()
            binding.footerInclude.ivNotification.visibility = View.GONE
        }

    }

    private fun observeNotificationCount() {
        // Follows the preference as LiveData, so the badge updates whenever the stored unread
        // count changes while the view exists.
        UserPref
            .asLiveData(UserPref::unreadNotificationCount)
            .observe(viewLifecycleOwner) { count ->

                val badge = binding.footerInclude.tvNotificationCount

                // Both null and 0 hide the badge. A count of 5 shows "5".
                if (count != null && count != 0) {
                    badge.text = count.toString()
                    badge.visibility = View.VISIBLE
                } else {
                    badge.visibility = View.GONE
                }

            }
    }

    /**
     * Hides the tabs as well, so the host cannot switch filters from this state; the edit button
     * leads to listing setup.
     */
    private fun showEmptyState() {
        binding.emptyIcon.isVisible = true
        binding.footerInclude.tvBadgeCount.text = getString(string.no_reservations_display)
        binding.footerInclude.tvBadgeCount.isVisible = true
        binding.divider.isVisible = true
        binding.titleText.isVisible = true
        binding.subtitleText.isVisible = true
        binding.editButton.isVisible = true
        binding.contentLayout.isVisible = false
        binding.tabLayout.isVisible = false
    }

    private fun showReservationsState() {
        binding.emptyIcon.isVisible = false
        binding.titleText.isVisible = false
        binding.subtitleText.isVisible = false
        binding.editButton.isVisible = false
        // This placeholder is replaced at once, because handleReservationsLoaded always calls
        // bindReservations right after this method.
        binding.footerInclude.tvBadgeCount.text = "0 Reservations"
        binding.footerInclude.tvBadgeCount.isVisible = true
        binding.divider.isVisible = true
        binding.contentLayout.isVisible = true
        binding.tabLayout.isVisible = true
    }

    /**
     * A null resource or null data changes nothing on screen.
     */
    private fun handleReservationsLoaded(resource: Resource<ReservationList?>?) {
        resource?.data?.let {
            if (it.results.isEmpty()) {
                // An empty page means there is nothing more to fetch, whatever total_pages says.
                isLastPageLoaded = true
                if (viewModel.filter.listingId == 0L
                    && viewModel.filter.salonId == 0L
                ) {
                    // Taken together, these checks pass only when the filter is All and
                    // currentPage is 1. An empty Pending tab, or any empty list with a listing or
                    // salon filter, falls through and binds an empty list while keeping the tabs
                    // visible.
                    if (viewModel.statusFilter.equals(ReservationType.ALL.string, true)
                                && (!viewModel.statusFilter.equals(
                            ReservationType.ALL.string,
                            true
                        ) || currentPage == 1)
                    ) {
                        showEmptyState()
                        return
                    }
                }

            } else {
                // Example: total_pages 3 at currentPage 2 leaves paging open; at page 3 it is
                // closed.
                isLastPageLoaded = it.total_pages <= currentPage
            }

            showReservationsState()
            bindReservations(it)
        }
    }

    private fun bindReservations(reservationResp: ReservationList) {

        // The header row is inserted into the result list itself, before that list is handed to
        // the adapter, so positions from the adapter count it.
        if (hasSalonFilters && currentPage == 1) {
            reservationResp.results.add(
                0,
                ReservationItem(
                    true,
                    false,
                    getString(string.multi_bookings)
                )
            )
        }

        // Page 1 replaces the adapter and resets the list; later pages hand a copy of their
        // results to addPage.
        if (currentPage == 1) {
            adapter = ReservationAdapter(
                context = requireContext(),
                items = reservationResp.results,
                itemClickListener = object : ReservationAdapter.OnReservationClickListener {
                    // Position is unused; navigation needs only the reservation id.
                    override fun onReservationAction(position: Int, id: Long) {
                        navController.navigateDirectionSafely(
                            ReservationIdDirections.actionReservationId(reservationId = id)
                        )

                    }

                    override fun onLeaveReviewClick(id: Long) {
                        navController.navigateDirectionSafely(
                            ReservationDirections.actionReservation(id)
                        )

                    }

                    override fun onHeaderClick(position: Int) {
                        navController.navigateSafely(R.id.action_reservation_salon)

                    }

                    // Accepting starts with a details fetch; the reservationDetails observer
                    // decides between the premium dialog and a direct approval.
                    override fun onAcceptClick(id: Long) {
                        viewModel.loadReservationDetails(id.toString())
                    }
                }
            )
            binding.listView.adapter = adapter
        } else {
            adapter?.addPage(reservationResp.results.toList())
        }

        // Only null is checked, so a pending count of 0 shows "0 New Reservations" in the accent
        // color.
        if (pendingCount != null) {
            binding.footerInclude.tvBadgeCount.text =
                String.format("%d New Reservations", pendingCount)
            binding.footerInclude.tvBadgeCount.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    color.accent
                )
            )
        } else {
            binding.footerInclude.tvBadgeCount.text = String.format("No New Requests")
            binding.footerInclude.tvBadgeCount.setTextColor(
                ContextCompat.getColor(
                    requireContext(), color.gray_2
                )
            )
        }

        binding.headerCard.isVisible = false
    }

    private fun showPremiumDialog(id: Long, message: String?) {
        // Declared before the builder so the Cancel callback can reach it; it is assigned by
        // create() before any button can be tapped.
        var dialog: AlertDialog? = null
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("SalonHub")
            .setMessage(message)
            .setNegativeButton("Cancel") { _, _ ->
                try {
                    dialog!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            .setPositiveButton("Get Premium and Save") { _, _ ->
                val bundle = Bundle()
                bundle.putString("role", "Host")
                navController.navigateSafely(R.id.action_reservation_manage_premium, bundle)
            }
            .setNeutralButton("Confirm Without Premium") { _, _ ->
                if (id != 0L) {
                    val req = AddUpdateReservationRequest(
                        id = id,
                        status = ResStatus.HOST_APPROVED.value,
                        user = ProfileInfoPref.userId

                    )

                    // This progress dialog is dismissed by the acceptBookingResult observer, whose
                    // LOADING branch adds none of its own.
                    Utils.showFragmentProgressDialog(
                        this,
                        getString(string.progress_message)
                    )
                    viewModel.acceptBooking(req)
                }
            }

        dialog = builder.create()
        dialog.show()
    }

    private fun createNavController(): NavController {
        return Navigation.findNavController(binding.root)
    }

    private fun handleReservationsResource(resource: Resource<ReservationList?>?) {
        // Shared by all four status LiveData, so whichever list the view model fills is handled
        // the same way.
        if (resource == null) return

        when (resource.status) {
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                binding.refreshLayout.isRefreshing = false
                handleReservationsLoaded(resource)
                // Runs only after the page has been bound, and before isLoading is cleared.
                viewModel.clearReservationLists()
                isLoading = false
            }

            Status.ERROR -> {
                binding.refreshLayout.isRefreshing = false
                // A failed next-page request steps back so the same page is requested again.
                if (isLoading && currentPage > 1) currentPage -= 1
                isLoading = false
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, resource.message)
            }

            Status.LOADING -> {
                // A blocking dialog appears only for tab and initial loads, not for
                // pull-to-refresh or paging.
                if (!binding.refreshLayout.isRefreshing && !isLoading) {
                    Utils.showFragmentProgressDialog(
                        this,
                        getString(string.progress_message)
                    )
                }
            }

            Status.NONE -> {
                binding.refreshLayout.isRefreshing = false
                Utils.dismissFragmentDialog(this)
                return
            }

            // The status may be null; that case does nothing.
            null -> Unit
        }
    }

    private fun observeViewModel() {
        viewModel.allReservations.observe(viewLifecycleOwner) {
            // Runs before the handler, so pendingCount is set by the time bindReservations writes
            // the badge text.
            updatePendingCount(it)

            handleReservationsResource(it)
        }

        viewModel.pendingReservations.observe(viewLifecycleOwner) {
            handleReservationsResource(it)
        }

        viewModel.upcomingReservations.observe(viewLifecycleOwner) {
            handleReservationsResource(it)
        }

        viewModel.pastReservations.observe(viewLifecycleOwner) {
            handleReservationsResource(it)
        }

        viewModel.reservationDetails.observe(viewLifecycleOwner) { resource ->

            when (resource?.status ?: return@observe) {
                Status.SUCCESS -> {

                    // Missing data or a missing id only closes the progress dialog, so the tap
                    // seems to do nothing.
                    val data = resource.data ?: run {
                        Utils.dismissFragmentDialog(this)
                        return@observe
                    }
                    val reservationId = data.id ?: run {
                        Utils.dismissFragmentDialog(this)
                        return@observe
                    }

                    // A non-empty premium alert closes the progress dialog and hands the choice to
                    // the host; otherwise approval is sent at once, and the progress dialog stays
                    // up until the accept result arrives.
                    if (!data.host_latest_premium_alert.isNullOrEmpty()) {
                        Utils.dismissFragmentDialog(this)
                        showPremiumDialog(reservationId, data.host_latest_premium_alert)
                    } else {
                        val req = AddUpdateReservationRequest(
                            id = reservationId,
                            status = ResStatus.HOST_APPROVED.value,
                            user = ProfileInfoPref.userId
                        )
                        viewModel.acceptBooking(req)
                    }

                }

                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, resource.message)
                }

                Status.LOADING -> {
                    Utils.showFragmentProgressDialog(
                        this,
                        getString(string.progress_message)
                    )
                }

                Status.NONE -> Unit
            }
        }

        // Covers the case where the filters arrive after page 1 is already bound; hasHeader stops
        // a second header row from being added. A later empty result turns the flag off but leaves
        // any header already shown.
        viewModel.salonFilters.observe(viewLifecycleOwner) {
            it?.data?.let { res ->
                hasSalonFilters = res.isNotEmpty()

                if (hasSalonFilters) {
                    adapter?.let {
                        if (!it.hasHeader()) {
                            it.addHeader()
                        }
                    }
                }
            }
        }


        viewModel.acceptBookingResult.observe(viewLifecycleOwner) { resource ->
            when (resource?.status ?: return@observe) {
                Status.SUCCESS -> {
                    Utils.dismissFragmentDialog(this)
                    resource.data?.let {
                        updateReservationItem(it)
                    }

                }

                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, resource.message)
                }

                // Nothing to do here; the progress dialog was already shown by the details LOADING
                // branch or by the dialog's confirm button.
                Status.LOADING -> {

                }

                Status.NONE -> {
                    Utils.dismissFragmentDialog(this)
                }
            }

        }
    }

    private fun updatePendingCount(resource: Resource<ReservationList?>?) {
        // Results must be non-null for a count to be taken, and only while no count is stored yet.
        resource?.data?.results?.let {
            if (pendingCount == null) {
                pendingCount = resource.data.pending_count
            }

        }

    }

    /**
     * Unlike showEmptyState, this leaves the tab layout untouched.
     */
    private fun showSignInPrompt() {
        // Empty state with a sign-in button instead of the business profile button

        binding.emptyIcon.isVisible = true
        binding.footerInclude.tvBadgeCount.text = getString(string.no_reservations_display)
        binding.footerInclude.tvBadgeCount.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                color.gray_2
            )
        )
        binding.footerInclude.tvBadgeCount.isVisible = true
        binding.divider.isVisible = true
        binding.footerInclude.dividerEmpty.isVisible = true
        binding.titleText.isVisible = true
        binding.subtitleText.isVisible = true
        binding.deleteButton.isVisible = true
        binding.editButton.isVisible = false
        // Turned off so that a signed-out user cannot start a reservation load by pulling the
        // list.
        binding.refreshLayout.isEnabled = false
        binding.contentLayout.isVisible = false
    }

    private fun updateReservationItem(data: ReservationItem?) {
        data?.let {
            // Finding the matching row is left to the adapter; without an adapter, for example
            // after the view is gone, the result is dropped.
            adapter?.updateItem(it)

        }
    }


}
