/*
 * Shows the confirmation screen after a listing goes live and gives one way back to that listing.
 * onViewCreated binds the view and sets up the buttons and title. A click builds
 * SalonDirections.actionReturnToListing from the listingId argument and navigates through a
 * NavController looked up from the bound root view.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import app.analytics.ScreenNameTracker
import app.databinding.AppBarBindingBase
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.raldeto.android.R
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.navigateDirectionSafely
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ListingGoLiveSuccessFragment : Hilt_ListingGoLiveSuccessFragment(R.layout.dashboard_secondary_screen) {
    private lateinit var binding: AppBarBindingBase
    /**
     * Navigation arguments; only listingId is read, as the argument of the return action.
     */
    private val goLiveViewModel by navArgs<ListingGoLiveSuccessFragmentArgs>()

    /**
     * Lazy, so the NavController is looked up on the first click, after binding has been set in
     * onViewCreated. Reading it earlier would touch the uninitialised binding and throw.
     */
    private val bindingRoot by lazy { createBinding(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Hides the bottom menu while this screen is shown; postValue applies it on the main
        // thread later.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        ScreenNameTracker(requireContext()).trackScreen(ListingGoLiveSuccessFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AppBarBindingBase.bind(view)

        setupViews()

        val collapsingToolbar: CollapsingToolbarLayout = binding.collapsingToolbar
    }

    private fun setupViews() {
        binding.secondaryButton.setOnClickListener {
            onReturnClicked(it)
        }

        binding.tertiaryButton.setOnClickListener {
            onReturnToListingClicked(it)
        }

        // Only the return-to-listing button is shown. Both return buttons navigate with the same action and
        // listingId.
        binding.primaryButton.visibility = View.GONE
        binding.secondaryButton.visibility = View.GONE
        binding.tertiaryButton.visibility = View.VISIBLE
        // The heading comes from a string resource, while the buttons keep whatever labels the
        // shared layout gives them.
        binding.titleText.text = getString(R.string.feature_listing_go_live_success_heading)
    }

    private fun onReturnClicked(view: View?) {
        val action = SalonDirections.actionReturnToListing(goLiveViewModel.listingId)
        getBindingHelper().navigateDirectionSafely(action)
    }

    private fun onReturnToListingClicked(view: View?) {
        val action = SalonDirections.actionReturnToListing(goLiveViewModel.listingId)
        getBindingHelper().navigateDirectionSafely(action)
    }

    private fun createBinding(fragment: ListingGoLiveSuccessFragment): NavController {
        return Navigation.findNavController(fragment.binding.root)
    }

    private fun getBindingHelper(): NavController {
        return bindingRoot
    }
}
