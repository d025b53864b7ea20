/*
 * Builds an LMessage from call bytes. call.prepare() comes first, parsing is skipped when payload
 * is null, and validate() runs in either case.
 */
package proto.codec

import context.attributes.AttributeSet2
import model.LMessage
import rpc.Codec
import transport.Call

class LMessageConverter : Codec.Decoder<LMessage> {
    override fun decode(context: AttributeSet2, call: Call, payload: ByteArray?): LMessage {
        call.prepare()
        return LMessage.Builder().apply {
            if (payload != null) {
                LMessageFiller.fill(this, payload)
            }
            validate()
        }.build()
    }
}
