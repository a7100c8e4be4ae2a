// Stand-in for Google Ad Manager's PublisherInterstitialAd: only named as a cache's value type;
// the stand-in never loads one.
package com.google.android.gms.ads.doubleclick;

public class PublisherInterstitialAd {
}
