/*
 * Runs the sign-up screen, which collects an email or phone identifier, first and last name, a
 * password with a confirmation, and a consent checkbox. On submit it validates the form and asks
 * the activity-scoped LoginViewModel whether the identifier is taken. Only when no existing
 * username comes back does it register through AppLoginManager under a freshly generated username.
 * The sign-up result then leads either to a confirmation-code screen or to an immediate sign-in.
 * Each sign-in outcome, including the three social web logins, routes to home, user setup,
 * verification or create-new-password. The binding is created in onCreateView and must exist
 * before onViewCreated fills the identifier and wires every listener and the view-model observer.
 */
package com.raldeto.android.screens.onboarding.view

import toast.ToastHelper
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.transition.TransitionInflater
import app.databinding.FormBinding2
import app.analytics.AppLoginManager
import app.analytics.ScreenNameTracker
import viewmodel.LoginViewModel
import com.amplifyframework.auth.AuthCodeDeliveryDetails
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthProvider
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.cognito.exceptions.service.UsernameExistsException
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignUpResult
import com.amplifyframework.auth.result.step.AuthSignInStep
import com.amplifyframework.auth.result.step.AuthSignUpStep
import com.raldeto.android.R
import com.raldeto.android.data.api.ApiServiceV3
import com.raldeto.android.data.pref.AppPref
import com.raldeto.android.screens.home.view.HomeActivity
import com.raldeto.android.screens.onboarding.model.CheckUserExists
import com.raldeto.android.screens.onboarding_setup.view.UserSetupActivity
import com.raldeto.android.screens.onboarding_setup.view.WebActivity
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.showAuthError
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import org.json.JSONObject

/**
 * Hilt injects apiService when the fragment attaches, so it is ready by the time bindListeners
 * hands it to authManager.
 */
@AndroidEntryPoint
class SignUpFragment : Hilt_SignUpFragment() {
    @Inject
    lateinit var apiService: ApiServiceV3

    /**
     * A single manager per fragment instance carries the email/phone sign-up, the follow-up
     * sign-in and the social logins, and it only receives apiService in bindListeners.
     */
    private val authManager = AppLoginManager()
    private lateinit var binding: FormBinding2
    /**
     * Both stay null until signUpWithCognito runs. After that, userName holds the generated
     * account name that handleSignUpResult signs in with and that showConfirmationCode forwards.
     */
    private var sessionId: String? = null
    private var userName: String? = null

    /**
     * The view model is scoped to the host activity, so the check-user LiveData outlives this
     * fragment's view. Its latest state is delivered again to any new observer.
     */
    private val viewModel by activityViewModels<LoginViewModel>()

    // State variables for password visibility
    private var isPasswordVisible = false
    private var isConfirmPasswordVisible = false
    /**
     * Stays null unless arguments exist. While it is null, the identifier field is neither
     * validated nor sent as an email or phone attribute.
     */
    private var isEmail: Boolean? = null
    /**
     * The lookup is deferred to first use, which happens only in callbacks after the view is
     * created and its root is inside the navigation host.
     */
    private val navController by lazy {
        Navigation.findNavController(binding.root)
    }

    /**
     * Picks the code destination from codeDeliveryDetails if present, otherwise from the
     * phone_number in additionalInfo's userAttributes JSON. It silently stays on this screen when
     * neither yields one. Example: userAttributes {"phone_number":"+15551234567"} gives
     * destination +15551234567 with medium "sms".
     */
    private fun handleSignInChallenge(result: AuthSignInResult) {
        val extras = FragmentNavigatorExtras(
            binding.iconImage to "logo"
        )
        val bundle = Bundle()
        if (result.nextStep.codeDeliveryDetails != null) {
            bundle.putString("destination", result.nextStep.codeDeliveryDetails?.destination)
            bundle.putString(
                "delivery_medium_value",
                result.nextStep.codeDeliveryDetails?.deliveryMedium?.value
            )
        } else if (result.nextStep.additionalInfo != null) {
            val additionalInfo = result.nextStep.additionalInfo
            // A missing userAttributes entry ends the method without navigating.
            val userAttributes = additionalInfo?.get("userAttributes") ?: return
            val json = JSONObject(userAttributes)
            // optString returns an empty string for an absent key, and takeIf turns that into
            // null, so a missing number also returns early.
            val phone_number = json.optString("phone_number").takeIf { it.isNotEmpty() } ?: return
            bundle.putString("destination", phone_number)
            bundle.putString("delivery_medium_value", "sms")
        } else {
            return
        }

        // Also guards the delivery-details branch, whose destination may itself be null or empty.
        if (TextUtils.isEmpty(bundle.getString("destination"))) {
            return
        }

        // The callers are auth callbacks, so navigation is posted to the UI thread.
        this.requireActivity().runOnUiThread {
            this.navController.navigate(R.id.action_signup_tovarificationfragment, bundle, null, extras)
        }

    }

    /**
     * Reached when a known customer's sign-in did not finish. The shared "logo" view carries over
     * into the create-new-password screen.
     */
    private fun navigateToDestination() {
        this.requireActivity().runOnUiThread {
            val extras = FragmentNavigatorExtras(
                binding.iconImage to "logo"
            )
            this.navController.navigate(
                R.id.action_signup_to_createnewpasswordFragment,
                null,
                null,
                extras
            )
        }
    }

    /**
     * Without delivery details, it only shows the default toast. Otherwise the verification screen
     * receives the password from fifthInput, the generated userName, and where and how the code
     * was sent.
     */
    private fun showConfirmationCode(codeDeliveryDetails: AuthCodeDeliveryDetails?) {
        val extras = FragmentNavigatorExtras(
            binding.iconImage to "logo"
        )

        if (codeDeliveryDetails == null) {
            this.requireActivity().runOnUiThread {
                Utils.showFragmentToast(this, null)
            }
            return
        }

        val bundle = Bundle()
        bundle.putString("password", binding.fifthInput.text.toString())
        bundle.putString("userName", userName)
        bundle.putString("destination", codeDeliveryDetails.destination)
        bundle.putString("delivery_medium_value", codeDeliveryDetails.deliveryMedium.value)

        this.requireActivity().runOnUiThread {
            this.navController.navigate(
                R.id.action_signup_to_verificationFragment,
                bundle,
                null,
                extras
            )
        }
    }

    /**
     * Falls back to the generic message when the exception has no message. The catch swallows
     * failures such as getString being called while the fragment is detached.
     */
    private fun showErrorDialog(ex: Exception) {
        try {
            var alertBody = if (!TextUtils.isEmpty(ex.message)) {
                ex.message!!
            } else getString(R.string.app_generic_error_msg)
            ToastHelper.showToast(this, alertBody)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A sign-in that is complete opens UserSetupActivity and closes this activity. Any other step
     * goes to create-new-password.
     */
    private fun handleSignInResult(result: AuthSignInResult) {
        if (result.isSignedIn && result.nextStep.signInStep == AuthSignInStep.DONE) {
            val intent = Intent(context, UserSetupActivity::class.java)
            startActivity(intent)
            requireActivity().finish()
        } else {
            navigateToDestination()
        }
    }
    /**
     * On a completed sign-in, any pending action stored in AppPref is forwarded to HomeActivity
     * and then cleared so it is handled once. Example: pendingActions 3 and publicId "p1" become
     * extras open=3 and publicId=p1, and both prefs are reset. An incomplete result only shows the
     * default toast.
     */
    private fun navigateToHomeAfterSignIn(result: AuthSignInResult) {
        if (result.isSignedIn && result.nextStep.signInStep == AuthSignInStep.DONE) {
            val intent = Intent(context, HomeActivity::class.java)
            if (AppPref.pendingActions != 0) {
                intent.putExtra("open", AppPref.pendingActions)
                if (!TextUtils.isEmpty(AppPref.publicId)) {
                    intent.putExtra("publicId", AppPref.publicId)
                    AppPref.publicId = null
                }
                AppPref.pendingActions = 0
            }
            // CLEAR_TOP drops any HomeActivity screens stacked above an existing instance before
            // this activity finishes.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            activity?.finish()
        } else {
            requireActivity().runOnUiThread {
                Utils.showFragmentToast(this, null)
            }
        }
    }
    /**
     * The builder is created and shown on the UI thread. With isFinish true, pressing OK also
     * triggers a back press so the user leaves this screen.
     */
    private fun showAlertDialog(title: String, body: String, isFinish : Boolean) {
        requireActivity().runOnUiThread {
            var dialog: Dialog? = null
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(title)
                .setMessage(body)
                .setPositiveButton("OK") { s: DialogInterface?, which: Int ->
                    try {
                        // The dialog variable is assigned before show(), so it is set whenever the
                        // button can be pressed.
                        dialog!!.dismiss()
                        if (isFinish) {
                            requireActivity().onBackPressed()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            dialog = builder.create()
            dialog.show()
        }
    }

    /**
     * The move transition animates the view tagged "logo" that the other screens receive through
     * FragmentNavigatorExtras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition =
            TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FormBinding2.inflate(inflater, container, false)
        return binding.root
    }
    /**
     * The screen is reported to the tracker on every resume, not just on first display.
     */
    override fun onResume() {
        super.onResume()
        val track = ScreenNameTracker(requireContext())
        val className = SignUpFragment::class.java.simpleName
        track.trackScreen(className)
    }

    /**
     * The identifier is filled before listeners are attached, so setText does not reach the shared
     * text watcher.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateUserName()
        bindListeners()
    }

    /**
     * The progress dialog stays up until a listener callback dismisses it. Completed social logins
     * go to home, and known customers follow the user-setup or create-new-password path.
     */
    private fun signInWithProvider(provider: AuthProvider) {
        Utils.showFragmentProgressDialog(this, getString(R.string.app_progress_dialog))
        authManager.signInWithSocialWebUI(requireActivity(), provider, object : AppLoginManager.SocialLoginListener {
            override fun onSignedIn(authResult: AuthSignInResult) {
                Utils.dismissFragmentDialog(this@SignUpFragment)
                navigateToHomeAfterSignIn(authResult)
            }

            override fun onKnownCustomer(authSignInResult: AuthSignInResult) {
                super.onKnownCustomer(authSignInResult)
                Utils.dismissFragmentDialog(this@SignUpFragment)
                handleSignInResult(authSignInResult)
            }

            override fun onNewPasswordRequired(result: AuthSignInResult) {
            }

            override fun onMfaCodeRequired(result: AuthSignInResult) {
                super.onMfaCodeRequired(result)
            }

            override fun onError(e: AuthException) {
                Utils.dismissFragmentDialog(this@SignUpFragment)
                this@SignUpFragment.showAuthError(e)
            }

            override fun onFailure(ex: Exception) {
                Utils.dismissFragmentDialog(this@SignUpFragment)
                showErrorDialog(ex)
            }
        })
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, so only one error is
     * shown at a time. Identifier rules apply only when isEmail is set.
     */
    private fun validateInputs(): Boolean {
        val userName = binding.secondInput.text.toString().trim()
        val cnf_password = binding.fifthInput.text.toString().trim()
        val password_ = binding.firstInput.text.toString().trim()
        val firstname = binding.thirdInput.text.toString().trim()
        val lastname = binding.fourthInput.text.toString().trim()
        val isChecked = binding.checkBox.isChecked

        if (isEmail != null) {
            if (isEmail == true) {
                if (TextUtils.isEmpty(userName) || !CommonUtils.isValidEmail(userName)) {
                    binding.secondLayout.error = getString(R.string.invalid_email)
                    return false
                }
            } else {
                // Phone input is the local number without a country code. Example: "5551234567"
                // passes the length check and, if CommonUtils accepts it, becomes "+15551234567",
                // which is checked again. Eleven or more characters are rejected immediately.
                if (userName.length > 10) {
                    binding.secondLayout.error = getString(R.string.invalid_phone)
                    return false
                }
                val phoneNumber = if (CommonUtils.isValidPhone(userName)) {
                    "+1$userName"
                } else {
                    ""
                }
                if (TextUtils.isEmpty(phoneNumber) || !CommonUtils.isValidPhone(phoneNumber)) {
                    binding.secondLayout.error = getString(R.string.phone_error)
                    return false
                }
            }
        }
        if (TextUtils.isEmpty(firstname)) {
            binding.thirdLayout.error = getString(R.string.invalid_first_name)
            return false
        }
        if (TextUtils.isEmpty(lastname)) {
            binding.fourthLayout.error = getString(R.string.invalid_surname)
            return false
        }
        // On failure only titleText turns red, the same label the fifthInput watcher from
        // CommonUtils updates. No field error is set.
        if (!CommonUtils.isValidPassword(binding.fifthInput.text.toString().trim())) {
            binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
            return false
        }
        // The comparison is exact and case-sensitive between the trimmed fifthInput and firstInput
        // values. The mismatch error is shown on firstLayout without its icon.
        if (!cnf_password.equals(password_, ignoreCase = false)) {
            binding.firstLayout.error = getString(R.string.error_password_mismatch)
            binding.firstLayout.errorIconDrawable = null
            return false
        }

        // Consent is checked last, so it is reported only after every text field passes.
        if (!isChecked) {
            ToastHelper.showToast(this, "Please provide your consent.")
            return false
        }

        return true
    }

    private fun handleSignUpResult(result: AuthSignUpResult) {
        // This signs in with the generated Cognito username, falling back to the username field.
        if (result.nextStep.signUpStep == AuthSignUpStep.DONE) {
            // Sign-up complete: sign in with the entered credentials
            val username = userName ?: binding.secondInput.text.toString().trim()
            // Trimmed the same way as in signUpWithCognito, so the sign-in uses the password the
            // account was registered with.
            val password = binding.fifthInput.text.toString().trim()

            authManager.signIn(username, password, object : AppLoginManager.SignInListener {
                override fun onSignedIn(authResult: AuthSignInResult) {
                    // Navigate to next screen after sign in
                    Utils.dismissFragmentDialog(this@SignUpFragment)
                    navigateToHomeAfterSignIn(authResult)
                }
                override fun onKnownCustomer(authSignInResult: AuthSignInResult) {
                    Utils.dismissFragmentDialog(this@SignUpFragment)
                    handleSignInResult(authSignInResult)
                }

                override fun onNewPasswordRequired(result: AuthSignInResult) {
                    Utils.dismissFragmentDialog(this@SignUpFragment)
                    handleSignInChallenge(result)
                }

                override fun onMfaCodeRequired(result: AuthSignInResult) {
                    Utils.dismissFragmentDialog(this@SignUpFragment)
                    // Navigation is skipped if the fragment was removed or hidden while sign-in
                    // was running.
                    if (isAdded && isVisible) {
                        showConfirmationCode(result.nextStep.codeDeliveryDetails)
                    }
                }

                override fun onError(e: AuthException) {
                    requireActivity().runOnUiThread {
                        Utils.dismissFragmentDialog(this@SignUpFragment)
                        this@SignUpFragment.showAuthError(e)
                    }
                }

                override fun onFailure(ex: Exception) {
                    Utils.dismissFragmentDialog(this@SignUpFragment)
                    showErrorDialog(ex)
                }
            })
        } else if (result.nextStep.signUpStep == AuthSignUpStep.CONFIRM_SIGN_UP_STEP) {
            // The progress dialog shown for the user check is dismissed here, before moving to the
            // confirmation screen.
            Utils.dismissFragmentDialog(this)
            if (isAdded && isVisible) {
                showConfirmationCode(result.nextStep.codeDeliveryDetails)
            }
        }
    }
    /**
     * A passed-in identifier is shown and locked, so the user cannot change the identifier chosen
     * on the previous screen.
     */
    private fun populateUserName() {
        arguments?.let {
            val userName = it.getString("userName")
            // getBoolean defaults to false, so arguments without this key put the form in phone
            // mode.
            val isEmail = it.getBoolean("isEmail")
            this@SignUpFragment.isEmail = isEmail
            if (!TextUtils.isEmpty(userName)) {
                this.binding.secondInput.setText(userName)
                this.binding.secondInput.isEnabled = false
            }
        }
    }
    /**
     * The confirm-password toggle (leftIcon) controls firstInput and the password toggle
     * (rightIcon) controls fifthInput. fifthInput gets the CommonUtils strength watcher instead of
     * the error-clearing one.
     */
    private fun bindListeners() {
        authManager.setApiService(apiService)
        this.binding.firstButton.setOnClickListener{onFacebookClick(it)}
        this.binding.thirdButton.setOnClickListener{onGoogleClick(it)}
        this.binding.fourthButton.setOnClickListener{onAppleClick(it)}
        this.binding.checkBox.setOnClickListener{toggleConsent(it)}
        this.binding.rightIcon.setOnClickListener{togglePasswordVisibility(it)}
        this.binding.leftIcon.setOnClickListener{toggleConfirmPasswordVisibility(it)}
        this.binding.fifthInput.addTextChangedListener(CommonUtils.getPasswordValidatorTextWatcher(this.binding.titleText))
        this.binding.secondInput.addTextChangedListener(textWatcher)
        this.binding.firstInput.addTextChangedListener(textWatcher)
        this.binding.thirdInput.addTextChangedListener(textWatcher)
        this.binding.fourthInput.addTextChangedListener(textWatcher)
        this.binding.secondButton.setOnClickListener{onSubmitClick(it)}
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed and is
        // added again if the view is recreated.
        this.viewModel.getCheckUserExistsLiveData().observe(viewLifecycleOwner, Observer { state ->
            handleResource(state)
        })
        setupTermsLinks()
    }

    /**
     * An account counts as existing only when the response carries a non-empty cognito_username. A
     * null response or empty name leads to sign-up.
     */
    private fun handleCheckUserResult(it: Resource<CheckUserExists?>?) {
        val username = it?.data?.cognito_username
        if (it?.data != null && !TextUtils.isEmpty(username)) {
            // User already exists
            Utils.dismissFragmentDialog(this)
            showAlertDialog("Sign-Up failed!", "Sorry, given email OR phone number has been already taken. Please try with another information." , false)
        } else {
            // New user, proceed with sign-up
            this.viewModel.resetCheckUserExists()
            signUpWithCognito()
        }
    }

    /**
     * The account name is never the entered email or phone; it is "exampleapp_" plus a new random
     * UUID each call. That is why the later sign-in reads userName.
     */
    private fun signUpWithCognito() {
        val email = binding.secondInput.text.toString().trim()
        val password = binding.fifthInput.text.toString().trim()
        val firstname = binding.thirdInput.text.toString().trim()
        val lastname = binding.fourthInput.text.toString().trim()
        sessionId = UUID.randomUUID().toString()
        userName = "exampleapp_$sessionId"
        val attributes = mutableListOf<AuthUserAttribute>()
        if (isEmail != null) {
            if (this.isEmail == true) {
                attributes.add(AuthUserAttribute(AuthUserAttributeKey.email(), email))
            } else {
                // Phone-based sign-up: the account gets a placeholder email
                val number = "+1$email" // ensure E.164
                // Example: input "5551234567" is stored as phone_number "+15551234567".
                attributes.add(AuthUserAttribute(AuthUserAttributeKey.phoneNumber(), number))
                attributes.add(
                    AuthUserAttribute(
                        AuthUserAttributeKey.email(),
                        "dummy@unverified.example"
                    )
                )
            }
        }
        // First and last name are sent on every sign-up, whether or not the identifier type is
        // known.
        attributes.add(AuthUserAttribute(AuthUserAttributeKey.name(), firstname))
        attributes.add(AuthUserAttribute(AuthUserAttributeKey.familyName(), lastname))

        val options = AuthSignUpOptions.builder()
            .userAttributes(attributes)
            .build()
        // onSuccess does not switch threads itself. handleSignUpResult's navigation paths post to
        // the UI thread on their own.
        authManager.signUp(userName!!, password, options, object : AppLoginManager.SignUpListener {
            override fun onSuccess(result: AuthSignUpResult) {
                handleSignUpResult(result)
            }

            override fun onError(e: AuthException) {
                requireActivity().runOnUiThread {
                    Utils.dismissFragmentDialog(this@SignUpFragment)
                    // A username clash from the service shows a dialog whose OK also goes back.
                    // Every other auth error goes through showAuthError.
                    if (e.cause is UsernameExistsException) {
                        showAlertDialog("Sign-Up failed!", "User already exists. Please login now.", true)
                    } else {
                        this@SignUpFragment.showAuthError(e)
                    }
                }
            }
        })
    }
    /**
     * Validation must pass before any network work. The check is asynchronous and continues in
     * handleResource through the LiveData observer.
     */
    private fun onSubmitClick(view: View) {
        try {
            if (!this.validateInputs()) {
                return
            }

            var email: String? = null
            var phoneNumber : String? = null

            if (isEmail != null) {
                if (isEmail == true) {
                    email = binding.secondInput.text.toString().trim()
                } else {
                    // For phone sign-up, email is sent as an empty string rather than null. Both
                    // stay null when isEmail is unknown.
                    phoneNumber = "+1" + binding.secondInput.text.toString().trim() // ensure E.164
                    email = ""
                }
            }

            // Call ViewModel to check if user exists
            viewModel.checkUserExists(email, phoneNumber)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The progress dialog shown on LOADING stays up through SUCCESS until sign-up or sign-in
     * finishes. A null state or any other status is ignored.
     */
    private fun handleResource(state: Resource<CheckUserExists?>?) {
        when (state?.status) {
            Status.LOADING -> {
                Utils.showFragmentProgressDialog(
                    this@SignUpFragment,
                    getString(R.string.app_progress_dialog)
                )
            }

            Status.SUCCESS -> {
                handleCheckUserResult(state)
            }

            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, state.message)
            }

            else -> {}
        }
    }
    private fun onFacebookClick(view: View) {
        signInWithProvider(AuthProvider.facebook())
    }

    private fun onGoogleClick(view: View) {
        signInWithProvider(AuthProvider.google())
    }

    private fun onAppleClick(view: View) {
        signInWithProvider(AuthProvider.apple())
    }

    /**
     * Sets the checkbox to the opposite of its current checked value.
     */
    private fun toggleConsent(view: View) {
        this.binding.checkBox.isChecked = !this.binding.checkBox.isChecked
    }

    /**
     * Nothing happens while the field is blank. Otherwise the flag flips between the masked and
     * plain display, and the cursor is put back at the end of the text.
     */
    private fun togglePasswordVisibility(view: View) {
        if (this.binding.fifthInput.text.toString().trim().isEmpty()) {
            // Do nothing if empty
            return
        }
        if (this.isPasswordVisible) {
            this.binding.fifthInput.transformationMethod = PasswordTransformationMethod() // hide
            this.binding.fifthInput.setSelection(this.binding.fifthInput.text?.length!!) // keep cursor at end
            this.isPasswordVisible = false
        } else {
            this.binding.fifthInput.transformationMethod = null // show
            this.binding.fifthInput.setSelection(this.binding.fifthInput.text?.length!!)
            this.isPasswordVisible = true
        }
    }

    private fun toggleConfirmPasswordVisibility(view: View) {
        if (this.binding.firstInput.text.toString().trim().isEmpty()) {
            // Do nothing if empty
            return
        }
        if (this.isConfirmPasswordVisible) {
            this.binding.firstInput.transformationMethod = PasswordTransformationMethod() // hide
            this.binding.firstInput.setSelection(this.binding.firstInput.text?.length!!) // keep cursor at end
            this.isConfirmPasswordVisible = false
        } else {
            this.binding.firstInput.transformationMethod = null // show
            this.binding.firstInput.setSelection(this.binding.firstInput.text?.length!!)
            this.isConfirmPasswordVisible = true
        }
    }

    /**
     * One watcher serves four fields and receives only their text, not the field. It finds the
     * edited field by comparing contents, ignoring case. The first field in this order whose text
     * matches has its error cleared.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // nothing
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            //nothing
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Clear the error of the field that is being edited
            when {
                binding.secondInput.text.toString().equals(charSequence.toString(), ignoreCase = true) ->
                    binding.secondLayout.isErrorEnabled = false
                binding.firstInput.text.toString().equals(charSequence.toString(), ignoreCase = true) ->
                    binding.firstLayout.isErrorEnabled = false
                binding.thirdInput.text.toString().equals(charSequence.toString(), ignoreCase = true) ->
                    binding.thirdLayout.isErrorEnabled = false
                binding.fourthInput.text.toString().equals(charSequence.toString(), ignoreCase = true) ->
                    binding.fourthLayout.isErrorEnabled = false
            }
        }
    }

    /**
     * The footer text must be set first, because setClickableLinks builds its spans from the
     * TextView's current text.
     */
    fun setupTermsLinks() {
        val fullText = getString(R.string.agree_to_our_terms)
        binding.footerText.text = fullText

        setClickableLinks(
            binding.footerText,
            "Terms & Conditions" to OnClickListener {
                val intent = Intent(requireContext(), WebActivity::class.java)
                intent.putExtra("title", getString(R.string.termsandcon))
                intent.putExtra("url", "https://exampleapp.example/terms-of-use/")
                startActivity(intent)
            },
            "Privacy Policy" to OnClickListener {
                val intent = Intent(requireContext(), WebActivity::class.java)
                intent.putExtra("title", getString(R.string.privacypo))
                intent.putExtra("url", "https://exampleapp.example/privacy-policy")
                startActivity(intent)
            })
    }


    /**
     * Each phrase is searched starting just past the previous match's start, so the phrases must
     * appear in the text in the given order. Each one must be present, because indexOf returns -1
     * for a missing phrase and setSpan rejects a negative range. Example: if "Terms & Conditions"
     * starts at 20, "Privacy Policy" is searched from index 21.
     */
    fun setClickableLinks(
        textView: TextView,
        vararg links: Pair<String, OnClickListener>
    ) {
        val spannable = SpannableString(textView.text)
        var start = -1
        links.forEach { (clickableText, clickListener) ->
            val clickableSpan1 = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val tv = widget as TextView
                    val text = tv.text
                    // Resetting the selection to 0 clears the highlight that LinkMovementMethod
                    // leaves on the tapped span.
                    Selection.setSelection((text as Spannable), 0)
                    widget.invalidate()
                    clickListener.onClick(widget)
                }

                // Links are drawn in the brown color and underlined, replacing the default link
                // styling.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(requireContext(), R.color.brown)
                    ds.isUnderlineText = true
                }
            }
            start = textView.text.toString().indexOf(clickableText, start + 1)

            spannable.setSpan(
                clickableSpan1,
                start,
                start + clickableText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }
        // Without LinkMovementMethod, taps would not reach the ClickableSpan objects.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannable, TextView.BufferType.SPANNABLE)
    }
}
