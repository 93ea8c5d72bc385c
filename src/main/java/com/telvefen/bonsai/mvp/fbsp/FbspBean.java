/*
 * Holds one sku variant: a colour, size and version, each with a name and an integer id, plus a
 * sale price and stock count. With no constructor, a new instance starts with null strings and
 * zero numbers until its setters run.
 */
package com.telvefen.bonsai.mvp.fbsp;

public class FbspBean {
    /**
     * Color : 粉色
     * ColorId : 2
     * SalePrice : 88
     * Size : 中
     * SizeId : 2
     * Stock : 22
     * Version : 经典版
     * VersionId : 12
     */

    private String Color;
    private int ColorId;
    /**
     * A double, so a price of 88 is stored as 88.0 and fractional prices carry binary rounding.
     */
    private double SalePrice;
    private String Size;
    private int SizeId;
    /**
     * Plain int with no floor, so a setter call with a negative value is stored as given.
     */
    private int Stock;
    private String Version;
    private int VersionId;

    public String getColor() {
        return Color;
    }

    public void setColor(String Color) {
        this.Color = Color;
    }

    public int getColorId() {
        return ColorId;
    }

    public void setColorId(int ColorId) {
        this.ColorId = ColorId;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(double SalePrice) {
        this.SalePrice = SalePrice;
    }

    public String getSize() {
        return Size;
    }

    public void setSize(String Size) {
        this.Size = Size;
    }

    public int getSizeId() {
        return SizeId;
    }

    public void setSizeId(int SizeId) {
        this.SizeId = SizeId;
    }

    public int getStock() {
        return Stock;
    }

    public void setStock(int Stock) {
        this.Stock = Stock;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    public int getVersionId() {
        return VersionId;
    }

    public void setVersionId(int VersionId) {
        this.VersionId = VersionId;
    }
}
