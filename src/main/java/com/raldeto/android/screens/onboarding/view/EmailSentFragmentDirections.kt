/*
 * Builds the navigation directions that leave the email-sent screen. One goes toward login and
 * carries an optional email in its arguments bundle. The other goes toward start with no
 * arguments. Callers get them only through the companion functions, because the constructor is
 * private.
 */
package com.raldeto.android.screens.onboarding.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.raldeto.android.R

class EmailSentFragmentDirections private constructor() {
  private data class ActionEmailSentToLogin(
    val email: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_emailSentFragment_to_loginFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null email is still written under the key, so the destination always finds the entry.
        result.putString("email", this.email)
        return result
      }

    /**
     * Equality and hash depend on email alone, so two login directions with the same email, both
     * null included, compare equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionEmailSentToLogin) return false

      if (email != other.email) return false
      return true
    }

    override fun hashCode(): Int = email?.hashCode() ?: 0

    override fun toString(): String = "ActionEmailSentFragmentToLoginFragment(email=$email)"
  }

  companion object {
    public fun actionToLogin(email: String?): NavDirections = ActionEmailSentToLogin(email)

    public fun actionToStart(): NavDirections = ActionOnlyNavDirections(R.id.action_emailSentFragment_to_startFragment)

    public fun actionToEmailSent(email: String?) = actionToLogin(email)

    public fun defaultMessageAction() = actionToStart()
  }
}
