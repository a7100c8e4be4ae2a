// Stand-in for the Facebook mediation adapter's FacebookExtras: builds the network extras bundle
// (no option is set on it by the app, so the bundle starts empty).
package com.google.ads.mediation.facebook;

import android.os.Bundle;

public final class FacebookExtras {
    public Bundle build() {
        return new Bundle();
    }
}
