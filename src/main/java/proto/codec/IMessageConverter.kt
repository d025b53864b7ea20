/*
 * Turns a payload into an IMessage. call.prepare() runs first; a null payload skips parsing, but
 * the empty builder is still validated and built.
 */
package proto.codec

import context.attributes.AttributeSet2
import model.IMessage
import rpc.Codec
import transport.Call

class IMessageConverter : Codec.Decoder<IMessage> {
    override fun decode(context: AttributeSet2, call: Call, payload: ByteArray?): IMessage {
        call.prepare()
        return IMessage.Builder().apply {
            if (payload != null) {
                IMessageFiller.fill(this, payload)
            }
            validate()
        }.build()
    }
}
