/*
 * Identifies an object by a string id together with a string type.
 */
package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep

@Keep
data class AssociatedObject(val id:String,val type:String)
