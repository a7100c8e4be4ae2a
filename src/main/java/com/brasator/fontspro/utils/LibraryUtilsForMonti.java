/*
 * Makes fresh Item and Theme objects by copying a fixed list of fields one at a time. Fields not
 * listed keep the defaults of the new object, and copied references point to the same objects as
 * in the source.
 */
package com.brasator.fontspro.utils;

import androidx.annotation.NonNull;

import com.brasator.fontspro.data.Item;
import com.brasator.fontspro.data.Theme;

public class LibraryUtilsForMonti {

    @NonNull
    public static Item toLibraryItem(@NonNull Item item) {
        // Source fields not assigned below, if any, stay at the defaults of this new Item.
        Item libraryItem = new Item();
        libraryItem.image = item.image;
        libraryItem.url = item.url;
        libraryItem.description = item.description;
        libraryItem.downloadUrl = item.downloadUrl;
        libraryItem.key = item.key;
        libraryItem.name = item.name;
        libraryItem.pkgName = item.pkgName;
        libraryItem.themeBean = item.themeBean;

        return libraryItem;
    }

    @NonNull
    public static Theme toLibraryTheme(@NonNull Theme theme) {
        // Ten fields are copied here; any other Theme field keeps the default of the new object.
        Theme libraryTheme = new Theme();
        libraryTheme.id = theme.id;
        libraryTheme.key = theme.key;
        libraryTheme.name= theme.name;
        libraryTheme.size = theme.size;
        libraryTheme.description = theme.description;
        libraryTheme.icon = theme.icon;
        libraryTheme.priority = theme.priority;
        libraryTheme.startNumber = theme.startNumber;
        libraryTheme.preview = theme.preview;
        libraryTheme.url = theme.url;
        libraryTheme.downloadUrl = theme.downloadUrl;
        libraryTheme.pkgName = theme.pkgName;

        return libraryTheme;
    }
}
