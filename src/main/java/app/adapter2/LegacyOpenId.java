package app.adapter2;

import provider.BaseProviderAdapter;
import provider.OpenIdRecord;

public abstract class LegacyOpenId extends BaseItemProvider {

    /**
     * Returns the listener as a BaseProviderAdapter.
     * @return The listener itself if it is an instance of BaseProviderAdapter, otherwise null.
     */
    public BaseProviderAdapter getOpenIdInfo() {
        OpenIdRecord listener = super.getListener();
        // Any other listener, including null, gives null instead of a ClassCastException.
        if (listener instanceof BaseProviderAdapter) {
            return (BaseProviderAdapter) listener;
        }
        return null;
    }
}
