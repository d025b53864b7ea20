/*
 * Mutable holder for a device record mapped with Gson, where each nullable property starts as null
 * and takes its snake_case JSON key from @SerializedName.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class UserDevice{

    @Expose
    @SerializedName("created_at")
     var createdAt: String? = null

    @Expose
    @SerializedName("device_id")
     var deviceId: String? = null

    @Expose
    @SerializedName("device_token")
     var deviceToken: String? = null

    @Expose
    @SerializedName("id")
     var id: Int? = null

    @Expose
    @SerializedName("updated_at")
     var updatedAt: String? = null

    @Expose
    @SerializedName("user_id")
     var userId: Int? = null

}
