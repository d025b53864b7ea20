package com.raldeto.android.data.model

import androidx.annotation.Keep

/** One entry of GET system parameters. */
@Keep
data class SystemParameter(val key: String?, val value: String?)
