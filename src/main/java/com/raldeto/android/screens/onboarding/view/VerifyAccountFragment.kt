/*
 * Collects a six-digit verification code in six single-character fields and confirms it either as
 * a sign-up confirmation or as a user attribute (email or phone) confirmation, depending on the
 * is_attribute_verification argument. Arguments read in onViewCreated fill userName, password,
 * destination and deliveryMediumValue, which the confirm, resend and callback code all share.
 * Sign-up confirmation goes through AppLoginManager.confirmSignUp; once sign-up is complete it
 * signs in with the stored credentials and then either starts UserSetupActivity or navigates to
 * the user setup fragment. Attribute confirmation calls Amplify.Auth directly and then submits a
 * KYC identity request through the activity-scoped LoginViewModel. The view model's LiveData
 * results then lead to a session listener, user details, and finally going back or logging out. An
 * SMS Retriever receiver auto-fills the fields and is unregistered in onDestroyView.
 */
package com.raldeto.android.screens.onboarding.view

import viewmodel.LoginViewModel
import extensions.showToast
import app.analytics.AppLoginManager
import app.analytics.ScreenNameTracker
import app.databinding.ScrollFormBinding
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.transition.TransitionInflater
import com.amplifyframework.auth.AuthCodeDeliveryDetails
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.cognito.exceptions.service.AliasExistsException
import com.amplifyframework.auth.cognito.exceptions.service.CodeMismatchException
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignUpResult
import com.amplifyframework.auth.result.step.AuthSignInStep
import com.amplifyframework.auth.result.step.AuthSignUpStep
import com.amplifyframework.core.Amplify
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.raldeto.android.R
import com.raldeto.android.data.api.ApiServiceV3
import com.raldeto.android.receivers.SmsBroadcastReceiver
import com.raldeto.android.screens.onboarding.model.KycIdentityReq
import com.raldeto.android.screens.onboarding_setup.view.UserSetupActivity
import com.raldeto.android.utils.ActivationCodeCallback
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.showAuthError
import android.content.Context
import android.content.Intent
import android.content.DialogInterface
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt field injection fills apiService when the fragment is attached, so it is ready by the time
 * setupViews hands it to authManager.
 */
@AndroidEntryPoint
class VerifyAccountFragment : Hilt_VerifyAccountFragment() {

    /**
     * Not used directly here; setupViews passes it to authManager before any confirm or resend
     * click can happen.
     */
    @Inject
    lateinit var apiService: ApiServiceV3

    /**
     * Comes from the arguments. Sign-up confirm and resend need it, and together with password it
     * lets sign-in happen automatically once sign-up completes.
     */
    private var userName: String? = null
    private var password: String? = null
    /**
     * Shown in the instruction text; ResendCodeCallback replaces it with the destination reported
     * for the new code.
     */
    private var destination: String? = null
    /**
     * Matched against attribute key strings in resolveAttributeKey, which dereferences it with !!,
     * so the attribute verification paths need this argument set.
     */
    private var deliveryMediumValue: String? = null
    /**
     * Chooses between the attribute and sign-up paths for both confirm and resend; it stays false
     * when the argument is missing, which selects the sign-up path.
     */
    private var isAttributeVerification = false

    /**
     * The NavController is looked up from the binding root on first use, which only happens after
     * the view exists.
     */
    private val rootInsets by lazy { Navigation.findNavController(binding.root) }

    /**
     * Scoped to the hosting activity, so its LiveData results outlive this fragment's view; that
     * is why each handler clears a result once it has handled it.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    private lateinit var binding: ScrollFormBinding

    /**
     * Nullable, so every call through it uses ?. and is skipped silently when it is null.
     */
    private var authManager: AppLoginManager? = AppLoginManager()

    /**
     * Created in startSmsRetrieval and registered on the activity; onDestroyView unregisters it
     * and sets it back to null.
     */
    private var smsReceiver: SmsBroadcastReceiver? = null

    /**
     * Each of the six fields must be non-empty and digits only. The isEmpty checks are needed
     * because TextUtils.isDigitsOnly returns true for empty text. Example: "1","2","","4","5","6"
     * fails on the third field.
     */
    private fun isOtpValid(): Boolean {
        val etOtpOne = binding.etOtpOne.text
        val etOtpTwo = binding.etOtpTwo.text
        val etOtpThree = binding.etOtpThree.text
        val etOtpFour = binding.etOtpFour.text
        val etOtpFive = binding.etOtpFive.text
        val etOtpSix = binding.etOtpSix.text

        return !TextUtils.isEmpty(etOtpOne) && !TextUtils.isEmpty(etOtpTwo) &&
                !TextUtils.isEmpty(etOtpThree) && !TextUtils.isEmpty(etOtpFour) &&
                !TextUtils.isEmpty(etOtpFive) && !TextUtils.isEmpty(etOtpSix) &&
                TextUtils.isDigitsOnly(etOtpOne) && TextUtils.isDigitsOnly(etOtpTwo) &&
                TextUtils.isDigitsOnly(etOtpThree) && TextUtils.isDigitsOnly(etOtpFour) &&
                TextUtils.isDigitsOnly(etOtpFive) && TextUtils.isDigitsOnly(etOtpSix)
    }

    /**
     * Navigation has to run on the main thread, and the auth callbacks that lead here may arrive
     * on another thread.
     */
    private fun navigateOnUiThread() {
        requireActivity().runOnUiThread {
            navigateWithLogoTransition()
        }
    }

    /**
     * Falls back to the no_internet_connection string when the exception has no message. The
     * try/catch guards against getString throwing if the fragment is no longer attached when the
     * callback arrives.
     */
    private val onSignInError: (Exception) -> Unit = { ex ->
        try {
            val errorMessage = if (!TextUtils.isEmpty(ex.message)) {
                ex.message!!
            } else {
                getString(R.string.no_internet_connection)
            }
            showToast(errorMessage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only a result that is signed in and whose step is DONE opens UserSetupActivity and finishes
     * this activity. Any other step, for example one still waiting on a challenge, navigates to
     * the user setup fragment instead.
     */
    private val onSignInResult: (AuthSignInResult) -> Unit = { resource ->
        if (resource.isSignedIn && resource.nextStep.signInStep == AuthSignInStep.DONE) {
            activity?.runOnUiThread {
                startActivity(Intent(context, UserSetupActivity::class.java))
                activity?.finish()
            }
        } else {
            navigateOnUiThread()
        }
    }

    /**
     * Sign-in starts only when sign-up is complete with step DONE and both credentials are
     * present. For example, a completed sign-up with no password argument skips sign-in and
     * navigates straight on.
     */
    private val onSignUpResult: (AuthSignUpResult) -> Unit = { result ->
        if (result.isSignUpComplete && result.nextStep.signUpStep == AuthSignUpStep.DONE && !TextUtils.isEmpty(
                userName
            ) && !TextUtils.isEmpty(password)
        ) {
            // Posted to the UI thread because signIn touches binding.subtitleText and the callback may
            // arrive off the main thread.
            requireActivity().runOnUiThread {
                signIn(userName!!, password!!)
            }
        } else {
            Utils.dismissFragmentDialog(this)
            navigateOnUiThread()
        }
    }

    /**
     * Skipped when the fragment has no context. API 26 and above use the registerReceiver overload
     * that takes flags; older versions use the two-argument form.
     */
    private fun registerSmsReceiver() {
        context?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                requireActivity().registerReceiver(
                    smsReceiver,
                    IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                    Context.RECEIVER_EXPORTED
                )
            } else {
                requireActivity().registerReceiver(
                    smsReceiver,
                    IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
                )
            }
        }
    }

    /**
     * Compares case-insensitively with the Amplify key strings, so "EMAIL" resolves to the email
     * key. Any other value gives null, and the callers then return without showing anything.
     */
    private fun resolveAttributeKey(): AuthUserAttributeKey? {
        val medium = deliveryMediumValue!!
        return when {
            medium.equals(AuthUserAttributeKey.email().keyString, ignoreCase = true) ->
                AuthUserAttributeKey.email()

            medium.equals(AuthUserAttributeKey.phoneNumber().keyString, ignoreCase = true) ->
                AuthUserAttributeKey.phoneNumber()

            else -> null
        }
    }

    /**
     * Called during setup and again after a successful resend, so a changed destination shows up
     * in the title.
     */
    private fun updateInstructionText() {
        val instructions = if (!TextUtils.isEmpty(destination)) {
            String.format("%s %s", "Please enter the 6-digit code sent to you at ", destination)
        } else {
            String.format("%s", "Please enter the 6-digit code sent to you.")
        }
        binding.titleText.text = instructions
    }

    /**
     * Each field's watcher moves focus to the following field. The sixth gets null as its next
     * field, so focus stays there.
     */
    private fun attachOtpWatchers() {
        binding.etOtpOne.addTextChangedListener(OtpTextWatcher(binding.etOtpOne, binding.etOtpTwo))
        binding.etOtpTwo.addTextChangedListener(OtpTextWatcher(binding.etOtpTwo, binding.etOtpThree))
        binding.etOtpThree.addTextChangedListener(OtpTextWatcher(binding.etOtpThree, binding.etOtpFour))
        binding.etOtpFour.addTextChangedListener(OtpTextWatcher(binding.etOtpFour, binding.etOtpFive))
        binding.etOtpFive.addTextChangedListener(OtpTextWatcher(binding.etOtpFive, binding.etOtpSix))
        binding.etOtpSix.addTextChangedListener(OtpTextWatcher(binding.etOtpSix, null))
    }

    /**
     * Runs on the UI thread because SignUpCallback can call it from an auth callback. userDialog
     * is assigned before show() so the OK handler can dismiss it; OK then also goes back one
     * screen.
     */
    private fun showDialog(title: String, body: String) {
        requireActivity().runOnUiThread {
            var userDialog: AlertDialog? = null
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(title)
                .setMessage(body)
                .setPositiveButton("OK") { di: DialogInterface, which: Int ->
                    try {
                        userDialog!!.dismiss()
                        requireActivity().onBackPressed()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            val dialog = builder.create()
            userDialog = dialog
            dialog.show()
        }
    }

    /**
     * Starts the Play services SMS Retriever, whose success and failure listeners do nothing here.
     * The receiver is created and given its listener before it is registered, so no delivered
     * message finds it without a callback.
     */
    private fun startSmsRetrieval() {
        val client = SmsRetriever.getClient(requireActivity())
        val task = client.startSmsRetriever()
        task.addOnSuccessListener {
        }

        task.addOnFailureListener { }

        smsReceiver = SmsBroadcastReceiver()
        smsReceiver!!.setMessageListener(object : ActivationCodeCallback {
            // Spreads a received 6-digit code over the six OTP fields
            override fun onActivationCode(activationCode: String?) {
                // Only a code of exactly six characters is spread over the fields: "123456" fills
                // them one per field, while "12345" is ignored. Each setText also fires that
                // field's OtpTextWatcher.
                if (!TextUtils.isEmpty(activationCode) && activationCode != null && activationCode.length == 6) {
                    binding.etOtpOne.setText(activationCode[0].toString())
                    binding.etOtpTwo.setText(activationCode[1].toString())
                    binding.etOtpThree.setText(activationCode[2].toString())
                    binding.etOtpFour.setText(activationCode[3].toString())
                    binding.etOtpFive.setText(activationCode[4].toString())
                    binding.etOtpSix.setText(activationCode[5].toString())
                }
            }
        })
        registerSmsReceiver()
    }

    /**
     * Registers a session listener on authManager. When a session is reported, user details are
     * requested, and their result reaches handleConfirmStatus through the observed LiveData. On
     * failure the progress dialog is closed and a generic error toast is shown.
     */
    private fun fetchAuthSession() {
        authManager?.setAuthListener(object : AppLoginManager.AuthSessionListener {
            override fun onSessionFetched(authSession: AuthSession) {
                viewModel.fetchUserDetails()
            }

            override fun onError(authException: AuthException) {
                Utils.dismissFragmentDialog(this@VerifyAccountFragment)
                val errorMessage = getString(R.string.no_internet_connection)
                this@VerifyAccountFragment.showToast(errorMessage)
            }
        })
    }

    /**
     * Hides the subtitle that SignUpCallback shows on a code mismatch. Every listener branch
     * closes the progress dialog, but only the signed-in and known-customer branches continue to
     * onSignInResult; the new-password and MFA branches stop there.
     */
    private fun signIn(userName: String, password: String) {
        binding.subtitleText.visibility = View.GONE
        authManager?.signIn(userName, password, object : AppLoginManager.SignInListener {
            override fun onSignedIn(authSignInResult: AuthSignInResult) {
                Utils.dismissFragmentDialog(this@VerifyAccountFragment)
                onSignInResult(authSignInResult)
            }

            override fun onKnownCustomer(authSignInResult: AuthSignInResult) {
                Utils.dismissFragmentDialog(this@VerifyAccountFragment)
                onSignInResult(authSignInResult)
            }

            override fun onNewPasswordRequired(authSignInResult: AuthSignInResult) {
                Utils.dismissFragmentDialog(this@VerifyAccountFragment)
            }

            override fun onMfaCodeRequired(authSignInResult: AuthSignInResult) {
                Utils.dismissFragmentDialog(this@VerifyAccountFragment)
            }

            override fun onError(authException: AuthException) {
                Utils.dismissFragmentDialog(this@VerifyAccountFragment)
                this@VerifyAccountFragment.showAuthError(authException)
            }

            override fun onFailure(ex: Exception) {
                Utils.dismissFragmentDialog(this@VerifyAccountFragment)
                onSignInError(ex)
            }
        })
    }

    /**
     * Animates shared elements into this fragment with the platform move transition.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(android.R.transition.move)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so anything that reaches it before this point throws.
        binding = ScrollFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen name on every resume, not just once per creation.
        ScreenNameTracker(requireContext()).trackScreen(VerifyAccountFragment::class.java.simpleName)

    }

    override fun onDestroyView() {
        // Unregisters before super, and the null assignment keeps a later call from unregistering
        // the same receiver twice.
        smsReceiver?.let { requireActivity().unregisterReceiver(it) }
        smsReceiver = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before setupViews, because the title, the instruction text and the choice of
        // path all read the argument fields.
        readArguments()
        setupViews()
    }

    private fun readArguments() {
        arguments?.let {
            // The flag is only overwritten when the key is present; the string fields become null
            // when their keys are absent.
            if (it.containsKey("is_attribute_verification")) {
                isAttributeVerification = it.getBoolean("is_attribute_verification")
            }
            password = it.getString("password")
            userName = it.getString("userName")
            destination = it.getString("destination")
            deliveryMediumValue = it.getString("delivery_medium_value")
        }
    }

    private fun setupViews() {
        // For example, with attribute verification a medium of "phone_number" gives "Verify phone
        // number", "email" gives "Verify email", and a null or empty medium also gives "Verify
        // email".
        val verifyTitle = when {
            isAttributeVerification -> {
                val medium = deliveryMediumValue
                if (!medium.isNullOrEmpty()) {
                    if (medium.contains("phone_number")) "Verify phone number" else "Verify $medium"
                } else {
                    "Verify email"
                }
            }
            else -> getString(R.string.verify_account)
        }
        binding.footerText.text = verifyTitle

        startSmsRetrieval()
        attachOtpWatchers()

        // authManager needs the API service before any confirm, resend or sign-out call made
        // through it.
        authManager?.setApiService(apiService)

        // The resend label is rendered from HTML, and a click on it takes the resend path that
        // matches the verification mode.
        binding.statusText.text =
            Html.fromHtml(getString(R.string.resend_text), Html.FROM_HTML_MODE_COMPACT)
        updateInstructionText()

        binding.statusText.setOnClickListener { view ->
            if (isAttributeVerification) {
                onResendAttribute(view)
            } else {
                onResendSignUpCode(view)
            }
        }

        // Joins the six fields in order, so 1,2,3,4,5,6 becomes "123456". The confirm methods
        // check the fields again with isOtpValid before sending anything.
        binding.submitButton.setOnClickListener { view ->
            val value = StringBuilder("").append(binding.etOtpOne.text)
                .append(binding.etOtpTwo.text)
                .append(binding.etOtpThree.text)
                .append(binding.etOtpFour.text)
                .append(binding.etOtpFive.text)
                .append(binding.etOtpSix.text)
                .toString()
            if (isAttributeVerification) {
                onConfirmAttribute(value, view)
            } else {
                onConfirm(value, view)
            }
        }

        // Both observers are tied to viewLifecycleOwner, so they are removed with the view even
        // though the LiveData lives in the activity-scoped view model.
        val signUpDataResult = viewModel.kycIdentityResult()
        signUpDataResult.observe(viewLifecycleOwner) {
            handleSignUpStatus(it)
        }

        val confirmDataResult = viewModel.userDetailsResult()
        confirmDataResult.observe(viewLifecycleOwner) {
            handleConfirmStatus(it)
        }
    }

    /**
     * SUCCESS clears the KYC result and then registers the session listener. ERROR closes the
     * dialog, shows the message and clears the result. Null and loading states are ignored.
     * Clearing matters because LiveData hands its latest value to each new observer.
     */
    private val handleSignUpStatus: (Resource<*>?) -> Unit = {
        when (it?.status) {
            Status.SUCCESS -> {
                viewModel.clearKycIdentityResult()
                fetchAuthSession()
            }

            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, it.message)
                viewModel.clearKycIdentityResult()
            }

            else -> {}
        }
    }

    /*
    * Triggers the sign up confirm call with the entered code
    * */
    private fun onConfirm(otp: String, view: View) {
        // An incomplete or non-numeric code is ignored without any message. A missing userName
        // shows a toast with a null message.
        if (isOtpValid()) {
            if (!userName.isNullOrEmpty()) {
                CommonUtils.hideKeyboard(requireActivity())
                Utils.showFragmentProgressDialog(this, getString(R.string.loading_text))
                // The progress dialog opened above stays up until SignUpCallback or the later
                // sign-in branches close it.
                authManager?.confirmSignUp(userName!!, otp, SignUpCallback(this))
            } else {
                Utils.showFragmentToast(this, null)
            }
        }
    }

    /*
    * Trigger the attribute confirmation request in case of attribute verification
    *
    * */
    private fun onConfirmAttribute(otp: String, view: View) {
        if (isOtpValid()) {
            // An unknown delivery medium returns before the progress dialog opens, so nothing
            // visible happens.
            val key = resolveAttributeKey() ?: return
            Utils.showFragmentProgressDialog(this, getString(R.string.loading_text))
            // Both Amplify callbacks are posted to the UI thread. On success the resolved key
            // string, for example "email", is sent as the KYC identity request, and its result
            // comes back through handleSignUpStatus.
            Amplify.Auth.confirmUserAttribute(
                key,
                otp,
                {
                    requireActivity().runOnUiThread {
                        val req = KycIdentityReq(key.keyString)
                        viewModel.submitKycIdentity(req)
                    }
                },
                {
                    requireActivity().runOnUiThread {
                        Utils.dismissFragmentDialog(this)
                        val errorMessage = getString(R.string.no_internet_connection)
                        this@VerifyAccountFragment.showToast(errorMessage)
                    }
                }
            )
        }
    }

    /*
    * Trigger the resend code request in case of attribute verification
    *
    * */
    private fun onResendAttribute(view: View) {
        // Uses the same key resolution as confirming, so an unknown medium makes the resend link
        // do nothing.
        val key = resolveAttributeKey() ?: return
        Utils.showFragmentProgressDialog(this, getString(R.string.loading_text))
        // Both outcomes close the progress dialog on the UI thread and show a toast. Unlike the
        // sign-up resend path, the destination and instruction text are left unchanged.
        Amplify.Auth.resendUserAttributeConfirmationCode(
            key,
            {
                requireActivity().runOnUiThread {
                    Utils.dismissFragmentDialog(this)
                    showToast("Resend verification code.")
                }
            },
            {
                requireActivity().runOnUiThread {
                    Utils.dismissFragmentDialog(this)
                    val errorMessage = getString(R.string.no_internet_connection)
                    this@VerifyAccountFragment.showToast(errorMessage)
                }
            }
        )
    }

    private fun onResendSignUpCode(view: View) {
        // With no userName the click does nothing; otherwise ResendCodeCallback closes the dialog
        // and updates the instruction text.
        if (!TextUtils.isEmpty(userName)) {
            Utils.showFragmentProgressDialog(this, getString(R.string.loading_text))
            authManager?.resendSignUpCode(userName!!, ResendCodeCallback(this))
        }
    }

    /**
     * SUCCESS closes the dialog, goes back and clears the stored result. On ERROR, a message that
     * contains "Logout" in any case, such as "logout required", signs the user out. The dialog
     * then stays open until LogoutCallback closes it; any other error closes it and shows the
     * message.
     */
    private val handleConfirmStatus: (Resource<*>?) -> Unit = { resource: Resource<*>? ->
        when (resource?.status) {
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                requireActivity().runOnUiThread {
                    goBack()
                }

                viewModel.clearUserDetailsResult()
            }

            Status.ERROR -> {
                val msg = resource.message
                if (!msg.isNullOrEmpty() && msg.contains("Logout", true)) {
                    authManager?.signOut(LogoutCallback(this))
                } else {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, resource.message)
                }
            }

            else -> {

            }
        }
    }

    private fun navigateWithLogoTransition() {
        // Pairs iconView with the transition name "logo" so the destination fragment can animate
        // it as a shared element.
        val extras = FragmentNavigatorExtras(binding.iconView to "logo")
        rootInsets.navigate(R.id.action_verifyAccountFragment_to_userSetupFragment, null, null, extras)
    }

    private fun goBack() {
        // Used after the user details load successfully, to leave this screen.
        requireActivity().onBackPressed()
    }

    // Moves the focus to the next OTP field once a digit has been entered
    class OtpTextWatcher(
        private val currentView: View,
        private val nextView: View?,
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        /**
         * Only fields one to five move focus, and only when they hold exactly one character. The
         * sixth field does nothing, and clearing a field does not move focus back.
         */
        override fun afterTextChanged(s: Editable) {
            val text = s.toString()
            when (currentView.id) {
                R.id.etOtpFive, R.id.etOtpFour, R.id.etOtpOne, R.id.etOtpThree, R.id.etOtpTwo -> {
                    if (text.length == 1) nextView?.requestFocus()
                }
            }
        }
    }

    /**
     * Handles the sign-out that a "Logout" error from user details triggers.
     */
    class LogoutCallback(private val fragment: VerifyAccountFragment) :
        AppLoginManager.SignOutListener {
        override fun onSuccess() {
            // Restarts onboarding in a new activity and finishes the current one; the progress
            // dialog is closed after that.
            val intent = Intent(fragment.requireActivity(), OnboardingActivity::class.java)
            fragment.startActivity(intent)
            fragment.requireActivity().finish()
            Utils.dismissFragmentDialog(fragment)
        }

        /**
         * A failed sign-out leaves the user on this screen with a generic connection error.
         */
        override fun onError(authException: Exception) {
            Utils.dismissFragmentDialog(fragment)
            val errorMessage = fragment.getString(R.string.no_internet_connection)
            fragment.showToast(errorMessage)
        }
    }

    /**
     * Both outcomes are posted to the UI thread because they touch views and the fragment's
     * fields.
     */
    class ResendCodeCallback(private val fragment: VerifyAccountFragment) :
        AppLoginManager.ResendCodeListener {
        override fun onError(authException: AuthException) {
            fragment.requireActivity().runOnUiThread {
                Utils.dismissFragmentDialog(fragment)
                fragment.showAuthError(authException)
            }
        }

        override fun onSuccess(authCodeDeliveryDetails: AuthCodeDeliveryDetails) {
            fragment.requireActivity().runOnUiThread {
                Utils.dismissFragmentDialog(fragment)
                fragment.showToast("Resend code successful!")
                // The reported destination and delivery medium replace the fragment's values, and
                // a null delivery medium sets deliveryMediumValue to null, before the instruction
                // text is rebuilt.
                fragment.destination = authCodeDeliveryDetails.destination
                fragment.deliveryMediumValue = authCodeDeliveryDetails.deliveryMedium?.value
                fragment.updateInstructionText()
            }
        }
    }

    /**
     * Confirms sign-up codes and hands completed results to onSignUpResult.
     */
    class SignUpCallback(private val fragment: VerifyAccountFragment) :
        AppLoginManager.SignUpListener {
        override fun onError(authException: AuthException) {
            fragment.requireActivity().runOnUiThread {
                Utils.dismissFragmentDialog(fragment)
                val verificationError =
                    authException.cause
                // Branches on the cause of the auth exception. A code mismatch only shows the
                // subtitle, leaving the entered digits in place for a retry. An existing alias
                // opens a dialog whose OK button goes back. Anything else goes to showAuthError.
                if (verificationError is CodeMismatchException) {
                    fragment.binding.subtitleText.visibility = View.VISIBLE
                } else if (verificationError is AliasExistsException) {
                    fragment.showDialog(
                        "Verification failed!",
                        "An account with the email or phone already exists."
                    )
                } else {
                    fragment.showAuthError(authException)
                }

            }
        }

        /**
         * Not posted to the UI thread here; onSignUpResult posts its own sign-in and navigation
         * steps.
         */
        override fun onSuccess(authSignUpResult: AuthSignUpResult) {
            fragment.onSignUpResult(authSignUpResult)
        }
    }
}
