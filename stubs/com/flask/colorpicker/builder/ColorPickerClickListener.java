// Stand-in for QuadFlask colorpicker's ColorPickerClickListener: the positive button's listener of
// a ColorPickerDialogBuilder dialog, given the colour picked (and all picked colours; one here).
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
