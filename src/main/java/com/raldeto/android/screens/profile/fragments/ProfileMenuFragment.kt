/*
 * Builds the profile menu screen, which shows a collapsing header with two profile cards and a
 * role-specific list of menu entries for the stylist or host role. The screen first lays out views
 * from the stored role, then, for a logged-in user, loads the profile through the shared activity
 * view model and fills both cards from it. Menu taps go through one listener; most of them send a
 * guest (user id 0) to onboarding instead. Logout runs in a fixed order: confirm, delete the
 * device token, sign out, clear stored state, then restart at onboarding. The profileFetched flag
 * marks that this logout sequence has begun.
 */
package com.raldeto.android.screens.profile.fragments

import model.UserType
import app.analytics.AppLoginManager
import app.analytics.ScreenNameTracker
import app.databinding.CollapsingListBinding
import app.databinding.ProgressCardBinding
import app.profile.adapter.LicenceMenuAdapter
import app.profile.adapter.LicenceMenuAdapter.ProfileActionListener
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.raldeto.android.R
import com.raldeto.android.RaldeTo
import com.raldeto.android.data.model.entity.BottomMenuMeta
import com.raldeto.android.data.model.response.ProfileInfoV3
import com.raldeto.android.data.model.response.ReviewDetails
import com.raldeto.android.data.model.response.UserModule
import com.raldeto.android.data.pref.AppPref
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.data.pref.UserPref
import com.raldeto.android.screens.onboarding.view.OnboardingActivity
import com.raldeto.android.screens.onboarding_setup.view.WebActivity
import com.raldeto.android.screens.profile.EditProfileActivity
import com.raldeto.android.screens.profile.ProfileViewModel
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.disableLightStatusBar
import com.raldeto.android.utils.enableLightStatusBar
import com.raldeto.android.utils.navigateSafely
import com.raldeto.android.utils.openWebProfile
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileMenuFragment : Hilt_ProfileMenuFragment() {

    /**
     * Set in onCreateView, so every method that touches views and the lazy navController must run
     * after the view is inflated.
     */
    private lateinit var binding: CollapsingListBinding
    /**
     * Rebuilt by setupRecyclerAdapter on each role change; if the stored role is neither stylist
     * nor host, the previous adapter stays attached.
     */
    private var adapter: LicenceMenuAdapter? = null
    /**
     * Menu tags for the host role. Entries removed in setupRecyclerAdapter stay removed for the
     * life of this fragment instance.
     */
    private val hostTags = ObservableArrayList<String>()
    /**
     * Menu tags for the stylist role, filled the same way as hostTags and shrunk the same way.
     */
    private val stylistTags = ObservableArrayList<String>()
    /**
     * Latest profile from the view model. It stays null for guests and until the first successful
     * load, and the bind methods return early or use fallbacks while it is null.
     */
    private var profileInfo: ProfileInfoV3? = null
    /**
     * Created in init. It saves the loaded profile and performs sign-out at the end of logout.
     */
    private var syncPresenter: AppLoginManager? = null

    /**
     * Despite the name, this becomes true only when the user confirms logout. From then on,
     * onResume and onViewCreated stop re-observing the profile, and profile load errors no longer
     * show a toast.
     */
    private var profileFetched = false
    /**
     * Scoped to the activity, so the profile, module-switch and device-token results are shared
     * with other fragments of the same activity.
     */
    private val viewModel: ProfileViewModel by activityViewModels()
    /**
     * Lazy because the nav controller is looked up from binding.root, which exists only after
     * onCreateView.
     */
    private val navController: NavController by lazy {
        Navigation.findNavController(binding.root)
    }

    /**
     * The tag arrays come from resources through the application's static context, because the
     * fragment has no context of its own at construction time.
     */
    init {
        // Both tag lists are read from the application context at construction time, so
        // RaldeTo.appContext must already be set before this fragment is created.
        RaldeTo.appContext!!.applicationContext.resources.getStringArray(R.array.host_menu_tags)
            .forEach {
                hostTags.add(it)
            }

        RaldeTo.appContext!!.applicationContext.resources.getStringArray(R.array.stylist_menu_tags)
            .forEach {
                stylistTags.add(it)
            }

        syncPresenter = AppLoginManager()
    }

    /**
     * One handler for every menu row. The user id from preferences decides each time whether the
     * action runs or the guest is sent to onboarding; a value of 0 means nobody is logged in.
     */
    private val listener = object : ProfileActionListener {
        override fun onSettingsClick() {
            if (ProfileInfoPref.userId != 0L)
                navController.navigateSafely(R.id.action_profile_settings)
            else
                openOnboarding()
        }

        // Sharing needs both a logged-in user and a non-empty referral link. If either is missing,
        // onboarding opens instead of the share chooser.
        override fun onShareClick() {
            if (ProfileInfoPref.userId != 0L && !TextUtils.isEmpty(ProfileInfoPref.referral_link)) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, ProfileInfoPref.referral_link)
                startActivity(Intent.createChooser(shareIntent, "Share via"))
            } else {
                openOnboarding()
            }
        }

        // Requests a switch to the host module. The view model's result comes back through
        // observeSyncState, which refreshes the menu and cards.
        override fun onHostModeClick() {
            if (ProfileInfoPref.userId != 0L)
                viewModel.updateUserModule(UserModule.HOST.value)
            else
                openOnboarding()
        }

        override fun onBusinessClick() {
            if (ProfileInfoPref.userId != 0L)
                navController.navigateSafely(R.id.action_profile_business)
            else
                openOnboarding()
        }

        override fun onPaymentsClick() {
            if (ProfileInfoPref.userId != 0L)
                navController.navigateSafely(R.id.action_profile_payments)
            else
                openOnboarding()
        }

        // Opens the social page in WebActivity, passing the stored login token in the page
        // address. If the token is empty nothing happens, and no onboarding is shown either.
        override fun onSocialClick() {
            if (ProfileInfoPref.userId != 0L) {
                val loginToken = AppPref.token
                if (!TextUtils.isEmpty(loginToken)) {
                    val url =
                        "https://portal.example/web/identity/loginbridge?idToken=$loginToken&is_hide_header=true&redirectUrl=/web/private/social/mine/?is_hide_header=true"
                    val intent = Intent(requireContext(), WebActivity::class.java)
                    intent.putExtra("title", getString(R.string.social))
                    intent.putExtra("url", url)
                    startActivity(intent)
                }
            } else {
                openOnboarding()
            }
        }

        // Support is the only action here with no login check, so guests can reach it as well.
        override fun onSupportClick() {
            navController.navigateSafely(R.id.action_profile_support)
        }

        override fun onBusinessInfoClick() {
            if (ProfileInfoPref.userId != 0L) {
                val bundle = Bundle()
                // Passes 0 as businessId when the profile has not loaded or has no business.
                bundle.putInt("businessId", profileInfo?.business ?: 0)
                navController.navigateSafely(R.id.action_profile_addBusiness, bundle)
            } else
                openOnboarding()
        }

        // The context and isAdded checks keep the dialog from being built after the fragment has
        // detached.
        override fun onLogoutRequested() {
            if (context != null && isAdded) {

                val alertDialogBuilder = AlertDialog.Builder(requireContext())
                alertDialogBuilder.setTitle(getString(R.string.dialog_logout_title))
                alertDialogBuilder.setMessage(getString(R.string.dialog_logout_message))

                val positiveButtonTitle = getString(R.string.dialog_logout)
                alertDialogBuilder.setPositiveButton(
                    positiveButtonTitle
                ) { dialog, which ->
                    dialog.dismiss()
                    // Confirming logout first deletes the device token. The sign-out itself waits
                    // for observeLogoutState to report success.
                    fetchProfile()
                }

                val negativeButtonTitle = getString(R.string.dialog_cancel)
                alertDialogBuilder.setNegativeButton(
                    negativeButtonTitle
                ) { dialog, which ->
                    dialog.dismiss()
                }
                alertDialogBuilder.show()
            }
        }

        // Works the same way as onSocialClick, with a notifications page and a fixed title.
        override fun onNotificationsClick() {
            if (ProfileInfoPref.userId != 0L) {
                val loginToken = AppPref.token
                if (!TextUtils.isEmpty(loginToken)) {

                    val url =
                        "https://portal.example/web/identity/loginbridge?idToken=$loginToken&is_hide_header=true&redirectUrl=/web/private/notifications/?is_hide_header=true"
                    val intent = Intent(requireContext(), WebActivity::class.java)
                    intent.putExtra("title", "Notifications")
                    intent.putExtra("url", url)
                    startActivity(intent)
                }
            } else
                openOnboarding()
        }

        // The stylist counterpart of onHostModeClick; its result is handled by the same observer.
        override fun onStylistModeClick() {
            if (ProfileInfoPref.userId != 0L)
                viewModel.updateUserModule(UserModule.STYLIST.value)
            else
                openOnboarding()
        }

        override fun onHelpClick() {
            if (ProfileInfoPref.userId != 0L)
                navController.navigateSafely(R.id.action_profile_terms)
            else
                openOnboarding()
        }
    }

    /**
     * Starts logout, not a profile load. It sets the flag that blocks later profile reloads and
     * asks the view model to delete this device's token. The device id must be non-null or the !!
     * throws.
     */
    private fun fetchProfile() {
        profileFetched = true
        val deviceToken = RaldeTo.getDeviceId()
        viewModel.deleteUserDeviceToken(deviceToken!!)
    }


    /**
     * Picks the tag list for the stored role and removes the entry for switching to the other mode
     * when the user is a guest or already has that module. For example, a stylist whose modules
     * contain "host" loses the host-mode row.
     */
    private fun setupRecyclerAdapter() {
        if (UserPref.selectedUserRole == UserType.STYLIST) {
            // Guests and users who already have the host module get no host-mode entry
            if (ProfileInfoPref.userId == 0L || ProfileInfoPref.modules.contains("host")) {
                stylistTags.remove(getString(R.string.tag_host_mode))
            }
            adapter = LicenceMenuAdapter(requireContext(), stylistTags, listener)
        } else if (UserPref.selectedUserRole == UserType.HOST) {
            if (ProfileInfoPref.userId == 0L || ProfileInfoPref.modules.contains("stylist")) {
                hostTags.remove(getString(R.string.tag_stylist_mode))
            }
            adapter = LicenceMenuAdapter(requireContext(), hostTags, listener)
        }

        // The list size changes with role switches, so fixed size is turned off.
        binding.listItems.setHasFixedSize(false)
        binding.listItems.layoutManager = LinearLayoutManager(requireContext())
        binding.listItems.adapter = adapter
    }

    /**
     * Fills the review, credit, badge and footer parts of both cards, the progress layout and the
     * empty view, for the stored role. Returns at once if no profile has loaded.
     */
    private fun bindProfileDetails() {
        if (profileInfo == null)
            return

        // A null result means no reviews for the current role. The rating and count rows then fall
        // back to the clock icon.
        val reviewDetails: ReviewDetails? = computeReviewDetails()
        if (reviewDetails == null) {
            hideReviewStats()
        } else {
            binding.layoutProgress.iconOne.setImageResource(R.drawable.ic_star)
            binding.viewEmpty.iconOne.setImageResource(R.drawable.ic_star)
            binding.layoutProgress.iconTwo.visibility = View.VISIBLE
            binding.viewEmpty.iconTwo.visibility = View.VISIBLE

            // The text is compared to "0" to hide a zero rating. Any other value is shown as the
            // rating's string form.
            if (!reviewDetails.rating.toString().equals("0", true)) {
                binding.layoutProgress.valueText.text = reviewDetails.rating.toString()
                binding.viewEmpty.valueText.text = reviewDetails.rating.toString()

                binding.layoutProgress.valueText.visibility = View.VISIBLE
                binding.viewEmpty.valueText.visibility = View.VISIBLE
            } else {
                binding.layoutProgress.valueText.visibility = View.GONE
                binding.viewEmpty.valueText.visibility = View.GONE
            }

            // Shows the review count in brackets; a count of 12 becomes "(12)".
            if (!reviewDetails.totalReviewsCount.toString().equals("0", true)) {
                binding.layoutProgress.unitText.text =
                    String.format("(%s)", reviewDetails.totalReviewsCount.toString())
                binding.viewEmpty.unitText.text =
                    String.format("(%s)", reviewDetails.totalReviewsCount.toString())

                binding.layoutProgress.unitText.visibility = View.VISIBLE
                binding.viewEmpty.unitText.visibility = View.VISIBLE
            } else {
                binding.layoutProgress.unitText.visibility = View.GONE
                binding.viewEmpty.unitText.visibility = View.GONE
            }
        }

        // Any role other than stylist gets the host header, host fields and a dark status bar
        // style.
        if (UserPref.selectedUserRole != UserType.STYLIST) {
            Glide.with(requireContext()).load(R.drawable.background_host_mode_top).centerCrop()
                .into(binding.headerImage)

            activity?.window?.disableLightStatusBar()

            // The credit line shows only for a non-freemium plan that has the credit feature and a
            // known credit amount. A credit of 12.5 is shown as "You have $12.50 credit left this
            // month".
            if (profileInfo?.host_user_product_type_detail?.product_type_detail
                    ?.is_freemium == false
                && profileInfo?.host_user_product_type_detail
                    ?.available_premium_credit != null
                && profileInfo?.host_user_product_type_detail?.product_type_detail
                    ?.has_credit_feature == true
            ) {
                val creditLeft =
                    profileInfo?.host_user_product_type_detail?.available_premium_credit
                binding.layoutProgress.bodyText.text =
                    String.format(
                        "You have $%.2f credit left this month",
                        creditLeft
                    )
                binding.viewEmpty.bodyText.text =
                    String.format(
                        "You have $%.2f credit left this month",
                        creditLeft
                    )
                binding.layoutProgress.bodyText.visibility = View.VISIBLE
                binding.viewEmpty.bodyText.visibility = View.VISIBLE
            } else {
                binding.layoutProgress.bodyText.visibility = View.GONE
                binding.viewEmpty.bodyText.visibility = View.GONE
            }

            // The superhost label shows only when the flag is explicitly true; null counts as
            // false.
            if (profileInfo?.is_superhost != null && profileInfo?.is_superhost == true) {
                binding.layoutProgress.labelText.visibility = View.VISIBLE
                binding.viewEmpty.labelText.visibility = View.VISIBLE
            } else {
                binding.layoutProgress.labelText.visibility = View.GONE
                binding.viewEmpty.labelText.visibility = View.GONE
            }
            // The host layout never shows the readiness progress card.
            binding.layoutProgress.cardView.visibility = View.GONE
            // With no listings the method returns here, so the empty view's footer is not made
            // visible by the last line.
            if (profileInfo?.listing_count == 0) {
                binding.layoutProgress.footerText.visibility = View.GONE
                binding.viewEmpty.footerText.visibility = View.GONE
                return
            } else {
                // A listing count of 3 gives "3 " followed by the active-listings string.
                binding.layoutProgress.footerText.text = String.format(
                    "%d %s",
                    profileInfo?.listing_count,
                    getString(R.string.text_active_listings)
                )
                binding.viewEmpty.footerText.text = String.format(
                    "%d %s",
                    profileInfo?.listing_count,
                    getString(R.string.text_active_listings)
                )
                // The empty view's footer is made visible by the shared last line, not here.
                binding.layoutProgress.footerText.visibility = View.VISIBLE
            }
        } else {
            Glide.with(requireContext()).load(R.drawable.background_stylist_mode_top).centerCrop()
                .into(binding.headerImage)
            activity?.window?.enableLightStatusBar()

            // The same credit rule as for hosts, applied to the stylist's product details.
            if (profileInfo?.stylist_user_product_type_detail
                    ?.product_type_detail?.is_freemium == false
                && profileInfo?.stylist_user_product_type_detail
                    ?.available_premium_credit != null &&
                profileInfo?.stylist_user_product_type_detail
                    ?.product_type_detail
                    ?.has_credit_feature == true
            ) {
                val creditLeft =
                    profileInfo?.stylist_user_product_type_detail
                        ?.available_premium_credit
                binding.layoutProgress.bodyText.text =
                    String.format("You have $%.2f credit left this month", creditLeft)
                binding.viewEmpty.bodyText.text =
                    String.format("You have $%.2f credit left this month", creditLeft)
                binding.layoutProgress.bodyText.visibility = View.VISIBLE
                binding.viewEmpty.bodyText.visibility = View.VISIBLE
            } else {
                binding.layoutProgress.bodyText.visibility = View.GONE
                binding.viewEmpty.bodyText.visibility = View.GONE
            }

            // The readiness card is shown first and hidden again below once every step is
            // complete.
            binding.layoutProgress.cardView.visibility = View.VISIBLE
            binding.layoutProgress.labelText.visibility = View.GONE
            binding.viewEmpty.labelText.visibility = View.GONE
            val completedPercentage: Int? = profileInfo?.reservation_readiness_count?.compeleted
            val total: Int? = profileInfo?.reservation_readiness_count?.total

            // Progress from readiness counts. With 3 done out of 5, the caption reads "3 of 5",
            // the bar max is 5 and the progress is 3. When the two values are equal, the card is
            // hidden.
            if (completedPercentage != total) {
                binding.layoutProgress.captionText.text = "$completedPercentage of $total"
                binding.layoutProgress.progressBar.max = total!!
                binding.layoutProgress.progressBar.setProgress(completedPercentage!!)
            } else {
                binding.layoutProgress.cardView.visibility = View.GONE
            }

            // The stylist footer shows the specialities stored in preferences, not the loaded
            // profile. If they are empty the method returns early, as it does in the host branch.
            if (TextUtils.isEmpty(ProfileInfoPref.stylistSpecialities)) {
                binding.layoutProgress.footerText.visibility = View.GONE
                binding.viewEmpty.footerText.visibility = View.GONE
                return
            } else {
                binding.layoutProgress.footerText.text = ProfileInfoPref.stylistSpecialities
                binding.viewEmpty.footerText.text = ProfileInfoPref.stylistSpecialities
                binding.layoutProgress.footerText.visibility = View.VISIBLE
            }
        }
        // Reached only when the role's footer has content.
        binding.viewEmpty.footerText.visibility = View.VISIBLE
    }

    /**
     * Builds the rating summary from the stylist or host fields, following the stored role. It
     * returns null when that role's review count is null or 0. Otherwise the rating for that role
     * must be non-null or the !! throws.
     */
    private fun computeReviewDetails(): ReviewDetails? {
        if (UserPref.selectedUserRole == UserType.STYLIST) {
            if (profileInfo?.stylist_review_count == null || profileInfo?.stylist_review_count == 0)
                return null

            return ReviewDetails(
                profileInfo!!.stylist_rating!!.toFloat(),
                "Stylist",
                profileInfo!!.stylist_review_count!!
            )
        } else {
            if (profileInfo?.host_review_count == null || profileInfo?.host_review_count == 0)
                return null

            return ReviewDetails(
                profileInfo!!.host_rating!!.toFloat(),
                "Host",
                profileInfo!!.host_review_count!!
            )
        }
    }

    /**
     * Puts both cards into the no-reviews state: the value, count and second icon are hidden and
     * the first icon becomes a clock.
     */
    private fun hideReviewStats() {
        binding.layoutProgress.valueText.visibility = View.GONE
        binding.viewEmpty.valueText.visibility = View.GONE

        binding.layoutProgress.unitText.visibility = View.GONE
        binding.viewEmpty.unitText.visibility = View.GONE

        binding.layoutProgress.iconTwo.visibility = View.GONE
        binding.viewEmpty.iconTwo.visibility = View.GONE

        binding.layoutProgress.iconOne.setImageResource(R.drawable.ic_clock)
        binding.viewEmpty.iconOne.setImageResource(R.drawable.ic_clock)
    }

    /**
     * Sets up the view without profile data. It sets the header and status bar for the role,
     * builds the menu, wires the role switch and card buttons, links the toolbar fade to
     * scrolling, and fills the guest header for logged-out users.
     */
    private fun setupViews() {
        if (UserPref.selectedUserRole == UserType.STYLIST) {
            Glide.with(requireContext()).load(R.drawable.background_stylist_mode_top).centerCrop()
                .into(binding.headerImage)
            activity?.window?.enableLightStatusBar()
        } else if (UserPref.selectedUserRole == UserType.HOST) {
            Glide.with(requireContext()).load(R.drawable.background_host_mode_top).centerCrop()
                .into(binding.headerImage)
            activity?.window?.disableLightStatusBar()
        }

        setupRecyclerAdapter()

        binding.viewEmpty.actionText.visibility = View.GONE
        binding.viewEmpty.cardView.visibility = View.GONE

        // Tab 0 is stylist and tab 1 everything else; the tab callback below uses the same
        // mapping.
        val index = if (UserPref.selectedUserRole == UserType.STYLIST) 0 else 1
        binding.viewSlideSelection.currentSelected = index
        // Switching tabs saves the new role and rebuilds the menu. Profile details are rebound
        // only for a logged-in user, since guests have no profile.
        binding.viewSlideSelection.selectedTab = {
            val preferredRole =
                if (binding.viewSlideSelection.currentSelected == 0) UserType.STYLIST else UserType.HOST
            UserPref.selectedUserRole = preferredRole
            setupRecyclerAdapter()
            if (ProfileInfoPref.userId != 0L)
                bindProfileDetails()
        }

        binding.viewEmpty.actionText.setOnClickListener {
            shareProfileLink(it)
        }

        binding.layoutProgress.actionText.setOnClickListener {
            shareProfileLink(it)
        }

        binding.viewEmpty.retryButton.setOnClickListener {
            openEditOrOnboarding()
        }

        binding.layoutProgress.retryButton.setOnClickListener {
            openEditOrOnboarding()
        }

        // The app bar offset runs from 0 when fully expanded to minus the total scroll range when
        // collapsed. With a range of 400 and an offset of -100, the toolbar alpha is 0.25; at
        // offset 0 the toolbar is hidden completely.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            val normalizedVerticalOffset = i.toFloat() / appBarLayout.totalScrollRange
            binding.toolbar.alpha = Math.abs(normalizedVerticalOffset)

            val normalizedTransparency =
                Math.abs(i.toFloat() / appBarLayout.totalScrollRange)
            binding.toolbar.visibility =
                if (normalizedTransparency == 0.0f) View.GONE else View.VISIBLE
        })

        if (ProfileInfoPref.userId == 0L) {
            bindGuestHeader(binding.layoutProgress)
            bindGuestHeader(binding.viewEmpty)
        }
    }

    /**
     * Turns one card into the guest prompt: a placeholder avatar, a guest name and a sign-up
     * button, with every stat view hidden. It also shows the role filter and switch, so guests can
     * still change menus.
     */
    private fun bindGuestHeader(profileCardHeader: ProgressCardBinding) {
        profileCardHeader.errorText.text = "Guest User"
        Glide.with(requireContext()).load(R.drawable.ic_profile_placeholder).centerCrop()
            .into(profileCardHeader.iconThree)
        profileCardHeader.retryButton.text = "Sign Up or Log In"

        profileCardHeader.labelText.visibility = View.GONE
        profileCardHeader.iconOne.visibility = View.GONE
        profileCardHeader.valueText.visibility = View.GONE
        profileCardHeader.unitText.visibility = View.GONE
        profileCardHeader.iconTwo.visibility = View.GONE
        profileCardHeader.barrier.visibility = View.GONE
        profileCardHeader.bodyText.visibility = View.GONE
        profileCardHeader.cardView.visibility = View.GONE
        profileCardHeader.actionText.visibility = View.GONE

        binding.layoutFilter.visibility = View.VISIBLE
        binding.viewSlideSelection.visibility = View.VISIBLE
    }

    /**
     * Does nothing until the profile has a non-empty public id.
     */
    private fun shareProfileLink(it: View) {
        if (!TextUtils.isEmpty(profileInfo?.public_id))
            it.openWebProfile(requireContext(), profileInfo?.public_id!!)
    }

    /**
     * Shared by both cards' buttons: a logged-in user goes to profile editing and a guest goes to
     * onboarding.
     */
    private fun openEditOrOnboarding() {
        if (ProfileInfoPref.userId != 0L)
            startActivity(Intent(context, EditProfileActivity::class.java))
        else
            openOnboarding()
    }

    /**
     * Binds a freshly loaded profile. It records the modules implied by the clicked-at timestamps,
     * shows the role switch only when both modules are known, and sets the name and action
     * visibility. It then delegates to bindProfileDetails and loads the avatar into both cards. A
     * null profile only shows an error toast.
     */
    private fun bindProfileInfo() {
        if (profileInfo != null) {
            binding.layoutFilter.visibility = View.VISIBLE

            val it = profileInfo!!

            // A non-empty clicked-at timestamp counts as having the module. The stored module set
            // only ever grows here.
            if (!TextUtils.isEmpty(profileInfo?.stylist_module_clicked_at)) {
                if (!ProfileInfoPref.modules.contains("stylist")) {
                    ProfileInfoPref.modules.add("stylist")
                }
            }

            if (!TextUtils.isEmpty(profileInfo?.host_module_clicked_at)) {
                if (!ProfileInfoPref.modules.contains("host")) {
                    ProfileInfoPref.modules.add("host")
                }
            }

            if (!ProfileInfoPref.modules.isEmpty()) {
                if (ProfileInfoPref.modules.contains("stylist") &&
                    ProfileInfoPref.modules.contains("host")
                ) {
                    binding.viewSlideSelection.visibility = View.VISIBLE
                } else {
                    binding.viewSlideSelection.visibility = View.GONE
                }
            } else {
                binding.viewSlideSelection.visibility = View.GONE
            }

            // The name falls back from "first last" to whichever part is non-empty. If both are
            // empty, the card keeps its earlier text.
            if (!TextUtils.isEmpty(it.first_name) && !TextUtils.isEmpty(it.last_name)) {
                binding.layoutProgress.errorText.text =
                    String.format("%s %s", it.first_name, it.last_name)
                binding.viewEmpty.errorText.text =
                    String.format("%s %s", it.first_name, it.last_name)
            } else if (!TextUtils.isEmpty(it.first_name)) {
                binding.layoutProgress.errorText.text = String.format("%s", it.first_name)
                binding.viewEmpty.errorText.text = String.format("%s", it.first_name)
            } else if (!TextUtils.isEmpty(it.last_name)) {
                binding.layoutProgress.errorText.text = String.format("%s", it.last_name)
                binding.viewEmpty.errorText.text = String.format("%s", it.last_name)
            }

            // The share action is hidden only when the completed readiness count is exactly 0; a
            // null count leaves it visible.
            if (it.reservation_readiness_count?.compeleted == 0) {
                binding.viewEmpty.actionText.visibility = View.GONE
                binding.layoutProgress.actionText.visibility = View.GONE
            } else {
                binding.viewEmpty.actionText.visibility = View.VISIBLE
                binding.layoutProgress.actionText.visibility = View.VISIBLE
            }

            bindProfileDetails()

            Glide.with(requireContext()).load(it.image_url).circleCrop()
                .placeholder(R.drawable.ic_profile_placeholder)
                .into(binding.layoutProgress.iconThree)

            Glide.with(requireContext()).load(it.image_url).circleCrop()
                .placeholder(R.drawable.ic_profile_placeholder)
                .into(binding.viewEmpty.iconThree)
        } else {
            Toast.makeText(requireContext(), getString(R.string.error_message), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * The last step of logout, run after the device token is deleted. A failure to write the
     * offline status entry is printed and ignored, so sign-out still proceeds.
     */
    private fun logout() {
        try {
            CommonUtils.createOfflineStatusEntry()
        } catch (err: Exception) {
            err.printStackTrace()
        }

        syncPresenter?.signOut(object : AppLoginManager.SignOutListener {
            override fun onError(authException: Exception) {
                Utils.dismissFragmentDialog(this@ProfileMenuFragment)
                Utils.showFragmentToast(this@ProfileMenuFragment, null)
            }

            // After sign-out, the counters and profile preferences are reset and the role returns
            // to stylist. Onboarding then opens and this activity finishes, even if clearing
            // preferences threw.
            override fun onSuccess() {
                Utils.dismissFragmentDialog(this@ProfileMenuFragment)
                try {
                    ProfileInfoPref.clear()
                    UserPref.unreadCount = 0
                    UserPref.unreadNotificationCount = 0
                    UserPref.updateNotifications = 0
                    UserPref.unreadSocialFeedCount = 0
                    UserPref.updateSocialFeeds = 0
                    UserPref.selectedUserRole = UserType.STYLIST
                } catch (err: Exception) {
                    err.printStackTrace()
                }

                val intent = Intent(requireActivity(), OnboardingActivity::class.java)
                startActivity(intent)
                requireActivity().finish()
            }
        })
    }

    /**
     * Handles the result of a host or stylist module switch. On success it records at most one
     * newly clicked module: stylist takes priority, and host is checked only when the stylist
     * branch does not apply. It then shows the switch, rebuilds the menu, rebinds the cards and
     * asks the view model to clear the result.
     */
    private fun observeSyncState() {
        viewModel.getUserModuleProfile().observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    requireActivity().runOnUiThread {
                        Utils.dismissFragmentDialog(this@ProfileMenuFragment)
                        if (it.data != null) {
                            val data: ProfileInfoV3 = (it.data as ProfileInfoV3)
                            if (!TextUtils.isEmpty(data.stylist_module_clicked_at)
                                && !ProfileInfoPref.modules.contains("stylist")
                            ) {
                                ProfileInfoPref.modules.add("stylist")
                            } else if (!TextUtils.isEmpty(data.host_module_clicked_at)) {
                                if (!ProfileInfoPref.modules.contains("host")) {
                                    ProfileInfoPref.modules.add("host")
                                }
                            }

                            binding.viewSlideSelection.visibility = View.VISIBLE
                            setupRecyclerAdapter()
                            bindProfileDetails()
                            viewModel.clearUserModuleProfile()
                        }
                    }
                }
                Status.ERROR -> {
                    requireActivity().runOnUiThread {
                        Utils.dismissFragmentDialog(this@ProfileMenuFragment)
                        Utils.showFragmentToast(this@ProfileMenuFragment, it.message)
                    }
                }
                Status.LOADING -> {
                    requireActivity().runOnUiThread {
                        Utils.showFragmentProgressDialog(
                            this@ProfileMenuFragment,
                            getString(R.string.loading)
                        )
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Asks the view model to load the profile and binds each result. Error toasts are suppressed
     * once logout has begun, and the loading dialog shows only while the fragment is added and
     * visible.
     */
    private fun observeProfile() {
        viewModel.fetchProfileInfo()
        viewModel.getOwnProfileInfo().observe(viewLifecycleOwner, {
            when (it.status) {
                Status.SUCCESS -> {
                    Utils.dismissFragmentDialog(this@ProfileMenuFragment)
                    profileInfo = it.data as ProfileInfoV3?
                    bindProfileInfo()

                    // The loaded profile is saved only for a logged-in user. Failures are printed
                    // so they do not break the screen.
                    try {
                        if (ProfileInfoPref.userId != 0L)
                            syncPresenter?.saveProfileInfo(profileInfo)
                    } catch (err: Exception) {
                        err.printStackTrace()
                    }
                }
                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this@ProfileMenuFragment)
                    if (!profileFetched)
                        Utils.showFragmentToast(this@ProfileMenuFragment, it.message)
                }
                Status.LOADING -> {
                    if (isAdded && isVisible) {
                        Utils.showFragmentProgressDialog(
                            this@ProfileMenuFragment,
                            getString(R.string.loading)
                        )
                    }
                }
                Status.NONE -> {}
            }
        })
    }

    /**
     * Waits for the device-token deletion started by fetchProfile. Success continues to logout,
     * and an error closes the dialog and shows the message.
     */
    private fun observeLogoutState() {
        viewModel.getDeviceTokenResult().observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    logout()
                }
                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this@ProfileMenuFragment)
                    Utils.showFragmentToast(this@ProfileMenuFragment, it.message)
                }
                Status.LOADING -> {
                    requireActivity().runOnUiThread {
                        Utils.showFragmentProgressDialog(
                            this@ProfileMenuFragment,
                            getString(R.string.loading)
                        )
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * Opens onboarding with a fixed "open" extra. It also stores a pending action that differs for
     * the stylist role and for every other role.
     */
    fun openOnboarding() {
        val intent = Intent(requireContext(), OnboardingActivity::class.java)
        intent.putExtra("open", 18)
        AppPref.pendingActions =
            if (UserPref.selectedUserRole == UserType.STYLIST) 19 else 20
        startActivity(intent)
    }

    /**
     * Sets the bottom menu visible and highlights Profile for stylists or More for hosts before
     * inflating the layout. onResume repeats the same steps.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        BottomMenuUtil.bottomMenuVisible.postValue(true)
        when (UserPref.selectedUserRole) {
            UserType.STYLIST -> {
                BottomMenuUtil.selectedMenu.postValue(BottomMenuMeta.PROFILE)
            }
            UserType.HOST -> {
                BottomMenuUtil.selectedMenu.postValue(BottomMenuMeta.MORE)
            }
        }

        binding = CollapsingListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        requireContext().let {
            ScreenNameTracker(it).trackScreen(
                ProfileMenuFragment::class.java.simpleName
            )
        }
        BottomMenuUtil.bottomMenuVisible.postValue(true)
        when (UserPref.selectedUserRole) {
            UserType.STYLIST -> {
                BottomMenuUtil.selectedMenu.postValue(BottomMenuMeta.PROFILE)
            }
            UserType.HOST -> {
                BottomMenuUtil.selectedMenu.postValue(BottomMenuMeta.MORE)
            }
        }

        // Reloads the profile on each resume while a user is logged in and logout has not begun.
        if (ProfileInfoPref.userId != 0L && !profileFetched)
            observeProfile()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After logout has started, the view is not set up again and the observers are not
        // registered again.
        if (!profileFetched) {
            setupViews()

            if (ProfileInfoPref.userId != 0L) {
                observeProfile()
                observeSyncState()
                observeLogoutState()
            }
        }
    }
}
