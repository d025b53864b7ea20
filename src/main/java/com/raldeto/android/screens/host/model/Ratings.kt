/*
 * Holds rating summary figures, and the five-star count maps to a JSON key given by SerializedName
 * because a Kotlin name cannot start with a digit.
 */
package com.raldeto.android.screens.host.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Ratings(@field:SerializedName("5_star_rating")
                   val five_star_rating: Int?,
                   val average_rating: Double?,
                   val total_reviews: Int?)
