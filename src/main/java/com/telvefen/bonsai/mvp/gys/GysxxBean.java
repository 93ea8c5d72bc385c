/*
 * Carries one shop's editable details, the name, region id, address and bank account data, as
 * delivered to the view's loadresult1 after GetShopInfo. It holds no shop id or phone, which
 * PostUpdateShop takes as separate arguments.
 */
package com.telvefen.bonsai.mvp.gys;

public class GysxxBean {

    private String ShopName;
    /**
     * An int, so a region that was never set reads as 0 and cannot be told apart from a real id of
     * 0.
     */
    private int RegionId;
    private String Address;
    private String BankName;
    private String BankAccountName;
    private String BankAccountNumber;

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public int getRegionId() {
        return RegionId;
    }

    public void setRegionId(int RegionId) {
        this.RegionId = RegionId;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    public String getBankAccountName() {
        return BankAccountName;
    }

    public void setBankAccountName(String BankAccountName) {
        this.BankAccountName = BankAccountName;
    }

    public String getBankAccountNumber() {
        return BankAccountNumber;
    }

    public void setBankAccountNumber(String BankAccountNumber) {
        this.BankAccountNumber = BankAccountNumber;
    }
}
