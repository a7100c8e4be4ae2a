// Stand-in for QuadFlask colorpicker's OnColorSelectedListener: told of each colour the user taps
// in a ColorPickerView.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
