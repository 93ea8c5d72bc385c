/*
 * Read-only model of a page of orders. Each order carries its shop, status, product count, total
 * and a list of items, and each item carries its name, price, count, image and options. Nothing
 * here sets a value, and every member only returns what was filled in.
 */
package com.telvefen.bonsai.mvp.dd;

import java.util.List;

/**
 * Reply of MemberOrder/GetOrders: one page of the user's orders.
 */
public class OrderListBean {

    private List<OrdersBean> Orders;

    public List<OrdersBean> getOrders() {
        return Orders;
    }

    /**
     * Status is the display text (待付款, 待发货, 待收货, 已完成, 已关闭); OrderTotalAmount is numeric text.
     */
    public static class OrdersBean {

        /**
         * A boxed Long, so unlike the int fields it can be null.
         */
        private Long Id;
        private String Shopname;
        private String Status;
        private int ProductCount;
        private String OrderTotalAmount;
        private List<ItemInfoBean> ItemInfo;

        public Long getId() {
            return Id;
        }

        public String getShopname() {
            return Shopname;
        }

        public String getStatus() {
            return Status;
        }

        public int getProductCount() {
            return ProductCount;
        }

        public String getOrderTotalAmount() {
            return OrderTotalAmount;
        }

        public List<ItemInfoBean> getItemInfo() {
            return ItemInfo;
        }

        /**
         * One item of an order. Size, Color and Version each come with an Alias field beside them,
         * and both values are kept as sent.
         */
        public static class ItemInfoBean {

            private String ProductName;
            private String Price;
            private int Count;
            private String Size;
            private String SizeAlias;
            private String Color;
            private String ColorAlias;
            private String Version;
            private String VersionAlias;
            private String Image;

            public String getProductName() {
                return ProductName;
            }

            public String getPrice() {
                return Price;
            }

            public int getCount() {
                return Count;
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

            public String getImage() {
                return Image;
            }
        }
    }
}
