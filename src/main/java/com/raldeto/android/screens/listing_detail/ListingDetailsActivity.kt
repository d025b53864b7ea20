/*
 * Shows one listing, fetched by its public id, and fills the page's sections from that single
 * response. It also handles follow, share, booking, contact and status-update actions. onCreate
 * binds the layout, readIntentExtras takes publicId and hideBottomPanel from the intent, and init
 * then requests the detail and registers the click listeners and observers. When the detail
 * arrives, its observer stores it in listingDetail and the id fields. It then runs setupSections,
 * which reads that shared field, and records an inquiry. It also requests the follower count and
 * follow state, whose observers update isFollowing and the follow widgets. The map path is
 * separate: setupMap starts location updates and asks for the map, onMapReady draws the salon area
 * once latLng is known, and showDistance fills the distance text whenever both a current location
 * and latLng exist.
 */
package com.raldeto.android.screens.listing_detail

import app.listing.AmenityAdapter
import app.listing.ListingAdapter
import app.listing.PhotoAdapter
import app.listing.ReviewAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.raldeto.android.R
import com.raldeto.android.data.model.entity.Follower
import com.raldeto.android.data.model.entity.FollowerCount
import com.raldeto.android.data.model.response.DefaultRequestParams
import com.raldeto.android.data.model.response.ListingItem
import com.raldeto.android.data.model.response.Params
import com.raldeto.android.data.pref.AppPref
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.business_listing.model.ListingDetail
import com.raldeto.android.screens.business_listing.model.ListingReview
import com.raldeto.android.screens.business_listing.model.ListingSpaceType
import com.raldeto.android.screens.business_listing.model.ListingStatus
import com.raldeto.android.screens.business_listing.model.ListingamenitySet
import com.raldeto.android.screens.business_listing.model.ListingphotoSet
import com.raldeto.android.screens.home.view.HomeActivity
import com.raldeto.android.screens.info_components.InfoComponentActivity
import com.raldeto.android.screens.listing_detail.model.ListingInquiry
import com.raldeto.android.screens.onboarding.view.OnboardingActivity
import com.raldeto.android.screens.onboarding_setup.view.WebActivity
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.GridSpacingItemDecoration
import com.raldeto.android.utils.LocationHelper
import com.raldeto.android.utils.LocationHolder
import com.raldeto.android.utils.NetworkUtils
import com.raldeto.android.utils.SpacingItemDecoration
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.hideKeyboardOnOutsideTouch
import com.raldeto.android.utils.openWebProfile
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ListingDetailBinding5
import extensions.isTrue
import extensions.showToast
import extensions.toast
import app.analytics.ScreenNameTracker
import app.analytics.ViewActionRouter
import java.util.ArrayList
import java.util.Locale

/**
 * Serves as the click listener for the six views wired in setClickListeners, and as the map-ready
 * callback for the MapView set up in setupMap; the view model comes from the activity-scoped
 * viewModels() delegate.
 */
@AndroidEntryPoint
class ListingDetailsActivity : Hilt_ListingDetailsActivity(), View.OnClickListener, OnMapReadyCallback {
    /**
     * One view model for the activity's lifetime; every request goes through it, and its LiveData
     * streams are observed in observeViewModel.
     */
    private val viewModel: ListingDetailsViewModel by viewModels()
    /**
     * Set only by the listing-detail observer on success; every setup method and several click
     * handlers read it, so before the first success those handlers see null fields.
     */
    private var listingDetail: ListingDetail? = null
    /**
     * Zero means no salon id has been received yet; the receiveButton branch refuses to send an
     * update while it is zero.
     */
    private var salonId: Int = 0
    /**
     * Starts at 0 rather than null and is replaced only by a non-null detail id, so the !! in the
     * callButton branch does not meet null; the same value goes into inquiries and the cover
     * photo.
     */
    private var listingId: Int? = 0
    /**
     * First read from the intent extra, then overwritten with the detail's public_id on each
     * success; an empty value stops init, following, follower counts and the reviews link.
     */
    private var publicId: String? = null
    /**
     * One-based index of the photo pager page, shown as "page of total".
     */
    private var page = 1
    /**
     * The last inquiry returned by getInquiry; the callButton branch marks it status 2 and sends
     * it back only when it has a nonzero id.
     */
    private var listingInquiry: ListingInquiry? = null
    /**
     * Kept so that a map click can restart the same helper's location updates.
     */
    private var locationHelper: LocationHelper? = null
    /**
     * Written by the shared LocationHolder observer and by the helper's listener; showDistance
     * does nothing while it is null.
     */
    private var currentLocation: Location? = null
    /**
     * Host user id from salon_detail.user_detail.id, passed into the Params for the
     * available-dates screen.
     */
    private var hostUserId: Int? = null
    /**
     * Nullable but starts false; onClick and updateFollowIcon dereference it with !!, and the
     * observers assign it only after their own null checks.
     */
    private var isFollowing: Boolean? = false
    /**
     * Filled from the "hideBottomPanel" extra; when true, the detail request passes true, the
     * follower widgets stay hidden, and menuContainer and locationCard are shown in place of the
     * address bar.
     */
    private var hideBottomPanel: Boolean? = false
    /**
     * Salon coordinates, set in setupMap only when both are non-null and nonzero; onMapReady and
     * the location observer skip drawing and distance while it is null.
     */
    private var latLng: LatLng? = null
    /**
     * Assigned in onCreate before readIntentExtras and init, because the listeners and observers
     * registered by init all touch it.
     */
    private lateinit var binding: ListingDetailBinding5

    companion object {
        /**
         * The intent carries an endpoint string and request params under the keys "api_end_point"
         * and "defaultRequestParams", and the params' listing public id under "publicId", which
         * the screen reads.
         */
        fun getListingDetailsIntent(context: Context, apiEndPoint: String, defaultRequestParams: DefaultRequestParams): Intent {
            val intent = Intent(context, ListingDetailsActivity::class.java)
            intent.putExtra("api_end_point", apiEndPoint)
            intent.putExtra("defaultRequestParams", defaultRequestParams)
            intent.putExtra("publicId", defaultRequestParams.params.publicId)
            return intent
        }
    }

    /**
     * Hides the keyboard when a touch lands outside the focused field, then returns the normal
     * dispatch result, so the touch still reaches the views.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        hideKeyboardOnOutsideTouch(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Dispatches on the clicked view's id; a null view matches no branch. Both avatarImage and
     * bannerText simply close the screen.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.avatarImage.id, binding.bannerText.id -> {
                finish()
            }

            binding.callButton.id -> {
                // A userId of 0 means nobody is signed in. The listing id, pending action 5 and
                // the calendar flag are stored before onboarding so the action can be resumed for
                // this listing afterwards.
                if (ProfileInfoPref.userId == 0L) {
                    var intent = Intent(this, OnboardingActivity::class.java)
                    intent.putExtra("open", 18)
                    AppPref.publicId = listingDetail?.public_id
                    AppPref.pendingActions = 5
                    AppPref.isCalendarClick = listingDetail?.public_id
                    startActivity(intent)
                } else {
                    // Before the dates screen opens, a received inquiry with a real id is moved to
                    // status 2 and sent through the view model.
                    if (listingInquiry != null && listingInquiry?.id != 0) {
                        listingInquiry?.status = 2
                        viewModel.updateSalonListingInquiry(
                            listingInquiry?.id!!,
                            listingInquiry!!
                        )
                    }
                    // The booking request carries the listing id, the host id, true and the
                    // listing publicId, wrapped with an empty endpoint string.
                    val params = Params(listingId!!, hostUserId, true, publicId)
                    val requestParams = DefaultRequestParams("", params)

                    // The router returns a nullable intent; when it returns null, the click opens
                    // nothing.
                    val intent = ViewActionRouter().buildIntent(
                        this,
                        "v2/Listing/available-dates", requestParams)
                    intent?.let { startActivity(it) }
                }
            }

            // Follow toggle for signed-in users: the local flag is flipped, sent and shown at
            // once, and the follower observer later replaces it with the server's is_active.
            // Signed-out users are sent to onboarding instead.
            binding.dismissButton.id -> {
                if (ProfileInfoPref.userId != 0L) {
                    isFollowing = !isFollowing!!
                    sendFollow(isFollowing!!)
                    updateFollowIcon()
                } else {
                    openOnboarding()
                }
            }

            binding.placeholderIcon.id -> {
                shareListing()
            }

            // Builds a ListingDetail carrying the salon id, the listing id, true and the
            // PENDING_APPROVAL status value, then sends it as an update; the update observer
            // finishes the screen with RESULT_OK on success. Before any detail has loaded, salonId
            // is 0, so the click only shows the error toast.
            binding.receiveButton.id -> {
                if (salonId != 0 && listingId != null && listingId != 0) {
                    val data = ListingDetail(
                        salonId,
                        listingId!!,
                        true,
                        ListingStatus.PENDING_APPROVAL.value
                    )
                    viewModel.updateListingDetail(data)
                } else {
                    toast(getString(R.string.msg_something_went_wrong))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before readIntentExtras and init run, and init depends on the
        // extras read first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_listing_details)
        readIntentExtras()
        init()
    }

    /**
     * Registers one observer for each of six view-model streams, with this activity as the
     * lifecycle owner; init calls it only after a non-empty publicId is known.
     */
    private fun observeViewModel() {
        // Only the first follower entry counts: its is_active becomes the follow state. An empty
        // or null list leaves isFollowing and specialOffersSection as they were.
        viewModel.getFollowers().observe(this) { it ->
            when (it?.status) {
                Status.SUCCESS -> {
                    val followers = it.data as Collection<*>?
                    if (followers != null && !followers.isEmpty()) {
                        isFollowing = (it.data as List<Follower>)[0].is_active
                        updateFollowIcon()
                        // The follow section appears only after a follower response, and never
                        // when hideBottomPanel is true.
                        binding.specialOffersSection.visibility = if (hideBottomPanel.isTrue()) GONE else VISIBLE
                    }
                }

                Status.ERROR -> {
                    Utils.showActivityToast(this, it.message)
                }

                else -> {}
            }
        }

        // A nonzero count shows, for example, "12 Followers" unless hideBottomPanel is true; a
        // null or zero count hides both the text and imageViewLocation.
        viewModel.getFollowersCount().observe(this) {
            when (it?.status) {
                Status.SUCCESS -> {
                    val followerCount = (it.data as FollowerCount?)?.follower_count
                    if (followerCount != null && followerCount != 0 && !hideBottomPanel.isTrue()) {
                        binding.textViewCreatedAt.text = "${(it.data as FollowerCount?)?.follower_count} Followers"
                        binding.textViewCreatedAt.visibility = VISIBLE
                    } else {
                        binding.textViewCreatedAt.visibility = GONE
                        binding.imageViewLocation.visibility = GONE
                    }
                }

                Status.ERROR -> {
                    Utils.showActivityToast(this, it.message)
                }

                else -> {}
            }
        }

        viewModel.getListingDetail().observe(this) {
            when (it?.status) {
                Status.SUCCESS -> {
                    // Closes the progress dialog that the LOADING branch opened.
                    Utils.dismissActivityDialog(this)
                    binding.addressContainer.visibility = VISIBLE

                    // A null payload returns from the lambda here, after the dialog is closed and
                    // the address bar is shown, so no section is filled and no inquiry is created.
                    listingDetail = it.data as ListingDetail? ?: return@observe
                    if (hideBottomPanel.isTrue()) {
                        binding.addressContainer.visibility = INVISIBLE
                        binding.menuContainer.visibility = VISIBLE
                        binding.locationCard.visibility = VISIBLE
                        binding.placeholderIcon.visibility = INVISIBLE
                    } else {
                        binding.addressContainer.visibility = VISIBLE
                        binding.menuContainer.visibility = GONE
                        binding.locationCard.visibility = GONE
                        // The share icon is offered only to signed-in viewers.
                        binding.placeholderIcon.visibility =
                            if (ProfileInfoPref.userId != 0L) VISIBLE else GONE
                    }
                    hostUserId = listingDetail?.salon_detail?.user_detail?.id

                    // salonId keeps its earlier value when the detail has a null or zero salon.
                    if (listingDetail?.salon != null && listingDetail?.salon != 0) {
                        salonId = listingDetail?.salon!!
                    }
                    val rate: Int? = listingDetail?.rate
                    publicId = listingDetail?.public_id

                    if (listingDetail?.id != null) {
                        listingId = listingDetail?.id
                    }

                    // An APPROVED listing disables receiveButton and shows the
                    // listing_disabled_website text; every other status, including null, enables
                    // it with the event_suggestion text.
                    if (listingDetail?.status != null && listingDetail?.status == ListingStatus.APPROVED.value) {
                        binding.receiveButton.isEnabled = false
                        binding.receiveButton.text = getString(R.string.listing_disabled_website)
                    } else {
                        binding.receiveButton.isEnabled = true
                        binding.receiveButton.text = getString(R.string.event_suggestion)
                    }

                    // A rate of 45 shows as "$45"; a null or zero rate makes the container
                    // INVISIBLE, so the space it takes stays reserved.
                    if (rate != null && rate != 0) {
                        binding.textViewMenu.text = String.format("$%d", rate)
                        binding.contactInfoContainer.visibility = VISIBLE
                    } else {
                        binding.contactInfoContainer.visibility = INVISIBLE
                    }

                    // The count from the detail is shown first; the follower-count request made at
                    // the end of this branch may replace it when its own result arrives.
                    if (listingDetail?.follower_count != null && listingDetail?.follower_count != 0 && !hideBottomPanel.isTrue()) {
                        binding.textViewCreatedAt.text =
                            "${(it.data as ListingDetail?)?.follower_count} Followers"
                        binding.textViewCreatedAt.visibility = VISIBLE
                        if (ProfileInfoPref.userId != 0L) {
                            // When the viewer is the host (public ids compared ignoring case) and
                            // both host feature flags are on, the count is underlined, the icon is
                            // shown, and tapping it opens the followings page in WebActivity.
                            if (listingDetail?.host__public_id.orEmpty()
                                    .equals(ProfileInfoPref.publicId, true)
                                && ProfileInfoPref.has_follower_feature_host && ProfileInfoPref.is_premium_host
                            ) {
                                binding.textViewCreatedAt.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                                binding.imageViewLocation.visibility = VISIBLE
                                binding.textViewCreatedAt.setOnClickListener {
                                    val token = AppPref.token
                                    // The web page URL carries the stored auth token and the
                                    // listing publicId; if either is empty, the tap does nothing.
                                    if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(
                                            publicId
                                        )
                                    ) {
                                        val url =
                                            "https://app.example/web/identity/loginbridge?idToken=$token&is_hide_header=true&redirectUrl=/web/private/followings/$publicId/?is_hide_header=true"
                                        val intent = Intent(this, WebActivity::class.java)
                                        intent.putExtra("title", "User Followers")
                                        intent.putExtra("url", url)
                                        startActivity(intent)
                                    }
                                }
                            }
                        }
                    } else {
                        binding.textViewCreatedAt.visibility = GONE
                        binding.imageViewLocation.visibility = GONE
                    }

                    // Runs after listingDetail, salonId, listingId and publicId are updated,
                    // because the section builders read those fields.
                    setupSections()

                    // An inquiry with status 1 is created each time the detail arrives. A
                    // signed-out viewer (userId == 0) is sent with a null user id instead of 0.
                    val data = if (ProfileInfoPref.userId == 0L) ListingInquiry(
                        null,
                        listingId,
                        1,
                        null
                    ) else ListingInquiry(
                        null,
                        listingId,
                        1,
                        ProfileInfoPref.userId
                    )
                    viewModel.createSalonListingInquiry(data)

                    // Resumes a booking that started while signed out: if the stored flag contains
                    // this listing's public_id, the flag is cleared and the call button click is
                    // replayed. For example, a flag set by the callButton branch before onboarding
                    // makes the reopened screen go straight to the dates flow. In every other case
                    // the flag is cleared, and clearing it before the click lets that branch
                    // decide whether to store it again.
                    if (!TextUtils.isEmpty(AppPref.isCalendarClick)) {
                        if (AppPref.isCalendarClick!!.contains(listingDetail?.public_id!!)) {
                            AppPref.isCalendarClick = null
                            binding.callButton.performClick()
                        } else {
                            AppPref.isCalendarClick = null
                        }
                    } else {
                        AppPref.isCalendarClick = null
                    }

                    // Follower count and follow state are requested after every detail success;
                    // the follow state also needs the viewer's own publicId, so viewers without
                    // one skip it.
                    if (!TextUtils.isEmpty(publicId)) {
                        viewModel.getFollowersCount(publicId!!)
                    }
                    if (!TextUtils.isEmpty(publicId) && !TextUtils.isEmpty(ProfileInfoPref.publicId)) {
                        viewModel.getFollowers(
                            ProfileInfoPref.publicId!!,
                            publicId!!
                        )
                    }
                }

                Status.ERROR -> {
                    Utils.dismissActivityDialog(this)
                    Utils.showActivityToast(this, it.message)
                }

                // LOADING shows a blocking progress dialog, which SUCCESS and ERROR close.
                Status.LOADING -> Utils.showActivityProgressDialog(this, getString(R.string.dialog_please_wait))

                else -> {}
            }
        }

        // Result of a follow update. A non-null is_active becomes the follow state, and the count
        // is fetched again so the displayed number reflects the change.
        viewModel.getFollowerLiveData().observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    if ((it.data as Follower?)?.is_active != null) {
                        isFollowing = (it.data as Follower).is_active
                        updateFollowIcon()
                        if (!TextUtils.isEmpty(publicId)) {
                            viewModel.getFollowersCount(publicId!!)
                        }
                        binding.specialOffersSection.visibility = if (hideBottomPanel.isTrue()) GONE else VISIBLE
                    }
                }

                Status.ERROR -> {
                    Utils.showActivityToast(this, it.message)
                }

                else -> {}
            }
        }

        // Keeps the last successful inquiry; errors and empty results leave the previous value in
        // place.
        viewModel.getInquiry().observe(this) {
            if (it?.status == Status.SUCCESS && it.data != null) {
                listingInquiry = (it.data as ListingInquiry)
            }
        }

        // A successful status update sets RESULT_OK and closes the screen, so the caller can act
        // on the result.
        viewModel.getUpdatedListingDetail().observe(this) {
            when (it?.status) {
                Status.SUCCESS -> {
                    Utils.dismissActivityDialog(this)
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                Status.ERROR -> {
                    Utils.dismissActivityDialog(this)
                    Utils.showActivityToast(this, it.message)
                }

                Status.LOADING -> Utils.showActivityProgressDialog(this, getString(R.string.dialog_please_wait))

                // The NONE state also closes any open dialog.
                Status.NONE -> Utils.dismissActivityDialog(this)

                else -> {}
            }
        }
    }

    /**
     * Works only online and after a detail has loaded. It builds an io.branch universal object
     * whose canonical identifier is "/title/listingId", for example "/Studio A/42", with page and
     * public_id metadata. A null publicId becomes the text "null" in that metadata. Title,
     * description and image are set only when non-empty, and the short link comes back
     * asynchronously to onShareResult.
     */
    private fun shareListing() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(getString(R.string.msg_error_no_internet), Toast.LENGTH_LONG)
            return
        }
        if (listingDetail == null) return

        val universalObject = io.branch.indexing.BranchUniversalObject()
            .setCanonicalIdentifier("/${listingDetail?.title}/$listingId")
            .setCanonicalUrl("https://app.example/")
            .setContentMetadata(io.branch.referral.util.ContentMetadata().addCustomMetadata("page", "listing-details").addCustomMetadata("public_id", "$publicId"))

        if (listingDetail != null && !TextUtils.isEmpty(listingDetail?.title)) {
            universalObject.setTitle(listingDetail?.title!!)
        }
        if (listingDetail != null && !TextUtils.isEmpty(listingDetail?.description)) {
            universalObject.setContentDescription(listingDetail?.description)
        }
        if (listingDetail != null && !TextUtils.isEmpty(listingDetail?.image_url)) {
            universalObject.setContentImageUrl(listingDetail?.image_url!!)
        }
        universalObject.generateShortUrl(this, io.branch.referral.util.LinkProperties().setFeature("share_listing")) { url, _ ->
            onShareResult(url)
        }
    }

    /**
     * An empty or null link shows the error toast; otherwise the link is offered as plain text
     * through the system chooser.
     */
    private fun onShareResult(it: String?) {
        if (TextUtils.isEmpty(it)) {
            Toast.makeText(this, getString(R.string.msg_something_went_wrong), Toast.LENGTH_LONG).show()
            return
        }
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, it)
        startActivity(Intent.createChooser(shareIntent, "Share via"))
    }

    /**
     * Sets the toggle to the show_less text with an up arrow at its end; toggleDescription calls
     * this after expanding.
     */
    private fun showExpandLabel() {
        binding.textViewSecondaryInfo.text = resources.getString(R.string.show_less)
        binding.textViewSecondaryInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            R.drawable.round_arrow_drop_up_24,
            0
        )
    }

    /**
     * Sets the toggle to the read_more text with a down arrow at its end, used after collapsing
     * and when the first layout finds more than four lines.
     */
    private fun showReadMoreLabel() {
        binding.textViewSecondaryInfo.setText(resources.getString(R.string.read_more))
        binding.textViewSecondaryInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            R.drawable.round_arrow_drop_down_24,
            0
        )
    }

    /**
     * Works like the signed-out call-button path, but clears isCalendarClick, so after sign-in the
     * pending action 5 resumes for this listing without replaying the booking click.
     */
    fun openOnboarding() {
        val intent = Intent(this, OnboardingActivity::class.java)
        intent.putExtra("open", 18)
        AppPref.publicId = listingDetail?.public_id
        AppPref.pendingActions = 5
        AppPref.isCalendarClick = null
        startActivity(intent)
    }

    /**
     * With an empty publicId, nothing is requested and no listeners or observers are registered,
     * so the layout keeps its default state. The second request argument is true only when
     * hideBottomPanel is true, and null otherwise.
     */
    private fun init() {
        if (!TextUtils.isEmpty(publicId)) {

            if (hideBottomPanel == true) {
                viewModel.getListingDetail(publicId!!, true)
            } else {
                viewModel.getListingDetail(publicId!!, null)
            }

            setClickListeners()
            observeViewModel()
        }
    }

    /**
     * Reads only keys that are present; a missing key leaves publicId null and hideBottomPanel
     * false.
     */
    private fun readIntentExtras() {
        intent?.let {
            if (intent?.extras != null && intent?.extras?.containsKey("publicId") == true) {
                publicId = intent.extras?.getString("publicId")
            }
            if (intent?.extras != null && intent?.extras?.containsKey("hideBottomPanel") == true) {
                hideBottomPanel = intent.extras?.getBoolean("hideBottomPanel")
            }
        }
    }

    /**
     * Sends a Follower record with the active flag, the listing publicId, three null fields and
     * the viewer's userId; the two branches differ only in the flag. Nothing is sent while
     * publicId is empty.
     */
    private fun sendFollow(toggle: Boolean) {
        if (!TextUtils.isEmpty(publicId)) {
            val follower = if (toggle) {
                Follower(
                    true,
                    publicId!!,
                    null,
                    null,
                    null,
                    ProfileInfoPref.userId
                )
            } else {
                Follower(
                    false,
                    publicId!!,
                    null,
                    null,
                    null,
                    ProfileInfoPref.userId
                )
            }
            viewModel.updateFollowers(follower)
        }
    }

    /**
     * All six views share the onClick dispatcher above.
     */
    private fun setClickListeners() {
        binding.avatarImage.setOnClickListener(this)
        binding.callButton.setOnClickListener(this)
        binding.dismissButton.setOnClickListener(this)
        binding.placeholderIcon.setOnClickListener(this)
        binding.bannerText.setOnClickListener(this)
        binding.receiveButton.setOnClickListener(this)
    }

    /**
     * Builds the rows for recyclerReviews. It adds at most one row for a known space type, one row
     * when insurance is mandatory, and one row per discount. For example, a STATION listing with
     * insurance required and two discounts gives four rows; with no rows, the list is hidden.
     */
    private fun setupAdditionalInfo() {

        binding.recyclerReviews.setHasFixedSize(false)
        binding.recyclerReviews.layoutManager = LinearLayoutManager(this)

        val amenities = ArrayList<ListingItem>()


        // Space types other than the three matched here add no row.
        if (listingDetail?.space_type != null) {
            val spaceType = listingDetail?.space_type
            if (spaceType == ListingSpaceType.PRIVATE_SUITE.value) {

                val additionalItem1 = ListingItem("listing-additional-detail").apply {
                    title = "Suite"
                    subTitle = "Suite"
                    image = "https://assets.example/Icons/badges/Shop.png"
                }

                amenities.add(
                    additionalItem1
                )
            } else if (spaceType == ListingSpaceType.STATION.value) {

                val additionalItem1 = ListingItem("listing-additional-detail").apply {
                    title = "Station"
                    subTitle = "Station"
                    image = "https://assets.example/Icons/badges/Shop.png"
                }

                amenities.add(additionalItem1
                )
            } else if (spaceType == ListingSpaceType.ENTIRE_SPACE.value) {

                val additionalItem1 = ListingItem("listing-additional-detail").apply {
                    title = "Salon"
                    subTitle = "Access to the entire workspace."
                    image = "https://assets.example/Icons/badges/Shop.png"
                }

                amenities.add(additionalItem1)
            }
        }

        if (listingDetail?.insurance_mandatory != null) {
            val insuranceMandatory = listingDetail?.insurance_mandatory
            // insurance_mandatory was checked for null just above, so the !! cannot fail; a false
            // value adds no row.
            if (insuranceMandatory!!) {

                val additionalItem1 = ListingItem("listing-additional-detail").apply {
                    title = "Insurance Required"
                    subTitle = "Add daily insurance at checkout."
                    image = "https://assets.example/Icons/badges/Umbrella.png"
                }

                amenities.add(additionalItem1)
            }
        }

        if (listingDetail?.listingdiscount_set != null && (listingDetail?.listingdiscount_set)!!.isNotEmpty()) {
            val discounts = listingDetail?.listingdiscount_set
            discounts!!.forEach {
                val additionalItem1 = ListingItem("listing-additional-detail").apply {
                    // An empty discount title or description leaves the ListingItem's default
                    // value for that field.
                    if (!TextUtils.isEmpty(it.discount_type_detail?.title)) {
                        title = it.discount_type_detail?.title!!
                    }
                    if (!TextUtils.isEmpty(it.discount_type_detail?.description)) {
                        subTitle = it.discount_type_detail?.description!!
                    }
                    image = "https://assets.example/Icons/badges/discount.png"
                }

                amenities.add(additionalItem1)
            }
        }



        ContextCompat.getDrawable(this, R.drawable.listing_divider_drawable)?.let {
            val itemDecorator = SpacingItemDecoration(this)
            itemDecorator.setDrawable(it)
            binding.recyclerReviews.addItemDecoration(itemDecorator)
        }

        // Rows go through ListingAdapter with the first listener type; setupSpotlight uses the
        // second.
        var adapter = ListingAdapter(this, amenities, ListingDetailsFirstListener())
        binding.recyclerReviews.adapter = adapter


        if (amenities.isNotEmpty()) {
            binding.recyclerReviews.visibility = VISIBLE
        } else {
            binding.recyclerReviews.visibility = GONE
        }
    }

    /**
     * Shows at most four amenities in a two-column grid. When there are more, a "Show All N
     * Amenities" button opens InfoComponentActivity with item_type_id 13 and the full list; for
     * example, seven amenities give four tiles and "Show All 7 Amenities". An empty or null list
     * hides the whole section.
     */
    private fun setupAmenities() {
        if (listingDetail?.listingamenity_set != null && (listingDetail?.listingamenity_set)!!.isNotEmpty()) {
            val amenities = listingDetail?.listingamenity_set
            val amenities1 = ArrayList<ListingamenitySet>()

            // The loop stops at index 4, so indices 0 through 3 are copied.
            for ((index, amenity) in amenities!!.withIndex()) {
                if (index == 4)
                    break
                amenities1.add(amenity)
            }
            val adapter = AmenityAdapter(this, amenities1)
            binding.recyclerServices.setHasFixedSize(false)
            binding.recyclerServices.layoutManager = GridLayoutManager(this, 2)

            binding.recyclerServices.addItemDecoration(GridSpacingItemDecoration(2, 16, false))
            binding.recyclerServices.adapter = adapter

            binding.textViewCancellationPolicy.text = "Amenities"
            binding.textViewCancellationPolicy.visibility = VISIBLE

            // The button appears only when the full list exceeds the four shown tiles; with
            // exactly four it stays hidden.
            if (listingDetail?.listingamenity_set!!.size > 4) {
                binding.actionButton.text =
                    "Show All ${listingDetail?.listingamenity_set?.size} Amenities"
                binding.actionButton.setOnClickListener {
                    val intent = Intent(this, InfoComponentActivity::class.java)
                    intent.putExtra("item_type_id", 13)
                    intent.putParcelableArrayListExtra(
                        "amenities_list",
                        ArrayList(listingDetail?.listingamenity_set!!)
                    )
                    startActivity(intent)
                }
                binding.actionButton.visibility = VISIBLE
            } else {
                binding.actionButton.visibility = GONE
            }

            binding.infoGridSection.visibility = VISIBLE
        } else {
            binding.infoGridSection.visibility = GONE
        }
    }

    /**
     * Joins salon type titles with ", " and skips empty ones, so ["Hair", "", "Nails"] becomes
     * "Hair, Nails". If every title is empty, the text is null but the view is still shown.
     */
    private fun setupBasicInfo() {
        if (listingDetail?.salon_detail?.salontypemapping_set != null && (listingDetail?.salon_detail?.salontypemapping_set!!).isNotEmpty()) {
            val amenities = listingDetail?.salon_detail?.salontypemapping_set
            var serviceTitle: String? = null
            amenities!!.forEach { it ->
                if (!TextUtils.isEmpty(it?.salon_type_title)) {
                    serviceTitle = if (!TextUtils.isEmpty(serviceTitle)) {
                        "$serviceTitle, ${it?.salon_type_title}"
                    } else {
                        it?.salon_type_title
                    }
                }
            }
            binding.textViewWebsite.text = serviceTitle
            binding.textViewWebsite.visibility = VISIBLE
        } else {
            binding.textViewWebsite.visibility = GONE
        }

        if (!TextUtils.isEmpty(listingDetail?.title)) {
            binding.textViewTags.text = listingDetail?.title
            binding.textViewTags.visibility = VISIBLE
        } else {
            binding.textViewTags.visibility = GONE
        }


        // Formats with the device locale, so 4.5 shows as "4.50", or "4,50" in locales that use a
        // decimal comma.
        if (listingDetail?.average_rating != null) {
            binding.textViewOpenDays.text =
                String.format(Locale.getDefault(), "%.2f", listingDetail?.average_rating)
            binding.textViewOpenDays.visibility = VISIBLE
            binding.imageViewSecondary.visibility = VISIBLE
        } else {
            binding.textViewOpenDays.visibility = GONE
            binding.imageViewSecondary.visibility = GONE
        }

        // A null review count leaves the previous text and visibility unchanged.
        if (listingDetail?.review_count != null) {
            binding.textViewSocialMedia.text =
                String.format(Locale.getDefault(), "(%d)", listingDetail?.review_count)
        }

        // The location line needs both city and state; a city without a state hides it and its
        // icon.
        if (listingDetail?.salon_detail?.city != null && !TextUtils.isEmpty(listingDetail?.salon_detail?.city)) {
            if (!TextUtils.isEmpty(listingDetail?.salon_detail?.state)) {
                binding.textViewBookingStatus.text = String.format(
                    Locale.getDefault(),
                    "%s, %s",
                    listingDetail?.salon_detail?.city,
                    listingDetail?.salon_detail?.state
                )
                binding.textViewBookingStatus.visibility = VISIBLE
                binding.imageViewOpenHours.visibility = VISIBLE

            } else {
                binding.textViewBookingStatus.visibility = GONE
                binding.imageViewOpenHours.visibility = GONE
            }


        } else {
            binding.textViewBookingStatus.visibility = GONE
            binding.imageViewOpenHours.visibility = GONE
        }

        if (listingDetail?.salon_detail?.user_detail?.is_superhost != null &&
            listingDetail?.salon_detail?.user_detail?.is_superhost == true
        ) {
            binding.textViewStatus.visibility = VISIBLE
        } else {
            binding.textViewStatus.visibility = GONE
        }
        // The scroll content becomes visible only once basic info has been applied.
        binding.scrollContent.visibility = VISIBLE
    }

    /**
     * Shows the reviews block when the detail has at least one review. The header uses
     * review_count, stars and a numeric rating appear only for a nonzero average, and the first
     * four reviews are listed. A "see all" button opens InfoComponentActivity with item_type_id
     * 14.
     */
    private fun setupReviews() {
        if (listingDetail?.listingreview_set != null && (listingDetail?.listingreview_set)!!.isNotEmpty()) {
            val reviewCount = listingDetail?.review_count

            binding.textViewTitle.text =
                String.format("%d Reviews", reviewCount)
            if (listingDetail?.average_rating != null && listingDetail?.average_rating != 0f) {
                binding.textViewReviewsCount.text =
                    String.format("%.2f", listingDetail?.average_rating)
                binding.ratingStars.rating = listingDetail?.average_rating!!
                binding.textViewReviewsCount.visibility = VISIBLE
                binding.ratingStars.visibility = VISIBLE
            } else {
                binding.textViewReviewsCount.visibility = GONE
                binding.ratingStars.visibility = GONE
            }

            // Whether the button shows depends on the reported review_count, not on how many
            // reviews came in the list.
            if (reviewCount != null && reviewCount > 4) {
                binding.shareButton.visibility = VISIBLE
            } else {
                binding.shareButton.visibility = GONE
            }

            val divider = ContextCompat.getDrawable(this, R.drawable.services_divider_drawable)
            divider?.let {
                val itemDecorator = SpacingItemDecoration(this)
                itemDecorator.setDrawable(it)
                binding.recyclerAmenities.addItemDecoration(itemDecorator)
            }
            binding.recyclerAmenities.setHasFixedSize(false)
            binding.recyclerAmenities.layoutManager = LinearLayoutManager(this)
            val reviews1 = ArrayList<ListingReview>()
            for ((index, review) in listingDetail?.listingreview_set!!.withIndex()) {
                if (index == 4)
                    break
                reviews1.add(review)
            }
            val adapter = ReviewAdapter(this, reviews1)
            binding.recyclerAmenities.adapter = adapter

            binding.shareButton.setOnClickListener {
                val intent = Intent(this, InfoComponentActivity::class.java)
                intent.putExtra("item_type_id", 14)
                // publicId is dereferenced with !! when the button is tapped.
                intent.putExtra("publicId", publicId!!)
                startActivity(intent)
            }

            binding.reviewsContainer.visibility = VISIBLE
        } else {
            binding.reviewsContainer.visibility = GONE
        }
    }

    /**
     * Hides the gallery when there is neither a cover image nor photos. Otherwise the cover is
     * placed first, so a cover plus three photos gives four pages labeled "1 of 4".
     */
    private fun setupPhotos() {
        if (TextUtils.isEmpty(listingDetail?.image_url) && (listingDetail?.listingphoto_set == null || listingDetail?.listingphoto_set!!.isEmpty())) {
            binding.amenitiesRow.visibility = GONE
        } else {
            val photos = listingDetail?.listingphoto_set?.toMutableList() ?: mutableListOf()

            if (!TextUtils.isEmpty(listingDetail?.image_url)) {
                // The cover becomes a photo entry with ids 0 and 1, the listing's image path and
                // URL, the listing id and a true flag.
                val listing = ListingphotoSet(
                    0,
                    1,
                    listingDetail?.image_path,
                    listingDetail?.image_url,
                    listingId,
                    true
                )
                photos?.add(0, listing)
            }
            val adapter = PhotoAdapter(this@ListingDetailsActivity, photos!!)
            binding.galleryPager.adapter = adapter

            binding.galleryPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // During a swipe, the position is the leftmost visible page, so the counter
                    // changes as soon as a drag passes into the previous page.
                    page = position + 1
                    binding.textViewHours.text = "$page of ${photos.size}"
                }
            })
            // Uses the current page value: 1 on a first load, or the last scrolled position if the
            // section is rebuilt.
            binding.textViewHours.text = "$page of ${photos.size}"

            binding.amenitiesRow.visibility = VISIBLE
        }
    }

    /**
     * Fills the host card from salon_detail.user_detail. The name is set only when both first and
     * last names are present. A null user hides addressRow and returns before any button is wired.
     */
    private fun setupHostCard() {
        val user = listingDetail?.salon_detail?.user_detail
        if (!TextUtils.isEmpty(user?.first_name) && !TextUtils.isEmpty(user?.last_name)) {
            binding.textViewFeatures.text = "${user?.first_name} ${user?.last_name}"
        }
        if (user == null) {
            binding.addressRow.visibility = GONE
            return
        }

        if (!TextUtils.isEmpty(user.image_url))
            Glide.with(this).load(user.image_url).circleCrop()
                .into(binding.imageViewFeatures)

        if (!TextUtils.isEmpty(user.description)) {
            binding.textViewCertifications.text = user.description
            binding.textViewCertifications.visibility = VISIBLE
        } else {
            binding.textViewCertifications.visibility = GONE
        }

        if (user.response_rate != null && user.response_rate != 0f) {
            // A rate of 92.5 shows as "92.50% Acceptance rate"; a null or zero rate hides the
            // line.
            binding.textViewService.text = String.format("%.2f%% Acceptance rate", user.response_rate)
            binding.textViewService.visibility = VISIBLE
        } else {
            binding.textViewService.visibility = GONE
        }

        // Marks a host with no reviews; together with a zero or null rating it hides the rating
        // icon, the count and the value.
        var isReview = false
        if (user.host_review_count != null && user.host_review_count != 0) {
            binding.textViewSpecialOffers.text =
                String.format(Locale.getDefault(), "(%d)", user.host_review_count)
        } else {
            isReview = true
            binding.textViewSpecialOffers.text = String.format(Locale.getDefault(), "(%d)", 0)
        }

        // A host with reviews but no rating still shows "(n)" and "0.0", formatted with the device
        // locale.
        if (user.host_rating != null && user.host_rating != 0.0) {
            binding.textViewRatingAmount.text = String.format(Locale.getDefault(), "%.2f", user.host_rating)
        } else {
            binding.textViewRatingAmount.text = String.format(Locale.getDefault(), "%.1f", 0.0)
            if (isReview) {
                binding.imageViewService.visibility = GONE
                binding.textViewSpecialOffers.visibility = GONE
                binding.textViewRatingAmount.visibility = GONE
            }
        }

        if (user.is_superhost != null && user.is_superhost == true) {
            binding.textViewStatusInfo.visibility = VISIBLE
        } else {
            binding.textViewStatusInfo.visibility = GONE
        }

        binding.mapButton.setOnClickListener {
            val intent = Intent(this, InfoComponentActivity::class.java)
            intent.putExtra("item_type_id", 15)
            intent.putExtra("public_id", listingDetail?.salon_detail?.user_detail?.public_id)
            intent.putExtra("first_name", listingDetail?.salon_detail?.user_detail?.first_name)
            startActivity(intent)
        }

        // Contact flow. Signed-out viewers go to onboarding, and the preference writes run while
        // that intent is built. Signed-in viewers without premium are sent home and nothing else
        // starts. Premium viewers open ContactHostActivity with both public ids and the FAQ flag.
        binding.deleteButton.setOnClickListener {
            val i: Intent = if (ProfileInfoPref.userId == 0L) {
                Intent(
                    this,
                    OnboardingActivity::class.java
                ).apply {
                    putExtra("open", 18)
                    AppPref.publicId = listingDetail?.public_id
                    AppPref.pendingActions = 5
                    AppPref.isCalendarClick = null
                }

            } else {
                if (!ProfileInfoPref.is_premium) {
                    openHome()
                    return@setOnClickListener
                }
                Intent(
                    this,
                    ContactHostActivity::class.java
                ).apply {
                    putExtra("publicId", listingDetail?.public_id)
                    putExtra(
                        "public_id_other",
                        listingDetail?.salon_detail?.user_detail?.public_id
                    )
                    putExtra("showFrequentlyAskQuestions", true)
                }
            }
            startActivity(i)
        }

        // The contact icon reflects the viewer's premium flag and sits at the start of the button
        // text.
        if (ProfileInfoPref.is_premium) {
            binding.deleteButton.icon =
                ContextCompat.getDrawable(this, R.drawable.business_icon)
        } else {
            binding.deleteButton.icon =
                ContextCompat.getDrawable(this, R.drawable.business_icon2)
        }
        binding.deleteButton.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
        val publicIdOther = listingDetail?.salon_detail?.user_detail?.public_id
        // The host photo opens the web profile only when the host has a public id.
        if (!TextUtils.isEmpty(publicIdOther)) {
            binding.imageViewFeatures.setOnClickListener { view ->
                view.openWebProfile(
                    this,
                    listingDetail?.salon_detail?.user_detail?.public_id!!
                )
            }
        }


        // Posted so that it runs after layout, when descriptionAndJobTypesRow has a measured
        // height. servicesContainer then takes that exact height plus 7sdp top and bottom margins;
        // an unlaid-out row would give a height of 0.
        binding.descriptionAndJobTypesRow.post {
            // Get the height of infoSection after it's been measured
            val height = binding.descriptionAndJobTypesRow.height

            // Create a FrameLayout.LayoutParams to match the height of infoSection
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                height
            )

            layoutParams.topMargin = resources.getDimension(R.dimen._7sdp).toInt()
            layoutParams.bottomMargin = resources.getDimension(R.dimen._7sdp).toInt()

            // Apply the LayoutParams to footerRow
            binding.servicesContainer.layoutParams = layoutParams
        }
        binding.addressRow.visibility = VISIBLE
    }

    /**
     * Adds one chip per non-empty license title. The row is shown whenever the list is non-empty,
     * even if no chip was added.
     */
    private fun setupSpecialities() {
        if (listingDetail?.listinglicensetype_set != null && (listingDetail?.listinglicensetype_set)!!.isNotEmpty()) {
            val amenities = listingDetail?.listinglicensetype_set

            amenities!!.forEach {
                if (!TextUtils.isEmpty(it.license_type__title)) {
                    val chip = createTagChip(it.license_type__title!!, false)
                    binding.categoryGroup.addView(chip)
                }
            }
            binding.statusAndTagsRow.visibility = VISIBLE
        } else {
            binding.statusAndTagsRow.visibility = GONE
        }
    }

    /**
     * Converts 10dp to pixels with the display density, so a density of 3.0 gives 30 px on every
     * side; the chip uses the grey background and dark text style.
     */
    private fun createTagChip(tagName: String, isLastChip: Boolean): Chip {
        return Chip(this).apply {
            // Calculate padding in pixels for 10dp
            val paddingPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                this@ListingDetailsActivity.resources.displayMetrics
            ).toInt()
            setChipBackgroundColorResource(R.color.grey_2);
            setTextAppearance(R.style.ChipTextStyleFinal)
            setTextColor(ContextCompat.getColor(this@ListingDetailsActivity, R.color.dark_gray_1))

            // Set padding for each side
            setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
            setText(tagName)
        }
    }

    /**
     * Sets the description text, then posts updateReadMore, because lineCount is 0 until the text
     * has been laid out. A missing description hides the whole container.
     */
    private fun setupDescription() {
        if (!TextUtils.isEmpty(listingDetail?.description)) {
            if (!TextUtils.isEmpty(listingDetail?.description)) {
                binding.textViewJobBenefits.text = listingDetail?.description
                binding.textViewJobBenefits.visibility = VISIBLE
                binding.textViewJobBenefits.post {
                    updateReadMore()
                }
            } else {
                binding.textViewJobBenefits.visibility = GONE
                binding.textViewSecondaryInfo.visibility = GONE
            }

            binding.textViewSecondaryInfo.setOnClickListener {
                toggleDescription()
            }
            binding.amenitiesContainer.visibility = VISIBLE
        } else {
            binding.amenitiesContainer.visibility = GONE
        }
    }

    /**
     * After layout, more than four lines shows the read-more label; four or fewer hides the
     * toggle.
     */
    private fun updateReadMore() {
        val lineCount = binding.textViewJobBenefits.lineCount

        if (lineCount > 4) {
            // Show "Read More" only if there are more than 4 lines
            showReadMoreLabel()
            binding.textViewJobBenefits.visibility = VISIBLE
        } else {
            binding.textViewSecondaryInfo.visibility = GONE
        }
    }

    /**
     * Does nothing for text of four lines or fewer. Otherwise a maxLines above 4 collapses the
     * text to four lines, and anything else expands it to Integer.MAX_VALUE, swapping the label to
     * match.
     */
    private fun toggleDescription() {
        val lineCount = binding.textViewJobBenefits.lineCount

        if (lineCount > 4) {
            if (binding.textViewJobBenefits.maxLines > 4) {
                // Collapse text to show only 4 lines
                binding.textViewJobBenefits.maxLines = 4
                showReadMoreLabel()  // Show "Read More" label
            } else {
                // Expand text to show all lines
                binding.textViewJobBenefits.maxLines = Integer.MAX_VALUE
                showExpandLabel()  // Show "Show Less" label
            }
        }
    }

    /**
     * A null salon_detail hides this block. The salon's about text is parsed as HTML, with line
     * breaks after paragraphs, divs, lists, list items, headings and blockquotes. Awards stay
     * hidden, and the email button opens InfoComponentActivity with item_type_id 16.
     */
    private fun setupListingInfo() {
        val salonDetail = listingDetail?.salon_detail ?: run {
            binding.flightBookingContainer.visibility = GONE
            return
        }

        if (!TextUtils.isEmpty(salonDetail.about_salon)) {
            binding.textViewContactType.text =
                Html.fromHtml(salonDetail.about_salon, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE)
            binding.textViewContactType.visibility = VISIBLE
        } else {
            binding.textViewContactType.visibility = GONE
        }

        binding.textViewAwards.visibility = GONE

        binding.emailButton.setOnClickListener {
            val intent = Intent(this, InfoComponentActivity::class.java)
            intent.putExtra("item_type_id", 16)
            intent.putExtra("publicId", publicId)
            startActivity(intent)
        }

        binding.flightBookingContainer.visibility = VISIBLE
    }

    private fun setupMap() {
        val locationLiveData: LiveData<Location> =
            LocationHolder.locationLiveData
        // Takes the shared last-known location, copying it, and recomputes the distance whenever
        // latLng is already known.
        locationLiveData.observe(this) { location ->
            if (location != null) {
                currentLocation = Location(location)
                if (latLng != null) {
                    showDistance(latLng!!)
                }
            }
        }
        // The MapView is created without saved state, and the map arrives later through
        // onMapReady.
        binding.mapViewLocation.onCreate(null)
        binding.mapViewLocation.getMapAsync(this)

        val locationListener: LocationHelper.LocationListener =
            object : LocationHelper.LocationListener {
                // Only a fix with nonzero latitude and longitude is passed to CommonUtils and the
                // shared LiveData; a fix at 0.0 still updates currentLocation here.
                override fun onLocationChanged(location: Location?) {
                    currentLocation = location

                    if (currentLocation != null && currentLocation!!.latitude != 0.0 && currentLocation!!.longitude != 0.0) {
                        CommonUtils.setCurrentLocation(currentLocation)
                        try {
                            // postValue is wrapped so that an exception during posting is only
                            // printed and does not stop location handling.
                            LocationHolder.locationLiveData.postValue(location)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onLocationUnavailable() {
                    currentLocation = null
                    Log.e("MapCardViewImpl", "OnLocationFailure")
                }
            }
        // Location updates start before the salon check below, so they run even when the card is
        // hidden.
        locationHelper = LocationHelper(this, locationListener)
        locationHelper?.startLocationUpdates()

        val salonDetail = listingDetail?.salon_detail
        if (salonDetail == null) {
            binding.detailsCard.visibility = GONE
            return
        }

        // Coordinates of exactly 0.0 count as missing, so such a salon gets no latLng, no map
        // drawing and no distance.
        if (salonDetail.latitude != null && salonDetail.latitude != 0.0
            && salonDetail.longitude != null && salonDetail.longitude != 0.0
        ) {
            latLng = LatLng(salonDetail.latitude!!, salonDetail.longitude!!)
        }

        // The distance appears at once only when a location is already known. Otherwise the text
        // asks the user to turn on location, and a later location update through the observer
        // above replaces it.
        if (salonDetail.latitude != null && salonDetail.latitude != 0.0
            && salonDetail.longitude != null && salonDetail.longitude != 0.0 && currentLocation != null
        ) {
            latLng = LatLng(salonDetail.latitude!!, salonDetail.longitude!!)
            showDistance(latLng!!)
        } else {
            binding.textViewContactValue.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_location_b,
                0,
                0,
                0
            )
            binding.textViewContactValue.text = getString(R.string.turn_on_location)
        }

        if (!TextUtils.isEmpty(salonDetail.city) && !TextUtils.isEmpty(salonDetail.state)) {
            binding.textViewBusinessHoursToday.text = String.format("%s, %s", salonDetail.city, salonDetail.state)
            binding.textViewBusinessHoursToday.visibility = VISIBLE
        } else {
            binding.textViewBusinessHoursToday.visibility = GONE
        }
        binding.textViewLanguages.visibility = GONE
        binding.textViewAmenities.visibility = GONE
        binding.detailsCard.visibility = VISIBLE
    }

    /**
     * Turns salon badges into rows for recyclerSocial, skipping empty badge fields, and hides the
     * section when there are none.
     */
    private fun setupSpotlight() {
        if (listingDetail?.salon_detail?.salonbadge_set != null && listingDetail?.salon_detail?.salonbadge_set!!.isNotEmpty()) {
            val tags = ArrayList<ListingItem>()
            listingDetail?.salon_detail?.salonbadge_set?.forEach {
                val additionalItem = ListingItem("badge-item").apply {
                    if (!TextUtils.isEmpty(it.badge.badge)) {
                        title = it.badge.badge!!
                    }
                    if (!TextUtils.isEmpty(it.badge.description)) {
                        subTitle = it.badge.description!!
                    }
                    if (!TextUtils.isEmpty(it.badge.icon_url)) {
                        image = it.badge.icon_url!!
                    }
                }

                tags.add(additionalItem)
            }
            binding.recyclerSocial.setHasFixedSize(false)
            binding.recyclerSocial.layoutManager = LinearLayoutManager(this)

            val listingAdapter = ListingAdapter(this, tags, ListingDetailsSecondListener())
            binding.recyclerSocial.adapter = listingAdapter

            val divider = ContextCompat.getDrawable(this, R.drawable.listing_item_divider_drawable)
            divider?.let {
                val itemDecorator = SpacingItemDecoration(this)
                itemDecorator.setDrawable(it)
                binding.recyclerSocial.addItemDecoration(itemDecorator)
            }
            if (listingDetail?.salon_detail?.salonbadge_set?.size!! <= 3) {
                binding.websiteButton.text = "Show More"
                binding.websiteButton.visibility = VISIBLE
            } else {
                binding.websiteButton.visibility = GONE
            }

            binding.websiteButton.setOnClickListener {
                // The button switches between all badges and the first three. For example, with
                // five badges it starts at three; a tap shows five and the show_less label, and
                // another tap returns to three.
                if (listingAdapter.visibleCount == tags.size) {
                    listingAdapter.visibleCount = 3
                    binding.websiteButton.icon =
                        ContextCompat.getDrawable(this, R.drawable.round_arrow_drop_down_24)
                    binding.websiteButton.text = resources.getString(R.string.show_more)
                } else {
                    listingAdapter.visibleCount = tags.size
                    binding.websiteButton.icon =
                        ContextCompat.getDrawable(this, R.drawable.round_arrow_drop_up_24)
                    binding.websiteButton.text = resources.getString(R.string.show_less)
                }
            }

            // Sets the final state: more than three badges shows three plus the button, and
            // exactly three or fewer shows them all without the button.
            if (3 <= tags.size) {
                if (3 != tags.size) {
                    listingAdapter.visibleCount = 3
                    binding.websiteButton.visibility = VISIBLE
                } else {
                    listingAdapter.visibleCount = tags.size
                    binding.websiteButton.visibility = GONE
                }
            } else {
                listingAdapter.visibleCount = tags.size
                binding.websiteButton.visibility = GONE
            }

            // Runs after layout, and only for three or fewer badges. menuIcon takes the measured
            // row height with a 16sdp end margin, and a top margin of 6sdp for one badge or 23sdp
            // otherwise.
            binding.businessHoursRow.post {
                if (tags.size <= 3) {
                    // Get the height of tagsSection after it's been measured
                    val height = binding.businessHoursRow.height

                    // Create a FrameLayout.LayoutParams to match the height of tagsSection
                    val layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        height
                    )

                    layoutParams.marginEnd = resources.getDimension(R.dimen._16sdp).toInt()
                    layoutParams.topMargin = if (tags.size == 1) {
                        resources.getDimension(R.dimen._6sdp).toInt()
                    } else {
                        resources.getDimension(R.dimen._23sdp).toInt()
                    }

                    binding.menuIcon.layoutParams = layoutParams
                }
            }
            binding.galleryContainer.visibility = VISIBLE
        } else {
            binding.galleryContainer.visibility = GONE
        }
    }


    /**
     * Runs every section builder in page order from the current listingDetail. Each builder shows
     * or hides only its own container, so missing data hides just that section.
     */
    private fun setupSections() {
        setupPhotos()
        setupBasicInfo()
        setupAdditionalInfo()
        setupSpotlight()
        setupDescription()
        setupSpecialities()
        setupAmenities()
        setupHostCard()
        setupMap()
        setupListingInfo()
        setupReviews()
    }

    /**
     * Opens HomeActivity with "open" set to 21 and isFinishFinal set to true; it is reached when a
     * signed-in viewer without premium taps contact.
     */
    private fun openHome() {
        var i = Intent(this@ListingDetailsActivity, HomeActivity::class.java)
        i.putExtra("open", 21)
        i.putExtra("isFinishFinal", true)
        startActivity(i)
    }

    /**
     * Converts meters to miles by dividing by 1609.34, so 3218.68 m shows as " 2.00 miles from
     * your location.", with a leading space. The provider name on the target Location does not
     * affect distanceTo.
     */
    private fun showDistance(data: LatLng) {
        if (currentLocation == null) return
        val endLoc = Location(LocationManager.GPS_PROVIDER)

        endLoc.latitude = data.latitude
        endLoc.longitude = data.longitude
        val distance = currentLocation!!.distanceTo(endLoc)
        var mDistance = String.format(
            Locale.getDefault(),
            " %.2f miles from your location.",
            distance / 1609.34
        )
        binding.textViewContactValue.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_location,
            0,
            0,
            0
        )
        binding.textViewContactValue.text = mDistance
        binding.textViewContactValue.visibility = VISIBLE
    }

    /**
     * Following shows the filled bookmark and the unsubscribe text; otherwise the add-bookmark
     * icon and the subscribe text.
     */
    private fun updateFollowIcon() {

        if (isFollowing!!) {
            binding.dismissButton.icon =
                ContextCompat.getDrawable(this, R.drawable.round_bookmark_24)
            binding.dismissButton.text = getString(R.string.unsubscribe)
        } else {
            binding.dismissButton.icon = ContextCompat.getDrawable(this, R.drawable.bookmark_add)
            binding.dismissButton.text = getString(R.string.subscribe)
        }
    }

    /**
     * Centers the salon at zoom 13, with 550 px of bottom padding that moves the visible center
     * upward. It draws a 1000 m orange circle, turns off the map toolbar, and sends map taps to
     * onMapClick.
     */
    private fun setupReviewsMap(googleMap: GoogleMap, latLng: LatLng) {
        googleMap.setPadding(0, 0, 0, 550)
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                latLng,
                13f
            )
        )

        googleMap.addCircle(
            CircleOptions()
                .center(latLng)
                .radius(1000.0)
                .strokeColor(
                    ContextCompat.getColor(
                        this,
                        R.color.orange
                    )
                )
                .strokeWidth(3f)
                .fillColor(
                    ContextCompat.getColor(
                        this,
                        R.color.light_orange4
                    )
                )
        )

        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.setOnCircleClickListener { circle ->
            onCircleClick(circle)
        }
        googleMap.setOnMapClickListener { onMapClick(latLng, it) }
    }

    private fun onCircleClick(it: Circle?) {
    }

    /**
     * A map tap restarts location updates and recomputes the distance to the salon; the tapped
     * point is not used.
     */
    private fun onMapClick(latLng: LatLng, it: LatLng?) {
        locationHelper?.startLocationUpdates()

        showDistance(latLng)
    }

    /**
     * Draws the salon area only if latLng is set when the map becomes ready.
     */
    override fun onMapReady(p0: GoogleMap) {
        MapsInitializer.initialize(this)
        latLng?.let {
            setupReviewsMap(p0, it)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A grant for request code 58 starts updates through a new LocationHelper with empty
        // callbacks, which is not stored in locationHelper.
        if (requestCode == 58 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LocationHelper(this, object : LocationHelper.LocationListener {
                override fun onLocationChanged(location: Location?) {
                }

                override fun onLocationUnavailable() {
                }
            }).startLocationUpdates()
        }
    }

    override fun onResume() {
        super.onResume()

        // Records a screen view with the class's simple name on every resume, including returns
        // from other screens.
        ScreenNameTracker(this).trackScreen(ListingDetailsActivity::class.java.simpleName)
    }
}
