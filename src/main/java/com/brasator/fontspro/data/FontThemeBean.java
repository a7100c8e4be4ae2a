/*
 * Multi-type list row for a BaseQuickAdapter-style list: the constructor fixes the view type, and
 * the remaining public fields hold whichever title, theme or ThemeBean that row kind needs.
 */
package com.brasator.fontspro.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.firebase.database.IgnoreExtraProperties;
import com.brasator.fontspro.ime.theme.ThemeBean;

import java.util.ArrayList;

@IgnoreExtraProperties
public class FontThemeBean implements MultiItemEntity {

    public  String title;

    public Integer theme;

    public String name;

    /**
     * Raw ArrayList, so element types are unchecked and readers must cast.
     */
    public ArrayList themeList;

    public ThemeBean themeBean;

    public int itemType;

    public FontThemeBean(int type) {
        this.itemType = type;
    }

    @Override
    public int getItemType() {
        return itemType;
    }


}
