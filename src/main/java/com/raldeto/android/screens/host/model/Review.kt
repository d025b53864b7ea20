package com.raldeto.android.screens.host.model

import androidx.annotation.Keep

//reviews array
@Keep
data class Review(val created_at: String,
                  val id: Int,
                  val is_active: Int,
                  val list_id: Int,
                  val listing_id: Int,
                  val listing_title: String,
                  val rating: Float,
                  val reservation_id: Int,
                  val review: String,
                  val reviewer__image_url: String,
                  val reviewer__public_id: String,
                  val reviewer__name: String,
                  val reviewer_id: Int,
                  val salon_name: String,
                  val updated_at: String,
                  val user_id: Int)
