package network

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.raldeto.android.R
import com.raldeto.android.RaldeTo
import com.raldeto.android.data.api.ApiServiceV3
import com.raldeto.android.data.pref.AppPref
import com.raldeto.android.utils.ErrorInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The app's network graph: what the DI component builds its client, Retrofits and services from. */
class NetworkModule

/**
 * The shared client: the signed-in user's ID token on each request; failures as ErrorInterceptor words them;
 * each exchange kept by Chucker, the HTTP inspector the app bundles (its notification opens the list).
 */
object NetworkClientFactory {
    @JvmStatic
    fun provide(module: NetworkModule): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val token = AppPref.token
            chain.proceed(
                if (token.isNullOrEmpty()) chain.request()
                else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
            )
        }
        .addInterceptor(ErrorInterceptor())
        .addInterceptor(ChuckerInterceptor.Builder(RaldeTo.getAppContext()!!).build())
        .build()
}

object GsonFactory {
    @JvmStatic
    fun provide(module: NetworkModule): Gson = Gson()
}

/** The backend's base URL: the system property raldeto.baseUrl when set, else the string resource base_url. */
object RetrofitConfigFactory {
    @JvmStatic
    fun provide(module: NetworkModule): String =
        System.getProperty("raldeto.baseUrl") ?: RaldeTo.getAppContext()!!.getString(R.string.base_url)
}

object RetrofitFactory {
    @JvmStatic
    fun provide(module: NetworkModule, client: OkHttpClient, baseUrl: String, gson: Gson): Retrofit =
        build(client, baseUrl, gson)

    internal fun build(client: OkHttpClient, baseUrl: String, gson: Gson): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
}

/** The second Retrofit, whose own Gson sends nulls (a removed coupon goes out as "coupon": null). */
object SecondaryRetrofitFactory {
    @JvmStatic
    fun provide(module: NetworkModule, client: OkHttpClient, baseUrl: String): Retrofit =
        RetrofitFactory.build(client, baseUrl, GsonBuilder().serializeNulls().create())
}

object ApiServiceFactory {
    @JvmStatic
    fun provide(module: NetworkModule, retrofit: Retrofit): ApiServiceV3 = retrofit.create(ApiServiceV3::class.java)
}

object SecondaryApiServiceFactory {
    @JvmStatic
    fun provide(module: NetworkModule, retrofit: Retrofit): ApiServiceV3 = retrofit.create(ApiServiceV3::class.java)
}
