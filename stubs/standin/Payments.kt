// Stand-in part: behind the Stripe PaymentSheet stand-in, payments are canceled unless a test sets
// succeed = true; the client secrets of the payment intents paid are kept, for the backend to check.
package standin

import java.util.concurrent.ConcurrentHashMap

object Payments {
    @Volatile var succeed = false
    val paid: MutableSet<String> = ConcurrentHashMap.newKeySet()
}
