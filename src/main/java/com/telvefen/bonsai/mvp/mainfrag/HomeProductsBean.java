/*
 * Read-only holder of one home product: an int id plus image, name and price as strings, exposed
 * only through getters, with no setters or constructor.
 */
package com.telvefen.bonsai.mvp.mainfrag;

/**
 * A recommended product of ShopProduct/GetMobileHomeProducts.
 */
public class HomeProductsBean {

    private int ProductId;
    private String Image;
    private String Name;
    private String Price;

    public int getProductId() {
        return ProductId;
    }

    public String getImage() {
        return Image;
    }

    public String getName() {
        return Name;
    }

    public String getPrice() {
        return Price;
    }
}
