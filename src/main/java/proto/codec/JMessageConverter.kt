/*
 * Decodes bytes into a JMessage: after call.prepare(), the builder is filled only when a payload
 * exists, then validate() runs and the result is built.
 */
package proto.codec

import context.attributes.AttributeSet2
import model.JMessage
import rpc.Codec
import transport.Call

class JMessageConverter : Codec.Decoder<JMessage> {
    override fun decode(context: AttributeSet2, call: Call, payload: ByteArray?): JMessage {
        call.prepare()
        return JMessage.Builder().apply {
            if (payload != null) {
                JMessageFiller.fill(this, payload)
            }
            validate()
        }.build()
    }
}
