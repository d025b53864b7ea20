/*
 * Pairs a business name with an Address; @Keep keeps both property names through code shrinking.
 */
package com.raldeto.android.screens.onboarding_setup.model

import androidx.annotation.Keep
import com.raldeto.android.data.model.response.Address

@Keep
data class AddBusinessInfoRequest(val businessName: String, val address: Address)
