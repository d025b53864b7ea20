/*
 * Lets a host choose discounts for one listing and save them. Loading runs in a fixed chain. The
 * view observes three states of the activity-scoped CreateBusinessListingViewModel and requests
 * the discount types. Only when that list is non-empty does it request the listing detail, whose
 * saved discounts then pre-select matching types before the active types fill the list. Saving
 * checks the adapter's selection, sends it in one bulk request, and leaves the screen once that
 * request succeeds.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import app.analytics.ScreenNameTracker
import app.binding.component.CreateBusinessListingViewModel
import app.databinding.FragmentListBinding
import app.listing.adapters.DiscountListAdapter
import com.raldeto.android.R
import com.raldeto.android.screens.business_listing.model.ListingDetail
import com.raldeto.android.screens.business_listing.model.ListingDiscount
import com.raldeto.android.screens.business_listing.model.ListingDiscountBulk
import com.raldeto.android.screens.business_listing.model.MdDiscountType
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import toast.ToastHelper

@AndroidEntryPoint
class ListingDiscountFragment : Hilt_ListingDiscountFragment(R.layout.fragment_list) {

    /**
     * Navigation arguments; only listingId is read, as the target of both the detail load and the
     * bulk save.
     */
    private val listingViewModel by navArgs<ListingDiscountFragmentArgs>()
    /**
     * Scoped to the activity, so its LiveData states outlive this fragment and are shared with
     * other screens that use the same view model.
     */
    private val discountViewModel by activityViewModels<CreateBusinessListingViewModel>()

    private lateinit var binding: FragmentListBinding
    private val bindingRoot by lazy { createBinding(this) }
    private var discountAdapter: DiscountListAdapter? = null
    /**
     * Holds every type from the type load, then is narrowed to active types once the detail
     * arrives; its items are changed in place to carry selection and amounts.
     */
    private var discountTypes: List<MdDiscountType>? = null
    /**
     * Set only when a listing detail load succeeds with data.
     */
    private var detail: ListingDetail? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Hides the bottom menu; postValue applies the change on the main thread later, not at
        // once.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        ScreenNameTracker(requireContext()).trackScreen(ListingDiscountFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentListBinding.bind(view)
        binding.toolbar.titleView.text = "Discount"

        observeData()
    }

    private fun observeData() {
        binding.toolbar.backButton.setOnClickListener { handleBack(it) }
        binding.button.setOnClickListener { handleSave(it) }

        discountViewModel.mdDiscountTypes.observe(viewLifecycleOwner) {
            handleDiscountsState(it)
        }
        // Starts the chain; the listing detail load is started from setDiscounts, not here.
        discountViewModel.loadMdDiscountTypes()

        discountViewModel.getHostListingDetail().observe(viewLifecycleOwner) {
            handleListingState(it)
        }
        discountViewModel.discountListingState.observe(viewLifecycleOwner) {
            handleSaveState(it)
        }
    }

    private fun handleDiscountsState(resource: Resource<List<MdDiscountType>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // A non-empty list leaves the progress dialog open. It is dismissed only when the
                // listing detail resolves, because handleListingState does nothing on LOADING.
                if (resource.data.isNullOrEmpty().not()) {
                    binding.titleText.visibility = View.GONE
                    setDiscounts(resource)
                } else {
                    Utils.dismissFragmentDialog(this)
                    binding.titleText.visibility = View.VISIBLE
                }
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this,resource.message)
            }
            Status.LOADING -> {
                val message = getString(R.string.feature_device_storage_dialog_processing)
                Utils.showFragmentProgressDialog(this,message)
            }
            Status.NONE -> {
                Utils.dismissFragmentDialog(this)
            }
        }
    }

    private fun handleSave(view: View?) {
        // Returns early only when an adapter exists without a loaded detail; with a null adapter
        // the selection below is null.
        if (detail == null && discountAdapter != null) {
            return
        }

        val discountDetails = discountAdapter?.getSelectedDiscounts()
        if (!validateDiscounts(discountDetails)) {
            return
        }

        val updateDiscount = ListingDiscountBulk(
            listing = listingViewModel.listingId,
            listingdiscount_set = discountDetails,
        )

        // The outcome comes back through discountListingState and is handled by handleSaveState.
        discountViewModel.addListingDiscounts(updateDiscount)
    }

    private fun handleSaveState(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                // The view model is activity-scoped, so the state is reset before leaving; a
                // SUCCESS still held there would be delivered again the next time this screen
                // observes it and send it straight back.
                discountViewModel.resetState()
                activity?.onBackPressed()
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this,resource.message)
            }
            Status.LOADING -> {
                val message = getString(R.string.feature_device_storage_dialog_processing)
                Utils.showFragmentProgressDialog(this,message)
            }
            Status.NONE -> {
                Utils.dismissFragmentDialog(this)
            }
        }
    }

    /**
     * Accepts null or empty input. Otherwise each discount needs a discount_amt that is non-null
     * and non-empty as text. The first one that fails shows a toast and rejects the whole save;
     * with amounts 10 then null, the check stops at the second.
     */
    private fun validateDiscounts(discountDetails: List<ListingDiscount>?): Boolean {
        if (discountDetails != null) {
            for (discount in discountDetails) {
                if (discount.discount_amt == null || TextUtils.isEmpty(discount.discount_amt.toString())) {
                    ToastHelper.showToast(this, "Please provide discount value!")
                    return false
                }
            }
        }
        return true
    }

    private fun handleBack(view: View?) {
        activity?.onBackPressed()
    }

    private fun createBinding(fragment: ListingDiscountFragment): NavController {
        // Reads binding, so it may only run after onViewCreated has set it.
        return Navigation.findNavController(fragment.binding.root)
    }

    // The listing detail is only requested once discount types are available
    private fun setDiscounts(resource: Resource<List<MdDiscountType>>) {
        discountTypes = resource.data
        if (discountTypes != null && discountTypes?.isNotEmpty() == true) {
            discountViewModel.loadHostListingDetail(listingViewModel.listingId)
        }
    }

    private fun handleListingState(resource: Resource<ListingDetail>) {
        when (resource.status) {
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                if (resource.data != null) {
                    detail = resource.data
                    // Pre-selects types already saved on the listing. A saved discount with
                    // discount_type 3 marks the type whose id is 3 as selected and copies its
                    // amount; saved discounts with no matching type are ignored.
                    if (detail?.listingdiscount_set != null && detail?.listingdiscount_set?.isNotEmpty() == true) {
                        detail?.listingdiscount_set?.forEach { discountDetail ->
                            discountTypes?.forEach { type ->
                                if (discountDetail.discount_type == type.id) {
                                    type.is_selected = true
                                    type.discount_amt = discountDetail.discount_amt
                                }
                            }
                        }
                    }
                    // The filter runs after matching, so a saved discount whose type is inactive
                    // drops out of the list.
                    discountTypes = discountTypes?.filter { it.is_active!! }

                    if (discountTypes != null && (discountTypes?.isNotEmpty() == true)) {
                        // The adapter is only created here, so a failed detail load or no active
                        // types leaves discountAdapter null and the save button hidden.
                        discountAdapter =
                            DiscountListAdapter(requireContext(), discountTypes!!)
                        binding.recyclerView.adapter = discountAdapter
                    }

                    if (discountTypes != null && (discountTypes?.isNotEmpty() == true)) {
                        binding.button.visibility = View.VISIBLE
                    }
                }
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this,resource.message)
            }
            // Nothing is shown here; the dialog from the type load is still open during this load.
            Status.LOADING -> {
            }
            Status.NONE -> {
                Utils.dismissFragmentDialog(this)
            }
        }
    }
}
