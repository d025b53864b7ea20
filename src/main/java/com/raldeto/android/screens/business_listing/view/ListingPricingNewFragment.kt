/*
 * Loads the listing by id through the activity-scoped CreateBusinessListingViewModel and fills the
 * day-rate input, the two checkboxes and the discount count from it. Once the space type is known
 * it asks for the price range of similar listings and shows it only when both ends arrive. Taps on
 * the checkboxes and the card open other screens; their checked states are set from the listing
 * each time it binds. Saving writes the typed rate into the loaded listing and sends it. The
 * update stream's success then either goes back or, when the screen was not opened from the menu,
 * moves to the listing screen. The listing id check and saveRequested filter out values the shared
 * view model held from other screens.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import app.analytics.ScreenNameTracker
import app.binding.component.CreateBusinessListingViewModel
import app.databinding.FormDialogBinding
import com.raldeto.android.R
import com.raldeto.android.data.model.base.BaseResponse
import com.raldeto.android.screens.business_listing.model.ListingDetail
import com.raldeto.android.screens.business_listing.model.MinMaxPrice
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.enableLightStatusBar
import com.raldeto.android.utils.navigateDirectionSafely
import dagger.hilt.android.AndroidEntryPoint
import extensions.addAfterTextChangedListener
import extensions.orZero
import navigation.NavGraphDirections

/**
 * The listing's price for a day, beside what listings of its space type ask, and the ways on to
 * its prices per weekday, its overtime rate and its discounts. From the menu, saving goes back; in
 * the creation steps it goes on to the listing's menu.
 */
@AndroidEntryPoint
class ListingPricingNewFragment : Hilt_ListingPricingNewFragment(R.layout.fragment_listing_pricing_new) {
    private val args: ListingPricingNewFragmentArgs by navArgs()
    private val viewModel: CreateBusinessListingViewModel by activityViewModels()
    /**
     * Lazy because binding.root exists only after onViewCreated; its first use is a tap or a save
     * result.
     */
    private val navController by lazy { Navigation.findNavController(binding.root) }
    private lateinit var binding: FormDialogBinding
    /**
     * Null until a detail with the matching id arrives; saveRate changes and sends this same
     * object.
     */
    private var listingDetail: ListingDetail? = null
    // Set by this screen's save: a result left in the shared view model by another screen is not this one's.
    private var saveRequested = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        activity?.window?.enableLightStatusBar()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        ScreenNameTracker(requireContext()).trackScreen(ListingPricingNewFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)!!
        binding.lifecycleOwner = viewLifecycleOwner
        binding.layoutToolbar.backButton.setOnClickListener { activity?.onBackPressed() }
        binding.layoutToolbar.titleView.text = getString(R.string.price_label)
        // The save button is enabled only while the text parses to a positive whole number: "0",
        // "12.5" or "" keep it disabled, "45" enables it.
        binding.inputText.addAfterTextChangedListener { binding.dialogButtonPositive.isEnabled = enteredRate() > 0 }
        // The weekday screen is given the loaded listing itself, so before the detail arrives this
        // tap opens nothing.
        binding.checkBoxOne.setOnClickListener { listingDetail?.let { navigate(ListingDirections.actionToListingDetails(it)) } }
        binding.checkBoxTwo.setOnClickListener { navigate(NavGraphDirections.overtimePrice(args.listingId)) }
        binding.card.setOnClickListener { navigate(NavGraphDirections.listingDiscount(args.listingId)) }
        binding.dialogButtonNegative.setOnClickListener { activity?.onBackPressed() }
        binding.dialogButtonPositive.setOnClickListener { saveRate() }
        // Starts disabled; it is enabled only once the input holds a positive rate.
        binding.dialogButtonPositive.isEnabled = false
        viewModel.getHostListingDetail().observe(viewLifecycleOwner) { handleDetailResource(it) }
        viewModel.getUpdateHostListingDetail().observe(viewLifecycleOwner) { handleSaveResource(it) }
        viewModel.getMinMaxPriceState().observe(viewLifecycleOwner) { handleMinMaxResource(it) }
        viewModel.loadHostListingDetail(args.listingId)
    }

    /**
     * Blank or non-numeric text gives 0 through orZero, e.g. "abc" gives 0 and " 30 " gives 30.
     */
    private fun enteredRate() = binding.inputText.text.toString().trim().toIntOrNull().orZero()

    private fun navigate(directions: androidx.navigation.NavDirections) {
        navController.navigateDirectionSafely(directions)
    }

    private fun handleDetailResource(resource: Resource<ListingDetail>) {
        when (resource.status) {
            Status.LOADING -> Utils.showFragmentProgressDialog(this, getString(R.string.please_wait))
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                // A detail held for another listing is ignored.
                resource.data?.takeIf { it.id == args.listingId }?.let { bindListing(it) }
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, resource.message)
            }
            Status.NONE -> Utils.dismissFragmentDialog(this)
        }
    }

    private fun bindListing(listing: ListingDetail) {
        listingDetail = listing
        // Filled only while the input is empty, so a rate already typed is not overwritten; a null
        // or zero rate leaves it empty.
        if (listing.rate.orZero() > 0 && binding.inputText.text.isNullOrEmpty()) {
            binding.inputText.setText(listing.rate.toString())
        }
        val weekdayRates = listOf(
            listing.monday_rate, listing.tuesday_rate, listing.wednesday_rate, listing.thursday_rate,
            listing.friday_rate, listing.saturday_rate, listing.sunday_rate
        )
        // Checked when any weekday has its own rate that differs from the day rate: rate 50 with
        // monday_rate 60 checks it, while all days null or all 50 leave it unchecked.
        binding.checkBoxOne.isChecked = weekdayRates.any { it != null && it != listing.rate }
        // A null overtime rate counts as 0, so only a positive hourly rate checks the box.
        binding.checkBoxTwo.isChecked = (listing.overtime_per_hour_rate ?: 0f) > 0f
        // A null discount set counts as no active discounts.
        binding.dialogSubtitle.text = getString(
            R.string.pricing_active_discounts, listing.listingdiscount_set.orEmpty().size
        )
        // The space type detail's name is preferred; otherwise space_type as text. With neither,
        // no range is asked for and the hint keeps its last state.
        val spaceType = listing.space_type_detail?.space_type ?: listing.space_type?.toString()
        if (spaceType != null) viewModel.loadMinMaxPrice(args.listingId, spaceType)
    }

    private fun handleMinMaxResource(resource: Resource<BaseResponse<MinMaxPrice>>) {
        val range = resource.data?.data
        // Shown only for a successful response with both ends present; loading, an error or a
        // missing end hides the hint.
        binding.wordCount.visibility = if (resource.status == Status.SUCCESS && range?.MinPrice != null && range.MaxPrice != null) {
            binding.wordCount.text = getString(R.string.pricing_similar_range, range.MinPrice, range.MaxPrice)
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun handleSaveResource(resource: Resource<ListingDetail>) {
        when (resource.status) {
            Status.LOADING -> Utils.showFragmentProgressDialog(this, getString(R.string.please_wait))
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                // A success this screen did not ask for only closes the dialog.
                if (!saveRequested) return
                // The shared state is reset so that a later screen does not take this result for
                // its own save.
                viewModel.resetState()
                // The listing is needed for its salon id; saveRate only sends once the listing has
                // loaded.
                val listing = listingDetail ?: return
                if (args.isFromMenu) {
                    activity?.onBackPressed()
                } else {
                    // A null salon id becomes 0.
                    navigate(ListingDirections.actionToListing(listing.salon.orZero(), args.listingId))
                }
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, resource.message)
            }
            Status.NONE -> Utils.dismissFragmentDialog(this)
        }
    }

    /** Does nothing until the listing has loaded; the loaded listing is sent with its new rate. */
    private fun saveRate() {
        val listing = listingDetail ?: return
        // Checks the rate again, on top of the button's enabled state, so a zero or unparsable
        // rate is never sent.
        if (enteredRate() <= 0) return
        listing.rate = enteredRate()
        // Set before sending, so the SUCCESS that follows is recognised as this screen's.
        saveRequested = true
        viewModel.updateHostListingsDetail(listing)
    }
}
