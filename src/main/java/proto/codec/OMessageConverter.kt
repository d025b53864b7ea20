/*
 * Yields an OMessage from a call's bytes. call.prepare() runs first; with a null payload the
 * builder is left unfilled but still validated and built.
 */
package proto.codec

import context.attributes.AttributeSet2
import model.OMessage
import rpc.Codec
import transport.Call

class OMessageConverter : Codec.Decoder<OMessage> {
    override fun decode(context: AttributeSet2, call: Call, payload: ByteArray?): OMessage {
        call.prepare()
        return OMessage.Builder().apply {
            if (payload != null) {
                OMessageFiller.fill(this, payload)
            }
            validate()
        }.build()
    }
}
