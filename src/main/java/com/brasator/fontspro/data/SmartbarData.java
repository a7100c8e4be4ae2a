/*
 * Multi-type list row that carries only its view type, fixed at construction and returned by
 * getItemType.
 */
package com.brasator.fontspro.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SmartbarData implements MultiItemEntity {


    public int mItemType;

    public SmartbarData(int mItemType){

        this.mItemType = mItemType;

    }


    @Override
    public int getItemType() {
        return mItemType;
    }

}
