/*
 * Serializable pair of an ad unit id and a type string, which the loaders use to choose how to
 * request each entry. The one-argument constructor sets the type to the native-ad constant.
 */
package com.brasator.fontspro.utils.adutils;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class AdWrapper implements Serializable {
    private static final long serialVersionUID = 12L;
    public static final String AD_TYPE_ADMOB_NATIVE_AD = "admob_native_ad";
    public static final String AD_TYPE_ADMOB_APP_OPEN_AD = "admob_app_open_ad";

    public @NonNull
    String adId;

    public @NonNull
    String type;

    public AdWrapper(@NonNull String adId) {
        this(adId, AD_TYPE_ADMOB_NATIVE_AD);
    }

    public AdWrapper(@NonNull String adId, @NonNull String adType) {
        this.adId = adId;
        this.type = adType;
    }

    @Override
    public String toString() {
        return "AdType(adId = " + adId + ", type = " + type + ")";
    }
}
