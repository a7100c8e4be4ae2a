// Stand-in for Play Core's ReviewInfo: the token a review-flow request hands back, needed to launch
// the flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
