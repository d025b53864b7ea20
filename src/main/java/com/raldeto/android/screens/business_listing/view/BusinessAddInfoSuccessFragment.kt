/*
 * Shows a success screen after business info is added and lets the user leave it by one of two
 * navigation routes. When the view is created it hides the bottom menu, binds the inflated
 * toolbar_button layout, and wires a click listener to the title text and another to the action
 * button. Both routes use a NavController that is looked up lazily from the bound root view. The
 * navigation arguments supply the salon whose id is forwarded.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs

import app.binding.component.CreateBusinessListingViewModel
import app.databinding.ToolbarButtonBinding

import com.raldeto.android.R
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.navigateDirectionSafely

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BusinessAddInfoSuccessFragment :
    Hilt_BusinessAddInfoSuccessFragment(
        R.layout.toolbar_button
    ) {

    private lateinit var binding:ToolbarButtonBinding

    /**
     * Despite its name, viewModel yields the parsed navigation arguments, which hold the salon.
     */
    private val viewModelDelegate = navArgs<BusinessAddInfoSuccessFragmentArgs>()
    private val viewModel get() = viewModelDelegate.value

    /**
     * The lookup reads binding.root, so it must not run before onViewCreated assigns binding;
     * otherwise the lateinit access throws.
     */
    private val bindingDelegate = lazy { createNavController() }
    private val navController get() = bindingDelegate.value

    private val sharedViewModelDelegate = activityViewModels< CreateBusinessListingViewModel>()

     override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // postValue hands the hidden state to the main thread later, so observers of the bottom
        // menu react asynchronously.
        BottomMenuUtil.bottomMenuVisible.postValue(false)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bind before wiring the listeners, because the listeners and navController depend on
        // binding.
        binding = ToolbarButtonBinding.bind(view)
        bindClickListeners()

        val collapseToolbarLayout = binding.collapsingToolbar


    }

    private fun bindClickListeners(){
        binding.titleText.setOnClickListener { navigateWithDefaultAction(it) }
        binding.actionButton.setOnClickListener { navigateWithBusinessId(it) }

    }

    private fun navigateWithDefaultAction(view:View){

        navController.navigateDirectionSafely(
            BusinessListingDirections.defaultAction()
        )
    }

    private fun navigateWithBusinessId(view:View){
        // The salon id from the arguments becomes the businessId of the next destination.
        val directions = BusinessListingDirections.withBusinessId(businessId = viewModel.salon.id)

        navController.navigateDirectionSafely(directions)
    }

    private fun createNavController():NavController{
        return Navigation.findNavController(binding.root)
    }

}
