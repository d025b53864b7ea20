/*
 * Lets the user write a message for an existing reservation and save it. Once the view exists, it
 * asks the activity-scoped BookingViewModel for the reservation identified by preBookingId. When
 * that load succeeds, it stores the item, pre-fills the input, shows the form and requests the
 * listing detail, which fills in the host's name and photo. Submitting builds an
 * AddUpdateReservationRequest from the stored item and the typed text. The submitPending flag
 * makes sure that only results arriving on the reservation LiveData after a click trigger
 * navigation or toasts.
 */
package com.raldeto.android.screens.booking.view

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import app.analytics.ScreenNameTracker
import app.databinding.InputFormBinding
import com.bumptech.glide.Glide
import com.raldeto.android.R
import com.raldeto.android.data.model.entity.ModuleType
import com.raldeto.android.screens.booking.model.AddUpdateReservationRequest
import booking.viewmodel.BookingViewModel
import com.raldeto.android.screens.business_listing.model.ListingDetail
import com.raldeto.android.screens.reservation.model.ReservationItem
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.navigateDirectionSafely
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BookingIntroduceYourself : Hilt_BookingIntroduceYourself(R.layout.fragment_booking_introduce_yourself){
    private lateinit var binding : InputFormBinding


    /**
     * Stays null until reservationEvent delivers SUCCESS; submitReservation refuses to send
     * anything while it is null.
     */
    private var reservationItem: ReservationItem? = null

    /**
     * The view model is shared across the activity, so its reservation LiveData may already hold a
     * value from another screen; this flag lets only results that follow a submit click be
     * handled.
     */
    private var submitPending = false

    private val args : BookingIntroduceYourselfArgs by navArgs()
    private val viewModel : BookingViewModel by activityViewModels()
    private val navController by lazy { Navigation.findNavController(binding.root) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = InputFormBinding.bind(view)
        // Apply the adjustResize flag to the Window
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        binding.lifecycleOwner = viewLifecycleOwner

        setupListeners()

        // Reset before observing, because LiveData hands its current value to a new observer
        // straight away, and that earlier value must be ignored.
        submitPending = false
        viewModel.reservation.observe(viewLifecycleOwner, Observer { resource ->
            if (submitPending) handleSubmitResult(resource)
        })

        binding.toolbar.titleView.text = getString(R.string.hi_i_am)
        viewModel.reservationEvent.observe(viewLifecycleOwner) { resource ->
            handleReservationLoaded(resource)
        }
        // The id is turned into a string, and the outcome arrives through the reservationEvent
        // observer above rather than as a return value.
        viewModel.getReservationDetails(args.preBookingId.toString())
        viewModel.listingDetail.observe(viewLifecycleOwner){res->
            handleListingLoaded(res)

        }
    }

    private fun setupListeners() {
        binding.toolbar.backButton.setOnClickListener { goBack() }

// Enable/disable button based on EditText content
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {

                // A null or empty text disables the button; setText in handleReservationLoaded
                // also fires this, so a pre-filled message enables it.
                binding.button.isEnabled = !s.isNullOrEmpty()
            }
        })

        binding.button.setOnClickListener { submitReservation() }
    }


    private fun goBack() {
        activity?.onBackPressed()
    }

    private fun submitReservation(){
        // Guards against submitting before the reservation has loaded, because the request needs
        // the item's user and id.
        if (reservationItem==null){
            Utils.showFragmentToast(this,getString(R.string.someting_went_wrong))
            return
        }
        val reservationByIdRequest = AddUpdateReservationRequest(
            reservationItem!!.user!!.toLong(),
            id = reservationItem?.id!!,
            reservation_message = binding.input.text.toString()
        )
        // Set only after the request is built and just before the call, so the LOADING and SUCCESS
        // values that addUpdateReservation emits pass the gate in the observer.
        submitPending = true
        viewModel.addUpdateReservation(reservationByIdRequest,
            ModuleType.STYLIST.value)

    }


    private fun handleSubmitResult(resource: Resource<*>?) {
        when (resource?.status) {
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                // SUCCESS with null data is treated as a failure: the message is shown as a toast
                // and the screen stays put.
                if (resource.data != null) {

                    val action =
                        BookingIntroduceYourselfDirections.action(preBookingId = args.preBookingId)
                    navController.navigateDirectionSafely(action)
                } else {
                    Utils.showFragmentToast(
                        this,
                        resource.message
                    )
                }
            }

            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, resource.message)
                viewModel.clearReservationState()
            }

            // The progress dialog opened here is closed by the SUCCESS, ERROR or NONE branches.
            Status.LOADING -> Utils.showFragmentProgressDialog(
                this,
                getString(R.string.loading)
            )

            Status.NONE -> Utils.dismissFragmentDialog(this)

            null -> {}
        }
    }

    private fun handleReservationLoaded(resource: Resource<*>?) {
        when (resource?.status) {
            Status.LOADING -> Utils.showFragmentProgressDialog(
                this,
                getString(R.string.loading)
            )


            // The progress dialog is left open on this branch; handleListingLoaded dismisses it
            // when the listing request reports SUCCESS or ERROR.
            Status.SUCCESS -> {

                // This is an unchecked cast, and a null data value leaves reservationItem null, so
                // submit keeps showing the error toast.
                reservationItem = resource.data as ReservationItem?

                if (!TextUtils.isEmpty(reservationItem?.listing__public_id))
                    viewModel.getHostListingDetail(reservationItem?.listing__public_id!!)

                if (!TextUtils.isEmpty(reservationItem?.reservation_message))
                    binding.input.setText(reservationItem?.reservation_message)

                // The input, card and button start hidden and are shown only once a reservation
                // has loaded.
                binding.input.visibility = View.VISIBLE
                binding.card.visibility = View.VISIBLE
                binding.button.visibility = View.VISIBLE
            }

            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, resource.message)
            }

            Status.NONE -> Utils.dismissFragmentDialog(this)

            null -> {}
        }
    }


    private fun handleListingLoaded(resource: Resource<*>) {
        when (resource.status) {
            // No dialog is opened for the listing load; the one from the reservation load stays up
            // until this handler dismisses it.
            Status.LOADING -> {}
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                if (resource.data as ListingDetail? != null) {

                    val listingDetail = resource.data as ListingDetail


                    // The subtitle changes only for a non-blank first name, for example "Anna"
                    // gives "Message Anna"; otherwise the layout's own text stays.
                    if (!listingDetail.salon_detail?.user_detail?.first_name.isNullOrBlank()) {
                        binding.subtitle.text =
                            "Message ${listingDetail.salon_detail?.user_detail?.first_name}"
                    }
                    if (!TextUtils.isEmpty(listingDetail.salon_detail?.user_detail?.image_url)) {
                        Glide.with(this)
                            .load(listingDetail.salon_detail?.user_detail?.image_url)
                            .circleCrop()
                            .into(binding.icon)
                    }
                    // The host section appears only when the listing data is non-null.
                    binding.layout.visibility = View.VISIBLE
                }
            }

            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, resource.message)
            }

            Status.NONE -> {}
        }
    }

    /**
     * The screen is tracked on every resume, by the class's simple name, so coming back from
     * another screen records it again.
     */
    override fun onResume() {
        super.onResume()
        val tracker=
            ScreenNameTracker(
                requireContext()
            )
        tracker.trackScreen(
            BookingIntroduceYourself::class.java.simpleName
        )
    }
}
