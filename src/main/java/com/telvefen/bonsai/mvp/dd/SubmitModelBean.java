/*
 * Describes an order before it is placed: the delivery address, the products grouped by shop, and
 * the total. A ProductsBean is one shop with its subtotal, freight and items, and a
 * CartItemModelsBean is one item. Only CartItemModelsBean has setters, so it is the only type here
 * that is changed after it is filled.
 */
package com.telvefen.bonsai.mvp.dd;

import java.util.List;

/**
 * Reply of Order/GetSubmitModel and Order/GetSubmitByCartModel: what an order confirmation shows.
 */
public class SubmitModelBean {

    private AddressBean Address;
    private List<ProductsBean> Products;
    /**
     * Amounts here are floats, while item prices stay text.
     */
    private float TotalAmount;

    public AddressBean getAddress() {
        return Address;
    }

    public List<ProductsBean> getProducts() {
        return Products;
    }

    public float getTotalAmount() {
        return TotalAmount;
    }

    /**
     * The user's default address; null when there is none.
     */
    public static class AddressBean {

        private int Id;
        private String ShipTo;
        private String Phone;
        private String Address;

        public int getId() {
            return Id;
        }

        public String getShipTo() {
            return ShipTo;
        }

        public String getPhone() {
            return Phone;
        }

        public String getAddress() {
            return Address;
        }
    }

    /**
     * The items of one shop.
     */
    public static class ProductsBean {

        private String ShopName;
        private int ShopId;
        private float ShopTotal;
        private float Freight;
        /**
         * The items of this shop only.
         */
        private List<CartItemModelsBean> CartItemModels;

        public String getShopName() {
            return ShopName;
        }

        public int getShopId() {
            return ShopId;
        }

        public float getShopTotal() {
            return ShopTotal;
        }

        public float getFreight() {
            return Freight;
        }

        public List<CartItemModelsBean> getCartItemModels() {
            return CartItemModels;
        }

        /**
         * One item of a shop. XDActivity also uses it for a shop's header (ShopName, ShopId) and footer
         * (ShopTotal, Freight, ShopId, and the Remark the user types).
         */
        public static class CartItemModelsBean {

            private String SkuId;
            private String Name;
            /**
             * Price is text while Count is an int, so working out a line total needs parsing.
             */
            private String Price;
            private int Count;
            private String ImgUrl;
            private String Size;
            private String SizeAlias;
            private String Color;
            private String ColorAlias;
            private String Version;
            private String VersionAlias;
            /**
             * The five fields from here down have setters, so their values can be written after
             * the item is filled; the earlier fields can only be read.
             */
            private String ShopName;
            private int ShopId;
            private float ShopTotal;
            private float Freight;
            private String Remark;

            public String getSkuId() {
                return SkuId;
            }

            public String getName() {
                return Name;
            }

            public String getPrice() {
                return Price;
            }

            public int getCount() {
                return Count;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public String getSize() {
                return Size;
            }

            public String getSizeAlias() {
                return SizeAlias;
            }

            public String getColor() {
                return Color;
            }

            public String getColorAlias() {
                return ColorAlias;
            }

            public String getVersion() {
                return Version;
            }

            public String getVersionAlias() {
                return VersionAlias;
            }

            public String getShopName() {
                return ShopName;
            }

            public void setShopName(String ShopName) {
                this.ShopName = ShopName;
            }

            public int getShopId() {
                return ShopId;
            }

            public void setShopId(int ShopId) {
                this.ShopId = ShopId;
            }

            public float getShopTotal() {
                return ShopTotal;
            }

            public void setShopTotal(float ShopTotal) {
                this.ShopTotal = ShopTotal;
            }

            public float getFreight() {
                return Freight;
            }

            public void setFreight(float Freight) {
                this.Freight = Freight;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }
        }
    }
}
