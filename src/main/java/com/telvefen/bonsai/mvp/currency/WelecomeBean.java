/*
 * Holds one guide-page entry. publicService.GetAppGuidePages returns a list of these, and
 * WelcomeContract.View.loadresult receives it. Unlike CategoriesBean, it is not Serializable.
 */
package com.telvefen.bonsai.mvp.currency;

public class WelecomeBean {

    private int Id;
    private int ShopId;
    private String ImageUrl;
    /**
     * Url and Description are typed Object, so whatever value the response carries is kept as it
     * is. Callers must check the type, and null, before using it.
     */
    private Object Url;
    private int DisplaySequence;
    private int TypeId;
    private Object Description;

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

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public Object getUrl() {
        return Url;
    }

    public void setUrl(Object Url) {
        this.Url = Url;
    }

    public int getDisplaySequence() {
        return DisplaySequence;
    }

    public void setDisplaySequence(int DisplaySequence) {
        this.DisplaySequence = DisplaySequence;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int TypeId) {
        this.TypeId = TypeId;
    }

    public Object getDescription() {
        return Description;
    }

    public void setDescription(Object Description) {
        this.Description = Description;
    }
}
