/*
 * Listener for the first half of a flip: when the animation ends, it queues a SwapViews run on
 * image1 and passes along which view was showing.
 */
package com.brasator.fontspro.widget.swapview;

import android.view.animation.Animation;
import android.widget.ImageView;

import org.jetbrains.annotations.Nullable;

public final class DisplayNextView implements Animation.AnimationListener {
    public ImageView image1;
    public ImageView image2;

    private boolean mIsFirstView;

    public DisplayNextView(boolean isFirstView, @Nullable ImageView image1, @Nullable ImageView image2) {
        this.mIsFirstView = isFirstView;
        this.image1 = image1;
        this.image2 = image2;
    }

    public void onAnimationEnd(Animation animation) {
        // Requires a non-null image1; posting defers the swap out of the animation callback.
        this.image1.post(new SwapViews(this.mIsFirstView, image1, image2));
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
