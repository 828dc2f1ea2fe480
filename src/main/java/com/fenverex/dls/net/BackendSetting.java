package com.fenverex.dls.net;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The one setting that points every backend host the code names at another server: the system
 * property {@code dls.backend} (for example {@code http://127.0.0.1:8080}), given by the start
 * command and the tests. Without it the code's own URLs stand.
 */
public final class BackendSetting {
    public static final String PROPERTY = "dls.backend";
    /** Carries the host the code named, so that the server can tell its backends apart. */
    public static final String ORIGINAL_HOST = "X-Original-Host";

    private BackendSetting() {
    }

    /** The server every backend host is pointed at, or null when the setting is not given. */
    public static HttpUrl target() {
        String value = System.getProperty(PROPERTY);
        return value == null || value.isEmpty() ? null : HttpUrl.parse(value);
    }

    /** The url with its scheme, host and port replaced by the setting's; unchanged without it. */
    public static String url(String url) {
        HttpUrl target = target();
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (target == null || parsed == null) {
            return url;
        }
        return parsed.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    /** Adds to a client the interceptor that sends each request to the setting's server. */
    public static OkHttpClient.Builder client(OkHttpClient.Builder builder) {
        return builder.addInterceptor(REDIRECT);
    }

    private static final Interceptor REDIRECT = chain -> {
        Request request = chain.request();
        HttpUrl target = target();
        if (target == null || request.url().host().equals(target.host()) && request.url().port() == target.port()) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return chain.proceed(request.newBuilder().url(url).header(ORIGINAL_HOST, request.url().host()).build());
    };
}
