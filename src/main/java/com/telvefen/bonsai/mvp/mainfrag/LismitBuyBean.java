/*
 * Holds the limited-time purchase block from LimitTimeBuy/GetLismitBuyList: a time string plus a
 * list of product entries, delivered whole to loadDetail_xsqg. The request fixes page 1 with a
 * page size of 4, so the list holds only what the server returns for that first page.
 */
package com.telvefen.bonsai.mvp.mainfrag;

import java.util.List;

public class LismitBuyBean {

    /**
     * Kept as raw text, and nothing here parses it.
     */
    private String time;
    /**
     * Null until set, so callers should not assume an empty list.
     */
    private List<ListBean> list;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int Id;
        private int ProductId;
        private String ProductImg;
        private String ProductName;
        /**
         * Prices are doubles, so sums are not exact in decimal; for example, 0.1 + 0.2 gives
         * 0.30000000000000004, so round before showing them.
         */
        private double MinPrice;
        private String EndDate;
        private double MarketPrice;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getProductId() {
            return ProductId;
        }

        public void setProductId(int ProductId) {
            this.ProductId = ProductId;
        }

        public String getProductImg() {
            return ProductImg;
        }

        public void setProductImg(String ProductImg) {
            this.ProductImg = ProductImg;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public double getMinPrice() {
            return MinPrice;
        }

        public void setMinPrice(double MinPrice) {
            this.MinPrice = MinPrice;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public double getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(double MarketPrice) {
            this.MarketPrice = MarketPrice;
        }
    }
}
