package com.raldeto.android.data.model.entity

import androidx.annotation.Keep

/**
 * Its single Long is nullable, so callers must handle a null id.
 */
@Keep
data class Identity (
    val id : Long?
)
