/*
 * Receives Firebase Cloud Messaging pushes and turns them into Android notifications.
 * onMessageReceived hands Mixpanel payloads (key mp_message) to the Mixpanel helper. It drops
 * other messages while no user id is stored, and sends the rest either to handleDataMessage, which
 * builds a HomeActivity deep link with an "open" extra, or to handleChatMessage, which builds a
 * chat-style notification. General notifications go through buildNotification on the main channel
 * with a time-derived id. Chat notifications use buildMessagingNotification on the chatting
 * channel with the other user's id as notification id, so a later message from that user is
 * appended to the notification still showing. onNewToken uploads a refreshed token on the
 * service's IO coroutine scope, and requestCounter supplies PendingIntent request codes and
 * fallback chat ids.
 */
package com.raldeto.android.services

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.EntryPointAccessors
import com.mixpanel.android.mpmetrics.MixpanelFCMMessagingService
import app.di.AppInjector
import com.raldeto.android.R
import com.raldeto.android.RaldeTo
import com.raldeto.android.data.model.request.UpdateDeviceTokenRequest
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.data.pref.UserPref
import com.raldeto.android.screens.business_listing.model.SalonList
import com.raldeto.android.screens.chat.model.MessageType
import com.raldeto.android.screens.chat.model.ProfileInfoChat
import com.raldeto.android.screens.home.view.HomeActivity
import com.raldeto.android.utils.Constants
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.UserType as UserRole

/**
 * Implementing CoroutineScope lets storeToken call launch directly, and those coroutines run on
 * Dispatchers.IO as children of job.
 */
class NotificationService : FirebaseMessagingService(), CoroutineScope {

    private val logTag = NotificationService::class.java.simpleName

    /**
     * Parent of every coroutine started by this service, so cancelling it would also cancel any
     * token upload still in flight.
     */
    private var job: Job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    /**
     * Set by handleDataMessage from a non-empty "status" value and kept across messages for the
     * lifetime of this service instance.
     */
    private var lastStatus: String? = null

    /**
     * Each channel is created on Android O and later just before a notification is built for it,
     * so neither needs setting up elsewhere first.
     */
    private val mainChannelId = "raldeto_main_channel"
    private val chattingChannelId = "raldeto_chatting_channel"

    /**
     * Group key shared by chat notifications.
     */
    private val chatGroupKey = "com.raldeto.android.CHAT_NOTIFICATIONS"

    /**
     * Used to check if ChatActivity is already active and there's no need to send notification
     */
    private val chatActivityName = "com.raldeto.android.screens.chat.view.ChatActivity"

    /**
     * Returns the class name of the top activity in this app's first task, or null.
     */
    fun getTopActivityClassName(): String? {
        // Stays null unless a first task exists and reports a top activity.
        var topActivity: String? = null

        try {
            // appTasks lists only this app's own tasks, and only index 0 is examined below.
            val tasks = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).appTasks

            if (tasks != null && tasks.size > 0) {
                // The !! throws when the task has no top activity, and the catch below turns that
                // into a null result.
                topActivity = tasks[0].taskInfo.topActivity!!.className
            }
        } catch (ignored: NullPointerException) {
            return null
        } // topActivity can be null

        // An empty class name is treated the same as none, so callers only ever see null or a real
        // name.
        if (TextUtils.isEmpty(topActivity)) {
            return null
        }

        return topActivity
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Both the sender and the whole data map are logged at error level for every incoming
        // message.
        Log.e(logTag, "From: ${message.from}")
        Log.e(logTag, "data: ${message.data}")

        // Mixpanel payloads end processing here whether or not showing them succeeds, so they
        // never reach the chat or data handlers.
        if (message.data.containsKey("mp_message")) {
            try {
                MixpanelFCMMessagingService.showPushNotification(getApplicationContext(), message.toIntent())
            } catch (e: Exception) {
                // If the Mixpanel helper throws, the raw mp_message text is still shown as a plain
                // app notification.
                e.printStackTrace()

                if (message.data.containsKey("mp_message")) {
                    showFallbackNotification(message.data.get("mp_message")!!)
                }
            }

            return
        }

        // All other messages are ignored while the stored user id is 0. A "page" key or a missing
        // "chatroom_uid" selects the data path. For example, {chatroom_uid:"r1"} goes to
        // handleChatMessage, while {page:"chat-details", chatroom_uid:"r1"} goes to
        // handleDataMessage, which forwards it back to the chat path.
        if (ProfileInfoPref.userId != 0L) {
            if (message.data.containsKey("page") || !message.data.containsKey("chatroom_uid")) {
                handleDataMessage(message)
            } else {
                handleChatMessage(message)
            }
        }
    }

    /**
     * Shows a plain notification that opens the app's launch activity. Request code 0 is used
     * every time, so all fallback notifications share one PendingIntent for the same launch
     * intent.
     */
    private fun showFallbackNotification(mp_message: String) {
        val flag = if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.FLAG_MUTABLE
        } else PendingIntent.FLAG_UPDATE_CURRENT
        val launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName())

        val contentIntent = PendingIntent.getActivity(this, 0, launchIntent, flag)
        val notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder =
            buildNotification(mp_message, contentIntent, notificationSoundUri)
        showNotification(notificationBuilder)
    }

    /**
     * storeToken runs only when a user id is stored. Any exception it throws synchronously, such
     * as from the device id assertion, is swallowed so the broadcast below is still sent.
     */
    override fun onNewToken(refreshedToken: String) {
        super.onNewToken(refreshedToken)

        try {
            Log.e(logTag, "Refreshed token received")
            if (ProfileInfoPref.userId != 0L)
                storeToken(refreshedToken)
        } catch (ignore: Exception) {
        }
        val registrationComplete = Intent("registrationComplete")
        // LocalBroadcastManager delivers only to receivers registered inside this process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete)
    }

    /**
     * Returns Unique Request Id number.
     */
    private val requestCounter = AtomicInteger(0)
    /**
     * Starts at 1 and increases by one per call. The counter belongs to the service instance, so a
     * new instance starts again from 1.
     */
    fun nextRequestId(): Int {
        return requestCounter.incrementAndGet()
    }

    /** Registers this device's new token for the signed-in user, as HomeActivity does at sign-in. */
    private fun storeToken(token: String) {
        // The service is not field-injected, so the API service is fetched through the Hilt entry
        // point on the application.
        val apiService = EntryPointAccessors.fromApplication(this, AppInjector::class.java).apiService()
        val request = UpdateDeviceTokenRequest(RaldeTo.getDeviceId()!!, token, "android", ProfileInfoPref.userId)
        // The request runs on the IO dispatcher. runCatching discards any failure, and nothing
        // here retries it.
        launch { runCatching { apiService.updateUserDeviceToken(request) } }
    }

    private fun showNotification(notificationBuilder: NotificationCompat.Builder) {
        val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        var notificationId = ""

        // The id is the last five digits of the current epoch milliseconds, giving 0 to 99999. For
        // example, millis …1712345 gives "12345" and id 12345. Two posts with the same trailing
        // digits share an id, and the second replaces the first.
        val date = Date().time.toString()
        notificationId = date.substring(date.length - 5, date.length)

        // When the user has disabled notifications for the app, nothing is posted and no error is
        // raised.
        if (mNotificationManager.areNotificationsEnabled()) {
            mNotificationManager.notify(notificationId.toInt(), notificationBuilder.build())
        }
    }

    /**
     * Posts under a caller-chosen id, so posting again with the same id replaces the earlier
     * notification instead of adding one.
     */
    private fun showNotificationWithId(
        notificationBuilder: NotificationCompat.Builder,
        idx: Int
    ) {
        val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        if (mNotificationManager.areNotificationsEnabled()) {
            mNotificationManager.notify(idx, notificationBuilder.build())
        }
    }

    /**
     * Nothing is shown unless a non-empty "url" value is present. The title may stay null when
     * "notification__title" is absent.
     */
    private fun handleWebPageMessage(message: RemoteMessage, page: String, body: String?) {
        var URL: String? = null
        var title: String? = null

        if (message.data.containsKey("url")) {
            URL = message.data["url"]
        }

        if (message.data.containsKey("notification__title")) {
            title = message.data["notification__title"]
        }

        if (!TextUtils.isEmpty(URL)) {
            val intent = Intent(
                this, HomeActivity::class.java
            )
            intent.putExtra("url", URL)
            intent.putExtra("title", title)
            intent.putExtra("isFinishFinal", false)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            // The page name chooses which "open" value HomeActivity receives. Any other page
            // reaching here sends the intent with no "open" extra.
            if (page.equals("internal-web-page", ignoreCase = true)) {
                intent.putExtra("open", 13)
            } else if (page.equals("external-web-page", ignoreCase = true)) {
                intent.putExtra("open", 12)
            }

            // body is asserted non-null, so a web-page message carrying a url also needs
            // "notification__body".
            showIntentNotification(body!!, intent)
        }
    }

    /**
     * A chat notification is suppressed only when ChatActivity is the top activity and
     * Constants.currentChatRoomId matches this chatroom_uid, ignoring case. If the user is in room
     * "A" and a message for "B" arrives, it is still shown.
     */
    private fun handleChatMessage(message: RemoteMessage) {
        var chatRoomUid: String? = null

        chatRoomUid = message.data["chatroom_uid"]

        if (getTopActivityClassName() != null && chatActivityName.equals(
                getTopActivityClassName(),
                ignoreCase = true
            )
        ) {
            if (Constants.currentChatRoomId != null) {
                if (chatRoomUid.equals(Constants.currentChatRoomId, ignoreCase = true)) {
                    return
                }
            }
        }

        handleChatPayload(message)
    }

    /**
     * Reads the optional keys, then maps "page" to a HomeActivity intent. A null page shows
     * nothing, and an unrecognised page returns without a notification.
     */
    private fun handleDataMessage(message: RemoteMessage) {
        var body: String? = null
        var id: Long? = null
        var type: String? = null
        var page: String? = null

        if (message.data.containsKey("notification__body")) {
            body = message.data["notification__body"]
        }

        if (message.data.containsKey("id") && !TextUtils.isEmpty(
                message.data["id"]
            )
        ) {
            // A non-numeric "id" value makes parseLong throw a NumberFormatException, which this
            // method does not catch.
            id = java.lang.Long.parseLong(message.data["id"]!!)
        }

        if (message.data.containsKey("type") && !TextUtils.isEmpty(
                message.data["type"]
            )
        ) {
            type = message.data["type"]
        }

        if (message.data.containsKey("notification_to") && !TextUtils.isEmpty(
                message.data["notification_to"]
            )
        ) {
            // Read after "type", so a non-empty "notification_to" value overrides "type" when both
            // are present.
            type = message.data["notification_to"]
        }

        if (message.data.containsKey("page")) {
            page = message.data["page"]
        }

        if (message.data.containsKey("status") && !TextUtils.isEmpty(
                message.data["status"]
            )
        ) {
            lastStatus = message.data["status"]
        }

        Log.e(logTag, "Message: $message")
        if (page != null) {
            var intent: Intent? = null

            // Reservation details and leave-review set "open" only when type is Stylist or Host,
            // ignoring case. Any other type still shows the notification, but without an "open"
            // extra.
            if (page.equals("reservation-details", ignoreCase = true)) {
                intent = Intent(
                    this, HomeActivity::class.java
                )
                intent.putExtra("reservationId", id)
                intent.putExtra("isFinishFinal", false)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                val res: Int
                if ("Stylist".equals(type, ignoreCase = true)) {
                    res = 7
                    intent.putExtra("open", res)
                } else if ("Host".equals(type, ignoreCase = true)) {
                    res = 8
                    intent.putExtra("open", res)
                }
            } else if (page.equals("salon-details", ignoreCase = true)) {
                intent = Intent(
                    this, HomeActivity::class.java
                )

                var salonModal = SalonList()
                // Salon details require an "id" value, because of the !!. toInt keeps only the low
                // 32 bits of the Long.
                salonModal.id = id!!.toInt()

                intent.putExtra("salon", salonModal)
                intent.putExtra("isFinishFinal", false)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

                val res: Int = 11
                intent.putExtra("open", res)
            } else if (page.equals("leave-review", ignoreCase = true)) {
                intent = Intent(this, HomeActivity::class.java)
                intent.putExtra("reservationId", id)
                intent.putExtra("isFinishFinal", false)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                val res: Int
                if ("Stylist".equals(type, ignoreCase = true)) {
                    res = 10
                    intent.putExtra("open", res)
                } else if ("Host".equals(type, ignoreCase = true)) {
                    res = 9
                    intent.putExtra("open", res)
                }
            } else if (page.equals("chat-details", ignoreCase = true)) {
                // Forwarding to handleChatMessage applies the same open-room suppression as direct
                // chat messages.
                handleChatMessage(message)
                return
            } else if (page.equals("internal-web-page", ignoreCase = true) || page.equals(
                    "external-web-page",
                    ignoreCase = true
                )
            ) {
                handleWebPageMessage(message, page, body)
                return
            } else if (page.equals("discover", ignoreCase = true)) {
                intent = Intent(this, HomeActivity::class.java)
                intent.putExtra("isFinishFinal", false)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

                val res: Int = 14
                intent.putExtra("open", res)
            } else if (page.equals("dashboard", ignoreCase = true)) {
                intent = Intent(this, HomeActivity::class.java)
                intent.putExtra("isFinishFinal", false)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

                val res: Int = 22
                intent.putExtra("open", res)
            } else if (page.equals("listings", ignoreCase = true)) {
                intent = Intent(this, HomeActivity::class.java)
                intent.putExtra("isFinishFinal", false)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

                val res: Int = 15
                intent.putExtra("open", res)
            } else if (page.equals("edit-profile", ignoreCase = true)) {
                intent = Intent(this, HomeActivity::class.java)
                intent.putExtra("isFinishFinal", false)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

                val res: Int
                if ("Stylist".equals(type, ignoreCase = true)) {
                    res = 16
                    intent.putExtra("open", res)
                } else if ("Host".equals(type, ignoreCase = true)) {
                    res = 17
                    intent.putExtra("open", res)
                }
            } else {
                return
            }

            // Every branch reaching this line needs "notification__body", since body is asserted
            // non-null here.
            showIntentNotification(body!!, intent!!)
        }
    }

    private fun showIntentNotification(mp_message: String, intent: Intent) {
        val flag = if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else PendingIntent.FLAG_UPDATE_CURRENT
        // A fresh request code per call keeps each notification's PendingIntent separate. With a
        // shared code, FLAG_UPDATE_CURRENT would overwrite the extras of earlier notifications
        // that use an equal intent.
        val contentIntent = PendingIntent.getActivity(this, nextRequestId(), intent, flag)
        val notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder =
            buildNotification(mp_message, contentIntent, notificationSoundUri)
        showNotification(notificationBuilder)
    }

    /**
     * Returns a builder for the caller to post under notificationId, or null when this method has
     * already re-posted an existing notification itself.
     */
    private fun buildMessagingNotification(
        title: String, legal_name: String?, body: String, pendingIntent: PendingIntent,
        notificationSoundUri: Uri, notificationId: Int
    ): NotificationCompat.Builder? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(true)
        }

        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, chattingChannelId)
                .setColor(ContextCompat.getColor(applicationContext, R.color.app_color))
                .setSmallIcon(R.mipmap.ic_white_small)

        var messagingStyle: NotificationCompat.MessagingStyle? = null
        var user: Person? = null
        // MessagingStyle needs a sender name. Without one, the returned builder carries no
        // messaging style.
        if (!TextUtils.isEmpty(legal_name)) {
            user = Person.Builder().setName(legal_name).build()
            messagingStyle = NotificationCompat.MessagingStyle(user)
        }

        // If a notification with this id is still showing, the new message is appended and
        // reposted here, and null tells the caller not to post again. When the name is empty or no
        // messaging style can be extracted, the message is posted as a new notification instead.
        val activeNotification: Notification? = findActiveNotification(notificationId)
        if (activeNotification != null) {
            // Append the new message to the messages already shown in the active notification
            val style =
                NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(activeNotification)
            // recoverBuilder rebuilds the framework builder from the showing notification, so its
            // content intent, channel and other settings carry over to the re-post.
            val recoveredBuilder =
                Notification.Builder.recoverBuilder(applicationContext, activeNotification)
            if (!TextUtils.isEmpty(legal_name) && style != null) {
                val frameworkStyle = Notification.MessagingStyle(legal_name!!)
                frameworkStyle.setConversationTitle(title)
                // Copies the earlier messages with their sender names, which requires every
                // extracted message to carry a person.
                for (message in style.messages) {
                    frameworkStyle.addMessage(
                        Notification.MessagingStyle.Message(
                            message.text,
                            message.timestamp,
                            message.person!!.name
                        )
                    )
                }
                frameworkStyle.addMessage(
                    Notification.MessagingStyle.Message(
                        body,
                        System.currentTimeMillis(),
                        legal_name
                    )
                )
                recoveredBuilder.setStyle(frameworkStyle)
                val manager = NotificationManagerCompat.from(applicationContext)
                manager.notify(notificationId, recoveredBuilder.build())
                return null
            }
        }

        if (messagingStyle != null) {
            // A new conversation starts with just this message, marked as a group conversation and
            // titled with the notification title.
            messagingStyle.addMessage(
                NotificationCompat.MessagingStyle.Message(
                    body, System.currentTimeMillis(),
                    user
                )
            )?.setConversationTitle(title)?.setGroupConversation(true)
        }

        // Title, text, sound, priority and intent are set even when a messaging style is applied.
        // All chat notifications share chatGroupKey, so the system can bundle them.
        notificationBuilder.setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(notificationSoundUri)
            .setGroup(chatGroupKey)
            .setPriority(NotificationCompat.PRIORITY_HIGH).setContentIntent(pendingIntent)
        if (messagingStyle != null) {
            notificationBuilder.setStyle(messagingStyle)
        }

        return notificationBuilder
    }

    /**
     * Builds a general notification titled with the app name. The body is set both as the
     * collapsed text and as BigTextStyle text, so the expanded view shows it in full.
     */
    private fun buildNotification(
        body: String,
        pendingIntent: PendingIntent,
        notificationSoundUri: Uri
    ): NotificationCompat.Builder {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(false)
        }

        val notificationBuilder = NotificationCompat.Builder(this, mainChannelId)
            .setColor(ContextCompat.getColor(applicationContext, R.color.app_color))
            .setSmallIcon(R.mipmap.ic_white_small)

        val style = NotificationCompat.BigTextStyle()
        notificationBuilder.setContentTitle(getString(R.string.app_name))
            .setStyle(style.bigText(body))
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(notificationSoundUri)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)

        return notificationBuilder
    }

    private fun handleChatPayload(message: RemoteMessage) {
        var payload_type: String? = null
        // Starts as an empty string, so a message without "message__payload" produces a
        // notification with an empty body instead of failing the later assertion.
        var message_body: String? = ""
        var image_url: String? = null
        var id: Long? = null
        var public_id: String? = null
        var legal_name: String? = null

        if (message.data.containsKey("message__payload_type")) {
            payload_type = message.data["message__payload_type"]
        }

        if (message.data.containsKey("message__payload")) {
            message_body = message.data["message__payload"]
        }

        if (message.data.containsKey("message__payload")) {
            message_body = message.data["message__payload"]

            // The payload type is compared case-sensitively against MessageType.IMAGE. Image
            // messages show a fixed placeholder text instead of the payload.
            if (!TextUtils.isEmpty(payload_type) && payload_type!!.equals(
                    MessageType.IMAGE.toString(),
                    ignoreCase = false
                )
            ) {
                message_body = "\uD83D\uDCF7 Photo"
            } else if (!TextUtils.isEmpty(message_body) && message_body!!.length > 200) {
                message_body = message_body.substring(0, 197) + "..."
            }
        }

        var temp: String? = null
        if (message.data.containsKey("other_user__id")) {
            temp = message.data["other_user__id"]
        }
        if (temp != null)
            // A non-numeric "other_user__id" throws a NumberFormatException. An absent one leaves
            // id null, which changes how notification and request ids are chosen below.
            id = temp.toLong()

        if (message.data.containsKey("other_user__name")) {
            legal_name = message.data["other_user__name"]
        }

        if (message.data.containsKey("other_user__public_id")) {
            public_id = message.data["other_user__public_id"]
        }

        if (message.data.containsKey("other_user__image_url")) {
            image_url = message.data["other_user__image_url"]
        }

        // The sender name fills two of the constructor's positions, and the result travels in the
        // chat intent as OTHER_USER_DETAILS.
        val chatInfo: ProfileInfoChat =
            ProfileInfoChat(
                legal_name, "", image_url,
                legal_name, public_id, id
            )

        var notificationTitle = ""
        if (message.data.containsKey("notification__title")) {
            notificationTitle = message.data["notification__title"].toString()
        }

        var chatRoomUid = ""
        if (message.data.containsKey("chatroom_uid")) {
            chatRoomUid = message.data["chatroom_uid"].toString()
        }

        val notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val intent = createChatPendingIntent(chatInfo, chatRoomUid)
        // The other user's id, truncated to Int, is the notification id, so messages from one user
        // land in one notification. Without an id, a counter value is used and the message is
        // never merged.
        val notificationIdx: Int = if (id != null) id.toInt() else nextRequestId()

        val notificationBuilder: NotificationCompat.Builder? =
            buildMessagingNotification(
                notificationTitle, chatInfo.legal_name, message_body!!,
                intent, notificationSoundUri, notificationIdx
            )

        // A null builder means buildMessagingNotification already re-posted the existing
        // notification, so posting again here would be redundant.
        if (notificationBuilder != null)
            showNotificationWithId(notificationBuilder, notificationIdx)
    }

    /**
     * Finds the active notification with the ID passed in the argument.
     */
    private fun findActiveNotification(@Suppress("SameParameterValue") notificationId: Int): Notification? {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Only this app's notifications that are still showing are returned. The first one whose
        // id matches is used, and tags are not compared.
        val n = notificationManager.getActiveNotifications()

        for (i in n.indices) {
            if (n[i].id == notificationId) return n[i].notification
        }

        return null
    }

    private fun createChatPendingIntent(
        chatInfo: ProfileInfoChat?,
        chatRoomUid: String?
    ): PendingIntent {
        // The extras carry the caller's role, the other user's details and the room id, with
        // "open" set to 1 for HomeActivity to route on.
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra(
            "FROM",
            if (UserPref.selectedUserRole == UserRole.HOST
            ) "Host"
            else "Stylist"
        )
        intent.putExtra("OTHER_USER_DETAILS", chatInfo)
        intent.putExtra("CHAT_ROOM_ID", chatRoomUid)

        intent.putExtra("open", 1)

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val chatId = chatInfo?.id
        // The request code matches the notification id rule, so one user's chats reuse the same
        // PendingIntent slot. FLAG_UPDATE_CURRENT overwrites its extras with the
        // latest room.
        val requestID = if (chatInfo != null && chatId != null) chatId.toInt() else nextRequestId()
        return PendingIntent.getActivity(
            this, requestID, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * This runs before every build. Creating a channel whose id already exists leaves user-changed
     * settings in place. Since IMPORTANCE_DEFAULT governs on Android O and later, PRIORITY_HIGH on
     * the builders matters only on older versions.
     */
    private fun createNotificationChannel(isChatChannel: Boolean) {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val allowedImportance = NotificationManager.IMPORTANCE_DEFAULT
        var id: String? = null
        var name: String? = null

        if (isChatChannel) {
            id = chattingChannelId
            name = getString(R.string.allow_chat_perm_txt)
        } else {
            id = mainChannelId
            name = getString(R.string.allow_perm_txt)
        }
        val notificationChannel =
            NotificationChannel(id, name, allowedImportance)
        // Public visibility lets the full notification content appear on the lock screen.
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC)
        notificationManager.createNotificationChannel(notificationChannel)
    }

}
