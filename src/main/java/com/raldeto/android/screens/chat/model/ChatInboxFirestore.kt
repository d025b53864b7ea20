/*
 * Holds one chat inbox entry and flattens it into a Parcel so it can be passed between Android
 * components. writeToParcel emits the fields in a fixed order, and Creator.createFromParcel must
 * read them back in exactly that order or every later field is misread. The companion CREATOR
 * hands that reader to the framework. Message and ProfileInfoChat serialize themselves, so their
 * formats are part of this one.
 */
package com.raldeto.android.screens.chat.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.HashMap

@Keep
data class ChatInboxFirestore(
    var chatroom_id: String? = null,
    var last_message: Message? = null,
    var author_id: Long? = null,
    var user_infos: HashMap<String, HashMap<String, *>>? = null,
    var otherUserDetails: ProfileInfoChat? = null,
    var unread_count: Int? = null
) : Parcelable {

    /**
     * chatroom_id goes first with writeString, which accepts null on its own, so unlike the other
     * fields it gets no flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chatroom_id)
        // Delegates to Message's own writer; the reader uses Message.CREATOR, so both sides of
        // that class must stay in step with this order.
        last_message?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        author_id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        // Writes the outer size, then for each entry its key, its inner size and each inner pair.
        // For example, {"a": {"x": 1}} becomes 1, 1, "a", 1, "x", 1. Inner values go through
        // writeValue, which only accepts types Parcel knows and throws at runtime on anything
        // else.
        user_infos?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for ((key, value) in it) {
                parcel.writeString(key)
                parcel.writeInt(value.size)
                for ((key2, value2) in value) {
                    parcel.writeString(key2)
                    parcel.writeValue(value2)
                }
            }
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        otherUserDetails?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        unread_count?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChatInboxFirestore> {
        // Each nullable field is preceded by a 0/1 presence flag, mirroring writeToParcel
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ChatInboxFirestore {
            val chatroomId = parcel.readString()
            val lastMessage = if (parcel.readInt() == 0) null else Message.CREATOR.createFromParcel(parcel)
            val authorId = if (parcel.readInt() == 0) null else parcel.readLong()
            // Uses nullable key types because readString returns String?. The cast at the return
            // converts it to the declared type without checking any entry.
            var userInfos: HashMap<String?, HashMap<String?, Any?>>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                userInfos = HashMap(size)
                for (i in 0 until size) {
                    val key = parcel.readString()
                    val valueSize = parcel.readInt()
                    val value = HashMap<String?, Any?>(valueSize)
                    for (j in 0 until valueSize) {
                        // Passes this class's loader so readValue can rebuild Parcelable or
                        // Serializable inner values.
                        value[parcel.readString()] = parcel.readValue(ChatInboxFirestore::class.java.classLoader)
                    }
                    userInfos[key] = value
                }
            }
            val otherUserDetails = if (parcel.readInt() == 0) null else ProfileInfoChat.CREATOR.createFromParcel(parcel)
            // unread_count is read last, matching the final write.
            val unreadCount = if (parcel.readInt() == 0) null else parcel.readInt()
            return ChatInboxFirestore(
                chatroomId,
                lastMessage,
                authorId,
                userInfos as HashMap<String, HashMap<String, *>>?,
                otherUserDetails,
                unreadCount
            )
        }

        override fun newArray(size: Int): Array<ChatInboxFirestore?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatInboxFirestore> = Creator()
    }
}
