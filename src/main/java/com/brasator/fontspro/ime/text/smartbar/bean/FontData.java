/*
 * Holds one font entry for a multi-type list: a font name, the Font object and per-resource
 * lowercase, name and uppercase strings. getItemType returns itemChildType, which the adapter uses
 * to choose a row layout.
 */
package com.brasator.fontspro.ime.text.smartbar.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brasator.fontspro.base.Font;

import java.util.List;

public class  FontData  implements MultiItemEntity {

    public int itemChildType;
     public String fontName;
    public Font font;
    public List<FontDataResourcesData> resources;

    /**
     * Leaves itemChildType at 0, so entries built this way report item type 0.
     */
    public FontData(){}

    public FontData(int itemChildType) {
        this.itemChildType = itemChildType;
    }

    @Override
    public int getItemType() {
        return itemChildType;
    }

    public static class FontDataResourcesData {
        public  String lowercase;
        public  String name;
        public  String uppercase;
    }

    @Override
    public String toString() {
        return "FontData{" +
                "itemChildType=" + itemChildType +
                ", fontName='" + fontName + '\'' +
                ", font=" + font +
                ", resources=" + resources +
                '}';
    }
}
