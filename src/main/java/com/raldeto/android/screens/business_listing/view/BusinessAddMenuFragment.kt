/*
 * Shows one salon's summary card and its active listings, grouped into sections, and sends taps to
 * the rental basics, prices or business info screens. On view creation it observes two LiveData
 * streams from an activity-scoped view model and then starts loading the salon and its listings
 * for the salonId from addMenuViewModel; pull-to-refresh repeats both loads. The salon result
 * fills the card and sets selectedSalon, which the listings handler then uses to pick grouping
 * rules and passes to the adapter. Both handlers share one progress dialog and the refresh
 * spinner, and onDetach resets the shared view model's state.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import app.listing.adapters.ListingAdapter
import app.analytics.ScreenNameTracker
import com.raldeto.android.R
import com.raldeto.android.screens.business_listing.model.ListingStatus
import com.raldeto.android.screens.business_listing.model.SalonList
import com.raldeto.android.screens.business_listing.model.SalonListingLean
import com.raldeto.android.screens.business_listing.model.SalonStatus
import com.raldeto.android.screens.reservation.model.SalonDetail
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.enableLightStatusBar
import com.raldeto.android.utils.navigateDirectionSafely
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.MainScreenBinding
import extensions.orZero
import app.binding.component.CreateBusinessListingViewModel

@AndroidEntryPoint
class BusinessAddMenuFragment :
    Hilt_BusinessAddMenuFragment(R.layout.main_screen) {

    /**
     * Holds the navigation arguments; its salonId is the only input to both loads.
     */
    private val addMenuViewModel: BusinessAddMenuFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so its state outlives this fragment unless onDetach resets it.
     */
    private val listingViewModel: CreateBusinessListingViewModel by activityViewModels()
    /**
     * createNavController reads binding.root, so this must not be read before onViewCreated
     * assigns binding; the click handlers that use it are only set after that.
     */
    private val navController by lazy { createNavController(this) }
    private lateinit var binding: MainScreenBinding
    private var adapter: ListingAdapter? = null
    /**
     * Set by bindSalonDetails, or taken from the first listing's salon_detail when still null;
     * while null, listings are not grouped and tapping the salon card does nothing.
     */
    private var selectedSalon: SalonDetail? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // postValue applies the change asynchronously on the main thread, not before this method
        // returns.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        activity?.window?.let { window ->
            window.enableLightStatusBar()
        }
        // The superclass inflates the layout passed to its constructor, R.layout.main_screen.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDetach() {
        // Clears the activity-scoped view model before detaching, since the view model otherwise
        // keeps this screen's state after the fragment is gone.
        listingViewModel.resetState()
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen by the class's simple name on every resume, so returning from a child
        // screen logs it again.
        ScreenNameTracker(requireContext()).trackScreen(BusinessAddMenuFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = MainScreenBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.toolbar.backButton.setOnClickListener { onBackClicked(it) }
        val itemDecor = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.divider_outside_frame_layout)
        // getDrawable may return null; in that case no divider decoration is added at all.
        if (dividerDrawable != null) {
            itemDecor.setDrawable(dividerDrawable)
            binding.itemList.addItemDecoration(itemDecor)
        }
        binding.secondaryButton.setOnClickListener { onNewListingClicked(it) }
        binding.primaryButton.setOnClickListener { onAddListingClicked(it) }
        binding.contentLayout.setOnClickListener { onSalonCardClicked(it) }
        binding.refreshLayout.setOnRefreshListener { onRefreshListings() }
        // Both observers are registered with viewLifecycleOwner before their loads start, so each
        // result reaches a live view and observation stops when the view is destroyed.
        listingViewModel.getSalonDetail().observe(viewLifecycleOwner) { resource ->
            handleSalonResource(resource)
        }
        listingViewModel.loadSalon(addMenuViewModel.salonId)
        listingViewModel.getSalonListingState().observe(viewLifecycleOwner) { resource ->
            handleListingsResource(resource)
        }
        listingViewModel.loadSalonListings(addMenuViewModel.salonId)
    }

    /**
     * Ignores null so a missing salon leaves the card and selectedSalon as they were.
     */
    private fun bindSalonDetails(salon: SalonDetail?) {
        if (salon == null) return
        selectedSalon = salon
        binding.contentLayout.visibility = View.VISIBLE
        binding.toolbar.titleView.text = getString(R.string.businesses)
        binding.dateText.text = salon.name
        // City "Austin" and state "TX" give "Austin,TX"; a null city gives "TX"; both null give an
        // empty string.
        binding.priceText.text = (salon.city?.let { "$it," } ?: "") +
                (salon.state ?: "")
        // Any status outside the four known values falls back to the incomplete label.
        binding.titleText.text = when (salon.status) {
            SalonStatus.SUBMITTED.value -> {
                requireContext().getString(R.string.listing_uploading_header)
            }
            SalonStatus.VERIFIED.value -> {
                requireContext().getString(R.string.create_new_rental_basics_step_header)
            }
            SalonStatus.INCOMPLETE.value -> {
                requireContext().getString(R.string.incomplete)
            }
            SalonStatus.REJECTED.value -> {
                requireContext().getString(R.string.rejected)
            }
            else -> {
                requireContext().getString(R.string.incomplete)
            }
        }
        // orZero treats a null count as 0, so null and 0 both show "No", while a count of 3 shows
        // "3".
        if (salon.listing_count.orZero() == 0) {
            binding.subtitleText.text = "No"
        } else {
            binding.subtitleText.text = salon.listing_count?.toString()
        }
    }

    companion object {
        private fun createNavController(fragment: BusinessAddMenuFragment): NavController {
            return Navigation.findNavController(fragment.binding.root)
        }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    /**
     * The secondary and primary buttons both open rental basics with listing id 0.
     */
    private fun onNewListingClicked(view: View) {
        navigateToPendingListing(0)
    }

    private fun onAddListingClicked(view: View) {
        navigateToPendingListing(0)
    }

    private fun onSalonCardClicked(view: View) {
        navigateToSalonDetails()
    }

    /**
     * Reloads both salon and listings; the refreshing flag stays on until a handler gets SUCCESS,
     * ERROR or NONE.
     */
    private fun onRefreshListings() {
        listingViewModel.loadSalon(addMenuViewModel.salonId)
        listingViewModel.loadSalonListings(addMenuViewModel.salonId)
    }

    private fun handleSalonResource(resource: Resource<SalonDetail>) {
        when (resource.status) {
            Status.LOADING -> {
                // While pull-to-refresh is spinning, no dialog is shown, so only one loading
                // indicator appears.
                if (!binding.refreshLayout.isRefreshing) {
                    Utils.showFragmentProgressDialog(this, getString(R.string.loading_dialog_message))
                }
            }
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                binding.refreshLayout.isRefreshing = false
                // A SUCCESS with null data only stops the indicators and leaves the card
                // unchanged.
                resource.data?.let { bindSalonDetails(it) }
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                binding.refreshLayout.isRefreshing = false
                Utils.showFragmentToast(this, resource.message)
            }
            Status.NONE -> {
                Utils.dismissFragmentDialog(this)
                binding.refreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * Rebuilds the whole list on every SUCCESS by creating a new adapter, not by updating the old
     * one.
     */
    private fun handleListingsResource(resource: Resource<List<SalonListingLean>>) {
        when (resource.status) {
            Status.LOADING -> {
                if (!binding.refreshLayout.isRefreshing) {
                    Utils.showFragmentProgressDialog(this, getString(R.string.loading_dialog_message))
                }
            }
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                binding.refreshLayout.isRefreshing = false
                resource.data?.let { listings ->
                    if (listings.isNotEmpty()) {
                        binding.summaryCard.visibility = View.GONE
                        binding.primaryButton.visibility = View.VISIBLE
                        // Lets grouping proceed even if the salon result has not arrived yet.
                        if (selectedSalon == null) {
                            selectedSalon = listings[0].salon_detail
                        }
                    } else {
                        binding.summaryCard.visibility = View.VISIBLE
                        binding.primaryButton.visibility = View.GONE
                    }
                    // Only is_active == true passes; null is treated as inactive.
                    val filteredList = listings.filter { it.is_active == true }
                    val recyclerViewList = arrayListOf<SalonListingLean>()
                    // Without a selected salon or any active listing, the list stays empty and the
                    // adapter is cleared below.
                    if (selectedSalon != null && filteredList.isNotEmpty()) {
                        var liveListing: ArrayList<SalonListingLean>? = null
                        var pendingApprovalListing: ArrayList<SalonListingLean>? = null
                        var otherListings: ArrayList<SalonListingLean>? = null
                        // For a VERIFIED salon, APPROVED listings go to the live group,
                        // PENDING_APPROVAL to the pending group and the rest to the other group.
                        // For any other salon, a non-null status other than INCOMPLETE goes to
                        // pending, and null or INCOMPLETE go to other. Each group starts with one
                        // SalonListingLean built with a negative id, added only when that group is
                        // first created.
                        filteredList.forEach { item ->
                            if (selectedSalon?.status == SalonStatus.VERIFIED.value) {
                                if (item.status == ListingStatus.APPROVED.value) {
                                    if (liveListing == null) {
                                        liveListing = arrayListOf()
                                        liveListing?.add(SalonListingLean(-1))
                                    }
                                    liveListing?.add(item)
                                } else if (item.status == ListingStatus.PENDING_APPROVAL.value) {
                                    if (pendingApprovalListing == null) {
                                        pendingApprovalListing = arrayListOf()
                                        pendingApprovalListing?.add(SalonListingLean(-2))
                                    }
                                    pendingApprovalListing?.add(item)
                                } else {
                                    if (otherListings == null) {
                                        otherListings = arrayListOf()
                                        otherListings?.add(SalonListingLean(-3))
                                    }
                                    otherListings?.add(item)
                                }
                            } else if (item.status != null && item.status != ListingStatus.INCOMPLETE.value) {
                                if (pendingApprovalListing == null) {
                                    pendingApprovalListing = arrayListOf()
                                    pendingApprovalListing?.add(SalonListingLean(-2))
                                }
                                pendingApprovalListing?.add(item)
                            } else {
                                if (otherListings == null) {
                                    otherListings = arrayListOf()
                                    otherListings?.add(SalonListingLean(-3))
                                }
                                otherListings?.add(item)
                            }
                        }

                        // Groups are appended as live, then other, then pending, whatever order
                        // they were created in. For a verified salon with A pending, B approved
                        // and C with another status, the list becomes -1, B, -3, C, -2, A.
                        if (!liveListing.isNullOrEmpty()) {
                            recyclerViewList.addAll(liveListing!!)
                        }
                        if (!otherListings.isNullOrEmpty()) {
                            recyclerViewList.addAll(otherListings!!)
                        }
                        if (!pendingApprovalListing.isNullOrEmpty()) {
                            recyclerViewList.addAll(pendingApprovalListing!!)
                        }
                    }
                    // An empty result clears the adapter, so nothing the list showed before
                    // stays on screen.
                    if (recyclerViewList.isNotEmpty()) {
                        adapter = ListingAdapter(
                            requireContext(),
                            recyclerViewList,
                            selectedSalon,
                            ListingAdapter.OnListingClickListener {
                                // A tap on an unapproved listing opens rental basics for editing,
                                // and an approved one opens prices; a null id throws.
                                if (it.status != ListingStatus.APPROVED.value) {
                                    navigateToPendingListing(it.id!!)
                                } else {
                                    navigateToApprovedListing(it.id!!)
                                }
                            })
                        binding.itemList.adapter = adapter
                    } else {
                        adapter = null
                        binding.itemList.adapter = null
                    }
                }
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                binding.refreshLayout.isRefreshing = false
                Utils.showFragmentToast(this, resource.message)
            }
            Status.NONE -> {
                Utils.dismissFragmentDialog(this)
                binding.refreshLayout.isRefreshing = false
            }
        }
    }

    private fun navigateToApprovedListing(listingId: Int) {
        // Takes the salon id from salonDetailInput in the view model, not from the navigation
        // arguments; a null id becomes 0.
        val direction =
            BusinessAddMenuDirections.actionBusinessAddMenuFragmentToPricesFragment(
                listingViewModel.salonDetailInput.salonId.orZero(), listingId
            )
        navController.navigateDirectionSafely(direction)
    }

    private fun navigateToPendingListing(listingId: Int) {
        val direction = BusinessAddMenuDirections.actionBusinessAddMenuFragmentToBusinessRentalBasicsFragment(
            listingViewModel.salonDetailInput.salonId.orZero(),
            listingId
            )
        navController.navigateDirectionSafely(direction)
    }

    private fun navigateToSalonDetails() {
        // Does nothing while no salon is selected; a selected salon with a null id throws at
        // salon.id!!.
        selectedSalon?.let { salon ->
            val salonList = SalonList(
                id = salon.id!!,
                name = salon.name,
                businessPhotoUrl = salon.image_url,
                status = salon.status.toString(),
                listingCount = salon.listing_count,
                business = salon.user_detail?.business
            )
            // Passes the salon to the info screen as a SalonList built from the selected
            // SalonDetail.
            val direction = BusinessAddMenuDirections.actionBusinessAddMenuFragmentToBusinessAddInfoFragment(salonList)
            navController.navigateDirectionSafely(direction)
        }
    }
}
