/*
 * Holds one license entry of a user as a Parcelable data class whose fields are all nullable. Two
 * secondary constructors pass their arguments to the primary constructor by position and fill in
 * fixed defaults for the fields they don't take.
 */
package com.raldeto.android.data.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UserLicenseSpecialitiesSetItem(
    var display_order: Int?,
    var id: Long?,
    var image_url: String?,
    var image_path: String?,
    var is_active: Int?,
    var licence_number: String?,
    var licensed_professional_exp: Int?,
    var user: Long?,
    var licensed_professional_exp__name: String?,
    var user_license_type__title: String?,
    var license_type: Long?,
    val user_license_type__icon_url:String? = null
) : Parcelable{

    /**
     * Takes id before display_order, the reverse of the primary order. user_license_type goes into
     * license_type, is_active becomes 0, and both name fields and the icon URL stay null.
     */
    constructor(
        id:Long?,
        display_order: Int?,
        licence_number: String?,
        licensed_professional_exp: Int?,
        user: Long?,
        image_url: String?,
        image_path:String?,
        user_license_type: Long?,
    ) : this(
        display_order, id, image_url, image_path, 0,
        licence_number, licensed_professional_exp, user, null, null, user_license_type,
        null
    )

    /**
     * Builds an entry from just a title and a type. id, is_active and user become 0, and every
     * other field except display_order is null.
     */
    constructor(
        display_order: Int?,
        user_license_type__title: String?,
        user_license_type: Long?,
    ) : this(
        display_order,
        0,
        null,
        null,
        0,
        null,
        null,
        0,
        null,
        user_license_type__title,
        user_license_type,
        null
    )
}
