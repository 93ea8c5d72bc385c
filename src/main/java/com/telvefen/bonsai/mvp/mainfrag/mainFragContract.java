/*
 * Pairs each home-screen request with the view method that receives its data: products go to
 * loadDetail_hhtj, the limited-time block to loadDetail_xsqg, the two banner calls to
 * loadDetail_banner and loadDetail_banner2, articles to resultList2, categories to resultList3 and
 * shop products to resultList. The view is called only on success.
 */
package com.telvefen.bonsai.mvp.mainfrag;

import com.telvefen.bonsai.base.BaseView;
import com.telvefen.bonsai.mvp.classfrag.ShopProductBean;
import com.telvefen.bonsai.mvp.currency.CategoriesBean;

import java.util.List;

public class mainFragContract {
    public interface Presenter {
        void GetMobileHomeProducts();
        void GetLismitBuyList();
        void GetBannerList(String type);
        void GetBannerList2(String type);
        void GetArticleList(String type);
        void GetCategories();
        void GetShopProducts(String sortBy, String order, int pageNo, int pageSize);

    }

    public interface View extends BaseView<Presenter> {
        void loadDetail_hhtj(List<HomeProductsBean> data);
        void loadDetail_xsqg(LismitBuyBean data);
        void loadDetail_banner(List<BannerListBean> data);
        void loadDetail_banner2(List<BannerListBean> data);
        void resultList2(List<ArticleBean> data);
        void resultList3(List<CategoriesBean> data);
        void resultList(List<ShopProductBean> data);
    }
}
