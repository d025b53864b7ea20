/*
 * Data comes from the activity-scoped view model. onViewCreated picks the stylist or host details
 * stream by role, load asks for them, and onDetails turns each Resource into a spinner, an error
 * or a call to bind. bind fills every view and wires each button from the one ReservationItem.
 * Because isStylist is re-read from UserPref on each use, the stream, the endpoint and the bound
 * fields all follow the role at that moment.
 */
package com.raldeto.android.screens.reservation.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ScreenNameTracker
import app.databinding.ToolbarBinding
import app.reservation.adapter.RangeDetailsAdapter
import com.bumptech.glide.Glide
import com.raldeto.android.R
import com.raldeto.android.data.model.entity.ModuleType
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.data.pref.UserPref
import com.raldeto.android.screens.booking.model.AddUpdateReservationRequest
import com.raldeto.android.screens.booking.view.OvertimeBottomSheet
import com.raldeto.android.screens.booking.view.ServiceFeesBottomSheet
import com.raldeto.android.screens.reservation.model.EquipmentGuide
import com.raldeto.android.screens.reservation.model.RentalDetails
import com.raldeto.android.screens.reservation.model.ResStatus
import com.raldeto.android.screens.reservation.model.Responsibilities
import com.raldeto.android.screens.reservation.model.ServiceFeesDetails
import com.raldeto.android.screens.reservation.model.ReservationItem
import com.raldeto.android.screens.reservation.model.ReservationStatus
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.formatTime12h
import com.raldeto.android.utils.navigateDirectionSafely
import com.raldeto.android.utils.parseTime24h
import model.UserType
import reservation.ReservationViewModel
import java.util.Locale

/**
 * One reservation, as the stylist or the host sees it by the selected role: the listing, dates and
 * times, the other party, the amounts by date range, and the rental details, amenities, review, withdraw and decline actions.
 */
class ReservationDetailsFragment : Fragment(R.layout.fragment_reservation_details) {
    private val navArgs: ReservationDetailsFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so the instance and its loaded results outlive this fragment and are
     * shared with the activity's other screens.
     */
    private val viewModel: ReservationViewModel by activityViewModels()
    /**
     * A getter rather than a stored value: every use reads UserPref again.
     */
    private val isStylist get() = UserPref.selectedUserRole == UserType.STYLIST

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // postValue queues the change, so the menu hides on a later main-thread pass rather than
        // at once.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        val toolbar = ToolbarBinding.bind(view.findViewById(R.id.detailsToolbar))
        toolbar.titleView.text = getString(R.string.reservation_details)
        toolbar.closeButton.visibility = View.GONE
        toolbar.backButton.setOnClickListener { activity?.onBackPressed() }
        // Only the stream that matches the role is observed, so a result posted to the other one
        // never redraws this screen.
        val details = if (isStylist) viewModel.stylistReservationDetails else viewModel.hostReservationDetails
        details.observe(viewLifecycleOwner) { onDetails(view, it) }
        // A withdrawal sent from the sheet or a decline shows the reservation as it then stands.
        viewModel.reservationUpdate.observe(viewLifecycleOwner) { if (it?.status == Status.SUCCESS) load() else onDetails(view, it) }
        // Requested after both observers are attached, so the LOADING state reaches onDetails and
        // shows the spinner.
        load()
    }

    /**
     * The id is passed as a string; for example, reservationId 42 is requested as "42".
     */
    private fun load() = if (isStylist) viewModel.loadStylistReservationDetails(navArgs.reservationId.toString())
        else viewModel.loadHostReservationDetails(navArgs.reservationId.toString())

    override fun onResume() {
        super.onResume()
        ScreenNameTracker(requireContext()).trackScreen(ReservationDetailsFragment::class.java.simpleName)
    }

    /**
     * A null resource, or one with any other status, falls into else and changes nothing. A
     * SUCCESS with null data hides the spinner but leaves the views as they were.
     */
    private fun onDetails(view: View, resource: Resource<ReservationItem>?) {
        when (resource?.status) {
            Status.LOADING -> Utils.showLoading(this, getString(R.string.please_wait))
            Status.ERROR -> {
                Utils.hideLoading(this)
                Utils.showError(this, resource.message)
            }
            Status.SUCCESS -> {
                Utils.hideLoading(this)
                resource.data?.let { bind(view, it) }
            }
            else -> Unit
        }
    }

    /**
     * Runs again on every success, so each listener and the adapter are replaced, not stacked.
     */
    private fun bind(view: View, item: ReservationItem) {
        // Sets a text view and hides it when the value is null or has length 0; a blank but
        // non-empty string such as " " stays visible.
        fun text(id: Int, value: String?) = view.findViewById<TextView>(id).apply {
            text = value
            isVisible = !TextUtils.isEmpty(value)
        }
        Glide.with(this).load(item.listing__image_url).placeholder(R.drawable.placeholder_image_dark)
            .into(view.findViewById<ImageView>(R.id.detailsImage))
        // replaceFirstChar with titlecase turns "pending" into "Pending" and leaves the rest of
        // the text as sent.
        text(R.id.detailsStatus, item.display_status?.replaceFirstChar(Char::titlecase))
        text(R.id.detailsTitle, item.listing__title)
        // Salon name and location go on separate lines, with null and blank parts dropped. If both
        // are dropped, the empty join hides the row.
        text(R.id.detailsAddress, listOfNotNull(item.listing__salon__name, item.listing__salon__location)
            .filter { it.isNotBlank() }.joinToString("\n"))
        text(R.id.detailsDates, CommonUtils.getDateListString(item.reservationdate_set))
        // Both times must parse for the row to show. With "14:00" and "18:30", the two 12-hour
        // forms are joined by " - "; if either is missing or fails to parse, the row is hidden.
        val checkIn = parseTime24h(item.checkin_time)?.formatTime12h()
        val checkOut = parseTime24h(item.checkout_time)?.formatTime12h()
        text(R.id.detailsTimes, if (checkIn != null && checkOut != null) "$checkIn - $checkOut" else null)
        // The stylist sees the host and the host sees the stylist. The full name is preferred, the
        // first name is the fallback, and null hides the row.
        text(R.id.detailsPerson, if (isStylist) item.host__name ?: item.host__first_name else item.stylist__name ?: item.stylist__first_name)
        text(R.id.detailsMessage, item.reservation_message)
        val ranges = view.findViewById<RecyclerView>(R.id.detailsRanges)
        ranges.layoutManager = LinearLayoutManager(requireContext())
        // The adapter gets its own mutable copy of the ranges, empty when details is null;
        // reservation and discount clicks do nothing here.
        ranges.adapter = RangeDetailsAdapter(requireContext(), item.details.orEmpty().toMutableList(), object : RangeDetailsAdapter.RangeActionListener {
            override fun onReservationClicked(reservationId: Long) = Unit
            override fun onDiscountClicked() = Unit
            override fun onServiceFeeClicked(serviceFees: ServiceFeesDetails) {
                // The fee details travel in the sheet's arguments under "serviceFees", so the
                // sheet can read them back if it is recreated.
                ServiceFeesBottomSheet().apply { arguments = bundleOf("serviceFees" to serviceFees) }
                    .show(childFragmentManager, ServiceFeesBottomSheet::class.java.simpleName)
            }
            override fun onOvertimeClicked() {
                OvertimeBottomSheet().show(childFragmentManager, OvertimeBottomSheet::class.java.simpleName)
            }
        })
        // Each side sees its own total, and a null total hides the row. For example, 120.5 becomes
        // "$120.50" through money.
        val total = if (isStylist) item.stylist_total?.toDouble() else item.host_total?.toDouble()
        text(R.id.detailsTotal, total?.let { getString(R.string.total_amount, money(it)) })

        // Looked up once per bind; every click handler below navigates with it.
        val navController = Navigation.findNavController(view)
        view.findViewById<View>(R.id.detailsRental).setOnClickListener {
            // Only rules that are selected and carry a description become responsibilities, which
            // is what keeps the !! below from throwing.
            val rules = item.listing__salon__salonrule_set.orEmpty().filter { it.is_selected && !it.description.isNullOrBlank() }
            navController.navigateDirectionSafely(ReservationDirections.toDetailsDirections(RentalDetails(
                item.listing__title, item.listing__salon__location, item.listing__salon__building_access,
                getString(R.string.rental_details), rules.map { Responsibilities(it.description!!, it.id) }, null, null
            )))
        }
        // Entries without amenity_detail are dropped, and a missing entry id falls back to 0 in
        // both id slots of the guide.
        val amenities = item.listing__listingamenity_set.orEmpty().mapNotNull { a ->
            a.amenity_detail?.let { EquipmentGuide(it.iconurl, it.id, it.name, it.description, a.id ?: 0, a.id ?: 0, a.image_url) }
        }
        view.findViewById<View>(R.id.detailsAmenities).apply {
            // With no amenities, the row is hidden and its click can never fire.
            isVisible = amenities.isNotEmpty()
            setOnClickListener {
                navController.navigateDirectionSafely(ReservationDirections.toDetailsDirections(RentalDetails(
                    item.listing__title, null, null, getString(R.string.amenities), null, null, amenities, true
                )))
            }
        }
        // The stylist reviews the listing and the host reviews the stylist. Only an explicit true
        // shows the row; null counts as not eligible.
        val reviewEligible = if (isStylist) item.is_listing_review_eligible else item.is_stylist_review_eligible
        view.findViewById<View>(R.id.detailsReview).apply {
            isVisible = reviewEligible == true
            setOnClickListener { navController.navigateDirectionSafely(ReservationDirections.actionReservation(navArgs.reservationId)) }
        }
        // The match ignores case, so "pending" and "PENDING" both count, and a null status is
        // never pending.
        val pending = item.display_status.equals(ReservationStatus.PENDING.toString(), true)
        view.findViewById<View>(R.id.detailsWithdraw).apply {
            // The withdraw row is shown only to the stylist on a pending reservation, and the
            // sheet receives the reservation id in its arguments.
            isVisible = isStylist && pending
            setOnClickListener {
                CancelReservationBottomSheet().apply { arguments = bundleOf("reservationId" to item.id) }
                    .show(childFragmentManager, CancelReservationBottomSheet::class.java.simpleName)
            }
        }
        // The host's decline of a pending request, as the card's Accept sends its approval.
        view.findViewById<View>(R.id.detailsDecline).apply {
            isVisible = !isStylist && pending
            setOnClickListener {
                // Sent under the host module type with "-" as the last field; the reply arrives on
                // reservationUpdate, which onViewCreated observes.
                viewModel.addUpdateReservation(AddUpdateReservationRequest(ProfileInfoPref.userId, item.id, ResStatus.HOST_REJECTED.value, "-"), ModuleType.HOST.value)
            }
        }
    }

    /**
     * Formats with the device locale behind a fixed dollar sign, always to two decimals: 7.5 gives
     * "$7.50", and in a locale with a decimal comma it gives "$7,50".
     */
    private fun money(amount: Double) = String.format(Locale.getDefault(), "$%.2f", amount)
}
