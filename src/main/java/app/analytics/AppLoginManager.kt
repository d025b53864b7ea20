package app.analytics

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.amplifyframework.auth.AWSCognitoUserPoolTokens
import com.amplifyframework.auth.AuthCodeDeliveryDetails
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthProvider
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.options.AuthFetchSessionOptions
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.auth.result.AuthSessionResult
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignUpResult
import com.amplifyframework.auth.result.step.AuthSignInStep
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.Consumer
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.LogInCallback
import com.raldeto.android.R
import com.raldeto.android.RaldeTo
import com.raldeto.android.data.api.ApiServiceV3
import model.UserType
import com.raldeto.android.data.model.request.ProfileInfoRequestV3
import com.raldeto.android.data.model.response.ProfileInfoV3
import com.raldeto.android.data.pref.AppPref
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.data.pref.UserPref
import com.raldeto.android.screens.onboarding.model.KycIdentityReq
import com.raldeto.android.utils.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.CoroutineContext

class AppLoginManager : CoroutineScope {
    companion object

    /**
     * SupervisorJob keeps one failed launch from cancelling the others. Everything launched from
     * this scope starts on the main thread.
     */
    private val scope: Job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope
    private var apiService: ApiServiceV3? = null
    private var authListener: AuthSessionListener? = null

    interface SignInListener {
        fun onMfaCodeRequired(authSignInResult: AuthSignInResult)
        fun onNewPasswordRequired(authSignInResult: AuthSignInResult)
        /**
         * Implementations that don't override this get no notice of a completed sign-in.
         */
        fun onSignedIn(authSignInResult: AuthSignInResult) {}
        fun onKnownCustomer(authSignInResult: AuthSignInResult)
        fun onError(authException: AuthException)
        fun onFailure(ex: Exception)
    }

    /**
     * Social sign-in ignores MFA and known-customer callbacks unless an implementation overrides
     * them.
     */
    interface SocialLoginListener : SignInListener {
        override fun onKnownCustomer(authSignInResult: AuthSignInResult) {}
        override fun onMfaCodeRequired(authSignInResult: AuthSignInResult) {}
    }


    interface SignUpListener {
        fun onSuccess(authSignUpResult: AuthSignUpResult)
        fun onError(authException: AuthException)
    }

    interface SignOutListener {
        fun onSuccess()
        fun onError(authException: Exception)
    }

    interface ConfirmResetListener {
        fun onSuccess()
        fun onError(authException: AuthException)
    }

    interface ResetPasswordListener {
        fun onSuccess(authResetPasswordResult: AuthResetPasswordResult)
        fun onError(authException: AuthException)
    }

    interface ResendCodeListener {
        fun onSuccess(authCodeDeliveryDetails: AuthCodeDeliveryDetails)
        fun onError(authException: AuthException)
    }

    interface AuthSessionListener {
        fun onSessionFetched(authSession: AuthSession)
        fun onError(authException: AuthException)
    }

    fun setApiService(apiService: ApiServiceV3) {
        this.apiService = apiService
    }

    /**
     * Setting the listener immediately starts a session check, so the listener must be ready to
     * receive callbacks.
     */
    fun setAuthListener(listener: AuthSessionListener) {
        this.authListener = listener
        checkSession()
    }

    private fun checkSession() {
        Amplify.Auth.fetchAuthSession(
            { authSession ->
                when ((authSession as AWSCognitoAuthSession).identityIdResult.type) {
                    AuthSessionResult.Type.SUCCESS -> {
                        authListener?.onSessionFetched(authSession)
                    }

                    AuthSessionResult.Type.FAILURE -> {
                        refreshSession()
                    }
                }
            },
            { authException ->
                authListener?.onError(authException)
            })
    }

    /**
     * This runs at most once per check because it never calls checkSession again. If the forced
     * refresh still reports FAILURE, the stored token and username are cleared and the listener
     * gets a generic AuthException. A fetch error is passed through unchanged.
     */
    private fun refreshSession() {
        val options = AuthFetchSessionOptions.builder().forceRefresh(true).build()
        Amplify.Auth.fetchAuthSession(options, { authSession ->
            when ((authSession as AWSCognitoAuthSession).identityIdResult.type) {
                AuthSessionResult.Type.SUCCESS -> {
                    authListener?.onSessionFetched(authSession)
                }

                AuthSessionResult.Type.FAILURE -> {
                    // The token and username are cleared so later reads don't use a session that
                    // can no longer be refreshed.
                    AppPref.setToken(null)
                    AppPref.setCurrentUsername(null)
                    val authError = AuthException(
                        "Something went wrong! Please try again later.",
                        "",
                        null
                    )
                    authListener?.onError(authError)
                }
            }
        }, { authError -> authListener?.onError(authError) })
    }

    fun signInWithSocialWebUI(
        activity: Activity,
        provider: AuthProvider,
        socialLoginListener: SocialLoginListener
    ) {
        val onSuccess = Consumer<AuthSignInResult> { authSignInResult: AuthSignInResult ->
            fetchSessionAndHandle(
                authSignInResult, socialLoginListener, null
            )
        }
        val onError = Consumer<AuthException> { authError: AuthException ->
            socialLoginListener.onError(authError)
        }
        Amplify.Auth.signInWithSocialWebUI(provider, activity, onSuccess, onError)
    }

    private fun fetchSessionAndHandle(
        authSignInResult: AuthSignInResult,
        socialLoginListener: SocialLoginListener?,
        loginListener: SignInListener?
    ) {
        Amplify.Auth.fetchAuthSession(
            { session ->
                if (session.isSignedIn) {
                    val awsSession = session as AWSCognitoAuthSession
                    val tokens = awsSession.userPoolTokensResult.value as AWSCognitoUserPoolTokens?
                    AppPref.setToken(tokens?.idToken.toString())

                    // This is asynchronous. The profile fetch below does not wait for it, so the
                    // username may not be stored yet when the listener is called.
                    Amplify.Auth.getCurrentUser({ authUser ->
                        AppPref.setCurrentUsername(authUser.username)

                    }, { error ->
                        AppPref.setCurrentUsername(null)
                    })

                    // When both listeners are given, the social one wins. When neither is given,
                    // the token is stored but no profile fetch happens.
                    when {
                        socialLoginListener != null -> {
                            fetchProfileInfo(socialLoginListener, authSignInResult)
                        }
                        loginListener != null -> {
                            fetchProfileInfo(loginListener, authSignInResult)
                        }
                    }

                } else {
                    // When the session is not signed in, neither listener is called. A session
                    // fetch error is only logged.
                    Log.i("AuthQuickstart", "User is not signed in")
                }
            },
            { Log.e("AuthQuickstart", "Failed to fetch auth session", it) }
        )
    }

    fun signIn(userName: String, password: String, listener: SignInListener) {
        Amplify.Auth.signIn(userName, password, { authSignInResult ->
            if (authSignInResult.isSignedIn && authSignInResult.nextStep.signInStep == AuthSignInStep.DONE) {
                fetchSessionAndHandle(authSignInResult, null, listener)

            } else if (authSignInResult.nextStep.signInStep == AuthSignInStep.CONFIRM_SIGN_IN_WITH_SMS_MFA_CODE) {
                listener.onMfaCodeRequired(authSignInResult)
            } else if (authSignInResult.nextStep.signInStep == AuthSignInStep.CONFIRM_SIGN_IN_WITH_NEW_PASSWORD ||
                authSignInResult.nextStep.signInStep == AuthSignInStep.RESET_PASSWORD
            ) {
                listener.onNewPasswordRequired(authSignInResult)
            }

        }, { authError -> listener.onError(authError) }
        )
    }

    fun signUp(
        userName: String,
        password: String,
        options: AuthSignUpOptions,
        listener: SignUpListener
    ) {
        Amplify.Auth.signUp(userName, password, options, { authSignUpResult ->
            listener.onSuccess(authSignUpResult)
        }, { authError -> listener.onError(authError) })
    }

    fun confirmSignUp(userName: String, code: String, listener: SignUpListener) {
        Amplify.Auth.confirmSignUp(userName, code, { authSignUpResult ->
            listener.onSuccess(authSignUpResult)
        }, { authError -> listener.onError(authError) })
    }

    fun fetchProfileInfo(
        listener: SignInListener,
        result: AuthSignInResult
    ) {
        // apiService must be set through setApiService before sign-in. Otherwise the listener gets
        // a generic failure right away.
        if (apiService == null) {
            notifySignInError(listener)
            return
        }
        // The launch only builds and enqueues the request; the result arrives through the Retrofit
        // callback. The catch covers exceptions thrown while building or enqueuing, not failures
        // reported to the callback.
        CoroutineScope(coroutineContext).launch {
            try {
                val profileInfoRequestV3 = ProfileInfoRequestV3(
                    ProfileInfoPref.getReferralCode2()
                )

                apiService?.callProfileInfoV3(profileInfoRequestV3)?.enqueue(

                    object : Callback<ProfileInfoV3?> {
                        override fun onFailure(call: Call<ProfileInfoV3?>, t: Throwable) {
                            notifySignInError(listener)
                        }

                        override fun onResponse(
                            call: Call<ProfileInfoV3?>,
                            response: Response<ProfileInfoV3?>
                        ) {

                            // The mismatch check reads the ID token stored by
                            // fetchSessionAndHandle and compares it with this response. A null
                            // body yields no mismatch.
                            val mismatchedAttributeKey = findMismatchedAttributeKey(response.body())

                            mismatchedAttributeKey?.let { attributeKey ->
                                if (response.body()?.getId() != null) {
                                    val kycIdentityReq = KycIdentityReq(
                                        attributeKey,
                                        true
                                    )
                                    updateKycIdentity(
                                        listener,
                                        result,
                                        kycIdentityReq,
                                        response.body()
                                    )
                                }
                            }

                            // This branch always delivers a listener callback. A null body becomes
                            // onFailure("Error login!"), and a body is saved and routed by the
                            // known-customer flag.
                            handleProfileResultWithError(listener, result, response.body())
                        }
                    })

            } catch (e: Exception) {
                e.printStackTrace()
                if (RaldeTo.getAppContext() != null) {
                    Toast.makeText(
                        RaldeTo.getAppContext(),
                        RaldeTo.getAppContext()!!.getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun findMismatchedAttributeKey(profileResponse: ProfileInfoV3?): String? {
        var result: String? = null

        // An absent or empty stored token, or a null profile, means there is nothing to compare,
        // so no key is returned.
        if (AppPref.getToken2().isNullOrEmpty() || profileResponse == null) return null

        val attributesMap = CommonUtils.decodeJWT(AppPref.getToken2()!!)

        val mismatchedAttributes = CommonUtils
            .getMismatchedProperties(attributesMap, profileResponse)

        if (mismatchedAttributes.isEmpty()) return null

        // The first list entry that is email or phone_number (case-insensitive) wins, so the list
        // order decides priority. If only other keys mismatch, the result stays null.
        for (item in mismatchedAttributes) {
            if (item.equals(AuthUserAttributeKey.email().keyString, true)) {
                result = AuthUserAttributeKey.email().keyString
                break
            } else if (item.equals(AuthUserAttributeKey.phoneNumber().keyString, true)) {
                result = AuthUserAttributeKey.phoneNumber().keyString
                break
            }
        }

        return result
    }

    private fun updateKycIdentity(
        listener: SignInListener,
        authSignInResult: AuthSignInResult,
        kycIdentityReq: KycIdentityReq,
        profileInfoResp: ProfileInfoV3?
    ) {
        if (apiService == null) {
            notifySignInError(listener)
            return
        }
        CoroutineScope(coroutineContext).launch {
            try {
                // getId() is non-null here only because the caller checked it. The !! throws into
                // the catch below if that check is removed.
                apiService?.kycIdentityCall(profileInfoResp?.getId()!!, kycIdentityReq)?.enqueue(

                    object : Callback<ProfileInfoV3?> {
                        // If the KYC call fails, the profile from the first request is used so
                        // sign-in can still finish.
                        override fun onFailure(call: Call<ProfileInfoV3?>, t: Throwable) {
                            handleProfileResult(listener, authSignInResult, profileInfoResp)
                        }

                        override fun onResponse(
                            call: Call<ProfileInfoV3?>,
                            response: Response<ProfileInfoV3?>
                        ) {
                            handleProfileResult(listener, authSignInResult, response.body())
                        }
                    })

            } catch (e: Exception) {
                e.printStackTrace()
                if (RaldeTo.getAppContext() != null) {
                    Toast.makeText(
                        RaldeTo.getAppContext(),
                        RaldeTo.getAppContext()!!.getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Unlike handleProfileResultWithError, a null profile here produces no listener callback and
     * saves nothing.
     */
    private fun handleProfileResult(
        listener: SignInListener,
        authSignInResult: AuthSignInResult,
        profileInfoResp: ProfileInfoV3?
    ) {
        profileInfoResp?.let { profileResp ->
            saveProfileInfo(profileResp)

            // onKnownCustomer fires only when the flag is present and false. A missing flag or
            // true goes to onSignedIn.
            if (profileResp.is_known_customer() != null && !profileResp.is_known_customer()) {
                listener.onKnownCustomer(authSignInResult)
            } else {
                listener.onSignedIn(authSignInResult)
            }
        }
    }

    private fun handleProfileResultWithError(
        listener: SignInListener,
        authSignInResult: AuthSignInResult,
        profileInfoResp: ProfileInfoV3?
    ) {
        if (profileInfoResp != null) {
            saveProfileInfo(profileInfoResp)

            // This routes the same way as handleProfileResult: present-and-false goes to
            // onKnownCustomer, and anything else goes to onSignedIn.
            if (profileInfoResp.is_known_customer() != null && !profileInfoResp.is_known_customer()) {
                listener.onKnownCustomer(authSignInResult)
            } else {
                listener.onSignedIn(authSignInResult)
            }
        } else {
            listener.onFailure(Exception("Error login!"))
        }
    }

    private fun notifySignInError(listener: SignInListener) {
        listener.onFailure(
            Exception(
                "Something went wrong! Please try again later."
            )
        )
    }

    /**
     * This shares its message with notifySignInError but reports it through the sign-out
     * listener's onError.
     */
    private fun notifySignOutError(listener: SignOutListener) {
        listener.onError(
            Exception(
                "Something went wrong! Please try again later."
            )
        )
    }


    /**
     * Empty or null strings do not overwrite stored values, so old data survives partial
     * responses. Stripe ids, product types, premium flags and feature flags are the exceptions:
     * they are reset when absent.
     */
    fun saveProfileInfo(profileInfoResp: ProfileInfoV3?) {
        profileInfoResp?.let { it ->
            if (it.is_known_customer() != null) {
                ProfileInfoPref.setKnownCustomer(it.is_known_customer())
            }
            // An id of null or 0 is not stored, and the previously saved user id stays.
            if(it.getId() != null && it.getId() != 0L){
                ProfileInfoPref.setUserId(it.getId())
            }
            if (!TextUtils.isEmpty(it.getEmail())) {
                ProfileInfoPref.setEmail(it.getEmail())
            }
            if (!TextUtils.isEmpty(it.getFirst_name())) {
                ProfileInfoPref.setFirstName(it.getFirst_name())
            }
            if (!TextUtils.isEmpty(it.getLast_name())) {
                ProfileInfoPref.setLastName(it.getLast_name())
            }
            if (!TextUtils.isEmpty(it.getLegal_name())) {
                ProfileInfoPref.setLegalName(it.getLegal_name())
            }
            if (!TextUtils.isEmpty(it.getUsername())) {
                ProfileInfoPref.setUserName(it.getUsername())
            }
            if (!TextUtils.isEmpty(it.getPublic_id())) {
                ProfileInfoPref.setPublicId(it.getPublic_id())
            }
            if (it.getPro_user() != null) {
                ProfileInfoPref.setProUser(it.getPro_user())
            }
            if (!TextUtils.isEmpty(it.getImage_url())) {
                ProfileInfoPref.setProfileImageUrl(it.getImage_url())
            }
            if (it.getHas_promotion_opt_in() != null) {
                ProfileInfoPref.setHasPromotionOptIn(it.getHas_promotion_opt_in())
            }
            // Null and 0 both store 0, so later readers can treat 0 as "no stylist product".
            if (it.getStylist_product_type() != null && it.getStylist_product_type() != 0) {
                ProfileInfoPref.setStylistProductType(it.getStylist_product_type())
            } else {
                ProfileInfoPref.setStylistProductType(0)
            }
            if (it.getHost_product_type() != null && it.getHost_product_type() != 0) {
                ProfileInfoPref.setHostProductType(it.getHost_product_type())
            } else {
                ProfileInfoPref.setHostProductType(0)
            }
            // With neither product type present, STYLIST is the selected role. The module checks
            // below can override it.
            if (it.getStylist_product_type() == null && it.getHost_product_type() == null) {
                ProfileInfoPref.setSelectedRole(UserType.STYLIST)
            }
            // The module set is read before this response adds modules further down, so modules
            // added here first affect role selection on the next save.
            if (ProfileInfoPref.getModules2().contains("stylist") && ProfileInfoPref.getModules2()
                    .contains("host")
            ) {
                // When both modules are present, only ProfileInfoPref's role is set and UserPref's
                // role is left as it was.
                ProfileInfoPref.setSelectedRole(UserType.STYLIST)

            } else if (ProfileInfoPref.getModules2().contains("stylist")) {
                UserPref.setSelectedUserRole(UserType.STYLIST)
                ProfileInfoPref.setSelectedRole(UserType.STYLIST)

            } else if (ProfileInfoPref.getModules2().contains("host")) {
                UserPref.setSelectedUserRole(UserType.HOST)
                ProfileInfoPref.setSelectedRole(UserType.HOST)
            }

            // This joins the non-empty titles with ", ". For example, titles "A", null and "B"
            // give "A, B, ", and dropLast(2) turns that into "A, B". If no title is usable, the
            // stored specialities are left unchanged.
            var temp = ""
            if (!it.getUserlicensetype_set().isNullOrEmpty()) {
                for (item in it.getUserlicensetype_set()) {
                    if (item != null && !TextUtils.isEmpty(item.getUser_license_type__title())) {
                        temp += item.getUser_license_type__title() + ", "
                    }
                }
                if (!TextUtils.isEmpty(temp)) {
                    temp = temp.dropLast(2)
                    ProfileInfoPref.setStylistSpecialities(temp)
                }
            }

            if (!TextUtils.isEmpty(it.getCommunication_phone_number())) {
                ProfileInfoPref.setCommunicationPhoneNumber(it.getCommunication_phone_number())
            }
            if (!TextUtils.isEmpty(it.getPhone_number())) {
                ProfileInfoPref.setPhoneNumber(it.getPhone_number())
            }
            if (!TextUtils.isEmpty(it.getLocation())) {
                ProfileInfoPref.setLocation(it.getLocation())
            }
            if (!TextUtils.isEmpty(it.getCity())) {
                ProfileInfoPref.setCity(it.getCity())
            }
            if (!TextUtils.isEmpty(it.getState())) {
                ProfileInfoPref.setState(it.getState())
            }
            if (!TextUtils.isEmpty(it.getCountry())) {
                ProfileInfoPref.setCountry(it.getCountry())
            }
            if (!TextUtils.isEmpty(it.getZip())) {
                ProfileInfoPref.setZip(it.getZip())
            }
            // The inner id check guards the nested getter call, so the id is stored only when the
            // insurance object and its id both exist.
            it.getUserpersonalinsurance()?.let { userPersonalInsurance ->
                if (userPersonalInsurance.getId() != null) {
                    ProfileInfoPref.setUserPersonalInsuranceId(it.getUserpersonalinsurance().getId())
                }
            }
            if (it.getStylist_level() != null) {
                ProfileInfoPref.setStylistLevel(it.getStylist_level())
            }
            if (it.getHost_level() != null) {
                ProfileInfoPref.setHostLevel(it.getHost_level())
            }
            // A missing Stripe id clears the stored one, so an unlinked account reads as null
            // rather than as a stale value.
            if (it.getStripe_customer_id() != null) {
                ProfileInfoPref.setStripeCustomerId(it.getStripe_customer_id())
            } else {
                ProfileInfoPref.setStripeCustomerId(null)
            }
            if (it.getStripe_account_id() != null) {
                ProfileInfoPref.setStripeAccountId(it.getStripe_account_id())
            } else {
                ProfileInfoPref.setStripeAccountId(null)
            }
            if (it.getStripe_payouts_enabled() != null) {
                ProfileInfoPref.setStripePayoutsEnabled(it.getStripe_payouts_enabled())
            }
            if (it.getBusiness() != null) {
                ProfileInfoPref.setBusiness(it.getBusiness())
            }
            if (it.getStylist_product_type() != null) {
                if (it.getStylist_user_product_type_detail()?.getChannel_type() != null) {
                    ProfileInfoPref.setStylistProductChannelType(it.getStylist_user_product_type_detail().getChannel_type())
                } else {
                    ProfileInfoPref.setStylistProductChannelType(0)
                }
                // An empty premium status does not clear the stored one while a stylist product
                // type exists.
                if (!TextUtils.isEmpty(it.getStylist_user_product_type_detail()?.getPremium_status())) {
                    ProfileInfoPref.setStylistPremiumStatus(it.getStylist_user_product_type_detail()?.getPremium_status())
                }
                // The canceled-at date is kept only when the status is "cancel" (any case) and a
                // date is present. Otherwise it is cleared.
                if (it.getStylist_user_product_type_detail()?.getPremium_status()
                        .equals("cancel", true)
                    && it.getStylist_user_product_type_detail() != null
                    && !TextUtils.isEmpty(it.getStylist_user_product_type_detail().getPremium_canceled_at())
                ) {
                    ProfileInfoPref.setStylistPremiumCanceledAt(
                        it.getStylist_user_product_type_detail().getPremium_canceled_at()
                    )
                } else {
                    ProfileInfoPref.setStylistPremiumCanceledAt(null)
                }
            } else {
                ProfileInfoPref.setStylistPremiumStatus(null)
                ProfileInfoPref.setStylistProductChannelType(0)
                ProfileInfoPref.setStylistPremiumCanceledAt(null)
            }

            // A missing detail or product-type detail stores false for the feature flag.
            if (it.getStylist_user_product_type_detail()?.getProduct_type_detail()
                    ?.getHas_credit_feature() != null
            ) {
                ProfileInfoPref.setHasCreditFeatureStylist(
                    it.getStylist_user_product_type_detail().getProduct_type_detail().getHas_credit_feature()
                )
            } else {
                ProfileInfoPref.setHasCreditFeatureStylist(false)
            }

            if (it.getStylist_user_product_type_detail()?.getProduct_type_detail()
                    ?.getHas_follower_feature() != null
            ) {
                ProfileInfoPref.setHasFollowerFeatureStylist(
                    it.getStylist_user_product_type_detail().getProduct_type_detail().getHas_follower_feature()
                )
            } else {
                ProfileInfoPref.setHasFollowerFeatureStylist(false)
            }

            if (it.getHost_user_product_type_detail()?.getProduct_type_detail()
                    ?.getHas_credit_feature() != null
            ) {
                ProfileInfoPref.setHasCreditFeatureHost(
                    it.getHost_user_product_type_detail().getProduct_type_detail().getHas_credit_feature()
                )
            } else {
                ProfileInfoPref.setHasCreditFeatureHost(false)
            }

            if (it.getHost_user_product_type_detail()?.getProduct_type_detail()
                    ?.getHas_follower_feature() != null
            ) {
                ProfileInfoPref.setHasFollowerFeatureHost(
                    it.getHost_user_product_type_detail().getProduct_type_detail().getHas_follower_feature()
                )
            } else {
                ProfileInfoPref.setHasFollowerFeatureHost(false)
            }

            if (it.getHost_user_product_type_detail()?.getProduct_type_detail()
                    ?.getHas_business_handle_feature() != null
            ) {
                ProfileInfoPref.setHasBusinessHandleFeature(
                    it.getHost_user_product_type_detail().getProduct_type_detail().getHas_business_handle_feature()
                )
            } else {
                ProfileInfoPref.setHasBusinessHandleFeature(false)
            }

            if (it.getHost_product_type() != null) {
                if (it.getHost_user_product_type_detail()?.getChannel_type() != null) {
                    ProfileInfoPref.setHostProductChannelType(it.getHost_user_product_type_detail().getChannel_type())
                } else {
                    ProfileInfoPref.setHostProductChannelType(0)
                }
                if (!TextUtils.isEmpty(it.getHost_user_product_type_detail()?.getPremium_status())) {
                    ProfileInfoPref.setHostPremiumStatus(it.getHost_user_product_type_detail()?.getPremium_status())
                }
                // This applies the same cancel rule as the stylist block: the status must be
                // "cancel" (any case) and the date non-empty, or the stored date is cleared.
                if (it.getHost_user_product_type_detail()?.getPremium_status()
                        .equals("cancel", true)
                    && it.getHost_user_product_type_detail() != null
                    && !TextUtils.isEmpty(it.getHost_user_product_type_detail().getPremium_canceled_at())
                ) {
                    ProfileInfoPref.setHostPremiumCanceledAt(
                        it.getHost_user_product_type_detail().getPremium_canceled_at()
                    )
                } else {
                    ProfileInfoPref.setHostPremiumCanceledAt(null)
                }
            } else {
                ProfileInfoPref.setHostPremiumStatus(null)
                ProfileInfoPref.setHostProductChannelType(0)
                ProfileInfoPref.setHostPremiumCanceledAt(null)
            }

            if (!TextUtils.isEmpty(it.getStylist_module_clicked_at())) {
                ProfileInfoPref.setStylistModuleClickedAt(it.getStylist_module_clicked_at())
                // Modules only accumulate here. Nothing in this method removes one, so only
                // ProfileInfoPref.clear drops them.
                ProfileInfoPref.getModules2().add("stylist")
            }

            if (!TextUtils.isEmpty(it.getHost_module_clicked_at())) {
                ProfileInfoPref.setHostModuleClickedAt(it.getHost_module_clicked_at())
                ProfileInfoPref.getModules2().add("host")
            }
            if (!TextUtils.isEmpty(it.getReferral_link())) {
                ProfileInfoPref.setReferralLink(it.getReferral_link())
            }
            if (!TextUtils.isEmpty(it.getNotifications_clicked_at())) {
                ProfileInfoPref.setNotificationsClickedAt(it.getNotifications_clicked_at())
            }
            if (!TextUtils.isEmpty(it.getSocial_clicked_at())) {
                ProfileInfoPref.setSocialClickedAt(it.getSocial_clicked_at())
            }
            if (!TextUtils.isEmpty(it.getCreated_at())) {
                ProfileInfoPref.setCreatedAt(it.getCreated_at())
            }
            // A missing premium flag is stored as false, never as the previous value.
            if (it.is_premium() != null) {
                ProfileInfoPref.setPremium(it.is_premium()!!)
            } else {
                ProfileInfoPref.setPremium(false)
            }

            if (it.is_premium_host() != null) {
                ProfileInfoPref.setIsPremiumHost(it.is_premium_host()!!)
            } else {
                ProfileInfoPref.setIsPremiumHost(false)
            }

            if (it.is_premium_stylist() != null) {
                ProfileInfoPref.setIsPremiumStylist(it.is_premium_stylist()!!)
            } else {
                ProfileInfoPref.setIsPremiumStylist(false)
            }

            // This logs into Purchases with the stored user id. If this response had no usable id,
            // that is the id kept from an earlier save. Both outcomes are ignored.
            Purchases.sharedInstance.logIn(
                ProfileInfoPref.getUserId2().toString(),
                object : LogInCallback {
                    override fun onError(error: PurchasesError) {
                    }

                    override fun onReceived(customerInfo: CustomerInfo, created: Boolean) {
                    }
                })
        }

    }

    fun signOut(listener: SignOutListener) {
        // Local data is cleared and success is reported for every sign-out result delivered to
        // this callback.
        Amplify.Auth.signOut { authSignOutResult ->
            clearUserData()
            listener.onSuccess()
        }
    }

    /**
     * The offline status entry is written before sign-out. If either step throws, the exception is
     * swallowed and the listener is not called.
     */
    private fun signOutOffline(listener: SignOutListener) {
        try {
            CommonUtils.createOfflineStatusEntry()
            signOut(listener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Exceptions are swallowed. If an early step throws, the later resets in this block, including
     * the token and username, are skipped.
     */
    fun clearUserData() {
        try {
            ProfileInfoPref.clear()
            UserPref.setUnreadCount(0)
            UserPref.setUnreadNotificationCount(0)
            UserPref.setUpdateNotifications(0)
            UserPref.setUnreadSocialFeedCount(0)
            UserPref.setUpdateSocialFeeds(0)
            // STYLIST is the role a signed-out user starts from.
            UserPref.setSelectedUserRole(UserType.STYLIST)

            AppPref.setToken(null)
            AppPref.setCurrentUsername(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun deleteDeviceToken(listener: SignOutListener) {
        // This throws if no device id is available, before any network call or listener callback.
        val currentDeviceId = RaldeTo.getDeviceId()!!
        deleteUserDeviceToken(listener, currentDeviceId)
    }

    private fun deleteUserDeviceToken(listener: SignOutListener, deviceID: String) {
        if (apiService == null) {
            notifySignOutError(listener)
            return
        }
        CoroutineScope(coroutineContext).launch {
            try {
                // A transport failure clears local data and reports an error without calling the
                // auth sign-out. Any HTTP response, including an error status, continues to full
                // sign-out.
                apiService?.deleteUserDeviceTokenCall(deviceID)?.enqueue(object : Callback<Unit?> {
                    override fun onFailure(call: Call<Unit?>, t: Throwable) {
                        clearUserData()
                        notifySignOutError(listener)
                    }

                    override fun onResponse(
                        call: Call<Unit?>,
                        response: Response<Unit?>
                    ) {
                        // A successful token deletion goes through the offline path so the status
                        // entry is recorded before signing out.
                        signOutOffline(listener)
                    }
                })

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun resetPassword(userName: String, listener: ResetPasswordListener) {
        Amplify.Auth.resetPassword(userName,
            { authResetPasswordResult -> listener.onSuccess(authResetPasswordResult) }
        ) { authError -> listener.onError(authError) }
    }

    fun confirmResetPassword(userName: String, newPassword: String, code: String, listener: ConfirmResetListener) {
        Amplify.Auth.confirmResetPassword(userName, newPassword, code, { listener.onSuccess() }) { authError -> listener.onError(authError) }
    }

    fun resendSignUpCode(userName: String, listener: ResendCodeListener) {
        Amplify.Auth.resendSignUpCode(userName,
            { authCodeDeliveryDetails -> listener.onSuccess(authCodeDeliveryDetails) }
        ) { authError -> listener.onError(authError) }
    }
}
