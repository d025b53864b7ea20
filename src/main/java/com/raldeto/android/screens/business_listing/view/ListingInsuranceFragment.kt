/*
 * Loads the listing named by the navigation arguments through the activity-scoped
 * CreateBusinessListingViewModel, shows its insurance_mandatory flag as one of two checkable
 * choices, and sends the chosen value back through the same view model. The detail stream fills
 * listingDetail and the choices, and the update stream closes the screen after a save. Both
 * streams are shared with other screens of the activity and can hold a value from one of them when
 * observation starts. The listing id check and the saveRequested flag stop such values being taken
 * as this screen's.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.analytics.ScreenNameTracker
import app.binding.component.CreateBusinessListingViewModel
import app.databinding.RentalBasicsBindingBase
import com.raldeto.android.R
import com.raldeto.android.screens.business_listing.model.ListingDetail
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.enableLightStatusBar

/**
 * Whether stylists who rent the listing must bring their own insurance: optional (the first
 * choice) or required. Saving goes back to the listing's menu.
 */
class ListingInsuranceFragment : Fragment(R.layout.fragment_listing_insurance) {
    /**
     * listingId picks the listing to load and is checked against every detail that arrives.
     */
    private val args: ListingInsuranceFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so its LiveData outlive this fragment and are seen by the other
     * listing screens too.
     */
    private val viewModel: CreateBusinessListingViewModel by activityViewModels()
    private lateinit var binding: RentalBasicsBindingBase
    /**
     * Null until a detail with the matching id arrives; saveInsurance changes and sends this same
     * object.
     */
    private var listingDetail: ListingDetail? = null
    // Set by this screen's save: a result left in the shared view model by another screen is not this one's.
    private var saveRequested = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Posted rather than set, so the bottom menu is hidden on a later pass of the main thread.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        activity?.window?.enableLightStatusBar()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        ScreenNameTracker(requireContext()).trackScreen(ListingInsuranceFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RentalBasicsBindingBase.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.toolbar.backButton.setOnClickListener { activity?.onBackPressed() }
        binding.toolbar.titleView.text = getString(R.string.insurance_info_title)
        // The label is one HTML format string filled with a title and a body, then parsed so its
        // markup shows in the button.
        binding.secondRadio.text = HtmlCompat.fromHtml(
            getString(R.string.html_title_description, getString(R.string.insurance_required), getString(R.string.insurance_required_body)),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // The two choices are not in a radio group, so checking one clears the other.
        binding.firstRadio.setOnClickListener { selectRequired(false) }
        binding.secondRadio.setOnClickListener { selectRequired(true) }
        binding.saveButton.setOnClickListener { saveInsurance() }
        // LiveData also hands over any value it already holds, which is why both handlers filter
        // what they receive.
        viewModel.getHostListingDetail().observe(viewLifecycleOwner) { handleDetailResource(it) }
        viewModel.getUpdateHostListingDetail().observe(viewLifecycleOwner) { handleSaveResource(it) }
        viewModel.loadHostListingDetail(args.listingId)
    }

    /**
     * Keeps exactly one choice checked: true checks the second, false the first.
     */
    private fun selectRequired(required: Boolean) {
        binding.firstRadio.isChecked = !required
        binding.secondRadio.isChecked = required
    }

    private fun handleDetailResource(resource: Resource<ListingDetail>) {
        when (resource.status) {
            Status.LOADING -> Utils.showFragmentProgressDialog(this, getString(R.string.please_wait))
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                // A detail held for another listing is ignored and the choices stay as they are.
                resource.data?.takeIf { it.id == args.listingId }?.let {
                    listingDetail = it
                    // A null flag counts as not required, so insurance_mandatory = null checks the
                    // first choice.
                    selectRequired(it.insurance_mandatory == true)
                }
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, resource.message)
            }
            Status.NONE -> Utils.dismissFragmentDialog(this)
        }
    }

    private fun handleSaveResource(resource: Resource<ListingDetail>) {
        when (resource.status) {
            Status.LOADING -> Utils.showFragmentProgressDialog(this, getString(R.string.please_wait))
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                // A success this screen did not ask for only closes the dialog.
                if (!saveRequested) return
                viewModel.resetState()
                activity?.onBackPressed()
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, resource.message)
            }
            Status.NONE -> Utils.dismissFragmentDialog(this)
        }
    }

    /** Does nothing until the listing has loaded. */
    private fun saveInsurance() {
        val listing = listingDetail ?: return
        // The second choice's checked state is the saved value, written into the loaded listing in
        // place.
        listing.insurance_mandatory = binding.secondRadio.isChecked
        // Set before sending, so the SUCCESS that follows is recognised as this screen's.
        saveRequested = true
        viewModel.updateHostListingsDetail(listing)
    }
}
