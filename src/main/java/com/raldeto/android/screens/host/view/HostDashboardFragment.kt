/*
 * Shows the host dashboard: a tips pager when no user is stored or no listing insights come back,
 * or earnings, per-listing insights, ratings, reviews and reach-out users when they do.
 * onViewCreated picks the branch from ProfileInfoPref.userId. On the dashboard branch,
 * observeDashboardState observes the activity-scoped view model and renders each successful load
 * through showDashboardData. That method falls back to the intro state when the response has no
 * listing insights. A chat starts in startChatWithUser, which stores pendingChatUser before asking
 * the view model for a room; observeDashboard then reads that user back when the room result
 * arrives.
 */
package com.raldeto.android.screens.host.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import app.analytics.ScreenNameTracker
import app.binding.AdapterBinder
import app.binding.BindingItemBuilder
import app.binding.ItemHolder
import app.databinding.AbstractReviewSummaryBinding
import app.databinding.BaseUserCardBinding
import app.databinding.HomeScreenBinding
import app.databinding.ListingInsightsBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chibatching.kotpref.livedata.asLiveData
import com.raldeto.android.BR
import com.raldeto.android.R
import com.raldeto.android.data.model.entity.BottomMenuMeta
import com.raldeto.android.data.pref.AppPref
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.data.pref.UserPref
import com.raldeto.android.screens.chat.model.ChatRequest
import com.raldeto.android.screens.chat.model.ProfileInfoChat
import com.raldeto.android.screens.chat.view.ChatActivity
import com.raldeto.android.screens.host.model.Earnings
import com.raldeto.android.screens.host.model.HostDashboardResponse
import com.raldeto.android.screens.host.model.ListingInsights
import com.raldeto.android.screens.host.model.Ratings
import com.raldeto.android.screens.host.model.Review
import com.raldeto.android.screens.host.model.User
import com.raldeto.android.screens.info_components.InfoComponentActivity
import com.raldeto.android.screens.monetization.model.ProductTypes
import com.raldeto.android.screens.onboarding_setup.view.WebActivity
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.SpinnerBaseAdapter
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.disableLightStatusBar
import com.raldeto.android.utils.navigateDirectionSafely
import com.raldeto.android.utils.navigateSafely
import com.raldeto.android.utils.openWebProfile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import viewmodel.HostDashboardViewModel

/**
 * The layout id given to the base class is what super.onCreateView inflates, and onViewCreated
 * binds HomeScreenBinding to that inflated view.
 */
class HostDashboardFragment : Hilt_HostDashboardFragment(R.layout.fragment_host_dashboard) {

    /**
     * Assigned in onViewCreated, so every helper below may only run after that point.
     */
    private lateinit var binding: HomeScreenBinding

    /**
     * Lazy because it looks the controller up from binding.root, so the first navigation must
     * happen after binding is assigned.
     */
    private val navController: NavController by lazy {
        Navigation.findNavController(binding.root)
    }

    /**
     * Activity-scoped, so dashboard and chat-room results outlive this fragment's view and are
     * handed again to each new observer.
     */
    private val viewModel: HostDashboardViewModel by activityViewModels()

    /**
     * Set just before a chat room is requested and read when the result arrives, because the
     * result itself carries only the room id and not the other user's details.
     */
    private var pendingChatUser: User? = null

    /**
     * Runs on every return to this screen, so the bottom menu state is restored after other
     * screens have changed it.
     */
    override fun onResume() {
        super.onResume()
        val screenNameTracker = ScreenNameTracker(requireContext())
        val activityClassName = HostDashboardFragment::class.java.simpleName
        screenNameTracker.trackScreen(activityClassName)

        // postValue queues the update onto the main thread, so observers see it after this call
        // returns rather than immediately.
        BottomMenuUtil.bottomMenuVisible.postValue(true)
        BottomMenuUtil.selectedMenu.postValue(BottomMenuMeta.DASHBOARD)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The same menu state is also posted here so the menu is correct before the first resume.
        BottomMenuUtil.bottomMenuVisible.postValue(true)
        BottomMenuUtil.selectedMenu.postValue(BottomMenuMeta.DASHBOARD)
        activity?.window?.let { it.disableLightStatusBar() }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view inflated from the constructor's layout rather than inflating a second
        // copy.
        binding = HomeScreenBinding.bind(view)
        binding.apply {
            // Needed so LiveData-backed bindings in the layout follow this view's lifecycle.
            lifecycleOwner = viewLifecycleOwner
        }
        // A stored user id of zero means no signed-in profile, so only the intro tips can be shown
        // and no dashboard load is started.
        if (ProfileInfoPref.userId != 0L) {
            showDashboardContent()
            observeDashboardState()
            observeDashboard()
        } else {
            showIntroState()
        }
    }

    /**
     * One page of the intro pager, bound into the pager item layout through BR.item; action holds
     * the callback for the page's button, passed as a trailing lambda in showIntroState.
     */
    data class IntroItem(
        val image: Int,
        var title: String,
        var subTitle: String,
        val buttonText: String,
        val action: () -> Unit
    )

    /**
     * Prepares the dashboard shell; the numbers arrive later through observeDashboardState.
     */
    private fun showDashboardContent() {
        binding.apply {
            // Hide intro layout, show KPI layout
            fourthLayout.visibility = View.GONE
            fifthLayout.visibility = View.VISIBLE

            // Enable pull-to-refresh for dashboard
            refreshLayout.isEnabled = true

            // Format current date
            val currentDate = SimpleDateFormat("EEEE, MMM d, yyyy.", Locale.getDefault()).format(
                Date()
            )

            // Set up dashboard
            tenthTitle.text = "Welcome, ${ProfileInfoPref.firstName ?: ""}."
            // The date is formatted with the device locale as weekday, short month, day and year,
            // followed by a period.
            ninthTitle.text = "It's $currentDate"

            // Set up refresh listener
            refreshLayout.setOnRefreshListener {
                // A pull only reloads; the observer in observeDashboardState stops the spinner on
                // success or error.
                refreshDashboard()
            }

            // Both badge observers are registered only on this branch, so the intro state shows no
            // counts.
            observeUnreadNotifications()
            observeUnreadSocialFeed()
            // Set up notifications button
            sixthButton.setOnClickListener { view ->
                openNotifications(view)
            }
            sixthButton.visibility = View.VISIBLE

            // Set up social feed button
            seventhButton.setOnClickListener { view ->
                openSocialFeed(view)
            }
            seventhButton.visibility = View.VISIBLE
        }
    }

    /**
     * Uses the same user id as the first load in observeDashboardState.
     */
    private fun refreshDashboard() {
        // Reload dashboard data
        viewModel.loadDashboard(ProfileInfoPref.userId)
    }

    /**
     * Used both when no user is stored and when a loaded dashboard has no listing insights, so it
     * must fully replace the dashboard layout each time.
     */
    private fun showIntroState() {
        binding.apply {
            // Show intro layout, hide KPI layout
            fourthLayout.visibility = View.VISIBLE
            fifthLayout.visibility = View.GONE

            // Disable pull-to-refresh for intro screen
            refreshLayout.isEnabled = false

            // Format current date
            val currentDate = SimpleDateFormat("EEEE, MMM d, yyyy.", Locale.getDefault()).format(
                Date()
            )

            // Set up intro dashboard
            if (ProfileInfoPref.userId == 0L) {
                // Reached only when no user id is stored; the else branch applies when
                // showDashboardData falls back here for a signed-in user.
                tenthTitle.text = "Welcome"
            } else {
                tenthTitle.text = "Welcome, ${ProfileInfoPref.firstName ?: ""}."
            }
            ninthTitle.text = "It's $currentDate"

            // Set up button visibility
            sixthButton.visibility = View.GONE

            // Four fixed pages in order; only the first advances the pager, and the other three
            // navigate away.
            val introItems = arrayListOf(
                IntroItem(
                    image = R.drawable.intro_welcome,
                    title = "Getting Started on ChairSpot",
                    subTitle = "Welcome to ChairSpot! Here are a few tips to help you get set up.",
                    buttonText = "Next Tip"
                ) { goToNextTip() },
                IntroItem(
                    image = R.drawable.intro_profile,
                    title = "Set Up Your Profile",
                    subTitle = "Add your personal bio, set your location and connect with professionals in your area.",
                    buttonText = "Finish Your Profile"
                ) { openProfileSetup() },
                IntroItem(
                    image = R.drawable.intro_business,
                    title = "Create Your Business",
                    subTitle = "List the business information, amenities, and rules for your salon, spa, or barbershop.",
                    buttonText = "Create a Business"
                ) { openBusinessSetup() },
                IntroItem(
                    image = R.drawable.intro_business,
                    title = "Complete Your First Listing",
                    subTitle = "Advertise your open station or private suite to tens of thousands of professionals on ChairSpot!",
                    buttonText = "Create a Listing"
                ) { openListingSetup() },
            )

            // Set up pager with intro items
            val pagerAdapter = AdapterBinder(introItems, BR.item)
                .register(IntroItem::class.java, BindingItemBuilder<IntroItem, ViewDataBinding>(R.layout.item_host_dashboard_vp, null))

            // AdapterBinder binds each IntroItem to the pager layout through the BR.item variable.
            pager.adapter = pagerAdapter

            // Set up page indicator
            pager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                // Keeps the page indicator in step with swipes as well as with goToNextTip.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The position maps directly to the indicator selection, so page 0 highlights
                    // the first dot.
                    binding.pageIndicator.selection = position
                }
            })

            // Set up action buttons
            primaryButton.setOnClickListener { view ->
                onPrimaryActionClicked(view)
            }

            secondaryButton.setOnClickListener { view ->
                onSecondaryActionClicked(view)
            }
        }
    }

    /**
     * Always jumps to index 1 with animation; only the first page uses this action, so from page 0
     * this is the next tip.
     */
    private fun goToNextTip() {
        // Navigate to next tip in pager
        binding.pager.setCurrentItem(1, true)
    }

    private fun openProfileSetup() {
        // Navigate to profile setup
        val navDirection = HostDashboardFragmentDirections.actionToProfileInfo()
        // navigateDirectionSafely is the shared navigation helper used for every direction in this
        // class.
        navController.navigateDirectionSafely(navDirection)
    }

    private fun openBusinessSetup() {
        // Navigate to business setup
        val navDirection = HostDashboardFragmentDirections.actionToBusinessDescription()
        navController.navigateDirectionSafely(navDirection)
    }

    /**
     * Uses the same destination as openBusinessSetup.
     */
    private fun openListingSetup() {
        val navDirection = HostDashboardFragmentDirections.actionToBusinessDescription()
        navController.navigateDirectionSafely(navDirection)
    }

    /**
     * The view argument is unused; the button goes to the same destination as the secondary
     * button.
     */
    private fun onPrimaryActionClicked(view: View) {
        val navDirection = HostDashboardFragmentDirections.actionToBusinessDescription()
        navController.navigateDirectionSafely(navDirection)

    }

    private fun onSecondaryActionClicked(view: View) {
        val navDirection = HostDashboardFragmentDirections.actionToBusinessDescription()
        navController.navigateDirectionSafely(navDirection)
    }

    private fun observeUnreadNotifications() {
        // The preference is exposed as LiveData tied to the view lifecycle, so the badge updates
        // while the screen is shown and stops when the view is destroyed.
        UserPref.asLiveData(UserPref::unreadNotificationCount).observe(viewLifecycleOwner) { count ->
            binding.seventhTitle.apply {
                // A null or zero count hides the badge; for example, 3 shows "3" and 0 hides it.
                visibility = if (count != null && count != 0) {
                    text = count.toString()

                    View.VISIBLE

                } else {
                    View.GONE
                }
            }
        }
    }

    private fun observeUnreadSocialFeed() {
        // Same badge rule as the notification count, applied to the social feed badge.
        UserPref.asLiveData(UserPref::unreadSocialFeedCount).observe(viewLifecycleOwner) { count ->
            binding.eighthTitle.apply {
                visibility = if (count != null && count != 0) {
                    text = count.toString()

                    View.VISIBLE

                } else {
                    View.GONE
                }
            }
        }
    }

    // Dashboard functionality
    private fun observeDashboardState() {
        // Handles every dashboard load, whether it is the first load below or a pull-to-refresh.
        viewModel.dashboardState.observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                Status.LOADING -> {
                    // During pull-to-refresh the refresh spinner is already visible, so the
                    // progress dialog appears only on the first load.
                    if (!binding.refreshLayout.isRefreshing) {
                        Utils.showFragmentProgressDialog(this, getString(R.string.progress_loading_profile))
                    }
                }

                Status.SUCCESS -> {
                    Utils.dismissFragmentDialog(this)
                    binding.refreshLayout.isRefreshing = false
                    // The result is rendered only while the fragment is attached and visible,
                    // because LiveData can deliver a stored result at other times.
                    if (isAdded && isVisible) {
                        showDashboardData(resource)
                    }
                }

                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    binding.refreshLayout.isRefreshing = false
                    // The refresh spinner is stopped here too, otherwise a failed pull would spin
                    // forever.
                    Utils.showFragmentToast(this, resource.message)
                }

                else -> {}
            }
        }

        // Load dashboard data
        viewModel.loadDashboard(ProfileInfoPref.userId)
    }

    /**
     * The whole dashboard depends on listing insights: an empty or missing list shows the intro
     * state even when earnings or ratings are present.
     */
    private fun showDashboardData(resource: Resource<HostDashboardResponse>?) {
        val dashboardData = resource?.data
        if (dashboardData != null && dashboardData.listing_insights?.isNotEmpty() == true) {
            showEarnings(dashboardData.earnings)
            showListingInsights(dashboardData.listing_insights)
            showRatings(dashboardData.ratings)
            showLatestReviews(dashboardData.reviews, dashboardData.ratings)
        } else {
            showIntroState()
        }
    }

    private fun showEarnings(earnings: Earnings?) {
        // The section is shown when either figure exists, and a missing one prints as zero; for
        // example, current_year 1234.5 with no last_30_days gives "$1234.50" and "$0.00".
        if (earnings != null && (earnings.current_year != null || earnings.last_30_days != null)) {
            // String.format uses the default locale, so the decimal separator follows the device
            // settings.
            binding.thirdTitle.text = String.format("$%.2f", earnings.current_year ?: 0.0)
            binding.fifthTitle.text = String.format("$%.2f", earnings.last_30_days ?: 0.0)

            binding.thirdButton.setOnClickListener {
                onEarningsClicked(it)
            }
            showEarningsSection()
        } else {
            hideEarningsSection()
        }
    }


    /**
     * The view argument is unused; only the destination matters.
     */
    private fun onEarningsClicked(view: View) {
        // Navigate to earnings
        val navDirection = HostDashboardFragmentDirections.actionToEarnings()
        navController.navigateDirectionSafely(navDirection)
    }

    private fun openNotifications(view: View) {
        // Nothing opens without a stored token, because the web page is reached through a login
        // step that takes the token as a query parameter.
        if (!TextUtils.isEmpty(AppPref.token)) {
            val videoUrl = "https://app.example/web/identity/loginbridge?idToken=${AppPref.token}" +
                    "&is_hide_header=true&redirectUrl=/web/private/notifications/?is_hide_header=true"
            // WebActivity reads the screen title and the address from the "title" and "url"
            // extras.
            val intent = Intent(requireContext(), WebActivity::class.java).apply {
                this.putExtra("title", "Notifications")
                this.putExtra("url", videoUrl)
            }
            startActivity(intent)
        }
    }

    /**
     * Same flow as openNotifications, with a different redirect path and a title taken from a
     * string resource.
     */
    private fun openSocialFeed(view: View) {
        if (!TextUtils.isEmpty(AppPref.token)) {
            val videoUrl = "https://app.example/web/identity/loginbridge?idToken=${AppPref.token}" +
                    "&is_hide_header=true&redirectUrl=/web/private/social/?is_hide_header=true"
            val intent = Intent(requireContext(), WebActivity::class.java).apply {
                this.putExtra("title", getString(R.string.title_social_web))
                this.putExtra("url", videoUrl)
            }
            startActivity(intent)
        }
    }

    /**
     * Earnings rows and the button replace the plain label.
     */
    private fun showEarningsSection() {
        binding.plainLabel.visibility = View.GONE
        binding.firstLayout.visibility = View.VISIBLE
        binding.thirdButton.visibility = View.VISIBLE
        binding.firstCard.visibility = View.VISIBLE
        binding.divider.visibility = View.VISIBLE
    }

    /**
     * The plain label replaces the earnings rows and the button, while the card and divider stay
     * visible.
     */
    private fun hideEarningsSection() {
        binding.plainLabel.visibility = View.VISIBLE
        binding.firstLayout.visibility = View.GONE
        binding.thirdButton.visibility = View.GONE
        binding.firstCard.visibility = View.VISIBLE
        binding.divider.visibility = View.VISIBLE
    }

    /**
     * Sets up a spinner of listings; choosing one fills the search and booking numbers and the
     * reach-out users for that listing.
     */
    private fun showListingInsights(listings: List<ListingInsights>?) {
        if (!listings.isNullOrEmpty()) {
            // Holds the list_id of the current choice and is captured by both the dropdown bind
            // listener and the selection listener, so the check mark follows the selection.
            var selectedItem = 0

            // Each row loads the listing thumbnail with a rounded-corner center crop; the closed
            // spinner view always hides the check mark.
            val adapter = SpinnerBaseAdapter<ListingInsights, ListingInsightsBinding>(requireContext(), listings, R.layout.item_listing_insights_sp, false).also {
                it.setViewBindListener { itemBinding ->
                    itemBinding.imageView2.visibility = View.GONE
                    Glide.with(requireContext())
                        .load(itemBinding.insights?.pic_thumb_url)
                        .placeholder(R.drawable.listing_thumb_placeholder)
                        .transform(CenterCrop(), RoundedCorners(24))
                        .into(itemBinding.icon)
                }

                // In the open dropdown only the row whose list_id matches the current choice shows
                // the check mark.
                it.setDropDownBindListener { itemBinding ->
                    if (itemBinding.insights?.list_id == selectedItem) {
                        itemBinding.imageView2.visibility = View.VISIBLE
                    } else {
                        itemBinding.imageView2.visibility = View.GONE
                    }
                }
            }

            binding.spinner.adapter = adapter

            binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The id is read from the adapter item at the chosen position, then used to
                    // look the listing up again in showSelectedListing.
                    selectedItem = adapter.getItem(position).list_id
                    showSelectedListing(selectedItem, listings)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }

            // Starts on the first listing, so its numbers are shown without user action.
            binding.spinner.setSelection(0)
            binding.seventhLayout.visibility = View.VISIBLE
        } else {
            binding.seventhLayout.visibility = View.GONE
        }
    }

    /**
     * A null field keeps whatever text the view already had; for example, an average of 4.5 prints
     * as "4.50".
     */
    private fun showRatings(ratings: Ratings?) {
        if (ratings != null) {
            ratings.average_rating?.let { binding.firstTitle.text = String.format("%.2f", it) }
            ratings.five_star_rating?.let { binding.fourthTitle.text = String.format("%d", it) }

            binding.eighthLayout.visibility = View.VISIBLE
            binding.ninthLayout.visibility = View.VISIBLE
        } else {
            binding.eighthLayout.visibility = View.GONE
            binding.ninthLayout.visibility = View.GONE
        }
    }

    /**
     * Picks the first listing whose list_id equals the chosen id.
     */
    private fun showSelectedListing(selectedItem: Int, listings: List<ListingInsights>) {
        val listingInsights: List<ListingInsights?>? = listings.filter { it.list_id == selectedItem }
        listingInsights?.get(0)?.let { listing ->
            // Check if search count and bookings are both 0
            val hasZeroValues = (listing.city_search_count == 0 && listing.bookings == 0)

            // Always show the values (even if 0)
            binding.secondTitle.text = listing.city_search_count.toString()
            binding.sixthTitle.text = listing.bookings.toString()

            // Show/hide empty state based on zero values
            if (hasZeroValues) {
                binding.secondCard.visibility = View.VISIBLE
            } else {
                binding.secondCard.visibility = View.GONE
            }

            showReachOutUsers(listing)
        } ?: run {
            // No listing data found
            binding.secondTitle.text = "0"
            binding.sixthTitle.text = "0"
            binding.secondCard.visibility = View.VISIBLE
            showReachOutUsers(null)
        }
    }

    /**
     * Shows at most the first two users of the listing. For paid plans, a "see all" button appears
     * when there are more; for free or unset plans, the header icon is shown instead.
     */
    private fun showReachOutUsers(listingInsights: ListingInsights?) {
        val users = listingInsights?.users
        if (listingInsights != null && users?.isNotEmpty() == true) {
            val list = mutableListOf<User>()
            // Copies indices 0 and 1 only; return@forEachIndexed skips later items without
            // stopping the loop.
            users.forEachIndexed { index, user ->
                if (index >= 2) return@forEachIndexed
                list.add(user)
            }
            val binder = AdapterBinder(list, BR.item)
            val itemBuilder = BindingItemBuilder<User, ViewDataBinding>(R.layout.item_initiate_reachout, null)
            // The bind callback is set on the builder before it is registered, so every row uses
            // it.
            setupReachOutAdapter(list, itemBuilder)

            binder.register(User::class.java, itemBuilder).attachTo(binding.firstRecycler)

            // A paid plan here means any product type other than zero and the free host type; for
            // example, three users on a paid plan show the button, while three users on the free
            // plan do not.
            if (ProfileInfoPref.hostProductType != 0 &&
                ProfileInfoPref.hostProductType != ProductTypes.HOST_FREE.value && users.size > 2
            ) {
                binding.fourthButton.visibility = View.VISIBLE
                binding.fourthButton.setOnClickListener {
                    openAllReachOutUsers(listingInsights, it)
                }
            } else {
                binding.fourthButton.visibility = View.GONE
            }

            // Uses the same paid-plan test as the rows in setupReachOutAdapter, so the icon
            // appears exactly when rows lead to the upgrade screen.
            if (ProfileInfoPref.hostProductType != 0 &&
                ProfileInfoPref.hostProductType != ProductTypes.HOST_FREE.value
            ) {
                binding.headerIcon.visibility = View.GONE
            } else {
                binding.headerIcon.visibility = View.VISIBLE
            }

            binding.secondLayout.visibility = View.VISIBLE
        } else {
            binding.secondLayout.visibility = View.GONE
        }
    }

    /**
     * Shows at most the first two reviews, like the reach-out list.
     */
    private fun showLatestReviews(reviews: List<Review>?, ratings: Ratings?) {
        if (reviews?.isNotEmpty() == true) {
            val list = mutableListOf<Review>()
            reviews.forEachIndexed { index, review ->
                if (index >= 2) return@forEachIndexed
                list.add(review)
            }

            val binder = AdapterBinder(list, BR.item)
            val itemBuilder = BindingItemBuilder<Review, ViewDataBinding>(R.layout.adapter_review_item, null)
            setupReviewAdapter(list, itemBuilder)

            binder.register(Review::class.java, itemBuilder).attachTo(binding.secondRecycler)

            // Check if we should show "See All" button
            val totalReviews = ratings?.total_reviews
            // The "see all" decision uses the rating total from the server rather than the size of
            // the review list; for example, two reviews with a total of 5 still show the button.
            if (totalReviews != null && totalReviews > 2) {
                binding.fifthButton.setOnClickListener {
                    openReviewsList(it)
                }
                binding.fifthButton.visibility = View.VISIBLE
            } else {
                binding.fifthButton.visibility = View.GONE
            }

            binding.sixthLayout.visibility = View.VISIBLE
        } else {
            binding.sixthLayout.visibility = View.GONE
        }
    }

    /**
     * The user is found by the row's adapter position in the two-item list that was bound.
     */
    private fun onReachOutClicked(
        users: List<User>,
        itemHolder: ItemHolder<*>,
        view: View
    ) {
        val user = users[itemHolder.absoluteAdapterPosition]
        startChatWithUser(user)
    }

    /**
     * Passes the full user list of the listing, not just the two shown, under the "Users" key.
     */
    private fun openAllReachOutUsers(insights: ListingInsights, view: View) {
        // Navigate to all users
        val args = Bundle()
        args.putParcelableArrayList("Users", insights.users)

        navController.navigateSafely(R.id.action_hostDashboard_to_reachOutUsers, args)
    }

    /**
     * The bundle is empty; only the destination matters.
     */
    private fun navigateToUpgrade(view: View) {
        // Navigate to upgrade screen
        val args = Bundle()

        navController.navigateSafely(R.id.action_hostDashboard_to_upgrade, args)
    }

    /**
     * Opens the reviews list for this host's own public id.
     */
    private fun openReviewsList(view: View) {
        // Open reviews list using InfoComponentActivity
        val intent = Intent(requireContext(), InfoComponentActivity::class.java).apply {
            putExtra("item_type_id", 17)
            putExtra("public_id", ProfileInfoPref.publicId)
        }

        startActivity(intent)
    }

    /**
     * Binds each review row by its adapter position in the trimmed list, so the list and the
     * position must stay in step.
     */
    private fun setupReviewAdapter(list: List<Review>, itemBuilder: BindingItemBuilder<Review, ViewDataBinding>) {
        itemBuilder.setOnBind { itemHolder ->
            val reviewBinding = itemHolder.binding as AbstractReviewSummaryBinding
            val review = list[itemHolder.absoluteAdapterPosition]

            // Load reviewer profile image
            Glide.with(requireContext())
                .load(review.reviewer__image_url)
                .placeholder(R.drawable.profile_photo_placeholder)
                .centerCrop()
                .into(reviewBinding.ratingIcon)

            // Display reviewer name
            reviewBinding.subtitleText.text = review.reviewer__name

            // Display rating stars
            reviewBinding.ratingBar.rating = review.rating

            // Display date
            if (!TextUtils.isEmpty(review.created_at)) {
                // The stored timestamp pattern has no zone or fraction part; the shown form is the
                // full month name, day and year.
                reviewBinding.titleText.text = CommonUtils.formatStringDate(
                    review.created_at,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "MMMM dd, yyyy"
                )
                reviewBinding.titleText.visibility = View.VISIBLE
            } else {
                reviewBinding.titleText.visibility = View.GONE
            }

            // Click on reviewer profile image
            reviewBinding.ratingIcon.setOnClickListener {
                onReviewerClicked(list, itemHolder, it)
            }

            // Review text
            reviewBinding.statusText.text = review.review
            // The text is already set above, so here it is repeated only for a non-empty review.
            if (!TextUtils.isEmpty(review.review)) {
                reviewBinding.statusText.text = review.review

                // Setup "Show More" / "Show Less" dynamically
                reviewBinding.statusText.post {
                    updateReviewReadMore(itemHolder)
                }
            } else {
                // An empty review hides both the text and the toggle label.
                reviewBinding.statusText.visibility = View.GONE
                reviewBinding.countText.visibility = View.GONE
            }

            // Toggle show more/less
            reviewBinding.countText.setOnClickListener {
                // The listener is set for every row, but toggleReviewExpanded changes nothing when
                // the text fits in three lines.
                toggleReviewExpanded(itemHolder, it)
            }
        }
    }

    /**
     * Opens a profile only when the reviewer has a public id.
     */
    private fun onReviewerClicked(list: List<Review>, itemHolder: ItemHolder<*>, view: View) {
        if (!TextUtils.isEmpty(list[itemHolder.absoluteAdapterPosition].reviewer__public_id)) {
            view.openWebProfile(requireContext(), list[itemHolder.absoluteAdapterPosition].reviewer__public_id)
        }
    }

    /**
     * More than three lines shows the "read more" label; otherwise the toggle label is hidden.
     */
    private fun updateReviewReadMore(itemHolder: ItemHolder<*>) {
        val reviewBinding = itemHolder.binding as AbstractReviewSummaryBinding
        if (reviewBinding.statusText.lineCount > 3) {
            showReadMoreLabel(reviewBinding.countText)
            reviewBinding.statusText.visibility = View.VISIBLE
        } else {
            reviewBinding.countText.visibility = View.GONE
        }
    }

    /**
     * A maxLines above three means the text is expanded, so it collapses back to three lines;
     * otherwise it opens to Integer.MAX_VALUE lines and the label changes to "show less".
     */
    private fun toggleReviewExpanded(itemHolder: ItemHolder<*>, view: View) {
        val reviewBinding = itemHolder.binding as AbstractReviewSummaryBinding
        if (reviewBinding.statusText.lineCount > 3) {
            // Collapse when expanded, expand otherwise
            if (reviewBinding.statusText.maxLines > 3) {
                reviewBinding.statusText.maxLines = 3
                showReadMoreLabel(reviewBinding.countText)
            } else {
                reviewBinding.statusText.maxLines = Integer.MAX_VALUE
                showShowLessLabel(reviewBinding.countText)
            }
        }
    }

    /**
     * Sets the label text and an end-side arrow in one step, so the icon always matches the text.
     */
    private fun showShowLessLabel(countText: TextView) {
        countText.text = requireContext().resources.getString(R.string.label_reviews_show_less)
        countText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_show_less, 0)
    }

    private fun showReadMoreLabel(countText: TextView) {
        countText.text = requireContext().resources.getString(R.string.label_reviews_read_more)
        countText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_read_more, 0)
    }

    /**
     * Each reach-out row shows the user's photo. On a paid plan, the chip starts a chat with that
     * user; otherwise, a card tap opens the upgrade screen.
     */
    private fun setupReachOutAdapter(list: List<User>, itemBuilder: BindingItemBuilder<User, ViewDataBinding>) {
        itemBuilder.setOnBind { itemHolder ->
            Glide.with(requireContext())
                .load(list[itemHolder.absoluteAdapterPosition].image_path)
                .placeholder(R.drawable.profile_photo_placeholder)
                .centerCrop()
                .into((itemHolder.binding as BaseUserCardBinding).badgeImage)

            // The same cast as the Glide target above, kept for the visibility changes below.
            val globalItemBinding = itemHolder.binding as BaseUserCardBinding
            // Hosts on a paid plan can start a chat, others are sent to upgrade
            if (ProfileInfoPref.hostProductType != 0 &&
                ProfileInfoPref.hostProductType != ProductTypes.HOST_FREE.value
            ) {
                globalItemBinding.avatarImage.visibility = View.GONE
                globalItemBinding.chip.visibility = View.VISIBLE
                // Enabled here, but in the free branch the card only gets a click listener, and
                // its enabled state is left as the layout sets it.
                globalItemBinding.card.isEnabled = true

                // Click handler for chip
                globalItemBinding.chip.setOnClickListener {
                    onReachOutClicked(list, itemHolder, it)
                }
            } else {
                globalItemBinding.avatarImage.visibility = View.VISIBLE
                globalItemBinding.chip.visibility = View.GONE

                // Click handler for card
                globalItemBinding.card.setOnClickListener {
                    navigateToUpgrade(it)
                }
            }
        }
    }

    // Chat functionality
    private fun observeDashboard() {
        // Drives the chat flow that startChatWithUser begins: a progress dialog while the room is
        // created, then ChatActivity once it succeeds.
        viewModel.chatRoomResult.observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                Status.LOADING -> {
                    Utils.showFragmentProgressDialog(this@HostDashboardFragment, getString(R.string.progress_loading_profile))
                }

                Status.SUCCESS -> {
                    Utils.dismissFragmentDialog(this@HostDashboardFragment)
                    // The other user's details come from pendingChatUser, with every field
                    // null-safe, because the room result holds only its uid.
                    resource.data?.let { chatRoom ->
                        val args = Bundle()
                        args.putParcelable(
                            "OTHER_USER_DETAILS",
                            with(this@HostDashboardFragment.pendingChatUser) {
                                // The fourth field is always an empty string, and the user's id is
                                // widened to Long.
                                ProfileInfoChat(this?.first_name, this?.last_name, this?.image_path, "", this?.public_id, this?.id?.toLong())
                            }
                        )
                        args.putString("CHAT_ROOM_ID", chatRoom.chatroom_uid)

                        val intent = Intent(requireContext(), ChatActivity::class.java).apply {
                            putExtras(args)
                        }
                        startActivity(intent)

                        // Reset the chat room result after successful navigation
                        viewModel.resetChatRoom()
                    }
                }

                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this@HostDashboardFragment)
                    Utils.showFragmentToast(this@HostDashboardFragment, resource.message)
                    // Reset the chat room result on error
                    viewModel.resetChatRoom()
                }

                // Only closes a progress dialog that may still be showing.
                Status.NONE -> {
                    Utils.dismissFragmentDialog(this@HostDashboardFragment)
                }

                else -> {}
            }
        }
    }


    /**
     * A user without a public id is ignored, and no room is requested.
     */
    private fun startChatWithUser(user: User) {
        if (!TextUtils.isEmpty(user.public_id)) {
            // Store the current user for later use
            this@HostDashboardFragment.pendingChatUser = user

            // The request pairs this host's public id with the other user's public id, and its
            // last two fields are always null.
            val createChatRequest = ChatRequest(
                ProfileInfoPref.publicId,
                user.public_id,
                null,
                null
            )

            // Create chat room via API
            viewModel.createChatRoom(createChatRequest)
        }
    }
}
