// Stand-in for Amplify Auth's next steps (com.amplifyframework.auth.result.step): which step a flow is at,
// and where a confirmation code went.
package com.amplifyframework.auth.result.step

import com.amplifyframework.auth.AuthCodeDeliveryDetails

/**
 * Only four sign-in steps here; Amplify's own enum has more, such as
 * CONFIRM_SIGN_IN_WITH_CUSTOM_CHALLENGE.
 */
enum class AuthSignInStep { CONFIRM_SIGN_IN_WITH_SMS_MFA_CODE, CONFIRM_SIGN_IN_WITH_NEW_PASSWORD, RESET_PASSWORD, DONE }

enum class AuthSignUpStep { CONFIRM_SIGN_UP_STEP, DONE }

enum class AuthResetPasswordStep { CONFIRM_RESET_PASSWORD_WITH_CODE, DONE }

enum class AuthUpdateAttributeStep { CONFIRM_ATTRIBUTE_WITH_CODE, DONE }

class AuthNextSignInStep(
    val signInStep: AuthSignInStep,
    val additionalInfo: Map<String, String>,
    val codeDeliveryDetails: AuthCodeDeliveryDetails?,
)

class AuthNextSignUpStep(
    val signUpStep: AuthSignUpStep,
    val additionalInfo: Map<String, String>,
    val codeDeliveryDetails: AuthCodeDeliveryDetails?,
)

class AuthNextResetPasswordStep(
    val resetPasswordStep: AuthResetPasswordStep,
    val additionalInfo: Map<String, String>,
    val codeDeliveryDetails: AuthCodeDeliveryDetails?,
)

class AuthNextUpdateAttributeStep(
    val updateAttributeStep: AuthUpdateAttributeStep,
    val additionalInfo: Map<String, String>,
    val codeDeliveryDetails: AuthCodeDeliveryDetails?,
)
