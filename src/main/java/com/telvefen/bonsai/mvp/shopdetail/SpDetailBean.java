package com.telvefen.bonsai.mvp.shopdetail;

import java.util.List;

/**
 * Reply of product/GetProductDetailApp: the product, whether the user keeps it as a favourite,
 * and its three spec lists (each non-empty).
 */
public class SpDetailBean {

    private String ProductName;
    private List<String> ImagePath;
    private String MinSalePrice;
    private int SaleCounts;
    private int ShopId;
    private String FreightText;
    private String Description;
    private boolean IsFavorite;
    private String ColorAlias;
    private String SizeAlias;
    private String VersionAlias;
    private List<ColorBean> Color;
    private List<SizeBean> Size;
    private List<VersionBean> Version;

    public String getProductName() {
        return ProductName;
    }

    public List<String> getImagePath() {
        return ImagePath;
    }

    public String getMinSalePrice() {
        return MinSalePrice;
    }

    public int getSaleCounts() {
        return SaleCounts;
    }

    public int getShopId() {
        return ShopId;
    }

    public String getFreightText() {
        return FreightText;
    }

    public String getDescription() {
        return Description;
    }

    public boolean isIsFavorite() {
        return IsFavorite;
    }

    public String getColorAlias() {
        return ColorAlias;
    }

    public String getSizeAlias() {
        return SizeAlias;
    }

    public String getVersionAlias() {
        return VersionAlias;
    }

    public List<ColorBean> getColor() {
        return Color;
    }

    public List<SizeBean> getSize() {
        return Size;
    }

    public List<VersionBean> getVersion() {
        return Version;
    }

    /**
     * A colour value; SkuId is its part of the SKU key "productId_color_size_version".
     */
    public static class ColorBean {

        private int SkuId;
        private String Value;

        public int getSkuId() {
            return SkuId;
        }

        public String getValue() {
            return Value;
        }
    }

    /**
     * A size value, of the same shape as a colour value.
     */
    public static class SizeBean extends ColorBean {
    }

    /**
     * A version value, of the same shape as a colour value.
     */
    public static class VersionBean extends ColorBean {
    }
}
