/*
 * Shows one of several detail screens, picked by an integer item type taken from the launching
 * intent: an amenities grid, a listing's reviews, a host's listings, a salon's about text and
 * weekly hours, or a host's reviews. onCreate binds the layout, reads the extras, and init
 * dispatches on the type, starts the matching view-model load and subscribes to four LiveData
 * streams. Each observer shows or dismisses a progress dialog, records totalPages and clears
 * isLoading, then passes the data to a show method that fills the shared photosRecycler or
 * reviewsRecycler. A NestedScrollView listener asks for the next page when the bottom is reached,
 * using page, totalPages and isLoading as paging state shared by every mode.
 */
package com.raldeto.android.screens.info_components

import app.adapters.ListingsAdapter
import app.analytics.ScreenNameTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AdapterBinder
import app.binding.BindingItemBuilder
import com.raldeto.android.BR
import com.raldeto.android.R
import com.raldeto.android.data.model.response.DefaultRequestParams
import com.raldeto.android.screens.booking.model.SalonTiming
import com.raldeto.android.screens.business_listing.model.ListingDetail
import com.raldeto.android.screens.business_listing.model.ListingReview
import com.raldeto.android.screens.business_listing.model.ListingamenitySet
import com.raldeto.android.screens.home.model.Filters
import com.raldeto.android.screens.home.model.ListingItem
import com.raldeto.android.screens.home.model.SearchResponse
import com.raldeto.android.screens.listing_detail.model.ListingReviewResponse
import com.raldeto.android.utils.GridSpacingItemDecoration
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.SpacingItemDecoration
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.formatTime12h
import com.raldeto.android.utils.hideKeyboardOnOutsideTouch
import com.raldeto.android.utils.parseTime24h
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ListingDetailBinding3
import extensions.dpToPx
import extensions.showToast
import app.listing.AmenityAdapter
import app.listing.ReviewAdapter
import tracking.ScreenPart

@AndroidEntryPoint
class InfoComponentActivity : Hilt_InfoComponentActivity(), View.OnClickListener {

    /**
     * Parcelable list from the "amenities_list" extra; only showAmenities reads it, for item type
     * 13.
     */
    private var amenities: ArrayList<ListingamenitySet>? = null
    /**
     * From the "publicId" extra; identifies the listing for the salon detail (type 16) and listing
     * reviews (type 14).
     */
    private var listingPublicId: String? = null
    /**
     * From the "public_id" extra; identifies the host for host listings (type 15) and host reviews
     * (type 17).
     */
    private var hostPublicId: String? = null
    /**
     * Chooses the screen mode in init and the paging branch in the scroll listener; if it stays
     * null, init starts no mode-specific load.
     */
    private var itemTypeId: Int? = null
    private var firstName: String? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private lateinit var binding: ListingDetailBinding3
    /**
     * One-based number of the last page requested, so the first load uses 1; the loadMore and
     * loadNext methods increment it before each follow-up request.
     */
    private var page = 1
    /**
     * Replaced by total_pages from each successful listings or reviews response; paging stops once
     * page reaches it.
     */
    private var totalPages = 1
    /**
     * Stops the scroll listener from sending overlapping page requests; it is set before a
     * follow-up request and cleared by the observers on SUCCESS, ERROR or NONE.
     */
    private var isLoading = false
    private var listingId: Int? = 0
    /**
     * Items handed to the current listingAdapter; rebuilt on each first-page listings result.
     */
    private var listingItems: MutableList<ListingItem> = ArrayList()
    /**
     * Reviews gathered across pages; showReviews appends to it and binds a fresh ReviewAdapter
     * over the whole list.
     */
    private var reviews: MutableList<ListingReview> = ArrayList()
    /**
     * Kept so that onMoreListingsChanged can append later pages to the adapter already shown.
     */
    private var listingAdapter: ListingsAdapter? = null
    private val viewModel: InfoComponentViewModel by viewModels()

    companion object IntentFactory {
        fun getInfoComponentIntent(context: Context, apiEndPoint: String, defaultRequestParams: DefaultRequestParams): Intent {
            val intent = Intent(context, InfoComponentActivity::class.java)
            intent.putExtra("api_end_point", apiEndPoint)
            intent.putExtra("defaultRequestParams", defaultRequestParams)
            return intent
        }
    }

    /**
     * avatarImage works as the close control through onClick; both photo views are hidden in every
     * mode.
     */
    private fun setupButtons() {
        binding.avatarImage.setOnClickListener(this)
        binding.photoImageOne.visibility = View.INVISIBLE
        binding.photoImageTwo.visibility = View.GONE
    }

    /**
     * Needs a non-null, non-empty amenities list. With one, it fills photosRecycler as a
     * two-column grid and shows the "Amenities" heading; otherwise it only shows a toast, and
     * nothing else is loaded for this mode.
     */
    private fun showAmenities() {
        if (amenities != null && amenities!!.isNotEmpty()) {
            val listingamenitySets: MutableList<ListingamenitySet> = amenities!!.toMutableList()
            // This local shadows the field, so inside this block "amenities" means the adapter.
            val amenities = AmenityAdapter(this, listingamenitySets)
            binding.photosRecycler.setHasFixedSize(false)
            binding.photosRecycler.layoutManager = GridLayoutManager(this, 2)
            binding.photosRecycler.addItemDecoration(GridSpacingItemDecoration(2, 16, false))
            binding.photosRecycler.adapter = amenities
            binding.descriptionText.text = "Amenities"
            binding.descriptionText.visibility = View.VISIBLE
        } else {
            showToast(getString(R.string.no_amenities_found))
        }
    }

    /**
     * Used for type 16 only. With a null or empty listingPublicId no request is made, so the
     * detail observer gets no data and the hours section is never filled.
     */
    private fun loadSalonDetails() {
        if (!listingPublicId.isNullOrEmpty()) {
            binding.ratingsContainer.visibility = View.GONE
            viewModel.loadListingDetail(listingPublicId!!)
        }
    }

    /**
     * Renders detail only while itemTypeId is 16; a null detail or any other type is ignored.
     */
    private fun handleListingDetail(listingDetails: ListingDetail?) {
        listingDetails?.let {
            if (itemTypeId != null && itemTypeId == 16) {
                showSalonDetail(it)
            }
        }
    }

    /**
     * Copies about_salon into nameText when it is non-empty, then builds seven day rows, but only
     * when salon_detail is present. The hours list and its heading are shown only if at least one
     * row has a non-empty field. amenitiesContainer becomes visible in every case.
     */
    private fun showSalonDetail(listingDetails: ListingDetail) {
        if (!TextUtils.isEmpty(listingDetails.salon_detail?.about_salon)) {
            binding.nameText.text = listingDetails.salon_detail?.about_salon
        }

        val items = mutableListOf<SalonTiming>()
        // The per-day fields live on listingDetails itself, yet without salon_detail the list
        // stays empty and the else branch below hides the hours.
        listingDetails.salon_detail?.let {
            items.add(buildDayTiming("Monday", listingDetails.monday_opens_at, listingDetails.monday_closes_at, listingDetails.is_open_monday))
            items.add(buildDayTiming("Tuesday", listingDetails.tuesday_opens_at, listingDetails.tuesday_closes_at, listingDetails.is_open_tuesday))
            items.add(buildDayTiming("Wednesday", listingDetails.wednesday_opens_at, listingDetails.wednesday_closes_at, listingDetails.is_open_wednesday))
            items.add(buildDayTiming("Thursday", listingDetails.thursday_opens_at, listingDetails.thursday_closes_at, listingDetails.is_open_thursday))
            items.add(buildDayTiming("Friday", listingDetails.friday_opens_at, listingDetails.friday_closes_at, listingDetails.is_open_friday))
            items.add(buildDayTiming("Saturday", listingDetails.saturday_opens_at, listingDetails.saturday_closes_at, listingDetails.is_open_saturday))
            items.add(buildDayTiming("Sunday", listingDetails.sunday_opens_at, listingDetails.sunday_closes_at, listingDetails.is_open_sunday))
        }

        if (items.isNotEmpty() && !allTimingsEmpty(items)) {
            // Binds each SalonTiming to layout_salon_time through the BR.item variable and
            // attaches the resulting adapter to reviewsRecycler.
            val itemBuilder = BindingItemBuilder<SalonTiming, ViewDataBinding>(R.layout.layout_salon_time, null)
            AdapterBinder(items, BR.item)
                .register(SalonTiming::class.java, itemBuilder)
                .attachTo(binding.reviewsRecycler)

            binding.reviewsRecycler.visibility = View.VISIBLE
            binding.addressText.visibility = View.VISIBLE
        } else {
            binding.reviewsRecycler.visibility = View.GONE
            binding.addressText.visibility = View.GONE
        }

        binding.amenitiesContainer.visibility = View.VISIBLE
    }

    /**
     * Builds the display string for one day, with each time run through parseTime24h and then
     * formatTime12h. Open with both times gives "<open> - <close>"; with only an opening time it
     * gives that time alone; with only a closing time it gives that time alone; a closed day gives
     * "".
     */
    private fun buildDayTiming(
        day: String,
        opensAt: String?,
        closesAt: String?,
        isOpen: Boolean?
    ): SalonTiming {
        // A null or empty opensAt, or one that parseTime24h cannot parse, leaves start empty or
        // null; TextUtils.isEmpty treats both as empty below.
        val start = if (!TextUtils.isEmpty(opensAt)) {
            parseTime24h(opensAt)?.formatTime12h()
        } else ""

        // isOpen is force-unwrapped, so each day's open flag must be non-null or this throws.
        val time = if (isOpen!!) {
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(closesAt)) {
                "$start - ${parseTime24h(closesAt)?.formatTime12h()}"
            } else if (!TextUtils.isEmpty(start)) {
                start
            } else {
                parseTime24h(closesAt)?.formatTime12h()
            }
        } else ""

        // The computed string fills two argument positions and the other four are empty strings,
        // which is what allTimingsEmpty inspects.
        return SalonTiming(day, time, time, "", "", "", "")
    }

    /**
     * Returns false at the first row with a non-empty status, salonStatus or time. It returns true
     * only when every row has all three null or empty, and true also hides the hours section.
     */
    private fun allTimingsEmpty(items: List<SalonTiming>): Boolean {
        for (timing in items) {
            if (!TextUtils.isEmpty(timing.status) || !TextUtils.isEmpty(timing.salonStatus) || !TextUtils.isEmpty(timing.time)) {
                return false
            }
        }
        return true
    }

    /**
     * Type 17 loads reviews by host id instead of listing id, starting at page 1, and hides the
     * amenities container first.
     */
    private fun loadHostListings() {

        if (!hostPublicId.isNullOrEmpty()) {
            binding.amenitiesContainer.visibility = View.GONE
            viewModel.loadListingReviews(
                publicId = null,
                userId = hostPublicId!!,
                page)
        }
    }

    /**
     * Type 14 uses the same review loader, keyed by the listing id.
     */
    private fun loadListingReviews() {
        if (!listingPublicId.isNullOrEmpty()) {
            binding.amenitiesContainer.visibility = View.GONE
            viewModel.loadListingReviews(
                publicId = listingPublicId!!,
                userId = null,
                page)
        }
    }

    /**
     * Advances only while page is below totalPages. For example, with page 1 and totalPages 3,
     * successive bottom scrolls request 2, then 3, then nothing more.
     */
    private fun loadMoreHostListings() {
        if (page < totalPages) {
            isLoading = true
            page++

            viewModel.loadListingReviews(
                publicId = null,
                userId = hostPublicId,
                page = page
            )
        }
    }

    /**
     * Reachable only after a first page has set totalPages above 1. That needed a non-empty
     * listingPublicId, so the force-unwrap below holds.
     */
    private fun loadMoreListingReviews() {
        if (page < totalPages) {
            isLoading = true
            page++

            viewModel.loadListingReviews(
                publicId = listingPublicId!!,
                userId = null,
                page = page
            )
        }
    }

    /**
     * Type 15 follow-up pages use the same host filter as showHostListings, but go through
     * loadPaginationResults, so they arrive in onMoreListingsChanged rather than
     * onListingsChanged.
     */
    private fun loadNextListings() {
        if (page < totalPages) {
            isLoading = true
            page++

            val filters = Filters().apply {
                user_id = null
                host_public_id = hostPublicId
            }
            viewModel.loadPaginationResults(filters, page)
        }
    }

    /**
     * Each show call sets this listener again, replacing the previous one. Types 13 and 16 have no
     * paging branch.
     */
    private fun setupScrollListener() {
        binding.scrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (v.getChildAt(v.childCount - 1) != null) {
                // Triggers when scrollY reaches the child's height minus the viewport height. For
                // example, with 3000px of content in a 1000px view it fires at scrollY of 2000 or
                // more, and only while scrolling down and with no request in flight.
                if (scrollY >= (v.getChildAt(v.childCount - 1)!!.measuredHeight - v.measuredHeight) &&
                    scrollY > oldScrollY && !isLoading
                ) {
                    // do next page loading

                    if (itemTypeId != null) {
                        when (itemTypeId) {
                            14 -> loadMoreListingReviews()
                            15 -> loadNextListings()
                            17 -> loadMoreHostListings()
                        }
                    }
                }
            }
        }
    }

    /**
     * For type 15, requests the first page of the host's listings, titles the screen from
     * firstName when present, and adds a white divider. It runs once from init, so the divider is
     * added only once.
     */
    private fun showHostListings() {

        val filters = Filters().apply {
            user_id = null
            host_public_id = hostPublicId
        }
        viewModel.loadSearchPage(filters, page)

        if (!TextUtils.isEmpty(firstName)) {
            binding.phoneText.text = String.format("%s's Listings", firstName)
        }

        val whiteDivider =
            ContextCompat.getDrawable(this, R.drawable.divider_white_space)
        if (whiteDivider != null) {
            val spaceItemDecoration = SpacingItemDecoration(this)
            spaceItemDecoration.setDrawable(whiteDivider)
            binding.photosRecycler.addItemDecoration(spaceItemDecoration)
        }

    }

    /**
     * On a non-empty first page, these results come first, followed by whatever viewModel.listings
     * already holds. A missing or empty page clears both the local list and the view model's copy.
     * A new ListingsAdapter is built on every call.
     */
    private fun showSearchResults(itOuter: Resource<SearchResponse>) {

        if (itOuter.data?.results != null && !itOuter.data!!.results.isNullOrEmpty()) {
            listingItems = itOuter.data!!.results.toMutableList()
            listingItems.addAll(viewModel.listings)
        } else {
            listingItems = ArrayList()
            viewModel.listings = ArrayList()
            viewModel.clearListings()
        }

        if (listingItems.isNotEmpty()) {
            // The map click callback does nothing, and the map is turned off on the next line.
            listingAdapter = ListingsAdapter(this, listingItems, object: ListingsAdapter.MapClickListener {
                override fun onMapClick() {

                }
            })
            listingAdapter!!.setMapAvailable(false)

            // Passes the response's count to the adapter only when it is present.
            if (itOuter.data?.count != null) {
                listingAdapter?.setListingCount(itOuter.data!!.count)
            }
            linearLayoutManager = LinearLayoutManager(this)
            binding.photosRecycler.layoutManager = linearLayoutManager
            binding.photosRecycler.adapter = listingAdapter
            // Margins of 24dp above and below are applied only when the layout params support
            // margins; requestLayout makes them take effect.
            if (binding.photosRecycler.layoutParams is ViewGroup.MarginLayoutParams) {
                val dimensionPixelSize = dpToPx(24f)
                (binding.photosRecycler.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    0, dimensionPixelSize, 0, dimensionPixelSize
                )
                binding.photosRecycler.requestLayout()
            }

            binding.reviewsContainer.visibility = View.GONE
        }

        // The scroll listener is attached only after the first results arrive. The caller
        // dismisses the dialog again after this returns.
        setupScrollListener()
        Utils.dismissActivityDialog(this)
    }

    /**
     * Null data returns at once. Existing reviews plus new results append, which is the paging
     * case; existing reviews with an empty page keep what is shown; with no reviews yet, the list
     * starts from this response. For example, pages of 10 and 10 give a 20-item list bound to a
     * new adapter.
     */
    private fun showReviews(itOuter: Resource<ListingReviewResponse>) {
        if (itOuter.data == null) {
            return
        }

        if (itOuter.data?.results != null && !itOuter.data!!.results.isNullOrEmpty() && reviews.isNotEmpty()) {
            reviews.addAll(itOuter.data!!.results)
        } else if (reviews.isNotEmpty()) {
            // keep the reviews already shown
        } else {
            reviews = ArrayList()
            if (itOuter.data?.results != null && !itOuter.data!!.results.isNullOrEmpty()) {
                reviews.addAll(itOuter.data!!.results)
            }
        }

        if (reviews.isNotEmpty()) {
            // The heading count comes from the response's count field, not from reviews.size.
            val count = itOuter.data!!.count
            binding.descriptionText.text = String.format("%d Reviews", count)

            val rating = itOuter.data!!.rating__avg
            // A null or zero average hides both the rating text and the rating bar; otherwise both
            // are shown with two decimals, so 4.5 shows "4.50".
            if (rating == null || rating == 0f) {
                binding.websiteText.visibility = View.GONE
                binding.ratingBar.visibility = View.GONE
            } else {
                binding.websiteText.text = String.format("%.2f", rating)
                binding.ratingBar.rating = rating
                binding.websiteText.visibility = View.VISIBLE
                binding.ratingBar.visibility = View.VISIBLE
            }

            val whiteDivider =
                ContextCompat.getDrawable(this, R.drawable.divider_light_grey)
            // Checking itemDecorationCount stops repeated pages from stacking dividers on the
            // recycler.
            if (whiteDivider != null && binding.photosRecycler.itemDecorationCount == 0) {
                val spaceItemDecoration = SpacingItemDecoration(this)
                spaceItemDecoration.setDrawable(whiteDivider)
                binding.photosRecycler.addItemDecoration(spaceItemDecoration)
            }

            linearLayoutManager = LinearLayoutManager(this)
            binding.photosRecycler.layoutManager = linearLayoutManager
            val adapter = ReviewAdapter(this, reviews)
            binding.photosRecycler.adapter = adapter
        }

        setupScrollListener()
        Utils.dismissActivityDialog(this)
    }

    /**
     * Runs the mode dispatch first, then attaches all four observers whatever the mode. Types 13,
     * 14 and 16 record a screen name; types 15 and 17 do not.
     */
    private fun init() {
        setupButtons()
        when (itemTypeId) {
            13 -> {
                ScreenNameTracker(this).trackScreenWithName(className = "InfoComponentActivity", screenName = ScreenPart.STYLIST + "_" +ScreenPart.LISTING + "_all_amenities")
                showAmenities()
            }
            14 -> {
                ScreenNameTracker(this).trackScreenWithName(className = "InfoComponentActivity", screenName = ScreenPart.STYLIST + "_" +ScreenPart.LISTING + "_all_reviews")
                loadListingReviews()
            }
            15 -> {
                showHostListings()
            }
            16 -> {
                ScreenNameTracker(this).trackScreenWithName(className = "InfoComponentActivity", screenName = ScreenPart.STYLIST + "_" + ScreenPart.LISTING + "_about_the_salon"
                )
                loadSalonDetails()
            }
            17 -> loadHostListings()
        }

        viewModel.getListingDetail().observe(this, this::onListingDetailChanged)
        viewModel.getSearchResults().observe(this, this::onListingsChanged)
        viewModel.getListingReview().observe(this, this::onReviewsChanged)
        viewModel.getPaginationResults().observe(this, this::onMoreListingsChanged)
    }

    /**
     * The further pages that loadNextListings requests: each is kept in the view model, so a
     * rebuild from the first page keeps it, and appended to the list shown.
     */
    private fun onMoreListingsChanged(itOuter: Resource<SearchResponse>?) {
        // There is no LOADING branch, so follow-up listing pages show no progress dialog.
        when (itOuter?.status) {
            Status.SUCCESS -> {
                isLoading = false
                // Each page goes into viewModel.listings as well as the adapter, so
                // showSearchResults can merge it back later.
                itOuter.data?.results?.let {
                    viewModel.listings.addAll(it)
                    listingAdapter?.addItems(it)
                }
            }

            Status.ERROR -> {
                isLoading = false
                Utils.showActivityToast(this, itOuter.message)
            }

            Status.NONE -> isLoading = false

            else -> {}
        }
    }

    /**
     * Serves only first-page listings; total_pages is force-unwrapped on SUCCESS and sets the
     * limit that loadNextListings checks.
     */
    private fun onListingsChanged(itOuter: Resource<SearchResponse>?) {
        when (itOuter?.status) {
            Status.LOADING -> {
                Utils.showActivityProgressDialog(this, getString(R.string.loading))
            }

            Status.SUCCESS -> {
                totalPages = itOuter.data?.total_pages!!

                isLoading = false
                showSearchResults(itOuter)
                Utils.dismissActivityDialog(this)
            }

            Status.ERROR -> {
                isLoading = false
                Utils.dismissActivityDialog(this)
                Utils.showActivityToast(this, itOuter.message)
            }

            Status.NONE -> {
                isLoading = false
                Utils.dismissActivityDialog(this)
            }

            else -> {}
        }
    }

    /**
     * On SUCCESS it dismisses the dialog before rendering; a null data payload renders nothing.
     */
    private fun onListingDetailChanged(itOuter: Resource<ListingDetail?>?) {

        when (itOuter?.status) {
            Status.LOADING -> {
                Utils.showActivityProgressDialog(this, getString(R.string.loading))
            }

            Status.SUCCESS -> {
                Utils.dismissActivityDialog(this)

                itOuter.data?.let {
                    handleListingDetail(it)
                }
            }

            Status.ERROR -> {
                Utils.dismissActivityDialog(this)
                Utils.showActivityToast(this, itOuter.message)
            }
            else -> {}
        }
    }

    /**
     * Handles both first and follow-up review pages, since loadListingReviews serves both, and
     * totalPages is refreshed from every successful page.
     */
    private fun onReviewsChanged(itOuter: Resource<ListingReviewResponse>?) {
        when (itOuter?.status) {
            Status.LOADING -> {
                Utils.showActivityProgressDialog(this, getString(R.string.loading))
            }

            Status.SUCCESS -> {
                isLoading = false
                totalPages = itOuter.data?.total_pages!!
                showReviews(itOuter)
                Utils.dismissActivityDialog(this)
            }

            Status.ERROR -> {
                isLoading = false
                Utils.dismissActivityDialog(this)
                Utils.showActivityToast(this, itOuter.message)
            }

            Status.NONE -> {
                isLoading = false
                Utils.dismissActivityDialog(this)
            }
            else -> {}
        }
    }

    /**
     * Each key is read only if present, so missing keys keep their defaults: itemTypeId stays null
     * and listingId stays 0.
     */
    private fun readIntentExtras() {
        val extras = intent?.extras
        extras?.let {

            if (it.containsKey("item_type_id")) {
                itemTypeId = it.getInt("item_type_id")
            }
            if (it.containsKey("amenities_list")) {
                amenities = it.getParcelableArrayList("amenities_list")
            }
            if (it.containsKey("publicId")) {
                listingPublicId = it.getString("publicId")
            }
            if (it.containsKey("public_id")) {
                hostPublicId = it.getString("public_id")
            }
            if (it.containsKey("first_name")) {
                firstName = it.getString("first_name")
            }
            if (it.containsKey("listingId")) {
                listingId = it.getInt("listingId")
            }
        }
    }

    /**
     * Runs the keyboard-hiding check on every touch before normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        hideKeyboardOnOutsideTouch(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Only avatarImage is registered with this listener, and a tap on it closes the screen.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding.avatarImage.id -> {
                finish()
            }
        }
    }

    /**
     * The binding must exist and the extras must be read before init, because init uses both
     * binding and itemTypeId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_info_component)
        readIntentExtras()
        init()
    }
}
