/*
 * Wraps a list of FreightTemplateBean entries. Each entry is a flat record of ints, strings,
 * booleans and several Object-typed fields with plain accessors. Nothing here computes or checks
 * values: ints start at 0, booleans at false and references at null until set.
 */
package com.telvefen.bonsai.mvp.fbsp;

import java.util.List;

public class YfBean {

    /**
     * Null until setFreightTemplate is called; the getter returns this same reference, so callers
     * must null-check it, and any change they make is shared.
     */
    private List<FreightTemplateBean> FreightTemplate;

    public List<FreightTemplateBean> getFreightTemplate() {
        return FreightTemplate;
    }

    public void setFreightTemplate(List<FreightTemplateBean> FreightTemplate) {
        this.FreightTemplate = FreightTemplate;
    }

    public static class FreightTemplateBean {
        private int SourceAddress;
        /**
         * Declared as Object, so the value held here has no fixed type and callers must test it
         * with instanceof before casting. The same holds for ShippingMethod, DepotAddress,
         * GetSendTime, FreightAreaContentInfo and ShippingFreeGroupInfo.
         */
        private Object SendTime;
        /**
         * An int rather than a boolean, so callers compare it against numbers; this class attaches
         * no meaning to any particular value.
         */
        private int IsFree;
        private int ValuationMethod;
        private Object ShippingMethod;
        private int ShopID;
        private Object DepotAddress;
        private Object GetSendTime;
        private Object FreightAreaContentInfo;
        private Object ShippingFreeGroupInfo;
        private int Id;
        private String Name;
        private boolean IgnoreReference;
        private boolean EnableLazyLoad;
        /**
         * Element type unknown, so elements can only be read as Object.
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

        public int getSourceAddress() {
            return SourceAddress;
        }

        public void setSourceAddress(int SourceAddress) {
            this.SourceAddress = SourceAddress;
        }

        public Object getSendTime() {
            return SendTime;
        }

        public void setSendTime(Object SendTime) {
            this.SendTime = SendTime;
        }

        public int getIsFree() {
            return IsFree;
        }

        public void setIsFree(int IsFree) {
            this.IsFree = IsFree;
        }

        public int getValuationMethod() {
            return ValuationMethod;
        }

        public void setValuationMethod(int ValuationMethod) {
            this.ValuationMethod = ValuationMethod;
        }

        public Object getShippingMethod() {
            return ShippingMethod;
        }

        public void setShippingMethod(Object ShippingMethod) {
            this.ShippingMethod = ShippingMethod;
        }

        /**
         * ShopID is an int here, while the cart entry in gwclistBean keeps ShopId as a String, so
         * comparing the two needs a conversion.
         */
        public int getShopID() {
            return ShopID;
        }

        public void setShopID(int ShopID) {
            this.ShopID = ShopID;
        }

        public Object getDepotAddress() {
            return DepotAddress;
        }

        public void setDepotAddress(Object DepotAddress) {
            this.DepotAddress = DepotAddress;
        }

        /**
         * The getter name doubles the prefix because the field itself is GetSendTime; it returns
         * that field, not SendTime.
         */
        public Object getGetSendTime() {
            return GetSendTime;
        }

        public void setGetSendTime(Object GetSendTime) {
            this.GetSendTime = GetSendTime;
        }

        public Object getFreightAreaContentInfo() {
            return FreightAreaContentInfo;
        }

        public void setFreightAreaContentInfo(Object FreightAreaContentInfo) {
            this.FreightAreaContentInfo = FreightAreaContentInfo;
        }

        public Object getShippingFreeGroupInfo() {
            return ShippingFreeGroupInfo;
        }

        public void setShippingFreeGroupInfo(Object ShippingFreeGroupInfo) {
            this.ShippingFreeGroupInfo = ShippingFreeGroupInfo;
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
