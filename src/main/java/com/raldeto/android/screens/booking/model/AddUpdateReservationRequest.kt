/*
 * Holds reservation fields where every field but user defaults to null, except channel_type, which
 * defaults to 5. Three secondary constructors each fill a different subset for one kind of update.
 */
package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep
import com.raldeto.android.data.model.entity.ChannelType

@Keep
data class AddUpdateReservationRequest (
    val user: Long?,
    val status: Int? = null,
    val listing__public_id: String? = null,
    var channel_type: Int? = 5,
    val id: Long? = null,
    val checkin_time: String?=null,
    val checkout_time: String?=null,
    var reservation_message: String? = null,
    var comment: String? = null,
    var coupon: Long? = null,
    var host: Long? = null
){
    /**
     * Builds a status and comment update. channel_type is set to null, overriding the default of
     * 5, and the other optional fields stay null.
     */
    constructor(user: Long,
                id: Long?,
                status: Int?,
                comment: String):this(
                    user = user,
                    status=status,
                    channel_type = null,
                    id = id,
                    comment = comment
                )
    /**
     * Builds a message request. channel_type comes from ChannelType.ANDROID.value instead of the
     * primary default of 5.
     */
    constructor(user: Long,
                id: Long?,
                reservation_message: String):this(
        user = user,
        id = id,
        channel_type = ChannelType.ANDROID.value,
        reservation_message = reservation_message
    )
    /**
     * Builds a check-in and check-out time update. channel_type is set to null, and status,
     * message and comment stay null.
     */
    constructor(user: Long,
                id:Long?,
                checkin_time: String?,
                checkout_time: String?):this(
        user = user,
        channel_type = null,
        id = id,
        checkin_time = checkin_time,
        checkout_time = checkout_time
    )

}
