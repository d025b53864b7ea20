/*
 * Holds one image entry with id, image, item type and routes, each mutable and null until set.
 */
package com.raldeto.android.data.model.entity

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class Image {
    @Expose
    @SerializedName("id")
     var id: Int? = null


    @Expose
    @SerializedName("image")
     var image: String? = null

    /**
     * The JSON key is "itemType" although the property is named temType.
     */
    @Expose
    @SerializedName("itemType")
     var temType: String? = null

    @Expose
    @SerializedName("routes")
    var routes: String? = null

}
