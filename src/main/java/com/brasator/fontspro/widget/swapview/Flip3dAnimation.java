/*
 * Animation that turns a view about its vertical axis, moving the angle linearly from fromDegrees
 * to toDegrees and pivoting on a fixed center point. A Camera created in initialize turns each
 * angle into a 3D perspective matrix, so initialize must run before the first applyTransformation.
 */
package com.brasator.fontspro.widget.swapview;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Flip3dAnimation extends Animation {

    private Camera mCamera;

    private final float mCenterX;
    private final float mCenterY;
    private final float mFromDegrees;
    private final float mToDegrees;

    public Flip3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY) {
        this.mFromDegrees = fromDegrees;
        this.mToDegrees = toDegrees;
        this.mCenterX = centerX;
        this.mCenterY = centerY;
    }

    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Example: going from -90 to 0, an interpolatedTime of 0.5 gives -45 degrees.
        float degrees = this.mFromDegrees + (this.mToDegrees - this.mFromDegrees) * interpolatedTime;
        float centerX = this.mCenterX;
        float centerY = this.mCenterY;
        Camera camera = this.mCamera;
        Matrix matrix = t.getMatrix();
        // Saving and restoring keeps the rotation from building up across frames.
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // rotate around the center point instead of the top-left corner
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        this.mCamera = new Camera();
    }
}
