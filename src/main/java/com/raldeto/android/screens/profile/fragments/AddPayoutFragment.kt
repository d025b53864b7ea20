/*
 * Shows a payout screen whose action button asks the activity-scoped ProfileViewModel for an
 * onboarding link, opens that link in WebActivity, and refreshes the profile when the page returns
 * RESULT_OK. onViewCreated reads the arguments first, then wires the toolbar, the button and the
 * link observer. Control then runs from the button to fetchAccountOnBoardingLink, through the
 * getOnboardingLink observer to openDetail and the result launcher, and on to observeProfile.
 * ProfileInfoPref.stripe_account_id is the shared state: it picks the button label and decides
 * whether the screen navigates away after the refresh.
 */
package com.raldeto.android.screens.profile.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.raldeto.android.R
import com.raldeto.android.data.model.response.ProfileInfoV3
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.onboarding_setup.view.WebActivity
import com.raldeto.android.screens.profile.ProfileViewModel
import com.raldeto.android.screens.profile.model.Detail
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.navigateDirectionSafely
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ButtonIncludeBinding
import toast.ToastHelper
import app.analytics.AppLoginManager

/**
 * This fragment lets users add or edit their payout method through a web onboarding page.
 */
@AndroidEntryPoint
class AddPayoutFragment : Hilt_AddPayoutFragment() {
    /**
     * Lazy, so the controller is looked up from binding.root only on first use, which comes from
     * an observer after the view exists.
     */
    private val navController: NavController by lazy { Navigation.findNavController(binding.root) }
    private lateinit var binding: ButtonIncludeBinding
    private val viewModel: ProfileViewModel by activityViewModels()

    private var profileBinder: AppLoginManager? = AppLoginManager()
    private var isFromListing: Boolean = false
    private var salonId: Int = 0

    /**
     * Registered in a field initializer, so registration happens before the fragment starts, as
     * the result API requires. Any result other than RESULT_OK, such as a cancelled page, does
     * nothing.
     */
    private var activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            observeProfile()
            ToastHelper.showToast(this, "Payout Method added successfully!")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        binding = ButtonIncludeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read before setupViews so that isFromListing and salonId are set before
        // any observer can navigate.
        readArguments()
        setupViews()
    }

    private fun observeProfile() {
        viewModel.getOwnProfileInfo().observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Status.SUCCESS -> {
                    Utils.dismissFragmentDialog(this)
                    val profileInfo = res.data as ProfileInfoV3?
                    try {
                        profileBinder?.saveProfileInfo(profileInfo)
                        updateTitle()
                        // The check reads ProfileInfoPref after saveProfileInfo has run. While the
                        // id is still empty, the screen stays open and keeps the add label.
                        if (!TextUtils.isEmpty(ProfileInfoPref.stripe_account_id)) {
                            // Example: is_from_listing true with salon_id 12 goes to
                            // directionsForSalon(12). With salon_id 0 it goes to
                            // defaultDirections(). When not from a listing, the screen goes back.
                            if (isFromListing) {
                                if (salonId != 0) {
                                    navController.navigateDirectionSafely(ProfileServiceLocator.directionsForSalon(salonId)
                                    )
                                } else {
                                    navController.navigateDirectionSafely(ProfileServiceLocator.defaultDirections()
                                    )
                                }
                            } else {
                                activity?.onBackPressed()
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, res.message)
                }

                Status.LOADING -> {
                    // The loading dialog is shown only while the fragment is attached and visible.
                    if (isAdded && isVisible) {
                        val message = getString(com.raldeto.android.R.string.msg_loading)
                        Utils.showFragmentProgressDialog(this, message)
                    }
                }

                else -> {}
            }
        }
        // The fetch is started after the observer is attached, so its loading and result states
        // reach the observer above.
        viewModel.fetchProfileInfo()
    }

    private fun readArguments() {
        // Each key is read only if present. Missing keys leave the defaults of false and 0, which
        // means going back after success.
        arguments?.let { args ->
            if (args.containsKey("is_from_listing")) {
                isFromListing = requireArguments().getBoolean("is_from_listing")
            }
            if (args.containsKey("salon_id")) {
                salonId = requireArguments().getInt("salon_id")
            }
        }
    }

    private fun setupViews() {
        binding.toolbarInclude.backButton.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.toolbarInclude.titleView.text = getString(R.string.title_payout)
        // INVISIBLE hides the close button but keeps its layout space.
        binding.toolbarInclude.closeButton.visibility = View.INVISIBLE
        binding.actionButton.setOnClickListener {
            // The link comes back through the getOnboardingLink observer registered below, not
            // from this call.
            viewModel.fetchAccountOnBoardingLink(
                type = 1,
                userId = ProfileInfoPref.userId
            )
        }
        updateTitle()

        viewModel.getOnboardingLink().observe(viewLifecycleOwner) { res ->
            when (res?.status) {
                Status.SUCCESS -> {
                    Utils.dismissFragmentDialog(this)
                    openDetail(res!!.data as Detail?)
                    // The link is cleared after it is handled, so that the activity-scoped value
                    // is not handled again when a new view attaches its observer.
                    viewModel.clearOnboardingLink()
                }

                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, res!!.message)
                    viewModel.clearOnboardingLink()
                }

                Status.LOADING -> {
                    val message = getString(com.raldeto.android.R.string.msg_loading)
                    Utils.showFragmentProgressDialog(this, message)
                }

                else -> {}
            }
        }
    }

    private fun updateTitle() {
        // An empty or null id shows the add-payout label, and any other value shows the edit
        // label.
        val resId = if (TextUtils.isEmpty(ProfileInfoPref.stripe_account_id)) {
            R.string.button_add_payout_method
        } else {
            R.string.edit_payout_method
        }
        binding.actionButton.text = getString(resId)
    }

    private fun openDetail(detail: Detail?) {
        // A null Detail or an empty link launches nothing. The progress dialog has already been
        // dismissed, so the screen simply stays idle.
        if (!TextUtils.isEmpty(detail?.detail)) {
            val intent = Intent(requireContext(), WebActivity::class.java)
            intent.putExtra("title", getString(R.string.title_payout))
            intent.putExtra("url", detail?.detail)
            activityLauncher.launch(intent)
        }
    }
}
