/*
 * Shows a user's profile in a bottom sheet that opens fully expanded. Its header holds the name,
 * photo, a caption and a rating summary, and below it sit a details tab and a reviews tab. A
 * profile passed in the arguments is bound directly; otherwise the profile is fetched through the
 * activity-scoped ProfileViewModel, by userId or, when userId is 0, by the stored
 * ProfileInfoPref.userId. Results arrive through LiveData observers that feed the bind methods.
 * For the "Host" moduleType the details tab also pages listings, while the reviews tab pages
 * reviews. Both tabs share one set of paging fields and one scroll listener, which picks what to
 * load next by which container is visible.
 */
package com.raldeto.android.screens.profile.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.Navigation
import androidx.navigation.NavController
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import model.UserType
import com.raldeto.android.R
import com.raldeto.android.data.model.response.ProfileInfoV3
import com.raldeto.android.data.model.response.ReviewDetails
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.data.pref.UserPref
import com.raldeto.android.screens.business_listing.model.ListingReview
import com.raldeto.android.screens.home.model.Filters
import com.raldeto.android.screens.home.model.ListingItem
import com.raldeto.android.screens.home.model.SearchResponse
import com.raldeto.android.screens.listing_detail.model.ListingReviewResponse
import com.raldeto.android.screens.profile.ProfileViewModel
import com.raldeto.android.utils.GridSpacingItemDecoration
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.SpacingItemDecoration
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import app.adapters.ListingsAdapter
import app.analytics.ScreenNameTracker
import app.databinding.RatingSectionBinding
import app.listing.ReviewAdapter
import app.profile.adapter.EducationAdapter2
import app.profile.adapter.LicenseAdapter
import app.profile.adapter.StylistPhotosAdapter

class ViewProfileBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Inflated in onCreateView; being lateinit, any access before that throws.
     */
    private lateinit var binding: RatingSectionBinding
    /**
     * Scoped to the host activity, so its LiveData can already hold values from earlier screens
     * when this sheet opens; this is why tab switches and onDestroyView clear review and search
     * data.
     */
    private val viewModel: ProfileViewModel by activityViewModels()
    private var profileInfo: ProfileInfoV3? = null
    /**
     * 0 stands for the logged-in user's own profile; Bundle.getLong also yields 0 when the
     * "userId" key is absent.
     */
    private var userId: Long? = 0
    /**
     * Accumulates review pages; reset to an empty list when the reviews tab is selected, so the
     * first page replaces rather than appends.
     */
    private var reviews: MutableList<ListingReview>? = mutableListOf()
    /**
     * Accumulates listing pages; reset when the details tab is selected, so onListingsLoaded
     * treats the next result as a first page.
     */
    private var listings: MutableList<ListingItem>? = mutableListOf()
    /**
     * Reused for whichever list (listings or reviews) was bound last; each bind creates a fresh
     * manager.
     */
    private var listLayoutManager: LinearLayoutManager? = null
    /**
     * Paging state shared by both tabs; onTabSelected resets all three before loading page 1 of
     * the newly shown tab.
     */
    private var currentPage = 1
    private var totalPages = 1
    /**
     * Set before a next-page request and cleared by the observers on ERROR, NONE or SUCCESS, so
     * repeated scroll events at the bottom don't request the same page twice.
     */
    private var isLoadingMore = false
    private var listingsAdapter : ListingsAdapter? = null
    /**
     * Used as the review owner whenever userId is non-zero.
     */
    private var publicId:String? = null
    /**
     * "Host" or "Stylist", matched case-insensitively; it picks which review counts are read and
     * which detail sections are shown.
     */
    private var moduleType:String? = null
    private val navController: NavController by lazy { Navigation.findNavController(binding.root) }

    /**
     * Requests page currentPage of reviews for the stored ProfileInfoPref.publicId under
     * moduleType; the results reach onReviewsLoaded through the observer registered in
     * loadReviews. If moduleType or the stored id is empty, no request is made.
     */
    private fun loadListingsForCurrentUser() {
        binding.loadingBar.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(moduleType)){
            if (!TextUtils.isEmpty(ProfileInfoPref.publicId)){
                viewModel.getUserReviews(moduleType!!,ProfileInfoPref.publicId!!,currentPage)
            }
        }
    }

    /**
     * Same request as above, but for the publicId argument; it is used when the sheet shows
     * another user (userId non-zero).
     */
    private fun loadListingsForPublicId() {
        binding.loadingBar.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(moduleType)){
            if (!TextUtils.isEmpty(publicId)){
                viewModel.getUserReviews(moduleType!!,publicId!!,currentPage)
            }
        }
    }

    /**
     * Must run before setupClickListeners, because every bind step reads userId, publicId,
     * profileInfo and moduleType. Without a "moduleType" key, the selected role decides: HOST
     * gives "Host", and any other role gives "Stylist".
     */
    private fun readArguments() {
        if (arguments != null) {
            userId = arguments?.getLong("userId")
            publicId = arguments?.getString("public_id")
            Log.e("ViewProfile","Public Id: ${publicId}")
            profileInfo = arguments?.getParcelable("profileInfoResponse")
            // The !! cannot fail here because arguments was checked for null just above.
            moduleType = if (arguments?.containsKey("moduleType")!!){
                arguments?.getString("moduleType")
            }else{
                if (UserPref.selectedUserRole == UserType.HOST) "Host" else "Stylist"
            }

        } else {
            Log.e("ViewProfile","No Args")
        }
    }

    /**
     * Besides the click and tab wiring, this starts the profile flow: observeProfile registers the
     * observer and either binds or fetches, then bindProfileInfo fills the header from the
     * argument profile.
     */
    private fun setupClickListeners() {
        binding.iconFirst.setOnClickListener {
            dismissSheet(it)
        }

        // The callback passes the tab index; 0 shows the details container, and any other index
        // shows reviews.
        binding.slideSelector.selectedTab = {
            onTabSelected(it)
        }

        observeProfile()
        bindProfileInfo()

    }

    /**
     * Used when the active role has no reviews; the rating and count texts and the tab selector
     * are removed, and the icon is swapped for the no-rating one.
     */
    private fun hideRatingViews() {
        binding.valueText.visibility = View.GONE
        binding.countText.visibility = View.GONE
        binding.slideSelector.visibility = View.GONE
        binding.iconSecond.setImageResource(R.drawable.no_rating_icon)
    }

    /**
     * Binds the header from the argument profile only. With both names present the title is "First
     * Last"; with only one, just that name. With neither, the title goes INVISIBLE, so the layout
     * keeps its space.
     */
    private fun bindProfileInfo() {
        if (profileInfo != null) {
            if (!TextUtils.isEmpty(profileInfo?.first_name) && !TextUtils.isEmpty(profileInfo?.last_name)) {
                binding.titleText.text = String.format(
                    "%s %s",
                    profileInfo?.first_name,
                    profileInfo?.last_name
                )
                binding.titleText.visibility = View.VISIBLE
            } else if (!TextUtils.isEmpty(profileInfo?.first_name)) {
                binding.titleText.text = String.format("%s", profileInfo?.first_name)
                binding.titleText.visibility = View.VISIBLE
            } else if (!TextUtils.isEmpty(profileInfo?.last_name)) {
                binding.titleText.text = String.format("%s", profileInfo?.last_name)
                binding.titleText.visibility = View.VISIBLE
            } else {
                binding.titleText.visibility = View.INVISIBLE
            }

            if (!TextUtils.isEmpty(profileInfo?.image_url)) {
                Glide.with(requireContext())
                    .load(profileInfo?.image_url)
                    .centerCrop()
                    .into(binding.iconFourth)
            }

            // For another user, this joins the license titles, skipping null or empty ones:
            // "Barber", null, "Colorist" gives "Barber, Colorist, ", and dropLast(2) then trims it
            // to "Barber, Colorist". For the own profile, the stored specialities are used
            // instead.
            var licenseNames = ""
            if (userId != 0L) {
                if (!profileInfo?.userlicensetype_set.isNullOrEmpty()) {
                    profileInfo?.userlicensetype_set?.let {
                        for (license in it) {
                            if (license != null) {
                                if (!TextUtils.isEmpty(license.user_license_type__title)) {
                                    licenseNames += "${license.user_license_type__title}, "
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(licenseNames)) {
                            licenseNames = licenseNames.dropLast(2)
                        }
                    }
                }
            } else {
                licenseNames = ProfileInfoPref.stylistSpecialities ?: ""
            }

            // Caption rule. On the own profile, the STYLIST role shows license names and any other
            // role shows the listing count. On another user's profile, the roles swap: a HOST
            // viewer sees the other user's license names, and any other viewer sees their listing
            // count. An empty caption hides both the text and iconThird.
            if (userId == 0L) {
                if (UserPref.selectedUserRole == UserType.STYLIST) {
                    if (TextUtils.isEmpty(licenseNames)) {
                        binding.captionText.visibility = View.INVISIBLE
                        binding.iconThird.visibility = View.INVISIBLE
                    } else {
                        binding.captionText.text = licenseNames
                        binding.captionText.visibility = View.VISIBLE
                    }
                } else {
                    if (profileInfo?.listing_count != null && profileInfo?.listing_count == 0) {
                        binding.captionText.visibility = View.INVISIBLE
                        binding.iconThird.visibility = View.INVISIBLE
                    } else {
                        // With listing_count 3, this reads "3 " followed by the
                        // listing_count_suffix string.
                        binding.captionText.text = String.format("%d %s", profileInfo?.listing_count, getString(R.string.listing_count_suffix))
                        binding.captionText.visibility = View.VISIBLE
                    }
                }
            } //User Id of Another User
            else {
                if (UserPref.selectedUserRole == UserType.HOST) {
                    if (TextUtils.isEmpty(licenseNames)) {
                        binding.captionText.visibility = View.INVISIBLE
                        binding.iconThird.visibility = View.INVISIBLE
                    } else {
                        binding.captionText.text = licenseNames
                        binding.captionText.visibility = View.VISIBLE
                    }
                } else {
                    if (profileInfo?.listing_count != null && profileInfo?.listing_count == 0) {
                        binding.captionText.visibility = View.INVISIBLE
                        binding.iconThird.visibility = View.INVISIBLE
                    } else {
                        binding.captionText.text = String.format("%d %s", profileInfo?.listing_count, getString(R.string.listing_count_suffix))
                        binding.captionText.visibility = View.VISIBLE
                    }
                }
            }

            // A null or non-positive review count for the active role hides the rating views.
            // Otherwise valueText shows the rating and countText shows the total in brackets, so
            // 12 reviews reads "(12)".
            val reviewCount = reviewCount
            if (reviewCount != null && reviewCount > 0) {
                // The getter below force-unwraps the rating and count for the active role, so
                // these must be present whenever the count is positive.
                val reviewDetails: ReviewDetails = reviewDetails
                if (reviewCount != 0) {
                    if (!reviewDetails.rating.toString().equals("0", ignoreCase = true)) {
                        binding.valueText.text = reviewDetails.rating.toString()
                        binding.valueText.visibility = View.VISIBLE
                    } else {
                        binding.valueText.visibility = View.GONE
                    }

                    if (!reviewDetails.totalReviewsCount.toString().equals("0", ignoreCase = true)) {
                        binding.countText.text =
                            String.format("(%s)", reviewDetails.totalReviewsCount.toString())
                        binding.countText.visibility = View.VISIBLE
                    } else {
                        binding.countText.visibility = View.GONE
                    }
                } else {
                    hideRatingViews()
                }
            } else {
                hideRatingViews()
            }
        } else {
            Toast.makeText(requireContext(), getString(R.string.error_profile_action), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A case-insensitive "Stylist" reads stylist_review_count; an empty moduleType or any other
     * value falls back to host_review_count.
     */
    private val reviewCount: Int?
        get() = if (TextUtils.isEmpty(moduleType)) {
            profileInfo?.host_review_count
        } else if (moduleType.equals("Stylist", ignoreCase = true)) {
            profileInfo?.stylist_review_count
        } else {
            profileInfo?.host_review_count
        }

    /**
     * Uses the same role choice as reviewCount. It builds ReviewDetails from the role's rating as
     * a Float, a fixed label and the role's review count. Both fields are unwrapped with !!, so
     * they must be non-null.
     */
    private val reviewDetails: ReviewDetails
        get() {
            return if (TextUtils.isEmpty(moduleType)) {
                ReviewDetails(
                    profileInfo?.host_rating?.toFloat()!!,
                    "Host",
                    profileInfo?.host_review_count!!
                )
            } else if (moduleType.equals("Stylist", ignoreCase = true)) {

                ReviewDetails(
                    profileInfo?.stylist_rating?.toFloat()!!,
                    "Stylist",
                    profileInfo?.stylist_review_count!!
                )
            } else {

                ReviewDetails(
                    profileInfo?.host_rating?.toFloat()!!,
                    "Host",
                    profileInfo?.host_review_count!!
                )
            }
        }


    /**
     * Resets paging and empties both shared LiveData streams, so a late page from the other tab is
     * not appended to the new one. Tab 0 re-runs observeProfile, which rebinds details and, for
     * Host, refetches listings page 1. Other tabs start the reviews flow from page 1.
     */
    private fun onTabSelected(i: Int) {
        currentPage = 1
        totalPages = 1
        isLoadingMore = false
        viewModel.clearListingReviews()
        viewModel.clearSearchResults()
        if (i == 0) {
            binding.mainContainer.visibility = View.VISIBLE
            binding.footerContainer.visibility = View.GONE
            listings = mutableListOf()
            observeProfile()
        } else {
            binding.mainContainer.visibility = View.GONE
            binding.footerContainer.visibility = View.VISIBLE
            reviews = mutableListOf()
            loadReviews()
        }
    }

    /**
     * Re-runs on every profile bind and tab switch. The decoration is therefore added only while
     * the list has none, and the old search observer is removed before a new one is added, so
     * results are not handled twice.
     */
    private fun setupListings() {
        if (!TextUtils.isEmpty(profileInfo?.first_name)) {
            binding.subtitleText.text = String.format("%s's Listings", profileInfo?.first_name)
        }

        val divider = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.divider_profile_listings
        )
        if (divider != null) {
            val itemDecorator = SpacingItemDecoration(requireContext())
            itemDecorator.setDrawable(divider)
            if (binding.listSecond.itemDecorationCount == 0) binding.listSecond.addItemDecoration(itemDecorator!!)
        }

        viewModel.getSearchResults().removeObservers(this)
        viewModel.getSearchResults().observe(this, Observer { resource ->
            when(resource?.status){
                Status.ERROR -> {
                    isLoadingMore = false
                    binding.loadingBar.visibility = View.GONE
                    Utils.showMessage(this, resource.message)
                }
                Status.LOADING -> {
                    binding.loadingBar.visibility = View.VISIBLE
                }
                Status.NONE ->{
                    isLoadingMore = false
                    binding.loadingBar.visibility = View.GONE
                }
                Status.SUCCESS -> {
                    // total_pages is stored before the page is applied; loadNextHostPage compares
                    // against it.
                    totalPages = resource.data?.total_pages!!
                    isLoadingMore = false
                    onListingsLoaded(resource)
                }
                else ->{

                }
            }
        })

        // The host is identified by the argument profile's public_id, falling back to the
        // public_id of the profile currently held by the view model.
        val filters = Filters()
        filters.user_id = null
        filters.host_public_id = profileInfo?.public_id ?: viewModel.getOtherUserProfile().value?.data?.public_id
        viewModel.fetchSearchPage(filters, currentPage)
    }

    /**
     * Requests the next listings page only if one remains and none is in flight. For example,
     * currentPage 1 with totalPages 3 requests page 2, and isLoadingMore blocks a further request
     * until the observer sees that page's result.
     */
    private fun loadNextHostPage() {
        if (currentPage < totalPages && !isLoadingMore) {
            isLoadingMore = true
            currentPage++

            val filters = Filters()
            filters.user_id = null
            filters.host_public_id = profileInfo?.public_id ?: viewModel.getOtherUserProfile().value?.data?.public_id
            viewModel.fetchSearchPage(filters, currentPage)
        }
    }

    /**
     * Reviews counterpart of loadNextHostPage. It uses the same guard and picks the stored public
     * id or the argument public id by whether userId is 0.
     */
    private fun loadNextUserPage(){
        if (currentPage < totalPages && !isLoadingMore) {
            isLoadingMore = true
            currentPage++

            if (userId == 0L) {
                loadListingsForCurrentUser()
            } else {
                loadListingsForPublicId()
            }
        }
    }

    /**
     * Any exception from dismiss() is printed and the sheet stays open.
     */
    private fun dismissSheet(view: View) {
        try {
            dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the spinner, then builds the details sections. For "Stylist" there is a two-column
     * photo grid and the stylist description; infoLayout is hidden only when both are missing. For
     * any other moduleType, only the host description decides the label and infoLayout. License
     * and education lists appear only for Stylist users with non-empty sets.
     */
    private fun bindUserDetails(otherUser: ProfileInfoV3?) {
        binding.loadingBar.visibility = View.GONE
        if (otherUser != null) {

            var hasStylistProfile = false
            if (moduleType.equals("Stylist",true)){
                if (!otherUser?.userstylistphotos_set.isNullOrEmpty()){
                    val adapter = StylistPhotosAdapter(requireContext(), otherUser?.userstylistphotos_set!!)
                    binding.listFifth.setHasFixedSize(false)
                    binding.listFifth.layoutManager = GridLayoutManager(requireContext(), 2)
                    // Added only while the grid has no decoration, because this method runs again
                    // on each profile emission and tab switch; its first argument matches the
                    // grid's span count of 2.
                    if (binding.listFifth.itemDecorationCount == 0) binding.listFifth.addItemDecoration(GridSpacingItemDecoration(2, 4, false))
                    binding.listFifth.adapter = adapter
                    binding.summaryCard.visibility = View.VISIBLE
                    hasStylistProfile = true
                }
                else{
                    binding.summaryCard.visibility = View.GONE
                }

                var hasStylistDetail = false
                if (!TextUtils.isEmpty(otherUser?.stylist_description)){
                    binding.labelText.text = otherUser?.stylist_description
                    binding.labelText.visibility = View.VISIBLE
                    hasStylistDetail = true
                }
                else{
                    binding.labelText.visibility = View.GONE
                }


                if (!hasStylistProfile && !hasStylistDetail){
                    binding.infoLayout.visibility = View.GONE
                }
                else{
                    binding.infoLayout.visibility = View.VISIBLE
                }
            }
            else{
                if (TextUtils.isEmpty(otherUser?.host_description)) {
                    binding.labelText.visibility = View.GONE
                    binding.infoLayout.visibility = View.GONE
                }else{
                    binding.labelText.text = otherUser?.host_description
                    binding.labelText.visibility = View.VISIBLE
                    binding.infoLayout.visibility = View.VISIBLE
                }
            }

            // The license list needs moduleType "Stylist" and a non-empty license set; otherwise
            // its actionLayout section is hidden. Its divider decoration is added only once.
            if (!TextUtils.isEmpty(moduleType) && moduleType.equals("Stylist",true) && !otherUser?.userlicensetype_set.isNullOrEmpty()) {
                val divider = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.divider_profile_credentials
                )
                if (divider != null) {
                    val itemDecorator = SpacingItemDecoration(requireContext())
                    itemDecorator.setDrawable(divider)
                    if (binding.listThird.itemDecorationCount == 0) binding.listThird.addItemDecoration(itemDecorator!!)
                }

                binding.listThird.setHasFixedSize(false)
                binding.listThird.layoutManager = LinearLayoutManager(requireContext())
                val licenseAdapter = LicenseAdapter(requireContext(), otherUser?.userlicensetype_set!!)
                binding.listThird.adapter = licenseAdapter
                binding.actionLayout.visibility = View.VISIBLE
            } else {
                binding.actionLayout.visibility = View.GONE
            }

            // The education list follows the same rule as the licenses, using usereducation_set
            // and contentLayout.
            if (!TextUtils.isEmpty(moduleType) && moduleType.equals("Stylist",true) && !otherUser?.usereducation_set.isNullOrEmpty()) {
                val divider = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.divider_profile_credentials
                )
                if (divider != null) {
                    val itemDecorator = SpacingItemDecoration(requireContext())
                    itemDecorator.setDrawable(divider)
                    if (binding.listFirst.itemDecorationCount == 0) binding.listFirst.addItemDecoration(itemDecorator!!)
                }

                binding.listFirst.setHasFixedSize(false)
                binding.listFirst.layoutManager = LinearLayoutManager(requireContext())
                val educationAdapter1 = EducationAdapter2(requireContext(), otherUser?.usereducation_set!!)
                binding.listFirst.adapter = educationAdapter1
                binding.contentLayout.visibility = View.VISIBLE
            } else {
                binding.contentLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Removes earlier observers from the view lifecycle first, so reselecting tab 0 doesn't stack
     * handlers. A value the LiveData already holds is delivered once the view lifecycle is
     * started. SUCCESS is handled only while the fragment is added and visible.
     */
    private fun observeProfile() {

        val otherUserProfile = viewModel.getOtherUserProfile()
        otherUserProfile.removeObservers(viewLifecycleOwner)
        otherUserProfile.observe(viewLifecycleOwner) { resource: Resource<ProfileInfoV3> ->
            when (resource.status) {
                // Loading state leaves the spinner as it is.
                Status.LOADING -> {

                }

                Status.ERROR -> {
                    binding.loadingBar.setVisibility(View.GONE)
                    try {
                        Utils.showMessage(
                            this,
                            resource.message
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                Status.SUCCESS -> {
                    if (isAdded && isVisible) {
                        if (resource.data != null) {
                            // Listings from a fetched profile are set up only for the "Host"
                            // moduleType, as for a profile passed in the arguments.
                            if (!TextUtils.isEmpty(moduleType) && moduleType.equals("Host",true)) {
                                setupListings()
                            }
                            bindUserDetails(resource.data!!)
                        }
                    }
                }

                Status.NONE -> {
                    binding.loadingBar.setVisibility(View.GONE)
                }

            }
        }



        // An argument profile is bound directly and no fetch is made; otherwise the fetched
        // profile arrives through the SUCCESS branch above.
        if (profileInfo != null) {
            bindUserDetails(profileInfo!!)
            if (!TextUtils.isEmpty(moduleType) && moduleType.equals("Host",true)) {
                setupListings()
            }
        } else {
            if (userId == 0L) {
                // No user id: the logged-in user's own profile
                viewModel.fetchOtherUserProfile(ProfileInfoPref.userId)
            } else {
                viewModel.fetchOtherUserProfile(userId!!)
            }
        }
    }

    /**
     * BottomSheetDialogFragment builds a BottomSheetDialog, so the cast holds; the show listener
     * expands the sheet once it is laid out.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { di: DialogInterface ->
            expandBottomSheet(
                di
            )
        }
        return dialog
    }

    /**
     * Finds the Material bottom-sheet container inside the dialog and sets it to STATE_EXPANDED,
     * so the sheet opens at full height rather than at its peek height.
     */
    private fun expandBottomSheet(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * A page with no results hides the listings section. If listings are already held, the page is
     * appended and the existing adapter is notified. Otherwise the page becomes the list and a new
     * adapter is built, with map support off, a no-op map click and the total count. The scroll
     * listener is installed only on that first-page path.
     */
    private fun onListingsLoaded(itOuter:Resource<SearchResponse>) {
        if (itOuter.data?.results != null && !itOuter.data?.results!!.isEmpty()) {
            if (listings != null && listings!!.isNotEmpty()) {
                listings?.addAll(itOuter.data?.results!!)
                listingsAdapter?.notifyDataSetChanged()
            } else {
                listings = mutableListOf()
                listings = itOuter.data?.results!!.toMutableList()
                if (listings != null && listings?.isNotEmpty()!!) {
                    listingsAdapter = ListingsAdapter(requireContext(), listings!!,object : ListingsAdapter.MapClickListener{
                        override fun onMapClick() {

                        }
                    })
                    listingsAdapter?.setMapAvailable(false)
                    if (itOuter.data?.count != null) {
                        listingsAdapter?.setListingCount(itOuter.data?.count!!)
                    }
                    listLayoutManager = LinearLayoutManager(requireContext())
                    binding.listSecond.layoutManager = listLayoutManager
                    binding.listSecond.adapter = listingsAdapter
                }
                setupScrollListener()
            }
            binding.secondaryLayout.visibility = View.VISIBLE
        } else {
            binding.secondaryLayout.visibility = View.GONE
        }
        binding.loadingBar.visibility = View.GONE
    }

    /**
     * Null data returns right after the spinner is hidden. Otherwise the page's results are
     * appended to the accumulated reviews, whether or not earlier pages exist.
     */
    private fun onReviewsLoaded(itOuter:Resource<ListingReviewResponse>?) {
        binding.loadingBar.visibility = View.GONE

        if (itOuter?.data == null) {
            return
        }

        if (itOuter.data?.results != null && !itOuter.data?.results!!.isEmpty() && reviews != null && reviews!!.isNotEmpty()) {
            reviews?.addAll(itOuter.data?.results!!)
        } else {
            if (reviews == null) {
                reviews = mutableListOf()
            }
            if (itOuter.data?.results != null && !itOuter.data?.results!!.isEmpty()) {
                reviews?.addAll(itOuter.data?.results!!)
            }
        }

        // The header shows the server's total count, not the number loaded so far. An average of
        // 4.333 shows as "4.33", while the rating bar gets the raw value; an average of null or 0
        // hides both.
        if (reviews != null && reviews?.isNotEmpty()!!) {
            binding.ratingText.text = String.format("%d Reviews", itOuter.data?.count)
            val avgRating = itOuter.data?.rating__avg
            if (avgRating != null && avgRating != 0f) {
                binding.dateText.text = String.format("%.2f", avgRating)
                binding.ratingBar.rating = avgRating
                binding.dateText.visibility = View.VISIBLE
                binding.ratingBar.visibility = View.VISIBLE
            } else {
                binding.dateText.visibility = View.GONE
                binding.ratingBar.visibility = View.GONE
            }

            val divider = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.divider_profile_reviews
            )
            if (divider != null) {
                val itemDecorator = SpacingItemDecoration(requireContext())
                itemDecorator.setDrawable(divider)
                if (binding.listFourth.itemDecorationCount == 0) binding.listFourth.addItemDecoration(itemDecorator!!)
            }

            // A new adapter is built over the whole accumulated list on every page, with a fresh
            // layout manager.
            listLayoutManager = LinearLayoutManager(requireContext())
            binding.listFourth.layoutManager = listLayoutManager
            val adapter = ReviewAdapter(requireContext(), reviews!!)
            binding.listFourth.adapter = adapter
        }

        setupScrollListener()

        Utils.hideLoading(this)
    }

    /**
     * setOnScrollChangeListener replaces any earlier listener, so repeated calls don't stack. The
     * bottom counts as reached when scrollY is at least the last child's height minus the viewport
     * height: with a 2400-pixel child and an 800-pixel viewport, that is scrollY 1600 or more. The
     * load runs only while scrolling down.
     */
    private fun setupScrollListener() {
        binding.scrollContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val view = v.getChildAt(v.childCount - 1)
            if (view != null) {
                if (scrollY >= view.measuredHeight - v.measuredHeight) {
                    if (scrollY > oldScrollY) {
                        // With the details container visible, more listings are loaded only for
                        // Host; otherwise the next reviews page is requested.
                        if (binding.mainContainer.visibility == View.VISIBLE) {
                            if (!TextUtils.isEmpty(moduleType) && moduleType.equals("Host",true)){
                                loadNextHostPage()
                            }
                        }
                        else{
                            loadNextUserPage()
                        }
                    }
                }
            }
        })
    }

    /**
     * Replaces any previous reviews observer, then requests page currentPage, which is 1 after a
     * tab switch. The owner is the stored public id for the own profile, or the publicId argument
     * otherwise.
     */
    private fun loadReviews() {
        val reviewLiveData = viewModel.getListingReviews()
        reviewLiveData.removeObservers(viewLifecycleOwner)
        reviewLiveData.observe(viewLifecycleOwner) { listingReviewResponseResource: Resource<ListingReviewResponse>? ->
            when (listingReviewResponseResource?.status) {
                Status.ERROR -> {
                    isLoadingMore = false
                    binding.loadingBar.visibility = View.GONE
                    Utils.showMessage(
                        this,
                        listingReviewResponseResource.message
                    )
                }
                Status.LOADING -> {
                }
                Status.NONE ->{
                    binding.loadingBar.visibility = View.GONE
                }
                Status.SUCCESS -> {
                    // total_pages gates loadNextUserPage, so it is stored before the page is
                    // applied.
                    totalPages = listingReviewResponseResource.data?.total_pages!!
                    isLoadingMore = false
                    onReviewsLoaded(listingReviewResponseResource)
                }
                else ->{

                }
            }
        }
        if (userId == 0L) {
            loadListingsForCurrentUser()
        }
        else{
            loadListingsForPublicId()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RatingSectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clears the shared reviews data, so a later observer on the activity-scoped view model does
     * not receive this profile's reviews.
     */
    override fun onDestroyView() {
        viewModel.clearListingReviews()
        super.onDestroyView()
    }

    /**
     * Records the screen on every resume, not just on the first display.
     */
    override fun onResume() {
        super.onResume()
        val screenNameTracker = ScreenNameTracker(requireContext())
        val fragmentName = ViewProfileBottomSheetFragment::class.java.simpleName
        screenNameTracker.trackScreen(fragmentName)
    }

    /**
     * Arguments are read before any binding, since setupClickListeners and everything it triggers
     * depend on them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        setupClickListeners()
    }

    companion object
}
