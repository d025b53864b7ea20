/*
 * Holds one profile record's fields, such as handle, status, break time and calendar settings.
 */
package com.raldeto.android.screens.profile.model

/**
 * Every property is nullable and mutable with a zero, empty or false default, so ProUser() needs
 * no arguments.
 */
data class ProUser(
    var break_time: Int? = 0,
    var calendar_date_absolute: String? = "",
    var calendar_date_relative: Int? = 0,
    var calendar_type: Int? = 0,
    var created_at: String? = "",
    var description: String? = "",
    var handle: String? = "",
    var id: Int? = 0,
    var is_available: Boolean? = false,
    var public_id: String? = "",
    var status: Int? = 0,
    var updated_at: String? = "",
    var user: Int? = 0
)
