/*
 * Converts a payload into an NMessage: prepare the call, fill a new builder only if bytes are
 * present, validate, then build.
 */
package proto.codec

import context.attributes.AttributeSet2
import model.NMessage
import rpc.Codec
import transport.Call

class NMessageConverter : Codec.Decoder<NMessage> {
    override fun decode(context: AttributeSet2, call: Call, payload: ByteArray?): NMessage {
        call.prepare()
        return NMessage.Builder().apply {
            if (payload != null) {
                NMessageFiller.fill(this, payload)
            }
            validate()
        }.build()
    }
}
