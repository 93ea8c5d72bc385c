/*
 * Holds search results as a list of products, each an int id with name, sale price and image path
 * as strings.
 */
package com.telvefen.bonsai.mvp.shopdetail;

import java.util.List;

/**
 * Reply of Search/GetSearchProducts.
 */
public class SearchBean {

    /**
     * Null unless filled; getProduct returns it as is, with no empty-list default.
     */
    private List<ProductBean> Product;

    public List<ProductBean> getProduct() {
        return Product;
    }

    public static class ProductBean {

        private int Id;
        private String ProductName;
        private String SalePrice;
        private String ImagePath;

        public int getId() {
            return Id;
        }

        public String getProductName() {
            return ProductName;
        }

        public String getSalePrice() {
            return SalePrice;
        }

        public String getImagePath() {
            return ImagePath;
        }
    }
}
