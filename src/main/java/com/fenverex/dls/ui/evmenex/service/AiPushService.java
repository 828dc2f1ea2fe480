/*
 * Keeps one long-lived server-sent-events stream open from a started service and reposts each
 * meaningful event on EventBus as an AiPushDataEvent. onStartCommand runs connect() on a new
 * thread unless a factory already exists or a connect is in flight. connect() builds the client,
 * request and listener and opens the stream. On failure the listener sets two MyApplication flags,
 * clears the shared fields, resets connecting and stops the service. onDestroy cancels the live
 * source and clears the same fields.
 */
package com.fenverex.dls.ui.evmenex.service;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

import app.util2.AppInfoUtils;
import app.util2.PreferenceStore;
import app.util2.UserSession;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.fenverex.dls.MyApplication;
import com.fenverex.dls.event.AiPushDataEvent;
import com.fenverex.dls.net.BackendSetting;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

public class AiPushService extends Service {

    public EventSourceListener listener;
    public EventSource.Factory eventSource;
    public Request request;
    /**
     * Holds the open stream so onDestroy can cancel it; volatile because it is written on the
     * connect thread and read on the main thread.
     */
    private volatile EventSource activeSource;
    /**
     * Stops a second connect from being spawned while one is in progress; set in onStartCommand
     * and cleared only in onFailure.
     */
    private volatile boolean connecting;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public final void connect() {

        // Day-long timeouts let the stream sit idle between pushes without the read timing out.
        OkHttpClient client = BackendSetting.client(new OkHttpClient.Builder()
                .connectTimeout(1L, TimeUnit.DAYS)
                .readTimeout(1L, TimeUnit.DAYS))
                .build();

        // The POST body is empty; all context travels in the headers: token, corp id, app version
        // and the device id from PreferenceStore.
        request = new Request.Builder()
                .url("https://www.lawapp.example/ai/api/v1/gptIm/sse")
                .post(RequestBody.create(null, ""))
                .addHeader("clientType", "android")
                .addHeader("authorization", UserSession.getUserToken())
                .addHeader("currentcorpid", UserSession.getCoripId())
                .addHeader("version", AppInfoUtils.getVersionName())
                .addHeader("Content-Type", "application/json")
                .addHeader("access-session", PreferenceStore.getOrCreateDeviceId())
                .build();
        eventSource = EventSources.createFactory(client);
        listener = new EventSourceListener() {

            @Override
            public void onClosed(EventSource eventSource) {
                super.onClosed(eventSource);
            }

            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                super.onEvent(eventSource, id, type, data);
                // Drops "end"-typed events, empty data and three fixed status strings, so
                // subscribers only get real payloads.
                if (!"end".equals(type) && !TextUtils.isEmpty(data)
                        && !"ping".equals(data) && !"前端重连成功".equals(data) && !"connect success!".equals(data)) {
                    EventBus.getDefault().post(new AiPushDataEvent(data, type));
                }
            }

            @Override
            public void onFailure(EventSource eventSource, Throwable t, Response response) {
                super.onFailure(eventSource, t, response);
                MyApplication.isTalkingDataReady = true;
                MyApplication.isNotificationEnabled = true;
                // Nulling the factory and clearing connecting lets a later onStartCommand open a
                // fresh connection.
                if (null != AiPushService.this.eventSource) {
                    AiPushService.this.eventSource = null;
                }
                if (null != request) {
                    request = null;
                }
                if (null != listener) {
                    listener = null;
                }
                connecting = false;
                stopSelf();
            }

            @Override
            public void onOpen(EventSource eventSource, Response response) {
                super.onOpen(eventSource, response);
            }
        };
        // newEventSource starts the call asynchronously; keeping the returned source is what makes
        // cancel possible.
        activeSource = eventSource.newEventSource(request, listener);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (eventSource == null && !connecting) {
            connecting = true;
            new Thread(() -> {
                connect();
            }).start();
        }
        // START_STICKY asks the system to recreate the service if it is killed.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != activeSource) {
            activeSource.cancel();
            activeSource = null;
        }
        if (null != eventSource) {
            eventSource = null;
        }
        if (null != request) {
            request = null;
        }
        if (null != listener) {
            listener = null;
        }
    }
}
