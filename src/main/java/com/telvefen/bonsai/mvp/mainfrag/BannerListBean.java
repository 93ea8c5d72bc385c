/*
 * Describes one banner item returned by Home/GetBannerList. The same list type feeds both
 * loadDetail_banner and loadDetail_banner2, so the two banner areas share this shape, and the bean
 * only stores values without checking them.
 */
package com.telvefen.bonsai.mvp.mainfrag;

import java.util.List;

public class BannerListBean {

    /**
     * Every int field defaults to 0 and every boolean to false, so a value missing from the reply
     * reads the same as a real 0 or false.
     */
    private int Id;
    private int ShopId;
    private String Name;
    private int Position;
    private int DisplaySequence;
    private String Url;
    private int Platform;
    private int UrlType;
    private int STATUS;
    private int EnableDelete;
    private boolean EnableLazyLoad;
    private boolean IgnoreReference;
    /**
     * The element type is unknown here, so callers can read entries only as Object; the getter
     * hands back the stored list itself, and it is null until set.
     */
    private List<?> ModifiedColumns;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getShopId() {
        return ShopId;
    }

    public void setShopId(int ShopId) {
        this.ShopId = ShopId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getPosition() {
        return Position;
    }

    public void setPosition(int Position) {
        this.Position = Position;
    }

    public int getDisplaySequence() {
        return DisplaySequence;
    }

    public void setDisplaySequence(int DisplaySequence) {
        this.DisplaySequence = DisplaySequence;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public int getPlatform() {
        return Platform;
    }

    public void setPlatform(int Platform) {
        this.Platform = Platform;
    }

    public int getUrlType() {
        return UrlType;
    }

    public void setUrlType(int UrlType) {
        this.UrlType = UrlType;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public int getEnableDelete() {
        return EnableDelete;
    }

    public void setEnableDelete(int EnableDelete) {
        this.EnableDelete = EnableDelete;
    }

    /**
     * Boolean getters use the is prefix, while the int-valued EnableDelete and STATUS keep get.
     */
    public boolean isEnableLazyLoad() {
        return EnableLazyLoad;
    }

    public void setEnableLazyLoad(boolean EnableLazyLoad) {
        this.EnableLazyLoad = EnableLazyLoad;
    }

    public boolean isIgnoreReference() {
        return IgnoreReference;
    }

    public void setIgnoreReference(boolean IgnoreReference) {
        this.IgnoreReference = IgnoreReference;
    }

    public List<?> getModifiedColumns() {
        return ModifiedColumns;
    }

    public void setModifiedColumns(List<?> ModifiedColumns) {
        this.ModifiedColumns = ModifiedColumns;
    }
}
