/*
 * Instances come from companion factories that set the status and whether a message is kept.
 */
package com.raldeto.android.utils

import androidx.annotation.Keep

/**
 * Wrapper class to handle & observe event states, It contain [status], [data] & [message]
 */
@Keep
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        /**
         * Only error keeps a message; data may be null in any state.
         */
        fun <T> createSuccess(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)
        fun <T> createError(msg: String, data: T?): Resource<T> = Resource(Status.ERROR, data, msg)
        fun <T> createLoading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)
        /**
         * These short names delegate to the create* factories and return equal results.
         */
        fun <T> success(data: T?): Resource<T> = createSuccess(data)
        fun <T> error(msg: String, data: T?): Resource<T> = createError(msg, data)
        fun <T> loading(data: T?): Resource<T> = createLoading(data)
    }
}
