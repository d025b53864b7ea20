/*
 * Copies the "message" text field from encoded bytes into a JMessage.Builder. A cursor opened with
 * a descriptor holding just that field walks the tags until none remain.
 */
package proto.codec

import decoding.ByteArrayReader
import decoding.NameOption
import model.JMessage
import schema.FieldDescriptor
import schema.FieldKind
import schema.FieldOption
import schema.MessageDescriptor

/** JMessage builder helpers. Reads the "message" field from encoded bytes into a builder. */
object JMessageFiller {
    fun fill(builder: JMessage.Builder, bytes: ByteArray) {
        parseInto(builder, bytes)
    }
    private fun parseInto(builder: JMessage.Builder, bytes: ByteArray) {
        val r = ByteArrayReader(bytes)
        val root = FieldKind.Text
        val pathDescriptor = FieldDescriptor(root, arrayOf<FieldOption>(NameOption("message")))
        val options = MessageDescriptor.Builder()
        options.add(pathDescriptor)
        val matcher = options.build()
        val cursor = r.open(matcher)
        while (true) {
            val tag = cursor.nextTag()
            val targetTag = pathDescriptor.tag
            // Reaching the end (null tag) breaks out; a foreign tag is skipped and scanning
            // continues, so only matching fields reach setMessage, once per occurrence.
            if (tag == null || tag != targetTag) {
                if (tag != null) {
                    cursor.skip()
                    continue
                } else break
            }
            builder.setMessage(cursor.readValue())
        }
    }
}
