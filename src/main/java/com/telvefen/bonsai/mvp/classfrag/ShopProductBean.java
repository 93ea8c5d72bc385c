/*
 * Holds one product as the server sends it. There is no constructor and no setter, so the values
 * come only from whatever fills the private fields. Price stays text.
 */
package com.telvefen.bonsai.mvp.classfrag;

/**
 * A product card of ShopProduct/GetShopProductsByType and ShopProduct/GetShopProductsById.
 */
public class ShopProductBean {

    private int Id;
    private String Img;
    private String Name;
    private String Price;
    private int SalesCount;

    public int getId() {
        return Id;
    }

    public String getImg() {
        return Img;
    }

    public String getName() {
        return Name;
    }

    public String getPrice() {
        return Price;
    }

    public int getSalesCount() {
        return SalesCount;
    }
}
