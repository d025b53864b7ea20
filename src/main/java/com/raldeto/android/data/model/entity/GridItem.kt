/*
 * Holds one grid entry: id, image, name, item type and route, all mutable and null until set.
 */
package com.raldeto.android.data.model.entity

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class GridItem {
    /**
     * JSON keys come from SerializedName, so renaming a property leaves the wire format unchanged.
     */
    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("image")
    var image: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("itemType")
    var itemType: String? = null

    @Expose
    @SerializedName("route")
    var route: String? = null

}
