/*
 * Holds the parsed address-list response: a list of deliverable addresses with typed entries and a
 * list of non-deliverable ones whose element type is left open. The getters and setters store and
 * return the list references themselves, so a caller that mutates a returned list changes this
 * object's state. Unset lists read back as null, and unset primitive fields in an entry read back
 * as 0, false or 0.0.
 */
package com.telvefen.bonsai.mvp.address;

import java.io.Serializable;
import java.util.List;

public class addressBean {


    private List<CanDeliveAddressListBean> CanDeliveAddressList;
    /**
     * Declared as List<?>, so entries can be read only as Object, and nothing but null can be
     * added through this reference.
     */
    private List<?> CanNotDeliveAddressList;

    public List<CanDeliveAddressListBean> getCanDeliveAddressList() {
        return CanDeliveAddressList;
    }

    public void setCanDeliveAddressList(List<CanDeliveAddressListBean> CanDeliveAddressList) {
        this.CanDeliveAddressList = CanDeliveAddressList;
    }

    public List<?> getCanNotDeliveAddressList() {
        return CanNotDeliveAddressList;
    }

    public void setCanNotDeliveAddressList(List<?> CanNotDeliveAddressList) {
        this.CanNotDeliveAddressList = CanNotDeliveAddressList;
    }

    /**
     * Serializable, so an entry can be written with Java serialization, for example into an
     * Android Bundle or Intent extra. Every field type must stay serializable, and the runtime
     * List in ModifiedColumns must be a serializable implementation for that to succeed. The
     * enclosing addressBean does not implement Serializable.
     */
    public static class CanDeliveAddressListBean implements Serializable {
        private int Id;

        private int UserId;
                /**
                 * RegionId is an int here, while addressService sends regionId as a String, so
                 * editing code must convert between the two.
                 */
                private int RegionId;
        private String ShipTo;
        private String Address;
        private String AddressDetail;
        private String Phone;
        /**
         * The boolean getters put an is prefix in front of field names that already start with Is,
         * giving isIsDefault and isIsQuick.
         */
        private boolean IsDefault;
        private boolean IsQuick;
        /**
         * Longitude and Latitude stay 0.0 when never set, which cannot be told apart from a real
         * coordinate of zero.
         */
        private double Longitude;
        private double Latitude;
        private String RegionFullName;
        private String RegionIdPath;
        /**
         * NeedUpdate (boolean, read by isNeedUpdate) and IsNeedUpdate (int, read by
         * getIsNeedUpdate) are separate fields; setting one leaves the other unchanged.
         */
        private boolean NeedUpdate;
        private int IsNeedUpdate;
        private boolean CanDelive;
        private int shopBranchId;
        private boolean EnableLazyLoad;
        private boolean IgnoreReference;
        /**
         * ModifiedColumns is null until set and, like the outer lists, is held by reference rather
         * than copied.
         */
        private List<String> ModifiedColumns;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getRegionId() {
            return RegionId;
        }

        public void setRegionId(int RegionId) {
            this.RegionId = RegionId;
        }

        public String getShipTo() {
            return ShipTo;
        }

        public void setShipTo(String ShipTo) {
            this.ShipTo = ShipTo;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getAddressDetail() {
            return AddressDetail;
        }

        public void setAddressDetail(String AddressDetail) {
            this.AddressDetail = AddressDetail;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public boolean isIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(boolean IsDefault) {
            this.IsDefault = IsDefault;
        }

        public boolean isIsQuick() {
            return IsQuick;
        }

        public void setIsQuick(boolean IsQuick) {
            this.IsQuick = IsQuick;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public double getLatitude() {
            return Latitude;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public String getRegionFullName() {
            return RegionFullName;
        }

        public void setRegionFullName(String RegionFullName) {
            this.RegionFullName = RegionFullName;
        }

        public String getRegionIdPath() {
            return RegionIdPath;
        }

        public void setRegionIdPath(String RegionIdPath) {
            this.RegionIdPath = RegionIdPath;
        }

        public boolean isNeedUpdate() {
            return NeedUpdate;
        }

        public void setNeedUpdate(boolean NeedUpdate) {
            this.NeedUpdate = NeedUpdate;
        }

        public int getIsNeedUpdate() {
            return IsNeedUpdate;
        }

        public void setIsNeedUpdate(int IsNeedUpdate) {
            this.IsNeedUpdate = IsNeedUpdate;
        }

        public boolean isCanDelive() {
            return CanDelive;
        }

        public void setCanDelive(boolean CanDelive) {
            this.CanDelive = CanDelive;
        }

        public int getShopBranchId() {
            return shopBranchId;
        }

        public void setShopBranchId(int shopBranchId) {
            this.shopBranchId = shopBranchId;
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

        public List<String> getModifiedColumns() {
            return ModifiedColumns;
        }

        public void setModifiedColumns(List<String> ModifiedColumns) {
            this.ModifiedColumns = ModifiedColumns;
        }
    }
}
