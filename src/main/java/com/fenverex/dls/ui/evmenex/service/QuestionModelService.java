/*
 * Streams the answer to one question over server-sent events and rebroadcasts each chunk as an
 * app-wide Intent. A caller binds through LocalBinder, calls queueQuestion, then starts the
 * service. onStartCommand sees pending and runs connectStream on a new thread. Listener callbacks
 * arrive on OkHttp threads and are handed to a main-looper Handler. Message 0 becomes an update
 * broadcast carrying the data under "msg", and message 1 becomes an error broadcast. Only one
 * stream is kept, because connectStream and onDestroy both cancel the previous one.
 */
package com.fenverex.dls.ui.evmenex.service;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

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

import com.fenverex.dls.net.BackendSetting;

import okhttp3.internal.sse.RealEventSource;

public class QuestionModelService extends Service {
    /**
     * The question sent by startStream; set through queueQuestion.
     */
    public ModelServiceQuestionVO questionVo;
    /**
     * Set by queueQuestion and never reset here, so every later start command opens a new stream
     * with the stored question.
     */
    public boolean pending = false;
    /**
     * Kept so cancelStream can close the running stream; connectStream replaces it.
     */
    public RealEventSource eventSource;
    /**
     * Runs on the main looper so broadcasts go out from the UI thread. what 0 carries the event
     * data in obj, and what 1 signals failure.
     */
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

    /**
     * Three-minute timeouts bound both connecting and the wait between streamed chunks.
     */
    public final OkHttpClient createClient() {
        return BackendSetting.client(new OkHttpClient.Builder().connectTimeout(3L, TimeUnit.MINUTES)
                .readTimeout(3L, TimeUnit.MINUTES)).build();
    }

    /**
     * answerAgain is always sent, but qaId only when asking again. For example, isAgain false
     * gives three keys: question, sessionId and answerAgain.
     */
    public final Request buildRequest(ModelServiceQuestionVO vo) {
        Map<String, Object> params = new HashMap<>();
        params.put("question", vo.getQuestion());
        params.put("sessionId", vo.getSessionID());
        params.put("answerAgain", vo.isAgain());
        if (vo.isAgain()) {
            params.put("qaId", vo.getQaId());
        }
        Request request = new Request.Builder()
                .url("https://api.lawapp.example/dls/api/app/v1/gptIm/sendGptMessageContractStream")
                .post(DiscussRequests.toJsonBody(params))
                .addHeader("authorization", UserSession.getUserToken())
                .addHeader("currentcorpid", UserSession.getCoripId())
                .addHeader("clientType", "android")
                .addHeader("version", AppInfoUtils.getVersionName())
                .addHeader("Content-Type", "application/json")
                .addHeader("access-session", PreferenceStore.getOrCreateDeviceId())
                .build();
        return request;
    }

    public final void startStream() {
        // Sends whatever queueQuestion stored last.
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
        cancelStream();
        // Drops queued messages so no broadcast fires after the service is gone.
        handler.removeCallbacksAndMessages(null);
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
        // Cancels any earlier stream first, so two answers never interleave.
        cancelStream();
        Request request = buildRequest(vo);
        eventSource = new RealEventSource(request, new EventSourceListener() {
            @Override
            public void onClosed(EventSource eventSource) {
                super.onClosed(eventSource);
            }

            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                super.onEvent(eventSource, id, type, data);
                // The data is passed on unfiltered, one broadcast per event.
                Message msg = handler.obtainMessage(0, data);
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(EventSource eventSource, Throwable t, Response response) {
                super.onFailure(eventSource, t, response);
                // The "" object is ignored; what 1 alone triggers the error broadcast.
                Message msg = handler.obtainMessage(1, "");
                handler.sendMessage(msg);
            }

            @Override
            public void onOpen(EventSource eventSource, Response response) {
                super.onOpen(eventSource, response);
            }
        });
        // connect starts the call with a newly built client each time.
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

    /**
     * Only stores the question; nothing is sent until the service is started.
     */
    public void queueQuestion(ModelServiceQuestionVO vo) {
        pending = true;
        this.questionVo = vo;
    }

    public void cancelStream() {
        // Nulling after cancel makes repeated calls no-ops.
        if (eventSource != null) {
            eventSource.cancel();
            eventSource = null;
        }
    }
}
