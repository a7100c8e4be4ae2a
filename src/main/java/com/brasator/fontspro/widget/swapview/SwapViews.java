/*
 * Runnable that finishes a flip: it hides the view that was showing, then shows and focuses the
 * other one. It then starts a 500 ms decelerating rotation on the newly shown view, from edge-on
 * back to face-on.
 */
package com.brasator.fontspro.widget.swapview;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

public final class SwapViews implements Runnable {
    public ImageView image1;
    public ImageView image2;
    private boolean mIsFirstView;

    public SwapViews(boolean isFirstView, ImageView image1, ImageView image2) {
        this.mIsFirstView = isFirstView;
        this.image1 = image1;
        this.image2 = image2;
    }

    public void run() {
        // In both branches the pivot is the center of image1.
        float centerX = this.image1.getWidth() / 2.0F;
        float centerY = this.image1.getHeight() / 2.0F;
        Flip3dAnimation flipAnimation;
        if (this.mIsFirstView) {
            this.image1.setVisibility(View.GONE);
            this.image2.setVisibility(View.VISIBLE);
            this.image2.requestFocus();
            // At -90 degrees the view starts edge-on, so it is invisible, and then it turns flat
            // toward the viewer.
            flipAnimation = new Flip3dAnimation(-90.0F, 0.0F, centerX, centerY);
        } else {
            this.image2.setVisibility(View.GONE);
            this.image1.setVisibility(View.VISIBLE);
            this.image1.requestFocus();
            flipAnimation = new Flip3dAnimation(90.0F, 0.0F, centerX, centerY);
        }
        flipAnimation.setDuration(500L);
        // fillAfter keeps the final 0 degree state after the animation ends.
        flipAnimation.setFillAfter(true);
        flipAnimation.setInterpolator(new DecelerateInterpolator());
        if (this.mIsFirstView) {
            this.image2.startAnimation(flipAnimation);
        } else {
            this.image1.startAnimation(flipAnimation);
        }
    }
}
