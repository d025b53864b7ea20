/*
 * Produces a KMessage from a payload: prepare the call, parse the bytes into a new builder when
 * present, and always validate before building.
 */
package proto.codec

import context.attributes.AttributeSet2
import model.KMessage
import rpc.Codec
import transport.Call

class KMessageConverter : Codec.Decoder<KMessage> {
    override fun decode(context: AttributeSet2, call: Call, payload: ByteArray?): KMessage {
        call.prepare()
        return KMessage.Builder().apply {
            if (payload != null) {
                KMessageFiller.fill(this, payload)
            }
            validate()
        }.build()
    }
}
