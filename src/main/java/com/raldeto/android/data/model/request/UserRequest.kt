/*
 * Pairs nullable user and channel_type integers, and carries no @Keep annotation.
 */
package com.raldeto.android.data.model.request

data class UserRequest(
    val user: Int?,
    val channel_type: Int?
)
