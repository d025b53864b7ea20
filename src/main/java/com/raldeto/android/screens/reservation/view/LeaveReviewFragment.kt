/*
 * Lets the signed-in user rate and review the other side of a reservation: when the selected role
 * is STYLIST the host is reviewed, otherwise the stylist. Once the view exists, setupViews
 * registers observers on the view model's detail and review streams and then requests reservation
 * details by the navigation-argument id. The loaded item fills in the header texts and avatar, and
 * it is kept so the submission can carry its public_id. The send button checks the rating and
 * text, then posts an AddReview to the call that matches the role. Every result handler maps the
 * Resource status to a progress dialog, an error toast or a dismissal, and a successful review
 * shows a toast and navigates back.
 */
package com.raldeto.android.screens.reservation.view

import model.UserType
import toast.ToastHelper
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import app.analytics.ScreenNameTracker
import app.databinding.RatingFormBinding
import com.bumptech.glide.Glide
import com.raldeto.android.R
import com.raldeto.android.data.model.entity.ModuleType
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.data.pref.UserPref
import com.raldeto.android.screens.business_listing.model.ListingReview
import com.raldeto.android.screens.profile.model.UserReview
import com.raldeto.android.screens.reservation.model.AddReview
import com.raldeto.android.screens.reservation.model.ReservationItem
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import reservation.ReservationViewModel

/**
 * This class is being used as LeaveReviewFragment Ui Handing.
 */

@AndroidEntryPoint
class LeaveReviewFragment : Hilt_LeaveReviewFragment() {

    /**
     * Assigned in onCreateView, so any access before that throws an uninitialized-property
     * exception.
     */
    private lateinit var binding: RatingFormBinding

    /**
     * Scoped to this fragment through viewModels, so the loaded details and review results live
     * only as long as this screen's back-stack entry.
     */
    private val reviewViewModel: ReservationViewModel by viewModels()

    private val navArgs: LeaveReviewFragmentArgs by navArgs()

    /**
     * Stays null until a SUCCESS with data reaches handleReservation; a submit before then sends a
     * null reservation_id.
     */
    private var reservationItem: ReservationItem? = null

    /**
     * Resolved lazily from binding.root, so it can only be read after the view has been inflated
     * and attached.
     */
    private val layoutHolder: NavController by lazy {
        Navigation.findNavController(binding.root)
    }

    /**
     * The role picks the endpoint, and both detail streams are routed to handleReservation; the id
     * argument is passed as its string form.
     */
    private fun loadReservation() {

        if (UserPref.selectedUserRole.equals(UserType.STYLIST)) {

            reviewViewModel.loadStylistReservationDetails(navArgs.reservationId.toString())
        } else {
            reviewViewModel.loadHostReservationDetails(navArgs.reservationId.toString())

        }


    }


    private fun setupViews() {
        binding.includedBinding.titleView.text = getString(R.string.review_experience)

        binding.includedBinding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }
        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed and
        // are registered again if it is recreated.
        reviewViewModel.hostReviewResult.observe(viewLifecycleOwner, ::handleListingReview)
        reviewViewModel.stylistReviewResult.observe(viewLifecycleOwner, ::handleUserReview)

        reviewViewModel.stylistReservationDetails.observe(
            viewLifecycleOwner,
            ::handleReservation
        )
        reviewViewModel.hostReservationDetails.observe(
            viewLifecycleOwner,
            ::handleReservation
        )

        // Requested only after all observers are attached, so the loading, success and error
        // states of this call reach the handlers.
        loadReservation()

        binding.actionButton.setOnClickListener {
            // Passing false makes a missing rating or empty text raise a toast instead of failing
            // silently.
            if (isInputValid(false)) {
                val rating = binding.ratingBar.rating
                val review = binding.inputField.text.toString().trim()

                // A stylist's review is sent as ModuleType.HOST through leaveHostReview; any other
                // role sends ModuleType.STYLIST through leaveStylistReview.
                if (UserPref.selectedUserRole.equals(UserType.STYLIST)) {
                    reviewViewModel.leaveHostReview(
                        AddReview(
                            rating = rating,
                            review = review,
                            reservation_id = reservationItem?.public_id,
                            user_id = ProfileInfoPref.publicId,
                            module_type = ModuleType.HOST.value
                        )
                    )
                } else {
                    reviewViewModel.leaveStylistReview(
                        AddReview(
                            rating = rating,
                            review = review,
                            reservation_id = reservationItem?.public_id,
                            user_id = ProfileInfoPref.publicId,
                            module_type = ModuleType.STYLIST.value
                        )
                    )
                }
            }
        }

        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Recomputes the button's activated look on every edit, in silent mode so that typing
            // never triggers toasts.
            override fun afterTextChanged(s: Editable?) {
                binding.actionButton.isActivated = isInputValid(true)
            }
        })


    }

    /**
     * Returns true only when the rating is above 0 and the trimmed text is non-empty. Rating 0
     * with "ok" returns false after the ratings toast, and rating 3 with "   " returns false after
     * the review toast. When both are missing, both toasts appear when isOnlyCheck is false.
     */
    private fun isInputValid(isOnlyCheck: Boolean): Boolean {
        val rating = binding.ratingBar.rating
        val review = binding.inputField.text.toString().trim()

        // Any nonzero value, including a half star, counts as a rating.
        val isRatingGiven = rating > 0

        if (!isRatingGiven && !isOnlyCheck) {
            ToastHelper.showToast(this, "Please provide ratings.")
        }

        if (TextUtils.isEmpty(review)) {
            if (!isOnlyCheck) {
                ToastHelper.showToast(this, "Please write a review.")
            }
            return false
        }

        return isRatingGiven
    }

    private fun onReviewSubmitted() {
        ToastHelper.showToast(this, "Review Submitted")
        // Pops this screen after a successful submission.
        activity?.onBackPressed()

    }

    /**
     * A null Resource is ignored. A SUCCESS with null data only dismisses the dialog and keeps the
     * user on this screen.
     */
    private fun handleListingReview(res: Resource<ListingReview>?) {
        res ?: return
        when (res.status) {
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                res.data?.let {

                    onReviewSubmitted()
                }
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, res.message)
            }
            Status.LOADING -> {
                Utils.showFragmentProgressDialog(
                    this,
                    getString(R.string.pls_wait_while_loading)
                )
            }

            Status.NONE -> {
                Utils.dismissFragmentDialog(this)

            }
        }
    }

    /**
     * Shared by the stylist and host detail streams. On success it stores the item and then binds
     * the counterpart, using the same role test as loadReservation and the submit button.
     */
    private fun handleReservation(res: Resource<ReservationItem?>?) {
        res ?: return
        when (res.status) {
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                res.data?.let {
                    reservationItem = it
                    // A stylist reviews the host's space, a host reviews the stylist
                    if (UserPref.selectedUserRole.equals(UserType.STYLIST)) {
                        bindHostInfo(it)
                    } else {
                        bindStylistInfo(it)

                    }
                }
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, res.message)
            }
            Status.LOADING -> {
                Utils.showFragmentProgressDialog(
                    this,
                    getString(R.string.pls_wait_while_loading)
                )
            }

            Status.NONE -> {
                Utils.dismissFragmentDialog(this)

            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindStylistInfo(ress: ReservationItem?) {

        if (!TextUtils.isEmpty(ress?.stylist__first_name)) {
            binding.subtitleText.text =
                "Rate your experience working with %s".format(ress?.stylist__first_name)
        } else {
            binding.subtitleText.text = "Rate your experience working with Stylist"

        }


        Glide.with(requireContext())
            .load(ress?.stylist__image_url)
            .circleCrop()
            .placeholder(R.drawable.user_male)
            .into(binding.imageView)

        // The rating listener is attached only after details have loaded, so before that point
        // rating changes do not update the button state.
        binding.ratingBar.setOnRatingBarChangeListener { _, _, _ ->
            binding.actionButton.isActivated = isInputValid(true)
        }
        // Shows the first card and hides the second, which is the layout this screen uses for a
        // review.
        binding.firstCard.visibility = View.VISIBLE
        binding.secondCard.visibility = View.GONE


        if (!TextUtils.isEmpty(ress?.stylist__first_name)) {
            binding.titleText.text =
                "Tell future professionals about what they can expect working with %s.".format(
                    ress?.stylist__first_name
                )
        } else {
            binding.titleText.text =
                "Tell future professionals about what they can expect working with the Stylist."
        }

        binding.leftLayout.visibility=View.VISIBLE
        binding.rightLayout.visibility=View.VISIBLE
        // Refreshes the button state, since a rating or text may already have been entered before
        // the details arrived.
        binding.actionButton.isActivated = isInputValid(true)

    }

    @SuppressLint("SetTextI18n")
    private fun bindHostInfo(ress: ReservationItem?) {
        if (!TextUtils.isEmpty(ress?.host__first_name)) {
            binding.subtitleText.text =
                "Rate your experience at %s\u2019s space".format(ress?.host__first_name)
        } else {
            binding.subtitleText.text = "Rate your experience at the Host space"


        }


        Glide.with(requireContext())
            .load(ress?.host__image_url)
            .circleCrop()
            .placeholder(R.drawable.user_male)
            .into(binding.imageView)

        binding.ratingBar.setOnRatingBarChangeListener { _, _, _ ->
            binding.actionButton.isActivated = isInputValid(true)
        }
        binding.firstCard.visibility = View.VISIBLE
        binding.secondCard.visibility = View.GONE

        if (!TextUtils.isEmpty(ress?.host__first_name)) {
            binding.titleText.text =
                "Tell future professionals about what they can expect at %s\u2019s space.".format(
                    ress?.host__first_name
                )
        } else {
            binding.titleText.text =
                "Tell future professionals about what they can expect at the Host space."
        }

        binding.leftLayout.visibility=View.VISIBLE
        binding.rightLayout.visibility=View.VISIBLE
        binding.actionButton.isActivated = isInputValid(true)
    }

    /**
     * Follows the same status handling as handleListingReview, applied to the stylist-review
     * result stream.
     */
    private fun handleUserReview(res: Resource<UserReview>?) {
        res ?: return
        when (res.status) {
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                res.data?.let {

                    onReviewSubmitted()
                }
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, res.message)
            }
            Status.LOADING -> {
                Utils.showFragmentProgressDialog(
                    this,
                    getString(R.string.pls_wait_while_loading)
                )
            }

            Status.NONE -> {
                Utils.dismissFragmentDialog(this)

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // postValue hands the value to the main thread asynchronously, so the bottom menu hides on
        // a later loop pass rather than immediately.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        binding = RatingFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Logs the screen under the class's simple name on every resume, including returns from the
     * background.
     */
    override fun onResume() {
        super.onResume()
        ScreenNameTracker(requireContext()).trackScreen(LeaveReviewFragment::class.java.simpleName)
    }

    /**
     * Views are set up here because the binding exists and viewLifecycleOwner is valid at this
     * point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

}
