/*
 * Walks a host through the quantity, space type and license types of a listing, for a new listing
 * or an existing one. On creation it reads the edit-mode flag, listing id and salon id from its
 * navigation arguments and either loads the listing or goes straight to the license types. On
 * submit it saves the listing through the shared activity view model. It then sends the selected
 * license types in bulk for the returned listing id. When the save-result state succeeds, it goes
 * back in edit mode or to the listing detail screen otherwise. The license-type selection is kept
 * as flags on the view model's list items, so chips, validation and the bulk request all read the
 * same state.
 */
package com.raldeto.android.screens.business_listing.view

import app.analytics.ScreenNameTracker
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.google.android.material.chip.Chip
import com.raldeto.android.R
import com.raldeto.android.data.model.request.BulkType
import com.raldeto.android.data.model.response.MdUserLicenseTypesResponseItem
import com.raldeto.android.screens.business_listing.model.AddLicenseType
import com.raldeto.android.screens.business_listing.model.ListingDetail
import com.raldeto.android.screens.business_listing.model.ListingSpaceType
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.navigateDirectionSafely
import app.databinding.RentalBasicsBinding
import extensions.isTrue
import kotlin.math.abs
import toast.ToastHelper
import app.binding.component.CreateBusinessListingViewModel

class ListingAddRentalBasicsFragment :
    Hilt_ListingAddRentalBasicsFragment(R.layout.rental_basics) {

    /**
     * Scoped to the activity, so the listing and license-type state is shared with the other
     * screens of the same flow.
     */
    private val viewModel: CreateBusinessListingViewModel by activityViewModels()
    private val navArgs: ListingAddRentalBasicsFragmentArgs by navArgs()
    private lateinit var binding: RentalBasicsBinding
    /**
     * Set from each successful load, add or update result; it supplies the existing values to edit
     * and the id used for the bulk request and navigation.
     */
    private var listingDetail: ListingDetail? = null
    /**
     * Upper bound for the increment button, read from the host's product type config; null means
     * no bound.
     */
    private var maxQuantity: Int? = null
    /**
     * Lazy because the binding root exists only after onViewCreated, and it is first used on a
     * successful save.
     */
    private val messageHost: NavController by lazy { createMessageHost() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Hides the bottom menu while this screen is shown; posting makes this safe from any
        // thread.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        ScreenNameTracker(requireContext()).trackScreen(ListingAddRentalBasicsFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both quantity buttons, both radio listeners and both submit buttons share one handler
        // each, so any change to quantity or save logic lands in one place.
        binding = RentalBasicsBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            toolbar.titleView.setText("Rental Basics")
            photoView.setOnClickListener { onQuantityDecrement(it) }
            coverView.setOnClickListener { onQuantityIncrement(it) }
            toolbar.backButton.setOnClickListener { onBackClicked(it) }
            titleText.setOnClickListener { onCancelClicked(it) }
            optionThreeRadio.setOnCheckedChangeListener { buttonView, isChecked ->
                onStationChecked(buttonView, isChecked)
            }
            optionTwoRadio.setOnCheckedChangeListener { buttonView, isChecked ->
                onPrivateSuiteChecked(buttonView, isChecked)
            }
            optionOneRadio.setOnCheckedChangeListener { buttonView, isChecked ->
                onEntireSpaceChecked(buttonView, isChecked)
            }
            saveButton.setOnClickListener { onSaveClicked(it) }
            cancelButton.setOnClickListener { onSubmitClicked(it) }
        }

        // Edit mode shows cancelButton, which also submits, and hides optionsLayout; add mode does
        // the opposite.
        if (navArgs.isEditMode) {
            binding.cancelButton.visibility = View.VISIBLE
            binding.optionsLayout.visibility = View.GONE
        } else {
            binding.cancelButton.visibility = View.GONE
            binding.optionsLayout.visibility = View.VISIBLE
        }
        // Add and update results both lead to the same license-type bulk request; the third
        // observer then handles the final save outcome.
        viewModel.getAddHostListingDetail().observe(viewLifecycleOwner) { state ->
            handleListingLoaded(state)
        }
        viewModel.getUpdateHostListingDetail().observe(viewLifecycleOwner) { state ->
            handleListingUpdated(state)
        }
        viewModel.getListingAmenitiesState().observe(viewLifecycleOwner) { state ->
            handleSaveResult(state)
        }
        // An existing listing is loaded first so the license chips can be preselected from it;
        // loadLicenseTypes is then called from handleSpaceTypeLoaded once the listing arrives.
        if (navArgs.listingId != 0) {
            viewModel.getHostListingDetail().observe(viewLifecycleOwner) { state ->
                handleSpaceTypeLoaded(state)
            }
            viewModel.loadHostListingDetail(navArgs.listingId)
        } else {
            loadLicenseTypes()
        }

    }

    /**
     * Lowers the quantity but never below 1. For example, "3" becomes "2", "1" stays "1", and an
     * empty field becomes "1".
     */
    private fun onQuantityDecrement(view: View) {
        val txtQuantity = binding.descriptionInput.text.toString()
        if (!TextUtils.isEmpty(txtQuantity)) {
            // abs treats a typed negative value as positive, so "-4" becomes 3.
            var quantity = abs(txtQuantity.toInt())
            if (quantity <= 1) return
            quantity -= 1
            binding.descriptionInput.setText(quantity.toString())
        } else {
            binding.descriptionInput.setText("1")
        }
    }

    /**
     * Raises the quantity by one unless that passes maxQuantity. With a max of 5, "4" becomes "5"
     * and "5" stays, because 6 exceeds the max; an empty field becomes "1".
     */
    private fun onQuantityIncrement(view: View) {
        val txtQuantity = binding.descriptionInput.text.toString()
        if (!TextUtils.isEmpty(txtQuantity)) {
            val quantity = abs(txtQuantity.toInt()) + 1
            if (maxQuantity != null && quantity > maxQuantity!!) return
            binding.descriptionInput.setText(quantity.toString())
        } else {
            binding.descriptionInput.setText("1")
        }

    }


    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onCancelClicked(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Each of the three radio listeners acts only when its button is checked. Unchecking inside
     * selectSpaceButton fires them with false, which is ignored, so there is no recursion.
     */
    private fun onStationChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) selectSpaceButton(buttonView)
    }

    private fun onPrivateSuiteChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) selectSpaceButton(buttonView)
    }

    private fun onEntireSpaceChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) selectSpaceButton(buttonView)
    }

    private fun onSaveClicked(view: View) {
        submitListing()
    }

    private fun onSubmitClicked(view: View) {
        submitListing()
    }

    /**
     * Fills the form from a loaded listing. space_type picks the radio, and any unknown value
     * falls back to optionThreeRadio. A null quantity becomes "1". The max quantity is then
     * derived, and the license types are loaded last so they can be matched against this listing.
     */
    private fun handleSpaceTypeLoaded(state: Resource<*>) {
        when (state.status) {
            Status.SUCCESS -> {
                if (state.data != null) {
                    listingDetail = state.data as ListingDetail
                    listingDetail?.let {
                        val selectedButton = when (it.space_type) {
                            ListingSpaceType.PRIVATE_SUITE.value -> {
                                binding.optionTwoRadio
                            }

                            ListingSpaceType.STATION.value -> {
                                binding.optionThreeRadio
                            }

                            ListingSpaceType.ENTIRE_SPACE.value -> {
                                binding.optionOneRadio
                            }

                            else -> {
                                binding.optionThreeRadio
                            }
                        }
                        selectSpaceButton(selectedButton)
                        if (it.quantity != null) {
                            binding.descriptionInput.setText(it.quantity.toString())
                        } else {
                            binding.descriptionInput.setText("1")
                        }
                        // Needs listingDetail to be set, which happens just above, since
                        // getMaxQuantity reads the salon's host config from it.
                        maxQuantity = getMaxQuantity()
                        Log.e("Max", "Qty : $maxQuantity")
                        loadLicenseTypes()
                    }
                } else {
                    Utils.dismissFragmentDialog(this)
                }
            }

            Status.NONE -> {
                Utils.dismissFragmentDialog(this)
            }

            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, state.message)
            }

            Status.LOADING -> {
                val dialogIcon = getString(R.string.please_wait)
                Utils.showFragmentProgressDialog(this, dialogIcon)
            }
        }

    }

    /**
     * Final step after the bulk license-type request path. Edit mode resets the view model and
     * goes back. Add mode navigates to the new listing's detail by id and then resets, so a
     * re-observed success does not trigger again.
     */
    private fun handleSaveResult(result: Resource<*>) {
        when (result.status) {
            Status.LOADING -> {
            }

            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                if (navArgs.isEditMode) {
                    viewModel.resetState()
                    activity?.onBackPressed()
                } else {
                    val dest = listingDetail?.id!!
                    val action = ListingNavigationActions.toDetail(dest)
                    messageHost.navigateDirectionSafely(action)
                    viewModel.resetState()
                }

            }

            Status.NONE -> {
                Utils.dismissFragmentDialog(this)
            }

            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, result.message)
            }
        }
    }

    /**
     * Success of adding a new listing: the returned listing replaces listingDetail, and its id is
     * sent with the currently selected license types as one bulk request. The progress dialog is
     * left open for the save-result handler to dismiss.
     */
    private fun handleListingLoaded(result: Resource<*>) {
        when (result.status) {
            Status.LOADING -> {
                val dialogIcon = getString(R.string.please_wait)
                Utils.showFragmentProgressDialog(this, dialogIcon)
            }

            Status.SUCCESS -> {
                if (result.data != null) {
                    listingDetail = result.data as ListingDetail
                    val detailId = listingDetail?.id!!
                    val bulk = BulkType(
                        listing = detailId,
                        listinglicensetype_set = getSelectedLicenseTypes()
                    )
                    viewModel.addHostListingTypesBulk(bulk)
                } else {
                    Utils.dismissFragmentDialog(this)
                }
            }

            Status.NONE -> {
                Utils.dismissFragmentDialog(this)
            }

            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, result.message)
            }
        }
    }


    /**
     * Same as handleListingLoaded, but for the update result of an existing listing.
     */
    private fun handleListingUpdated(result: Resource<*>) {
        when (result.status) {
            Status.LOADING -> {
                val dialogIcon = getString(R.string.please_wait)
                Utils.showFragmentProgressDialog(this, dialogIcon)
            }

            Status.SUCCESS -> {
                if (result.data != null) {
                    listingDetail = result.data as ListingDetail
                    val detailId = listingDetail?.id!!
                    val bulk = BulkType(
                        listing = detailId,
                        listinglicensetype_set = getSelectedLicenseTypes()
                    )
                    viewModel.addHostListingTypesBulk(bulk)
                } else {
                    Utils.dismissFragmentDialog(this)
                }
            }

            Status.NONE -> {
                Utils.dismissFragmentDialog(this)
            }

            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, result.message)
            }
        }
    }


    /**
     * Walks salon, host user, product type and config set, and returns the first config whose key
     * matches "listing_quantity" ignoring case, converted to an int. For example, a value of "10"
     * gives 10. A value that fails to convert is caught, and the loop moves on to the next config.
     * A missing chain, an empty set or no match gives null.
     */
    private fun getMaxQuantity(): Int? {
        // User detail of the salon's host
        val currentUser = listingDetail?.salon_detail?.user_detail
        currentUser?.let {
            // Return if could not find product type detail
            val configs = it.host_user_product_type_detail?.product_type_detail?.producttypeconfig_set
            if (configs.isNullOrEmpty()) return null
            // Find in product type detail
            configs.forEach { config ->
                try {
                    // The return inside forEach returns from getMaxQuantity itself, so later
                    // configs are not checked after a match.
                    if (config.key.equals("listing_quantity", true)) {
                        return config.value?.toInt()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
        return null
    }

    /**
     * Requests the master license types and rebuilds the chip group whenever the result succeeds.
     * Each call registers another observer on licenseTypes_ for the view lifecycle.
     */
    private fun loadLicenseTypes() {
        viewModel.loadMdLicenseTypes()
        viewModel.licenseTypes_.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.LOADING -> {
                }

                Status.SUCCESS -> {
                    Utils.dismissFragmentDialog(this)
                    if (result.data != null) {
                        // Marks each license type whose id, as an int, equals a license_type on
                        // the loaded listing. With no loaded listing, nothing is preselected and
                        // earlier flags are left as they are.
                        viewModel.licenseTypes_.value?.data?.forEach { licenseType ->
                            listingDetail?.listinglicensetype_set?.forEach {
                                if (licenseType.id!!.toInt() == it.license_type) {
                                    licenseType.isSelected = true
                                }
                            }
                        }
                        // Cleared first so that repeated successes do not duplicate chips.
                        binding.featureChips.removeAllViews()
                        viewModel.licenseTypes_.value?.data?.forEach { speciality ->
                            val chip = createLicenseChip(speciality)
                            // The tag holds the item's id, and the click handler and restyling
                            // loop match chips to items through it.
                            chip.tag = speciality.id
                            binding.featureChips.addView(chip)
                        }
                    }

                }

                Status.NONE -> {
                    Utils.dismissFragmentDialog(this)
                }

                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, result.message)
                }
            }
        }
    }

    /**
     * Builds one chip with 10dp padding converted to pixels, styled from the item's isSelected
     * flag. Clicking it flips that flag on the matching view model item and then restyles every
     * chip in the group from the flags.
     */
    private fun createLicenseChip(speciality: MdUserLicenseTypesResponseItem): Chip {
        val chip = Chip(requireContext())
        val paddingDp = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10F,
            requireContext().resources.displayMetrics
        ).toInt()
        chip.setTextAppearance(R.style.Base_TextAppearance_AppCompat_Small)
        chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp)

        chip.text = speciality.title
        if (speciality.isSelected.isTrue()) {
            styleSelectedChip(chip)
        } else {
            styleUnselectedChip(chip)
        }

        chip.setOnClickListener {

            // The flag on the shared item, not the chip's checked state, is the source of truth.
            // getSelectedLicenseTypes and validateInput read it.
            viewModel.licenseTypes_.value?.data?.forEach {
                if (it.id == chip.tag) {
                    it.isSelected = !it.isSelected.isTrue()
                }
            }

            // Every chip is restyled, not only the clicked one, so every chip matches the flags
            // after each click.
            binding.featureChips.children.forEach { item ->
                viewModel.licenseTypes_.value?.data?.forEach { sp ->
                    if ((item as Chip).tag == sp.id) {
                        if (sp.isSelected.isTrue()) {
                            styleSelectedChip(item)
                        } else {
                            styleUnselectedChip(item)
                        }
                    }
                }
            }


        }
        // Selection is shown only by the colors set in the two styling functions.
        chip.isCloseIconVisible = false
        chip.isCheckedIconVisible = false
        return chip
    }

    private fun styleSelectedChip(chip: Chip) {
        chip.apply {
            setChipBackgroundColorResource(R.color.colorPrimary)
            setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.ui_theme_background_1
                )
            )
            // Checked is set to match the style; the click handler never reads it.
            isChecked = true
            isCheckable = true
        }
    }

    /**
     * Collects ids of items flagged as selected into the form used by the bulk request. The result
     * is empty if the list is not loaded or nothing is picked.
     */
    private fun getSelectedLicenseTypes(): MutableList<AddLicenseType> {
        val selectedList = mutableListOf<AddLicenseType>()
        viewModel.licenseTypes_.value?.data?.forEach {
            if (it.isSelected == true) {
                selectedList.add(AddLicenseType(license_type = it.id!!.toInt()))
            }
        }
        return selectedList
    }

    private fun styleUnselectedChip(chip: Chip) {
        chip.apply {
            setChipBackgroundColorResource(R.color.ui_theme_stroke)
            setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.ui_theme_text_mute
                )
            )
            isChecked = false
            isCheckable = true
        }
    }

    /**
     * Keeps the three radios mutually exclusive by clearing all of them and then checking the
     * given one. A null button leaves none checked.
     */
    private fun selectSpaceButton(buttonView: CompoundButton?) {
        binding.optionThreeRadio.isChecked = false
        binding.optionOneRadio.isChecked = false
        binding.optionTwoRadio.isChecked = false

        buttonView?.isChecked = true
    }

    /**
     * Maps the checked radio to its ListingSpaceType value, testing optionTwoRadio, then
     * optionThreeRadio, then optionOneRadio.
     */
    private fun getSpaceTypeValue(): Int {
        val value = if (binding.optionTwoRadio.isChecked) {
            ListingSpaceType.PRIVATE_SUITE
        } else if (binding.optionThreeRadio.isChecked) {
            ListingSpaceType.STATION
        } else if (binding.optionOneRadio.isChecked) {
            ListingSpaceType.ENTIRE_SPACE
        } else {
            // Nothing selected: fall back to the private suite option
            binding.optionTwoRadio.isChecked = true
            // When none is checked, optionTwoRadio is checked as a side effect and the literal 2
            // is returned.
            return 2
        }
        return value.value
    }

    /**
     * Quantity must parse to a positive int, so empty, "0" or "abc" (treated as 0) are rejected.
     * At least one license type must also be selected. Only the first failing rule is shown.
     */
    private fun validateInput(): Boolean {
        if ((binding.descriptionInput.text.toString().toIntOrNull() ?: 0) <= 0) {
            ToastHelper.showError(this, "Please add quantity grater than 0")
            return false
        } else if (getSelectedLicenseTypes().isEmpty()) {
            ToastHelper.showError(this, "Please select who can rent this listing.")
            return false
        }
        return true
    }

    /**
     * Runs only after validateInput passes. An existing listing is edited in place and sent as an
     * update. Otherwise a new ListingDetail is built from the salon id, space type and quantity
     * and sent as an add. The matching observer then sends the license-type bulk request.
     */
    private fun submitListing() {
        if (validateInput()) {
            // Both conditions are needed: a nonzero id whose load has not yet succeeded still goes
            // down the add path.
            if (navArgs.listingId != 0 && listingDetail != null) {
                listingDetail!!.apply {
                    space_type = getSpaceTypeValue()
                    quantity = binding.descriptionInput.text.toString().trim().toInt()
                }
                viewModel.updateHostListingsDetail(listingDetail!!)
            } else {
                val detail = ListingDetail(
                    navArgs.salonId,
                    getSpaceTypeValue(),
                    binding.descriptionInput.text.toString().trim().toInt()
                )
                viewModel.addHostListingsDetail(detail)
            }
        }
    }


    /**
     * Resolves the navigation controller from the bound root view, so it requires onViewCreated to
     * have run.
     */
    private fun createMessageHost(): NavController {
        return Navigation.findNavController(binding.root)
    }

}
