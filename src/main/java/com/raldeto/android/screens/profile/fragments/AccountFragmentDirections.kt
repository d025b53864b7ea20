/*
 * Builds the navigation directions that leave the account screen. The companion factories return
 * either an action-only direction back to the previous destination or a data-class direction to
 * the social logins screen that carries the account details. The carrying direction builds its
 * Bundle on every read of arguments, and SocialLoginsFragmentArgs reads it back under the same
 * "accountDetails" key.
 */
package com.raldeto.android.screens.profile.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.raldeto.android.R
import com.raldeto.android.screens.profile.model.UserAccountResponse
import java.io.Serializable

class AccountFragmentDirections private constructor() {
    companion object {
        fun actionAccountFragmentToSocialLoginsFragment(accountDetails: UserAccountResponse?): NavDirections {
            return ActionAccountFragmentToSocialLoginsFragment(accountDetails)
        }
        fun actionAccountFragmentToPrevious(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_accountFragment_to_previous)
        }

        /** Change password. */
        fun toAccountDetails() = actionAccountFragmentToPrevious()

        fun toShareProfile(accountDetails: UserAccountResponse?) = actionAccountFragmentToSocialLoginsFragment(accountDetails)
    }
    /**
     * As a data class, two directions holding equal account details compare equal.
     */
    private data class ActionAccountFragmentToSocialLoginsFragment(val accountDetails: UserAccountResponse?) : NavDirections {
        override val actionId: Int = R.id.action_accountFragment_to_socialLogins_fragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check looks at the declared class, not the value, so a null accountDetails
                // still lands here and is stored as a null entry. The key is therefore present,
                // which fromBundle requires.
                if (Parcelable::class.java.isAssignableFrom(UserAccountResponse::class.java)) {
                    result.putParcelable("accountDetails", this.accountDetails as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(UserAccountResponse::class.java)) {
                    result.putSerializable("accountDetails", this.accountDetails as Serializable?)
                } else {
                    throw UnsupportedOperationException(UserAccountResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
