/*
 * Holds one listing entry with its display text, rating and review data, address, discount
 * details, promotional-card settings and call-to-action links. The secondary constructor builds a
 * placeholder entry from only an item type.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

/**
 * Keeps the class and its members from being removed or renamed when the code is shrunk, so the
 * field names stay as declared.
 */
@Keep
data class ListingItem(
    var id: Int,
    var image: String,
    var itemType: String,
    val name: String,
    var subTitle: String,
    var title: String,
    val rating: Float?,
    var review: String,
    val tags: List<String>?,
    val address: Address?,
    val isNew: Boolean,
    val spaceType: String?,
    val rate: Float,
    val reviewCount : Int?,
    val reviewAge : String,
    val route : String?,
    var snippet: String? = "",
    var titleMarker: String? = "",
    val savedListing: Boolean = false,
    val description: String?,
    val totalNumber: String?,
    var discountPercent: String?,
    var discountLongDescription: String?,
    var discountShortDescription: String?,
    val isDiscount: Boolean?,
    val actionButtonTitle : String,
    val backgroundImageUrl : String,
    val contentText : String,
    val isHalfBackgroundImage : Boolean,
    val isInAppLink : Boolean,
    val logoImageUrl : String,
    val promotionalCardType: PromotionalCardType,
    val urlToOpen : String,
    val defaultRequestParams : DefaultRequestParams?,
    val isSuperhost : Boolean?,
    val cta_image_url : String?,
    val cta_url : String?
){
    /**
     * Arguments are positional and must follow the primary constructor's order, so adding or
     * reordering a field means updating this list. The result has id -1, empty strings, zero
     * rating, rate and review count, false flags, null optionals, and a promotional card with all
     * flags false and empty text.
     */
    constructor(itemType: String) : this(-1, "" , itemType,"", "", "", 0.0f, "", null, null, false,"", 0.0f,0,"","", "","" , false, "","","","","", false,"","","",false,false,"",PromotionalCardType(
        false,
        "",
        false,
        false,
        false
    ),"",null,null,null,null)
}
