/*
 * Rebuilds the social logins screen's arguments from a Bundle, the reading half of what
 * AccountFragmentDirections writes. fromBundle requires the "accountDetails" key to be present,
 * though its value may be null, and casts the stored value back to UserAccountResponse.
 */
package com.raldeto.android.screens.profile.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.raldeto.android.screens.profile.model.UserAccountResponse
import java.io.Serializable

data class SocialLoginsFragmentArgs(val accountDetails: UserAccountResponse?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SocialLoginsFragmentArgs {
            // Setting the class loader lets parcelled values be rebuilt with the app's own classes
            // when they are read.
            bundle.classLoader = SocialLoginsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("accountDetails")) {
                throw IllegalArgumentException("Required argument \"accountDetails\" is missing and does not have an android:defaultValue")
            }
            // Checks the declared type, not the stored value, matching the check made on the
            // writing side.
            if (!Parcelable::class.java.isAssignableFrom(UserAccountResponse::class.java) && !Serializable::class.java.isAssignableFrom(UserAccountResponse::class.java)) {
                throw UnsupportedOperationException(UserAccountResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored null yields args with a null accountDetails, which SocialLoginsFragment
            // treats as nothing to show.
            val accountDetails = bundle["accountDetails"] as UserAccountResponse?
            return SocialLoginsFragmentArgs(accountDetails)
        }
    }
}
