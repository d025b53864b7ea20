/*
 * Builds the create-or-edit screen for a business profile and its payout onboarding, using an
 * activity-scoped view model for form input and request states. After the view is bound,
 * setUpViews takes the business id from the navigation arguments, loads that business when the id
 * is nonzero, and observes four Resource streams that drive the progress dialog, toasts and button
 * states. The businessId field is the shared state: zero means nothing has been saved yet, and
 * that value selects add or update, the Save or Update label, payout gating and container
 * visibility. The payout button requests an onboarding link and opens it in WebActivity, and a
 * RESULT_OK return reloads the details.
 */
package com.raldeto.android.screens.business_listing.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import app.binding.component.CreateBusinessListingViewModel
import app.databinding.EditFormBindingBase
import com.google.android.material.textview.MaterialTextView
import com.raldeto.android.R
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.business_listing.model.BusinessDetail
import com.raldeto.android.screens.onboarding_setup.view.WebActivity
import com.raldeto.android.screens.profile.model.Detail
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.navigateSafely
import extensions.asInt
import extensions.showToast

class BusinessCreateFragment : Fragment(R.layout.edit_form_binding_base) {
    private lateinit var binding: EditFormBindingBase
    /**
     * Zero means no business exists yet. onBusinessSaved replaces it with the saved record's id.
     */
    private var businessId = 0
    private var isSaving = false
    /**
     * Scoped to the activity, so its input and state objects outlive this fragment's view and can
     * be shared across screens.
     */
    private val viewModel: CreateBusinessListingViewModel by activityViewModels()
    /**
     * Resolved on first use from binding.root, so it must not be read before onViewCreated assigns
     * binding.
     */
    private val navController: NavController by lazy { Navigation.findNavController(binding.root) }
    private val navArgs: BusinessCreateFragmentArgs by navArgs()

    /**
     * Registered in a property initializer so the launcher exists before the fragment reaches
     * CREATED, which the Activity Result API requires. Details are reloaded only on RESULT_OK and
     * only for a saved business.
     */
    private val webLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK && businessId != 0) {
            viewModel.loadBusinessDetails(businessId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Hides the shared bottom menu while this form is shown. postValue delivers the change
        // later on the main thread.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        // The superclass inflates the layout passed to the Fragment constructor.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the view the superclass already inflated instead of inflating a second copy.
        binding = EditFormBindingBase.bind(view)
        // Needed so LiveData used in layout binding expressions updates the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        // Runs before setUpViews attaches its observers to the shared view model.
        viewModel.resetState()

        setUpViews()
    }

    private fun setUpViews() {
        // The navigation argument is read only while no id is held. An id set by a successful save
        // is kept if the view is recreated on the same fragment instance.
        if (businessId == 0) {
            businessId = navArgs.businessId
        }
        binding.toolbar.titleView.text = getString(R.string.business_title)
        binding.toolbar.backButton.setOnClickListener { v: View -> onBackClick(v) }
        binding.toolbar.closeButton.visibility = View.INVISIBLE
        setHtmlText(binding.hintText, getString(R.string.business_hint))
        setHtmlText(binding.titleText, getString(R.string.business_description))
        updateSubmitText()
        // Observed before the load call below, so its LOADING and SUCCESS updates reach this
        // screen.
        viewModel.businessDetail_.observe(
            viewLifecycleOwner,
            { this.handleDetailResource(it) })
        if (businessId != 0) {
            viewModel.loadBusinessDetails(businessId)
        }

        binding.secondaryButton.setOnClickListener { v: View -> onSaveClick(v) }
        binding.labelText.setOnClickListener { v: View -> openHandleScreen(v) }
        binding.primaryButton.setOnClickListener { v: View -> onRequestPayoutClick(v) }
        viewModel.getAddBusinessDetailState().observe(
            viewLifecycleOwner,
            { this.handleAddressResource(it) })
        viewModel.getBusinessDetailState().observe(
            viewLifecycleOwner,
            { this.handleContactResource(it) })

        viewModel.getOnBoardingLinkState().observe(
            viewLifecycleOwner,
            { this.handleWebDetailResource(it) })
    }

    private fun onBackClick(v: View) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * On SUCCESS, stripe_payouts_enabled sets the primary button. True shows Connected with a
     * check icon, false shows Connect with no icon, and null leaves the button as it was.
     */
    private fun handleDetailResource(businessDetailResource: Resource<BusinessDetail?>) {
        when (businessDetailResource.status) {
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                isSaving = false
                Utils.showFragmentToast(this, businessDetailResource.message)
            }

            Status.LOADING -> {
                Utils.showFragmentProgressDialog(this, getString(R.string.loading))
            }

            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                val b = businessDetailResource.data?.stripe_payouts_enabled
                if (b != null) {
                    if (b) {
                        binding.primaryButton.text = getString(R.string.connected)
                        binding.primaryButton.icon = ContextCompat.getDrawable(requireContext(), R.drawable.baseline_check_circle_24)
                    } else {
                        binding.primaryButton.text = getString(R.string.connect)
                        binding.primaryButton.icon = null
                    }
                }

                // Container is visible only when all three are true: premium host, business-handle
                // feature enabled and a saved business.
                val info = ProfileInfoPref
                binding.container.visibility =
                    if ((info.is_premium_host && info.has_business_handle_feature && businessId != 0)) View.VISIBLE else View.GONE
            }

            Status.NONE -> {
            }
        }
    }

    private fun onSaveClick(v: View) {
        val message: String
        // Checks run in order and the first failure wins. With an empty name and a bad email, only
        // the name message is shown.
        message = if (TextUtils.isEmpty(viewModel.businessDetailInput.businessName)) {
            "Please provide business name."
        } else if (TextUtils.isEmpty(viewModel.businessDetailInput.email) || !CommonUtils.isValidEmail(
                viewModel.businessDetailInput.email
            )
        ) {
            "Please enter valid email."
        } else {
            // Valid input goes to add or update depending on whether a business exists, then
            // returns so no toast appears.
            if (this.businessId == 0) {
                viewModel.addBusinessDetails(viewModel.businessDetailInput)
            } else {
                viewModel.updateBusinessDetails(viewModel.businessDetailInput)
            }

            return
        }

        showToast(this, message)
    }

    private fun openHandleScreen(v: View) {
        var businessId = this.businessId
        if (businessId == 0) {
            businessId = 0
        }

        val args = Bundle()
        // The target screen receives the current id under the key "businessId", which is 0 if
        // nothing is saved.
        args.putInt("businessId", businessId)
        navController.navigateSafely(R.id.business_show_fragment, args)
    }

    private fun onRequestPayoutClick(v: View) {
        // Onboarding needs an existing business id, so the request is blocked until the first
        // save.
        if (this.businessId == 0) {
            showToast(
                this,
                "Please create your Business first, then you will be able to perform this action."
            )

            return
        }

        viewModel.accountOnBoardingLink(businessId)
    }

    /**
     * Add and update results share the same handling, so both end in onBusinessSaved.
     */
    private fun handleAddressResource(resource: Resource<BusinessDetail?>) {
        handleBusinessResource(resource)
    }

    private fun handleContactResource(resource: Resource<BusinessDetail?>) {
        handleBusinessResource(resource)
    }

    private fun handleWebDetailResource(resource: Resource<Detail?>) {
        when (resource.status) {
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                isSaving = false
                Utils.showFragmentToast(this, resource.message)
            }

            Status.LOADING -> {
                Utils.showFragmentProgressDialog(this, getString(R.string.loading))
            }

            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                val detail = resource.data?.detail
                // WebActivity is opened only when a non-empty URL came back. Otherwise the SUCCESS
                // just closes the dialog.
                if (resource.data != null && !TextUtils.isEmpty(detail)) {
                    val intent = Intent(requireContext(), WebActivity::class.java)
                    intent.putExtra("title", this.getString(R.string.connect))
                    intent.putExtra("url", resource.data!!.detail)
                    webLauncher.launch(intent)
                }
            }

            Status.NONE -> {
            }
        }
    }

    /**
     * Does nothing for a null view or an empty string. Legacy mode turns HTML block elements into
     * paragraph breaks.
     */
    private fun setHtmlText(textView: MaterialTextView?, desc: String?) {
        if (textView != null && !TextUtils.isEmpty(desc)) {
            textView.setText(HtmlCompat.fromHtml(desc!!, HtmlCompat.FROM_HTML_MODE_LEGACY))
        }
    }

    private fun updateSubmitText() {
        binding.secondaryButton.text =
            if (businessId != 0) getString(R.string.update) else getString(R.string.save)
    }

    /**
     * The toast text is chosen before businessId is overwritten, so it reflects which request ran.
     * For example, a first save with id 0 shows "created", businessId becomes the returned id such
     * as 42, and the label then switches to Update.
     */
    private fun onBusinessSaved(businessUpdateResource: Resource<BusinessDetail?>) {
        showToast(
            this,
            if (businessId != 0) "Business Profile updated successfully." else "Business Profile created successfully."
        )
        businessId = asInt(businessUpdateResource.data?.id)
        // Copies the id into the form input so the next save is sent as an update of this record.
        viewModel.businessDetailInput.id = asInt(businessUpdateResource.data?.id)
        val info = ProfileInfoPref
        binding.container.visibility =
            if ((info.is_premium_host && info.has_business_handle_feature && businessId != 0)) View.VISIBLE else View.GONE
        updateSubmitText()
    }

    /**
     * Translates an add or update Resource into the dialog and toast. Only SUCCESS changes the id
     * and screen state, and NONE is ignored.
     */
    private fun handleBusinessResource(businessDetailResource: Resource<BusinessDetail?>) {
        when (businessDetailResource.status) {
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, businessDetailResource.message)
            }

            Status.LOADING -> {
                Utils.showFragmentProgressDialog(this, getString(R.string.loading))
            }

            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                onBusinessSaved(businessDetailResource)
            }

            Status.NONE -> {
            }
        }
    }
}
