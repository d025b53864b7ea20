/*
 * A screen for editing one listing's overtime hourly rate. onViewCreated calls bindViews, which
 * registers observers on the shared view model and then asks it to load the listing detail. The
 * loaded detail fills the input field, and each text change turns the save button on or off. On
 * save, the parsed rate is written into the held detail and sent back through the view model. A
 * successful update resets the view model state and leaves the screen.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.raldeto.android.R
import com.raldeto.android.screens.business_listing.model.ListingDetail
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.enableLightStatusBar
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AbstractDialogInputBinding
import extensions.addAfterTextChangedListener
import app.binding.component.CreateBusinessListingViewModel

@AndroidEntryPoint
class ListingOvertimePriceFragment : Hilt_ListingOvertimePriceFragment() {
    private lateinit var binding: AbstractDialogInputBinding
    /**
     * Set only by a successful load. savePrice changes this same object and submits it, so a save
     * does nothing until a load has succeeded.
     */
    private var listingDetail: ListingDetail? = null
    private val navArgs by navArgs<ListingOvertimePriceFragmentArgs>()
    private var listingId: Int = 0

    /**
     * Scoped to the activity, so its load and update LiveData outlive this fragment and are shared
     * with other fragments in that activity.
     */
    private val viewModel: CreateBusinessListingViewModel by activityViewModels()

    /**
     * Resolved lazily from binding.root, so the first access needs the view to be inflated.
     */
    private val rootView: NavController by lazy { buildRootView() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = AbstractDialogInputBinding.inflate(inflater, container, false)
        // Hides the bottom menu while this screen is shown.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        activity?.window?.let { it.enableLightStatusBar() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listingId = navArgs.listingId
        bindViews()
    }

    private fun bindViews() {
        // Nothing to edit without a listing id
        if (navArgs.listingId == 0) return
        binding.toolbar.backButton.setOnClickListener {
            onBackClicked(it)
        }
        binding.toolbar.titleView.setText("Overtime")

        // Both observers are registered before loadHostListingDetail is called, so its LOADING,
        // SUCCESS and ERROR states reach the handlers. They are tied to the view lifecycle.
        viewModel.getHostListingDetail().observe(viewLifecycleOwner) {
            handleDetailResource(it)
        }
        viewModel.getUpdateHostListingDetail().observe(viewLifecycleOwner) {
            handleSaveResource(it)
        }

        binding.inputField.addAfterTextChangedListener(
            onTextChange = {
                onPriceChanged(it)
            }
        )

        viewModel.loadHostListingDetail(navArgs.listingId)
        binding.actionButton.setOnClickListener { onSaveClicked(it) }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun handleDetailResource(resource: Resource<ListingDetail>) {
        when (resource.status) {
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                resource.data?.let {
                    listingDetail = it
                    // A null or zero stored rate leaves the field empty. For example, 0.0 shows
                    // nothing and 12.5 shows "12.5".
                    if (listingDetail?.overtime_per_hour_rate != null && listingDetail?.overtime_per_hour_rate != 0f)
                        binding.inputField.setText(listingDetail?.overtime_per_hour_rate.toString())
                    // Recomputed here because setText may just have filled the field.
                    binding.actionButton.isEnabled = isPriceValid()
                }

            }

            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, resource.message)
            }

            Status.LOADING -> {
                Utils.showFragmentProgressDialog(this, getString(R.string.please_wait))
            }

            Status.NONE -> {
                Utils.dismissFragmentDialog(this)
            }
        }
    }

    private fun handleSaveResource(resource: Resource<*>?) {
        // A null resource falls through to the empty else branch.
        when (resource?.status) {
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                // The screen closes only when the update returns a non-null payload, and
                // resetState is called before going back.
                resource.data?.let {
                    viewModel.resetState()
                    requireActivity().onBackPressed()
                }
            }

            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, resource.message)
            }

            Status.LOADING -> {
                Utils.showFragmentProgressDialog(this, getString(R.string.please_wait))
            }

            Status.NONE -> {
                Utils.dismissFragmentDialog(this)
            }

            else -> {

            }
        }
    }

    private fun onPriceChanged(editable: Editable?) {
        binding.actionButton.isEnabled = isPriceValid()
    }

    private fun onSaveClicked(view: View) {
        savePrice()
    }

    private fun isPriceValid(): Boolean {
        val priceStr = binding.inputField.text.toString().trim()
        // "" gives false, "abc" parses to null and then to 0 and gives false, "0.00" gives false,
        // and " 15 " is trimmed to "15" and gives true.
        return !TextUtils.isEmpty(priceStr) && (priceStr.toFloatOrNull() ?: 0f) != 0f
    }

    private fun buildRootView(): NavController {
        return Navigation.findNavController(binding.root)
    }

    /**
     * Does nothing when the text is invalid or no detail has been loaded.
     */
    private fun savePrice() {
        if (isPriceValid()) {
            listingDetail?.let {
                // Reached only after isPriceValid has confirmed that the trimmed text parses to a
                // nonzero float.
                it.overtime_per_hour_rate = binding.inputField.text.toString().trim().toFloat()
                viewModel.updateHostListingsDetail(it)
            }
        }
    }
}
