/*
 * Holds one craftsman entry from the list returned by ClassModel.GetCraftsmanList; each field has
 * a getter and setter that store and return the value unchanged. It has the same fields as
 * CraftsmanBean.CraftsmaninfoBean minus PrizeState and Region. The two classes are still unrelated
 * types, so one cannot be passed where the other is expected.
 */
package com.telvefen.bonsai.mvp.classfrag;

import java.util.List;

/**
 * Delivered in lists to ClassMainContract.View.resultList1 after a successful request.
 */
public class JrBean {

    private int Id;
    private String Name;
    private String Pic;
    private String Backpic;
    private String Title;
    private int Sex;
    private String workyear;
    /**
     * Unset Strings stay null, so display code must handle null for every String field.
     */
    private String Conetent;
    private String Createdate;
    private boolean EnableLazyLoad;
    private boolean IgnoreReference;
    /**
     * With a wildcard element type, elements read back only as Object, and the setter keeps the
     * caller's list instance rather than a copy.
     */
    private List<?> ModifiedColumns;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPic() {
        return Pic;
    }

    public void setPic(String Pic) {
        this.Pic = Pic;
    }

    public String getBackpic() {
        return Backpic;
    }

    public void setBackpic(String Backpic) {
        this.Backpic = Backpic;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int Sex) {
        this.Sex = Sex;
    }

    public String getWorkyear() {
        return workyear;
    }

    public void setWorkyear(String workyear) {
        this.workyear = workyear;
    }

    public String getConetent() {
        return Conetent;
    }

    public void setConetent(String Conetent) {
        this.Conetent = Conetent;
    }

    public String getCreatedate() {
        return Createdate;
    }

    public void setCreatedate(String Createdate) {
        this.Createdate = Createdate;
    }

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
