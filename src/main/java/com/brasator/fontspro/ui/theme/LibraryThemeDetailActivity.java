/*
 * Builds launch intents for the theme detail screen from a Theme or an Item after copying the
 * argument with LibraryUtilsForMonti. Each overload hands its copy to the
 * ThemeDetailActivity.newIntent overload with the same arguments, so the intent that results
 * targets ThemeDetailActivity itself rather than this subclass.
 */
package com.brasator.fontspro.ui.theme;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.brasator.fontspro.data.Item;
import com.brasator.fontspro.data.Theme;
import com.brasator.fontspro.utils.LibraryUtilsForMonti;

public class LibraryThemeDetailActivity extends ThemeDetailActivity {

    public static Intent newIntent(@NonNull Context context, @NonNull Theme theme, String source) {
        return ThemeDetailActivity.newIntent(context, LibraryUtilsForMonti.toLibraryTheme(theme), source);
    }

    public static Intent newIntent(@NonNull Context context, @NonNull Theme theme, String source, int pushId) {
        return ThemeDetailActivity.newIntent(context, LibraryUtilsForMonti.toLibraryTheme(theme), source, pushId);
    }

    /**
     * Only the fields that toLibraryItem assigns survive into the intent; any other field of the
     * passed Item arrives at its default value.
     */
    public static Intent newIntent(@NonNull Context context, @NonNull Item item, String source, int pushId) {
        return ThemeDetailActivity.newIntent(context, LibraryUtilsForMonti.toLibraryItem(item), source, pushId);
    }

    public static Intent newIntent(@NonNull Context context, @NonNull Item item, String source) {
        return ThemeDetailActivity.newIntent(context, LibraryUtilsForMonti.toLibraryItem(item), source);
    }
}
