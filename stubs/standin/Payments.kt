// Stand-in part: behind the Stripe PaymentSheet stand-in, payments are canceled unless a test sets
// succeed = true.
package standin

object Payments {
    @Volatile var succeed = false
}
