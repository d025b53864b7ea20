package com.raldeto.android.screens.reservation.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.raldeto.android.screens.profile.model.UserProductTypeDetail
import kotlinx.parcelize.Parcelize

/** The host behind a salon, as the salon and reservation details carry it. */
@Keep
@Parcelize
data class UserDetail(
    val id: Int?,
    val public_id: String?,
    val first_name: String?,
    val last_name: String?,
    val image_url: String?,
    val description: String?,
    val response_rate: Float?,
    val host_rating: Double?,
    val host_review_count: Int?,
    val is_superhost: Boolean?,
    val business: Int?,
    val host_user_product_type_detail: UserProductTypeDetail?
) : Parcelable
