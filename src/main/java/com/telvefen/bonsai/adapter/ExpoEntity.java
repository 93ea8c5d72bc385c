/*
 * List entry that always reports item type 1, so every instance gets the type-1 layout.
 */
package com.telvefen.bonsai.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ExpoEntity implements MultiItemEntity {

    private int itemType = 1;

    @Override
    public int getItemType() {
        return itemType;
    }
}
