/*
 * Lists a stylist's reservations for the status given in the navigation arguments, one page at a
 * time, through an activity-scoped ReservationViewModel. buildStatusParams turns that status into
 * a single filter entry. setupViews, onRefresh and the scroll listener each turn the entry into a
 * comma-joined string and pass it, with the current page, to loadStylistReservations. Results come
 * back through the stylistReservations LiveData to onResourceChanged, which manages the progress
 * indicators and passes successful data to handleReservations. handleReservations builds a fresh
 * adapter for page 1 and appends later pages, and its reachedEnd flag, together with loadingMore,
 * decides whether scrolling requests another page.
 */
package com.raldeto.android.screens.reservation.view

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.reservation.adapter.ReservationAdapter2
import app.analytics.ScreenNameTracker
import com.raldeto.android.R
import com.raldeto.android.screens.reservation.ReservationViewModel
import com.raldeto.android.screens.reservation.model.ResStatus
import com.raldeto.android.screens.reservation.model.ResStatusParams
import com.raldeto.android.screens.reservation.model.ReservationItem
import com.raldeto.android.screens.reservation.model.ReservationList
import com.raldeto.android.screens.reservation.model.ReservationStatus
import com.raldeto.android.utils.enableLightStatusBar
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.PaginationScrollListener
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.navigateDirectionSafely
import com.raldeto.android.utils.setEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TabbedListBinding

/**
 * Fragment to show all reservations for a given status, in a paged format
 */
@AndroidEntryPoint
class AllStylistReservationsFragment : Hilt_AllStylistReservationsFragment() {
    /**
     * The status string is compared case-insensitively against ReservationStatus names everywhere
     * it is used.
     */
    private val navArgs: ReservationStatusSource by navArgs()
    /**
     * Scoped to the activity, so the view model and its LiveData outlive this fragment's view,
     * while the observer added in setupViews follows viewLifecycleOwner.
     */
    private val viewModel by activityViewModels<ReservationViewModel>()

    // View binding
    private lateinit var binding: TabbedListBinding

    /**
     * Null until the first successful load and again after onDestroyView, and handleReservations
     * takes null to mean a new adapter must be built.
     */
    private var adapter: ReservationAdapter2? = null
    /**
     * The 1-based page sent with every load; loadMoreItems raises it before a request and
     * onResourceChanged lowers it again if that request fails.
     */
    private var page = 1
    /**
     * Set only in handleReservations: true when a page comes back empty, when total_pages is at
     * most page, or when the data is null.
     */
    var reachedEnd = false
        private set
    /**
     * Publicly settable because the nested scroll listener sets it to true; SUCCESS and ERROR
     * clear it.
     */
    var loadingMore = false

    /**
     * Lazy, so the controller is looked up only after binding exists; only the adapter's click
     * callbacks use it.
     */
    private val layoutBinding: NavController by lazy {
        Navigation.findNavController(binding.root)
    }

    /**
     * Reads and changes the fragment's paging state directly, so it must only be attached while
     * the fragment's view exists.
     */
    class PagingScrollListener(layoutManager: LinearLayoutManager, private val fragment: AllStylistReservationsFragment) : PaginationScrollListener(layoutManager) {
        override fun isLastPage(): Boolean =
                fragment.reachedEnd
    
        override fun isLoading(): Boolean =
                fragment.loadingMore
    
        /**
         * For example, if page is 1, the request asks for page 2; if it fails, page drops back to
         * 1 and the next scroll asks for 2 again.
         */
        override fun loadMoreItems() {
            fragment.loadingMore = true
            fragment.page++
            var dateIn: String? = null
            var dateNotIn: String? = null
            var date: String? = null
    
            val params = fragment.buildStatusParams()
            // buildStatusParams returns at most one key, so at most one of the three strings is
            // set, and for an unrecognised status all three stay null.
            if (params.containsKey(ResStatusParams.STATUS_IN.value)) {
                dateIn = TextUtils.join(",", params[ResStatusParams.STATUS_IN.value] as MutableList<Int>)
            } else if (params.containsKey(ResStatusParams.STATUS_NOT_IN.value)) {
                dateNotIn = TextUtils.join(",", params[ResStatusParams.STATUS_NOT_IN.value] as MutableList<Int>)
            } else if (params.containsKey(ResStatusParams.STATUS.value)) {
                date = TextUtils.join(",", params[ResStatusParams.STATUS.value] as MutableList<Int>)
            }
            fragment.viewModel.loadStylistReservations(dateIn, dateNotIn, date, fragment.page)
        }
    }
    

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // postValue hands the hide to the LiveData's main-thread delivery rather than setting it
        // at once.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        binding = TabbedListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        Log.e("AllStylist", "onDestroyView")
        // Resetting page makes the next view's first success count as page 1, which rebuilds the
        // adapter.
        page = 1
        adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        ScreenNameTracker(requireContext()).trackScreen(this.javaClass.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        activity?.window?.let { it.setEdgeToEdge() }
        activity?.window?.let { it.enableLightStatusBar() }

        binding.reservationToolbar.ivOption.visibility = View.INVISIBLE
        binding.reservationToolbar.title.text = getString(R.string.reservations)
        binding.reservationToolbar.ivBack.setOnClickListener { onBackClick(it) }
        binding.swipeRefresh.setOnRefreshListener { onRefresh() }
        val manager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The listener and the RecyclerView share one LinearLayoutManager, so the listener reads
        // the positions that are actually laid out.
        binding.recycler.addOnScrollListener(PagingScrollListener(manager, this))
        binding.recycler.layoutManager = manager
        // The view model is activity-scoped, so an earlier value held by this LiveData is
        // delivered as soon as the observer becomes active.
        viewModel.stylistReservations.observe(viewLifecycleOwner) { res -> onResourceChanged(res) }

        var dateIn: String? = null
        var dateNotIn: String? = null
        var status: String? = null
        // Here the EXPIRED exclusion list, for example, joins to "1,2,3,13" and is sent as the
        // not-in value.
        val params = buildStatusParams()
        if (params.containsKey(ResStatusParams.STATUS_IN.value)) {
            dateIn = TextUtils.join(",", params[ResStatusParams.STATUS_IN.value] as MutableList<Int>)
        } else if (params.containsKey(ResStatusParams.STATUS_NOT_IN.value)) {
            dateNotIn = TextUtils.join(",", params[ResStatusParams.STATUS_NOT_IN.value] as MutableList<Int>)
        } else if (params.containsKey(ResStatusParams.STATUS.value)) {
            status = TextUtils.join(",", params[ResStatusParams.STATUS.value] as MutableList<Int>)
        }
        viewModel.loadStylistReservations(dateIn, dateNotIn, status, page)
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun onRefresh() {
        var dateIn: String? = null
        var dateNotIn: String? = null
        var date: String? = null
        // With page back at 1, handleReservations replaces the adapter instead of appending to it.
        page = 1

        val params = buildStatusParams()
        if (params.containsKey(ResStatusParams.STATUS_IN.value)) {
            dateIn = TextUtils.join(",", params[ResStatusParams.STATUS_IN.value] as MutableList<Int>)
        } else if (params.containsKey(ResStatusParams.STATUS_NOT_IN.value)) {
            dateNotIn = TextUtils.join(",", params[ResStatusParams.STATUS_NOT_IN.value] as MutableList<Int>)
        } else if (params.containsKey(ResStatusParams.STATUS.value)) {
            date = TextUtils.join(",", params[ResStatusParams.STATUS.value] as MutableList<Int>)
        }
        viewModel.loadStylistReservations(dateIn, dateNotIn, date, page)
    }

    private fun onResourceChanged(resource: Resource<ReservationList?>?) {
        // A null resource matches no branch and changes nothing.
        when (resource?.status) {
            Status.SUCCESS -> {
                binding.swipeRefresh.isRefreshing = false
                loadingMore = false
                Utils.hideLoading(this)
                handleReservations(resource)
            }
            Status.ERROR -> {
                binding.swipeRefresh.isRefreshing = false
                // Undoes the increment from loadMoreItems, but only when the failed request was a
                // scroll load.
                if (loadingMore) page--
                loadingMore = false
                Utils.hideLoading(this)
                Utils.showError(this, resource!!.message)
            }
            Status.LOADING -> {
                // The blocking dialog is skipped while the swipe indicator or a scroll load is
                // already showing progress.
                if (!binding.swipeRefresh.isRefreshing && !loadingMore) {
                    Utils.showLoading(this, getString(R.string.please_wait))
                }
            }
            Status.NONE -> {
                binding.swipeRefresh.isRefreshing = false
                Utils.hideLoading(this)
            }
            else -> {}
        }
    }

    private fun handleReservations(resource: Resource<ReservationList?>?) {
        // For example, with total_pages 3 and page 3, reachedEnd becomes true and the scroll
        // listener stops asking for more.
        resource?.data?.let { reservations ->
            reachedEnd = reservations.results.isEmpty() || reservations.total_pages <= page
            // The adapter is built once per view and again for page 1, so a refresh replaces the
            // rows. onDestroyView clears it so a recreated RecyclerView gets a new one.
            if (adapter == null || page == 1) {
                // The header check keeps a list delivered again by the LiveData from getting a
                // second header, since the results list is changed in place.
                if (reservations.results.isNotEmpty() && !reservations.results[0].isHeader) {
                    // CONFIRMED lists get the "Upcoming" prefix, EXPIRED lists get "Past", and
                    // every other status gets no prefix.
                    val header = if (navArgs.status.equals(ReservationStatus.CONFIRMED.toString(), ignoreCase = true)) {
                        // Upcoming reservations leave out the ones that are already active
                        val upcoming = reservations.results.filter {
                            !it.display_status.equals(ReservationStatus.ACTIVE.toString(), ignoreCase = true)
                        }
                        // Clearing and refilling changes the same list object the view model
                        // delivered, so any later delivery of that value already has its active
                        // rows removed.
                        reservations.results.clear()
                        reservations.results.addAll(upcoming)
                        "Upcoming"
                    } else if (navArgs.status.equals(ReservationStatus.EXPIRED.toString(), ignoreCase = true)) {
                        "Past"
                    } else {
                        ""
                    }
                    // The header row goes at index 0, ahead of the rows that remain after
                    // filtering.
                    reservations.results.add(0, ReservationItem(true, false, "$header ${getString(R.string.reservations)}"))
                }

                val listener = object : ReservationAdapter2.ReservationListener {
                    // Listing and reservation-type clicks are ignored on this screen.
                    override fun onListingClick(publicId: String) {}

                    override fun onReservationTypeClick(reservationType: String) {}

                    // The position argument is not used; only the reservation id picks the
                    // destination.
                    override fun onRebook(position: Int, id: Long) {
                        layoutBinding.navigateDirectionSafely(ReservationMapper.toDestination(id))
                    }

                    override fun onReservationClick(id: Long) {
                        layoutBinding.navigateDirectionSafely(ReservationMapper.toActionDestination(id))
                    }
                }
                val adapter = ReservationAdapter2(requireContext(), reservations.results, listener)
                this.adapter = adapter
                binding.recycler.adapter = adapter
            } else {
                // Later pages drop active rows in the same way as page 1, but get no header.
                if (navArgs.status.equals(ReservationStatus.CONFIRMED.toString(), ignoreCase = true)) {
                    reservations.results.removeAll { it.display_status.equals(ReservationStatus.ACTIVE.toString(), ignoreCase = true) }
                }
                adapter?.appendItems(reservations.results)
            }
        } ?: let {
            // Null data counts as the end of the list, so scrolling stops requesting pages.
            reachedEnd = true
        }
    }

    /**
     * Public so the nested scroll listener can call it; an unrecognised status returns an empty
     * map.
     */
    fun buildStatusParams(): Map<Int, List<Int>> {
        val params = mutableMapOf<Int, List<Int>>()
        when {
            ReservationStatus.EXPIRED.toString().equals(navArgs.status, true) -> {
                // EXPIRED is filtered by excluding a list of codes, while CONFIRMED and PENDING
                // below each include a single status.
                params[ResStatusParams.STATUS_NOT_IN.value] = mutableListOf(1, 2, 3, 13)
            }
            ReservationStatus.CONFIRMED.toString().equals(navArgs.status, true) -> {
                params[ResStatusParams.STATUS.value] = mutableListOf(ResStatus.HOST_APPROVED.value)
            }
            ReservationStatus.PENDING.toString().equals(navArgs.status, true) -> {
                params[ResStatusParams.STATUS.value] = mutableListOf(ResStatus.PENDING.value)
            }
            else -> {}
        }
        return params
    }
}
