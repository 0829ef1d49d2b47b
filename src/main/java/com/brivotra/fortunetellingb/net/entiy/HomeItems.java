/*
 * Tags a home-list entry with a view type for an adapter built on MultiItemEntity, which reads
 * getItemType() to choose a layout. The constructor accepts any int, not only the five constants.
 */
package com.brivotra.fortunetellingb.net.entiy;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeItems implements MultiItemEntity {

    public final static int Bunner = 1;
    public final static int Buttons = 2;
    public final static int MasterTest = 3;
    public final static int MasterPerson = 4;
    public final static int ListData = 5;

    private int itemType;

    public HomeItems(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
