package router;

/** The settings of the app's page router; MyApplication builds it with the defaults. */
public class RouterConfigBuilder {
}
