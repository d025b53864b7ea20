package com.raldeto.android.screens.onboarding_setup.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.analytics.ScreenNameTracker
import com.raldeto.android.R
import com.raldeto.android.data.pref.UserPref
import com.raldeto.android.screens.onboarding_setup.OnboardingSetupViewModel
import model.UserType

/**
 * The profile set-up step (nav_main). It hosts StylistAboutYouFragment, shows the title and button
 * text that the step posts, enables the button while the step's fields are valid, and asks the step
 * to submit (firstCount 0). Once the profile is saved the step calls back here to move on to KYC.
 */
class SetupStylistFragment : Fragment(R.layout.fragment_setup_stylist) {

    private val viewModel by activityViewModels<OnboardingSetupViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(R.id.setupContainer, StylistAboutYouFragment()).commit()
        }
        val title = view.findViewById<TextView>(R.id.setupTitle)
        val nextButton = view.findViewById<TextView>(R.id.setupNextButton)
        viewModel.updateUiState.observe(viewLifecycleOwner) {
            title.text = it.title
            nextButton.text = it.nextButton
        }
        viewModel.flag.observe(viewLifecycleOwner) { nextButton.isEnabled = it == true }
        nextButton.setOnClickListener { viewModel.firstCount.value = 0 }
    }

    override fun onResume() {
        super.onResume()
        ScreenNameTracker(requireContext()).trackScreen(SetupStylistFragment::class.java.simpleName)
    }

    fun isStylistUser(): Boolean = UserPref.selectedUserRole == UserType.STYLIST

    /** A stylist goes on to KYC, where the specialities are also asked. */
    fun navigateToStylistSetup() = findNavController().navigate(R.id.kycFragment)

    /** Any other role goes on to KYC without them. */
    fun navigateToNext() = findNavController().navigate(R.id.kycFragment)
}
