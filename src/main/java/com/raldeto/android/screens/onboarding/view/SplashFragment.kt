package com.raldeto.android.screens.onboarding.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.Navigation
import androidx.navigation.NavController
import com.amplifyframework.auth.AWSCognitoUserPoolTokens
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.AuthUser
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.result.AuthSignOutResult
import com.amplifyframework.core.Amplify
import app.analytics.AppLoginManager
import app.analytics.ScreenNameTracker
import app.databinding.ImageOnlyItemBinding
import viewmodel.SplashViewModel
import com.raldeto.android.R
import com.raldeto.android.data.model.AppVersionsLatestResponse
import com.raldeto.android.data.model.response.ProfileInfoV3
import com.raldeto.android.data.pref.AppPref
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.home.view.HomeActivity
import com.raldeto.android.screens.onboarding.model.KycIdentityReq
import com.raldeto.android.screens.onboarding_setup.view.UserSetupActivity
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.isStoreAppAvailable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {

    private val viewModel: SplashViewModel by activityViewModels()
    private var authManager : AppLoginManager? = AppLoginManager()


    private lateinit var binding: ImageOnlyItemBinding
    /**
     * Resolved once on first access and cached, so a null result is also kept. It must not be read
     * before onCreateView, because it reads binding.
     */
    private val navController = lazy { createNavController() }



    /**
     * Add listener for session fetching
     */
    private fun checkAuthSession(){
        // A failed session lookup does not stop the splash. It falls back to the welcome flow.
        authManager?.setAuthListener(object : AppLoginManager.AuthSessionListener {
            override fun onSessionFetched(authSession: AuthSession) {
                fetchAuthSession(authSession)
            }

            override fun onError(authException: AuthException) {
                navigateToNextScreen()
            }

        })
    }


    /**
     * Get [NavController] instance from [createNavController]
     *
     * @return [NavController] to be used for fragment navigation, or null if it could not be found.
     */
    private fun getNavController(): NavController? = navController.value

    @SuppressLint("NewApi")
    private fun observeViewModel() {
        // Profile results route the user once the auth session has yielded an ID token.
        viewModel.getProfileResponse().observe(viewLifecycleOwner) { response ->
            when (response?.status) {
                Status.LOADING -> {}
                Status.SUCCESS -> {
                    // On a mismatch a KYC update is sent, and routing is left to the KYC observer.
                    if (!checkMismatchedProperties(response)) {
                        response.data.let {
                            // A missing is_known_customer counts as unknown and leads to user
                            // setup.
                            if (it?.is_known_customer != null && it.is_known_customer==true) {

                                navigateToHome()
                            } else {

                                navigateToUserSetup()
                            }
                        }
                    }
                    // Cleared after handling so the same result is not acted on again.
                    viewModel.clearProfileResponse()
                }
                // Profile errors show a toast and fall back to the welcome flow.
                Status.ERROR -> {
                    Utils.showToast(this, response.message)
                    viewModel.clearProfileResponse()
                    navigateToNextScreen()
                }
                else -> {}

            }
        }
        viewModel.getKycIdentityResponse().observe(viewLifecycleOwner) { response ->
            when (response?.status) {
                Status.LOADING -> {}
                Status.SUCCESS -> {
                    response.data?.let {
                        // A null is_known_customer is treated like false.
                        if (it.is_known_customer==null || !it.is_known_customer){
                            navigateToUserSetup()
                        }else{
                            navigateToHome()
                        }
                        viewModel.clearKycIdentityResponse()

                    }
                }
                Status.ERROR -> {

                    // If the KYC update fails, the cached known-customer flag decides the route.
                    if(!ProfileInfoPref.isKnownCustomer) {
                        navigateToUserSetup();
                    }else{
                        navigateToHome()
                    }
                    viewModel.clearKycIdentityResponse()

                }
                else -> {}
            }
        }

        // The version check gates everything else. A forced update stops the flow at the dialog.
        viewModel.getAppVersionResponse().observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.LOADING -> {}
                Status.SUCCESS -> {
                    // The host hears about every successful version fetch, forced or not.
                    versionListener?.onVersionFetched(it)
                    it.data.let {data->
                        if (data?.is_force_update!=null && data.is_force_update) {
                            showUpdateDialog(data.user_message)
                        } else {
                            checkAuthSession()
                        }
                    }

                }
                Status.ERROR -> {
                    // A failed version check still lets sign-in proceed.
                    checkAuthSession()
                }
                else -> {}
            }
        }
        // An "open" extra skips the version and auth checks and goes straight to welcome. The
        // observers above are still registered.
        requireActivity().intent?.let {
            it.extras?.let {
                if( it.containsKey("open")){
                    navigateToNextScreen()
                    return;

                }

            }
        }
        // This starts the chain: version, then auth session, then profile, then an optional KYC
        // update, then the route.
        viewModel.fetchLatestAppVersion()
    }

    /**
     * Checks for any mismatched properties between the profile information obtained from an ID token
     * and the provided [ProfileInfoV3] object.
     *
     * This function saves the profile information, extracts profile information from the ID token and
     * compares it with the provided profile information object. If there are any discrepancies, it
     * requests a KYC identity update for the first mismatched property.
     *
     * @param response The [Resource] holding the [ProfileInfoV3] object to be compared.
     * @return `true` if there are mismatched properties, `false` otherwise.
     */
    private fun checkMismatchedProperties(response: Resource<ProfileInfoV3>): Boolean {
        response.data?.let {
            // The profile is saved before any check, so it is stored even when no token exists.
            authManager?.saveProfileInfo(it)
            // Without an ID token there is nothing to compare, so this is treated as no mismatch.
            if (TextUtils.isEmpty(AppPref.token)) {
                return false
            }
            val customerInfo = CommonUtils.decodeJWT(AppPref.token!!)
            val mismatchedProperties = CommonUtils.getMismatchedProperties(customerInfo, it)
            if (mismatchedProperties.isNotEmpty()) {

                // Returns on the first iteration, so only the first mismatched property is sent.
                // For example, two mismatches produce one request.
                for (property in mismatchedProperties) {
                    val payload = KycIdentityReq(property, true)
                    viewModel.updateKycIdentity(payload)
                    return true;
                }
                Log.e("Splash", "Mismatched Properties: $mismatchedProperties")
                return false

            }
        }
        return false
    }

    /**
     * Keeps the host as [VersionListener] when it implements it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // A host that does not implement VersionListener throws ClassCastException here. The
            // listener then stays null and version results are not forwarded.
            versionListener = context as VersionListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }

    }
    private var versionListener: VersionListener? = null
    /**
     * Initializes the navigation controller to be used for fragment navigation.
     *
     * This function attempts to find the navigation controller associated with the view of this fragment.
     * If an exception occurs during the process, it logs the exception.
     *
     * @return The [NavController] instance associated with the fragment's root view.
     */
    private fun createNavController(): NavController? {
        var controller: NavController? = null
        try {
            // Throws IllegalStateException when the root is not inside a NavHost. The null result
            // then makes navigation a no-op.
            controller = Navigation.findNavController(binding.root)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return controller
    }

    /**
     * Initiates navigation to the next screen with a transition animation.
     *
     * This function creates [FragmentNavigatorExtras] with the splash logo as the shared element for the transition.
     * It then navigates to the next screen on the UI thread, passing the activity intent's extras.
     */
    private fun navigateToNextScreen() {
        // Callers include Amplify auth callbacks, which can run off the main thread. Navigation
        // must run on it. When detached (activity null), nothing happens.
        activity?.runOnUiThread {
            // "logo" must match the transition name used by the destination for the shared-element
            // animation.
            val navigatorExtras: FragmentNavigator.Extras = FragmentNavigatorExtras(binding.imageView to "logo")
            // The launch intent's extras, including any "open" key, become the destination's
            // arguments.
            val extras = activity?.intent?.extras
            val controller: NavController? = getNavController()
            controller?.navigate(R.id.action_splashFragment_to_welcomeFragment, extras, null, navigatorExtras)

        }

    }

    /**
     * Inflates the layout for the splash screen.
     *
     * This function inflates the layout for the splash screen using the provided layout inflater and returns the root view.
     *
     * @return The root view of the splash screen layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ImageOnlyItemBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Tracked on every resume under the class's simple name.
     */
    override fun onResume() {
        super.onResume()
        ScreenNameTracker(requireContext()).trackScreen(this::class.java.simpleName)
    }

    /**
     * Called immediately after the view is created. It observes changes in the ViewModel.
     * @param view The view created.
     * @param savedInstanceState If non-null, this fragment is being re-created from a previous saved state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }


    /**
     * Fetches the authentication session.
     *
     * This method fetches the authentication session and processes the result upon success.
     *
     * @param res [AuthSession] object representing the fetched authentication session.
     */
    private fun fetchAuthSession(res: AuthSession) {

        // Success continues in onSessionFetched. Failure goes to onAuthError, which navigates and
        // signs out.
        Amplify.Auth.fetchAuthSession(
            { result -> onSessionFetched(result) },
            { e ->
                onAuthError(e)

            }
        )
    }

    /**
     * Handles processing the authentication session result upon success.
     *
     * @param result [AuthSession] object representing the fetched authentication session.
     */
    private fun onSessionFetched(result: AuthSession) {
        if (result.isSignedIn) {
            // Signed-in sessions are expected to come from the Cognito plugin. Any other session
            // type throws ClassCastException here.
            val session = result as AWSCognitoAuthSession
            val pref : AppPref = AppPref;
            // Becomes null when the user pool token result holds no value.
            pref.token = (session.userPoolTokensResult.value as AWSCognitoUserPoolTokens?)?.idToken;
            // The username fetch is asynchronous and not awaited, so the profile fetch can finish
            // first.
            Amplify.Auth.getCurrentUser(
                {
                    result -> onUserFetched(result)
                },
                { e ->
                    onUserFetchError(e)
                })
            // The profile is fetched only when an ID token was stored. Otherwise the user goes to
            // welcome.
            if (!TextUtils.isEmpty(pref.token) ) {

                viewModel.fetchProfile();
                return;
            }
        }
        navigateToNextScreen();
    }

    private fun onUserFetched(it: AuthUser) {
        AppPref.currentUsername = it.username
    }
    private fun onUserFetchError(it: AuthException) {
        AppPref.currentUsername = null
    }

    /**
     * Handles authentication error.
     *
     * @param error [AuthException] object representing the authentication error.
     */
    private fun onAuthError(error: AuthException) {
        Log.e("AuthQuickstart", error.toString())
        // Navigation happens before sign-out. The sign-out outcome does not affect the route.
        navigateToNextScreen()
        try {
            // Sign-out failures, including thrown ones, are only logged.
            Amplify.Auth.signOut {
                    result -> onSignOutResult(result)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }



    private fun onSignOutResult(it: AuthSignOutResult) {

    }

    /**
     * Displays a dialog to prompt the user to update the app.
     */
    private fun showUpdateDialog(msg:String?) {
        requireContext().let {
            val builder = AlertDialog.Builder(requireContext())
            var message =msg;
            // A null or empty server message falls back to the default text.
            if(TextUtils.isEmpty(message)){
                message="App upgrade is required please update your app from App Store";
            }
            // Not cancelable, so Back or outside taps cannot skip a forced update. Exit closes the
            // activity.
            builder.setTitle("App Update!")
                .setMessage(message)
                .setPositiveButton("Update") { _, _ ->
                    requireContext().isStoreAppAvailable()

                }
                .setNegativeButton(getString(R.string.exit)) { dialog, _ ->
                    dialog.dismiss()
                    activity?.finish()
                }
                .setCancelable(false)
                .show()
        }

    }

    /**
     * Listener interface for version updates.
     */
    interface VersionListener {
        /**
         * Called when version information is successfully fetched.
         * @param it The resource containing version information.
         */
        fun onVersionFetched(it: Resource<AppVersionsLatestResponse>)
    }

    /**
     * Navigate to Home
     */
    private fun navigateToHome() {
        // The activity finishes so Back does not return to the splash.
        val intent = Intent(context, HomeActivity::class.java)
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * Navigate to UserSetup
     */
    private fun navigateToUserSetup() {
        val intent = Intent(context, UserSetupActivity::class.java)
        startActivity(intent)
        requireActivity().finish()
    }





}
