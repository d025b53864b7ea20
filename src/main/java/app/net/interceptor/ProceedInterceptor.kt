package app.net.interceptor

import Qb.E_2
import Qb.x_2
import Xb.g_2
import java.io.IOException

object ProceedInterceptor : x_2 {
    @Throws(IOException::class)
    override fun intercept(chain: x_2.a_2): E_2 {
        // Throws ClassCastException unless the chain is a g_2.
        chain as g_2

        val exchange = chain.e().s(chain)
        // Copy of the chain with only the exchange replaced; mask 61 leaves the other arguments at their defaults
        return g_2.d(chain, 0, exchange, null, 0, 0, 0, 61, null).a(chain.j())
    }
}
