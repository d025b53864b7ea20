// Stand-in for Play services' SMS Retriever (com.google.android.gms.auth.api.phone.SmsRetriever): there is
// no phone to read messages from, so starting succeeds and no SMS_RETRIEVED broadcast ever comes unless a
// test sends one (SMS_RETRIEVED_ACTION with EXTRA_STATUS and EXTRA_SMS_MESSAGE).
package com.google.android.gms.auth.api.phone

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object SmsRetriever {
    const val SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"
    const val EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS"
    const val EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"

    @JvmStatic fun getClient(activity: Activity) = SmsRetrieverClient()
    @JvmStatic fun getClient(context: Context) = SmsRetrieverClient()
}

class SmsRetrieverClient internal constructor() {
    fun startSmsRetriever(): Task<Void> = Tasks.forResult(null)
}
