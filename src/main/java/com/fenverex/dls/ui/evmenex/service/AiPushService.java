package com.fenverex.dls.ui.evmenex.service;

import B7.A_2;
import B7.B_2;
import B7.C_2;
import B7.z_2;

import D7.a_2;
import D7.b_2;
import D7.c_2;

import app.util2.AppInfoUtils;
import app.util2.PreferenceStore;
import app.util2.UserSession;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.fenverex.dls.MyApplication;
import com.fenverex.dls.event.AiPushDataEvent;

import java.util.concurrent.TimeUnit;

public class AiPushService extends Service {

    public b_2 listener;
    public a_2.a_3 eventSource;
    public A_2 request;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public final void connect() {

        z_2 client = new z_2.a_2()
                .c(1L, TimeUnit.DAYS)
                .K(1L, TimeUnit.DAYS)
                .b();

        request = new A_2.a_2()
                .k("https://www.lawapp.example/ai/api/v1/gptIm/sse")
                .f(B_2.create(null, ""))
                .a("clientType", "android")
                .a("authorization", UserSession.getUserToken())
                .a("currentcorpid", UserSession.getCoripId())
                .a("version", AppInfoUtils.getVersionName())
                .a("Content-Type", "application/json")
                .a("access-session", PreferenceStore.getOrCreateDeviceId())
                .b();
        eventSource = c_2.a(client);
        listener = new b_2() {

            @Override
            public void a(a_2 eventSource) {
                super.a(eventSource);
            }

            @Override
            public void b(a_2 eventSource, String id, String type, String data) {
                super.b(eventSource, id, type, data);
                if (!"end".equals(type) && !TextUtils.isEmpty(data)
                        && !"ping".equals(data) && !"前端重连成功".equals(data) && !"connect success!".equals(data)) {
                    S7.c_2.c().l(new AiPushDataEvent(data, type));
                }
            }

            @Override
            public void c(a_2 eventSource, Throwable t, C_2 response) {
                super.c(eventSource, t, response);
                MyApplication.isTalkingDataReady = true;
                MyApplication.isNotificationEnabled = true;
                if (null != AiPushService.this.eventSource) {
                    AiPushService.this.eventSource = null;
                }
                if (null != request) {
                    request = null;
                }
                if (null != listener) {
                    listener = null;
                }
                stopSelf();
            }

            @Override
            public void d(a_2 eventSource, C_2 response) {
                super.d(eventSource, response);
            }
        };
        eventSource.a(request, listener);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (eventSource == null) {
            new Thread(() -> {
                connect();
            }).start();
        }
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
