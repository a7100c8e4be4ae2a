/*
 * Shapes an animation's progress into one breath: a sine rise followed by a slower squared-sine
 * fall.
 */
package com.brasator.fontspro.utils;

import android.animation.TimeInterpolator;

public class BreatheInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        // Sine rise over the first third, squared sine over the remaining two thirds
        float x = input * 6.0f;
        float start = 0;
        float range = 6;
        // Two thirds of the six-unit range belong to the fall, so the rise covers x from 0 to 2.
        float fallFraction = 0.6666666f;
        // Output is 0 at input 0, peaks at 1 at input 1/3 and is 0 again at input 1, so each cycle
        // ends where it began. Input 2/3 (x = 4) gives 0.25.
        if (x >= start && x < (1 - fallFraction) * range) {
            float riseWidth = range * 0.33333334f;
            return (float) (Math.sin(Math.PI / riseWidth * (x - riseWidth / 2.0f - start)) * 0.5 + 0.5);
        }
        // Input below 0, at 1 or above gives 0. For example, input 0.5 (x = 3) gives (0.5 + 0.5 ×
        // 0.707)² ≈ 0.73.
        return x >= (1 - fallFraction) * range && x < 6
                ? (float) Math.pow(Math.sin(Math.PI / (fallFraction * range) * (x - 2.6666667f * range / 2.0f - start))
                * 0.5 + 0.5, 2.0) : 0.0f;
    }
}
