/*
 * Shows one host listing as a checklist. The detail for the listing id from the args is loaded
 * through the activity-scoped view model. Each time it arrives, the header (photo, title, salon,
 * status) is filled and the list is rebuilt. The list has three headed groups of rows, and each
 * row is ticked by its own test on the detail and navigates with its own directions. The primary
 * button opens the listing's preview, and when the preview returns RESULT_OK, the fragment goes on
 * to the go-live screen.
 */
package com.raldeto.android.screens.business_listing.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import app.analytics.ScreenNameTracker
import app.binding.AdapterBinder
import app.binding.BindingItemBuilder
import app.binding.component.CreateBusinessListingViewModel
import app.databinding.ListingAddMenuItemBinding
import app.databinding.ListingHeaderBinding2
import app.databinding.MainContentBinding
import com.raldeto.android.BR
import com.raldeto.android.R
import com.raldeto.android.screens.business_listing.model.ListingDetail
import com.raldeto.android.screens.business_listing.model.ListingStatus
import com.raldeto.android.screens.listing_detail.ListingDetailsActivity
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.enableLightStatusBar
import com.raldeto.android.utils.loadImage
import com.raldeto.android.utils.navigateDirectionSafely
import dagger.hilt.android.AndroidEntryPoint
import extensions.orZero
import navigation.NavGraphDirections

/**
 * The menu of one listing: its photo, title, salon and status on top, then one row for each part
 * of the listing, ticked once that part is filled in, opening the screen that edits it.
 */
@AndroidEntryPoint
class ListingAddMenuFragment : Hilt_ListingAddMenuFragment(R.layout.fragment_add_listing_menu) {

    /** A row that names a group of menu items. */
    data class AddListingHeaderItem(val title: String)

    /** A row that opens the screen of one part of the listing. */
    data class AddListingMenuItem(
        val title: String,
        val icon: Int,
        val isCompleted: Boolean,
        val directions: NavDirections
    )

    private val args: ListingAddMenuFragmentArgs by navArgs()
    private val listingViewModel: CreateBusinessListingViewModel by activityViewModels()
    /**
     * Lazy because binding is assigned only in onViewCreated, and the first use is a click.
     */
    private val navController by lazy { Navigation.findNavController(binding.root) }
    private lateinit var binding: MainContentBinding
    /**
     * Null until the matching detail is bound, so a preview opened before then carries a null
     * publicId.
     */
    private var listingDetail: ListingDetail? = null

    /** The preview publishes the listing and returns RESULT_OK: on to the go-live screen. */
    private val previewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result, such as leaving the preview with back, keeps the user on this menu.
        if (it.resultCode == Activity.RESULT_OK) navController.navigateDirectionSafely(NavGraphDirections.goLiveSuccess(args.salonId, args.listingId))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // postValue applies the change on the main thread later, not before this view appears.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        activity?.window?.enableLightStatusBar()
        // The view itself comes from the layout id passed to the superclass constructor.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        ScreenNameTracker(requireContext()).trackScreen(ListingAddMenuFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view inflated from that layout. The !! throws if the layout has no data
        // binding.
        binding = DataBindingUtil.bind(view)!!
        // Lets LiveData used in the layout's expressions update only while this view's lifecycle
        // is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.toolbarBinding.backButton.setOnClickListener { activity?.onBackPressed() }
        binding.toolbarBinding.titleView.text = getString(R.string.listing_menu_title)
        binding.primaryButton.setOnClickListener {
            previewLauncher.launch(Intent(requireContext(), ListingDetailsActivity::class.java)
                .putExtra("publicId", listingDetail?.public_id).putExtra("hideBottomPanel", true))
        }
        // Observing before the load starts means the LOADING state, and its progress dialog, are
        // seen.
        listingViewModel.getHostListingDetail().observe(viewLifecycleOwner) { handleDetailResource(it) }
        listingViewModel.loadHostListingDetail(args.listingId)
    }

    private fun handleDetailResource(resource: Resource<ListingDetail>) {
        when (resource.status) {
            Status.LOADING -> Utils.showFragmentProgressDialog(this, getString(R.string.please_wait))
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                // Another listing's detail, left from an earlier screen, is not shown here.
                resource.data?.takeIf { it.id == args.listingId }?.let { bindListing(it) }
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, resource.message)
            }
            // NONE only closes a dialog that may still be open.
            Status.NONE -> Utils.dismissFragmentDialog(this)
        }
    }

    private fun bindListing(listing: ListingDetail) {
        // Kept so the preview button can pass the listing's public id.
        listingDetail = listing
        binding.titleText.text = listing.title
        binding.subtitleText.text = listing.salon_detail?.name
        // Published and pending come from the listing's status; every other value, null included,
        // reads as incomplete.
        binding.statusText.text = getString(
            when (listing.status) {
                ListingStatus.APPROVED.value -> R.string.published
                ListingStatus.PENDING_APPROVAL.value -> R.string.pending
                else -> R.string.incomplete
            }
        )
        binding.firstImage.loadImage(listing.image_url, false)
        // Each detail builds a new adapter over a fresh list. Rows are matched to layouts by class
        // and bound through BR.item.
        AdapterBinder(menuItems(listing), BR.item)
            .register(AddListingHeaderItem::class.java, BindingItemBuilder<AddListingHeaderItem, ListingHeaderBinding2>(R.layout.add_listing_header_item, null))
            .register(
                AddListingMenuItem::class.java,
                BindingItemBuilder<AddListingMenuItem, ListingAddMenuItemBinding>(R.layout.item_add_listing_menu, null)
                    .setOnClick { holder -> holder.binding.menuItem?.let { navController.navigateDirectionSafely(it.directions) } }
            )
            .attachTo(binding.recyclerView)
    }

    /**
     * Returns, in order, three headers, each followed by its rows. A tick needs the fields that
     * part fills in. For example, rental basics needs a space type and a quantity above zero, so a
     * null quantity counts as 0 and leaves it unticked.
     */
    private fun menuItems(listing: ListingDetail): List<Any> {
        val listingId = args.listingId
        return listOf(
            AddListingHeaderItem(getString(R.string.listing_menu_header_listing)),
            AddListingMenuItem(
                getString(R.string.listing_menu_rental_basics), R.drawable.business_icon,
                listing.space_type != null && listing.quantity.orZero() > 0,
                ListingAddMenuDirections.actionListingAddMenuFragmentToListingAddRentalBasicsFragment(args.salonId, listingId, true)
            ),
            AddListingMenuItem(
                getString(R.string.listing_menu_description), R.drawable.ic_libray,
                !listing.title.isNullOrBlank() && !listing.description.isNullOrBlank(),
                ListingAddMenuDirections.toListingDescription(listingId)
            ),
            AddListingMenuItem(
                getString(R.string.label_amenities), R.drawable.ic_check,
                !listing.listingamenity_set.isNullOrEmpty(),
                ListingAddMenuDirections.toListingInfo(listingId, true)
            ),
            AddListingMenuItem(
                getString(R.string.listing_menu_photos), R.drawable.ic_image_icon_svg,
                !listing.listingphoto_set.isNullOrEmpty(),
                ListingAddMenuDirections.toListingPhotos(listingId, true)
            ),
            AddListingHeaderItem(getString(R.string.listing_menu_header_booking)),
            AddListingMenuItem(
                getString(R.string.listing_menu_availability), R.drawable.ic_waiting,
                listing.calendar_type != null,
                ListingAddMenuDirections.toListingAvailability(listingId, true)
            ),
            AddListingMenuItem(
                getString(R.string.operational_hours_label), R.drawable.ic_clock,
                listing.opens_at != null && listing.closes_at != null,
                ListingAddMenuDirections.toListingHours(listingId)
            ),
            AddListingMenuItem(
                getString(R.string.price_label), R.drawable.ic_further,
                listing.rate.orZero() > 0,
                ListingAddMenuDirections.toListingPricing(listingId, true)
            ),
            AddListingMenuItem(
                getString(R.string.listing_menu_policy), R.drawable.ic_report_problem_24,
                listing.min_reservation_days != null,
                ListingAddMenuDirections.toListingRules(listingId, true)
            ),
            AddListingMenuItem(
                getString(R.string.insurance_info_title), R.drawable.ic_pointing_hand,
                listing.insurance_mandatory != null,
                ListingAddMenuDirections.toListingInsurance(listingId)
            ),
            AddListingHeaderItem(getString(R.string.listing_menu_header_salon)),
            AddListingMenuItem(
                getString(R.string.listing_menu_salon_rules), R.drawable.ic_salon_place_holder,
                !listing.salon_detail?.salonrentalrules_set.isNullOrEmpty(),
                ListingAddMenuDirections.toSalonSettings(args.salonId)
            ),
            AddListingMenuItem(
                getString(R.string.listing_menu_reviews), R.drawable.ic_star,
                listing.review_count.orZero() > 0,
                // The reviews screen finds the listing by its public id.
                object : NavDirections by ListingAddMenuDirections.toListingReviews(listingId) {
                    // The delegated object keeps the action of toListingReviews but replaces its
                    // whole argument bundle, so only publicId travels, and it is null when the
                    // listing has none.
                    override val arguments = bundleOf("publicId" to listing.public_id)
                }
            )
        )
    }
}
