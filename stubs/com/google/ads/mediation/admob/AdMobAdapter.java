// Stand-in for the AdMob mediation adapter class: only used as the key of a request's network
// extras bundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
