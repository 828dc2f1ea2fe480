package com.fenverex.dls.testing;

import com.fenverex.dls.net.BackendSetting;
import com.fenverex.dls.stub.Store;
import com.fenverex.dls.stub.StubBackend;
import java.util.List;
import org.junit.rules.ExternalResource;

/**
 * JUnit rule: starts the backend stand-in (stubs/backend) before each test and points the app at
 * it through the system property dls.backend; stops it and clears the property afterwards.
 *
 * <pre>@Rule public final Backend backend = new Backend();</pre>
 */
public class Backend extends ExternalResource {
    private StubBackend server;

    @Override
    protected void before() {
        server = new StubBackend().start();
        System.setProperty(BackendSetting.PROPERTY, server.url());
    }

    @Override
    protected void after() {
        System.clearProperty(BackendSetting.PROPERTY);
        server.stop();
    }

    public StubBackend server() {
        return server;
    }

    /** The stand-in's in-memory store: seed data, and what the app saved. */
    public Store store() {
        return server.store();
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
