/*
 * Measures a FrameLayout so that its size follows a width-to-height ratio, read from the mad_ratio
 * attribute or set with setRatio. When the parent fixes exactly one dimension, the other is
 * computed from the ratio and forced to an exact spec before FrameLayout measures the children. In
 * every other case measuring is left to FrameLayout.
 */
package com.brasator.fontspro.utils.adutils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.brasator.fontspro.R;

/**
 * @description FrameLayout that keeps a width/height ratio
 */

public class MADRatioFrameLayout extends FrameLayout {
    private static final float EPSILON = 0.001f;

    /**
     * Width divided by height; 0, or any value within EPSILON of 0, turns the ratio off.
     */
    private float ratio = 0;

    public MADRatioFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public MADRatioFrameLayout(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MADRatioFrameLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MADRatioFrameLayout);
        ratio = ta.getFloat(R.styleable.MADRatioFrameLayout_mad_ratio, 0);
        ta.recycle();
    }

    /**
     * Only stores the value, so it takes effect on the next measure pass; it does not request a
     * layout.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int heightSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            // do nothing.
        } else if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {  // Confirmed Width
            if (!equalFloats(ratio, 0)) { // Setting ratio
                // Example: an exact width of 300 with 10px padding on each side gives widthSize
                // 280. With ratio 1.5 that is 280 / 1.5 = 186.67, adding 0.5 and truncating gives
                // 187, and adding 20 vertical padding gives 207. Any AT_MOST height limit from the
                // parent is replaced by this exact value.
                height = (int) (widthSize / ratio + 0.5f) + getPaddingTop() + getPaddingBottom();
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        } else if (widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {    //Confirm Height
            if (!equalFloats(ratio, 0)) { // Setting ratio
                width = (int) (heightSize * ratio + 0.5f) + getPaddingLeft() + getPaddingRight();
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static boolean equalFloats(float f1, float f2) {
        return Math.abs(f1 - f2) < EPSILON;
    }
}
