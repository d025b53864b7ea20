package com.raldeto.android.screens.onboarding.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.Navigation
import androidx.navigation.NavController
import androidx.transition.TransitionInflater
import app.analytics.ScreenNameTracker
import app.databinding.ItemActionBinding
import com.raldeto.android.R
import com.raldeto.android.screens.home.view.HomeActivity
import com.raldeto.android.utils.CommonUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WelcomeFragment : Hilt_WelcomeFragment() {

    private lateinit var binding: ItemActionBinding
    /**
     * Resolved on first click, after the view exists, and cached for later clicks.
     */
    private val navController = lazy { createNavController() }

    /**
     * Getter for navController to initialize it in lazy manner.
     *
     * @return [NavController] to be used for fragment navigation.
     */
    private fun getNavController(): NavController = navController.value

    /**
     * Binds click listeners to UI elements.
     */
    private fun bindClickListeners() {
        binding.apply {
            primaryButton.setOnClickListener(::onContinueClicked) // Bind continue button click listener
            // Sign up uses the same login action as Continue.
            secondaryButton.setOnClickListener(::onSignUpClicked)
            // Tapping the title skips sign-in and opens home directly.
            titleText.setOnClickListener(::onHomeClicked)
        }
    }

    /**
     * Called when the continue button is clicked.
     *
     * Navigates to the login screen.
     *
     * @param view The clicked view.
     */
    private fun onContinueClicked(view: View) {
        // The "logo" name matches the splash's shared element, so the logo animates between the
        // two screens.
        val navigatorExtras = FragmentNavigatorExtras(binding.iconView to "logo")
        getNavController().navigate(
            R.id.action_welcomeFragment_to_loginFragment,
            null,
            CommonUtils.getNavOptions(),
            navigatorExtras
        )
    }
    private fun onSignUpClicked(view: View) {
        val navigatorExtras = FragmentNavigatorExtras(binding.iconView to "logo")
        getNavController().navigate(R.id.action_welcomeFragment_to_loginFragment, null,CommonUtils.getNavOptions(), navigatorExtras)
    }
    /**
     * Called when the home text is clicked.
     *
     * Opens the home screen and finishes the current activity.
     *
     * @param view The clicked view.
     */
    private fun onHomeClicked(view: View) {
        val intent = Intent(context, HomeActivity::class.java)
        // If HomeActivity is already in the task, the activities above it are cleared. This
        // activity is then finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        activity?.finish()
    }


    /**
     * Called when the fragment is being created. Sets the shared element enter transition.
     *
     * @param savedInstanceState If non-null, this fragment is being re-created from a previous saved state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shared logo moves into place when arriving from the splash.
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the fragment,
     * @param container If non-null, this is the parent view that the fragment's UI should be attached to.  The fragment should not add the view itself, but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-created from a previous saved state.
     *
     * @return Return the View for the fragment's UI.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ItemActionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        ScreenNameTracker(requireContext()).trackScreen(this::class.java.simpleName)
    }

    /**
     * Called immediately after onCreateView has returned, but before any saved state has been restored in to the view.
     *
     * @param view The View returned by onCreateView.
     * @param savedInstanceState If non-null, this fragment is being re-created from a previous saved state.
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    /**
     * Initializes and returns the NavController.
     *
     * @return [NavController] to be used for fragment navigation.
     */
    private fun createNavController(): NavController {
        // Throws IllegalStateException if the view is not inside a NavHost.
        return Navigation.findNavController(binding.root)
    }
}
