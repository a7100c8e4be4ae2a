// Part of the GuideView stand-in (com.binioter.guideview): the full-window view a Guide adds. It
// paints the dimming mask with a rounded hole over the target view, lays each component's view out
// beside the target as the component asks, takes every touch (so the screen below is not reached
// while the guide shows) and reports a tap when the guide dismisses on one.
package com.binioter.guideview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
class MaskView extends ViewGroup {
    private final GuideBuilder config;
    private final Runnable onTap;
    private final List<Component> components = new ArrayList<>();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final Rect targetRect = new Rect();
    private final float density;

    /** Follows the target when the screen is laid out again (e.g. it turns visible or moves). */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect before = new Rect(targetRect);
                    updateTargetRect();
                    if (!before.equals(targetRect)) {
                        requestLayout();
                        invalidate();
                    }
                }
            };

    MaskView(@NonNull Context context, @NonNull GuideBuilder config, @NonNull Runnable onTap) {
        super(context);
        this.config = config;
        this.onTap = onTap;
        density = context.getResources().getDisplayMetrics().density;
        maskPaint.setColor(Color.argb(config.alpha, 0, 0, 0));
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        setWillNotDraw(false);
        setClickable(true);
    }

    void addComponent(@NonNull Component component, @NonNull View view) {
        components.add(component);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    void detachFromTarget() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        detachFromTarget();
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return Math.round(value * density);
    }

    /** The target's bounds in this view's coordinates; empty without a target. */
    private void updateTargetRect() {
        View target = config.targetView;
        if (target == null) {
            targetRect.setEmpty();
            return;
        }
        int[] targetLocation = new int[2];
        int[] ownLocation = new int[2];
        target.getLocationInWindow(targetLocation);
        getLocationInWindow(ownLocation);
        int left = targetLocation[0] - ownLocation[0];
        int top = targetLocation[1] - ownLocation[1];
        targetRect.set(left, top, left + target.getWidth(), top + target.getHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        updateTargetRect();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Component component = components.get(i);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            int x;
            int y;
            switch (component.getAnchor()) {
                case Component.ANCHOR_LEFT:
                    x = targetRect.left - width;
                    y = fit(component.getFitPosition(), targetRect.top, targetRect.bottom, height);
                    break;
                case Component.ANCHOR_RIGHT:
                    x = targetRect.right;
                    y = fit(component.getFitPosition(), targetRect.top, targetRect.bottom, height);
                    break;
                case Component.ANCHOR_TOP:
                    x = fit(component.getFitPosition(), targetRect.left, targetRect.right, width);
                    y = targetRect.top - height;
                    break;
                default:
                    x = fit(component.getFitPosition(), targetRect.left, targetRect.right, width);
                    y = targetRect.bottom;
                    break;
            }
            x += dp(component.getXOffset());
            y += dp(component.getYOffset());
            child.layout(x, y, x + width, y + height);
        }
    }

    /** Where a side of {@code size} starts so that it lines up with [start, end] as asked. */
    private static int fit(int fitPosition, int start, int end, int size) {
        switch (fitPosition) {
            case Component.FIT_START:
                return start;
            case Component.FIT_END:
                return end - size;
            default:
                return (start + end - size) / 2;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        maskPath.reset();
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (!targetRect.isEmpty()) {
            int padding = dp(config.highTargetPaddingDp);
            float corner = dp(config.highTargetCornerDp);
            RectF hole = new RectF(targetRect.left - padding, targetRect.top - padding,
                    targetRect.right + padding, targetRect.bottom + padding);
            maskPath.addRoundRect(hole, corner, corner, Path.Direction.CW);
        }
        canvas.drawPath(maskPath, maskPaint);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        super.dispatchTouchEvent(event);
        if (config.autoDismiss && event.getActionMasked() == MotionEvent.ACTION_UP) {
            onTap.run();
        }
        return true;
    }
}
