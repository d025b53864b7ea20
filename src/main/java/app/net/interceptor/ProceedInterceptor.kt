package app.net.interceptor

import okhttp3.Response
import okhttp3.Interceptor
import okhttp3.internal.http.RealInterceptorChain
import java.io.IOException

object ProceedInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Throws ClassCastException unless the chain is a RealInterceptorChain.
        chain as RealInterceptorChain

        val exchange = chain.e().s(chain)
        // Copy of the chain with only the exchange replaced; mask 61 leaves the other arguments at their defaults
        return RealInterceptorChain.d(chain, 0, exchange, null, 0, 0, 0, 61, null).proceed(chain.request())
    }
}
