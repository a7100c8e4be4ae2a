// Stand-in for Google Ad Manager's PublisherAdRequest: a request built from network extras
// bundles. No ad server is reached; every load made with it ends in "no fill".
package com.google.android.gms.ads.doubleclick;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class PublisherAdRequest {
    private final Map<Class<?>, Bundle> networkExtras;

    private PublisherAdRequest(Map<Class<?>, Bundle> networkExtras) {
        this.networkExtras = networkExtras;
    }

    public static final class Builder {
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            this.networkExtras.put(adapterClass, networkExtras);
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(new HashMap<>(networkExtras));
        }
    }
}
