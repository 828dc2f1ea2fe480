package com.fenverex.dls.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarEntry;

/**
 * The backend stand-in: an HTTP server on loopback (a free port) that answers the app's requests
 * from an in-memory {@link Store}. The app reaches it through the system property dls.backend
 * (com.fenverex.dls.net.BackendSetting), which points every host the code names here; routes key
 * on the request's path (the path the code names, e.g. /dls/api/app/v1/user/info).
 */
public final class StubBackend {
    public static final String ROUTES_PACKAGE = "com.fenverex.dls.stub.routes";

    private final Store store = new Store();
    private final List<Route> routes = new CopyOnWriteArrayList<>();
    /** Every request served, in order ("GET /path"), for tests and the start command. */
    private final List<String> log = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    /** Handles one request; a returned Reply is sent as is, any other value inside Reply.ok. */
    @FunctionalInterface
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segments = path.split("/");
            this.handler = handler;
        }

        boolean matches(Request r) {
            if (!method.equals("*") && !method.equalsIgnoreCase(r.method)) {
                return false;
            }
            String[] s = r.path.split("/");
            if (s.length != segments.length) {
                return false;
            }
            for (int i = 0; i < s.length; i++) {
                if (!segments[i].startsWith("{") && !segments[i].equals(s[i])) {
                    return false;
                }
            }
            for (int i = 0; i < s.length; i++) {
                if (segments[i].startsWith("{")) {
                    r.pathParams.put(segments[i].substring(1, segments[i].length() - 1),
                            URLDecoder.decode(s[i], StandardCharsets.UTF_8));
                }
            }
            return true;
        }
    }

    /** A server with the routes of every *Routes class in {@link #ROUTES_PACKAGE}; not started. */
    public StubBackend() {
        for (Routes r : findRoutes()) {
            r.register(this);
        }
    }

    public Store store() {
        return store;
    }

    public StubBackend get(String path, Handler handler) {
        return route("GET", path, handler);
    }

    public StubBackend post(String path, Handler handler) {
        return route("POST", path, handler);
    }

    /** A route for the method ("*" = any) and path; {name} segments match any one segment. */
    public StubBackend route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
        return this;
    }

    public synchronized StubBackend start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in", e);
            }
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-backend");
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(executor);
            server.createContext("/", this::serve);
            server.start();
        }
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            // the handlers end first, so that an open stream (the push channel) closes as a stream ends
            executor.shutdownNow();
            try {
                executor.awaitTermination(2, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            server.stop(0);
            server = null;
        }
    }

    /** The server's address, e.g. http://127.0.0.1:41234: the value of dls.backend. */
    public String url() {
        InetSocketAddress a = server.getAddress();
        return "http://" + a.getAddress().getHostAddress() + ":" + a.getPort();
    }

    /** The requests served so far ("GET /path"). */
    public List<String> requests() {
        return new ArrayList<>(log);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange);
            log.add(request.method + " " + request.path);
            Route route = null;
            for (Route r : routes) {
                if (r.matches(request)) {
                    route = r;
                    break;
                }
            }
            Reply reply;
            if (route == null) {
                System.err.println("[stub-backend] no route for " + request);
                reply = Reply.json(404, Reply.envelopeJson(false, 404, "no stand-in route for " + request.method + " " + request.path, null));
            } else {
                try {
                    Object out = route.handler.handle(request);
                    reply = out instanceof Reply ? (Reply) out : Reply.ok(out);
                } catch (Exception e) {
                    e.printStackTrace();
                    reply = Reply.envelope(false, 500, String.valueOf(e), null);
                }
            }
            reply.send(exchange);
        } finally {
            exchange.close();
        }
    }

    private static List<Routes> findRoutes() {
        ClassLoader loader = StubBackend.class.getClassLoader();
        TreeSet<String> names = new TreeSet<>();
        String dir = ROUTES_PACKAGE.replace('.', '/');
        try {
            Enumeration<URL> urls = loader.getResources(dir);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    File[] files = new File(URLDecoder.decode(url.getPath(), StandardCharsets.UTF_8)).listFiles();
                    for (File f : files == null ? new File[0] : files) {
                        names.add(f.getName());
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                    while (entries.hasMoreElements()) {
                        String n = entries.nextElement().getName();
                        if (n.startsWith(dir + "/") && n.indexOf('/', dir.length() + 1) < 0) {
                            names.add(n.substring(dir.length() + 1));
                        }
                    }
                }
            }
            List<Routes> out = new ArrayList<>();
            for (String n : names) {
                if (n.endsWith("Routes.class") && !n.contains("$")) {
                    Class<?> c = Class.forName(ROUTES_PACKAGE + "." + n.substring(0, n.length() - 6), true, loader);
                    if (Routes.class.isAssignableFrom(c)) {
                        out.add((Routes) c.getDeclaredConstructor().newInstance());
                    }
                }
            }
            return out;
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException("backend stand-in routes", e);
        }
    }
}
