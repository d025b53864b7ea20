package jobs

import android.Manifest
import android.content.IntentFilter
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.raldeto.android.R
import navigation.NavGraphDirections
import server.long
import server.str
import standin.Uploads
import android.app.Activity
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.database.FirebaseDatabase
import java.time.Duration
import android.widget.TextView
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.appcompat.app.AlertDialog
import app.databinding.WebViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.RemoteMessage
import com.raldeto.android.data.pref.AppPref
import com.raldeto.android.managers.ReviewManager
import com.raldeto.android.utils.ImageViewerActivity
import app.databinding.ImageActionBinding
import android.graphics.Bitmap
import java.io.File
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.chat.view.ChatActivity
import com.raldeto.android.screens.home.view.HomeActivity
import com.raldeto.android.screens.onboarding_setup.view.WebActivity
import com.raldeto.android.services.NotificationService
import com.raldeto.android.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAppTask
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.BackendRule
import standin.Store
import standin.UserPool
import start.Device

/** App-wide jobs: the in-app web page, pushes and forced sign-out, through the app's own components. */
@RunWith(RobolectricTestRunner::class)
class AppWideJobsTest {
    @get:Rule val server = BackendRule()
    private val app = RuntimeEnvironment.getApplication()
    private val device by lazy { Device(app) }

    @Before
    fun setUp() { freshInstall(); Store.reviewsLaunched.clear() }

    private fun signedIn(name: String, email: String) {
        val user = UserPool.User(name, "Secret#123", null).apply { attributes["email"] = email; confirmed = true }
        UserPool.add(user)
        UserPool.session = UserPool.Session(user)
    }

    private fun web(activity: Activity) = activity.javaClass.getDeclaredField("binding").let { it.isAccessible = true; it.get(activity) as WebViewBinding }

    private fun webPage(url: String?) = device.open(Intent(app, WebActivity::class.java).putExtra("title", "Connect").putExtra("url", url))

    /** The page from its Intent under its title; the return URL ends it with OK, the reauth URL asks to refresh, the file chooser opens. */
    @Test
    fun aWebPageLoadsItsUrlAndFollowsTheReturnReauthAndFileChooser() {
        val page = webPage("https://portal.example/connect/onboarding/business/1/")
        val view = web(page)
        assertEquals("Connect", view.titleView.text.toString())
        assertEquals("https://portal.example/connect/onboarding/business/1/", shadowOf(view.webView).lastLoadedUrl)

        val client = shadowOf(view.webView).webViewClient
        @Suppress("DEPRECATION") client.shouldOverrideUrlLoading(view.webView, "https://example.com/reauth?account=1")
        assertEquals("Please try again, Need to refresh your session!",
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue(!page.isFinishing)

        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        shadowOf(view.webView).webChromeClient!!.onShowFileChooser(view.webView, ValueCallback<Array<Uri>> {}, params)
        val picker = shadowOf(page).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)

        @Suppress("DEPRECATION") client.shouldOverrideUrlLoading(view.webView, "https://example.com/return?account=1")
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }

    /** A page that can't load says why: offline, or no URL given. */
    @Test
    fun aWebPageThatCannotLoadSaysWhy() {
        Robolectric.buildActivity(WebActivity::class.java, Intent(app, WebActivity::class.java).putExtra("url", "https://portal.example/")).setup()
        assertEquals("The connection was lost.", ShadowToast.getTextOfLatestToast())
        webPage(null)
        assertEquals("The page could not be loaded.", ShadowToast.getTextOfLatestToast())
    }

    private val service by lazy { Robolectric.setupService(NotificationService::class.java) }

    /** Hands the push service a data message of [keysAndValues] (key, value, key, value ...). */
    private fun push(vararg keysAndValues: String) = service.onMessageReceived(RemoteMessage(Bundle().apply { keysAndValues.toList().chunked(2).forEach { putString(it[0], it[1]) } }))

    private fun notifications(): List<Notification> = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun opened(notification: Notification): Intent = shadowOf(notification.contentIntent).savedIntent

    /** A data push becomes a notification that opens HomeActivity on its page; an unknown page gives none. */
    @Test
    fun aPushOpensHomeOnItsPage() {
        ProfileInfoPref.userId = 2
        push("page", "reservation-details", "id", "3", "type", "Host", "notification__body", "Stylist Sam asks to book.")
        push("page", "listings", "notification__body", "Your listing is live.")
        push("page", "no-such-page", "notification__body", "Never shown.")
        val opens = notifications().map(::opened).associateBy { it.getIntExtra("open", 0) }
        assertEquals(setOf(8, 15), opens.keys)
        assertEquals(HomeActivity::class.java.name, opens[8]!!.component!!.className)
        assertEquals(3L, opens[8]!!.getLongExtra("reservationId", 0))
    }

    /** A chat push notifies (opening the chat inbox on that room) unless that room is open in ChatActivity. */
    @Test
    fun aChatPushIsQuietWhileItsRoomIsOpen() {
        ProfileInfoPref.userId = 1
        val manager = app.getSystemService(ActivityManager::class.java)
        shadowOf(manager).setAppTasks(listOf(ShadowAppTask.newInstance().also {
            shadowOf(it).setTaskInfo(ActivityManager.RecentTaskInfo().apply { topActivity = ComponentName(app, ChatActivity::class.java) })
        }))
        Constants.setActiveChatRoomId("room-1")
        val chat = arrayOf("chatroom_uid", "room-1", "notification__title", "New message", "message__payload", "See you at nine",
            "other_user__id", "2", "other_user__name", "Hana Okafor", "other_user__public_id", "u-hana")
        push(*chat)
        assertEquals(0, notifications().size)
        Constants.setActiveChatRoomId("room-2")
        push(*chat)
        val open = opened(notifications().single())
        assertEquals(1, open.getIntExtra("open", 0))
        assertEquals("room-1", open.getStringExtra("CHAT_ROOM_ID"))
    }

    /** The chat notification opens the room of the latest message from that person. */
    @Test
    fun aChatPushOpensTheRoomOfItsLatestMessage() {
        ProfileInfoPref.userId = 1
        fun chat(room: String) = push("chatroom_uid", room, "notification__title", "New message", "message__payload", "Hello",
            "other_user__id", "2", "other_user__name", "Hana Okafor", "other_user__public_id", "u-hana")
        chat("room-1")
        chat("room-2")
        assertEquals("room-2", opened(notifications().single()).getStringExtra("CHAT_ROOM_ID"))
    }

    /** The image viewer shows the image its Intent names. */
    @Test
    fun theImageViewerShowsItsImage() {
        val file = File(app.cacheDir, "photo.png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val viewer = device.open(Intent(app, ImageViewerActivity::class.java).putExtra("image", file.path))
        val view = viewer.javaClass.getDeclaredField("binding").let { it.isAccessible = true; it.get(viewer) as ImageActionBinding }
        assertTrue(device.runUntil { view.image.drawable != null && !view.loading.isShown })
    }

    /** Taps [item] in the picker's list of sources. */
    private fun choose(item: String) {
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val i = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == item }
        list.performItemClick(list.adapter.getView(i, null, list), i, i.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun picture(out: java.io.OutputStream) = out.use { Bitmap.createBitmap(12, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }

    /**
     * On the listing's photos the picker hands back the image picked: from the gallery (a MediaStore
     * entry) as the listing's cover, from the camera (which writes through the app's FileProvider) as a photo.
     * (Native graphics: the picker decodes the camera's JPEG with ImageDecoder.)
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) @Config(qualifiers = "w360dp-h1600dp") // the listing's menu shows every row
    fun thePhotoPickerHandsBackTheGalleryOrCameraImage() {
        signedIn("host-hana", "hana@example.com")
        device.launch()
        assertTrue(device.runUntil(20_000) { device.screen().startsWith("HomeActivity") })
        val home = device.activity as FragmentActivity
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val camera = ComponentName("com.example.camera", "com.example.camera.Capture")
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        (home.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).navController.navigate(NavGraphDirections.listingAddMenu(1, 4))
        assertTrue(device.runUntil { device.screen().endsWith("ListingAddMenuFragment") })
        device.tap("Photos")
        assertTrue(device.runUntil { device.screen().endsWith("ListingAddPhotosFragment") })
        /** Taps [button], picks [source] in the picker; the Intent (of [action]) it then starts for its result. */
        fun pick(button: String, source: String, action: String): Intent {
            device.tap(button)
            device.runUntil(500) { false }
            choose(source)
            return generateSequence { shadowOf(home).nextStartedActivityForResult?.intent }.first { it.action == action }
        }

        val gallery = pick("Add cover photo", "Choose Image from Library", Intent.ACTION_CHOOSER)
        assertEquals(Intent.ACTION_PICK, gallery.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        val entry = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            android.content.ContentValues().apply { put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_0007.jpg"); put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg") })!!
        val picked = java.io.ByteArrayOutputStream().also(::picture).toByteArray()
        app.contentResolver.openOutputStream(entry)!!.use { it.write(picked) }
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(entry))
        fun cover() = server.backend.db("salonlistings")[4L]!!.str("image_path")
        assertTrue(device.runUntil { cover()?.let { Uploads[it] }?.bytes?.contentEquals(picked) == true })

        val capture = pick("Edit", "Take Photo", MediaStore.ACTION_IMAGE_CAPTURE)
        picture(app.contentResolver.openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!)
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, null)
        assertTrue(device.runUntil { Uploads.paths().size == 2 })
        device.tap("Save")
        assertTrue(device.runUntil { device.screen().endsWith("ListingAddMenuFragment") })
        val photo = server.backend.db("salonlistingphotos").all().single { it.long("listing") == 4L }.str("image_path")!!
        assertTrue(photo != cover() && Uploads[photo]!!.bytes.isNotEmpty())
    }

    /** A screen shown is reported as a screen_view under its name in the app's scheme. */
    @Test
    fun aScreenShownIsReported() {
        webPage("https://portal.example/")
        val views = FirebaseAnalytics.getInstance(app).events.filter { it.first == FirebaseAnalytics.Event.SCREEN_VIEW }.map { it.second!! }
        assertTrue(views.any { it.getString(FirebaseAnalytics.Param.SCREEN_CLASS) == "WebActivity" &&
            it.getString(FirebaseAnalytics.Param.SCREEN_NAME)!!.endsWith("_internal_web") })
    }

    /** A new push token of a signed-in user reaches the backend for this device. */
    @Test
    fun aNewPushTokenReachesTheBackend() {
        device // online, with its device id
        val tokens = server.backend.db("userdevicetokens")
        AppPref.token = standin.IdToken.issue(mapOf("cognito:username" to "stylist-sam", "email" to "sam@example.com"))
        ProfileInfoPref.userId = 1
        service.onNewToken("token-2")
        repeat(200) { if (tokens.all().isEmpty()) Thread.sleep(25) }
        val stored = tokens.all().single()
        assertEquals(listOf("token-2", "5f2b8c1d9e3a4b67", "android", "1"),
            listOf(stored.str("device_token"), stored.str("device_id"), stored.str("device_type"), stored.long("user").toString()))
    }

    /** Once the backend refuses the stored token (401), the app signs out, clears the profile and starts over. */
    @Test
    fun aRefusedTokenSignsOutAndRestartsOnboarding() {
        signedIn("stylist-sam", "sam@example.com")
        device.launch()
        assertTrue(device.runUntil(20_000) { device.screen().startsWith("HomeActivity") })
        AppPref.token = "expired"
        device.open(Intent(app, HomeActivity::class.java))
        assertTrue(device.screen(), device.runUntil(20_000) { device.screen().endsWith("WelcomeFragment") })
        assertEquals(0L, ProfileInfoPref.userId)
        assertNull(UserPool.session)
    }

    private fun online() = FirebaseDatabase.getInstance().getReference(Constants.usersCollection() + "/1/online").get().result.getValue(Boolean::class.java)

    /** While a screen is started the user is online; once the usage since the last review reaches the interval from Remote Config (5 minutes), the store's review flow is asked for, then not again before the next interval; stopped, the user is offline. */
    @Test
    fun theAppInUseIsOnlineAndAsksForAReviewOncePerInterval() {
        ProfileInfoPref.userId = 1
        ProfileInfoPref.totalUsageTime = 295_000
        val page = Robolectric.buildActivity(WebActivity::class.java, Intent(app, WebActivity::class.java).putExtra("url", "https://portal.example/")).setup()
        assertEquals(true, online())
        // The app comes to the foreground (Robolectric keeps the process's lifecycle owner from test to test,
        // with the activities earlier tests left started, so it is told here as that owner tells its observers)
        val timer = ReviewManager().apply { onStart(ProcessLifecycleOwner.get()) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        val asked = Store.reviewsLaunched.toList()
        assertTrue(asked.isNotEmpty() && asked.all { it == "WebActivity" })
        assertTrue(ProfileInfoPref.lastReviewTime >= 300_000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(asked, Store.reviewsLaunched)
        timer.onStop(ProcessLifecycleOwner.get())
        page.pause().stop()
        assertEquals(false, online())
    }
}
