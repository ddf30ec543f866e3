/*
 * Builds the app's Retrofit instances over one shared OkHttpClient, each with the Gson converter
 * and two call adapters. Every named getter returns the same lazily built instance. Only
 * getRetrofitWithTimeout differs: it builds one instance per timeout value from a copy of that
 * client and caches it.
 */
package co.classplus.app.data.network

import android.app.Application
import app.network.api.resource.LiveDataCallAdapterFactory
import co.classplus.app.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import co.classplus.app.data.network.retrofit.RxErrorHandlingCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/** The app's Retrofit clients, all against one base URL: the system property api.base.url, else R.string.api_base_url. */
@Singleton
class NetworkSingleton @Inject constructor(private val context: Application) {
    /**
     * Resolved once, on first use; a system property set after that has no effect.
     */
    private val baseUrl by lazy { System.getProperty("api.base.url") ?: context.getString(R.string.api_base_url) }
    private val client by lazy { OkHttpClient() }
    /**
     * Built on the first getter call, which is also when baseUrl is resolved.
     */
    private val main by lazy { build(client) }
    private val timeoutRetrofits = HashMap<Int, Retrofit>()

    private fun build(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
        .addCallAdapterFactory(LiveDataCallAdapterFactory())
        .build()

    fun getRetrofit(): Retrofit = main
    fun getQueryRetrofit(): Retrofit = main
    fun getCallRetrofit(): Retrofit = main
    fun getChatRetrofit(): Retrofit = main
    fun getCmsRetrofit(): Retrofit = main
    fun getOpenRetrofit(): Retrofit = main
    fun getHmsRetrofit(): Retrofit = main
    fun getRootRetrofit(): Retrofit = main

    @Synchronized
    fun getRetrofitWithTimeout(seconds: Int): Retrofit = timeoutRetrofits.getOrPut(seconds) {
        val s = seconds.toLong()
        // newBuilder keeps the shared client's connection pool and dispatcher, so 30 yields
        // 30-second connect, read and write timeouts without a second pool.
        build(client.newBuilder()
            .connectTimeout(s, TimeUnit.SECONDS).readTimeout(s, TimeUnit.SECONDS).writeTimeout(s, TimeUnit.SECONDS).build())
    }
}
