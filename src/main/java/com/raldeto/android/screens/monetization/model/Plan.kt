/*
 * Describes one purchasable plan: its price and whole-number old price, duration, product id,
 * freemium and offer flags, title and description.
 */
package com.raldeto.android.screens.monetization.model

import androidx.annotation.Keep

@Keep
data class Plan(
    var id:Int?=0,
    var is_freemium:Boolean?=false,
    var is_offer_active:Boolean?=false,
    var old_price:Int?=0,
    var plan_duration:String?="",
    var plan_price:Double?=0.0,
    var productId:String?="",
    var title:String?="",
    var description:String?=""
)
