/*
 * Shows legacy membership plans for two roles, stylist as tab 0 and host as tab 1, in a single
 * recycler whose rows each hold a nested list of features. Selecting a tab stores its index in
 * selectedTab, reads that role's plans and offer text from the remote config model, and posts the
 * plans to membershipLiveData, which the outer adapter observes. Each row is then bound by
 * bindMembershipItem, which reads selectedTab at bind time to decide which stored product type
 * counts as the current plan. onViewCreated must set the binding before the tabs and adapter are
 * set up, and the list is filled only from onTabSelected.
 */
package com.raldeto.android.screens.monetization.view

import model.UserType
import app.databinding.CardRecyclerBinding
import app.databinding.LegacyFeatureBinding
import app.databinding.MembershipBinding
import app.analytics.ScreenNameTracker
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.raldeto.android.BR
import com.raldeto.android.R
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.data.pref.UserPref
import com.raldeto.android.screens.monetization.model.FeatureLegacy
import com.raldeto.android.screens.monetization.model.MembershipContent
import com.raldeto.android.screens.monetization.model.ProductTypes
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.RemoteConfigManager
import com.raldeto.android.utils.disableLightStatusBar
import com.raldeto.android.utils.setFavoriteState
import com.raldeto.android.utils.setStrikeThrough
import app.binding.AdapterBinder
import app.binding.BindingItemBuilder
import app.binding.ItemHolder

/**
 * The card_recycler layout passed to the base class is the layout that CardRecyclerBinding wraps
 * in onViewCreated.
 */
class FragmentSubscriptionLegacyPlans : Hilt_FragmentSubscriptionLegacyPlans(R.layout.card_recycler) {
    private lateinit var binding: CardRecyclerBinding
    /**
     * 0 means stylist and 1 means host; rows read this value when they bind, so onTabSelected
     * updates it before posting a new plan list.
     */
    private var selectedTab = 0
    /**
     * Set only from the "role" fragment argument; when non-empty it overrides the tab chosen from
     * UserPref.
     */
    private var role: String? = null

    /**
     * Source list for the outer adapter; it holds the last non-empty plan list posted by either
     * tab.
     */
    private val membershipLiveData = MutableLiveData<List<MembershipContent>>()

    /**
     * Lazy because requireContext throws before the fragment is attached; the first read happens
     * while rows bind, which is after attach.
     */
    private val defaultColor by lazy { resolveDefaultColor() }
    private val freeColor by lazy { resolveFreeColor() }
    private val growColor by lazy { resolveGrowColor() }
    private val acceleratePlanColor by lazy { resolveAccelerateColor() }

    private fun resolveDefaultColor() = ContextCompat.getColor(requireContext(), R.color.black_light)
    private fun resolveFreeColor() = ContextCompat.getColor(requireContext(), R.color.accelerate)
    private fun resolveGrowColor() = ContextCompat.getColor(requireContext(), R.color.grow)
    private fun resolveAccelerateColor() = ContextCompat.getColor(requireContext(), R.color.build)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // postValue hands the change to the main thread later, so the bottom menu hides
        // asynchronously.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        activity?.window?.let {
            it.disableLightStatusBar()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen is tracked again each time the user returns to it.
        val tracker = ScreenNameTracker(requireContext())
        tracker.trackScreen(javaClass.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupTabsAndList, which reads the lateinit binding.
        binding = CardRecyclerBinding.inflate(view)
        binding.lifecycleOwner = viewLifecycleOwner

        readRoleArgument()
        setupTabsAndList()
    }

    /**
     * A missing key leaves role null, so the stored user role decides the starting tab.
     */
    private fun readRoleArgument() {
        arguments?.let {
            if (it.containsKey("role")) {
                role = it.getString("role")
            }
        }
    }

    private fun setupTabsAndList() {
        binding.slideSelectionView.setLabels(arrayOf("Stylist", "Host"))
        binding.slideSelectionView.selectedTab = { tab ->
            onTabSelected(tab)
        }

        // STYLIST selects tab 0, and every other role value, including null, selects tab 1.
        if (UserPref.selectedUserRole == UserType.STYLIST) {
            binding.slideSelectionView.currentSelected = 0
            selectedTab = 0
        } else {
            binding.slideSelectionView.currentSelected = 1
            selectedTab = 1
        }

        // The role switch is only shown once both modules have been opened
        val isModulesNotClicked = TextUtils.isEmpty(ProfileInfoPref.stylist_module_clicked_at) ||
            TextUtils.isEmpty(ProfileInfoPref.host_module_clicked_at)
        // TextUtils.isEmpty treats null as empty, so a timestamp that was never stored keeps the
        // switch hidden.
        binding.slideSelectionView.visibility = if (isModulesNotClicked) View.GONE else View.VISIBLE

        // The match ignores case, and any other non-empty value selects host; for example
        // "stylist" gives 0, while "host" or "owner" gives 1.
        if (!role.isNullOrEmpty()) {
            val isStylist = role.equals("Stylist", ignoreCase = true)
            binding.slideSelectionView.currentSelected = if (isStylist) 0 else 1
            selectedTab = if (isStylist) 0 else 1
        }

        // Tied to viewLifecycleOwner, so the adapter stops observing when the view is destroyed.
        val membershipAdapter = AdapterBinder(
            items = membershipLiveData,
            owner = viewLifecycleOwner,
            brId = BR.item,
        )
        val membershipBinder = BindingItemBuilder<MembershipContent, MembershipBinding>(
            R.layout.item_membership,
            null,
        )
        // The bind callback is installed on the builder before it is registered and attached to
        // the recycler.
        bindMembershipItems(membershipBinder)
        membershipAdapter.register(MembershipContent::class.java, membershipBinder)
            .attachTo(binding.recyclerView)
    }

    /**
     * Any index other than 0 is treated as the host tab.
     */
    private fun onTabSelected(tab: Int) {
        when (tab) {
            0 -> {
                selectedTab = 0
                showStylistPlans()
            }
            else -> {
                selectedTab = 1
                showHostPlans()
            }
        }
    }

    private fun bindMembershipItems(builder: BindingItemBuilder<MembershipContent, MembershipBinding>) {
        builder.setOnBind { holder ->
            bindMembershipHolder(holder)
        }
    }

    private fun bindMembershipHolder(holder: ItemHolder<*>) {
        bindMembershipItem(holder.bind<MembershipBinding>())
    }

    private fun bindMembershipItem(item: MembershipBinding) {
        val membership = item.membership
        val imageDrawable: Int
        val colorResource: Int

        // Titles match case-sensitively here, unlike the ignore-case check in bindFeatureHolder.
        // BUILD and GROW share one image and colour, and a null membership or an unknown title
        // gets the coming-soon image with the default colour.
        when (membership?.title) {
            "FREE" -> {
                imageDrawable = R.drawable.freeplan
                colorResource = freeColor
            }
            "ACCELERATE" -> {
                imageDrawable = R.drawable.accelerateplan
                colorResource = acceleratePlanColor
            }
            "BUILD", "GROW" -> {
                imageDrawable = R.drawable.growplan
                colorResource = growColor
            }
            else -> {
                imageDrawable = R.drawable.coming_soon
                colorResource = defaultColor
            }
        }

        item.imageView.setImageResource(imageDrawable)
        item.layoutMembershipPlansItem.setBackgroundColor(colorResource)

        // The image and background are applied before this return, so a row with no membership
        // still shows the coming-soon styling.
        if (membership == null) {
            return
        }

        // The plan label shows only on the row whose id equals the product type stored for the
        // active tab; for example, with stylistProductType 3 on tab 0, only the row with id 3
        // shows it.
        if (selectedTab == 0) {
            if (ProfileInfoPref.stylistProductType == membership.id) {
                item.textPlanName.visibility = View.VISIBLE
            } else {
                item.textPlanName.visibility = View.GONE
            }
        } else {
            if (ProfileInfoPref.hostProductType == membership.id) {
                item.textPlanName.visibility = View.VISIBLE
            } else {
                item.textPlanName.visibility = View.GONE
            }
        }

        // The !! throws if a plan has no id.
        val buttonText = if (selectedTab == 0) {
            if (isStylistCurrentPlan(membership.id!!))
                "Current Plan"
            else
                "Choose"
        } else {
            if (isHostCurrentPlan(membership.id!!))
                "Current Plan"
            else
                "Choose"
        }

        // Every bind creates a fresh LiveData and feature adapter for this row, each observing
        // through viewLifecycleOwner; postValue delivers the features on a later main-thread pass.
        val listFeatures = MutableLiveData<List<FeatureLegacy>>()
        listFeatures.postValue(membership.features)
        val featureAdapter = AdapterBinder(
            items = listFeatures,
            owner = viewLifecycleOwner,
            brId = BR.item,
        )
        val featureBinder = BindingItemBuilder<FeatureLegacy, LegacyFeatureBinding>(
            R.layout.item_legacy_feature,
            null,
        )
        bindFeatureItems(membership, featureBinder)
        featureAdapter.register(FeatureLegacy::class.java, featureBinder)
            .attachTo(item.listItem)

        item.button.text = buttonText
        // Only the current plan keeps its button, shown disabled at 0.75 alpha; every other row
        // hides its button, so the "Choose" text is never visible.
        if (buttonText.equals("Current Plan", ignoreCase = true)) {
            item.button.visibility = View.VISIBLE
            item.button.alpha = 0.75f
            item.button.isEnabled = false
        } else {
            item.button.visibility = View.GONE
        }
        // The card inside each row is hidden for every plan.
        item.cardView.visibility = View.GONE
    }

    private fun bindFeatureItems(membership: MembershipContent, builder: BindingItemBuilder<FeatureLegacy, LegacyFeatureBinding>) {
        builder.setOnBind { holder ->
            bindFeatureHolder(membership, holder)
        }
    }

    private fun bindFeatureHolder(membership: MembershipContent, holder: ItemHolder<*>) {
        val feature = holder.bind<LegacyFeatureBinding>().legacyFeature
        // Only an explicit false strikes through the title; a null feature leaves it as it is.
        if (feature?.is_active == false) {
            holder.bind<LegacyFeatureBinding>().titleText.setStrikeThrough(true)
        }

        // The match ignores case, so "grow" and "Build" also enable the underscored style.
        val isUnderScored = membership.title.equals("BUILD", true) ||
            membership.title.equals("GROW", true)
        holder.bind<LegacyFeatureBinding>().titleText.setFavoriteState(
            feature?.is_active == true,
            isUnderScored,
        )
    }

    private fun isHostCurrentPlan(planId: Int): Boolean {
        return ProfileInfoPref.hostProductType == planId
    }

    private fun isStylistCurrentPlan(planId: Int): Boolean {
        return ProfileInfoPref.stylistProductType == planId
    }

    /**
     * When the host's current plan is HOST_ACCELERATE_ENTERPRICE, the card replaces the list and
     * the remote config is not read.
     */
    private fun showHostPlans() {
        if (isHostCurrentPlan(ProductTypes.HOST_ACCELERATE_ENTERPRICE.value)) {
            binding.cardView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.cardView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            try {
                val model = RemoteConfigManager.getRemoteConfigModel()
                // A null or empty host list posts nothing, so the adapter keeps whatever list was
                // posted last, which may be the stylist plans.
                if (model.host_membership_content?.membership_content != null && model.host_membership_content?.membership_content!!.isNotEmpty()) {
                    membershipLiveData.postValue(model.host_membership_content?.membership_content)
                }
                // A null or empty offer text hides the title view.
                if (!TextUtils.isEmpty(model.host_membership_content?.offerText)) {
                    binding.titleView.text = model.host_membership_content?.offerText
                    binding.titleView.visibility = View.VISIBLE
                } else {
                    binding.titleView.visibility = View.GONE
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Unlike the host tab, the stylist tab has no enterprise check and always shows the list.
     */
    private fun showStylistPlans() {
        binding.cardView.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        try {
            val model = RemoteConfigManager.getRemoteConfigModel()
            if (model.stylist_membership_content?.membership_content != null && model.stylist_membership_content?.membership_content!!.isNotEmpty()) {
                membershipLiveData.postValue(model.stylist_membership_content?.membership_content)
            }
            if (!TextUtils.isEmpty(model.stylist_membership_content?.offerText)) {
                binding.titleView.text = model.stylist_membership_content?.offerText
                binding.titleView.visibility = View.VISIBLE
            } else {
                binding.titleView.visibility = View.GONE
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
