package com.raldeto.android.data.model.base

import androidx.annotation.Keep

/** The wrapper a few endpoints answer with; the screens read its data. */
@Keep
data class BaseResponse<T>(val status: Boolean?, val message: String?, val data: T?)
