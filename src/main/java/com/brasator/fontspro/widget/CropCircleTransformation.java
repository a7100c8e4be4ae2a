/*
 * Turns a bitmap into a round picture for Glide. transform draws the scaled source through a
 * shader onto a square bitmap taken from Glide's pool. equals, hashCode and updateDiskCacheKey
 * give every instance the same identity, so Glide's caches treat them all as one transformation.
 */
package com.brasator.fontspro.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that scales the picture to cover a square of the smaller target side,
 * centred, and keeps only the circle inscribed in it (transparent outside).
 */
public class CropCircleTransformation extends BitmapTransformation {

    private static final String ID = "com.brasator.fontspro.widget.CropCircleTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    public CropCircleTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output is square even when the target is not, so a 100x80 target gives an 80x80
        // result.
        int size = Math.min(outWidth, outHeight);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        // The larger of the two scales makes the image cover the square, and the offsets centre
        // it. Example: a 200x100 source at size 80 gives scale 0.8 and a 160x80 image, with dx -40
        // and dy 0, so 40 pixels are cut from each side.
        float scale = Math.max((float) size / toTransform.getWidth(), (float) size / toTransform.getHeight());
        float dx = (size - toTransform.getWidth() * scale) / 2f;
        float dy = (size - toTransform.getHeight() * scale) / 2f;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(dx, dy);

        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(shader);

        Canvas canvas = new Canvas(result);
        // Clearing first leaves every pixel outside the circle transparent.
        canvas.drawColor(0, android.graphics.PorterDuff.Mode.CLEAR);
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        // Detaches the canvas from the result before the result is handed back.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CropCircleTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
