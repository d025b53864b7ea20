/*
 * Shows the membership plans for two roles, stylist (role 0) and host (role 1), and runs plan
 * purchases through the RevenueCat Purchases SDK. Plan, feature and legacy membership content
 * comes from remote config and is posted into three LiveData lists, which AdapterBinder renders
 * into two RecyclerViews. Most methods share the role field and the stored ProfileInfoPref values,
 * and read both again on every render. A purchase needs packages to be loaded from the current
 * offering first. It also needs checkExistingPlan to return false, which it does only when no
 * existing subscription blocks the change. A successful store transaction sends a subscribe
 * request. That leads to a profile refresh, and the refresh redraws the screen for the current
 * role.
 */
package com.raldeto.android.screens.monetization.view

import app.analytics.AppLoginManager
import app.analytics.ScreenNameTracker
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.databinding.ViewDataBinding
import app.binding.AdapterBinder
import app.binding.BindingItemBuilder
import app.binding.ItemHolder
import androidx.navigation.Navigation
import androidx.navigation.NavController
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.purchaseWith
import com.raldeto.android.BR
import com.raldeto.android.R
import com.raldeto.android.data.model.entity.ChannelType
import com.raldeto.android.data.model.request.AddProductRequest
import com.raldeto.android.data.model.response.ProfileInfoV3
import com.raldeto.android.data.pref.AppPref
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.data.pref.UserPref
import com.raldeto.android.screens.monetization.model.Feature
import com.raldeto.android.screens.monetization.model.MembershipContent
import com.raldeto.android.screens.monetization.model.Plan
import com.raldeto.android.screens.monetization.model.ProductAccessLevels
import com.raldeto.android.screens.monetization.model.ProductTypes
import com.raldeto.android.screens.onboarding.view.OnboardingActivity
import com.raldeto.android.utils.BooleanViewModel
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.RemoteConfigManager
import com.raldeto.android.utils.RemoteConfigModel
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.SpacingItemDecoration
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.disableLightStatusBar
import com.raldeto.android.utils.navigateSafely
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AbstractFeatureBinding
import app.databinding.PlanFormBindingBase
import app.databinding.SelectionListBinding
import model.UserType
import app.monetization.MonetizationViewModel
import toast.ToastHelper

/**
 * Hilt entry point. The layout id goes to the generated base class, so super.onCreateView inflates
 * selection_list and onViewCreated only has to bind it.
 */
@AndroidEntryPoint
class FragmentSubscriptionPlans : Hilt_FragmentSubscriptionPlans(R.layout.selection_list) {
    /**
     * Assigned in onViewCreated. Touching it earlier throws UninitializedPropertyAccessException,
     * and so does anything that reaches it indirectly, such as rootView.
     */
    private lateinit var binding: SelectionListBinding
    /**
     * Lazy, so Navigation.findNavController runs only on first use, after binding has been set.
     * Looking it up during construction would read the uninitialized binding.
     */
    private val rootViewHolder: Lazy<NavController> = lazy { createRootView() }

    /**
     * Returns the same NavController instance on every access, because the Lazy caches the first
     * lookup.
     */
    private val rootView: NavController
        get() = rootViewHolder.value

    /**
     * Filled only by a successful getOfferingsWith call in setupViews, and only when the current
     * offering has packages. While it is null, every purchase attempt ends in the general error
     * toast.
     */
    private var packages: List<Package>? = null
    /**
     * Scoped to the activity, so the subscribe, profile and cancel results and the stored cancel
     * request outlive this fragment's view.
     */
    private val subscriptionViewModel: MonetizationViewModel by activityViewModels()
    /**
     * Backs the feature list. Values are sent with postValue, so observers receive them
     * asynchronously on the main thread.
     */
    private val featuresLiveData = MutableLiveData<List<Feature>>()
    /**
     * Backs the plan list. The reactivate button also searches this list for the current plan.
     */
    private val plansLiveData = MutableLiveData<List<Plan>>()
    /**
     * Legacy membership content. No adapter shows it; it is only searched when the action button
     * looks up a plan to purchase.
     */
    private val membershipLiveData = MutableLiveData<List<MembershipContent>>()
    /**
     * 0 selects stylist behaviour and 1 selects host behaviour. The tab callback and setupViews
     * set it, and the rendering, binding and cancel paths read it.
     */
    private var role: Int = 0
    private var profileAdapter: AppLoginManager? = AppLoginManager()
    /**
     * Set asynchronously by fetchCustomerInfo. If the cancel sheet opens before that callback
     * runs, toString() sends the text "null" as the argument.
     */
    private var managementUri: Uri? = null
    /**
     * When true, the next successful profile refresh posts a flag and leaves the screen with a
     * back press.
     */
    private var paywallRedirect: Boolean? = false
    /**
     * Scoped to this fragment with viewModels(), not to the activity like subscriptionViewModel.
     */
    private val sharedViewModel: BooleanViewModel by viewModels()
    /**
     * Only honoured when both role modules have been opened, because the tab selector is hidden
     * otherwise.
     */
    private var roleArgument: String? = null

    /**
     * Handles the premium-cancel request result. A null resource or an unlisted status does
     * nothing.
     */
    private fun onRequestStatus(it: Resource<Any>?) {
        when (it?.status) {
            Status.SUCCESS -> {
                try {
                    Utils.dismissFragmentDialog(this)
                    // Refreshing the profile makes the profile observer redraw the plans with the
                    // new cancel status.
                    subscriptionViewModel.fetchProfileInfo()
                    // Clearing the result and the stored request stops the observer from replaying
                    // this success and stops onResume from sending the cancel request again.
                    subscriptionViewModel.clearPremiumCancelResult()
                    subscriptionViewModel.setCancelProductRequest(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // On failure the stored cancel request is kept, so the next onResume sends it again.
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
            }
            // The progress dialog stays up until a SUCCESS or ERROR resource for the same request
            // arrives.
            Status.LOADING -> {
                Utils.showFragmentProgressDialog(this, getString(R.string.loading_alert))
            }
            else -> {}
        }
    }

    /**
     * Registers the bind callback for every feature row the adapter binds.
     */
    private fun configureFeatureHolders(it: BindingItemBuilder<Feature, ViewDataBinding>) {
        it.setOnBind { holder -> onFeatureBound(holder) }
    }

    private fun onFeatureBound(holder: ItemHolder<*>) {
        // The cast requires membership_feature_slide to generate an AbstractFeatureBinding. Any
        // other binding type throws ClassCastException during binding.
        bindFeature(holder.binding as AbstractFeatureBinding)
    }

    /**
     * Registers the bind callback for plan rows, so bindPlanHolder runs on each bind and each
     * rebind.
     */
    private fun configurePlanHolders(it: BindingItemBuilder<Plan, ViewDataBinding>) {
        it.setOnBind { holder -> onPlanBound(holder) }
    }

    private fun onPlanBound(holder: ItemHolder<*>) {
        // Same cast rule as feature rows: membership_plan_form must generate a
        // PlanFormBindingBase.
        bindPlanHolder(holder.binding as PlanFormBindingBase)
    }

    private fun onCancelMembershipClick(it: View?) {
        // The parameter is ignored. The cancel path is chosen only from role and the stored
        // channel type.
        cancelCurrentPlan()
    }

    private fun onBackClick(it: View?) {
        // Delegates to the activity's back handling, which normally pops this fragment.
        requireActivity().onBackPressed()
    }

    /**
     * A stored paid host type must match id exactly. With no paid type (0), only HOST_FREE counts
     * as current, and only once host_module_clicked_at is set. Example: stored type 0, timestamp
     * present, id HOST_FREE gives true; any other id gives false.
     */
    private fun isCurrentHostPlan(id: Int): Boolean {
        val profileInfo = ProfileInfoPref
        if (profileInfo.hostProductType != 0)
            return profileInfo.hostProductType == id
        else if (id == ProductTypes.HOST_FREE.value && !profileInfo.host_module_clicked_at.isNullOrEmpty())
            return true
        return false
    }

    /**
     * Returns true when the purchase must stop because a dialog has been shown, and false when
     * purchasePlan or purchaseMembership may go on. Product ids are compared case-insensitively.
     * Inside each role block, the upgrade and downgrade checks come before the "no plan" (0) and
     * Android channel checks, so a known plan change is always intercepted first. An unknown
     * product id returns false.
     */
    private fun checkExistingPlan(productId: String?): Boolean {
        val profileInfo = ProfileInfoPref
        when {
            // For monthly, a current annual or quarterly plan counts as a downgrade, and a current
            // accelerate or grow plan counts as an upgrade.
            productId.equals("host_monthly", true) -> {
                when {
                    (profileInfo.hostProductType == ProductTypes.HOST_ANNUALLY.value) || (profileInfo.hostProductType == ProductTypes.HOST_QUARTERLY.value) ->
                        return handleHostDowngrade()
                    (profileInfo.hostProductType == ProductTypes.HOST_ACCELERATE.value) || (profileInfo.hostProductType == ProductTypes.HOST_GROW.value)
                    ->
                        return handleHostUpgrade()
                    // 0 means no paid host plan is stored, so nothing blocks the purchase.
                    profileInfo.hostProductType == 0 ->
                        return false
                    // A paid plan outside the sets above that was bought on Android is allowed.
                    // Example: current HOST_MONTHLY bought on Android and a click on host_monthly
                    // reaches this branch and returns false.
                    profileInfo.hostProductChannelType == ChannelType.ANDROID.value -> {
                        return false
                    }
                    else ->
                        showSubscriptionDialog(profileInfo.hostProductChannelType, false)
                }
                return true
            }
            // For quarterly, a current monthly plan goes to the downgrade message, while annual,
            // accelerate and grow go to the upgrade message.
            productId.equals("host_quarterly", true) -> {
                when {
                    (profileInfo.hostProductType == ProductTypes.HOST_ANNUALLY.value) || (profileInfo.hostProductType == ProductTypes.HOST_ACCELERATE.value) || (profileInfo.hostProductType == ProductTypes.HOST_GROW.value) -> {
                        return handleHostUpgrade()
                    }
                    profileInfo.hostProductType == ProductTypes.HOST_MONTHLY.value ->
                        return handleHostDowngrade()
                    profileInfo.hostProductType == 0 -> {
                        return false
                    }
                    profileInfo.hostProductChannelType == ChannelType.ANDROID.value -> {
                        return false
                    }
                    else ->
                        showSubscriptionDialog(profileInfo.hostProductChannelType, false)
                }
                return true
            }
            // For yearly there is no downgrade branch: every listed paid type, including
            // accelerate and grow, is treated as an upgrade.
            productId.equals("host_yearly", true) -> {
                when {
                    (profileInfo.hostProductType == ProductTypes.HOST_QUARTERLY.value) || (profileInfo.hostProductType == ProductTypes.HOST_MONTHLY.value) || (profileInfo.hostProductType == ProductTypes.HOST_ACCELERATE.value) || (profileInfo.hostProductType == ProductTypes.HOST_GROW.value) -> {
                        return handleHostUpgrade()
                    }
                    profileInfo.hostProductType == 0 -> {
                        return false
                    }
                    profileInfo.hostProductChannelType == ChannelType.ANDROID.value -> {
                        return false
                    }
                    else ->
                        showSubscriptionDialog(profileInfo.hostProductChannelType, false)
                }
                return true
            }

            // The stylist blocks mirror the host ones, using the stylist type and channel fields
            // and the CONNECT and BUILD types in place of ACCELERATE and GROW.
            productId.equals("stylist_monthly", true) -> {
                when {
                    (profileInfo.stylistProductType == ProductTypes.STYLIST_ANNUALLY.value) || (profileInfo.stylistProductType == ProductTypes.STYLIST_QUARTERLY.value) ->
                        return handleStylistDowngrade()
                    (profileInfo.stylistProductType == ProductTypes.STYLIST_CONNECT.value) || (profileInfo.stylistProductType ==
                            ProductTypes.STYLIST_BUILD.value) ->
                        return handleStylistUpgrade()
                    profileInfo.stylistProductType == 0 ->
                        return false
                    profileInfo.stylistProductChannelType == ChannelType.ANDROID.value -> {
                        return false
                    }
                    else ->
                        showSubscriptionDialog(profileInfo.stylistProductChannelType, false)
                }
                return true
            }
            // A current STYLIST_MONTHLY here leads to the downgrade message, as in the host
            // quarterly block.
            productId.equals("stylist_quarterly", true) -> {
                when {
                    (profileInfo.stylistProductType == ProductTypes.STYLIST_ANNUALLY.value) || (profileInfo.stylistProductType == ProductTypes.STYLIST_CONNECT.value) || (profileInfo.stylistProductType == ProductTypes.STYLIST_BUILD.value) -> {
                        return handleStylistUpgrade()
                    }
                    profileInfo.stylistProductType == ProductTypes.STYLIST_MONTHLY.value ->
                        return handleStylistDowngrade()
                    profileInfo.stylistProductType == 0 -> {
                        return false
                    }
                    profileInfo.stylistProductChannelType == ChannelType.ANDROID.value -> {
                        return false
                    }
                    else ->
                        showSubscriptionDialog(profileInfo.stylistProductChannelType, false)
                }
                return true
            }
            // As with host yearly, there is no downgrade branch for the yearly stylist product.
            productId.equals("stylist_yearly", true) -> {
                when {
                    (profileInfo.stylistProductType == ProductTypes.STYLIST_QUARTERLY.value) || (profileInfo.stylistProductType == ProductTypes.STYLIST_MONTHLY.value) || (profileInfo.stylistProductType == ProductTypes.STYLIST_CONNECT.value) || (profileInfo.stylistProductType == ProductTypes.STYLIST_BUILD.value) -> {
                        return handleStylistUpgrade()
                    }
                    profileInfo.stylistProductType == 0 -> {
                        return false
                    }
                    profileInfo.stylistProductChannelType == ChannelType.ANDROID.value -> {
                        return false
                    }
                    else ->
                        showSubscriptionDialog(profileInfo.stylistProductChannelType, false)
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Same rule as isCurrentHostPlan, applied to the stylist type and to
     * stylist_module_clicked_at.
     */
    private fun isCurrentStylistPlan(id: Int): Boolean {
        val profileInfo = ProfileInfoPref
        if (profileInfo.stylistProductType != 0)
            return profileInfo.stylistProductType == id
        else if (id == ProductTypes.STYLIST_FREE.value && !profileInfo.stylist_module_clicked_at.isNullOrEmpty())
            return true
        return false
    }

    /**
     * Renders the host tab. A current enterprise host plan shows only leftCard, with both lists
     * hidden, and skips all content loading. Otherwise content is posted from remote config and
     * the cancel, reactivate and back controls are chosen from the stored host plan and its
     * status.
     */
    private fun showHostPlans() {
        if (isCurrentHostPlan(ProductTypes.HOST_ACCELERATE_ENTERPRICE.value)) {
            binding.leftCard.visibility = View.VISIBLE
            binding.secondaryList.visibility = View.GONE
            binding.primaryList.visibility = View.GONE
        } else {
            binding.leftCard.visibility = View.GONE
            binding.secondaryList.visibility = View.VISIBLE
            binding.primaryList.visibility = View.VISIBLE
            try {
                // Any exception from here on is caught and only printed, so the views keep
                // whatever state the failing step left them in.
                val remoteConfigManager = RemoteConfigManager.getRemoteConfigModel()
                // A missing or empty list is not posted, so that list keeps its previous contents.
                if (!remoteConfigManager.host_membership_content_v4?.features.isNullOrEmpty())
                    featuresLiveData.postValue(remoteConfigManager.host_membership_content_v4?.features)
                if (!remoteConfigManager.host_membership_content?.membership_content.isNullOrEmpty())
                    membershipLiveData.postValue(remoteConfigManager.host_membership_content?.membership_content)
                // The action labels and the legacy card are only updated when v4 plans exist.
                // Without them, those views keep their earlier state.
                if (!remoteConfigManager.host_membership_content_v4?.plans.isNullOrEmpty()) {
                    plansLiveData.postValue(remoteConfigManager.host_membership_content_v4?.plans)
                    val profileInfo = ProfileInfoPref
                    if (profileInfo.hostProductType != 0) {
                        // A "cancel" status, matched case-insensitively, means the membership is
                        // already cancelled. The button then offers reactivation, and the cancel
                        // and back labels are hidden.
                        if (profileInfo.host_premium_status.equals("cancel", true)) {
                            remoteConfigManager.getHostPlanTitle()?.let {
                                // When no title is found, the button keeps its previous text but
                                // is still shown.
                                binding.actionButton.text = "Reactivate $it Membership"
                            }
                            binding.actionButton.visibility = View.VISIBLE
                            binding.labelText2.visibility = View.GONE
                            binding.labelText1.visibility = View.GONE
                        } else {
                            // Not cancelled: only the cancel label is shown. Tapping it reaches
                            // cancelCurrentPlan through onCancelMembershipClick.
                            remoteConfigManager.getHostPlanTitle()?.let {
                                binding.labelText1.text = "Cancel $it Membership"
                            }
                            binding.labelText1.visibility = View.VISIBLE
                            binding.labelText2.visibility = View.GONE
                            binding.actionButton.visibility = View.GONE
                        }
                        if (!remoteConfigManager.host_membership_content?.membership_content.isNullOrEmpty()) {
                            // Looks up the current host type in the legacy content. A match means
                            // the user is on a legacy plan.
                            val filterList = remoteConfigManager.host_membership_content?.membership_content?.filter { it.id == profileInfo.hostProductType }
                            val legacyPlanMessage = remoteConfigManager.legacy_plan_message
                            if (!filterList.isNullOrEmpty() && !legacyPlanMessage.isNullOrEmpty()) {
                                // Puts the first match's title into the {product_id} placeholder.
                                // A null title throws here, and the outer catch swallows it after
                                // middleCard has kept its old visibility.
                                binding.labelText3.text = legacyPlanMessage.replace("{product_id}", filterList[0].title!!)
                                // Must run after labelText3.text is set, because
                                // setupLegacyPlanLink reads the current text to place the span.
                                setupLegacyPlanLink()
                                binding.middleCard.visibility = View.VISIBLE

                            } else {
                                binding.middleCard.visibility = View.GONE
                            }
                        }
                    } else {
                        // No paid host plan: only labelText2, which navigates back, stays visible.
                        binding.actionButton.visibility = View.GONE
                        binding.labelText2.visibility = View.VISIBLE
                        binding.labelText1.visibility = View.GONE
                        binding.middleCard.visibility = View.GONE
                    }
                }
                // The offer banner follows the v4 offer text alone, whatever the plan state.
                if (!remoteConfigManager.host_membership_content_v4?.offerText.isNullOrEmpty()) {
                    binding.labelText5.text = remoteConfigManager.host_membership_content_v4?.offerText
                    binding.labelText5.visibility = View.VISIBLE
                } else {
                    binding.labelText5.visibility = View.GONE
                }
                // Runs last so rightCard reflects the role that has just been rendered.
                updateCancelMessage()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Stylist counterpart of showHostPlans, without the enterprise check, so both lists are always
     * shown.
     */
    private fun showStylistPlans() {
        binding.leftCard.visibility = View.GONE
        binding.secondaryList.visibility = View.VISIBLE
        binding.primaryList.visibility = View.VISIBLE
        try {
            val remoteConfigManager = RemoteConfigManager.getRemoteConfigModel()
            if (!remoteConfigManager.stylist_membership_content_v4?.features.isNullOrEmpty())
                featuresLiveData.postValue(remoteConfigManager.stylist_membership_content_v4?.features)
            if (!remoteConfigManager.stylist_membership_content?.membership_content.isNullOrEmpty())
                membershipLiveData.postValue(remoteConfigManager.stylist_membership_content?.membership_content)
            // As on the host tab, the labels and the legacy card change only when v4 stylist plans
            // exist.
            if (!remoteConfigManager.stylist_membership_content_v4?.plans.isNullOrEmpty()) {
                plansLiveData.postValue(remoteConfigManager.stylist_membership_content_v4?.plans)
                val profileInfo = ProfileInfoPref
                if (profileInfo.stylistProductType != 0) {
                    // Uses the same "cancel" status rule as the host tab, applied to
                    // stylist_premium_status.
                    if (profileInfo.stylist_premium_status.equals("cancel", true)) {
                        remoteConfigManager.getStylistPlanTitle()?.let {
                            binding.actionButton.text = "Reactivate $it Membership"
                        }
                        binding.actionButton.visibility = View.VISIBLE
                        binding.labelText2.visibility = View.GONE
                        binding.labelText1.visibility = View.GONE
                    } else {
                        remoteConfigManager.getStylistPlanTitle()?.let {
                            binding.labelText1.text = "Cancel $it Membership"
                        }
                        binding.labelText1.visibility = View.VISIBLE
                        binding.labelText2.visibility = View.GONE
                        binding.actionButton.visibility = View.GONE
                    }

                    if (!remoteConfigManager.stylist_membership_content?.membership_content.isNullOrEmpty()) {
                        // Matches legacy stylist content against the stored stylist type, and
                        // fills the placeholder just as the host tab does.
                        val filterList = remoteConfigManager.stylist_membership_content?.membership_content?.filter { it.id == profileInfo.stylistProductType }
                        val legacyPlanMessage = remoteConfigManager.legacy_plan_message
                        if (!filterList.isNullOrEmpty() && !legacyPlanMessage.isNullOrEmpty()) {
                            binding.labelText3.text = legacyPlanMessage.replace("{product_id}", filterList[0].title!!)
                            setupLegacyPlanLink()
                            binding.middleCard.visibility = View.VISIBLE
                        } else {
                            binding.middleCard.visibility = View.GONE
                        }
                    }
                } else {
                    binding.actionButton.visibility = View.GONE
                    binding.labelText2.visibility = View.VISIBLE
                    binding.labelText1.visibility = View.GONE
                    binding.middleCard.visibility = View.GONE
                }
            }
            if (!remoteConfigManager.stylist_membership_content_v4?.offerText.isNullOrEmpty()) {
                binding.labelText5.text = remoteConfigManager.stylist_membership_content_v4?.offerText
                binding.labelText5.visibility = View.VISIBLE
            } else {
                binding.labelText5.visibility = View.GONE
            }
            // Called inside the try, so an earlier exception skips updating the cancel message.
            updateCancelMessage()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resolves the controller from the bound root view, which has to be attached to a NavHost for
     * the lookup to succeed.
     */
    private fun createRootView(): NavController {
        return Navigation.findNavController(binding.root)
    }

    /**
     * Turns the "click here" text in labelText3 into a link. It adds a lavender colour span and a
     * click span that opens the legacy plan screen with a "role" argument of "Stylist" for role 0
     * and "Host" otherwise. The role is read at click time, not when the span is built.
     */
    private fun setupLegacyPlanLink() {
        // Trimmed so the offsets below match the text that is set back on the view.
        val message = binding.labelText3.text.toString().trim()
        val spannableString = SpannableString(message)

        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                val bundle = Bundle()
                if (role == 0) bundle.putString(
                    "role",
                    "Stylist"
                ) else bundle.putString("role", "Host")
                rootView.navigateSafely(R.id.fragmentLegacyPlan, bundle)
            }
        }
        // indexOf finds the first occurrence. Example: for "To view, click here." start is 9 and
        // end is 19.
        val start = message.indexOf("click here")
        val end = start + "click here".length

        // EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at either
        // boundary.
        spannableString.setSpan(clickableSpan1, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.shear_share_lavender_color
                )
            ), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.labelText3.text = spannableString
        // Without LinkMovementMethod, a TextView does not dispatch taps to the ClickableSpan.
        binding.labelText3.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Passes the management URL as a string, along with the given role name, to
     * CancelPremiumBottomSheet. The sheet is attached to the parent fragment manager, so it is not
     * a child of this fragment.
     */
    private fun showCancelSheet(s: String) {
        val bundle = Bundle()
        bundle.putString("managementUri", managementUri.toString())
        bundle.putString("role", s)
        val cancelBottomSheet = CancelPremiumBottomSheet()
        cancelBottomSheet.arguments = bundle
        cancelBottomSheet.show(parentFragmentManager, CancelPremiumBottomSheet::class.java.simpleName)
    }

    /**
     * Tells the user that the current plan was bought on another channel and must be changed or
     * cancelled there. The channel int maps to the last ChannelType with that value. With no
     * match, the enum name prints as "null" in the message.
     */
    private fun showSubscriptionDialog(productChannelType: Int, isForCancel: Boolean) {
        val channelTypes: ChannelType? = ChannelType.values().lastOrNull { it.value == productChannelType }
        val subscriptionMessage: String =
            if (isForCancel) {
                "Hey, looks like you have purchased current active plan at Salonly $channelTypes. " +
                        "Please cancel your plan via $channelTypes. In case of any queries, please reach out to our support team." +
                        " Do you want to reach out?"
            } else {
                "Hey, looks like you have purchased current active plan at Salonly $channelTypes. " +
                        "Please upgrade/downgrade your plan via $channelTypes. In case of any queries, please reach out to our support team." +
                        " Do you want to reach out?"
            }

        // Declared before the builder so the negative-button lambda can capture it. It only gets
        // its value after create(), and that always happens before any button can be pressed.
        var userDialog: AlertDialog? = null
        val dialogBuilder = AlertDialog.Builder(requireContext()).apply {
            setTitle("Salonly")
            setMessage(subscriptionMessage)
            setNegativeButton("Got it!") { _, _ ->
                try {
                    userDialog!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Contact Us opens a pre-filled support email whose subject depends on isForCancel.
            // The body repeats the dialog message and adds the stored user id, name, email and
            // phone. Missing name, email or phone become empty strings.
            setPositiveButton("Contact Us") { _, _ ->
                val subject: String = if (isForCancel)
                    "Salonly Android App: Cancel issue"
                else
                    "Salonly Android App: Upgrade/Downgrade issue"
                try {
                    val managerV3: ProfileInfoPref = ProfileInfoPref
                    var firstName = ""
                    var phoneNo = ""
                    var userEmail = ""
                    if (!managerV3.firstName.isNullOrEmpty()) {
                        firstName = managerV3.firstName.toString()
                    }
                    if (!managerV3.phone_number.isNullOrEmpty()) {
                        phoneNo = managerV3.phone_number
                    }
                    if (!managerV3.email.isNullOrEmpty()) {
                        userEmail = managerV3.email.toString()
                    }
                    val body = "Hey, Sorry for inconvenience, we'll contact you soon. \n" + " Error Message: " + subscriptionMessage + " \n\n\n\n App Version: 7.7.3 \n\n\n My Information: \n \n UserId: " + managerV3.userId + " \n\n Name: " + firstName + " \n\n Email: " + userEmail + " \n\n Phone Number: " + phoneNo + " \n"
                    // ACTION_VIEW with a mailto: URI lets any email app handle it. If no app can,
                    // startActivity throws, and the catch only prints the error.
                    val mIntent = Intent(Intent.ACTION_VIEW)
                    val data = Uri.parse("mailto:support@company.example?subject=" + subject + "&body=" + body)
                    mIntent.data = data
                    startActivity(mIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        userDialog = dialogBuilder.create()
        userDialog.show()
    }

    /**
     * If the chosen role's premium status is already "cancel", only a toast about cancellation at
     * period end is shown. Otherwise the cancel bottom sheet opens. The names are compared
     * case-insensitively, so any string other than "Stylist" or "Host" always opens the sheet.
     */
    private fun handleCancelOrManage(s: String) {
        val managerV3 = ProfileInfoPref
        when {
            (s.equals("Stylist", true) && managerV3.stylist_premium_status.equals("cancel", true))
                    || (s.equals("Host", true) && managerV3.host_premium_status.equals("cancel", true)) ->
                ToastHelper.showToast(
                    this,
                    "subscription will be canceled at the end of the billing period"
                )
            else -> showCancelSheet(s)
        }
    }

    /**
     * Sends a signed-out user to onboarding. AppPref.pendingActions is written before
     * startActivity, so the value is already stored when the activity starts.
     */
    private fun openOnboarding() {
        val mIntent = Intent(requireContext(), OnboardingActivity::class.java)
        mIntent.putExtra("open", 18)
        AppPref.pendingActions = 21
        this.startActivity(mIntent)
    }

    /**
     * Signed-out users (userId == 0) never see the message. Within each role, a canceled-at date
     * takes precedence over a "past_due" status. The stored date is reformatted from
     * "yyyy-MM-dd'T'HH:mm:ss" to "yyyy-MM-dd".
     */
    private fun updateCancelMessage() {
        val userInfo = ProfileInfoPref
        if (userInfo.userId != 0L) {
            // The two role blocks run one after the other. For role 0 the second block changes
            // nothing, because all its branches require role 1. For role 1 the first block's final
            // else hides rightCard before the second block decides.
            if (role == 0 &&
                !userInfo.stylistPremiumCanceledAt.isNullOrEmpty()
            ) {
                binding.labelText4.text =
                    ("We are sad to see you go. Your membership will be canceled at the end of billing cycle on " +
                            CommonUtils.formatStringDate(
                                userInfo.stylistPremiumCanceledAt!!,
                                "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"
                            ) + ".")
                binding.rightCard.visibility = View.VISIBLE
            } else if (role == 0 && userInfo.stylist_premium_status?.contains("past_due") == true) {
                binding.labelText4.text = getString(R.string.payment_past_due_message)
                binding.rightCard.visibility = View.VISIBLE
            } else binding.rightCard.visibility = View.GONE
            if (role == 1 && !userInfo.hostPremiumCanceledAt.isNullOrEmpty()) {
                binding.labelText4.text =
                    ("We are sad to see you go. Your membership will be canceled at the end of billing cycle on " +
                            CommonUtils.formatStringDate(
                                userInfo.hostPremiumCanceledAt!!,
                                "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"
                            ) + ".")
                binding.rightCard.visibility = View.VISIBLE
            } else if (role == 1 && userInfo.host_premium_status?.contains("past_due") == true) {
                binding.labelText4.text = getString(R.string.payment_past_due_message)
                binding.rightCard.visibility = View.VISIBLE
            } else if (role == 1) binding.rightCard.visibility = View.GONE
        } else {
            binding.rightCard.visibility = View.GONE
        }
    }

    //**Internal View Bindings **//

    private fun bindFeature(binding: AbstractFeatureBinding) {
        // Feature rows need no extra binding
    }

    /**
     * Sets up one plan row's button. The plan whose id equals the stored type for the current role
     * is disabled and labelled with tag. Every other plan gets the enabled upgrade_hint text. It
     * runs again on every rebind, so notifyDataSetChanged after a profile refresh re-evaluates
     * every row.
     */
    private fun bindPlanHolder(binding: PlanFormBindingBase) {
        val plan = binding.plan
        if (plan != null) {
            val managerV3 = ProfileInfoPref
            val isCurrentSelectedPlan: Boolean =
                if (role == 0) {
                    managerV3.stylistProductType == plan.id
                } else {
                    managerV3.hostProductType == plan.id
                }
            var tag = "Upgrade"
            if (if (role == 0) {
                    // plan.id!! throws for a remote-config plan that has no id.
                    isCurrentStylistPlan(plan.id!!)
                } else {
                    isCurrentHostPlan(plan.id!!)
                }
            ) tag = "Active"

            if (isCurrentSelectedPlan) {
                binding.actionButton.text = tag
                binding.actionButton.isEnabled = false
            } else {
                binding.actionButton.text = getString(R.string.upgrade_hint)
                binding.actionButton.isEnabled = true

            }
            // The listener reads binding.plan at click time, not the captured plan, so a recycled
            // holder buys the plan currently bound to it. Signed-out users (userId 0) go to
            // onboarding.
            binding.actionButton.setOnClickListener {
                run {
                    if (ProfileInfoPref.userId == 0L) {
                        openOnboarding()
                    } else {
                        val planItem = binding.plan
                        val productId = binding.plan?.productId
                        if (planItem != null) {
                            purchasePlan(productId, planItem)
                        }
                    }
                }
            }
        }
    }

    //**Utilities  **//

    private fun purchaseMembership(productId: String?, productItem: MembershipContent) {
        // Legacy-membership counterpart of purchasePlan. It sends no inquiry request before the
        // purchase. An empty product id returns silently.
        if (productId.isNullOrEmpty()) {
            return
        }
        // Matches the RevenueCat package identifier to the product id. If packages is null or
        // nothing matches, the user sees the general error toast.
        val thisPackage = packages?.filter { it.identifier == productId }
        if (!thisPackage.isNullOrEmpty()) {
            // checkExistingPlan may already have shown a dialog. In that case it returns true and
            // the purchase is skipped.
            if (!checkExistingPlan(productItem.productId)) {
                val purchaseParams = PurchaseParams.Builder(requireActivity(), thisPackage[0].product).build()
                // On failure the error callback dismisses this dialog. On success it stays until a
                // subscribe ERROR or the profile refresh dismisses it.
                Utils.showFragmentProgressDialog(this, getString(R.string.loading_alert))
                Purchases.sharedInstance.purchaseWith(
                    purchaseParams,
                    { e, userCancelled -> onPurchaseMembershipError(e, userCancelled) })
                { storeTransaction, customerInfo -> onPurchaseMembershipSuccess(productItem, storeTransaction, customerInfo) }
            }
        } else {
            ToastHelper.showToast(this, getString(R.string.general_error_message))
        }
    }

    /**
     * Starts the store purchase for a v4 plan after the same package and existing-plan checks as
     * purchaseMembership.
     */
    private fun purchasePlan(productId: String?, productItem: Plan) {
        if (productId.isNullOrEmpty()) {
            return
        }
        val thisPackage = packages?.filter { it.identifier == productId }
        if (!thisPackage.isNullOrEmpty()) {
            if (!checkExistingPlan(productItem.productId)) {
                // Sends an "inquiry_product" request for this plan before the store flow starts,
                // so it is sent whether or not the purchase completes.
                val requestBody = AddProductRequest(productItem.id!!, 5, null, null, "inquiry_product")
                subscriptionViewModel.subscribeInquiry(ProfileInfoPref.userId, requestBody)
                val purchaseParams = PurchaseParams.Builder(requireActivity(), thisPackage[0].product).build()
                Utils.showFragmentProgressDialog(this, getString(R.string.loading_alert))
                Purchases.sharedInstance.purchaseWith(
                    purchaseParams,
                    { e, userCancelled -> onPurchasePlanError(e, userCancelled) })
                { storeTransaction, customerInfo -> onPurchasePlanSuccess(productItem, storeTransaction, customerInfo) }
            }
        } else {
            ToastHelper.showToast(this, getString(R.string.general_error_message))
        }
    }

    /**
     * Dismisses the progress dialog. A cancellation by the user is silent, while any other error
     * shows the PurchasesError text in a toast.
     */
    private fun onPurchasePlanError(e: PurchasesError, userCancelled: Boolean) {
        Utils.dismissFragmentDialog(this)
        if (!userCancelled) {
            ToastHelper.showToast(this, "Error: $e")
        }
    }

    /**
     * Checks each ProductAccessLevels value. For every active entitlement whose product identifier
     * equals the first product id of the transaction, it sends a subscribe request for this plan.
     * Several matching entitlements lead to several requests. A null transaction sends nothing.
     */
    private fun onPurchasePlanSuccess(productItem: Plan, storeTransaction: StoreTransaction?, customerInfo: CustomerInfo) {
        if (storeTransaction != null) {
            val entitlementMap = customerInfo.entitlements.active
            for (monetizationProductID in ProductAccessLevels.values()) {
                if (entitlementMap[monetizationProductID.value]?.isActive == true) {
                    if (entitlementMap[monetizationProductID.value]?.productIdentifier == storeTransaction.productIds[0] && productItem.id != null) {
                        val requestBody = AddProductRequest(productItem.id!!, 5)
                        subscriptionViewModel.subscribe(ProfileInfoPref.userId, requestBody)
                    }

                }
            }
        }
    }

    /**
     * Same handling as onPurchasePlanError, used for legacy membership purchases.
     */
    private fun onPurchaseMembershipError(e: PurchasesError, userCancelled: Boolean) {
        Utils.dismissFragmentDialog(this)
        if (!userCancelled) {
            ToastHelper.showToast(this, "Error: $e")
        }
    }

    /**
     * Same entitlement matching as onPurchasePlanSuccess, but sends the legacy membership item's
     * id.
     */
    private fun onPurchaseMembershipSuccess(productItem: MembershipContent, storeTransaction: StoreTransaction?, customerInfo: CustomerInfo) {
        if (storeTransaction != null) {
            val entitlementMap = customerInfo.entitlements.active
            for (monetizationProductID in ProductAccessLevels.values()) {
                if (entitlementMap[monetizationProductID.value]?.isActive == true) {
                    if (entitlementMap[monetizationProductID.value]?.productIdentifier == storeTransaction.productIds[0] && productItem.id != null) {
                        val requestBody = AddProductRequest(productItem.id!!, 5)
                        subscriptionViewModel.subscribe(ProfileInfoPref.userId, requestBody)
                    }

                }
            }
        }
    }

    /**
     * A plan bought on Android goes to the in-app cancel path. Plans from any other channel get
     * the "cancel via channel" dialog. A role other than 0 or 1 does nothing.
     */
    private fun cancelCurrentPlan() {
        val managerV3 = ProfileInfoPref
        if (role == 0) {
            if (managerV3.stylistProductChannelType == ChannelType.ANDROID.value) {
                handleCancelOrManage("Stylist")
            } else
                showSubscriptionDialog(managerV3.stylistProductChannelType, true)
        } else if (role == 1) {
            if (managerV3.hostProductChannelType == ChannelType.ANDROID.value) {
                handleCancelOrManage("Host")
            } else
                showSubscriptionDialog(managerV3.hostProductChannelType, true)
        }
    }

    /**
     * Always returns true, so checkExistingPlan stops the purchase. A non-Android plan shows the
     * channel dialog, and an Android plan shows the cancel-and-resubscribe message. The other
     * three handlers below have the same shape and differ only in the role fields and in the
     * upgrade or downgrade wording.
     */
    private fun handleHostDowngrade(): Boolean {
        val profileInfo = ProfileInfoPref
        if (profileInfo.hostProductChannelType != ChannelType.ANDROID.value)
            showSubscriptionDialog(profileInfo.hostProductChannelType, false)
        else
            CommonUtils.showDialogMessageWithTitle(
                requireActivity(),
                "Cancel & Resubscribe",
                "You can't downgrade your premium membership without cancelling existing premium plan. Please cancel the existing plan first by clicking cancel membership and then resubscribe to the new plan."
            )
        return true
    }

    private fun handleStylistDowngrade(): Boolean {
        val profileInfo = ProfileInfoPref
        if (profileInfo.stylistProductChannelType != ChannelType.ANDROID.value)
            showSubscriptionDialog(profileInfo.stylistProductChannelType, false)
        else
            CommonUtils.showDialogMessageWithTitle(
                requireActivity(),
                "Cancel & Resubscribe",
                "You can't downgrade your premium membership without cancelling existing premium plan. Please cancel the existing plan first by clicking cancel membership and then resubscribe to the new plan."
            )
        return true
    }

    private fun handleHostUpgrade(): Boolean {
        val profileInfo = ProfileInfoPref
        if (profileInfo.hostProductChannelType != ChannelType.ANDROID.value)
            showSubscriptionDialog(profileInfo.hostProductChannelType, false)
        else
            CommonUtils.showDialogMessageWithTitle(
                requireActivity(),
                "Cancel & Resubscribe",
                "You can't upgrade your premium membership without cancelling existing premium plan. Please cancel the existing plan first by clicking cancel membership and then resubscribe to the new plan."
            )
        return true
    }

    private fun handleStylistUpgrade(): Boolean {
        val profileInfo = ProfileInfoPref
        if (profileInfo.stylistProductChannelType != ChannelType.ANDROID.value)
            showSubscriptionDialog(profileInfo.stylistProductChannelType, false)
        else
            CommonUtils.showDialogMessageWithTitle(
                requireActivity(),
                "Cancel & Resubscribe",
                "You can't upgrade your premium membership without cancelling existing premium plan. Please cancel the existing plan first by clicking cancel membership and then resubscribe to the new plan."
            )
        return true
    }

    /**
     * Without arguments, the defaults stay: no role argument and no paywall redirect.
     */
    private fun readArguments() {
        val bundle = this.arguments ?: return
        if (bundle.containsKey("role"))
            roleArgument = bundle.getString("role")
        if (bundle.containsKey("paywallRedirect"))
            paywallRedirect = bundle.getBoolean("paywallRedirect", false)

    }

    /**
     * Looks for the current host type in the v4 plans and uses that plan's description. Failing
     * that, it uses the legacy content's title. Returns null when neither list contains the type,
     * including when the stored type is 0 and no plan has id 0.
     */
    private fun RemoteConfigModel.getHostPlanTitle(): String? {
        val currentHostPlan = ProfileInfoPref.hostProductType
        val hostPlans = host_membership_content_v4?.plans?.filter { it.id == currentHostPlan }
        if (!hostPlans.isNullOrEmpty()) {
            return hostPlans[0].description
        } else {
            val hostLegacyPlans = host_membership_content?.membership_content?.filter { it.id == currentHostPlan }
            if (!hostLegacyPlans.isNullOrEmpty()) {
                return hostLegacyPlans[0].title
            }
        }
        return null
    }

    /**
     * Stylist counterpart of getHostPlanTitle, with the same fallback order.
     */
    private fun RemoteConfigModel.getStylistPlanTitle(): String? {
        val currentStylistPlan = ProfileInfoPref.stylistProductType
        val stylistPlans = stylist_membership_content_v4?.plans?.filter { it.id == currentStylistPlan }
        if (!stylistPlans.isNullOrEmpty()) {
            return stylistPlans[0].description
        } else {
            val stylistLegacyPlans = stylist_membership_content?.membership_content?.filter { it.id == currentStylistPlan }
            if (!stylistLegacyPlans.isNullOrEmpty()) {
                return stylistLegacyPlans[0].title
            }
        }
        return null
    }

    /**
     * Asynchronous. Only a successful callback updates managementUri, and errors are just logged.
     */
    private fun fetchCustomerInfo() {
        Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {
            override fun onError(error: PurchasesError) {
                Log.e("Error", "Error $error")
            }

            override fun onReceived(customerInfo: CustomerInfo) {
                managementUri = customerInfo.managementURL
                Log.e("ManagementUri", "Management Uri: $managementUri")
            }
        })
    }

    /**
     * Builds the tab selector, the two lists and, for signed-in users, the purchase and result
     * wiring. The tab callback sets role before rendering, because every render and bind path
     * reads role.
     */
    private fun setupViews() {
        //Setup controller
        binding.slideSelector.setLabels(arrayOf("Stylist", "Host"))
        binding.slideSelector.selectedTab = { position ->
            if (position == 0) {
                role = 0
                showStylistPlans()
            } else {
                role = 1
                showHostPlans()
            }
        }

        // The initial tab and role come from the stored user role. Any role other than STYLIST
        // selects host.
        val userRole = UserPref.selectedUserRole
        if (userRole == UserType.STYLIST) {
            binding.slideSelector.currentSelected = 0
            role = 0
        } else {
            binding.slideSelector.currentSelected = 1
            role = 1
        }

        val managerV3 = ProfileInfoPref
        // The selector is shown only when both modules have been opened. Only then can the "role"
        // argument override the stored user role.
        if (!managerV3.stylist_module_clicked_at.isNullOrEmpty() && !managerV3.host_module_clicked_at.isNullOrEmpty()) {
            binding.slideSelector.visibility = View.VISIBLE
            if (!roleArgument.isNullOrEmpty()) {
                if (roleArgument.equals("Stylist", true)) {
                    binding.slideSelector.currentSelected = 0
                    role = 0
                } else {
                    binding.slideSelector.currentSelected = 1
                    role = 1
                }
            }
        } else {
            binding.slideSelector.visibility = View.GONE
        }

        // Feature rows use membership_feature_slide and receive each item through the BR.item
        // variable.
        val featureItems = BindingItemBuilder<Feature, ViewDataBinding>(R.layout.membership_feature_slide, null)

        configureFeatureHolders(featureItems)

        // The binder observes featuresLiveData with the view lifecycle, so later postValue calls
        // refresh secondaryList.
        val featureBinder = AdapterBinder(
            featuresLiveData, viewLifecycleOwner, BR.item
        ).register(Feature::class.java, featureItems)

        featureBinder.attachTo(binding.secondaryList)
        val divider = SpacingItemDecoration(requireContext())
        divider.setDrawable(ColorDrawable(Color.GRAY))
        binding.secondaryList.addItemDecoration(divider)

        // Plan rows use membership_plan_form, and bindPlanHolder configures them on each bind.
        val plans = BindingItemBuilder<Plan, ViewDataBinding>(R.layout.membership_plan_form, null)

        configurePlanHolders(plans)

        val planBinder = AdapterBinder(
            plansLiveData, viewLifecycleOwner, BR.item
        ).register(Plan::class.java, plans)

        planBinder.attachTo(binding.primaryList)
        // With no item animator, changes to the plan rows are applied without change animations.
        binding.primaryList.itemAnimator = null

        val userInfo = ProfileInfoPref
        // Offerings, customer info, click handlers, result observers and the inquiry request are
        // set up only for signed-in users (userId not 0).
        if (userInfo.userId != 0L) {
            rootViewHolder.value.navigateSafely(R.id.action_subscriptionPlansFragment_to_swipeRefresh)
            fetchCustomerInfo()
            binding.labelText1.setOnClickListener { onCancelMembershipClick(it) }
            binding.labelText2.setOnClickListener { onBackClick(it) }
            // The reactivate button buys the current plan again. It looks up the stored type first
            // in the v4 plans and then in the legacy content. memberShipItem[0].productId!! throws
            // for a legacy item without a product id.
            binding.actionButton.setOnClickListener {
                run {
                    val protypeId = if (role == 0) {
                        ProfileInfoPref.stylistProductType
                    } else if (role == 1) {
                        ProfileInfoPref.hostProductType
                    } else return@setOnClickListener
                    val protypeItem = plansLiveData.value?.filter { it.id == protypeId }
                    val memberShipItem = membershipLiveData.value?.filter { it.id == protypeId }
                    if (!protypeItem.isNullOrEmpty()) {
                        purchasePlan(protypeItem[0].productId, protypeItem[0])
                    } else if (!memberShipItem.isNullOrEmpty()) {
                        purchaseMembership(memberShipItem[0].productId!!, memberShipItem[0])
                    }
                }
            }
            // An error only shows a toast. A result with no current offering, or with an empty
            // one, leaves packages unchanged.
            Purchases.sharedInstance.getOfferingsWith({
                ToastHelper.showToast(this, getString(R.string.general_error_message))
            }, { offerings ->
                val currentOffering: Offering? = offerings.current
                if (!currentOffering?.availablePackages.isNullOrEmpty()) {
                    packages = currentOffering?.availablePackages
                }
            })

            // Handles the subscribe request result. A success with data refreshes the profile and
            // the customer info, then clears the result so re-observing does not repeat the
            // success. A success without data does nothing.
            val subscribeObserver: LiveData<out Resource<Any>?> = subscriptionViewModel.getSubscribeResult()
            subscribeObserver.observe(viewLifecycleOwner)
            {
                when (it?.status) {
                    Status.SUCCESS -> {
                        try {
                            if (it?.data != null) {
                                subscriptionViewModel.fetchProfileInfo()
                                fetchCustomerInfo()
                                subscriptionViewModel.clearSubscribeResult()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // it.message is passed to the toast as it is, even when it is null.
                    Status.ERROR -> {
                        Utils.dismissFragmentDialog(this)
                        Utils.showFragmentToast(this, it.message)
                    }
                    else -> {}
                }
            }

            // Saves the refreshed profile, then redraws the plan rows and the current role's tab.
            // That order matters, because both read the stored types saved here. With
            // paywallRedirect set, it also posts the flag and leaves the screen.
            subscriptionViewModel.getProfileInfo().observe(viewLifecycleOwner) {
                when (it?.status) {
                    Status.SUCCESS -> {
                        Utils.dismissFragmentDialog(this)
                        val profileResponse = it.data as ProfileInfoV3?
                        try {
                            profileAdapter?.saveProfileInfo(profileResponse)
                            binding.primaryList.adapter?.notifyDataSetChanged()
                            if (role == 0) showStylistPlans()
                            else showHostPlans()
                            if (paywallRedirect == true) {
                                sharedViewModel.flagLiveData.postValue(true)
                                requireActivity().onBackPressed()
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    Status.ERROR -> {
                        Utils.dismissFragmentDialog(this)
                    }
                    else -> {}
                }
            }

            // Premium-cancel results are handled by onRequestStatus.
            val premiumReqObserver: LiveData<out Resource<Any>?> = subscriptionViewModel.getPremiumCancelResult()
            premiumReqObserver.observe(viewLifecycleOwner)
            {
                onRequestStatus(it)
            }

            // Sends an "inquiry_new" request for the current role's annual product. Role 0 means
            // stylist and every other role means host.
            val requestBody =
                if (role == 0) AddProductRequest(ProductTypes.STYLIST_ANNUALLY.value, 5, null, null, "inquiry_new") else AddProductRequest(
                    ProductTypes.HOST_ANNUALLY.value, 5, null, null, "inquiry_new"
                )
            subscriptionViewModel.subscribeInquiry(userInfo.userId, requestBody)
        }

    }

    /**
     * Hides the bottom menu and turns off the light status bar before the base class inflates the
     * layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        activity?.window?.let {
            it.disableLightStatusBar()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Tracks the screen view and sends any pending cancel request stored in the activity view
     * model. onRequestStatus clears that request on success, so it is not sent again on the next
     * resume.
     */
    override fun onResume() {
        super.onResume()
        val tracker = ScreenNameTracker(requireContext())
        tracker.trackScreen(FragmentSubscriptionPlans::class.java.simpleName)
        val info = ProfileInfoPref
        subscriptionViewModel.getCancelProductRequest()?.let { subscriptionViewModel.subscribeCancelPremium(info.userId, it) }

    }

    /**
     * The binding has to be set before readArguments and setupViews run, and readArguments has to
     * run first so that setupViews sees roleArgument and paywallRedirect.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SelectionListBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        readArguments()
        setupViews()
    }
}
