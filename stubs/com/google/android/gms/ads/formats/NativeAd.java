// Stand-in for Google Mobile Ads' formats.NativeAd: the base of the legacy native formats and home
// of NativeAd.Image, a native ad's image asset (drawable and URI).
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();
    }
}
