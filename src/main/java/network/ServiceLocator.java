package network;

import android.os.Handler;
import android.os.Looper;

import com.fenverex.dls.BuildConfig;
import com.fenverex.dls.net.BackendSetting;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.api.AuthHeaderInterceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services on a base URL that callers choose: setBaseUrl(url) (or init() for the
 * app's default host) and then getInstance().create(Api.class). One OkHttpClient, with the app's
 * request headers, serves every base URL; one Retrofit is kept per base URL.
 */
public class ServiceLocator {

    private static final ServiceLocator INSTANCE = new ServiceLocator();
    private static String baseUrl = BuildConfig.BASE_URL_HTML;
    private static final Map<String, Retrofit> RETROFITS = new HashMap<>();
    private static OkHttpClient okHttpClient;

    protected ServiceLocator() {
    }

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    /** Points the services created from now on at the app's default host. */
    public static void init() {
        setBaseUrl(BuildConfig.BASE_URL_HTML);
    }

    /** Points the services created from now on at url (ending in "/"). */
    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
    }

    /** The Retrofit for the current base URL. */
    public static synchronized Retrofit getRetrofit() {
        Retrofit retrofit = RETROFITS.get(baseUrl);
        if (retrofit == null) {
            // Callbacks on the main thread, as Retrofit gives them on Android; on a JVM host it
            // would otherwise call back on OkHttp's threads.
            Handler main = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .callbackExecutor(main::post)
                    .client(getInstance().getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RETROFITS.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(new AuthHeaderInterceptor());
            okHttpClient = BackendSetting.client(builder).build();
        }
        return okHttpClient;
    }

    public <T> T create(Class<T> service) {
        return getRetrofit().create(service);
    }

    public <T> T get(Class<T> service) {
        return create(service);
    }
}
