// Stand-in for QuadFlask colorpicker's ColorPickerView: a grid of colour dots to tap. Each column
// is one hue (density hues around the colour circle, plus a last column of greys); down each column
// the colour goes from a pale tint through the pure hue to a dark shade. The tapped dot becomes the
// selected colour (ringed, and shown in the bar under the grid) and goes to the
// OnColorSelectedListener.
package com.flask.colorpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class ColorPickerView extends View {

    /** How the colours are drawn; FLOWER, the one type here, draws them as round dots. */
    public enum WHEEL_TYPE {
        FLOWER
    }

    private static final int DEFAULT_WIDTH_DP = 280;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private int selectedColor = Color.WHITE;
    @Nullable
    private OnColorSelectedListener onColorSelectedListener;

    public ColorPickerView(Context context) {
        super(context);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3f * getResources().getDisplayMetrics().density);
    }

    /** The number of hues (columns of colours); 2 or more. */
    public void setDensity(int density) {
        this.density = Math.max(2, density);
        requestLayout();
        invalidate();
    }

    /** The colour selected until the user taps another. */
    public void setInitialColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setOnColorSelectedListener(@Nullable OnColorSelectedListener listener) {
        onColorSelectedListener = listener;
    }

    private int columns() {
        return density + 1;
    }

    private int rows() {
        return 2 * Math.max(1, density / 4) + 1;
    }

    /** Upper rows are tints (white mixed in), the middle row the pure hue, lower rows shades. */
    private int colorAt(int column, int row) {
        float f = (float) row / (rows() - 1);
        if (column == columns() - 1) {
            return Color.HSVToColor(new float[] {0f, 0f, 1f - f});
        }
        float hue = 360f * column / density;
        float saturation = f < 0.5f ? 0.25f + 1.5f * f : 1f;
        float value = f <= 0.5f ? 1f : 1f - 1.5f * (f - 0.5f);
        return Color.HSVToColor(new float[] {hue, saturation, value});
    }

    private float cellSize() {
        return (float) getWidth() / columns();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Math.round(DEFAULT_WIDTH_DP * getResources().getDisplayMetrics().density)
                : MeasureSpec.getSize(widthMeasureSpec);
        // The grid's rows plus one row's height for the bar showing the selected colour.
        int height = Math.round((float) width / columns() * (rows() + 1));
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    /**
     * Dots sit in a square grid with one hue per column, while the library's FLOWER wheel places
     * them around a circle, with hue by angle and saturation by distance from the centre.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellSize();
        float radius = cell * 0.4f;
        for (int row = 0; row < rows(); row++) {
            for (int column = 0; column < columns(); column++) {
                int color = colorAt(column, row);
                float cx = cell * column + cell / 2f;
                float cy = cell * row + cell / 2f;
                fillPaint.setColor(color);
                canvas.drawCircle(cx, cy, radius, fillPaint);
                if (color == selectedColor) {
                    ringPaint.setColor(Color.DKGRAY);
                    canvas.drawCircle(cx, cy, radius + ringPaint.getStrokeWidth(), ringPaint);
                }
            }
        }
        fillPaint.setColor(selectedColor);
        canvas.drawRect(cell * 0.1f, cell * rows() + cell * 0.15f,
                getWidth() - cell * 0.1f, cell * (rows() + 1) - cell * 0.15f, fillPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down only claims the gesture and moves select nothing; the selection changes on lift
        // alone, and only inside a dot's cell. The library's view instead follows the finger and
        // picks the nearest dot as it moves.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        float cell = cellSize();
        int column = (int) Math.floor(event.getX() / cell);
        int row = (int) Math.floor(event.getY() / cell);
        if (cell <= 0f || column < 0 || column >= columns() || row < 0 || row >= rows()) {
            return true;
        }
        selectedColor = colorAt(column, row);
        invalidate();
        if (onColorSelectedListener != null) {
            onColorSelectedListener.onColorSelected(selectedColor);
        }
        return true;
    }
}
