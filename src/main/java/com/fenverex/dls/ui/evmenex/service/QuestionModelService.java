package com.fenverex.dls.ui.evmenex.service;

import B7.A_2;
import B7.C_2;
import B7.z_2;

import D7.a_2;
import D7.b_2;

import app.util2.AppInfoUtils;
import app.util2.PreferenceStore;
import app.util2.UserSession;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.fenverex.dls.dto.vo.ModelServiceQuestionVO;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.api2.DiscussRequests;

import okhttp3.internal.sse.RealEventSource;

public class QuestionModelService extends Service {
    public ModelServiceQuestionVO questionVo;
    public boolean pending = false;
    public RealEventSource eventSource;
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    sendUpdateBroadcast((String) msg.obj);
                    break;
                case 1:
                    sendErrorBroadcast();
                    break;
            }
        }
    };

    public QuestionModelService() {
    }

    public final z_2 createClient() {
        return new z_2.a_2().c(3L, TimeUnit.MINUTES)
                .K(3L, TimeUnit.MINUTES).b();
    }

    public final A_2 buildRequest(ModelServiceQuestionVO vo) {
        Map<String, Object> params = new HashMap<>();
        params.put("question", vo.getQuestion());
        params.put("sessionId", vo.getSessionID());
        params.put("answerAgain", vo.isAgain());
        if (vo.isAgain()) {
            params.put("qaId", vo.getQaId());
        }
        A_2 request = new A_2.a_2()
                .k("https://api.lawapp.example/dls/api/app/v1/gptIm/sendGptMessageContractStream")
                .f(DiscussRequests.toJsonBody(params))
                .a("authorization", UserSession.getUserToken())
                .a("currentcorpid", UserSession.getCoripId())
                .a("clientType", "android")
                .a("version", AppInfoUtils.getVersionName())
                .a("Content-Type", "application/json")
                .a("access-session", PreferenceStore.getOrCreateDeviceId())
                .b();
        return request;
    }

    public final void startStream() {
        connectStream(questionVo);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    public class LocalBinder extends Binder {
        public QuestionModelService getService() {
            return QuestionModelService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    public final void sendErrorBroadcast() {
        Intent intent = new Intent("com.fenverex.dls.error.model.question");
        sendBroadcast(intent);
    }

    public final void sendUpdateBroadcast(String msg) {
        Intent intent = new Intent("com.fenverex.dls.update.model.question");
        intent.putExtra("msg", msg);
        sendBroadcast(intent);
    }

    public final void connectStream(ModelServiceQuestionVO vo) {
        A_2 request = buildRequest(vo);
        eventSource = new RealEventSource(request, new b_2() {
            @Override
            public void a(a_2 eventSource) {
                super.a(eventSource);
            }

            @Override
            public void b(a_2 eventSource, String id, String type, String data) {
                super.b(eventSource, id, type, data);
                Message msg = handler.obtainMessage(0, data);
                handler.sendMessage(msg);
            }

            @Override
            public void c(a_2 eventSource, Throwable t, C_2 response) {
                super.c(eventSource, t, response);
                Message msg = handler.obtainMessage(1, "");
                handler.sendMessage(msg);
            }

            @Override
            public void d(a_2 eventSource, C_2 response) {
                super.d(eventSource, response);
            }
        });
        eventSource.connect(createClient());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (pending) {
            new Thread(() -> {
                startStream();
            }).start();
        }
        return Service.START_STICKY;
    }

    public void queueQuestion(ModelServiceQuestionVO vo) {
        pending = true;
        this.questionVo = vo;
    }

    public void cancelStream() {
        if (eventSource != null) {
            eventSource.cancel();
            eventSource = null;
        }
    }
}
