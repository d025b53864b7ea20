/*
 * Handles SMS Retriever broadcasts: when retrieval succeeds, it scans the message for the first
 * standalone six-digit number and hands it to the registered callback. A listener must be set
 * through setMessageListener before the broadcast arrives, or a code that is found is dropped.
 */
package com.raldeto.android.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.raldeto.android.utils.ActivationCodeCallback
import java.util.regex.Pattern

///////////////////////////////////////////////////////
// helper class to read sms and pass it to listener
///////////////////////////////////////////////////////
class SmsBroadcastReceiver : BroadcastReceiver() {
    private var messageListener: ActivationCodeCallback? = null

    fun setMessageListener(messageListener: ActivationCodeCallback?) {
        this.messageListener = messageListener
    }

    override fun onReceive(context: Context?, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action)
            return

        val extras = intent.extras ?: return

        // Any status other than success ends processing without a callback.
        if (CommonStatusCodes.SUCCESS != extras.getInt(SmsRetriever.EXTRA_STATUS))
            return

        val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
        var code: String? = null

        if (!TextUtils.isEmpty(message)) {
            // The word boundaries make "Code 123456." yield "123456", while a seven-digit run such
            // as "1234567" gives no match.
            val pattern = Pattern.compile("\\b\\d{6}\\b")
            val matcher = pattern.matcher(message!!)
            if (matcher.find()) {
                code = matcher.group(0)
            }
        }

        // Nothing is delivered when no listener is set or no code was found.
        if (null != messageListener && !TextUtils.isEmpty(code))
            messageListener!!.onActivationCode(code!!)
    }
}
