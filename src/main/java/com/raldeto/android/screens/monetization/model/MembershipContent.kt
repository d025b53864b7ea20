/*
 * Holds the display colours, pattern image, feature list, prices, offer flag and product id for
 * one membership offer.
 */
package com.raldeto.android.screens.monetization.model

/**
 * Every property has a default, so an instance can be built with no arguments, though the nullable
 * types still accept null.
 */
data class MembershipContent(
    var active_icon_color:String ?="",
    var active_text_color:String ?="",
    var background_color:String?="",
    var features:List<FeatureLegacy> = emptyList(),
    var id:Int?=0,
    var inactive_icon_color:String?="",
    var inactive_text_color:String?="",
    var pattern_image:String?="",
    var plan_duration:String?="",
    var old_price:Double?=0.0,
    var plan_price:Double?=0.0,
    var is_offer_active:Boolean?=false,
    var premium_button_background_color:String?="",
    var premium_button_text_color:String?="",
    var productId:String?="",
    var terms_and_conditions:String?="",
    var title:String?="",
    var title_color:String?=""
)
