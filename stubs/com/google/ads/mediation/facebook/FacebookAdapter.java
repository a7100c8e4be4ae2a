// Stand-in for the Facebook Audience Network mediation adapter class: only used as the key of a
// request's network extras bundle.
package com.google.ads.mediation.facebook;

public final class FacebookAdapter {
}
