/*
 * Implements Attributes by delegating to a Builder's store and also serves as a CoroutineScope
 * whose context is fixed at creation. The public constructor gives each instance its own Builder,
 * and so its own store.
 */
package context.attributes

import attributes.Attributes
import attributes.AttributesFactory
import kotlin.coroutines.CoroutineContext
import xb.A0_2
import kotlinx.coroutines.CoroutineScope

/** Typed key-value store that forwards to the store created by its builder. */
class AttributeSet2 private constructor(
    builder: Builder,
) : Attributes by builder.build(), CoroutineScope {
    constructor() : this(Builder())

    fun snapshot(): Attributes = snapshot

    private val scope: CoroutineContext = A0_2.b(null, 1, null)

    override fun x(): CoroutineContext = scope

    /**
     * build() returns the same store on every call, so snapshot() yields the very object the
     * delegation forwards to, not a copy.
     */
    private val snapshot = builder.build()
    class Builder {
        private val store: Attributes = AttributesFactory.create()
        fun build(): Attributes = store
    }

    companion object
}
