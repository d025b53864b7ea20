// Stand-in for Mixpanel's push handler (MixpanelFCMMessagingService): no Mixpanel service is reached; a
// Mixpanel push (mp_title, mp_message) is shown as a plain notification that opens the app.
package com.mixpanel.android.mpmetrics

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService

open class MixpanelFCMMessagingService : FirebaseMessagingService() {
    companion object {
        private const val CHANNEL = "mp"

        /**
         * Only mp_message and mp_title are read; the Mixpanel SDK's own handler also reads further
         * mp_ extras, such as the icon and the click target, and tracks the push.
         */
        @JvmStatic fun showPushNotification(context: Context, messageIntent: Intent) {
            val message = messageIntent.getStringExtra("mp_message") ?: return
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "Mixpanel", NotificationManager.IMPORTANCE_DEFAULT))
            val open = context.packageManager.getLaunchIntentForPackage(context.packageName)
            val builder = NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.sym_def_app_icon)
                .setContentTitle(messageIntent.getStringExtra("mp_title") ?: context.applicationInfo.loadLabel(context.packageManager))
                .setContentText(message)
                .setAutoCancel(true)
            open?.let { builder.setContentIntent(PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE)) }
            manager.notify(message.hashCode(), builder.build())
        }
    }
}
