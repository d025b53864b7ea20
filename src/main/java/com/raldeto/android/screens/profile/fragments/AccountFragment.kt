/*
 * Shows the signed-in user's profile information screen: the login email and phone with their
 * verification state, an editable communication email and pronoun choice, and entry points to
 * verify an identity, share the profile, open account details and log out. setupListeners
 * registers observers on the activity-scoped ProfileViewModel, then requests account details and
 * profile info. Account details land in accountResponse and profile info in profileInfo;
 * reloadAttributes fills gaps in profileInfo from Amplify Auth user attributes before
 * populateFields renders both. Verifying an email or phone first sets loginType, then runs an
 * existence check; only a free value goes on to submitAttributeChange and the verification screen.
 * Logout runs a chain: confirm dialog, login email check, device-token result, deleteUser, then
 * logout.
 */
package com.raldeto.android.screens.profile.fragments

import model.UserType
import toast.ToastHelper
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.analytics.AppLoginManager
import app.analytics.ScreenNameTracker
import app.databinding.FormBinding
import com.amplifyframework.auth.AuthCodeDeliveryDetails
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.result.AuthUpdateAttributeResult
import com.amplifyframework.auth.result.step.AuthUpdateAttributeStep
import com.amplifyframework.core.Amplify
import com.google.android.material.textfield.TextInputEditText
import com.raldeto.android.R
import com.raldeto.android.RaldeTo
import com.raldeto.android.data.model.response.ProfileInfoV3
import com.raldeto.android.data.pref.AppPref
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.data.pref.UserPref
import com.raldeto.android.screens.onboarding.view.OnboardingActivity
import com.raldeto.android.screens.profile.ProfileViewModel
import com.raldeto.android.screens.profile.model.UserAccountResponse
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.navigateDirectionSafely
import com.raldeto.android.utils.navigateSafely
import com.raldeto.android.utils.showAuthError
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this fragment. Because of activityViewModels, the view model and its LiveData
 * belong to the host activity, so they outlive this fragment's views.
 */
@AndroidEntryPoint
class AccountFragment: Hilt_AccountFragment() {
    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException, so every listener and observer is registered from
     * onViewCreated onward.
     */
    private lateinit var binding: FormBinding
    /**
     * Set only by the getAccountDetails observer. It stays null until that load succeeds, which is
     * why populateFields reads it with safe calls and labelSix ignores taps until then.
     */
    private var accountResponse: UserAccountResponse? = null
    /**
     * Set by the getUserProfileInfo observer and then changed in place by reloadAttributes and
     * populateFields, which fill in or trim email and phone_number. While it is null,
     * populateFields renders nothing.
     */
    private var profileInfo: ProfileInfoV3? = null
    // 1: email attribute, 2: phone attribute
    private var loginType : Int = 0
    /**
     * Looks up the NavController from the bound root view on first use only. The lookup needs the
     * view to be attached under a navigation host, so it must not run before the view exists. The
     * result is cached for the life of this fragment instance.
     */
    private val decorLazy = lazy {
        Navigation.findNavController(binding.root)
    }

    /**
     * Scoped to the activity, so results posted while this view was gone are still held and get
     * delivered when observers attach again.
     */
    private val viewModel: ProfileViewModel by activityViewModels()
    private val layoutHolder: NavController
        get() = decorLazy.value

    /**
     * Only hides the bottom menu and inflates the layout. Listener wiring waits for onViewCreated,
     * when viewLifecycleOwner is available.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // postValue hands the hide off to the main thread, so it takes effect after this call has
        // returned.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        binding = FormBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Asks for account details again on every resume, for example after coming back from the
     * verification screen. setupListeners also asks once, so the first display makes two requests.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchAccountDetails()
        //Track the screen view
        ScreenNameTracker(requireContext()).trackScreen(AccountFragment::class.java.simpleName)

    }

    /**
     * Observers use viewLifecycleOwner, so they detach on their own when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    /**
     * Fills profileInfo's email and phone_number from the Amplify Auth user attributes, but only
     * where the server profile left them empty. It then re-renders through populateFields. Social
     * sign-in accounts never take their email from here.
     */
    private fun reloadAttributes() {
        //Perform tasks on UI thread
        requireActivity().runOnUiThread {
            // Both Amplify callbacks switch back with activity?.runOnUiThread before touching
            // views. The safe call drops the work if the fragment has already left its activity.
            Amplify.Auth.fetchUserAttributes(
                { result ->
                    if (result.isNotEmpty()) {
                        for (value in result) {
                            if (value.key == AuthUserAttributeKey.email()){
                                if (!CommonUtils.isSocialSignIn()) {
                                    if (!TextUtils.isEmpty(value.value)) {
                                        // A value already present in the server profile wins. The
                                        // auth attribute only fills a gap.
                                        if (TextUtils.isEmpty(profileInfo?.email)) {
                                            profileInfo?.email = value.value
                                            // Addresses ending with this suffix, compared
                                            // case-insensitively, are blanked again. The field
                                            // then shows empty and offers verify_email instead.
                                            if (value.value.endsWith(
                                                    "placeholder-mail.example",
                                                    true
                                                )
                                            ) {
                                                profileInfo?.email = ""
                                            }
                                        }
                                    }
                                }
                            }else if (value.key == AuthUserAttributeKey.phoneNumber()) {
                                if (!TextUtils.isEmpty(value.value)) {
                                    if (TextUtils.isEmpty(profileInfo?.phone_number)) {
                                        // Example: "+15551234567" is stored as "5551234567".
                                        // replace removes every occurrence of "+1", not just the
                                        // leading one.
                                        profileInfo?.phone_number =
                                            if (value.value.startsWith("+1"))
                                                value.value.replace("+1", "")
                                            else
                                                value.value
                                    }
                                }
                            }
                        }
                    }
                    // Runs even when the attribute list is empty. isAdded stops populateFields
                    // from touching views after the fragment is detached.
                    activity?.runOnUiThread {
                        if (isAdded) populateFields()
                    }
                },
                { error ->
                    activity?.runOnUiThread {
                        // Closes the progress dialog that the getUserProfileInfo LOADING state
                        // opened.
                        Utils.dismissFragmentDialog(this)
                        showAuthError(error)
                    }
                }
            )
        }
    }

    //Check all validations are OK or not and return true if all OK
    private fun validateInputs(): Boolean {
        val pronoun = binding.fieldFour.text.toString().trim()
        val communicationEmail = binding.fieldThree.text.toString().trim()
        if (TextUtils.isEmpty(communicationEmail)) {
            ToastHelper.showToast(this, "Provide your primary communication email.")
            return false
        }else if (!binding.optionThree.isChecked && !binding.optionOne.isChecked && !binding.optionFour.isChecked && !binding.optionTwo.isChecked) {
            ToastHelper.showToast(this, "Please provide your pronouns.")
            return false
        }
        else if (binding.optionTwo.isChecked && (TextUtils.isEmpty(pronoun))) {
            ToastHelper.showToast(this, "Please provide your pronouns.")
            return false
        }
        return true
    }

    /**
     * Clears the stored profile, starts the sign-out and resets the selected role. Any exception
     * here is only printed. Navigation to onboarding always runs next; the sign-out callbacks are
     * not awaited and do nothing. Finishing the activity keeps back navigation from returning to
     * this screen.
     */
    private fun logout() {
        try {
            ProfileInfoPref.clear()
            AppLoginManager().signOut(object : AppLoginManager.SignOutListener {
                override fun onSuccess() {
                }

                override fun onError(authException: Exception) {}
            })
            UserPref.selectedUserRole = UserType.STYLIST //Need to reset back to Stylist
        }catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        Utils.dismissFragmentDialog(this)
        startActivity(Intent(requireActivity(), OnboardingActivity::class.java))
        requireActivity().finish()
    }

    /**
     * Navigates only when the resend result names an attribute. It goes to verificationFragment2,
     * while handleAttributeUpdate uses verificationFragment.
     */
    private fun showVerificationScreen(codeDeliveryDetails: AuthCodeDeliveryDetails?) {
        if (codeDeliveryDetails?.attributeName != null) {
            val bundle = Bundle().apply {
                putBoolean("is_attribute_verification", true)
                putString("password", "")
                putString("userName", AppPref.currentUsername)
                putString("destination", codeDeliveryDetails.destination)
                putString("delivery_medium_value", codeDeliveryDetails.attributeName)
            }
            layoutHolder.navigateSafely(R.id.verificationFragment2, bundle)
        }
    }

    /**
     * Handles an attribute update that succeeded. If a code was sent, the destination comes from
     * the delivery details. If the update finished without a code, the destination is the value
     * typed in the field chosen by loginType. Any other outcome, including isUpdated false, does
     * not navigate.
     */
    private fun handleAttributeUpdate(result: AuthUpdateAttributeResult) {
        if (result.isUpdated && result.nextStep.codeDeliveryDetails != null) {
            //Show OTP screen
            val bundle = Bundle().apply {
                putBoolean("is_attribute_verification", true)
                putString("password", "")
                putString("userName", AppPref.currentUsername)
                putString("destination", result.nextStep.codeDeliveryDetails?.destination)
                putString("delivery_medium_value",result.nextStep.codeDeliveryDetails?.attributeName)
            }
            layoutHolder.navigateSafely(R.id.verificationFragment, bundle)
        } else if (result.isUpdated && result.nextStep.updateAttributeStep == AuthUpdateAttributeStep.DONE) {
            val bundle = Bundle().apply {
                putBoolean("is_attribute_verification", true)
                putString("password", "")
                putString("userName", AppPref.currentUsername)
            }
            // If loginType is neither 1 nor 2, the bundle goes out without destination or
            // delivery_medium_value.
            if (loginType == 1) {
                bundle.putString("destination", binding.fieldOne.text.toString().trim())
                bundle.putString("delivery_medium_value", AuthUserAttributeKey.email().keyString)
            } else if (loginType == 2) {
                bundle.putString("destination", binding.fieldTwo.text.toString().trim())
                bundle.putString("delivery_medium_value", AuthUserAttributeKey.phoneNumber().keyString)
            }
            layoutHolder.navigateSafely(R.id.verificationFragment, bundle)

        }
    }

    /**
     * Despite its name, this watches the device-token result. Success deletes the user stored in
     * ProfileInfoPref.userId, and observeSignOut receives that outcome.
     */
    private fun observeProfileInfo() {
        viewModel.getDeviceTokenResult().observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    // This is the second step of the logout chain. The delete result decides
                    // whether logout runs.
                    viewModel.deleteUser(ProfileInfoPref.userId);
                }

                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, resource.message)
                }

                Status.LOADING -> {
                    requireActivity().runOnUiThread {
                        Utils.showFragmentProgressDialog(this, getString(R.string.loading))
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Last step of the logout chain: logout runs only when deleteUser reports success. Errors
     * dismiss the progress dialog and show the message.
     */
    private fun observeSignOut() {
        viewModel.getDeleteUserResult().observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> logout()

                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, resource.message)
                }

                Status.LOADING -> {
                    requireActivity().runOnUiThread {
                        Utils.showFragmentProgressDialog(this, getString(R.string.loading))
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Executed when an account is successfully fetched.
     */
    private fun onAccountLoaded() {
        val accountResponse = accountResponse
        // populateFields reads the accountResponse field just set by the observer. If profileInfo
        // has not arrived yet it renders nothing, and reloadAttributes calls it again later.
        Utils.dismissFragmentDialog(this)
        populateFields()
        // Passes the handled result back to the view model once it has been rendered.
        viewModel.clearAccountDetails()
    }

    /**
     * Called after account details load and again after the attribute reload, so it sets every
     * label, text and visibility outright rather than toggling them. Nothing happens while
     * profileInfo is null.
     */
    private fun populateFields() {
        if (profileInfo != null) { /*Populate the views from the loaded profile*/

            binding.scrollView.visibility = View.VISIBLE
            binding.dividerOne.visibility = View.VISIBLE
            binding.rowOne.visibility = View.VISIBLE

            // Social sign-in accounts cannot edit or re-verify their login email.
            if (CommonUtils.isSocialSignIn()) {
                binding.labelTwo.visibility = View.GONE
                binding.fieldOne.isEnabled = false
            }

            if (!TextUtils.isEmpty(accountResponse?.CommunicationEmail)) {
                binding.fieldThree.setText(accountResponse?.CommunicationEmail)
            }

            // Compares case-insensitively against three localized pronoun strings. Any other text
            // selects the free-text option and copies the text. Example: "ze/zir" checks optionTwo
            // and puts "ze/zir" in fieldFour.
            if (!TextUtils.isEmpty(accountResponse?.Pronouns)) {
                when {
                    accountResponse?.Pronouns.equals(
                        getString(R.string.they_them),
                        true
                    ) -> selectPronounOption(binding.optionThree)

                    accountResponse?.Pronouns.equals(
                        getString(R.string.she_her),
                        true
                    ) -> selectPronounOption(binding.optionOne)

                    accountResponse?.Pronouns.equals(
                        getString(R.string.prefer_not_to_specify),
                        true
                    ) -> selectPronounOption(binding.optionFour)

                    else -> {
                        selectPronounOption(binding.optionTwo)
                        binding.fieldFour.setText(accountResponse?.Pronouns)
                    }
                }
            }

            if (!CommonUtils.isSocialSignIn()) {
                binding.labelFive.visibility = View.VISIBLE
                binding.dividerTwo.visibility = View.VISIBLE
            } else {
                binding.labelFive.visibility = View.GONE
                binding.dividerTwo.visibility = View.GONE
            }
            //Load UserEmail
            if (!TextUtils.isEmpty(profileInfo?.email) && profileInfo?.email?.endsWith(
                    "placeholder-mail.example",
                    true
                ) == false
            ) {
                binding.fieldOne.setText(profileInfo?.email)
                // If the verification flag is null, the labels keep whatever they showed before.
                if (profileInfo?.is_email_verified != null) {
                    if (profileInfo?.is_email_verified == true) {
                        binding.labelOne.text = getString(R.string.verified)
                        binding.labelOne.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.green
                            )
                        )
                        binding.labelTwo.text = getString(R.string.resend_the_code)
                    } else {
                        binding.labelOne.text = getString(R.string.not_verified)
                        binding.labelOne.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.themeRed
                            )
                        )
                        // An unverified email is cleared from the field, so the user has to type
                        // it again before verify_email.
                        binding.fieldOne.setText("")
                        binding.labelTwo.text = getString(R.string.verify_email)
                    }
                    binding.labelTwo.visibility = View.VISIBLE

                    //If Social media used as sign-in then don't show Email Edit/Resend verify button
                    if (CommonUtils.isSocialSignIn()) {
                        binding.fieldOne.isEnabled = false
                        binding.labelTwo.visibility = View.GONE
                    }
                }

            } else {
                binding.fieldOne.setText("")
                binding.labelTwo.text = getString(R.string.verify_email)
                if (!CommonUtils.isSocialSignIn()) {
                    binding.labelTwo.visibility = View.VISIBLE
                } else {
                    binding.fieldOne.isEnabled = false
                    binding.labelTwo.visibility = View.GONE
                }
            }

            //Load Phone number
            if (!TextUtils.isEmpty(profileInfo?.phone_number)) {
                // Remove starting +1 from phone number
                if (profileInfo?.phone_number.orEmpty().startsWith("+1")) {
                    // Example: "+15551234567" becomes "5551234567". The change is written back
                    // into profileInfo.
                    profileInfo?.phone_number = profileInfo?.phone_number?.replace("+1", "")
                }
                binding.fieldTwo.setText(profileInfo?.phone_number)
                // Returning here also skips the line that makes labelFour visible at the end of
                // this method.
                if (profileInfo?.is_phone_number_verified == null) {
                    return
                }
                if (profileInfo?.is_phone_number_verified == true) {
                    binding.labelThree.text = getString(R.string.verified)
                    binding.labelThree.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.green
                        )
                    )
                    binding.labelFour.text = getString(R.string.resend_the_code_0)
                } else {
                    binding.labelThree.text = getString(R.string.not_verified)
                    binding.labelThree.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.themeRed
                        )
                    )
                    binding.labelFour.text = getString(R.string.verify_phone)
                }
            } else {
                // There is no phone, so the field is empty and labelFour offers verify_phone.
                binding.fieldTwo.setText("")
                binding.labelFour.text = getString(R.string.verify_phone)
            }
            binding.labelFour.visibility = View.VISIBLE
        }
    }

    /**
     * Compares the typed value with the one in accountResponse, ignoring case. A match resends a
     * code for the current attribute; a different value updates the attribute first. It relies on
     * loginType having been set by the labelTwo or labelFour tap that began this flow.
     */
    private fun submitAttributeChange() {
        if (loginType == 1) {
            val email = binding.fieldOne.text.toString().trim()
            if (accountResponse?.email.equals(email, true)) {
                //Resend code
                resendCodeForAttribute(AuthUserAttributeKey.email())
            } else {
                updateAttribute(email, AuthUserAttributeKey.email())
            }
        } else if (loginType == 2) {
            val mobile = binding.fieldTwo.text.toString().trim()
            if (accountResponse?.phone_number.equals(mobile, true)) {
                //Resend code
                resendCodeForAttribute(AuthUserAttributeKey.phoneNumber())
            } else {
                //Update attribute and perform phone verification
                updateAttribute("+1$mobile", AuthUserAttributeKey.phoneNumber())
            }
        }
    }

    /**
     * Shows progress, asks Amplify to send the attribute confirmation code again, and on success
     * opens the verification screen through showVerificationScreen. Failures go to showAuthError.
     */
    private fun resendCodeForAttribute(userAttributeKey: AuthUserAttributeKey) {
        requireActivity().runOnUiThread {
            Utils.showFragmentProgressDialog(this, getString(R.string.loading))
            Amplify.Auth.resendUserAttributeConfirmationCode(
                userAttributeKey,
                { result ->
                    requireActivity().runOnUiThread {
                        Utils.dismissFragmentDialog(this)
                        // The labelFour text is set on every successful resend, whichever
                        // attribute was resent.
                        binding.labelFour.text = getString(R.string.resend_code)
                        showVerificationScreen(result)
                    }
                },
                { exception ->
                    requireActivity().runOnUiThread {
                        Utils.dismissFragmentDialog(this)
                        showAuthError(exception)
                    }

                }
            )
        }
    }

    /**
     * Sends the new value for one attribute to Amplify Auth. handleAttributeUpdate then decides
     * which verification screen to open. Both callbacks dismiss the progress dialog first.
     */
    private fun updateAttribute(attributeVal: String, userAttributeKey: AuthUserAttributeKey) {
        //Perform tasks on UI thread
        requireActivity().runOnUiThread {
            Utils.showFragmentProgressDialog(this, getString(R.string.loading))
            Amplify.Auth.updateUserAttribute(
                AuthUserAttribute(userAttributeKey, attributeVal),
                { result ->
                    requireActivity().runOnUiThread {
                        Utils.dismissFragmentDialog(this)
                        binding.labelFour.text = getString(R.string.resend_code)
                        handleAttributeUpdate(result)
                    }
                },
                { error ->
                    requireActivity().runOnUiThread {
                        Utils.dismissFragmentDialog(this)
                        showAuthError(error)
                    }
                }
            )
        }
    }

    /**
     * Makes the four CheckedTextViews act like a single-choice group: all four are cleared, then
     * the tapped one is checked. The cast throws for null or any other view type; every caller
     * passes one of the four options.
     */
    private fun selectPronounOption(view: View?) {
        val checkedTextView = view as CheckedTextView
        binding.optionThree.isChecked = false
        binding.optionOne.isChecked = false
        binding.optionFour.isChecked = false
        binding.optionTwo.isChecked = false
        checkedTextView.isChecked = true
    }

    /**
     * Asks the user to retype the login email before logout goes on. The text is compared
     * case-insensitively with ProfileInfoPref.email. Only a match calls verifyLoginEmail. An
     * AlertDialog closes on its own after a positive-button click, so the mismatch and empty
     * toasts appear with the dialog already gone.
     */
    private fun showEditDialog() {
        // Inflate the custom layout
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.edit_text_dialog, null)
        val inputEditText = dialogView.findViewById<TextInputEditText>(R.id.etInput)

        // Build the dialog around the custom layout
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(dialogView)
        builder.setTitle(getString(R.string.verify_your_login_email))
        builder.setMessage(getString(R.string.validate_your_access))

        // Set the positive and negative buttons
        val dialog = builder.setPositiveButton(getString(R.string.verify_your_login_email)) { dialog, _ ->
            val enteredText = inputEditText.text.toString()
            if (!TextUtils.isEmpty(enteredText)) {
                if (enteredText.equals(ProfileInfoPref.email,true)) {
                    dialog.dismiss()
                    val userName = AppPref.currentUsername
                    // currentUsername must be non-null here, because !! throws a
                    // NullPointerException otherwise.
                    viewModel.verifyLoginEmail(userName!!)
            }else{
                ToastHelper.showToast(this, "Incorrect email.")
            }
            } else {
                ToastHelper.showToast(this, "Please provide your login email.")
            }
        }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .create()

        // Tint the positive button
        dialog.setOnShowListener {
            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.pink_new)
            )
        }
        dialog.show()
    }

    /**
     * Wires every control and observer for this view. It ends by requesting account details and
     * profile info, after the observers for those results are attached.
     */
    private fun setupListeners() {
        binding.includedToolbar.closeButton.visibility = View.INVISIBLE
        binding.includedToolbar.titleView.text = getString(R.string.profile_information)
        binding.includedToolbar.backButton.setOnClickListener { _: View? ->
            activity?.onBackPressed()
        }
        // saveButton only goes back without saving anything. Saving is handled by cancelButton
        // below.
        binding.saveButton.setOnClickListener { view: View? -> activity?.onBackPressed() }
        binding.labelFive.setOnClickListener { layoutHolder.navigateDirectionSafely(AccountFragmentDirections.toAccountDetails()
        ) }
        observeProfileInfo()
        observeSignOut()
        // Starts the logout chain. The first confirmation only leads on to showEditDialog; nothing
        // is cleared until deleteUser succeeds.
        binding.subtitleText.setOnClickListener { view: View? ->
            if (context != null && isAdded) {
                // Ask for confirmation before logging out
                val dialog = AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.confirm_logout))
                    .setMessage(getString(R.string.are_you_sure_you_would_like_to_log_out_of_the_app_on_this_device))
                    .setPositiveButton(getString(R.string.confirm_email_to_log_out)) { dialog, _ ->
                        dialog.dismiss()
                        showEditDialog()
                    }
                    .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog?.dismiss() }
                    .create()

                // Tint the positive button
                dialog.setOnShowListener {
                    val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    positiveButton.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.pink_new)
                    )
                }
                dialog.show()
            }
        }
        // Saves only after validateInputs passes. Pronouns come from the checked option's label
        // text, or from fieldFour for optionTwo. The getSavedUserDetails observer handles the
        // outcome.
        binding.cancelButton.setOnClickListener { view: View? ->
            if (validateInputs()) {
                var pronouns = ""
                when {
                    binding.optionTwo.isChecked -> pronouns =
                        binding.fieldFour.text.toString().trim()

                    binding.optionOne.isChecked -> pronouns =
                        binding.optionOne.text.toString().trim()

                    binding.optionThree.isChecked -> pronouns =
                        binding.optionThree.text.toString().trim()

                    binding.optionFour.isChecked -> pronouns =
                        binding.optionFour.text.toString().trim()
                }
                val communicationEmail = binding.fieldThree.text.toString().trim()
                val profileInfoV3 = ProfileInfoV3(communicationEmail, pronouns, ProfileInfoPref.userId)

                viewModel.saveUserDetails(ProfileInfoPref.userId, profileInfoV3)
            }
        }
        // loginType is set before validation, so a later existence result always refers to the
        // identity tapped most recently.
        binding.labelTwo.setOnClickListener { view: View? ->
            loginType = 1
            val enterEmail = binding.fieldOne.text.toString().trim()
            if (!TextUtils.isEmpty(enterEmail) && CommonUtils.isValidEmail(enterEmail)) {
                viewModel.callCheckUserExist(enterEmail, null)
            } else {
                ToastHelper.showToast(
                    this,
                    "Please provide valid email address you want to login with."
                )
            }
        }
        // Example: "15551234567" has 11 characters and is rejected. "5551234567" goes to the
        // existence check as "+15551234567". The length check runs only after isValidPhone accepts
        // the input.
        binding.labelFour.setOnClickListener { view: View? ->
            loginType = 2
            val phone = binding.fieldTwo.text.toString().trim()
            if (!TextUtils.isEmpty(phone) && CommonUtils.isValidPhone(phone)) {
                if (phone.length > 10) {
                    ToastHelper.showToast(this, "Please provide only 10 digit phone number")
                } else {
                    val phoneNumber = "+1$phone"
                    viewModel.callCheckUserExist(null, phoneNumber)
                }
            } else {
                ToastHelper.showToast(
                    this,
                    "Please provide valid phone number you want to login with."
                )
            }
        }

        // A non-empty raldeto_username in the result means another account already owns the email
        // or phone, so the flow stops there. Otherwise submitAttributeChange continues with the
        // current loginType.
        viewModel.getUserExistence().observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    Utils.dismissFragmentDialog(this)
                    val response = resource.data
                    if (response != null && !TextUtils.isEmpty(response.raldeto_username)) {
                        CommonUtils.showDialogMessage(
                            requireActivity(),
                            "This given email/phone-number is already verified in the system under a different account"
                        )
                    } else {
                        submitAttributeChange()
                    }
                }

                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, resource.message)
                }

                Status.LOADING -> Utils.showFragmentProgressDialog(this, getString(R.string.loading))
                else -> {}
            }
        }

        binding.optionThree.setOnClickListener { view: View? -> selectPronounOption(view) }
        binding.optionOne.setOnClickListener { view: View? -> selectPronounOption(view) }
        binding.optionFour.setOnClickListener { view: View? -> selectPronounOption(view) }
        binding.optionTwo.setOnClickListener { view: View? -> selectPronounOption(view) }
        // Sharing needs the loaded account, so taps before the first successful load do nothing.
        binding.labelSix.setOnClickListener { view: View? ->

            if (accountResponse != null) {
                layoutHolder.navigateDirectionSafely(AccountFragmentDirections.toShareProfile(accountResponse)
                )
            }

        }
        // A success with null data is ignored. Both the success and error branches call
        // clearAccountDetails, the success branch doing so through onAccountLoaded.
        viewModel.getAccountDetails().observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> if (resource?.data != null) {
                    accountResponse = resource.data
                    requireActivity().runOnUiThread { onAccountLoaded() }
                }

                Status.ERROR -> {
                    Utils.showFragmentToast(this, resource.message)
                    viewModel.clearAccountDetails()
                }

                else -> {}
            }
        }
        viewModel.fetchAccountDetails()
        // A successful save clears the result and leaves the screen. An error keeps the user here
        // with a toast.
        viewModel.getSavedUserDetails().observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    Utils.dismissFragmentDialog(this)
                    viewModel.clearSavedUserDetails()
                    activity?.onBackPressed()
                }

                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, resource.message)
                    viewModel.clearSavedUserDetails()
                }

                Status.LOADING -> Utils.showFragmentProgressDialog(this, getString(R.string.loading))
                else -> {}
            }
        }
        // An empty identity_type_updated leads to reloadAttributes and then populateFields.
        // Otherwise the flag is nulled and the dialog dismissed, with no attribute reload and no
        // re-render in this branch.
        viewModel.getUserProfileInfo().observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    profileInfo = resource.data
                    if (TextUtils.isEmpty(profileInfo?.identity_type_updated)) {
                        //Get data from Server
                        reloadAttributes()
                    } else {
                        profileInfo?.identity_type_updated = null
                        Utils.dismissFragmentDialog(this)
                    }
                }

                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, resource.message)
                }

                Status.LOADING -> Utils.showFragmentProgressDialog(this, getString(R.string.loading))
                else -> {}
            }
        }
        // Starts the profile-info load that feeds the observer above.
        viewModel.fetchProfileInfoByIdentityType(null)

    }
}
