/*
 * A FrameLayout whose first child is moved by a ViewDragHelper. The touch methods feed the helper
 * its events, DragCallback limits the drag to one axis and one direction, onViewReleased picks the
 * resting place, and computeScroll runs the settle animation frame by frame. mFinishing links the
 * release to the end: once it is set, touches stop reaching the helper, and the activity finishes
 * as soon as settling stops.
 */
package com.brasator.fontspro.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Holds the screen's content and lets the user drag it away from one edge: the content follows
 * the finger along that edge's axis, and once released past a quarter of its size (or flung that
 * way) it slides off and the hosting activity finishes; otherwise it slides back.
 */
public class SwipeBackLayout extends FrameLayout {

    public enum DragEdge {
        LEFT, TOP, RIGHT, BOTTOM
    }

    /** Part of the content's size that a release must pass to close the screen. */
    private static final float FINISH_THRESHOLD = 0.25f;
    /** Fling speed (px/s) that closes the screen whatever the distance. */
    private static final float FLING_VELOCITY = 2000f;

    /**
     * Stays TOP unless setDragEdge is called. The edge is read again on each drag and each
     * release.
     */
    private DragEdge mDragEdge = DragEdge.TOP;
    private final ViewDragHelper mDragHelper;
    private View mTarget;
    /**
     * Once true it stays true, since no further touches reach the helper.
     */
    private boolean mFinishing = false;

    public SwipeBackLayout(@NonNull Context context) {
        this(context, null);
    }

    public SwipeBackLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public void setDragEdge(DragEdge dragEdge) {
        mDragEdge = dragEdge;
    }

    public DragEdge getDragEdge() {
        return mDragEdge;
    }

    private View getTarget() {
        // The first child is cached on first use, so a child added or replaced later is not picked
        // up.
        if (mTarget == null && getChildCount() > 0) {
            mTarget = getChildAt(0);
        }
        return mTarget;
    }

    private boolean isVertical() {
        return mDragEdge == DragEdge.TOP || mDragEdge == DragEdge.BOTTOM;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getTarget() == null || mFinishing) {
            return super.onInterceptTouchEvent(ev);
        }
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getTarget() == null || mFinishing) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling moves the view one step. While it returns true another frame is
        // scheduled, and on the first frame after it stops, the activity finishes if the content
        // is closing.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (mFinishing) {
            finishActivity();
        }
    }

    private void finishActivity() {
        Context context = getContext();
        // Unwraps wrapper contexts until an Activity is found. If none is found, nothing happens.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            Activity activity = (Activity) context;
            activity.finish();
            // No exit animation is used, because the content has already slid off the screen.
            activity.overridePendingTransition(0, 0);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == getTarget();
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            // A zero range on the unused axis keeps the helper from capturing drags along that
            // axis.
            return isVertical() ? getHeight() : 0;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return isVertical() ? 0 : getWidth();
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            int base = getPaddingTop();
            switch (mDragEdge) {
                case TOP:
                    // Example: with padding 0 and height 1000, a drag to 1200 stops at 1000 and
                    // one to -50 stops at 0, so with TOP the content only moves down.
                    return Math.max(base, Math.min(top, base + getHeight()));
                case BOTTOM:
                    // BOTTOM mirrors TOP: the top stays between base minus height and base, so the
                    // content only moves up.
                    return Math.min(base, Math.max(top, base - getHeight()));
                default:
                    return base;
            }
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            int base = getPaddingLeft();
            switch (mDragEdge) {
                case LEFT:
                    return Math.max(base, Math.min(left, base + getWidth()));
                case RIGHT:
                    return Math.min(base, Math.max(left, base - getWidth()));
                default:
                    return base;
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // Offsets from the resting place, positive when the content has moved right or down.
            int dx = releasedChild.getLeft() - getPaddingLeft();
            int dy = releasedChild.getTop() - getPaddingTop();
            int finalLeft = getPaddingLeft();
            int finalTop = getPaddingTop();
            boolean close;
            switch (mDragEdge) {
                case TOP:
                    // Example: with height 1000, dy 300 passes 250 and closes. dy 200 closes only
                    // with a downward fling faster than 2000 px/s, and otherwise the content
                    // slides back to the top.
                    close = dy > getHeight() * FINISH_THRESHOLD || yvel > FLING_VELOCITY;
                    if (close) finalTop += getHeight();
                    break;
                case BOTTOM:
                    close = -dy > getHeight() * FINISH_THRESHOLD || yvel < -FLING_VELOCITY;
                    if (close) finalTop -= getHeight();
                    break;
                case LEFT:
                    close = dx > getWidth() * FINISH_THRESHOLD || xvel > FLING_VELOCITY;
                    if (close) finalLeft += getWidth();
                    break;
                default:
                    close = -dx > getWidth() * FINISH_THRESHOLD || xvel < -FLING_VELOCITY;
                    if (close) finalLeft -= getWidth();
                    break;
            }
            mFinishing = close;
            // settleCapturedViewAt returns false when the view already rests at the target. No
            // computeScroll frame will come then, so finishing has to happen here.
            if (mDragHelper.settleCapturedViewAt(finalLeft, finalTop)) {
                ViewCompat.postInvalidateOnAnimation(SwipeBackLayout.this);
            } else if (close) {
                finishActivity();
            }
        }
    }
}
