package com.fenverex.dls.testing;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.os.Bundle;

import androidx.core.content.FileProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.fenverex.dls.net.BackendSetting;
import com.fenverex.dls.stub.Store;
import com.fenverex.dls.stub.StubBackend;
import com.google.gson.JsonObject;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * JUnit rule: starts the backend stand-in (stubs/backend) before each test and points the app at
 * it through the system property dls.backend; stops it and clears the property afterwards. The
 * screens the test opened are closed at its end (paused, stopped, destroyed), so that none stays
 * registered with the app's shared event bus in the next test.
 *
 * <pre>@Rule public final Backend backend = new Backend();</pre>
 */
public class Backend extends ExternalResource {
    private StubBackend server;
    /** The screens created during the test, each with its last lifecycle step (created, started, resumed). */
    private final Map<Activity, Integer> screens = new LinkedHashMap<>();
    private final Application.ActivityLifecycleCallbacks tracker = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(Activity a, Bundle b) { screens.put(a, 0); }
        @Override public void onActivityStarted(Activity a) { screens.put(a, 1); }
        @Override public void onActivityResumed(Activity a) { screens.put(a, 2); }
        @Override public void onActivityPaused(Activity a) { screens.put(a, 1); }
        @Override public void onActivityStopped(Activity a) { screens.put(a, 0); }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        @Override public void onActivityDestroyed(Activity a) { screens.remove(a); }
    };

    @Override
    protected void before() throws Exception {
        forgetFileProviderRoots();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker);
        server = new StubBackend().start();
        System.setProperty(BackendSetting.PROPERTY, server.url());
    }

    @Override
    protected void after() {
        closeScreens();
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(tracker);
        System.clearProperty(BackendSetting.PROPERTY);
        server.stop();
    }

    /** FileProvider keeps each authority's folders in a static cache; each test has new folders. */
    static void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Closes the screens still open, newest first, as the system does when they finish. */
    private void closeScreens() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        List<Activity> open = new ArrayList<>(screens.keySet());
        for (int i = open.size() - 1; i >= 0; i--) {
            Activity a = open.get(i);
            try {
                Integer step = screens.get(a);
                if (step != null && step >= 2) {
                    instrumentation.callActivityOnPause(a);
                }
                if (step != null && step >= 1) {
                    instrumentation.callActivityOnStop(a);
                }
                instrumentation.callActivityOnDestroy(a);
                if (a.getWindow().getDecorView().isAttachedToWindow()) {
                    a.getWindowManager().removeViewImmediate(a.getWindow().getDecorView());
                }
            } catch (RuntimeException e) {
                System.err.println("closing " + a.getClass().getSimpleName() + ": " + e);
            }
        }
        screens.clear();
    }

    public StubBackend server() {
        return server;
    }

    /** The stand-in's in-memory store: seed data, and what the app saved. */
    public Store store() {
        return server.store();
    }

    /** Makes the stored user a paying member for a year (the seeds hold only unpaid users). */
    public JsonObject member(String userId) {
        JsonObject user = store().find("users", "userId", userId);
        user.addProperty("trial", false);
        user.addProperty("isPay", true);
        user.addProperty("expire", false);
        user.addProperty("expireTime", System.currentTimeMillis() + 365L * 24 * 3600 * 1000);
        return user;
    }

    /** The requests served so far ("GET /path"). */
    public List<String> requests() {
        return server.requests();
    }

    /** Whether the stand-in served the path (any host variant). */
    public boolean served(String method, String pathEnd) {
        return requests().stream().anyMatch(r -> r.startsWith(method + " ") && r.endsWith(pathEnd));
    }
}
