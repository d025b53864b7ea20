/*
 * Lets the user type a new rental rule and save it through the activity-scoped
 * CreateBusinessListingViewModel, using the search_form layout with a text field and two bottom
 * buttons. onViewCreated binds the layout and wires the listeners. Before asking the view model to
 * add a rule, the save button rejects blank text and case-insensitive duplicates. The view model's
 * add-state LiveData then drives the UI: loading shows a progress dialog, error shows a toast, and
 * success resets the state and goes back. Because the view model belongs to the activity, the rule
 * list and add state outlive this fragment.
 */
package com.raldeto.android.screens.business_listing.view

import app.analytics.ScreenNameTracker
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.raldeto.android.R
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.business_listing.model.RentalRule
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import app.databinding.SearchFormBinding
import extensions.showToast
import app.binding.component.CreateBusinessListingViewModel

class ListingAddRentalRulesFragment : Fragment(R.layout.search_form) {

    /*  Navigation*/
    private val navController by lazy { Navigation.findNavController(binding.root) }

    /**
     * Despite its name, this holds the navigation arguments; only salonId is read from it.
     */
    private val salonViewModel: ListingAddRentalRulesFragmentArgs by navArgs()

    /**
     * Scoped to the activity, so other screens in the same activity share one rule list and one
     * add state.
     */
    private val rentalRulesViewModel: CreateBusinessListingViewModel by activityViewModels()

    private lateinit var binding: SearchFormBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        /* Hide bottom menu */
        BottomMenuUtil.bottomMenuVisible.postValue(false)

        // Inflation uses the layout passed to the Fragment constructor; binding is attached later,
        // in onViewCreated.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first creation, so coming back to the screen is
        // tracked again.
        ScreenNameTracker(requireContext()).trackScreen(ListingAddRentalRulesFragment::class.java.simpleName)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding = SearchFormBinding.bind(view)

        // Lets the binding follow LiveData against the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.toolbarBinding.titleView.text = "Add Rule"

        // Initialize
        bindListeners()
    }


    private fun bindListeners() {

        /* Nav listener */
        binding.toolbarBinding.backButton.setOnClickListener { onToolbarBackClicked(it) }

        binding.firstButton.setOnClickListener { onBottomBackClicked(it) }

        binding.secondButton.setOnClickListener { onSaveRuleClicked(it) }

        /* Listen to state of type rentalRules */
        rentalRulesViewModel.getRentRuleAddState().observe(viewLifecycleOwner) { onRulesStateChanged(it) }
    }

    private fun onToolbarBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onBottomBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onSaveRuleClicked(view: View) {

        // Trimming makes whitespace-only input count as empty and stops surrounding spaces from
        // defeating the duplicate check.
        val addRule: String = binding.searchField.text.toString().trim()

        if (TextUtils.isEmpty(addRule)) {
            showToast(this, "Please add rule description!")
        } else {

            /* check if already exists */
            for (rule in rentalRulesViewModel.rentalRuleList_.value.orEmpty())
                // Items that are not RentalRule are skipped, and case is ignored, so "No pets"
                // matches an existing "no pets".
                if (rule is RentalRule) if (rule.description.equals(
                        addRule,
                        true
                    )
                ) {
                    // Toast
                    showToast(this, "This rule already exists!")

                    // Returning here skips the add call, so a duplicate never reaches the view
                    // model.
                    return
                }

            // The new rule is marked selected and tied to this salon and the stored user id; the
            // result arrives through getRentRuleAddState, not as a return value.
            rentalRulesViewModel.addRentalRule(RentalRule().apply {
                description = addRule
                is_selected = true
                salonId = salonViewModel.salonId
                user = ProfileInfoPref.userId
            })
        }
    }

    private fun onRulesStateChanged(resource: Resource<RentalRule>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // Any dialog left from the LOADING state is dismissed first, even when data turns
                // out null.
                Utils.dismissFragmentDialog(this)
                // A success without data keeps the screen open and leaves the state untouched.
                resource.data ?: return

                // Reset comes before going back because the state lives in the activity-scoped
                // view model, and LiveData hands its last value to each new observer.
                rentalRulesViewModel.resetState()

                /* navigate back */
                activity?.onBackPressed()
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, resource.message)
            }
            Status.LOADING -> {
                // The progress dialog stays up until a later SUCCESS, ERROR or NONE dismisses it.
                Utils.showFragmentProgressDialog(this, getString(R.string.Please_wait))
            }
            Status.NONE -> {
                Utils.dismissFragmentDialog(this)
            }
        }
    }
}
