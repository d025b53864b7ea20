/*
 * Holds a full image URL and a thumbnail URL as strings.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
data class UploadFileResponse(
    val ImageUrl: String,
    val ThumbImageUrl: String
)
