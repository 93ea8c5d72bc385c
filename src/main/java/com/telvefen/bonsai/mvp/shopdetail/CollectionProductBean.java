/*
 * Holds one page of favourite products as a list of entries, each an int id with name, sale price
 * and image as strings.
 */
package com.telvefen.bonsai.mvp.shopdetail;

import java.util.List;

/**
 * Reply of UserCenter/GetUserCollectionProduct: one page of the user's favourite products.
 */
public class CollectionProductBean {

    /**
     * Null unless filled; getResult returns it as is, with no empty-list default.
     */
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {

        private int Id;
        private String ProductName;
        private String SalePrice;
        private String Image;

        public int getId() {
            return Id;
        }

        public String getProductName() {
            return ProductName;
        }

        public String getSalePrice() {
            return SalePrice;
        }

        public String getImage() {
            return Image;
        }
    }
}
