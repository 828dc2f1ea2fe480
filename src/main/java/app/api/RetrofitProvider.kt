/*
 * Builds one Retrofit ApiService per backend host, each created lazily on first access, with Gson
 * conversion and callbacks posted to the main thread through the shared Handler. Every service
 * gets its own OkHttpClient from buildHttpClient before Retrofit is built. The annotated
 * properties and the get functions return the same lazy instances.
 */
package app.api

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit
import com.fenverex.dls.net.BackendSetting
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitProvider {
    /** The provider itself, for callers that reach it as RetrofitProvider.instance. */
    val instance: RetrofitProvider
        get() = this

    /** Callbacks of enqueued calls run on the main thread. */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private val nlsMetaApi by lazy {
        Retrofit.Builder()
            .baseUrl("https://nls-meta.cn-shanghai.aliyuncs.com")
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { mainHandler.post(it) }
            .client(buildHttpClient())
            .build()
            .create(ApiService::class.java)
    }


    /**
     * The JvmName renames the property getter so it does not clash on the JVM with getDlsApi
     * below, which has the same signature; the same holds for the other annotated properties.
     */
    @get:JvmName("dlsApi")
    val dlsApi by lazy {
        // Built on first access; lazy's default synchronized mode makes concurrent first accesses
        // share one instance.
        Retrofit.Builder()
            .baseUrl("https://dls.company.example/dls/")
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { mainHandler.post(it) }
            .client(buildHttpClient())
            .build()
            .create(ApiService::class.java)
    }


    @get:JvmName("uploadApi")
    val uploadApi by lazy {
        Retrofit.Builder()
            .baseUrl("https://dlsupload.company.example/dls/")
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { mainHandler.post(it) }
            .client(buildHttpClient())
            .build()
            .create(ApiService::class.java)
    }


    @get:JvmName("loginApi")
    val loginApi by lazy {
        Retrofit.Builder()
            .baseUrl("https://login.company.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { mainHandler.post(it) }
            .client(buildHttpClient())
            .build()
            .create(ApiService::class.java)
    }


    @get:JvmName("webApi")
    val webApi by lazy {
        Retrofit.Builder()
            .baseUrl("https://www.company.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { mainHandler.post(it) }
            .client(buildHttpClient())
            .build()
            .create(ApiService::class.java)
    }


    fun getWebApi(): ApiService =
        webApi


    fun getLoginApi(): ApiService =
        loginApi


    /**
     * Each call starts a fresh builder, so every service above gets its own client with 60-second
     * connect, read and write timeouts.
     */
    fun buildHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
        val logging = HttpLoggingInterceptor()
        // Application interceptors run in the order added: the common headers, then logging, so the
        // logger would see the headers.
        builder.addInterceptor(AuthHeaderInterceptor())
        // At level NONE the logging interceptor writes nothing, so raising this level turns on
        // logging for every service.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE)
        builder.addInterceptor(logging)
        // Timeouts and interceptors are set before the builder goes to BackendSetting.client, and
        // the builder it returns is the one built.
        return BackendSetting.client(builder).build()
    }


    fun getDlsApi(): ApiService =
        dlsApi


    fun getUploadApi(): ApiService =
        uploadApi


}
