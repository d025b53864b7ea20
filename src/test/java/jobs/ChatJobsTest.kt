/*
 * Robolectric tests of the chat screens run against the FirebaseFirestore, FirebaseDatabase and
 * FirebaseAuth singletons and a BackendRule for the app's REST calls. Rooms are mostly created by
 * calling createOrUpdateChatroom on the backend with an issued token; then a user signs in and the
 * inbox, ChatActivity or ArchivedChatActivity is opened. Assertions read room documents, message
 * counts, unread counters and report rows back from the data. The Firebase singletons keep their
 * maps between tests, so setUp clears them by reflection after freshInstall and signs out. Waiting
 * is done by polling: device.runUntil for the UI, and idleUntil where a started activity must stay
 * queued for inspection.
 */
package jobs

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.raldeto.android.R
import com.raldeto.android.screens.chat.model.ChatRequest
import com.raldeto.android.screens.chat.model.ProfileInfoChat
import com.raldeto.android.screens.chat.view.ArchivedChatActivity
import com.raldeto.android.screens.chat.view.ChatActivity
import com.raldeto.android.utils.Constants
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import server.BackendRule
import server.long
import standin.IdToken
import start.Device

/** The chat: inbox, conversation, report, archived conversation, through the Firestore and Realtime Database stand-ins. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    /**
     * JUnit builds a new rule with each test instance; its backend serves both the app and send.
     */
    @get:Rule val server = BackendRule()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built with the test instance, before setUp runs freshInstall.
     */
    private val device = Device(app)
    /**
     * A getter, so each use asks the current Firestore instance for the collection named by
     * Constants.
     */
    private val rooms get() = FirebaseFirestore.getInstance().collection(Constants.chatRoomsCollection())

    @Before
    fun setUp() {
        freshInstall()
        // the stand-ins keep their data in this process across tests: each test starts with no rooms, flags or chat sign-in
        fun clear(owner: Any, vararg fields: String) = fields.forEach { f ->
            (owner.javaClass.getDeclaredField(f).apply { isAccessible = true }.get(owner) as MutableMap<*, *>).clear() }
        clear(FirebaseFirestore.getInstance(), "documents")
        clear(FirebaseDatabase.getInstance(), "root", "listeners")
        // Signs out of FirebaseAuth so that no chat user carries over into the next test.
        FirebaseAuth.getInstance().signOut()
    }

    private fun shows(text: String) = device.runUntil { device.texts().contains(text) }
    /**
     * Calls createOrUpdateChatroom on the backend as the from user, with an issued token carrying
     * the cognito:username claim, and returns the HTTP status code; tests expect 200 before any UI
     * runs.
     */
    private fun send(from: String, fromId: String, to: String, text: String) = runBlocking {
        server.api(IdToken.issue(mapOf("cognito:username" to from))).createOrUpdateChatroom(ChatRequest(fromId, to, "TEXT", text)).code()
    }
    /**
     * Reads the dotted field path user_infos.<user>.unread_count from the room document, as an
     * Int.
     */
    private fun unread(room: String, user: Int) = (rooms.document(room).get().result.get("user_infos.$user.unread_count") as Number?)?.toInt()
    /**
     * Counts the documents in the room's messages subcollection.
     */
    private fun messages(room: String) = rooms.document(room).collection("messages").get().result.size()

    /** Runs the main looper until [done], leaving started activities to the test. */
    private fun idleUntil(done: () -> Boolean): Boolean {
        // 200 rounds of 50 ms give up to 10 s of looper time; the 5 ms real sleep each round gives
        // other threads time to finish their work.
        repeat(200) { if (done()) return true; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(5) }
        return done()
    }

    /**
     * The room id and the other person's ProfileInfoChat go in as extras; the last test passes the
     * room id alone.
     */
    private fun openChat(room: String, other: ProfileInfoChat) =
        device.open(Intent(app, ChatActivity::class.java).putExtra("OTHER_USER_DETAILS", other).putExtra("CHAT_ROOM_ID", room))

    private val hana = ProfileInfoChat("Hana", "Okafor", null, "Hana Okafor", "u-hana", 2L)

    /**
     * The message field is the view with id searchCard; the is_typing check reacts to setting its
     * text.
     */
    private fun type(text: String) = device.activity.findViewById<EditText>(R.id.searchCard)!!.setText(text)
    private fun fragment(tag: String) = (device.activity as FragmentActivity).supportFragmentManager.findFragmentByTag(tag)
    /**
     * True once the context menu sheet has a shown TextView reading text.
     */
    private fun sheetShows(text: String) = device.runUntil { fragment("ContextMenuBottomSheet")?.view?.let { v -> tapTarget(v, text) } != null }

    /** A tap on the text [text] of the sheet shown last: the nearest view that takes clicks gets it. */
    private fun tapInSheet(text: String, sheet: String = "ContextMenuBottomSheet") =
        generateSequence(tapTarget(fragment(sheet)!!.requireView(), text) ?: error("no $text")) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()

    /**
     * Depth-first search for a shown TextView whose text equals text exactly; the first match in
     * child order wins.
     */
    private fun tapTarget(v: android.view.View, text: String): android.view.View? = if (v is android.widget.TextView && v.text.toString() == text && v.isShown) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tapTarget(g.getChildAt(it), text) } }

    private fun tapId(id: Int) = device.activity.findViewById<android.view.View>(id)!!.performClick()

    @Test
    fun theInboxShowsARoomsLastMessageAndUnreadCountMarksItArchivesAndOpensIt() {
        // The other account's message creates room 2_3 before the host signs in.
        assertEquals(200, send("both-blake", "u-blake", "u-hana", "Is the chair free in July?"))
        device.signIn("host-hana", "hana@example.com")
        device.tap("Inbox")
        assertTrue(device.texts().toString(), shows("Is the chair free in July?") && shows("Blake"))
        // One incoming text leaves user 2 with one unread message.
        assertEquals(1, unread("2_3", 2))
        // Read and Unread switch the counter between 0 and 1, and the offered option flips each
        // time.
        device.tap("Read")
        assertTrue(device.runUntil { unread("2_3", 2) == 0 } && shows("Unread"))
        device.tap("Unread")
        assertTrue(device.runUntil { unread("2_3", 2) == 1 } && shows("Read"))
        device.tap("Archived")
        // Archived starts ArchivedChatActivity; nextStartedActivity takes that intent from the
        // application's queue.
        assertEquals(ArchivedChatActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        device.tap("Is the chair free in July?")
        assertTrue(device.runUntil { it is ChatActivity })
        // Opening the room clears user 2's unread count.
        assertTrue(device.runUntil { unread("2_3", 2) == 0 })
    }

    @Test
    fun aConversationSendsTextShowsThePartnerTypingAndSendsNoEmptyMessage() {
        assertEquals(200, send("both-blake", "u-blake", "u-hana", "Hi Hana"))
        device.signIn("both-blake", "blake@example.com")
        // Hana is online and has the room open on her phone
        val db = FirebaseDatabase.getInstance()
        // Presence and the host's is_typing flag are written before the chat opens, so the header
        // can show online.
        db.getReference("${Constants.usersCollection()}/2/online").setValue(true)
        db.getReference("${Constants.chatRoomsCollection()}/2_3/2/is_typing").setValue(false)
        openChat("2_3", hana)
        assertTrue(shows("Hi Hana") && shows("online"))

        type("Is parking free?")
        // Typing sets the sender's is_typing flag under node 3 of the room in the Realtime
        // Database.
        assertTrue(device.runUntil { FirebaseDatabase.getInstance().getReference("${Constants.chatRoomsCollection()}/2_3/3/is_typing").get().result.value == true })
        // In this layout listen_button is the send action.
        tapId(R.id.listen_button)
        assertTrue(shows("Is parking free?"))
        // The sent text raises the host's unread count from 1 to 2, and the room holds 2 message
        // documents.
        assertTrue(device.runUntil { unread("2_3", 2) == 2 })
        assertEquals(2, messages("2_3"))

        db.getReference("${Constants.chatRoomsCollection()}/2_3/2/is_typing").setValue(true)
        assertTrue(shows("typing ..."))

        // A whitespace-only text; the condition that is never true makes runUntil run for its 1000
        // limit before the count is checked again.
        type("   ")
        tapId(R.id.listen_button)
        device.runUntil(1000) { false }
        assertEquals(2, messages("2_3"))
    }

    @Test
    fun aPhotoFromTheGalleryIsUploadedAndSentAsAnImage() {
        assertEquals(200, send("both-blake", "u-blake", "u-hana", "Hi Hana"))
        device.signIn("both-blake", "blake@example.com")
        openChat("2_3", hana)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // audio_button opens the photo picker sheet; READ_MEDIA_IMAGES is granted before the
        // gallery option is tapped.
        tapId(R.id.audio_button)
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        assertTrue(device.runUntil { fragment("PhotoPickerBottomSheet")?.view?.let { tapTarget(it, "Choose from gallery") } != null })
        tapInSheet("Choose from gallery", "PhotoPickerBottomSheet")
        // A three-byte file under target is returned as the picked image.
        val photo = java.io.File("target/chat-photo.jpg").apply { parentFile?.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
        val pick = shadowOf(device.activity).nextStartedActivityForResult
        // Answers the pending activity-for-result with RESULT_OK and the file's Uri, as a gallery
        // would.
        shadowOf(device.activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(photo.absoluteFile)))
        assertTrue(device.runUntil { (rooms.document("2_3").get().result.get("last_message.payload_type")) == "image" })
        val url = rooms.document("2_3").get().result.get("last_message.payload") as String
        // The payload must be an uploads URL ending in the file name of one of the uploaded paths.
        assertTrue(url, url.startsWith("https://uploads.example/public/") && standin.Uploads.paths().any { url.endsWith(it.substringAfterLast('/')) })
    }

    @Test
    fun theReservationsWithThePersonShowAboveTheConversationAndOpenTheirDetails() {
        assertEquals(200, send("stylist-sam", "u-sam", "u-blake", "Can I come earlier?"))
        device.signIn("stylist-sam", "sam@example.com")
        openChat("1_3", ProfileInfoChat("Blake", "Chen", null, "Blake Chen", "u-blake", 3L))
        assertTrue(shows("Chair in a busy downtown salon") && shows("Pending"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        device.tap("Chair in a busy downtown salon")
        val details = shadowOf(app).nextStartedActivity
        // The details screen is started with open 6 and reservationId 3.
        assertEquals(6, details.getIntExtra("open", 0))
        assertEquals("3", details.extras!!.get("reservationId").toString())
    }

    @Test
    fun withoutPremiumOrAnActiveReservationASendIsRefusedWithTheMembershipOffer() {
        device.signIn("stylist-sam", "sam@example.com")
        openChat("1_2", hana)
        type("Hello?")
        tapId(R.id.listen_button)
        // In this setup the send brings up an alert instead, and no document 1_2 is written.
        assertTrue(device.runUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        assertTrue(!rooms.document("1_2").get().result.exists())
    }

    @Test
    fun theOtherPersonIsReportedWithAReasonAndDetailsAndTheirProfileOpens() {
        assertEquals(200, send("both-blake", "u-blake", "u-hana", "Hi Hana"))
        device.signIn("both-blake", "blake@example.com")
        openChat("2_3", hana)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the menu takes one tap a second
        tapId(R.id.add_button)
        assertTrue(sheetShows("Report a problem"))
        device.runUntil(2_000) { false } // the reasons load as the sheet opens; a tap before that shows none
        tapInSheet("Report a problem")
        assertTrue(sheetShows("Rude or unsafe messages"))
        tapInSheet("Rude or unsafe messages")
        tapInSheet("Submit")
        // Submitting a reason with no details is refused with this toast.
        assertEquals("Please provide any additional details that help us support you!", latestToast())
        fragment("ContextMenuBottomSheet")!!.requireView().findViewById<EditText>(R.id.searchInput)!!.setText("Insults in every message")
        tapInSheet("Submit")
        assertTrue(sheetShows("Thanks for letting us know"))
        val report = server.backend.db("userreports").all().single()
        // User 3 reports user 2 with issue type 2.
        assertEquals(listOf(3L, 2L, 2L), listOf(report.long("user"), report.long("reported_user"), report.long("issue_type")))

        tapInSheet("Cancel")
        // Two more seconds of looper time pass before the menu is opened again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        tapId(R.id.add_button)
        assertTrue(sheetShows("See Hana's profile"))
        tapInSheet("See Hana's profile")
        // idleUntil leaves the profile intent queued, so peek can check that its data Uri holds
        // /web/pro/u-hana/.
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity()?.data?.toString()?.contains("/web/pro/u-hana/") == true })
    }

    @Test
    fun anArchivedConversationIsReadFromTheLegacyRooms() {
        // ArchivedChatActivity reads the ChatRooms and Messages collections, not the names from
        // Constants.
        val room = FirebaseFirestore.getInstance().collection("ChatRooms").document("1_2")
        room.set(hashMapOf("hostID" to 2L, "stylistID" to 1L))
        listOf("See you Saturday" to 2L, "Thanks!" to 1L).forEachIndexed { i, (text, from) ->
            room.collection("Messages").add(hashMapOf("message" to text, "messageDate" to Date(1_700_000_000_000 + i * 60_000L), "messageFrom" to from,
                "messageType" to "message", "messageUIType" to "text", "messageReadStatus" to "read"))
        }
        device.signIn("stylist-sam", "sam@example.com")
        // The ids go in as strings, together with the host's name and public id.
        device.open(Intent(app, ArchivedChatActivity::class.java).putExtra("CHAT_ROOM_ID", "1_2").putExtra("HOST_ID", "2").putExtra("STYLIST_ID", "1")
            .putExtra("HOST_NAME", "Hana").putExtra("OTHER_USER_PUBLIC_ID", "u-hana"))
        assertTrue(device.texts().toString(), shows("See you Saturday") && shows("Thanks!"))
    }

    @Test
    fun aChatOpenedByItsRoomAloneShowsTheReservationsWithThePerson() {
        assertEquals(200, send("stylist-sam", "u-sam", "u-blake", "Can I come earlier?"))
        device.signIn("stylist-sam", "sam@example.com")
        // With only the room id, the chat still has to list the reservation shared with the other
        // person.
        device.open(Intent(app, ChatActivity::class.java).putExtra("CHAT_ROOM_ID", "1_3"))
        assertTrue(device.texts().toString(), shows("Chair in a busy downtown salon"))
    }
}
