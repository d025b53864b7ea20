/*
 * The stylist's last booking step for the pre-booking id from the navigation args. It loads the
 * reservation and fills in the listing, dates, price lines, coupon and total. The coupon button
 * either removes the attached coupon or looks up the typed code and attaches it. The refreshed
 * reservation comes back through bind. Paying runs in a fixed order: set status PREPAYMENT,
 * present Stripe's sheet once ephemeralKey delivers, and on completion set status PENDING and open
 * the request-sent screen.
 */
package com.raldeto.android.screens.booking.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import app.analytics.ScreenNameTracker
import app.databinding.FragmentBookingDetailsBinding
import booking.viewmodel.BookingViewModel
import com.bumptech.glide.Glide
import com.raldeto.android.R
import com.raldeto.android.data.model.entity.ModuleType
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.booking.model.AddUpdateReservationRequest
import com.raldeto.android.screens.booking.model.EphemeralKeyResponse
import com.raldeto.android.screens.booking.model.Identity
import com.raldeto.android.screens.booking.model.Price
import com.raldeto.android.screens.booking.model.PriceDetails
import com.raldeto.android.screens.booking.model.RemoveCouponRequest
import com.raldeto.android.screens.reservation.model.ResStatus
import com.raldeto.android.screens.reservation.model.ReservationItem
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.formatTime12h
import com.raldeto.android.utils.navigateSafely
import com.raldeto.android.utils.parseTime24h
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import java.util.Locale

/**
 * The last booking step: the reservation's listing, dates and price lines, a coupon to apply or
 * remove, then payment. Paying moves the reservation to pre-payment, fetches its payment intent,
 * and once Stripe's sheet completes submits the request to the host (pending).
 */
class BookingReviewConfirmFragment : Fragment() {
    private lateinit var binding: FragmentBookingDetailsBinding
    private val args: BookingReviewConfirmFragmentArgs by navArgs()
    private val viewModel: BookingViewModel by activityViewModels()
    /**
     * Lazy because binding.root exists only after onCreateView, so the first use must come after
     * it.
     */
    private val navController by lazy { Navigation.findNavController(binding.root) }
    private lateinit var paymentSheet: PaymentSheet
    private var reservation: ReservationItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate because PaymentSheet registers for an activity result, which must
        // happen before the fragment is started; onPaymentResult receives every outcome.
        paymentSheet = PaymentSheet(this, ::onPaymentResult)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_booking_review_confirm, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        ScreenNameTracker(requireContext()).trackScreen(BookingReviewConfirmFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.titleView.text = getString(R.string.review_and_confirm)
        binding.toolbar.closeButton.visibility = View.GONE
        binding.toolbar.backButton.setOnClickListener { activity?.onBackPressed() }
        // Does nothing until the first reservation has been bound (see showPriceBreakdown).
        binding.priceText.setOnClickListener { showPriceBreakdown() }
        binding.labelTwo.setOnClickListener {
            // Before the first bind, reservation is null and the sheet gets a null fee detail.
            ServiceFeesBottomSheet().apply { arguments = bundleOf("serviceFees" to reservation?.stylist_service_fee_detail) }
                .show(childFragmentManager, ServiceFeesBottomSheet::class.java.simpleName)
        }
        binding.labelThree.setOnClickListener {
            // The extra is null when the reservation or its per-day insurance fee is unknown;
            // otherwise it is formatted by money.
            startActivity(Intent(requireContext(), InsuranceInfoActivity::class.java)
                .putExtra("perDayPrice", reservation?.stylist_insurance_per_day_fee_amt?.let { getString(R.string.per_day, money(it)) }))
        }
        binding.labelSix.setOnClickListener { onCouponClick() }
        binding.submitButton.setOnClickListener { pay() }

        // The first load and the coupon updates both go through bind, so the screen always shows
        // the latest reservation.
        viewModel.reservationEvent.observe(viewLifecycleOwner) { handle(it) { item -> item?.let(::bind) } }
        // Coupon changes come back on the shared reservation stream.
        viewModel.reservation.observe(viewLifecycleOwner) { handle(it) { item -> item?.let(::bind) } }
        // The coupon lookup started by callApplyCoupon lands here.
        viewModel.identity.observe(viewLifecycleOwner) { handle(it, ::onCouponFound) }
        // After a successful reservation update, the billing for the same pre-booking id is
        // requested again.
        viewModel.reservationUpdateEvent.observe(viewLifecycleOwner) { handle(it) { viewModel.stylistReservationBilling(args.preBookingId) } }
        viewModel.ephemeralKey.observe(viewLifecycleOwner) { handle(it, ::presentPayment) }
        // Only a successful submit (status PENDING, after payment) leaves for the request-sent
        // screen.
        viewModel.reservationSubmitEvent.observe(viewLifecycleOwner) {
            handle(it) { navController.navigateSafely(R.id.action_bookingReviewConfirmFragment_to_requestSentFragment) }
        }
        // The id is passed as a string here, unlike the request bodies, which carry it as a
        // number.
        viewModel.getReservationDetails(args.preBookingId.toString())
    }

    /**
     * A null resource or any other status does nothing. SUCCESS may pass null data, so each
     * callback checks it.
     */
    private fun <T> handle(resource: Resource<T>?, onSuccess: (T?) -> Unit) {
        when (resource?.status) {
            Status.LOADING -> Utils.showLoading(this, getString(R.string.please_wait))
            Status.ERROR -> {
                Utils.hideLoading(this)
                Utils.showError(this, resource.message)
            }
            Status.SUCCESS -> {
                Utils.hideLoading(this)
                onSuccess(resource.data)
            }
            else -> Unit
        }
    }

    private fun bind(item: ReservationItem) {
        // Kept for the click handlers, which read fees, the coupon and dates from the last bound
        // reservation.
        reservation = item
        Glide.with(this).load(item.listing__image_url).placeholder(R.drawable.placeholder_image_dark).into(binding.photoImage)
        binding.titleText.text = item.listing__title
        binding.subtitleText.text = item.listing__salon__name
        binding.addressText.text = item.listing__salon__location
        binding.dateText.text = CommonUtils.getDateListString(item.reservationdate_set)
        val checkIn = parseTime24h(item.checkin_time)?.formatTime12h()
        val checkOut = parseTime24h(item.checkout_time)?.formatTime12h()
        // The time line is cleared unless both times parse; one missing or malformed time hides
        // both.
        binding.timeText.text = if (checkIn != null && checkOut != null) "$checkIn - $checkOut" else null
        val prices = priceList(item)
        // The days summed over all rate groups equal the number of reservation dates.
        binding.durationText.text = getString(R.string.days_count, prices.sumOf { it.nomberOfDays })
        // Example: dates at 50, 50 and 80 form the groups (2 days, 100) and (1 day, 80), so this
        // shows 3 days and $180.00.
        binding.labelOne.text = money(prices.sumOf { it.sum.toDouble() })
        binding.taxText.text = money(item.stylist_service_fee_amt ?: 0.0)
        val insurance = item.stylist_insurance_amt ?: 0.0
        binding.labelFour.text = money(insurance)
        // The insurance label and amount are hidden when the amount is missing or zero.
        binding.labelThree.isVisible = insurance > 0
        binding.labelFour.isVisible = insurance > 0
        val coupon = item.coupon_amt ?: 0.0
        // Shown with a minus sign, and hidden, together with its label, when no discount applies.
        binding.discountText.text = "-${money(coupon)}"
        binding.labelFive.isVisible = coupon > 0
        binding.discountText.isVisible = coupon > 0
        binding.labelSix.text = getString(if (item.coupon != null) R.string.remove else R.string.apply)
        // With a coupon attached, the field is locked and shows its code. After removal, the field
        // becomes editable again and still holds that code.
        binding.noteInput.isEnabled = item.coupon == null
        if (item.coupon != null) binding.noteInput.setText(item.coupon_detail?.coupon_code)
        binding.statusText.text = item.coupon_detail?.code_description
        // A missing total shows $0.00.
        binding.totalText.text = money(item.stylist_total?.toDouble() ?: 0.0)
    }

    /** The reservation's dates grouped by their rate: how many days at each price, and their sum. */
    private fun priceList(item: ReservationItem) = item.reservationdate_set.orEmpty()
        .groupBy { it.date_rate ?: 0.0 }
        .map { (rate, dates) -> Price(dates.size, rate.toFloat(), (rate * dates.size).toFloat()) }

    private fun showPriceBreakdown() {
        // Nothing to break down before the reservation has been bound.
        val item = reservation ?: return
        PriceBreakdownBottomSheet().apply { arguments = bundleOf("priceDetails" to PriceDetails(priceList(item))) }
            .show(childFragmentManager, PriceBreakdownBottomSheet::class.java.simpleName)
    }

    private fun onCouponClick() {
        val item = reservation ?: return
        if (item.coupon != null) {
            // Removal sends a null coupon for this reservation. Applying instead looks the code up
            // first and attaches the coupon's id in onCouponFound.
            viewModel.updateStylistReservationNullable(RemoveCouponRequest(ProfileInfoPref.userId, item.id, null), ModuleType.STYLIST.value)
        } else {
            val code = binding.noteInput.text.toString().trim()
            // Blank or whitespace-only input is refused without a request.
            if (code.isEmpty()) Utils.showError(this, getString(R.string.enter_coupon_code)) else viewModel.callApplyCoupon(code)
        }
    }

    private fun onCouponFound(coupon: Identity?) {
        // The stored result is cleared first, even when it holds no coupon, so a later
        // re-observation does not apply it a second time.
        viewModel.clearIdentity()
        val couponId = coupon?.id ?: return
        viewModel.addUpdateReservation(
            AddUpdateReservationRequest(user = ProfileInfoPref.userId, id = args.preBookingId, coupon = couponId),
            ModuleType.STYLIST.value
        )
    }

    private fun pay() {
        // Step one of payment. The payment sheet opens only when ephemeralKey later delivers a
        // success, in presentPayment.
        viewModel.updateReservationToGetPaymentIntent(
            AddUpdateReservationRequest(user = ProfileInfoPref.userId, status = ResStatus.PREPAYMENT.value, id = args.preBookingId),
            ModuleType.STYLIST.value
        )
    }

    private fun presentPayment(key: EphemeralKeyResponse?) {
        // Cleared for the same reason as the coupon result, so returning to the screen does not
        // reopen the sheet.
        viewModel.clearEphemeralKey()
        key ?: return
        // The intent's client secret, the Stripe customer and the ephemeral key secret all come
        // from the same response.
        paymentSheet.presentWithPaymentIntent(
            key.payment_intent_client_secret,
            PaymentSheet.Configuration(getString(R.string.app_name), PaymentSheet.CustomerConfiguration(key.stripe_customer_id, key.ephemeral_key.secret))
        )
    }

    private fun onPaymentResult(result: PaymentSheetResult) {
        when (result) {
            // Only a completed payment moves the reservation to PENDING. Cancel or failure leaves
            // it in PREPAYMENT and just shows a message.
            PaymentSheetResult.Completed -> viewModel.updateReservationToSubmit(
                AddUpdateReservationRequest(user = ProfileInfoPref.userId, status = ResStatus.PENDING.value, id = args.preBookingId),
                ModuleType.STYLIST.value
            )
            PaymentSheetResult.Canceled -> Utils.showError(this, getString(R.string.payment_canceled))
            is PaymentSheetResult.Failed -> Utils.showError(this, result.error.message)
        }
    }

    /**
     * A fixed dollar sign with two decimals in the device locale: 12.5 gives "$12.50", or "$12,50"
     * where the comma is the decimal separator.
     */
    private fun money(amount: Double) = String.format(Locale.getDefault(), "$%.2f", amount)
}
