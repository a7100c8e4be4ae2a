/*
 * Static helpers that start property animations on a view: a combined X and Y scale pulse and a
 * repeating vertical bob.
 */
package com.brasator.fontspro.utils.adutils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class MADAnimUtils {
    /**
     * Scales both axes from 1 to 1.1 at 2000 ms per pass. With immortal false, a repeat count of 1
     * gives two passes; otherwise it repeats forever.
     */
    public static void startScaleBreathAnimation(View targetView, boolean immortal) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(targetView, "scaleX", 1f, 1.1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(targetView, "scaleY", 1f, 1.1f);
        animatorX.setRepeatCount(immortal ? ObjectAnimator.INFINITE : 1);
        animatorY.setRepeatCount(immortal ? ObjectAnimator.INFINITE : 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.setDuration(2000);
        animatorSet.setInterpolator(new MADBreatheInterpolator());
        animatorSet.start();
    }

    public static ObjectAnimator registerFloatingViewAnimator(View view, boolean start) {
        // bobs the view up twice per cycle, repeating forever
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY",
                0f, 0f, -15f, 0f, -15f, 0f, 0f);
        // Seven values split the 1500 ms into six 250 ms steps: still until 250, up 15 px by 500,
        // back by 750, up again by 1000, back by 1250, still to 1500.
        animator.setDuration(1500);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        if (start) {
            animator.start();
        }
        return animator;
    }

}
