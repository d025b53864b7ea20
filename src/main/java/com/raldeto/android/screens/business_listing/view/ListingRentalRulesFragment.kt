/*
 * Shows a salon's rental rules as a list of toggles and sends each change the user makes to a view
 * model shared across the activity. After the view is bound, observeViewModels registers the
 * observers and starts loading the rules and the salon. Every emission of rentalRuleList_ rebuilds
 * the adapter. A user toggle builds a new RentalRule and either adds it or updates it. The add or
 * update result is merged back into the same list, and that list is reassigned to rentalRuleList_,
 * which redraws the rows.
 */
package com.raldeto.android.screens.business_listing.view

import app.binding.AdapterBinder
import app.binding.BindingItemBuilder
import app.binding.ItemHolder
import androidx.databinding.ViewDataBinding
import app.analytics.ScreenNameTracker
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.raldeto.android.BR
import com.raldeto.android.R
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.business_listing.model.RentalRule
import com.raldeto.android.screens.business_listing.model.SectionAddAction
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.navigateDirectionSafely
import app.databinding.ButtonRecyclerBinding
import app.databinding.RentalRuleBinding
import extensions.orFalse
import app.binding.component.CreateBusinessListingViewModel

class ListingRentalRulesFragment : Fragment(R.layout.button_recycler) {
    /**
     * Supplies salonId, which is used to load the salon and is stamped on every rule this screen
     * sends.
     */
    private val listingViewModel by navArgs<ListingRentalRulesFragmentArgs>()
    /**
     * Scoped to the activity, so the rule list and the add/update states outlive this fragment,
     * including navigation to the add screen and back.
     */
    private val rentalRulesViewModel by activityViewModels<CreateBusinessListingViewModel>()
    private lateinit var binding: ButtonRecyclerBinding
    /**
     * Resolved lazily on the first add-action click, which happens after onViewCreated has
     * assigned the lateinit binding that it reads.
     */
    private val rootViewHolder: NavController by lazy {
        createRootViewHolder()
    }

    /**
     * The observers are registered around the load calls, so loading, error and result statuses
     * from those calls reach this fragment's handlers.
     */
    private fun observeViewModels() {
        rentalRulesViewModel.getSalonDetail().observe(viewLifecycleOwner) {
            handleSalonStatus(it)
        }
        rentalRulesViewModel.loadMdRules()
        rentalRulesViewModel.loadSalon(listingViewModel.salonId)
        // Each emission rebuilds the whole adapter from the current list value.
        rentalRulesViewModel.rentalRuleList_.observe(viewLifecycleOwner) {
            onRulesChanged()
        }
        rentalRulesViewModel.getRentRuleAddState().observe(viewLifecycleOwner) {
            handleRuleSaveStatus(it)
        }
        rentalRulesViewModel.getRentRuleUpdateState().observe(viewLifecycleOwner) {
            handleRuleDeleteStatus(it)
        }
    }

    /**
     * SUCCESS needs no action here because the rules themselves arrive through rentalRuleList_.
     */
    private fun handleSalonStatus(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, resource.message)
            }
            Status.LOADING -> {
                val message: String = getString(R.string.loading_wait)
                Utils.showFragmentProgressDialog(this, message)
            }
            Status.NONE -> Utils.dismissFragmentDialog(this)
        }
    }

    /**
     * The list arriving ends any loading dialog. RentalRule rows are diffed by id and
     * SectionAddAction rows by title.
     */
    private fun onRulesChanged() {
        Utils.dismissFragmentDialog(this)
        AdapterBinder(rentalRulesViewModel.rentalRuleList_.value, BR.item)
            .register(RentalRule::class.java, BindingItemBuilder<RentalRule, ViewDataBinding>(R.layout.rental_rule, null)
                .setOnBind { holder ->
                    bindRuleHolder(holder)
                }
                .setAreItemsTheSame { old, new ->
                    old.id == new.id
                }
                .setAreContentsTheSame { old, new ->
                    old.id == new.id
                }).register(SectionAddAction::class.java, BindingItemBuilder<SectionAddAction, ViewDataBinding>(R.layout.section_add_action, null)
                .setOnClick {
                    // The clicked holder is not used; every add-action click opens the same
                    // destination for the current salon.
                    onActionClicked(it)
                }
                .setAreItemsTheSame { old, new ->
                    old.title == new.title
                }
                .setAreContentsTheSame { old, new ->
                    old.title == new.title
                })
            .attachTo(binding.itemList)
    }

    /**
     * The rule is looked up by adapter position in the live list, so the list and the adapter must
     * keep the same order. Setting isChecked can fire a listener left over from an earlier bind of
     * a recycled view; onRuleToggled ignores that call because the button is not pressed.
     */
    private fun bindRuleHolder(holder: ItemHolder<*>) {
        val toggleButton = (holder.binding as RentalRuleBinding).toggleButton
        val serviceToCheck = (rentalRulesViewModel.rentalRuleList_.value!![holder.bindingAdapterPosition] as RentalRule)
        toggleButton.isChecked = serviceToCheck.is_selected.orFalse()
        (holder.binding as RentalRuleBinding).toggleButton.setOnCheckedChangeListener { buttonView, isChecked ->
            onRuleToggled(holder, buttonView, isChecked)
        }
    }

    /**
     * Only presses by the user are acted on, so programmatic check changes made while binding send
     * nothing.
     */
    private fun onRuleToggled(holder: ItemHolder<*>, buttonView: CompoundButton, isChecked: Boolean) {
        //if check changed by user
        if (buttonView.isPressed) {
            with(rentalRulesViewModel.rentalRuleList_.value) {
                val actualRule = this!![holder.bindingAdapterPosition] as RentalRule
                // An id of 0 marks a rule not yet saved. It is added with is_selected forced to
                // true. A saved rule, for example id 7 toggled off, is sent as updateRentalRule(7,
                // rule with is_selected false).
                if (actualRule.id == 0) {
                    val rentalRule = RentalRule()
                    rentalRule.description = actualRule.description
                    rentalRule.is_selected = true
                    rentalRule.salonId = listingViewModel.salonId
                    rentalRule.user = ProfileInfoPref.userId
                    rentalRulesViewModel.addRentalRule(rentalRule)
                } else {
                    val rentalRule = RentalRule()
                    rentalRule.id = actualRule.id
                    rentalRule.description = actualRule.description
                    rentalRule.is_selected = isChecked
                    rentalRule.salonId = listingViewModel.salonId
                    rentalRule.user = ProfileInfoPref.userId
                    rentalRulesViewModel.updateRentalRule(actualRule.id, rentalRule)
                }
            }
        }
    }

    /**
     * On success the returned rule is merged into the list before resetState is called on the
     * shared view model.
     */
    private fun handleRuleSaveStatus(resource: Resource<RentalRule?>) {
        when (resource.status) {
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                mergeSavedRule(resource)
                rentalRulesViewModel.resetState()
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, resource.message)
            }
            Status.LOADING -> {
                val message: String = getString(R.string.loading_wait)
                Utils.showFragmentProgressDialog(this, message)
            }
            Status.NONE -> Utils.dismissFragmentDialog(this)
        }
    }

    /**
     * Handles the update state exactly as the add state is handled, merging the returned rule into
     * the list.
     */
    private fun handleRuleDeleteStatus(resource: Resource<RentalRule?>) {
        when (resource.status) {
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                mergeSavedRule(resource)
                rentalRulesViewModel.resetState()
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, resource.message)
            }
            Status.LOADING -> {
                val message: String = getString(R.string.loading_wait)
                Utils.showFragmentProgressDialog(this, message)
            }
            Status.NONE -> Utils.dismissFragmentDialog(this)
        }
    }

    /**
     * Save only navigates back, because each toggle has already been sent when it was made.
     */
    private fun bindClickListeners() {
        binding.toolbar.backButton.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.saveButton.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun createRootViewHolder() = Navigation.findNavController(binding.root)

    private fun onActionClicked(holder: ItemHolder<*>?) {
        rootViewHolder.navigateDirectionSafely(
            ListingRentalRulesDirections.actionFor(
                listingViewModel.salonId
            )
        )
    }

    /**
     * First pass: matches by id and copies is_selected. If nothing matched, which is the case for
     * a newly added rule, a second pass matches on non-empty descriptions, ignoring case. It
     * copies the id as well, so later toggles of that row take the update path. Example: row {id
     * 0, "No smoking"} and a result {id 12, "no smoking", selected} have no id match. The
     * descriptions match, so the row becomes id 12, selected.
     */
    private fun mergeSavedRule(resource: Resource<RentalRule?>) {
        if (resource.data != null) {
            var isExist = false
            with(rentalRulesViewModel.rentalRuleList_.value) {
                this?.forEach { ruleInList ->
                    if (ruleInList is RentalRule) {
                        if (ruleInList.id == resource.data.id) {
                            ruleInList.is_selected = resource.data.is_selected
                            isExist = true
                        }
                    }
                }
                if (isExist) {
                    // Reassigning the same list instance re-emits it, which triggers
                    // onRulesChanged and redraws the rows.
                    rentalRulesViewModel.rentalRuleList_.value = this
                } else {
                    this?.forEach {
                        if (it is RentalRule) {
                            if (!TextUtils.isEmpty(resource.data.description) && !TextUtils.isEmpty(it.description)) {
                                val isEqual = it.description!!.equals(resource.data.description, true)
                                if (isEqual) {
                                    it.id = resource.data.id
                                    it.is_selected = resource.data.is_selected
                                }
                            }
                        }
                    }
                    rentalRulesViewModel.rentalRuleList_.value = this
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // postValue hands the hidden state to the main thread, where it is applied later rather
        // than immediately.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        // The superclass inflates the layout passed to the Fragment constructor.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        // The view model outlives this fragment, so its state is reset when the fragment is
        // destroyed.
        rentalRulesViewModel.resetState()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Records the screen on every resume, under the class's simple name.
        ScreenNameTracker(requireContext()).trackScreen(ListingRentalRulesFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must be set before observeViewModels, since the rule callbacks use
        // binding.itemList.
        binding = ButtonRecyclerBinding.bind(view)
        // Lets LiveData-backed binding expressions follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.toolbar.titleView.text = "Rental Rules"
        bindClickListeners()
        observeViewModels()
    }
}
