/*
 * Holds one SKU's key, string price and int stock; commodityDetailActivity keeps the list and
 * hands it to the spec sheet.
 */
package com.telvefen.bonsai.mvp.shopdetail;

/**
 * One SKU of product/GetSKUInfo; SkuId is "productId_color_size_version".
 */
public class SkuArrayBean {

    private String SkuId;
    private String Price;
    private int Stock;

    public String getSkuId() {
        return SkuId;
    }

    public String getPrice() {
        return Price;
    }

    public int getStock() {
        return Stock;
    }
}
