/*
 * Lets the user edit a listing's headline and description, loading the current detail through the
 * activity-scoped CreateBusinessListingViewModel and saving it back through the same model.
 * setUpBindings attaches two LiveData observers, text watchers and click listeners, then asks the
 * model to load the detail for the listingId navigation argument. handleDetailResource fills both
 * inputs and keeps the loaded ListingDetail in a field. saveListing edits that stored object and
 * submits it, and handleSaveResource then either closes the screen (menu entry) or navigates on
 * with the same id.
 */
package com.raldeto.android.screens.business_listing.view

import app.analytics.ScreenNameTracker
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.raldeto.android.R
import com.raldeto.android.screens.business_listing.model.ListingDetail
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.navigateDirectionSafely
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FormBindingBase
import extensions.onTextChanged
import app.binding.component.CreateBusinessListingViewModel

/**
 * Fragment to edit a listing's headline and description.
 */
@AndroidEntryPoint
class ListingInfoFragment : Hilt_ListingInfoFragment(R.layout.form_binding_base) {
    private val argsViewModel: ListingInfoFragmentArgs by navArgs()
    /**
     * Lazy because binding is only assigned in onViewCreated; the first use is in
     * handleSaveResource, after the view exists.
     */
    private val navController by lazy { createNavController() }
    /**
     * Scoped to the activity, so its state outlives this fragment, which is why resetState is
     * called before leaving after a save.
     */
    private val listingViewModel: CreateBusinessListingViewModel by activityViewModels()

    /**
     * Set only by a successful load; saveListing edits this object in place, so while it is null a
     * save does nothing.
     */
    private var listingDetail: ListingDetail? = null

    private lateinit var binding: FormBindingBase

    private fun setUpBindings() {

        // A listingId of 0 skips all wiring: no observers, no listeners and no load, so the form
        // stays inert.
        if (argsViewModel.listingId == 0)
            return

        // Tied to viewLifecycleOwner so updates stop once the view is destroyed and never reach a
        // stale binding.
        listingViewModel.getHostListingDetail().observe(viewLifecycleOwner) {
            handleDetailResource(it)
        }

        listingViewModel.getUpdateHostListingDetail().observe(viewLifecycleOwner) {
            handleSaveResource(it)
        }

        // Throughout this class emailInput holds the headline and nameInput holds the description.
        binding.emailInput.onTextChanged({
            onHeadlineChanged(it)
        })

        binding.nameInput.onTextChanged({
            onDescriptionChanged(it)
        })



        // Opened from the menu: show only the save button instead of the bottom panel
        if (argsViewModel.isFromMenu) {
            binding.saveButton.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
        } else {
            binding.saveButton.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
        }

        // cancelButton also saves, exactly like saveButton.
        binding.cancelButton.setOnClickListener {
            onSaveClicked(it)
        }

        binding.saveButton.setOnClickListener {
            onSubmitClicked(it)
        }

        binding.toolbar.backButton.setOnClickListener {
            onBackClicked(it)
        }

        binding.headerText.setOnClickListener {
            onCloseClicked(it)
        }

        // Requested after the observers are attached, so they receive the LOADING and SUCCESS
        // updates for this id.
        listingViewModel.loadHostListingDetail(argsViewModel.listingId)
    }


    private fun handleDetailResource(resource: Resource<ListingDetail>) {
        when (resource.status) {
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                resource.data?.let {
                    listingDetail = it as ListingDetail
                    // An empty title or description from the model leaves the input's current text
                    // in place rather than clearing it.
                    if (!TextUtils.isEmpty(listingDetail?.title)) {
                        binding.emailInput.setText(listingDetail?.title)
                    }
                    if (!TextUtils.isEmpty(listingDetail?.description)) {
                        binding.nameInput.setText(listingDetail?.description)
                    }

                    // Evaluated after filling the inputs: a title "Cafe" with an empty description
                    // leaves both buttons disabled.
                    binding.saveButton.isEnabled = isInputValid()
                    binding.cancelButton.isEnabled = isInputValid()
                }
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, resource.message)
            }
            Status.LOADING -> {
                val progressText = getString(R.string.please_wait_txt)
                Utils.showFragmentProgressDialog(this, progressText)
            }
            Status.NONE -> {
                Utils.dismissFragmentDialog(this)
            }
        }
    }

    private fun handleSaveResource(resource: Resource<ListingDetail>?) {
        // The resource may be null; a null status falls into the empty branch and nothing happens.
        when (resource?.status) {
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                // From the menu, the model is reset and the screen closes; otherwise it navigates
                // only when the response carries data, resetting afterwards.
                if (argsViewModel.isFromMenu) {
                    listingViewModel.resetState()
                    activity?.onBackPressed()
                } else {
                    if (resource?.data != null) {
                        navController.navigateDirectionSafely(
                            ListingInfoDirections.toListingInfo(argsViewModel.listingId)
                        )
                        listingViewModel.resetState()
                    }
                }
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, resource?.message)
            }
            Status.LOADING -> {
                val progressText = getString(R.string.please_wait_txt)
                Utils.showFragmentProgressDialog(this, progressText)
            }
            Status.NONE -> {
                Utils.dismissFragmentDialog(this)
            }
            null -> {}
        }
    }

    /**
     * Both change handlers ignore the new value and recheck both fields, since either one can make
     * the form valid or invalid.
     */
    private fun onHeadlineChanged(value: Editable?) {
        binding.cancelButton.isEnabled = isInputValid()
        binding.saveButton.isEnabled = isInputValid()
    }

    private fun onDescriptionChanged(value: Editable?) {
        binding.cancelButton.isEnabled = isInputValid()
        binding.saveButton.isEnabled = isInputValid()
    }


    private fun onSaveClicked(view: View) {
        saveListing()
    }

    private fun onSubmitClicked(view: View) {
        saveListing()
    }


    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onCloseClicked(view: View) {
        activity?.onBackPressed()
    }

    // Both headline and description must be non-blank
    private fun isInputValid(): Boolean {
        // Trimming makes whitespace-only text count as empty: "  " with "Desc" yields false.
        val headline = binding.emailInput.text.toString().trim()
        val desc = binding.nameInput.text.toString().trim()
        return !(TextUtils.isEmpty(headline) || TextUtils.isEmpty(desc))


    }

    private fun createNavController() = Navigation.findNavController(binding.root)

    /**
     * Does nothing when input is invalid or no detail has loaded; the title is trimmed, the
     * description stored as typed.
     */
    private fun saveListing() {
        if (isInputValid()) {
            listingDetail?.apply {
                title = binding.emailInput.text.toString().trim()
                description = binding.nameInput.text.toString()

                listingViewModel.updateHostListingsDetail(this)
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Hides the shared bottom menu; postValue delivers the change on the main thread
        // afterwards, not synchronously.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first display, keyed by the class's simple name.
        ScreenNameTracker(requireContext()).trackScreen(ListingInfoFragment::class.java.simpleName)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setUpBindings, which dereferences binding throughout.
        binding = FormBindingBase.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.toolbar.titleView.text = "Listings Title and Description"
        setUpBindings()

    }

}
