package network;

/**
 * The name part of the app gives the ServiceLocator (setBaseUrl, getInstance().create,
 * getOkHttpClient, getRetrofit): one service factory under both names.
 */
public final class ApiClientFactory extends ServiceLocator {

    private ApiClientFactory() {
    }
}
