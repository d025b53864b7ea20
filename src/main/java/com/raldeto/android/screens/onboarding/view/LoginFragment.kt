/*
 * Runs a two-stage login screen. The first submit sends the typed email or phone to
 * LoginViewModel.requestCode. The observed authState then either reveals the password row, when a
 * cognito_username comes back, or navigates to sign-up. The second submit, once the button reads
 * btn_login_with, calls loginWithPassword, which signs in through AppLoginManager and sends each
 * listener callback to home, user setup, a code screen or an error. The social buttons take a
 * parallel path through signInWithProvider into the same result handlers, sharing cognitoUsername,
 * attemptCount and the AppPref pending action that setupViews copies from the fragment arguments.
 */
package com.raldeto.android.screens.onboarding.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionInflater
import com.amplifyframework.auth.AuthCodeDeliveryDetails
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthProvider
import com.amplifyframework.auth.cognito.exceptions.service.UserNotConfirmedException
import com.amplifyframework.auth.exceptions.NotAuthorizedException
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.step.AuthSignInStep
import com.raldeto.android.R
import com.raldeto.android.data.api.ApiServiceV3
import com.raldeto.android.data.pref.AppPref
import com.raldeto.android.screens.home.view.HomeActivity
import com.raldeto.android.screens.onboarding.model.CheckUserExists
import com.raldeto.android.screens.onboarding_setup.view.UserSetupActivity
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.showAuthError
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.DialogFormBinding
import app.analytics.AppLoginManager
import app.analytics.AppLoginManager.ResendCodeListener
import app.analytics.AppLoginManager.SignInListener
import app.analytics.AppLoginManager.SignOutListener
import app.analytics.AppLoginManager.SocialLoginListener
import app.analytics.ScreenNameTracker
import javax.inject.Inject
import toast.ToastHelper
import viewmodel.LoginViewModel

/**
 * Hilt injects apiService when the fragment attaches, so it is already set when setupViews runs
 * from onViewCreated.
 */
@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {

    @Inject
    lateinit var apiService: ApiServiceV3

    /**
     * Assigned in onCreateView; touching it earlier, including through navController, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogFormBinding
    /**
     * Scoped to the host activity, so authState outlives this fragment's view and is observed
     * again after the view is recreated.
     */
    private val authViewModel: LoginViewModel by activityViewModels()
    /**
     * Read only inside the try block at the end of setupViews, because resolving the navigation
     * arguments can throw.
     */
    private val rememberMeStore: LoginFragmentArgs by navArgs()
    /**
     * handleSignInError may replace this with a fresh instance after clearing user data;
     * setApiService is called on it only in setupViews and before deleteDeviceToken.
     */
    private var authManager: AppLoginManager? = AppLoginManager()

    /**
     * Set by handleUserExistsResult. When non-empty it replaces the typed username in
     * loginWithPassword, fills "userName" in both code bundles and is required by
     * resendConfirmationCode.
     */
    private var cognitoUsername: String? = null
    /**
     * Reset to 1 on each login click. A NotAuthorizedException on attempt 1 triggers one automatic
     * retry, and one at 2 or more shows the wrong-password message.
     */
    private var attemptCount = 1

    /**
     * Resolved from binding.root on first use and cached after that, so it must not be read before
     * onCreateView.
     */
    private val navController by lazy {
        Navigation.findNavController(
            binding.root
        )
    }

    /** Validate login input. If there's an error on one like email then it will show only that.*/
    private fun validateInput() {
        // Only the NotAuthorizedException retry in loginWithPassword calls this; emailEdit is read
        // as the password, as in the submit handler.
        val userName: String = binding.nameEdit.text.toString()
        val password: String = binding.emailEdit.text.toString()
        // Only the first missing field is reported, checking the username before the password.
        when {
            TextUtils.isEmpty(userName) -> {
                binding.headerText.text = getString(R.string.err_no_user_provided)
            }

            TextUtils.isEmpty(password) -> {
                binding.headerText.text = getString(R.string.password_request)
            }

            else -> {
                loginWithPassword(
                    userName,
                    password
                )
                // Returning skips the final line, so a complete pair never makes the header
                // visible here; loginWithPassword hides it anyway.
                return
            }
        }
        // Reached only from the two missing-field branches, to reveal the message just set.
        binding.headerText.visibility = View.VISIBLE
    }

    /** Get setup and start intent with specific flags and start the activity.*/
    private fun openHomeOrRecover(user: AuthSignInResult) {
        // Only a signed-in result whose next step is DONE opens home; any other step falls through
        // to a toast with a null message.
        if (user.isSignedIn && user.nextStep.signInStep == AuthSignInStep.DONE) {
            val intent = Intent(
                context,
                HomeActivity::class.java
            )
            // A pendingActions of 0 means nothing is pending. Any other value goes in the "open"
            // extra, and publicId is added only when non-empty. Both are cleared after copying, so
            // a pending action is delivered to one HomeActivity launch only.
            if(AppPref.pendingActions!=0){
                intent.putExtra("open",AppPref.pendingActions)
                if(!TextUtils.isEmpty(AppPref.publicId)){
                    intent.putExtra("publicId",AppPref.publicId)
                    AppPref.publicId=null
                }
                AppPref.pendingActions=0
            }
            // CLEAR_TOP removes activities stacked above an existing HomeActivity instance instead
            // of stacking another one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            // Finishing the host activity keeps the back button from returning to the login
            // screen.
            activity?.finish()
        } else {
            // The listener callbacks may run off the main thread, so the toast is posted to the UI
            // thread.
            requireActivity().runOnUiThread {
                Utils.showFragmentToast(
                    this,
                    null
                )
            }
        }
    }

    /** Open the user setup when the sign in is done, otherwise show an error.*/
    private fun handleSignInSuccess(user: AuthSignInResult) {
        // The whole decision runs on the UI thread because the listeners may call in from a
        // background thread.
        requireActivity().runOnUiThread {
            // Same DONE check as openHomeOrRecover, but success opens UserSetupActivity, and
            // AppPref.pendingActions is left as it is on this path.
            if (user.isSignedIn && user.nextStep.signInStep == AuthSignInStep.DONE) {
                startActivity(
                    Intent(
                        context,
                        UserSetupActivity::class.java
                    )
                )
                requireActivity().finish()
            } else {
                Utils.showFragmentToast(
                    this,
                    null
                )
            }
        }
    }

    /** Show the sign in error, then remove the device token or clear the stored user data.*/
    private fun handleSignInError(e: java.lang.Exception) {
        try {
            activity?.runOnUiThread {
                // A null or empty exception message falls back to err_activity_login.
                val messageToShow: String = if (e.message?.isNotEmpty() == true) {
                    e.message!!
                } else getString(R.string.err_activity_login)

                ToastHelper.showToast(this@LoginFragment, messageToShow)
            }

            // When a manager exists, the service is attached again and a progress dialog is shown
            // before the device token is deleted.
            if (authManager != null && apiService != null) {
                authManager?.setApiService(apiService)
                activity?.runOnUiThread {
                    Utils.showFragmentProgressDialog(
                        this,
                        getString(R.string.progress_loading)
                    )
                }
                // Only the error callback clears the stored user data; a successful deletion just
                // dismisses the dialog.
                authManager?.deleteDeviceToken(object : SignOutListener {
                    override fun onError(error: java.lang.Exception) {
                        Utils.dismissFragmentDialog(this@LoginFragment)
                        authManager?.clearUserData()
                    }

                    override fun onSuccess() {
                        Utils.dismissFragmentDialog(this@LoginFragment)
                    }
                })
            } else {
                // With no manager, a new one is created, kept in authManager and told to clear
                // user data right away.
                authManager = AppLoginManager().also {
                    it.clearUserData()
                }
            }

        } catch (e: java.lang.Exception) {
            // Any exception thrown while scheduling these steps ends in the same fallback as the
            // missing-manager branch.
            e.printStackTrace()
            Log.e("LoginFrag", "into catch")
            authManager = AppLoginManager().also {
                it.clearUserData()
            }
        }
    }

    /** Resend the confirmation code */
    private fun resendConfirmationCode() {
        // Does nothing when cognitoUsername is null or empty, so the code screen opens only after
        // a successful user lookup.
        cognitoUsername?.apply {
            if (!TextUtils.isEmpty(this)) {
                // The resend goes to the stored cognito username, not to the text typed in
                // nameEdit.
                authManager?.resendSignUpCode(cognitoUsername!!, object : ResendCodeListener {
                    // Errors are shown on the UI thread because the callback thread is not
                    // guaranteed.
                    override fun onError(e: AuthException) {
                        requireActivity().runOnUiThread {
                            this@LoginFragment.showAuthError(e)
                        }
                    }

                    // The bundle carries the current password field, the stored username and where
                    // the new code was sent, for the code screen.
                    override fun onSuccess(details: AuthCodeDeliveryDetails) {
                        // Open the code screen with the delivery details
                        val args = buildCodeBundle(details)
                        showCodeScreen(args)
                    }
                })
            }
        }
    }

    /** Sign in with a social network provider */
    private fun signInWithProvider(provider: AuthProvider) {
        try {
            // The dialog shown here is dismissed by onSignedIn, onKnownCustomer, onError and
            // onFailure; the two step callbacks below neither dismiss it nor navigate.
            Utils.showFragmentProgressDialog(this, getString(R.string.progress_loading))
            authManager?.signInWithSocialWebUI(requireActivity(), provider, object : SocialLoginListener {
                override fun onSignedIn(user: AuthSignInResult) {
                    Utils.dismissFragmentDialog(this@LoginFragment)
                    // A finished social sign-in goes home, carrying any pending action from
                    // AppPref.
                    openHomeOrRecover(user)
                }

                // A known customer is sent to user setup through handleSignInSuccess after the
                // listener's default handling.
                override fun onKnownCustomer(user: AuthSignInResult) {
                    super.onKnownCustomer(user)
                    Utils.dismissFragmentDialog(this@LoginFragment)
                    handleSignInSuccess(user)
                }

                override fun onError(e: AuthException) {
                    requireActivity().runOnUiThread {
                        Utils.dismissFragmentDialog(this@LoginFragment)
                        this@LoginFragment.showAuthError(e)
                    }
                }

                // Failures go through handleSignInError, which also removes the device token or
                // clears user data.
                override fun onFailure(e: java.lang.Exception) {
                    Utils.dismissFragmentDialog(this@LoginFragment)
                    handleSignInError(e)
                }

                override fun onNewPasswordRequired(result: AuthSignInResult) {
                }

                override fun onMfaCodeRequired(result: AuthSignInResult) {
                    super.onMfaCodeRequired(result)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            // An exception thrown while starting the web sign-in is reported with a warning toast.
            ToastHelper.showWarningToast(
                this@LoginFragment,
                "At this point of time Social login is only supported with Chrome Browser. Please install Chrome before continuing."
            )
        }

    }

    /** Build the code bundle from AuthCode result*/
    private fun buildCodeBundle(details: AuthCodeDeliveryDetails?): Bundle {
        // Keys are "password", "userName", "destination" and "delivery_medium_value". With null
        // details only the first two are set.
        val args = Bundle()
        // The password is taken from emailEdit, the field this screen uses for the password.
        args.putString("password", binding.emailEdit.text.toString())
        args.putString("userName", cognitoUsername)
        details?.apply {
            args.putString("destination", details.destination)
            args.putString("delivery_medium_value", details.deliveryMedium.value)
        }
        return args
    }

    /** Build the code bundle from the sign in result*/
    private fun buildSignInResultBundle(details: AuthSignInResult?): Bundle {
        // Same keys as buildCodeBundle, but the delivery values come from
        // nextStep.codeDeliveryDetails. A result without details still writes both keys, with null
        // values.
        val args = Bundle()
        args.putString("password", binding.emailEdit.text.toString())
        args.putString("userName", cognitoUsername)
        details?.apply {
            args.putString("destination", this.nextStep.codeDeliveryDetails?.destination)
            args.putString(
                "delivery_medium_value",
                this.nextStep.codeDeliveryDetails?.deliveryMedium?.value
            )
        }
        return args
    }

    /** Sign in with username and password */
    private fun loginWithPassword(userName: String, password: String) {
        // Clears any earlier error before the new attempt.
        binding.headerText.visibility = View.GONE
        var userNameToLogin: String = userName
        if (cognitoUsername != null && !TextUtils.isEmpty(cognitoUsername)) {
            userNameToLogin = cognitoUsername!!
        }

        // The callback chosen decides the next screen: home, user setup, the code screen, the
        // password screen or an error.
        authManager?.signIn(userNameToLogin, password, object : SignInListener {
            override fun onSignedIn(authSignInResult: AuthSignInResult) {
                Utils.dismissFragmentDialog(this@LoginFragment)
                openHomeOrRecover(authSignInResult)
            }

            override fun onKnownCustomer(authSignInResult: AuthSignInResult) {
                Utils.dismissFragmentDialog(this@LoginFragment)
                handleSignInSuccess(authSignInResult)
            }

            override fun onError(e: AuthException) {
                // The exception's cause is checked, not the AuthException itself, to tell a wrong
                // password from an unconfirmed user.
                val err = e.cause
                if (err is NotAuthorizedException) {
                    // From a click attemptCount is 1. The first NotAuthorizedException raises it
                    // to 2 and signs in again through validateInput, and the second one shows
                    // err_wrong_password.
                    if (attemptCount >= 2) {
                        Utils.dismissFragmentDialog(this@LoginFragment)
                        requireActivity().runOnUiThread {
                            binding.headerText.text = getString(R.string.err_wrong_password)
                            binding.headerText.visibility = View.VISIBLE
                        }
                    } else {
                        attemptCount++ // Increase attempt count
                        validateInput() // Try again
                    }
                } else if (err is UserNotConfirmedException) {
                    // An unconfirmed account gets a new confirmation code and, if that succeeds,
                    // the code screen.
                    Utils.dismissFragmentDialog(this@LoginFragment)
                    resendConfirmationCode()
                } else {
                    Utils.dismissFragmentDialog(this@LoginFragment)
                    this@LoginFragment.showAuthError(e)
                }
            }

            override fun onFailure(e: java.lang.Exception) {
                Utils.dismissFragmentDialog(this@LoginFragment)
                handleSignInError(e)
            }

            // When a new password is required, navigateToCodeDelivery opens loginPasswordFragment
            // with the delivery details.
            override fun onNewPasswordRequired(authSignInResult: AuthSignInResult) {
                Utils.dismissFragmentDialog(this@LoginFragment)
                navigateToCodeDelivery(authSignInResult)
            }

            // An MFA step opens the code screen, with the code destination read from the sign-in
            // result.
            override fun onMfaCodeRequired(authSignInResult: AuthSignInResult) {
                Utils.dismissFragmentDialog(this@LoginFragment)
                val args = buildSignInResultBundle(authSignInResult)
                showCodeScreen(args)
            }
        })
    }

    private fun setupViews() {
        // The manager needs the API service before any sign-in or token deletion runs.
        authManager?.setApiService(apiService)
        // Keep the pending action passed in the arguments
        val arguments = this.arguments
        // "open" is copied into AppPref.pendingActions, and "publicId" is read only when "open" is
        // present. openHomeOrRecover later forwards both to HomeActivity.
        if (arguments != null) {
            if (arguments.containsKey("open")) {
                AppPref.pendingActions = arguments.getInt("open")
                if (arguments.containsKey("publicId")) {
                    AppPref.publicId = arguments.getString("publicId")!!
                }
            }
        }
        // leftLayout becomes visible only when the fade-in ends.
        val viewAnim =
            AnimationUtils.loadAnimation(
                requireActivity(),
                R.anim.anim_fade_in_splash_left
            )
        viewAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                binding.leftLayout.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.leftLayout.startAnimation(viewAnim)
        // The three buttons differ only in the AuthProvider they pass to signInWithProvider.
        binding.deleteButton.setOnClickListener {
            val provider: AuthProvider = AuthProvider.facebook()
            signInWithProvider(provider)
        }
        binding.moreButton.setOnClickListener {
            val provider: AuthProvider = AuthProvider.google()
            signInWithProvider(provider)
        }
        binding.resetButton.setOnClickListener {
            val provider: AuthProvider = AuthProvider.apple()
            signInWithProvider(provider)
        }


        binding.nameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Any username edit empties the password. If the password row is showing, the screen
            // drops back to the first stage, so a changed username must go through the lookup
            // again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clear the password when the username changes
                binding.emailEdit.setText("")
                if (binding.rightLayout.visibility == View.VISIBLE) {
                    binding.rightLayout.visibility = View.GONE
                    binding.emailEdit.setText("")
                    binding.submitButton.text =
                        getString(R.string.btn_continue)
                    binding.headerText.visibility = View.GONE
                }
            }

            // An empty username disables submit; otherwise updateSubmitButtonEnabled decides.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    binding.submitButton.isEnabled = false
                    return
                }
                updateSubmitButtonEnabled(s.toString())
            }
        })

        // Hide the error while the password is edited
        binding.emailEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Hides the error header on every password edit.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.headerText.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        //Process the continue button click
        binding.submitButton.setOnClickListener {
            // First stage: the button is enabled and still reads btn_continue.
            if (binding.submitButton.isEnabled) {
                // Submit button is enabled for both phone number and email
                if (binding.submitButton.text.equals(getString(R.string.btn_continue))) {
                    val userName: String = binding.nameEdit.text.toString()
                    // A valid phone longer than 10 characters is rejected. Otherwise "+1" is
                    // prefixed, so 2125550100 becomes +12125550100 and is passed as the second
                    // requestCode argument. Any input that is not a valid phone is sent as the
                    // first (email) argument.
                    if (CommonUtils.isValidPhone(userName)) {
                        // Do stuff for phone number
                        if (userName.length > 10) {
                            // Show error for wrong number
                            binding.headerText.text = getString(R.string.err_invalid_phone)
                            binding.headerText.visibility = View.VISIBLE
                            return@setOnClickListener
                        }
                        val phoneStartWith = "+1"
                        val phoneNo = phoneStartWith + userName
                        authViewModel.requestCode(null, phoneNo)
                        return@setOnClickListener
                    }
                    // It's email
                    authViewModel.requestCode(userName, null)
                    return@setOnClickListener
                }
            }

            // Second stage: reaching here with a disabled button, or with text other than
            // btn_login_with, only shows a toast.
            if (!binding.submitButton.isEnabled) {
                ToastHelper.showToast(this@LoginFragment, "Please provide valid email or password")
                return@setOnClickListener
            } else
                if (!binding.submitButton.text.equals(getString(R.string.btn_login_with))) {
                    ToastHelper.showToast(this@LoginFragment, "Please provide valid email or password")
                    return@setOnClickListener
                }

            val userName: String = binding.nameEdit.text.toString()
            val password: String = binding.emailEdit.text.toString()
            // Same checks as validateInput: the username is checked first, then the password.
            when {
                TextUtils.isEmpty(userName) -> {
                    binding.headerText.text = getString(R.string.err_no_user_provided)
                }

                TextUtils.isEmpty(password) -> {
                    binding.headerText.text = getString(R.string.password_request)
                }

                else -> {
                    // Resetting before each click allows at most one automatic retry per click.
                    attemptCount =
                        1 // Assume number of password attempt to 1 before showing error
                    // The callbacks in loginWithPassword dismiss this dialog.
                    Utils.showFragmentProgressDialog(
                        this@LoginFragment,
                        getString(R.string.progress_loading)
                    )
                    loginWithPassword(
                        userName,
                        password
                    )
                    return@setOnClickListener
                }
            }
            // Reached only when a field is missing.
            binding.headerText.visibility = View.VISIBLE
        }

        // Opens loginPasswordFragment with the typed text under "email_phone" and photoView shared
        // as "logo", with no nav options.
        binding.footerText.setOnClickListener { view: View? ->
            // Take over the existing username
            val bundle = Bundle()
            bundle.putString("email_phone", binding.nameEdit.text.toString())
            val extras: Navigator.Extras = FragmentNavigatorExtras(
                binding.photoView to "logo"
            )
            navController.navigate(
                R.id.action_loginFragment_to_loginPasswordFragment,
                bundle,
                null,
                extras
            )
        }
        // Bound to viewLifecycleOwner, so the observer is removed with the view. SUCCESS goes to
        // handleUserExistsResult, ERROR to a toast, LOADING to the dialog, and a null resource is
        // ignored.
        authViewModel.authState.observe(
            viewLifecycleOwner
        ) {
            when (it?.status) {
                Status.SUCCESS -> {
                    Utils.dismissFragmentDialog(this)
                    handleUserExistsResult(it)
                }
                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(
                        this,
                        it.message
                    )
                }
                Status.LOADING -> {
                    Utils.showFragmentProgressDialog(
                        this,
                        getString(R.string.progress_loading)
                    )
                }
                else -> {}
            }
        }


        // navArgs throws when the fragment has no arguments
        try {
            // Setting the text fires the nameEdit watcher, which enables submit when the stored
            // email is a valid email or phone.
            if (!TextUtils.isEmpty(rememberMeStore.email)) {
                binding.nameEdit.setText(rememberMeStore.email)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // No arguments, leave the field empty
        }
    }

    /**
     * Submit is enabled when the text is a valid email or a valid phone.
     */
    private fun updateSubmitButtonEnabled(str: String) {
        binding.submitButton.isEnabled =
            CommonUtils.isValidEmail(str) || CommonUtils.isValidPhone(str)
    }

    /**
     * A non-empty cognito_username reveals the password row, switches the button to btn_login_with
     * and stores the name. A null resource, null data or an empty name leads to sign-up.
     */
    private fun handleUserExistsResult(it: Resource<CheckUserExists>?) {
        if (it?.data != null && !TextUtils.isEmpty(
                it.data.cognito_username
            )
        ) {
            binding.rightLayout.visibility = View.VISIBLE
            binding.submitButton.text = getString(R.string.btn_login_with)
            cognitoUsername = it.data.cognito_username
        } else {
            navigateByUserInput()
        }
    }

    /**
     * "isEmail" is true for a valid email, false for a valid phone, and left out when neither
     * check passes.
     */
    private fun navigateByUserInput() {
        val args = Bundle()
        args.putString(
            "userName",
            binding.nameEdit.text.toString()
        )
        if (CommonUtils.isValidEmail(binding.nameEdit.text.toString())) {
            args.putBoolean(
                "isEmail",
                true
            )
        } else if (CommonUtils.isValidPhone(binding.nameEdit.text.toString())) {
            args.putBoolean(
                "isEmail",
                false
            )
        }
        // Navigation is posted to the UI thread because this can run from the authState path.
        activity?.runOnUiThread {
            // UserName not found
            val extras: Navigator.Extras = FragmentNavigatorExtras(
                binding.photoView to "logo"
            )
            navController.navigate(
                R.id.action_loginFragment_to_signUpFragment,
                args,
                CommonUtils.navOptions,
                extras
            )
        }
    }

    /**
     * Only the delivery details go in the bundle, so loginPasswordFragment gets no "email_phone"
     * on this path.
     */
    private fun navigateToCodeDelivery(result: AuthSignInResult) {
        val extras: Navigator.Extras = FragmentNavigatorExtras(
            binding.photoView to "logo"
        )
        val args = Bundle()
        result.nextStep.codeDeliveryDetails?.let {
            args.putString(
                "destination",
                it.destination
            )
            args.putString(
                "delivery_medium_value",
                it.deliveryMedium?.value
            )
        }
        requireActivity().runOnUiThread {
            navController.navigate(
                R.id.action_loginFragment_to_loginPasswordFragment,
                args,
                CommonUtils.navOptions,
                extras
            )
        }
    }

    /**
     * Open code screen fragment
     */
    private fun showCodeScreen(bundle: Bundle) {
        // The photoView "logo" pairing matches the shared element transition set in onCreate.
        val extras: Navigator.Extras = FragmentNavigatorExtras(
            binding.photoView to "logo"
        )
        requireActivity().runOnUiThread {
            navController.navigate(
                R.id.action_loginFragment_to_passwordFragment,
                bundle,
                CommonUtils.navOptions,
                extras
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The move transition animates shared elements, such as the "logo" view, into this screen.
        sharedElementEnterTransition = TransitionInflater
            .from(requireContext())
            .inflateTransition(android.R.transition.move)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding is assigned here, before onViewCreated calls setupViews.
        binding = DialogFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clears the password field as the view is destroyed, so it is not restored when the view
        // comes back.
        binding.emailEdit.setText("")
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen by class name on every resume, including returns from other screens.
        ScreenNameTracker(requireContext()).trackScreen(LoginFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs here so binding, navController and viewLifecycleOwner are all ready.
        setupViews()
    }

}
