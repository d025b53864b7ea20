/*
 * Gives a list of ProfileInfoV3 entries its own named type.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
class ProfileInfoResponseV3 : ArrayList<ProfileInfoV3>()
