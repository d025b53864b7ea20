/*
 * Lets the user view, save and share a business handle on the form_content layout. onViewCreated
 * binds the view, resets the activity-scoped view model and calls initViews, which wires the
 * toolbar, two LiveData observers and three click listeners. Loaded details fill the input and
 * footer and are cached in businessDetail. Save results update that cache, show a toast and clear
 * the view model's detail. The web and share actions build URLs from the cached detail and do
 * nothing until it holds a public_id or handle.
 */
package com.raldeto.android.screens.business_listing.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavController
import app.binding.component.CreateBusinessListingViewModel
import app.databinding.FormContentBinding
import extensions.Toast
import com.google.android.material.textview.MaterialTextView
import com.raldeto.android.R
import com.raldeto.android.screens.business_listing.model.AddBusinessDetail
import com.raldeto.android.screens.business_listing.model.BusinessDetail
import com.raldeto.android.screens.onboarding_setup.view.WebActivity
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils

class BusinessHandleManageFragment : Fragment(R.layout.form_content) {

    /**
     * Reads navigation arguments on first access of navArgs; throws IllegalStateException if the
     * fragment has no arguments bundle.
     */
    private val argsLazy: NavArgsLazy<BusinessHandleManageFragmentArgs> =
        NavArgsLazy(
            BusinessHandleManageFragmentArgs::class,
            { arguments ?: throw IllegalStateException("Fragment $this has null arguments") }
        )
    private val navArgs get() = argsLazy.value

    /**
     * Scoped to the host activity, so it is shared with other fragments there and its state
     * outlives this view; onViewCreated calls resetState for that reason.
     */
    private val viewModel: CreateBusinessListingViewModel by activityViewModels()

    /**
     * Resolves the NavController from binding.root on first access, so it must not be read before
     * onViewCreated sets binding.
     */
    private val rootView: NavController by lazy {
        createRootLayout()
    }
    /**
     * Null until a load or save succeeds; onViewWebClicked and onShareClicked return early while
     * it is null.
     */
    private var businessDetail: BusinessDetail? = null
    /**
     * Assigned in onViewCreated before initViews runs; any earlier access throws.
     */
    private lateinit var binding: FormContentBinding

    private fun initViews() {
        binding.toolbar.titleView.text = getString(R.string.business_page_title)
        binding.toolbar.backButton.setOnClickListener(::onBackClicked)
        binding.toolbar.closeButton.visibility = View.INVISIBLE

        setHtmlText(binding.titleText, getString(R.string.business_handle_title))

        // Both observers use viewLifecycleOwner, so they detach when the view is destroyed and are
        // attached again when it is recreated.
        viewModel.businessDetail_.observe(viewLifecycleOwner, ::onDetailResource)
        viewModel.getBusinessDetailState().observe(viewLifecycleOwner, ::onSaveResource)
        // A businessId of 0 skips loading, so the input starts empty and businessDetail stays
        // null.
        if (navArgs.businessId != 0) {
            viewModel.loadBusinessDetails(navArgs.businessId)
        }

        binding.actionButton.setOnClickListener { view ->
            onSaveClicked(view)
        }

        binding.subtitleText.setOnClickListener { view ->
            onViewWebClicked(view)
        }
        binding.captionText.setOnClickListener { view ->
            onShareClicked(view)
        }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun onDetailResource(resource: Resource<BusinessDetail>) {
        when (resource.status) {
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                businessDetail = resource.data

                // Only non-empty values overwrite the fields, so an empty handle or message leaves
                // the current text as it is.
                if (!TextUtils.isEmpty(businessDetail?.handle)) {
                    binding.inputField.setText(businessDetail?.handle)
                }

                if (!TextUtils.isEmpty(businessDetail?.system_message)) {
                    binding.footerText.setText(businessDetail?.system_message)
                }
            }
            Status.LOADING -> {
                Utils.showFragmentProgressDialog(this, getString(R.string.loading_msg))
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, resource.message)
            }
            Status.NONE -> {
            }
        }
    }

    private fun onSaveResource(resource: Resource<BusinessDetail>) {
        handleSaveResult(resource)
    }

    private fun onSaveClicked(view: View) {
        // Only an empty string is rejected; whitespace-only input passes this check.
        if (TextUtils.isEmpty(binding.inputField.text.toString())) {
            Toast("Please provide business handle.")
            return
        }
        // Mutates the view model's shared input object in place; the same object is passed to
        // updateBusinessDetails, so fields set elsewhere on it are sent too.
        val detail: AddBusinessDetail = viewModel.businessDetailInput
        detail.handle = binding.inputField.text.toString()
        viewModel.updateBusinessDetails(viewModel.businessDetailInput)
    }

    private fun onViewWebClicked(view: View) {
        if (TextUtils.isEmpty(businessDetail?.public_id)) {
            return
        }
        // Any exception while building or starting the intent is printed and swallowed, so the tap
        // silently does nothing.
        try {
            val url = "https://app.example/web/business/" + businessDetail?.public_id + "/?is_hide_header=true"
            val webIntent = Intent(context, WebActivity::class.java)
            webIntent.putExtra("title", "")
            webIntent.putExtra("url", url)

            requireContext().startActivity(webIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onShareClicked(view: View) {
        if (TextUtils.isEmpty(businessDetail?.handle)) {
            return
        }
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            // Uses the handle, not public_id as in onViewWebClicked; a handle of acme gives the
            // path segment business/acme/ followed by the query string.
            val url = "https://app.example/web/business/" + businessDetail?.handle + "/?is_hide_header=true"
            putExtra(Intent.EXTRA_TEXT, url)
        }

        // A chooser is shown, so the user picks the target app on each share.
        val shareIntent = Intent.createChooser(sendIntent, "Share via")
        startActivity(shareIntent)
    }

    private fun createRootLayout(): NavController {
        val layout: LinearLayout = binding.root
        return Navigation.findNavController(layout)
    }

    private fun handleSaveResult(resource: Resource<BusinessDetail>) {
        when (resource.status) {
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                // A success without data keeps the previously cached detail.
                if (resource.data != null) {
                    businessDetail = resource.data
                }
                Toast("Your business handle saved!")
                // Runs after the toast; this clears the view model's detail once the save has been
                // handled.
                viewModel.clearBusinessDetail()
            }
            Status.LOADING -> {
                Utils.showFragmentProgressDialog(this, getString(R.string.loading_msg))
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, resource.message)
            }
            Status.NONE -> {
            }
        }
    }

    private fun setHtmlText(textView: MaterialTextView?, data: String) {
        // A null view or empty string leaves the existing text unchanged.
        if (textView == null || TextUtils.isEmpty(data)) {
            return
        }
        textView.text = HtmlCompat.fromHtml(data, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    // region override methods
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // postValue applies asynchronously on the main thread; nothing shown here makes the bottom
        // menu visible again.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        // Super inflates the layout passed to the Fragment constructor.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FormContentBinding.bind(view)

        // Runs before initViews attaches the observers, so anything it resets is already in place
        // when they start observing.
        viewModel.resetState()
        initViews()
    }
}
