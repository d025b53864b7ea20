/*
 * Decodes an MMessage. After call.prepare(), a fresh builder is filled from a non-null payload,
 * then validated and built.
 */
package proto.codec

import context.attributes.AttributeSet2
import model.MMessage
import rpc.Codec
import transport.Call

class MMessageConverter : Codec.Decoder<MMessage> {
    override fun decode(context: AttributeSet2, call: Call, payload: ByteArray?): MMessage {
        call.prepare()
        return MMessage.Builder().apply {
            if (payload != null) {
                MMessageFiller.fill(this, payload)
            }
            validate()
        }.build()
    }
}
