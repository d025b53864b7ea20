// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging): no push service is reached.
// The device token is a fixed random one for this process; pushes reach the app's FirebaseMessagingService
// only when a test hands it a RemoteMessage.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val deviceToken = "standin-" + UUID.randomUUID()

    val token: Task<String> get() = Tasks.forResult(deviceToken)

    companion object {
        private val instance = FirebaseMessaging()
        @JvmStatic fun getInstance() = instance
    }
}

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}
    open fun onNewToken(token: String) {}
    override fun onBind(intent: Intent?): IBinder? = null
}

/** A push as delivered: its data pairs are the bundle's string values less the delivery keys. */
class RemoteMessage(private val bundle: Bundle) {
    val from: String? get() = bundle.getString("from")

    val data: Map<String, String>
        get() = bundle.keySet()
            .filterNot { it == "from" || it == "message_type" || it == "collapse_key" || it.startsWith("google.") || it.startsWith("gcm.") }
            .mapNotNull { k -> bundle.getString(k)?.let { k to it } }.toMap()

    fun toIntent(): Intent = Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(bundle)
}
