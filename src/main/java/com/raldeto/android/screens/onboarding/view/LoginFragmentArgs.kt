/*
 * Navigation argument holder for an optional email, with value equality on that field and a
 * factory that rebuilds it from a Bundle.
 */
package com.raldeto.android.screens.onboarding.view

import android.os.Bundle
import androidx.navigation.NavArgs

class LoginFragmentArgs(
  val email: String? = null
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != this::class) return false

    other as LoginFragmentArgs

    if (email != other.email) return false

    return true
  }

  override fun hashCode(): Int {
    // A null email hashes to 0, which matches equals treating two null emails as equal.
    var result = email?.hashCode() ?: 0
    return result
  }

  override fun toString(): String {
    return "LoginFragmentArgs(email=$email)"
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): LoginFragmentArgs {
      bundle.classLoader = LoginFragmentArgs::class.java.classLoader
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
      } else {
        __email = null
      }
      return LoginFragmentArgs(__email)
    }
  }
}
