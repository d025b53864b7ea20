/*
 * Shows the signed-in stylist's reservations for the status that the selected tab maps to, and
 * routes taps on rows to a review, details, a listing or the full list. onViewCreated either shows
 * a sign-in prompt for a guest and stops, or wires the tabs and pull-to-refresh to load and
 * observes the view model's stylistReservations. Every load asks for page 1 only. Results flow
 * through onReservations into show, which rebuilds the adapter with a title row and, when more
 * pages exist, a See all row, or falls back to showEmpty. The tab positions, statuses and
 * tabTitles must stay in the same order.
 */
package com.raldeto.android.screens.reservation.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.ScreenNameTracker
import app.databinding.TabbedListBinding
import app.reservation.adapter.ReservationAdapter2
import com.google.android.material.tabs.TabLayout
import com.raldeto.android.R
import com.raldeto.android.data.model.entity.BottomMenuMeta
import com.raldeto.android.data.pref.AppPref
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.listing_detail.ListingDetailsActivity
import com.raldeto.android.screens.onboarding.view.OnboardingActivity
import com.raldeto.android.screens.reservation.ReservationViewModel
import com.raldeto.android.screens.reservation.model.ResStatus
import com.raldeto.android.screens.reservation.model.ReservationItem
import com.raldeto.android.screens.reservation.model.ReservationList
import com.raldeto.android.screens.reservation.model.ReservationStatus
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.navigateDirectionSafely
import com.raldeto.android.utils.navigateSafely
import dagger.hilt.android.AndroidEntryPoint

/**
 * The stylist's reservations tab: the first page of the upcoming, pending or past reservations,
 * as the tab picks; "See all" opens every reservation of that status.
 */
@AndroidEntryPoint
class StylistReservationListFragment : Hilt_StylistReservationListFragment() {
    /**
     * Assigned in onCreateView; navController and every handler below read it, so none of them may
     * run earlier.
     */
    private lateinit var binding: TabbedListBinding
    private val viewModel: ReservationViewModel by viewModels()
    /**
     * Resolved on first use from the inflated view, which must by then be attached to a navigation
     * host.
     */
    private val navController by lazy { Navigation.findNavController(binding.root) }
    /**
     * Indexed by tab position: tab 0 is CONFIRMED, 1 is PENDING and 2 is EXPIRED; a tab at
     * position 3 or beyond would throw here.
     */
    private val statuses = listOf(ReservationStatus.CONFIRMED, ReservationStatus.PENDING, ReservationStatus.EXPIRED)
    /**
     * The status the first load uses before any tab is picked, matching tab 0.
     */
    private var status = ReservationStatus.CONFIRMED

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // postValue hands the values to the main thread later, so the home screen sees them after
        // this method returns.
        BottomMenuUtil.bottomMenuVisible.postValue(true)
        BottomMenuUtil.selectedMenu.postValue(BottomMenuMeta.RESERVATIONS)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stylist_reservation_list, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        ScreenNameTracker(requireContext()).trackScreen(StylistReservationListFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.reservationToolbar.title.text = getString(R.string.reservations)
        binding.reservationToolbar.ivBack.visibility = View.GONE
        binding.reservationToolbar.ivOption.visibility = View.GONE
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.tabLayout.isVisible = true
        // A user id of 0 means no one is signed in.
        if (ProfileInfoPref.userId == 0L) {
            // A guest signs in first and comes back to this tab (open 3).
            showEmpty(getString(R.string.sign_in_to_see_reservations), getString(R.string.sign_in)) {
                AppPref.pendingActions = 3
                startActivity(Intent(requireContext(), OnboardingActivity::class.java).putExtra("open", 18))
            }
            // Returning here leaves the tabs visible but with no listener, refresh handler or
            // observer, so nothing loads.
            return
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                status = statuses[tab.position]
                // Each tab change replaces the shown list with page 1 of the new status.
                load()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        binding.swipeRefresh.setOnRefreshListener { load() }
        // Tied to the view lifecycle, so the observer ends with the view, and a recreated view
        // registers a fresh one.
        viewModel.stylistReservations.observe(viewLifecycleOwner, ::onReservations)
        // Loads the starting status, CONFIRMED, without waiting for a tab selection.
        load()
    }

    /** The first page of the tab's status, with the status filters of the all-reservations screen. */
    private fun load() = when (status) {
        // Past reservations filter by the fixed list in the second argument; the other tabs pass
        // one status value, as text, in the third argument.
        ReservationStatus.EXPIRED -> viewModel.loadStylistReservations(null, "1,2,3,13", null, 1)
        ReservationStatus.PENDING -> viewModel.loadStylistReservations(null, null, "${ResStatus.PENDING.value}", 1)
        else -> viewModel.loadStylistReservations(null, null, "${ResStatus.HOST_APPROVED.value}", 1)
    }

    private fun onReservations(resource: Resource<ReservationList?>?) {
        when (resource?.status) {
            // During a pull-to-refresh the spinner already shows progress, so the blocking dialog
            // is skipped.
            Status.LOADING -> if (!binding.swipeRefresh.isRefreshing) Utils.showLoading(this, getString(R.string.please_wait))
            Status.ERROR -> {
                // Both outcomes stop the refresh spinner and the dialog; a null resource or status
                // falls to the last branch and changes nothing.
                binding.swipeRefresh.isRefreshing = false
                Utils.hideLoading(this)
                Utils.showError(this, resource.message)
            }
            Status.SUCCESS -> {
                binding.swipeRefresh.isRefreshing = false
                Utils.hideLoading(this)
                show(resource.data)
            }
            else -> Unit
        }
    }

    private fun show(list: ReservationList?) {
        // Header and footer rows from the response are dropped because this screen adds its own; a
        // null list or null results gives an empty list.
        val items = list?.results?.filter { !it.isHeader && !it.isFooter }.orEmpty().toMutableList()
        if (items.isEmpty()) {
            showEmpty(getString(R.string.no_reservations_display), getString(R.string.find_a_space)) {
                navController.navigateSafely(R.id.menu_home_stylist)
            }
            return
        }
        // A null title switches back to the list.
        showEmpty(null, null, null)
        // The title row joins the tab's name and the reservations word; with PENDING, indexOf
        // gives 1, so the title uses R.string.pending.
        items.add(0, ReservationItem(true, false, "${getString(tabTitles[statuses.indexOf(status)])} ${getString(R.string.reservations)}"))
        // list is not null here, since a null list yields no items and returned above. The See all
        // row appears only when the response reports more than one page.
        if (list!!.total_pages > 1) items.add(ReservationItem(status.toString(), false, true, getString(R.string.see_all)))
        // Each result gets a new adapter, which replaces the old rows all at once.
        binding.recycler.adapter = ReservationAdapter2(requireContext(), items, object : ReservationAdapter2.ReservationListener {
            override fun onReservationClick(resId: Long) {
                navController.navigateDirectionSafely(ReservationMapper.toActionDestination(resId))
            }

            override fun onListingClick(publicId: String) {
                startActivity(Intent(requireContext(), ListingDetailsActivity::class.java).putExtra("publicId", publicId))
            }

            override fun onRebook(position: Int, resId: Long) {
                navController.navigateDirectionSafely(ReservationMapper.toDestination(resId))
            }

            override fun onReservationTypeClick(reservationType: String) {
                // The key status is the one ReservationStatusSource.fromBundle reads on the
                // all-reservations screen.
                navController.navigate(R.id.allStylistReservationsFragment, bundleOf("status" to reservationType))
            }
        })
    }

    /** With a title, hides the list and shows the message and its button; with none, the reverse. */
    private fun showEmpty(title: String?, action: String?, onAction: (() -> Unit)?) {
        // Null and empty titles both count as no message.
        val empty = !TextUtils.isEmpty(title)
        binding.swipeRefresh.isVisible = !empty
        binding.scrollView.isVisible = empty
        binding.titleText.text = title
        binding.actionButton.text = action
        // The listener is replaced on every call; a null onAction leaves the button doing nothing.
        binding.actionButton.setOnClickListener { onAction?.invoke() }
    }

    companion object {
        /**
         * Same order as statuses, so statuses.indexOf(status) picks the matching title.
         */
        private val tabTitles = intArrayOf(R.string.upcoming, R.string.pending, R.string.past)
    }
}
