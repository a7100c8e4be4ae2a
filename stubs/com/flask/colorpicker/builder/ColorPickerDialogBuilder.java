// Stand-in for QuadFlask colorpicker's ColorPickerDialogBuilder: builds an AlertDialog holding a
// ColorPickerView. Its positive button hands the selected colour to the ColorPickerClickListener;
// its negative button calls the given DialogInterface.OnClickListener.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {
    private final AlertDialog.Builder builder;
    private final ColorPickerView pickerView;
    private final FrameLayout container;

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        pickerView = new ColorPickerView(context);
        container = new FrameLayout(context);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        container.setPadding(padding, padding, padding, padding);
        container.addView(pickerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @NonNull
    public static ColorPickerDialogBuilder with(@NonNull Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    @NonNull
    public ColorPickerDialogBuilder setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    /** The colour selected when the dialog opens. */
    @NonNull
    public ColorPickerDialogBuilder initialColor(int initialColor) {
        pickerView.setInitialColor(initialColor);
        return this;
    }

    /** FLOWER, the one type here, is how the view always draws its colours. */
    @NonNull
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        // The wheel type argument is ignored in this stub, unlike the colorpicker library, where
        // wheelType picks the renderer the view draws its wheel with, FLOWER or CIRCLE.
        return this;
    }

    /** The number of hues offered. */
    @NonNull
    public ColorPickerDialogBuilder density(int density) {
        pickerView.setDensity(density);
        return this;
    }

    @NonNull
    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        pickerView.setOnColorSelectedListener(listener);
        return this;
    }

    @NonNull
    public ColorPickerDialogBuilder setPositiveButton(CharSequence text,
            final ColorPickerClickListener onClickListener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int color = pickerView.getSelectedColor();
                onClickListener.onClick(dialog, color, new Integer[] {color});
            }
        });
        return this;
    }

    @NonNull
    public ColorPickerDialogBuilder setNegativeButton(CharSequence text,
            DialogInterface.OnClickListener onClickListener) {
        builder.setNegativeButton(text, onClickListener);
        return this;
    }

    @NonNull
    public AlertDialog build() {
        builder.setView(container);
        return builder.create();
    }
}
