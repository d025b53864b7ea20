/*
 * Shows seven text inputs, one per weekday, filled from the ListingDetail passed in the navigation
 * arguments, and writes the typed numbers back into that same object before sending it through the
 * activity-scoped CreateBusinessListingViewModel. Nothing is loaded here; the listing arrives
 * whole from the screen before. The layouts, the inputs and the rate fields are three parallel
 * lists in Monday-to-Sunday order, paired by position when hints are set, when inputs are filled
 * and when rates are saved. A success on the update stream resets the view model's state and goes
 * back.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.analytics.ScreenNameTracker
import app.binding.component.CreateBusinessListingViewModel
import app.databinding.ListingFormBindingBase
import com.raldeto.android.R
import com.raldeto.android.screens.business_listing.model.ListingDetail
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.enableLightStatusBar
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/**
 * The listing's price for each weekday, Monday to Sunday. A day left empty takes the listing's
 * price for a day; saving goes back to the pricing screen.
 */
class ListingPricePerDay : Fragment(R.layout.fragment_listing_price_per_day) {
    /**
     * listingDetails carries the whole listing, so the rates shown are those it held when this
     * screen was opened.
     */
    private val args: ListingPricePerDayArgs by navArgs()
    private val viewModel: CreateBusinessListingViewModel by activityViewModels()
    private lateinit var binding: ListingFormBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Posted, so the bottom menu is hidden on a later pass of the main thread.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        activity?.window?.enableLightStatusBar()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        ScreenNameTracker(requireContext()).trackScreen(ListingPricePerDay::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)!!
        binding.lifecycleOwner = viewLifecycleOwner
        binding.toolbar.backButton.setOnClickListener { activity?.onBackPressed() }
        binding.toolbar.titleView.text = getString(R.string.pricing_per_weekday)
        val listing = args.listingDetails
        val layouts = listOf(
            binding.firstLayout, binding.secondLayout, binding.thirdLayout, binding.fourthLayout,
            binding.fifthLayout, binding.sixthLayout, binding.seventhLayout
        )
        // DayOfWeek.of counts 1 for Monday to 7 for Sunday, so index 0 gives Monday, named in the
        // device's language.
        layouts.forEachIndexed { index, layout ->
            layout.hint = DayOfWeek.of(index + 1).getDisplayName(TextStyle.FULL, Locale.getDefault())
        }
        // zip pairs by position; both lists have seven entries. A null rate leaves its input
        // empty, e.g. tuesday_rate = null leaves the second input blank.
        weekdayRates(listing).zip(inputs()).forEach { (rate, input) ->
            rate?.let { input.setText(it.toString()) }
        }
        binding.actionButton.setOnClickListener { saveRates(listing) }
        viewModel.getUpdateHostListingDetail().observe(viewLifecycleOwner) { handleSaveResource(it) }
    }

    /**
     * Built afresh from the binding on each call; its order must match weekdayRates and the
     * indices in saveRates.
     */
    private fun inputs() = listOf(
        binding.firstInput, binding.secondInput, binding.thirdInput, binding.fourthInput,
        binding.fifthInput, binding.sixthInput, binding.seventhInput
    )

    private fun weekdayRates(listing: ListingDetail) = listOf(
        listing.monday_rate, listing.tuesday_rate, listing.wednesday_rate, listing.thursday_rate,
        listing.friday_rate, listing.saturday_rate, listing.sunday_rate
    )

    private fun saveRates(listing: ListingDetail) {
        // Text that does not parse as a whole number becomes null: " 40 " gives 40, while "",
        // "40.5" and "abc" give null, which clears that day's rate.
        val rates = inputs().map { it.text.toString().trim().toIntOrNull() }
        // Index 0 is Monday through to 6 for Sunday, the order of inputs().
        listing.monday_rate = rates[0]
        listing.tuesday_rate = rates[1]
        listing.wednesday_rate = rates[2]
        listing.thursday_rate = rates[3]
        listing.friday_rate = rates[4]
        listing.saturday_rate = rates[5]
        listing.sunday_rate = rates[6]
        // The listing from the arguments is changed in place and then sent.
        viewModel.updateHostListingsDetail(listing)
    }

    /**
     * ERROR shows the message and leaves the inputs as typed, so the user can change them and save
     * again.
     */
    private fun handleSaveResource(resource: Resource<ListingDetail>) {
        when (resource.status) {
            Status.LOADING -> Utils.showFragmentProgressDialog(this, getString(R.string.please_wait))
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                viewModel.resetState()
                activity?.onBackPressed()
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, resource.message)
            }
            Status.NONE -> Utils.dismissFragmentDialog(this)
        }
    }
}
