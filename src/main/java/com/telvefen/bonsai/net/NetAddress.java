/*
 * Collects the server addresses: a changeable API base, a fixed image host, and relative endpoint
 * paths that the Retrofit service interfaces use in their method annotations. getImageUrl turns an
 * image path from the server into a full address by prefixing the image host, unless the path
 * already starts with http.
 */
package com.telvefen.bonsai.net;

import android.text.TextUtils;

public class NetAddress {
    /**
     * Not final, so other code may replace the API base at runtime, unlike the image host below.
     */
    public static String BASE_URL = "https://bonsai.example/api/";
    /**
     * Has no trailing slash, so image paths joined to it by checkUrl must begin with '/'.
     */
    public static final String PIC_URL = "https://bonsai.example";


    /**
     * 首页GetAppGuidePages
     */
    public static final String GetAppGuidePages = "Home/GetAppGuidePages";

    public static final String GetBannerList = "Home/GetBannerList";

    /**
     * 获取商圈
     */
    public static final String GetCraftsmanList = "Craftsman/GetCraftsmanList";

    public static final String GetCraftsmanInfo = "Craftsman/GetCraftsmanInfo";

    public static final String GetShopProducts = "ShopProduct/GetShopProductsByType";

    public static final String PostUpdateShop = "ShopHome/PostUpdateShop";

    public static final String GetFreightTemplate = "ShopHome/GetFreightTemplate";//运费模板

    public static final String PostAddProduct = "Product/PostAddProduct";

    public static final String UploadVideo = "Product/UploadVideo";

    public static final String GetSkus = "Product/GetSkus";

    public static final String UploadPhoto = "Product/UploadPhoto";






    /**
     * 获取圈子列表
     */
    public static final String GetCommunityList = "Community/GetCommunityList";

    public static final String PostAddCommunity = "Community/PostAddCommunity";

    public static final String GetUserCollectionProduct = "UserCenter/GetUserCollectionProduct";

    public static final String GetUserApp = "UserCenter/GetUserApp";

    public static final String SaveUserPhoto = "UserCenter/SaveUserPhoto";





    public static final String PostRegisterUser = "Register/PostRegisterUser";

    /**
     * 登录
     */
    public static final String PostUser = "Login/PostUser";

    /**
     * Used by XxService for the message list, under the Home segment.
     */
    public static final String GetMessagerecordList = "Home/GetMessagerecordList";


    /**
     * 首页
     */
    public static final String GetMobileHomeProducts = "ShopProduct/GetMobileHomeProducts";


    /**
     * 文章列表
     */
    public static final String GetArticleList = "Home/GetArticleList";


    /**
     * 分类
     */
    public static final String GetCategoriesChild = "Category/GetCategoriesChild";


    /**
     * 1个大类所有子分类
     */
    public static final String GetCategoriesChildAll = "Category/GetCategoriesChildAll";


    /**
     * 商品详情
     */
    public static final String GetProductDetail = "product/GetProductDetailApp";

    /**
     *收藏
     */
    public static final String PostAddFavoriteProduct = "product/PostAddFavoriteProduct";

    /**
     *加入购物车
     */
    public static final String PostAddProductToCart = "Cart/PostAddProductToCart";

    /**
     *购物车列表
     */
    public static final String GetCartProduct = "Cart/GetCartProduct";

    /**
     *编辑购物车
     */
    public static final String PostUpdateCartItem = "Cart/PostUpdateCartItem";

    /**
     *删除购物车
     */
    public static final String PostDeleteCartProduct = "Cart/PostDeleteCartProduct";

    /**
     *订单列表
     */
    public static final String GetOrders = "MemberOrder/GetOrders";

    /**
     *支付渠道列表
     */
    public static final String GetPaymentList = "Payment/GetPaymentList";

    /**
     *确认收货
     */
    public static final String PostConfirmOrder = "MemberOrder/PostConfirmOrder";

    /**
     *交易关闭
     */
    public static final String PostCloseOrder = "MemberOrder/PostCloseOrder";

    /**
     *获取收货地址列表
     */
    public static final String GetShippingAddressList = "ShippingAddress/GetShippingAddressList";

    public static final String PostDeleteShippingAddress = "ShippingAddress/PostDeleteShippingAddress";

    public static final String PostSetDefaultAddress = "ShippingAddress/PostSetDefaultAddress";

    public static final String PostAddShippingAddress = "ShippingAddress/PostAddShippingAddress";

    public static final String GetAll = "ShippingAddress/GetAll";

    public static final String PostEditShippingAddress = "ShippingAddress/PostEditShippingAddress";//编辑

    public static final String GetSubmitByCartModel = "Order/GetSubmitByCartModel";//购物车提交订单信息

    public static final String PostSubmitOrderByCart = "Order/PostSubmitOrderByCart";//购物车提交

    public static final String GetSubmitModel = "Order/GetSubmitModel";

    public static final String PostSubmitOrder = "Order/PostSubmitOrder";//订单信息确认页直接购买

    /**
     * Paths are sent as written, so this lowercase product segment differs from the Product used
     * by other constants.
     */
    public static final String GetSKUInfo = "product/GetSKUInfo";

    public static final String GetShopProductsById = "ShopProduct/GetShopProductsById";

    public static final String GetShopInfo = "ShopHome/GetShopInfo";

    public static final String GetSearchProducts = "Search/GetSearchProducts";

    /**
     * The constant name and the path it holds differ: the path has no Check before Phone.
     */
    public static final String GetCheckPhoneOrEmailCheckCode = "BaseApi/GetPhoneOrEmailCheckCode";

    public static final String GetLismitBuyList = "LimitTimeBuy/GetLismitBuyList";



    /**
     * Example: a stored path "/img/a.jpg" becomes PIC_URL followed by that path; an absolute http
     * or https address is returned unchanged; null or empty gives an empty string.
     */
    public static String getImageUrl(String url) {
        return checkUrl(PIC_URL, url);
    }

    private static String checkUrl(String baseUrl, String url) {
        // TextUtils.isEmpty also accepts null, so a missing image path yields "" rather than an
        // exception.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // The test is case-sensitive and matches any string beginning with http, which covers both
        // http and https addresses.
        if (url.startsWith("http")) {
            return url;
        } else {
            return baseUrl + url;
        }
    }
}
