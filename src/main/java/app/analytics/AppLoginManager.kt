/*
 * Wraps Amplify Auth for sign-up, password and social sign-in, password reset and sign-out, and
 * turns each outcome into calls on small listener interfaces. A successful sign-in goes from
 * signIn or signInWithSocialWebUI into fetchSessionAndHandle, which stores the Cognito ID token in
 * AppPref. It then goes into fetchProfileInfo, which requests the backend profile and may send a
 * KYC identity update when the token's claims disagree with that profile. saveProfileInfo then
 * writes the profile into ProfileInfoPref before the listener callback is chosen. setApiService
 * must be called before any path that reaches the backend, or those paths report a generic
 * failure. Shared state lives in AppPref, ProfileInfoPref and UserPref, and clearUserData resets
 * it on sign-out.
 */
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
     * Coroutines launched here run on the main dispatcher under one SupervisorJob, so a failing
     * child does not cancel its siblings or the job itself.
     */
    private val scope: Job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope
    /**
     * Stays null until setApiService is called. Every backend call checks it first and reports a
     * generic failure when it is missing.
     */
    private var apiService: ApiServiceV3? = null
    /**
     * Receives the results of checkSession and refreshSession. While it is null those results are
     * dropped.
     */
    private var authListener: AuthSessionListener? = null

    /**
     * Callbacks for password sign-in. onFailure carries the generic errors this class builds
     * itself, while onError carries exceptions raised by Amplify.
     */
    interface SignInListener {
        fun onMfaCodeRequired(authSignInResult: AuthSignInResult)
        fun onNewPasswordRequired(authSignInResult: AuthSignInResult)
        /**
         * Has an empty default, so a listener that does not override it gets nothing when a
         * sign-in is routed here.
         */
        fun onSignedIn(authSignInResult: AuthSignInResult) {}
        fun onKnownCustomer(authSignInResult: AuthSignInResult)
        fun onError(authException: AuthException)
        fun onFailure(ex: Exception)
    }

    /**
     * The social path in this class never calls onMfaCodeRequired. A social listener that keeps
     * the empty onKnownCustomer default gets no callback at all when the profile routes there.
     */
    interface SocialLoginListener : SignInListener {
        override fun onKnownCustomer(authSignInResult: AuthSignInResult) {}
        override fun onMfaCodeRequired(authSignInResult: AuthSignInResult) {}
    }


    /**
     * Used by both signUp and confirmSignUp, so onSuccess fires for the initial sign-up and for
     * the code confirmation alike. Callers tell them apart by which method they called.
     */
    interface SignUpListener {
        fun onSuccess(authSignUpResult: AuthSignUpResult)
        fun onError(authException: AuthException)
    }

    /**
     * onError takes a plain Exception because the errors this class builds for sign-out are not
     * AuthException.
     */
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
     * Replaces any earlier listener and starts a session check at once, so the listener must be
     * ready to be called before the screen does anything else.
     */
    fun setAuthListener(listener: AuthSessionListener) {
        this.authListener = listener
        checkSession()
    }

    /**
     * Looks only at the identity ID result of the Cognito session. Success is passed on as is, and
     * failure triggers one forced refresh. A fetch error goes straight to the listener.
     */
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
     * Does the same check as checkSession but with forceRefresh, and it does not retry again. If
     * the identity ID still fails, the stored token and username are cleared so later code sees a
     * signed-out state, and the listener gets a generic AuthException.
     */
    private fun refreshSession() {
        val options = AuthFetchSessionOptions.builder().forceRefresh(true).build()
        Amplify.Auth.fetchAuthSession(options, { authSession ->
            when ((authSession as AWSCognitoAuthSession).identityIdResult.type) {
                AuthSessionResult.Type.SUCCESS -> {
                    authListener?.onSessionFetched(authSession)
                }

                AuthSessionResult.Type.FAILURE -> {
                    AppPref.token = null
                    AppPref.currentUsername = null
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

    /**
     * Opens the provider's hosted sign-in tied to the activity. On success the flow joins the
     * password path at fetchSessionAndHandle with only the social listener set.
     */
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

    /**
     * One of the two listeners is expected to be non-null. If both are set, the social listener
     * wins in every branch. The ID token must be in AppPref before fetchProfileInfo runs, because
     * findMismatchedAttributeKey decodes it from there.
     */
    private fun fetchSessionAndHandle(
        authSignInResult: AuthSignInResult,
        socialLoginListener: SocialLoginListener?,
        loginListener: SignInListener?
    ) {
        Amplify.Auth.fetchAuthSession(
            { session ->
                if (session.isSignedIn) {
                    val awsSession = session as AWSCognitoAuthSession
                    // A missing token result stores null as the token, and
                    // findMismatchedAttributeKey then skips the KYC comparison.
                    val tokens = awsSession.userPoolTokensResult.value as AWSCognitoUserPoolTokens?
                    AppPref.token = tokens?.idToken

                    // This lookup is asynchronous and the profile fetch below does not wait for
                    // it, so currentUsername may still hold its old value while the profile
                    // request runs.
                    Amplify.Auth.getCurrentUser({ authUser ->
                        AppPref.currentUsername = authUser.username

                    }, { error ->
                        AppPref.currentUsername = null
                    })

                    when {
                        socialLoginListener != null -> {
                            fetchProfileInfo(socialLoginListener, authSignInResult)
                        }
                        loginListener != null -> {
                            fetchProfileInfo(loginListener, authSignInResult)
                        }
                    }

                } else {
                    // When the session is not signed in, the listener gets a generic failure. A
                    // session fetch error is logged and passed to the listener.
                    Log.i("AuthQuickstart", "User is not signed in")
                    (socialLoginListener ?: loginListener)?.let { notifySignInError(it) }
                }
            },
            {
                // Fetch errors are AuthException, so they go to onError rather than onFailure.
                Log.e("AuthQuickstart", "Failed to fetch auth session", it)
                (socialLoginListener ?: loginListener)?.onError(it)
            }
        )
    }

    /**
     * Maps Amplify's next sign-in step to a listener call. DONE while signed in continues to the
     * session and profile fetch, and SMS MFA asks for a code. A new-password or reset-password
     * step asks for a new password, and any other step ends with the generic failure.
     */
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
            } else {
                notifySignInError(listener)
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

    /**
     * The coroutine only sends the request. enqueue returns at once and Retrofit delivers the
     * outcome to the callback, so the catch below sees only errors thrown while building or
     * enqueuing the call.
     */
    fun fetchProfileInfo(
        listener: SignInListener,
        result: AuthSignInResult
    ) {
        if (apiService == null) {
            notifySignInError(listener)
            return
        }
        CoroutineScope(coroutineContext).launch {
            try {
                // The stored referral code is sent with each profile request, including repeat
                // sign-ins.
                val profileInfoRequestV3 = ProfileInfoRequestV3(
                    ProfileInfoPref.referralCode
                )

                apiService?.callProfileInfoV3(profileInfoRequestV3)?.enqueue(

                    object : Callback<ProfileInfoV3?> {
                        // A network failure gives the generic failure. A reply with no body
                        // instead goes to handleProfileResultWithError and ends with its "Error
                        // login!" failure.
                        override fun onFailure(call: Call<ProfileInfoV3?>, t: Throwable) {
                            notifySignInError(listener)
                        }

                        override fun onResponse(
                            call: Call<ProfileInfoV3?>,
                            response: Response<ProfileInfoV3?>
                        ) {

                            // A non-2xx response has a null body in Retrofit, so no mismatch is
                            // found and the flow reaches handleProfileResultWithError, which
                            // reports a failure.
                            val mismatchedAttributeKey = findMismatchedAttributeKey(response.body())

                            mismatchedAttributeKey?.let { attributeKey ->
                                if (response.body()?.id != null) {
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
                                    // Leaves onResponse so the profile is not handled twice.
                                    // updateKycIdentity finishes the sign-in from here.
                                    return
                                }
                            }

                            handleProfileResultWithError(listener, result, response.body())
                        }
                    })

            } catch (e: Exception) {
                e.printStackTrace()
                // The toast needs the application context and is skipped when that is null. On
                // this path the listener receives no callback.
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
     * Compares the claims in the stored ID token with the profile and returns the Cognito key to
     * re-verify, or null. Mismatched names are scanned in list order, and the first one that
     * equals the email or phone number key, ignoring case, wins. Example: for ["given_name",
     * "EMAIL", "phone_number"] the loop skips given_name, matches EMAIL and returns the email key
     * string in its own casing.
     */
    private fun findMismatchedAttributeKey(profileResponse: ProfileInfoV3?): String? {
        var result: String? = null

        // With no token or no profile there is nothing to compare, so no KYC update is attempted.
        if (AppPref.token.isNullOrEmpty() || profileResponse == null) return null

        val attributesMap = CommonUtils.decodeJWT(AppPref.token!!)

        val mismatchedAttributes = CommonUtils
            .getMismatchedProperties(attributesMap, profileResponse)

        if (mismatchedAttributes.isEmpty()) return null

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

    /**
     * Sends the KYC request for the mismatched key, then finishes sign-in with whichever profile
     * is available. A missing API service ends with the generic failure before any request is
     * made.
     */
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
                // id is non-null here only because the caller checked it. The !! throws into
                // the catch below if that check is removed.
                apiService?.kycIdentityCall(profileInfoResp?.id!!, kycIdentityReq)?.enqueue(

                    object : Callback<ProfileInfoV3?> {
                        // If the KYC call fails or returns no profile, the profile from the first
                        // request is used so sign-in can still finish.
                        override fun onFailure(call: Call<ProfileInfoV3?>, t: Throwable) {
                            handleProfileResult(listener, authSignInResult, profileInfoResp)
                        }

                        override fun onResponse(
                            call: Call<ProfileInfoV3?>,
                            response: Response<ProfileInfoV3?>
                        ) {
                            handleProfileResult(listener, authSignInResult, response.body() ?: profileInfoResp)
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
     * Used after the KYC step. Unlike handleProfileResultWithError, it does nothing when the
     * profile is null, so the listener then gets no callback.
     */
    private fun handleProfileResult(
        listener: SignInListener,
        authSignInResult: AuthSignInResult,
        profileInfoResp: ProfileInfoV3?
    ) {
        profileInfoResp?.let { profileResp ->
            saveProfileInfo(profileResp)

            // onKnownCustomer fires only when is_known_customer is explicitly false. Both true and
            // null lead to onSignedIn.
            if (profileResp.is_known_customer != null && !profileResp.is_known_customer) {
                listener.onKnownCustomer(authSignInResult)
            } else {
                listener.onSignedIn(authSignInResult)
            }
        }
    }

    /**
     * Routes the same way as handleProfileResult, but a null profile ends with onFailure carrying
     * "Error login!".
     */
    private fun handleProfileResultWithError(
        listener: SignInListener,
        authSignInResult: AuthSignInResult,
        profileInfoResp: ProfileInfoV3?
    ) {
        if (profileInfoResp != null) {
            saveProfileInfo(profileInfoResp)

            if (profileInfoResp.is_known_customer != null && !profileInfoResp.is_known_customer) {
                listener.onKnownCustomer(authSignInResult)
            } else {
                listener.onSignedIn(authSignInResult)
            }
        } else {
            listener.onFailure(Exception("Error login!"))
        }
    }

    /**
     * Used for every failure this class detects itself. Callers therefore cannot tell a missing
     * API service from a network error by the message.
     */
    private fun notifySignInError(listener: SignInListener) {
        listener.onFailure(
            Exception(
                "Something went wrong! Please try again later."
            )
        )
    }

    private fun notifySignOutError(listener: SignOutListener) {
        listener.onError(
            Exception(
                "Something went wrong! Please try again later."
            )
        )
    }


    /**
     * Copies the profile into ProfileInfoPref field by field. Empty strings and nulls leave most
     * stored values unchanged. Product types, Stripe ids, the credit, follower and business handle
     * flags, and the three premium flags are instead reset to 0, null or false when absent. A null
     * profile changes nothing and skips the Purchases login.
     */
    fun saveProfileInfo(profileInfoResp: ProfileInfoV3?) {
        profileInfoResp?.let { it ->
            if (it.is_known_customer != null) {
                ProfileInfoPref.isKnownCustomer = it.is_known_customer
            }
            // An id of 0 counts as missing and keeps the stored id, which is also the id Purchases
            // logs in with at the end.
            if(it.id != null && it.id != 0L){
                ProfileInfoPref.userId = it.id
            }
            if (!TextUtils.isEmpty(it.email)) {
                ProfileInfoPref.email = it.email!!
            }
            if (!TextUtils.isEmpty(it.first_name)) {
                ProfileInfoPref.firstName = it.first_name!!
            }
            if (!TextUtils.isEmpty(it.last_name)) {
                ProfileInfoPref.lastName = it.last_name!!
            }
            if (!TextUtils.isEmpty(it.legal_name)) {
                ProfileInfoPref.legalName = it.legal_name!!
            }
            if (!TextUtils.isEmpty(it.username)) {
                ProfileInfoPref.userName = it.username!!
            }
            if (!TextUtils.isEmpty(it.public_id)) {
                ProfileInfoPref.publicId = it.public_id!!
            }
            if (it.pro_user != null) {
                ProfileInfoPref.proUser = it.pro_user
            }
            if (!TextUtils.isEmpty(it.image_url)) {
                ProfileInfoPref.profileImageUrl = it.image_url!!
            }
            if (it.has_promotion_opt_in != null) {
                ProfileInfoPref.hasPromotionOptIn = it.has_promotion_opt_in
            }
            // Null and 0 both store 0. Example: a stylist_product_type of 3 stores 3, and null
            // stores 0.
            if (it.stylist_product_type != null && it.stylist_product_type != 0) {
                ProfileInfoPref.stylistProductType = it.stylist_product_type
            } else {
                ProfileInfoPref.stylistProductType = 0
            }
            if (it.host_product_type != null && it.host_product_type != 0) {
                ProfileInfoPref.hostProductType = it.host_product_type
            } else {
                ProfileInfoPref.hostProductType = 0
            }
            // With neither product type set, the role defaults to STYLIST, but the module checks
            // below run after this and can change it.
            if (it.stylist_product_type == null && it.host_product_type == null) {
                ProfileInfoPref.selectedRole = UserType.STYLIST
            }
            // modules is read here before this method adds to it further down, so the role follows
            // modules stored by earlier saves. With both modules, only
            // ProfileInfoPref.selectedRole is set and UserPref.selectedUserRole keeps its value.
            // With neither, both roles stay as they were unless the default above applied.
            if (ProfileInfoPref.modules.contains("stylist") && ProfileInfoPref.modules
                    .contains("host")
            ) {
                ProfileInfoPref.selectedRole = UserType.STYLIST

            } else if (ProfileInfoPref.modules.contains("stylist")) {
                UserPref.selectedUserRole = UserType.STYLIST
                ProfileInfoPref.selectedRole = UserType.STYLIST

            } else if (ProfileInfoPref.modules.contains("host")) {
                UserPref.selectedUserRole = UserType.HOST
                ProfileInfoPref.selectedRole = UserType.HOST
            }

            // Joins non-empty license titles with ", " and trims the trailing separator. Example:
            // titles "A", null and "B" build "A, B, ", and dropLast(2) gives "A, B". If no title
            // survives, the stored value is kept.
            var temp = ""
            if (!it.userlicensetype_set.isNullOrEmpty()) {
                for (item in it.userlicensetype_set) {
                    if (item != null && !TextUtils.isEmpty(item.user_license_type__title)) {
                        temp += item.user_license_type__title + ", "
                    }
                }
                if (!TextUtils.isEmpty(temp)) {
                    temp = temp.dropLast(2)
                    ProfileInfoPref.stylistSpecialities = temp
                }
            }

            if (!TextUtils.isEmpty(it.communication_phone_number)) {
                ProfileInfoPref.communicationPhoneNumber = it.communication_phone_number!!
            }
            if (!TextUtils.isEmpty(it.phone_number)) {
                ProfileInfoPref.phone_number = it.phone_number!!
            }
            if (!TextUtils.isEmpty(it.location)) {
                ProfileInfoPref.location = it.location!!
            }
            if (!TextUtils.isEmpty(it.city)) {
                ProfileInfoPref.city = it.city!!
            }
            if (!TextUtils.isEmpty(it.state)) {
                ProfileInfoPref.state = it.state!!
            }
            if (!TextUtils.isEmpty(it.country)) {
                ProfileInfoPref.country = it.country!!
            }
            if (!TextUtils.isEmpty(it.zip)) {
                ProfileInfoPref.zip = it.zip!!
            }
            it.userpersonalinsurance?.let { userPersonalInsurance ->
                if (userPersonalInsurance.id != null) {
                    ProfileInfoPref.userPersonalInsuranceId = it.userpersonalinsurance.id!!
                }
            }
            if (it.stylist_level != null) {
                ProfileInfoPref.stylist_level = it.stylist_level
            }
            if (it.host_level != null) {
                ProfileInfoPref.host_level = it.host_level
            }
            // Both Stripe ids are overwritten on every save, so a null in the response clears a
            // stored id.
            if (it.stripe_customer_id != null) {
                ProfileInfoPref.stripe_customer_id = it.stripe_customer_id
            } else {
                ProfileInfoPref.stripe_customer_id = null
            }
            if (it.stripe_account_id != null) {
                ProfileInfoPref.stripe_account_id = it.stripe_account_id
            } else {
                ProfileInfoPref.stripe_account_id = null
            }
            if (it.stripe_payouts_enabled != null) {
                ProfileInfoPref.stripe_payouts_enabled = it.stripe_payouts_enabled
            }
            if (it.business != null) {
                ProfileInfoPref.business = it.business
            }
            // Stylist premium status and channel type are read only when a stylist product type
            // exists. Otherwise status, channel type and cancel date are cleared.
            if (it.stylist_product_type != null) {
                if (it.stylist_user_product_type_detail?.channel_type != null) {
                    ProfileInfoPref.stylistProductChannelType = it.stylist_user_product_type_detail.channel_type
                } else {
                    ProfileInfoPref.stylistProductChannelType = 0
                }
                // An empty premium status keeps the stored status rather than clearing it.
                if (!TextUtils.isEmpty(it.stylist_user_product_type_detail?.premium_status)) {
                    ProfileInfoPref.stylist_premium_status = it.stylist_user_product_type_detail?.premium_status
                }
                // The cancel date is kept only while the status equals "cancel", ignoring case,
                // and any other status clears it. Kotlin's nullable String equals accepts a null
                // receiver, so a missing detail simply reads as not cancelled.
                if (it.stylist_user_product_type_detail?.premium_status
                        .equals("cancel", true)
                    && it.stylist_user_product_type_detail != null
                    && !TextUtils.isEmpty(it.stylist_user_product_type_detail.premium_canceled_at)
                ) {
                    ProfileInfoPref.stylistPremiumCanceledAt = it.stylist_user_product_type_detail.premium_canceled_at
                } else {
                    ProfileInfoPref.stylistPremiumCanceledAt = null
                }
            } else {
                ProfileInfoPref.stylist_premium_status = null
                ProfileInfoPref.stylistProductChannelType = 0
                ProfileInfoPref.stylistPremiumCanceledAt = null
            }

            // Each feature flag is read from the nested product detail and falls back to false
            // when any level is missing. This happens whether or not a product type is set.
            if (it.stylist_user_product_type_detail?.product_type_detail
                    ?.has_credit_feature != null
            ) {
                ProfileInfoPref.has_credit_feature_stylist = it.stylist_user_product_type_detail.product_type_detail.has_credit_feature
            } else {
                ProfileInfoPref.has_credit_feature_stylist = false
            }

            if (it.stylist_user_product_type_detail?.product_type_detail
                    ?.has_follower_feature != null
            ) {
                ProfileInfoPref.has_follower_feature_stylist = it.stylist_user_product_type_detail.product_type_detail.has_follower_feature
            } else {
                ProfileInfoPref.has_follower_feature_stylist = false
            }

            if (it.host_user_product_type_detail?.product_type_detail
                    ?.has_credit_feature != null
            ) {
                ProfileInfoPref.has_credit_feature_host = it.host_user_product_type_detail.product_type_detail.has_credit_feature
            } else {
                ProfileInfoPref.has_credit_feature_host = false
            }

            if (it.host_user_product_type_detail?.product_type_detail
                    ?.has_follower_feature != null
            ) {
                ProfileInfoPref.has_follower_feature_host = it.host_user_product_type_detail.product_type_detail.has_follower_feature
            } else {
                ProfileInfoPref.has_follower_feature_host = false
            }

            if (it.host_user_product_type_detail?.product_type_detail
                    ?.has_business_handle_feature != null
            ) {
                ProfileInfoPref.has_business_handle_feature = it.host_user_product_type_detail.product_type_detail.has_business_handle_feature
            } else {
                ProfileInfoPref.has_business_handle_feature = false
            }

            // Mirrors the stylist block above for the host side, with the same clearing when no
            // host product type exists.
            if (it.host_product_type != null) {
                if (it.host_user_product_type_detail?.channel_type != null) {
                    ProfileInfoPref.hostProductChannelType = it.host_user_product_type_detail.channel_type
                } else {
                    ProfileInfoPref.hostProductChannelType = 0
                }
                if (!TextUtils.isEmpty(it.host_user_product_type_detail?.premium_status)) {
                    ProfileInfoPref.host_premium_status = it.host_user_product_type_detail?.premium_status
                }
                if (it.host_user_product_type_detail?.premium_status
                        .equals("cancel", true)
                    && it.host_user_product_type_detail != null
                    && !TextUtils.isEmpty(it.host_user_product_type_detail.premium_canceled_at)
                ) {
                    ProfileInfoPref.hostPremiumCanceledAt = it.host_user_product_type_detail.premium_canceled_at
                } else {
                    ProfileInfoPref.hostPremiumCanceledAt = null
                }
            } else {
                ProfileInfoPref.host_premium_status = null
                ProfileInfoPref.hostProductChannelType = 0
                ProfileInfoPref.hostPremiumCanceledAt = null
            }

            // A non-empty timestamp adds its module name. An empty one never removes a module
            // added by an earlier save.
            if (!TextUtils.isEmpty(it.stylist_module_clicked_at)) {
                ProfileInfoPref.stylist_module_clicked_at = it.stylist_module_clicked_at!!
                ProfileInfoPref.modules.add("stylist")
            }

            if (!TextUtils.isEmpty(it.host_module_clicked_at)) {
                ProfileInfoPref.host_module_clicked_at = it.host_module_clicked_at!!
                ProfileInfoPref.modules.add("host")
            }
            if (!TextUtils.isEmpty(it.referral_link)) {
                ProfileInfoPref.referral_link = it.referral_link!!
            }
            if (!TextUtils.isEmpty(it.notifications_clicked_at)) {
                ProfileInfoPref.notifications_clicked_at = it.notifications_clicked_at!!
            }
            if (!TextUtils.isEmpty(it.social_clicked_at)) {
                ProfileInfoPref.social_clicked_at = it.social_clicked_at!!
            }
            if (!TextUtils.isEmpty(it.created_at)) {
                ProfileInfoPref.created_at = it.created_at!!
            }
            if (it.is_premium != null) {
                ProfileInfoPref.is_premium = it.is_premium!!
            } else {
                ProfileInfoPref.is_premium = false
            }

            if (it.is_premium_host != null) {
                ProfileInfoPref.is_premium_host = it.is_premium_host!!
            } else {
                ProfileInfoPref.is_premium_host = false
            }

            if (it.is_premium_stylist != null) {
                ProfileInfoPref.is_premium_stylist = it.is_premium_stylist!!
            } else {
                ProfileInfoPref.is_premium_stylist = false
            }

            // Logs in to Purchases with the stored user id, which may come from an earlier save if
            // this response had no usable id. Both outcomes are ignored, and nothing here waits
            // for them.
            Purchases.sharedInstance.logIn(
                ProfileInfoPref.userId.toString(),
                object : LogInCallback {
                    override fun onError(error: PurchasesError) {
                    }

                    override fun onReceived(customerInfo: CustomerInfo, created: Boolean) {
                    }
                })
        }

    }

    /**
     * Clears local user data once Amplify reports its sign-out result, whatever that result is,
     * and then calls onSuccess. onError is never called from here.
     */
    fun signOut(listener: SignOutListener) {
        Amplify.Auth.signOut { authSignOutResult ->
            clearUserData()
            listener.onSuccess()
        }
    }

    /**
     * Records an offline status entry before signing out. If that throws, the exception is only
     * printed and signOut is not called, so the listener gets no callback.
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
     * Exceptions are printed and swallowed, so a partial reset goes unreported. The role returns
     * to STYLIST, matching the default in saveProfileInfo.
     */
    fun clearUserData() {
        try {
            ProfileInfoPref.clear()
            UserPref.unreadCount = 0
            UserPref.unreadNotificationCount = 0
            UserPref.updateNotifications = 0
            UserPref.unreadSocialFeedCount = 0
            UserPref.updateSocialFeeds = 0
            UserPref.selectedUserRole = UserType.STYLIST

            AppPref.token = null
            AppPref.currentUsername = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The !! throws a NullPointerException to the caller when no device id is available, before
     * any listener call.
     */
    fun deleteDeviceToken(listener: SignOutListener) {
        val currentDeviceId = RaldeTo.getDeviceId()!!
        deleteUserDeviceToken(listener, currentDeviceId)
    }

    /**
     * Any HTTP reply, including an error status, counts as success and leads to the offline entry
     * and the Amplify sign-out. A network failure clears local data and reports an error without
     * signing out of Amplify.
     */
    private fun deleteUserDeviceToken(listener: SignOutListener, deviceID: String) {
        if (apiService == null) {
            notifySignOutError(listener)
            return
        }
        CoroutineScope(coroutineContext).launch {
            try {
                apiService?.deleteUserDeviceTokenCall(deviceID)?.enqueue(object : Callback<Unit?> {
                    override fun onFailure(call: Call<Unit?>, t: Throwable) {
                        clearUserData()
                        notifySignOutError(listener)
                    }

                    override fun onResponse(
                        call: Call<Unit?>,
                        response: Response<Unit?>
                    ) {
                        signOutOffline(listener)
                    }
                })

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Starts the reset. confirmResetPassword then needs the delivered code together with the new
     * password for the same user name.
     */
    fun resetPassword(userName: String, listener: ResetPasswordListener) {
        Amplify.Auth.resetPassword(userName,
            { authResetPasswordResult -> listener.onSuccess(authResetPasswordResult) }
        ) { authError -> listener.onError(authError) }
    }

    fun confirmResetPassword(userName: String, newPassword: String, code: String, listener: ConfirmResetListener) {
        Amplify.Auth.confirmResetPassword(userName, newPassword, code, { listener.onSuccess() }) { authError -> listener.onError(authError) }
    }

    /**
     * Sends a fresh confirmation code for a sign-up that confirmSignUp has not yet completed. The
     * delivery details go straight to the listener.
     */
    fun resendSignUpCode(userName: String, listener: ResendCodeListener) {
        Amplify.Auth.resendSignUpCode(userName,
            { authCodeDeliveryDetails -> listener.onSuccess(authCodeDeliveryDetails) }
        ) { authError -> listener.onError(authError) }
    }
}
