package router;

/** The page router's settings, given once at start (MyApplication.initRouter). */
public final class RouterConfig {

    private RouterConfig() {
    }

    public static void init(RouterConfigBuilder builder) {
    }
}
