/*
 * Models the cart-list response: Shop is a list of lists of ShopBean cart entries, and ShopBranch
 * is a list of unknown element type. ShopBean is a flat record with accessors only, plus a
 * selection flag that lives only in the object. Numbers such as price and count are kept as
 * Strings, so any arithmetic needs parsing first.
 */
package com.telvefen.bonsai.mvp.gwc;

import java.util.List;

/**
 * 购物车列表
 */
public class gwclistBean {

    /**
     * Two levels of nesting: iterate the outer list, then each inner list, to reach every entry;
     * either level may be null or empty, and nothing here checks.
     */
    private List<List<ShopBean>> Shop;
    private List<?> ShopBranch;

    public List<List<ShopBean>> getShop() {
        return Shop;
    }

    /**
     * Stores the given nested list itself, without copying.
     */
    public void setShop(List<List<ShopBean>> shop) {
        Shop = shop;
    }

    public List<?> getShopBranch() {
        return ShopBranch;
    }

    public void setShopBranch(List<?> ShopBranch) {
        this.ShopBranch = ShopBranch;
    }

    /**
     * One cart line. CartItemId, SkuId and Id are separate identifiers; the delete and update
     * requests in gwcService name their fields skuIds and SkuID, matching SkuId rather than
     * CartItemId or Id.
     */
    public static class ShopBean {

        private String CartItemId;
        private String SkuId;
        private String Id;
        private String ImgUrl;
        private String Name;
        /**
         * Price and Count are Strings, so totals need parsing: "12.50" and "3" give 37.5, while a
         * null or non-numeric value makes Double.parseDouble throw.
         */
        private String Price;
        /**
         * Count is a String like the Quantity argument of PostUpdateCartItem, so it can be passed
         * through without conversion.
         */
        private String Count;
        private String Size;
        private String Color;
        private String Version;
        private String ShopId;
        private String VShopId;
        private String ShopName;
        private String ShopLogo;
        private String Url;
        /**
         * Status and ProductStatus are ints that default to 0 when never set; this class gives no
         * meaning to any value.
         */
        private int Status;
        private int ProductStatus;
        /**
         * The alias fields sit beside Color, Size and Version, matching the alias and value split
         * of SkusBean in the fbsp package.
         */
        private String ColorAlias;
        private String SizeAlias;
        private String VersionAlias;
        private String AddTime;
        private int ShopBranchId;
        private String ShopBranchName;
        private String ShopBranchLogo;
        /**
         * Its accessor is isIsShopBranch because the field name already starts with Is.
         */
        private boolean IsShopBranch;

        /**
         * Reads the local selection flag declared below; it starts false on every new instance.
         */
        public boolean isIsselected()
        {
            return isselected;
        }

        public void setIsselected(boolean isselected)
        {
            this.isselected=isselected;
        }

        /**
         * No request in gwcService carries this flag; the update call sends only userId, SkuID and
         * Quantity. A selection therefore lasts only as long as this object, and a new instance
         * starts unselected.
         */
        private boolean isselected;



        public String getCartItemId() {
            return CartItemId;
        }

        public void setCartItemId(String CartItemId) {
            this.CartItemId = CartItemId;
        }

        public String getSkuId() {
            return SkuId;
        }

        public void setSkuId(String SkuId) {
            this.SkuId = SkuId;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public String getCount() {
            return Count;
        }

        public void setCount(String Count) {
            this.Count = Count;
        }

        public String getSize() {
            return Size;
        }

        public void setSize(String Size) {
            this.Size = Size;
        }

        public String getColor() {
            return Color;
        }

        public void setColor(String Color) {
            this.Color = Color;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        public String getShopId() {
            return ShopId;
        }

        public void setShopId(String ShopId) {
            this.ShopId = ShopId;
        }

        public String getVShopId() {
            return VShopId;
        }

        public void setVShopId(String VShopId) {
            this.VShopId = VShopId;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public String getShopLogo() {
            return ShopLogo;
        }

        public void setShopLogo(String ShopLogo) {
            this.ShopLogo = ShopLogo;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public int getProductStatus() {
            return ProductStatus;
        }

        public void setProductStatus(int ProductStatus) {
            this.ProductStatus = ProductStatus;
        }

        public String getColorAlias() {
            return ColorAlias;
        }

        public void setColorAlias(String ColorAlias) {
            this.ColorAlias = ColorAlias;
        }

        public String getSizeAlias() {
            return SizeAlias;
        }

        public void setSizeAlias(String SizeAlias) {
            this.SizeAlias = SizeAlias;
        }

        public String getVersionAlias() {
            return VersionAlias;
        }

        public void setVersionAlias(String VersionAlias) {
            this.VersionAlias = VersionAlias;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public int getShopBranchId() {
            return ShopBranchId;
        }

        public void setShopBranchId(int ShopBranchId) {
            this.ShopBranchId = ShopBranchId;
        }

        public String getShopBranchName() {
            return ShopBranchName;
        }

        public void setShopBranchName(String ShopBranchName) {
            this.ShopBranchName = ShopBranchName;
        }

        public String getShopBranchLogo() {
            return ShopBranchLogo;
        }

        public void setShopBranchLogo(String ShopBranchLogo) {
            this.ShopBranchLogo = ShopBranchLogo;
        }

        public boolean isIsShopBranch() {
            return IsShopBranch;
        }

        public void setIsShopBranch(boolean IsShopBranch) {
            this.IsShopBranch = IsShopBranch;
        }
    }
}
