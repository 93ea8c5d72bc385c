/*
 * Holds the result of the craftsman detail request: one info record plus a list of pictures, each
 * kept in a nested static class. All members are plain fields whose getters and setters store and
 * return values unchanged, with no validation. A new or partly filled object keeps Java defaults:
 * null references, 0 for ints and false for booleans. Readers must therefore null-check the info
 * record, the picture list and every String.
 */
package com.telvefen.bonsai.mvp.classfrag;

import java.util.List;

/**
 * Payload given to ClassModel.GetCraftsmanInfo listeners on success and passed on to
 * JrDetailContract.View.resultList.
 */
public class CraftsmanBean {

    private CraftsmaninfoBean craftsmaninfo;
    /**
     * The getter returns the same list instance that was set, so changes made through it alter
     * this bean.
     */
    private List<PiclistBean> piclist;

    public CraftsmaninfoBean getCraftsmaninfo() {
        return craftsmaninfo;
    }

    public void setCraftsmaninfo(CraftsmaninfoBean craftsmaninfoBean) {
        this.craftsmaninfo = craftsmaninfoBean;
    }

    public List<PiclistBean> getPiclist() {
        return piclist;
    }

    public void setPiclist(List<PiclistBean> piclistBean) {
        this.piclist = piclistBean;
    }

    /**
     * One picture entry with its own Id, a Craftsmanid number and a url string; nothing here
     * checks that Craftsmanid matches the enclosing info record's Id.
     */
    public static class PiclistBean {

        private int Id;
        private int Craftsmanid;
        private String url;
        /**
         * EnableLazyLoad, IgnoreReference and ModifiedColumns appear with the same names in
         * CraftsmaninfoBean and JrBean.
         */
        private boolean EnableLazyLoad;
        private boolean IgnoreReference;
        /**
         * The element type is left open as a wildcard, so callers can read elements only as
         * Object.
         */
        private List<?> ModifiedColumns;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public int getCraftsmanid() {
            return Craftsmanid;
        }

        public void setCraftsmanid(int craftsmanid) {
            Craftsmanid = craftsmanid;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isEnableLazyLoad() {
            return EnableLazyLoad;
        }

        public void setEnableLazyLoad(boolean enableLazyLoad) {
            EnableLazyLoad = enableLazyLoad;
        }

        public boolean isIgnoreReference() {
            return IgnoreReference;
        }

        public void setIgnoreReference(boolean ignoreReference) {
            IgnoreReference = ignoreReference;
        }

        public List<?> getModifiedColumns() {
            return ModifiedColumns;
        }

        public void setModifiedColumns(List<?> modifiedColumns) {
            ModifiedColumns = modifiedColumns;
        }
    }

    /**
     * Profile fields; it repeats every JrBean field and adds PrizeState and Region, yet shares no
     * type with JrBean.
     */
    public static class CraftsmaninfoBean {

        private int Id;
        private String Name;
        private String Pic;
        private String Backpic;
        private String Title;
        /**
         * Sex is an int with no range check, so any integer can be stored.
         */
        private int Sex;
        /**
         * workyear, Createdate and PrizeState are plain Strings, so no number or date parsing
         * happens here.
         */
        private String workyear;
        private String Conetent;
        private String Createdate;
        private String PrizeState;
        private String Region;
        private boolean EnableLazyLoad;
        private boolean IgnoreReference;
        private List<?> ModifiedColumns;

        public int getId() {
            return Id;
        }

        /**
         * The parameter shadows the field, hence this.Id; PiclistBean's setters avoid that with
         * lower-case parameter names.
         */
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

        public String getPrizeState() {
            return PrizeState;
        }

        public void setPrizeState(String PrizeState) {
            this.PrizeState = PrizeState;
        }

        public String getRegion() {
            return Region;
        }

        public void setRegion(String Region) {
            this.Region = Region;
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
}
