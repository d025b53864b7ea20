package context.attributes

import attributes.Attributes
import attributes.AttributesFactory
import ba.g_2
import xb.A0_2
import xb.J_2

/** Typed key-value store that forwards to the store created by its builder. */
class AttributeSet2 private constructor(
    builder: Builder,
) : Attributes by builder.build(), J_2 {
    constructor() : this(Builder())

    fun snapshot(): Attributes = snapshot

    private val scope: g_2 = A0_2.b(null, 1, null)

    override fun x(): g_2 = scope

    /**
     * build() returns the same store every time, so snapshot is the very store this class
     * delegates to.
     */
    private val snapshot = builder.build()
    class Builder {
        private val store: Attributes = AttributesFactory.create()
        fun build(): Attributes = store
    }

    companion object
}
