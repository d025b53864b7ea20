/*
 * Sits in the OkHttp chain and turns failed calls into Responses instead of throwing. Codes 200,
 * 201, 204, 400 and 404 pass through untouched. A 401 also broadcasts to UnAuthBroadcastReceiver,
 * which signs the user out. Codes 502 and 503 become a fixed unavailable message, and any other
 * code carries the server's error body as its message. Exceptions become a readable message with
 * code 600 when no response arrived.
 */
package com.raldeto.android.utils

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.raldeto.android.RaldeTo
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http2.ConnectionShutdownException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ErrorInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Declared outside the try so the catch block can still report the server's code when the
        // failure happened after a response arrived.
        var response: Response? = null
        try {
            response = chain.proceed(request)
            val code = response.code
            return if (code == 200 || code == 201 || code == 204) {
                response
            } else if (code == 404 || code == 400) {
                response
            } else if (code == 401) {
                // The original body is not read here, so closing it releases the connection before
                // a replacement response for the same request is built.
                response.close()
                val broadcastIntent = Intent(
                    RaldeTo.Companion.getAppContext()?.applicationContext,
                    UnAuthBroadcastReceiver::class.java
                )
                // The intent names UnAuthBroadcastReceiver explicitly, so it reaches that receiver
                // through the application context; the action string is set as well.
                broadcastIntent.action = "com.raldeto.android.UN_AUTH"
                RaldeTo.Companion.getAppContext()?.applicationContext?.sendBroadcast(broadcastIntent)
                Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(401)
                    .message("Unauthorized access")
                    .body(
                        "Unauthorized access".toResponseBody()
                    )
                    .build()
            } else if (code == 502) {
                response.close()
                Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(response.code)
                    .message("The service is unavailable! Please try after sometime!")
                    .body(
                        "The service is unavailable! Please try after sometime!".toResponseBody()
                    )
                    .build()
            } else if (code == 503) {
                response.close()
                Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(response.code)
                    .message("The service is unavailable! Please try after sometime!")
                    .body(
                        "The service is unavailable! Please try after sometime!".toResponseBody()
                    )
                    .build()
            } else {
                // Reading the body with string() consumes it, so the original response cannot be
                // returned afterwards; its text is copied into the new response instead.
                var error: String? = null
                var ex: Exception? = null
                try {
                    if (response.body != null) {
                        error = response.body?.string()
                        if (error != null) {
                            Log.e("ErrorInterceptor", error)
                        }
                    }
                    Log.e("ErrorInterceptor", response.toString())
                } catch (e: Exception) {
                    ex = e
                }

                ex?.printStackTrace()
                // A null or empty body falls back to the fixed apology text, e.g. a 500 with an
                // empty body gets that text as both message and body.
                error = if (error != null && !TextUtils.isEmpty(error)) error else "Welp, this is embarrassing. \uD83D\uDE33 Try again, please!"
                Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(response.code)
                    .message(error)
                    .body(error.toResponseBody())
                    .build()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // SocketTimeoutException and UnknownHostException are IOException subclasses, so they
            // are tested before the general IOException branch; reversing the order would give
            // them the generic unreachable message.
            val msg = if (e is SocketTimeoutException) {
                "Timeout - Please check your internet connection"
            } else if (e is UnknownHostException) {
                "Unable to make a connection. Please check your internet"
            } else if (e is ConnectionShutdownException) {
                "Connection shutdown. Please check your internet"
            } else if (e is IOException) {
                "Server is unreachable, please try again later."
            } else if (e is IllegalStateException) {
                e.message.toString()
            } else {
                e.message.toString()
            }
            // Code 600 marks a failure with no HTTP response; an exception thrown after proceed
            // returned keeps that response's real code.
            return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(response?.code ?: 600)
                .message(msg)
                .body(msg.toResponseBody())
                .build()
        }

    }
}
