/*
 * Adds common client headers to outgoing OkHttp requests and reads a bounded preview of the
 * request and response bodies. intercept copies the request body into its own buffer and decodes
 * it, then calls addHeaders to build the outgoing request and proceeds down the chain. It then
 * buffers the response body and decodes a clone of it, so the returned response stays fully
 * readable. addHeaders takes the token and corp id from UserSession and a device id from
 * PreferenceStore. getDeviceInfo builds a PhoneInfoVO from getOaid, getAndroidId and getImei,
 * serialises it with Gson and caches the Base64 result in MyApplication.appVersion.
 */
package app.api;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import app.util2.AppInfoUtils;
import util.NetworkUtils;
import app.util2.PreferenceStore;
import app.util2.UserSession;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.fenverex.dls.MyApplication;
import com.fenverex.dls.dto.vo.PhoneInfoVO;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.http.HttpHeaders;

import device.DeviceIds;

/**
 * 对API中的请求和响应进行拦截处理的拦截器。
 * 1、添加必要请求头。
 * 2、读取请求和响应的内容，每次最多读取16KB。
 */
public class AuthHeaderInterceptor implements Interceptor {

    /**
     * Default charset used when a body has no content type or its content type names no charset.
     */
    public final Charset    charset     = StandardCharsets.UTF_8;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();
        request.headers();
        if(requestBody != null) {
            // The body is written into a separate Buffer, so this preview reads that copy and not
            // the request's own stream.
            Buffer byteBuffer = new Buffer();
            requestBody.writeTo(byteBuffer);
            Charset mCharset = charset;
            MediaType mediaType = requestBody.contentType();
            if(mediaType != null) {
                mCharset = mediaType.charset(charset);
            }
            // 最多读取16KB
            long maxBytes = 16384L;
            // Caps the decoded preview: a 20000-byte body yields only its first 16384 bytes, while
            // a body of exactly 16384 bytes is read whole.
            if(byteBuffer.size() > maxBytes) {
                byteBuffer.readString(maxBytes, mCharset);
            }else {
                byteBuffer.readString(mCharset);
            }
        }
        long startNs = System.nanoTime();
        // addHeaders carries the original method and body over unchanged, so only headers differ
        // in what proceed sends.
        Request newRequest = addHeaders(request);
        Response response = chain.proceed(newRequest);
        TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        ResponseBody responseBody = response.body();
        response.headers();
        // hasBody applies OkHttp's rules for which responses carry a body, so HEAD responses and
        // body-less statuses skip the preview.
        if(HttpHeaders.hasBody(response)) {
            try {
                BufferedSource source = responseBody.source();
                // Requesting Long.MAX_VALUE pulls the entire response body into the source's
                // in-memory buffer without consuming it.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.getBuffer();
                Charset mCharset = charset;
                MediaType contentType = responseBody.contentType();
                if(contentType != null) {
                    try {
                        mCharset = contentType.charset(charset);
                    }catch (UnsupportedCharsetException e) {
                        e.printStackTrace();
                    }
                }
                // 最多读取16KB
                long maxBytes = 16384L;
                if(buffer.size() > maxBytes) {
                    // Reading from a clone leaves the source buffer untouched, so whoever reads
                    // the response later still gets the full body.
                    buffer.clone().readString(maxBytes, mCharset);
                }else {
                    buffer.clone().readString(mCharset);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return response;
    }

    // 添加通用请求头（oauth/token 请求除外）
    public final Request addHeaders(Request request) {
        Request newRequest = request;
        try {
            // This is a substring match on the full URL, query included, so any address containing
            // oauth/token goes out without the common headers.
            if(request.url().url().toString().contains("oauth/token")){
                return newRequest;
            }
            String token = UserSession.getUserToken();
            String corpId = UserSession.getCoripId();
            // An empty string keeps the authorization header present even when there is no token.
            if (TextUtils.isEmpty(token)) token = "";
            String refer = request.url().url().toString();

            // header() replaces any existing value of the same name instead of adding a second
            // one.
            newRequest = request.newBuilder()
                    .header("authorization", token)
                    .header("currentcorpid", corpId)
                    .header("clienttype", "android")
                    .header("referer", refer)
                    .header("access-session", PreferenceStore.getOrCreateDeviceId())
                    .header("version", AppInfoUtils.getVersionName())
                    .header("channel", AppInfoUtils.getChannel())
                    .header("access-appid", "dls_app")
                    .header("deviceInfo", getDeviceInfo())
                    .method(request.method(), request.body())
                    .build();
        } catch (Exception e) {
            // If any step throws, the exception is printed and the original request is returned,
            // so the call still proceeds without the added headers.
            e.printStackTrace();

        }
        return newRequest;
    }

    public final String getDeviceInfo(){
        String result = "";
        // Outside debug builds the header value is an empty string.
        if(!MyApplication.isDebug){
            return result;
        }
        // After the first successful encoding, the cached value is reused for every later request
        // without reading the identifiers again.
        if(!TextUtils.isEmpty(MyApplication.appVersion)){
            return MyApplication.appVersion;
        }else{
            PhoneInfoVO vo = new PhoneInfoVO();
            vo.setIp(NetworkUtils.getIpAddress(MyApplication.instance));
            vo.setUserAgent("");
            vo.setCaid("");
            vo.setOaid(getOaid());
            vo.setAndroidId(getAndroidId());
            vo.setMuid(getImei());
            vo.setChannel(AppInfoUtils.getChannel());
            vo.setClientType("android");
            vo.setAccessAppid("dls_app");
            String str = new Gson().toJson(vo);
            // java.util.Base64 exists only from API 26; below that nothing is cached and an empty
            // string is returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                MyApplication.appVersion = Base64.getEncoder().encodeToString(str.getBytes(StandardCharsets.UTF_8));
                return MyApplication.appVersion;
            }
        }
        return result;
    }

    public final String getOaid() {
        String result = "";
        try {
            // Any exception from the lookup yields an empty string instead of failing the request.
            result = DeviceIds.getOaid(MyApplication.instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public final String getAndroidId() {
        String result = "";
        try {
            if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.O) {
                result =  Settings.Secure.getString(MyApplication.instance.getContentResolver(),Settings.Secure.ANDROID_ID);
            } else {
                result = Settings.System.getString(MyApplication.instance.getContentResolver(),Settings.System.ANDROID_ID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public final String getImei() {
        String imeiStr = "";
        try {
            TelephonyManager mTm = (TelephonyManager) MyApplication.instance.getSystemService(Context.TELEPHONY_SERVICE);
            // getImei(int) is found by reflection and invoked for slot 0; if the method is
            // missing, or the call fails or lacks permission, the catch returns an empty string.
            Method method = mTm.getClass().getMethod("getImei", int.class);
            imeiStr = (String) method.invoke(mTm, 0);
            // An empty IMEI falls back to DeviceIds.getDeviceId.
            if (TextUtils.isEmpty(imeiStr)) {
                imeiStr = DeviceIds.getDeviceId(MyApplication.instance);
            }
        } catch (Exception e) {
            e.printStackTrace();
            imeiStr = "";
        }
        return imeiStr;
    }
}
