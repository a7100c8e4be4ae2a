package com.brasator.fontspro.utils.adutils;

import android.animation.TimeInterpolator;

/**
 * @description Interpolator的实现：前三分之一用正弦曲线渐亮，其余部分用平方正弦曲线渐隐
 */

public class MADBreatheInterpolator implements TimeInterpolator {

    @Override
    public float getInterpolation(float input) {
        // Input 0..1 is scaled to 0..6: from 0 to 2 the value rises from 0 to 1, and from 2 to 6
        // it falls back to 0. An input of exactly 1, or any input outside the range, returns 0.
        float breathe = input * 6;
        float breatheStart = 0;
        float duration = 6;
        float fadeRatio = 0.6666666f;
        // rising half of a sine wave over the first third
        if (breathe >= breatheStart && breathe < (1 - fadeRatio) * duration) {
            float breatheLength = duration * 0.33333334f;
            return (float) (Math.sin(Math.PI / breatheLength * (breathe - breatheLength / 2.0f - breatheStart)) * 0.5 + 0.5);
        }
        // squared sine fade-out over the remaining two thirds
        if (breathe >= (1 - fadeRatio) * duration && breathe < duration) {
            // At breathe 2 the sine argument is -3π/2, so the value is 1. At 6 it is -π/2, so the
            // value is 0. The fade therefore joins the rise without a jump.
            return (float) Math.pow(Math.sin(Math.PI / (fadeRatio * duration) * (breathe - 2.6666667f * duration / 2.0f - breatheStart)) * 0.5 + 0.5, 2);
        }
        return 0;
    }

}
