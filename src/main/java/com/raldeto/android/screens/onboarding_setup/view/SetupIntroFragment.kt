/*
 * Lets the user pick a role from two cards and asks the shared OnboardingSetupViewModel to update
 * the user with that role. The view model's update LiveData then drives the screen: loading shows
 * a progress dialog, error shows a toast, and success records the chosen module and opens the
 * camera permission destination. The role is written to UserPref before the request, and the
 * module name is written to ProfileInfoPref only after a successful response carrying profile
 * data.
 */
package com.raldeto.android.screens.onboarding_setup.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.analytics.ScreenNameTracker
import app.databinding.SummaryCardsBinding
import com.raldeto.android.R
import model.UserType
import com.raldeto.android.data.model.response.ProfileInfoV3
import com.raldeto.android.data.model.response.UserModule
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.data.pref.UserPref
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.navigateSafely
import dagger.hilt.android.AndroidEntryPoint
import onboarding.setup.OnboardingSetupViewModel

@AndroidEntryPoint
class SetupIntroFragment : Hilt_SetupIntroFragment() {

    private lateinit var binding: SummaryCardsBinding
    /**
     * Scoped to the activity, so this fragment and UserSetupActivity share one
     * OnboardingSetupViewModel instance, including the location the activity feeds into it.
     */
    private val viewModel: OnboardingSetupViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Lazy because binding is only assigned in onCreateView, and it is first read on success, long
     * after the view exists.
     */
    private val navController: NavController by lazy {
        binding.root.findNavController()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SummaryCardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        ScreenNameTracker(requireContext()).trackScreen(SetupIntroFragment::class.java.simpleName)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
    }


    private fun initListeners() {
       // The second card selects the stylist role and the first card selects the host role.
       binding.secondCard.setOnClickListener {
           onStylistClicked(it)
       }

        binding.firstCard.setOnClickListener {
            onHostClicked(it)
        }
        // Registered from onViewCreated against viewLifecycleOwner, so updates stop when this
        // fragment's view is destroyed.
        observeSetupState()
    }

    private fun onStylistClicked(view: View) {
        // Logic to handle Stylist click
        UserPref.selectedUserRole = UserType.STYLIST
        selectRole(UserModule.STYLIST.value)
    }

    private fun onHostClicked(view: View) {
        UserPref.selectedUserRole = UserType.HOST
        selectRole(UserModule.HOST.value)
    }

    /**
     * Observes the setup state livedata.
     */
    private fun observeSetupState() {
        // The LiveData belongs to the activity-scoped view model and can still hold an earlier
        // result when a new view subscribes, so success and error both call clearUpdateUserResult
        // after handling it.
        viewModel.getUpdateUserLive().observe(viewLifecycleOwner) {
            handleResource(it)
        }
    }

    /**
     * Handles the resource state.
     */
    private fun handleResource(resource: Resource<*>?) {
        // A null value, for example after the result has been cleared, is ignored.
        if (resource == null) return

        when (resource.status) {
            Status.SUCCESS -> requireActivity().runOnUiThread { handleSuccess(resource) }
            Status.ERROR -> requireActivity().runOnUiThread { handleError(resource) }
            Status.LOADING -> requireActivity().runOnUiThread { handleLoading() }
            else -> {}
        }
    }

    /**
     * Handles the success state.
     */
    private fun handleSuccess(resource: Resource<*>?) {
        Utils.dismissFragmentDialog(this)

        if (resource?.data != null) {
            // The stylist timestamp is checked first, so a profile with both timestamps set adds
            // only "stylist". A profile with neither adds nothing and still navigates.
            val profileInfo = resource.data as ProfileInfoV3
            if (!profileInfo.stylist_module_clicked_at.isNullOrEmpty()) {
                ProfileInfoPref.modules.add("stylist")
            }
            else if (!profileInfo.host_module_clicked_at.isNullOrEmpty()){
                ProfileInfoPref.modules.add("host")
            }
            // Clearing and navigating happen only when data is present. A success without data
            // just dismisses the dialog and stays on this screen.
            viewModel.clearUpdateUserResult()
            navigateNext()
        }
    }

    /**
     * Handles the error state.
     */
    private fun handleError(resource: Resource<*>?) {
        Utils.dismissFragmentDialog(this)
        Utils.showFragmentToast(this, resource?.message)
        viewModel.clearUpdateUserResult()
    }

    /**
     * Handles the loading state.
     */
    private fun handleLoading() {
        val progressMessage = getString(R.string.updating_role)
        Utils.showFragmentProgressDialog(this, progressMessage)
    }

    /**
     * Navigates to the next screen.
     */
    private fun navigateNext() {
        navController.navigateSafely(R.id.nav_camera_perm)
    }

    private fun selectRole(role: Int){
        // A userId of 0L is treated as no signed-in user. Only a toast with a null message is
        // shown, while the role preference has already been set by the click handler.
        if(ProfileInfoPref.userId!=0L) {
            viewModel.updateUser(role)
        }else{
            Utils.showFragmentToast(this, null)
        }
    }

}
