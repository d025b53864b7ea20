// Part of the backend replacement (see Backend.kt): the chat's token for the Firebase Auth stand-in and its
// rooms and messages, written into the in-process Firestore stand-in in the shape the app reads.
// Presence and typing are the app's own Realtime Database writes.
package server

import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.JsonObject
import com.raldeto.android.utils.Constants
import java.util.Date

/** The person as a room's user_infos and the users collection carry them (ProfileInfoChat). */
private fun chatUser(u: JsonObject) = hashMapOf<String, Any?>("id" to u.long("id"), "public_id" to u.str("public_id"), "first_name" to u.str("first_name"),
    "last_name" to u.str("last_name"), "legal_name" to u.str("legal_name"), "image_url" to u.str("image_url"))

internal fun Backend.chatEndpoints() {
    route("GET", "/api/v3/chat/token/") {
        val me = user()
        if (query("user")?.toLongOrNull() != me.long("id")) forbidden()
        ok(obj("email" to me.str("email"), "token" to standin.IdToken.issue(mapOf("uid" to "${me.long("id")}", "aud" to "firebase-chat"))))
    }
    /**
     * Opens the room of the caller and the other person (created on first use), then sends the payload
     * as a message, or, without one, marks the room read for the caller. Needs premium or an active
     * (pending or confirmed) reservation between the two.
     */
    route("POST", "/api/v3.1/chat/chatroom/") {
        val me = user()
        val other = db("users").all().firstOrNull { it.str("public_id") == body.str("other_user__public_id") && it != me } ?: bad("Unknown user.")
        val pair = setOf(me.long("id"), other.long("id"))
        val active = db("reservations").all().any { r -> r.long("status") in setOf(2L, 3L) && setOf(r.long("user"), hostOf(db("salonlistings")[r.long("listing")])?.long("id")) == pair }
        if (!me.bool("is_premium") && !active) bad("A premium membership or an active reservation is required to chat with this person.")
        if (body.str("payload_type") != null && body.str("payload").isNullOrBlank()) bad("An empty message can't be sent.")
        val (a, b) = pair.map { it!! }.sorted()
        val store = FirebaseFirestore.getInstance()
        listOf(me, other).forEach { store.collection(Constants.usersCollection()).document("${it.long("id")}").set(chatUser(it)) }
        val room = store.collection(Constants.chatRoomsCollection()).document("${a}_$b")
        val infos = listOf(me, other).associate { u -> "${u.long("id")}" to chatUser(u).apply { put("unread_count", 0L) } }
        if (!room.get().result.exists()) room.set(hashMapOf("user_id1" to a, "user_id2" to b, "created_at" to Date(), "user_infos" to infos))
        val otherUnread = (room.get().result.get("user_infos.${other.long("id")}.unread_count") as? Number)?.toLong() ?: 0
        val mine = "user_infos.${me.long("id")}"
        val update = hashMapOf<String, Any?>("$mine.unread_count" to 0L, "$mine.read_at" to Date())
        body.str("payload")?.takeIf { body.str("payload_type") != null }?.let { payload ->
            val message = hashMapOf("payload" to payload, "payload_type" to body.str("payload_type"), "author_id" to me.long("id"), "user" to me.long("id"), "created_at" to Date())
            room.collection("messages").add(message)
            update += mapOf("last_message" to message, "author_id" to me.long("id"), "user_infos.${other.long("id")}.unread_count" to otherUnread + 1)
        }
        room.update(update)
        ok(obj("chatroom_uid" to room.id))
    }
}
