/*
 * Shows the amenities a business listing can offer, grouped into one tab per category, and lets
 * the user tick or untick them for the listing whose id comes from the navigation arguments. All
 * data lives in an activity-scoped CreateBusinessListingViewModel: loading the amenity catalogue
 * fills translateAmenitiesState, and a successful load then requests the listing's saved
 * amenities. Those saved records stamp their record ids onto matching catalogue entries as
 * selectedId. Checkbox taps send add or delete requests whose results update the selection and
 * rebuild the list. Every change ends in refreshAmenityList, which redraws the current tab's items
 * and recomputes the button states.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.ScreenNameTracker
import app.binding.AdapterBinder
import app.binding.BindingItemBuilder
import app.binding.component.CreateBusinessListingViewModel
import app.databinding.AmenityItemBinding4 as AmenityItemBinding
import app.databinding.TabbedListBinding2 as TabbedListBinding
import androidx.databinding.ViewDataBinding
import com.google.android.material.tabs.TabLayout
import com.raldeto.android.BR
import com.raldeto.android.R
import com.raldeto.android.screens.booking.model.Identity
import com.raldeto.android.screens.business_listing.model.AmenityDetail
import com.raldeto.android.screens.business_listing.model.ListingamenitySet
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.navigateDirectionSafely
import extensions.NullSafeValues

class ListingAddAmenitiesFragment :
    Hilt_ListingAddAmenitiesFragment(R.layout.tabbed_list) {
    private lateinit var binding: TabbedListBinding
    /**
     * Holds the navigation arguments, listingId and isFromMenu, despite the view-model name.
     */
    private val stateViewModel: ListingAddAmenitiesFragmentArgs by navArgs()
    /**
     * Resolved lazily from binding.root, so it must not be read before onViewCreated assigns
     * binding.
     */
    private val rootHolder: NavController by lazy {
        findNavController(binding.root)
    }

    private fun setupListeners() {
        binding.toolbar.backButton.setOnClickListener {
            onBackClicked(it)
        }
        binding.titleText.setOnClickListener {
            onBottomBackClicked(it)
        }

        // Registered before any tab exists; each selection stores the tab position as the category
        // index and redraws the list for that category.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    amenitiesViewModel.setCategoryIndex(tab.position)
                    refreshAmenityList()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        amenitiesViewModel.categoryDetailsList.observe(viewLifecycleOwner, Observer {
            // The observer can fire again with the same list, so tabs are built only while the bar
            // is empty; index == 0 marks the first tab as selected.
            if (binding.tabLayout.tabCount == 0) {
                it!!.forEachIndexed { index, element ->
                    binding.tabLayout.addTab(
                        binding.tabLayout.newTab().setText(element.title),
                        index == 0
                    )
                }
            }
        })
        amenitiesViewModel.translateAmenitiesState.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    // A non-empty catalogue triggers loading the listing's saved amenities; an
                    // empty or null one only closes the progress dialog and leaves the list
                    // unbuilt.
                    if(it.data!=null && it.data.isNotEmpty()) {
                        amenitiesViewModel.loadHostListingDetail(stateViewModel.listingId)
                    }
                    else{
                        Utils.dismissFragmentDialog(this)
                    }
                }

                Status.NONE -> {
                    Utils.dismissFragmentDialog(this)
                }

                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, it.message)
                }

                Status.LOADING -> {
                    // Stays open until refreshAmenityList or one of the failure branches dismisses
                    // it.
                    Utils.showFragmentProgressDialog(
                        this,
                        getString(R.string.msg_progress_bar)
                    )
                }
            }
        })

        amenitiesViewModel.getHostListingDetail().observe(viewLifecycleOwner,
            Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        // For each saved record, the catalogue entry with the same amenity id gets
                        // the record's id as selectedId. For example, a record with id 55 for
                        // amenity 3 sets selectedId = 55 on amenity 3. Entries are changed in
                        // place inside translateAmenitiesState's list.
                        if (it.data?.listingamenity_set!=null && !it.data.listingamenity_set.isEmpty()) {
                            it.data.listingamenity_set.forEach { amenitySet ->
                                amenitiesViewModel.translateAmenitiesState.value?.data?.forEach { amenity ->
                                    if (amenitySet.amenity == amenity.id) {
                                        amenity.selectedId = amenitySet.id!!
                                    }
                                }
                            }
                        }
                        // Runs even when the listing has no saved amenities, so the unticked
                        // catalogue is still shown.
                        refreshAmenityList()
                    }
                    Status.LOADING -> {
                        //Nothing
                    }

                    Status.ERROR -> {
                        Utils.dismissFragmentDialog(this)
                        Utils.showFragmentToast(this, it.message)
                    }

                    Status.NONE -> {
                        Utils.dismissFragmentDialog(this)
                    }
                }
            })

        // Starts the chain above; the observers are registered first so they see its results.
        amenitiesViewModel.loadMdListingAmenities()
        // Opened from the menu, the screen shows the save button and hides contentLayout;
        // otherwise the reverse.
        if (stateViewModel.isFromMenu) {
            binding.secondaryButton.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
        } else {
            binding.secondaryButton.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
        }

        binding.primaryButton.setOnClickListener {
            onAddAmenityClicked(it)
        }

        binding.secondaryButton.setOnClickListener {
            onSaveClicked(it)
        }

        amenitiesViewModel.amenityState.observe(viewLifecycleOwner,
            Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        Utils.dismissFragmentDialog(this)
                        it.data?.let { amenity ->
                            if (amenity.amenity != null) {
                                amenitiesViewModel.updateAmenitySelection(
                                    amenity.amenity,
                                    NullSafeValues.safeValue(it.data.id),
                                    true
                                )
                                refreshAmenityList()
                            }
                        }
                    }
                    Status.LOADING -> {
                        //Nothing
                    }

                    Status.ERROR -> {
                        Utils.dismissFragmentDialog(this)
                        Utils.showFragmentToast(this, it.message)
                    }

                    Status.NONE -> {
                        Utils.dismissFragmentDialog(this)
                    }
                }
            })
        amenitiesViewModel.getDeleteAmenityState().observe(viewLifecycleOwner,
            Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        Utils.dismissFragmentDialog(this)
                        it.data?.let { identity ->
                            amenitiesViewModel.updateAmenitySelection(
                                0,
                                NullSafeValues.safeValue(identity.id!!.toInt()),
                                false
                            )
                            refreshAmenityList()
                        }
                    }
                    Status.LOADING -> {
                        //Nothing
                    }

                    Status.ERROR -> {
                        Utils.dismissFragmentDialog(this)
                        Utils.showFragmentToast(this, it.message)
                    }

                    Status.NONE -> {
                        Utils.dismissFragmentDialog(this)
                    }
                }
            })
    }

    private fun updateButtonStates() {
        // Counts entries with a non-zero selectedId. For example, selectedIds 0, 12 and 0 give 1,
        // which enables both buttons; a null catalogue leaves them disabled.
        val selectedCount = amenitiesViewModel.translateAmenitiesState.value?.data?.filter {
            it.selectedId != 0
        }?.size
        binding.primaryButton.isEnabled = selectedCount != null && selectedCount > 0
        binding.secondaryButton.isEnabled = selectedCount != null && selectedCount > 0
    }

    private fun refreshAmenityList() {
        // Only the amenities of the currently selected category tab are shown
        val filterList = amenitiesViewModel.translateAmenitiesState.value?.data?.filter { item ->
            item.category == amenitiesViewModel.categoryDetailsList.value!![
                amenitiesViewModel.getCategoryIndex().value!!
            ].id
        } as ArrayList<AmenityDetail>?
        val adapterBinder = AdapterBinder(
            filterList,
            BR.item // data-binding variable id of the item
        ).register(
            AmenityDetail::class.java,
            BindingItemBuilder<AmenityDetail, ViewDataBinding>(R.layout.amenity_item, null).apply {
                // The listener is set on every bind, so a recycled row drops the previous item's
                // listener.
                setOnBind { holder ->
                    val item = (holder.binding as AmenityItemBinding).amenity
                    item?.let {
                        (holder.binding as AmenityItemBinding).selectedCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                            // Only react to user taps, not to state restored while binding
                            if (buttonView.isPressed) {
                                // A tick builds a ListingamenitySet from the amenity's id, the
                                // amenity itself and the listing id, and sends it to be added. The
                                // result arrives through amenityState.
                                if (isChecked) {
                                    val amenity = ListingamenitySet(
                                        item.id,
                                        item,
                                        null,
                                        stateViewModel.listingId,
                                        null,
                                        null
                                    )
                                    amenitiesViewModel.addSalonListingAmenities(amenity)
                                } else {
                                    // An untick deletes only when the entry holds a saved record
                                    // id; the record id, not the amenity id, identifies what to
                                    // delete.
                                    if (item.selectedId != 0) {
                                        amenitiesViewModel.deleteSalonListingAmenity(Identity(item.selectedId.toLong()))
                                    }
                                }
                            }
                        }
                    }
                }
                // Both checks include selectedId, so an entry whose selection changed is treated
                // as different and rebound.
                setAreItemsTheSame { oldItem, newItem ->
                    return@setAreItemsTheSame oldItem.id == newItem.id && oldItem.selectedId == newItem.selectedId
                }
                setAreContentsTheSame { oldItem, newItem ->
                    return@setAreContentsTheSame oldItem.id == newItem.id && oldItem.selectedId == newItem.selectedId
                }
            })
        // A new AdapterBinder is attached on each refresh.
        adapterBinder.attachTo(binding.listView)
        updateButtonStates()
        // Closes the progress dialog opened by the catalogue load once the list is drawn.
        Utils.dismissFragmentDialog(this)
    }

    private fun onAddAmenityClicked(view: View) {
        // Passes the current listing id to the add-amenities destination.
        rootHolder.navigateDirectionSafely(
            ListingAmenitiesFragmentDirections.toAddAmenities(
                stateViewModel.listingId
            )
        )
    }

    private fun onSaveClicked(view: View) {
        // Saving only returns to the previous screen when opened from the menu, the only case in
        // which this button is visible.
        if (stateViewModel.isFromMenu) {
            activity?.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // postValue delivers the change on the main thread later, not before the view is returned.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Scoped to the activity, so this state, including selectedId marks, is shared with other
     * fragments of that activity.
     */
    private val amenitiesViewModel: CreateBusinessListingViewModel by activityViewModels()

    override fun onResume() {
        super.onResume()
        ScreenNameTracker(requireContext()).trackScreen(ListingAddAmenitiesFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must be assigned before setupListeners, which uses it and the lazily found
        // NavController.
        binding = TabbedListBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        setupListeners()
        binding.toolbar.titleView.text = getString(R.string.label_amenities)
    }
    private fun onBackClicked(it: View) {
        // The toolbar back button and the title text both just delegate to the activity's back
        // handling.
        activity?.onBackPressed()
    }

    private fun onBottomBackClicked(it: View) {
        activity?.onBackPressed()
    }
}
