/*
 * Shows a bottom sheet where the user picks a cancellation reason, can write a comment, and
 * submits a premium cancellation through the activity-scoped MonetizationViewModel. When the view
 * is created it reads the management URI and role arguments, wires the buttons, observes the
 * reason-list and cancel-result LiveData, and then asks for the reasons. The reasons are bound
 * into a RecyclerView of radio options, and each row works out its checked state from
 * selectedReason every time it is bound. A successful cancel opens the management URI when the
 * response has data and closes the sheet, while the neutral button composes a support email
 * instead.
 */
package com.raldeto.android.screens.monetization.view

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.raldeto.android.BR
import com.raldeto.android.R
import com.raldeto.android.data.model.request.CancelProductRequest
import com.raldeto.android.data.model.response.UserModule
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.monetization.model.CancelReasonTypeResponse
import com.raldeto.android.screens.monetization.model.CancelReasonTypeResponseItem
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import app.binding.AdapterBinder
import app.binding.BindingItemBuilder
import app.databinding.ContentFormBinding
import app.databinding.RadioOptionBinding
import app.monetization.MonetizationViewModel
import app.analytics.ScreenNameTracker
import toast.ToastHelper
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CancelPremiumBottomSheet : Hilt_CancelPremiumBottomSheet() {

    /**
     * Assigned in onCreateView, so it must not be used before the view exists.
     */
    private lateinit var binding: ContentFormBinding
    /**
     * From the "role" argument; it picks the module sent in the cancel request, and a null or
     * empty value blocks submission.
     */
    private var userRole: String? = null

    /**
     * Opened with ACTION_VIEW after a successful cancel; it stays null when the argument is
     * absent.
     */
    private var managementUri: Uri? = null
    private var reasonResponse: CancelReasonTypeResponse? = null

    private val rootLazy =
        lazy { Navigation.findNavController(binding.root) }

    private val viewModel: MonetizationViewModel by activityViewModels()

    /**
     * The single chosen reason; it drives both each row's checked state and the validation in
     * onConfirmClicked.
     */
    private var selectedReason: CancelReasonTypeResponseItem? = null

    /**
     * Runs from onViewCreated, before the listeners and observers are set up, so the values are
     * ready before any result arrives.
     */
    private fun readArguments() {
        arguments?.let { args ->
            if (args.containsKey("managementUri")) {
                Log.e("CancelPremium", "Management URI: ${arguments?.getString("managementUri")}")
                managementUri = Uri.parse(arguments?.getString("managementUri"))
            }

            if (args.containsKey("role")) {
                userRole = arguments?.getString("role")
            }
        }
    }

    private fun setupListeners() {
        // Clears the subscribe result kept by the activity-scoped view model before this sheet
        // starts observing.
        viewModel.clearSubscribeResult()

        binding.imageView.setOnClickListener { onBackClicked(it) }

        binding.actionButton.setOnClickListener { onCancelClicked(it) }

        binding.actionNeutral.setOnClickListener { onContactSupportClicked(it) }

        binding.actionPrimary.setOnClickListener { onConfirmClicked(it) }

        // Observers are tied to viewLifecycleOwner, so they stop when the sheet's view is
        // destroyed.
        viewModel.getCancelResult().observe(viewLifecycleOwner) { resource ->
            handleCancelResult(resource)
        }

        viewModel.getCancelReasonTypes().observe(viewLifecycleOwner) { resource ->
            handleCancelReasonsState(resource)
        }

        // Requested only after both observers are registered, so the loading, error and success
        // states all reach this sheet.
        viewModel.mdCancelReasonTypes()
    }

    /**
     * Shows a progress dialog while loading and a toast with the message on error; on success it
     * builds and attaches the reason list, and a null resource or any other status is ignored.
     */
    private fun handleCancelReasonsState(resource: Resource<*>?) {
        when (resource?.status) {
            Status.LOADING -> {
                Utils.showFragmentProgressDialog(this, getString(R.string.message_please_wait))
            }

            Status.ERROR -> {
                Utils.dismissFragmentDialog(this@CancelPremiumBottomSheet)
                Utils.showFragmentToast(
                    this@CancelPremiumBottomSheet,
                    resource.message,
                )
            }

            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this@CancelPremiumBottomSheet)
                if ((resource.data as CancelReasonTypeResponse?)?.isNotEmpty() != null) {

                    // Kept in a field so that the row bind callback can index it by adapter
                    // position.
                    reasonResponse = resource.data as CancelReasonTypeResponse?
                    // 23 is the item's binding variable id
                    val adapterBinder = AdapterBinder(reasonResponse, BR.item)
                    val itemBuilder = BindingItemBuilder<CancelReasonTypeResponseItem, RadioOptionBinding>(R.layout.radio_option, null)
                    configureReasonList(itemBuilder)
                    adapterBinder.register(CancelReasonTypeResponseItem::class.java, itemBuilder)
                        .attachTo(binding.list)

                    // Turns off item animations, so the full rebinds that follow each selection
                    // change are not animated.
                    binding.list.itemAnimator = null
                }
            }

            else -> Unit
        }
    }

    /**
     * Each row is a separate radio button with no shared group, so a single selection is enforced
     * by rebinding from selectedReason.
     */
    private fun configureReasonList(
        listItem: BindingItemBuilder<CancelReasonTypeResponseItem, RadioOptionBinding>,
    ) {
        listItem.setOnBind {
            // Relies on reasonResponse having been set before the adapter was attached.
            val item = reasonResponse!![it.absoluteAdapterPosition]
            val view = it.binding.optionButton

            // Set on every bind because rows are recycled; a row is checked only when its id
            // equals the selected id.
            view.isChecked = selectedReason != null && selectedReason?.id == item.id

            // The isPressed check ignores changes made in code, such as the isChecked assignment
            // during a rebind, so only a user tap selects a reason.
            view.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed && isChecked) {
                    selectReason(item)
                }
            }
        }
    }

    private fun onBackClicked(view: View) {
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onContactSupportClicked(view: View) {
        contactSupport()
    }

    /**
     * Validates the selection and the role, then builds the cancel request and starts the cancel
     * call, whose result arrives through handleCancelResult.
     */
    private fun onConfirmClicked(view: View) {

        // A reason with id 0 counts the same as no selection, so only a reason with a non-zero id
        // can be submitted.
        if (selectedReason?.id == 0 || selectedReason == null) {
            ToastHelper.showToast(
                this@CancelPremiumBottomSheet,
                "Please select any reason from the list above."
            )
        } else {

            Log.e("CancelPremium", "selectedItem: ${selectedReason?.id}")

            // TextUtils.isEmpty is true for both null and "", so a missing role shows the generic
            // error toast.
            if (!TextUtils.isEmpty(userRole)) {
                // The comment is sent exactly as typed and may be empty.
                val comment = binding.contentField.text.toString()
                val reason = selectedReason
                val cancel_reason = reason?.id
                val module =
                    if (userRole.equals("Stylist", true)) UserModule.STYLIST.value else UserModule.HOST.value

                val cancelProductRequest = CancelProductRequest(
                    module,
                    5,
                    cancel_reason,
                    comment
                )

                // The view model stores its own request object built from the same values as the
                // one passed to subscribeCancel.
                viewModel.setCancelProductRequest(
                    CancelProductRequest(
                        module,
                        5,
                        cancel_reason,
                        comment
                    )
                )
                viewModel.subscribeCancel(
                    ProfileInfoPref.userId,
                    cancelProductRequest
                )
            } else {
                ToastHelper.showToast(
                    this@CancelPremiumBottomSheet,
                    getString(R.string.something_went_wrong)
                )
            }
        }
    }

    /**
     * Follows the same loading, error and success pattern as the reasons handler, but for the
     * cancel call.
     */
    private fun handleCancelResult(resource: Resource<*>?) {
        when (resource?.status) {
            Status.LOADING -> {
                Utils.showFragmentProgressDialog(
                    this,
                    getString(R.string.message_please_wait)
                )
            }

            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(
                    this,
                    resource.message,
                )
            }

            Status.SUCCESS -> {
                try {
                    Utils.dismissFragmentDialog(this)
                    // The management page opens only when the response has data; the sheet is
                    // dismissed either way.
                    if (resource.data != null) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                managementUri,
                            )
                        )
                    }
                    dismiss()
                    // The activity-scoped LiveData keeps its last value, so clearing it stops a
                    // later sheet's observer from getting this success again and reopening the
                    // page.
                    viewModel.clearCancelResult()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> Unit
        }
    }

    /**
     * Expands the sheet fully instead of letting it open at its peek height.
     */
    private fun configureBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Builds a mailto URI whose subject and body include the user id, name, email and phone, using
     * blanks for empty fields, and opens it with ACTION_VIEW.
     */
    private fun contactSupport() {
        try {
            val profileInfoPref = ProfileInfoPref

            val name = if (!TextUtils.isEmpty(profileInfoPref.firstName)) {
                profileInfoPref.firstName
            } else {
                ""
            }

            val phone = if (!TextUtils.isEmpty(profileInfoPref.phone_number)) {
                profileInfoPref.phone_number
            } else {
                ""
            }

            val email = if (!TextUtils.isEmpty(profileInfoPref.email)) {
                profileInfoPref.email
            } else {
                ""
            }

            val uid = profileInfoPref.userId
            val body = "Hey, Sorry for inconvenience, we'll contact you soon. \n\n App Version: 7.7.3 \n\n\n My Information: \n \n UserId: " +
                    uid + " \n\n Name: " + name + " \n\n Email: " + email + " \n\n Phone Number: " + phone + " \n"

            val mailto =
                "mailto:support@app.example?subject=ExampleApp Android App: Premium Cancellation&body=" + body

            val emailIntent = Intent(Intent.ACTION_VIEW)
            emailIntent.data = Uri.parse(mailto)
            startActivity(emailIntent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the choice, swaps the comment hint for the reason's question when it has one
     * (otherwise the old hint stays), shows the comment field and rebinds every row so the other
     * options uncheck.
     */
    private fun selectReason(item: CancelReasonTypeResponseItem?) {
        selectedReason = item

        if (!TextUtils.isEmpty(item?.user_reason_question)) {
            binding.contentField.hint = selectedReason?.user_reason_question
        }

        binding.contentField.visibility = View.VISIBLE

        binding.list.adapter?.notifyDataSetChanged()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs in the show listener, because the dialog's bottom-sheet view is looked up only once
        // the dialog is shown.
        bottomSheetDialog.setOnShowListener {
            configureBottomSheet(it)
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ContentFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Records the screen name each time the sheet resumes, not only the first time.
     */
    override fun onResume() {
        super.onResume()
        ScreenNameTracker(requireContext()).trackScreen(
            CancelPremiumBottomSheet::class.java.simpleName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        setupListeners()
    }
}
