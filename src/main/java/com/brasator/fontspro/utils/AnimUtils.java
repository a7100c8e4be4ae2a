/*
 * Plays scale and vertical bobbing animations on a view through property animators on its scale
 * and translation properties.
 */
package com.brasator.fontspro.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class AnimUtils {

    /**
     * 呼吸效果
     * true: 无限循环
     * false: 变大后逐渐变小
     * @param isRepeatCycle
     */
    public static void startScaleBreathAnimation(View view, boolean isRepeatCycle) {
        // Both axes run from 1.0 to 1.1, so the view grows by a tenth around its pivot.
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.1f);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.1f);

        // A repeat count of 1 plays each animator twice; INFINITE keeps it running until it is
        // cancelled.
        objectAnimatorX.setRepeatCount(isRepeatCycle ? ValueAnimator.INFINITE : 1);
        objectAnimatorY.setRepeatCount(isRepeatCycle ? ValueAnimator.INFINITE : 1);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimatorX, objectAnimatorY);
        // The 2000 ms duration is set on the set and applies to each child animator, so each pass
        // lasts two seconds.
        animatorSet.setDuration(2000);
        animatorSet.setInterpolator(new BreatheInterpolator());
        animatorSet.start();
    }

    /**
     * 上下浮动的动画效果,默认重复的
     * @param view
     * @param start
     * @return
     */
    public static ObjectAnimator registerFloatingViewAnimator(View view, boolean start) {
        float translationY = 0f;
        // Seven keyframes give six equal 250 ms steps over 1500 ms: hold, rise 15 px, fall back,
        // rise again, fall back, hold, which makes two bobs per cycle.
        ObjectAnimator transYObjectAnimator = ObjectAnimator.ofFloat(view, "translationY",
                translationY,
                translationY,
                translationY - 15, translationY,
                translationY - 15, translationY,
                translationY);
        transYObjectAnimator.setDuration(1500);
        // -1 is ValueAnimator.INFINITE.
        transYObjectAnimator.setRepeatCount(-1);
        transYObjectAnimator.setInterpolator(new LinearInterpolator());
        // When start is false the animator is returned unstarted, and the caller must start it and
        // later cancel it.
        if (start) {
            transYObjectAnimator.start();
        }
        return transYObjectAnimator;
    }
}
