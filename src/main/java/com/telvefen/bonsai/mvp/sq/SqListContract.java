/*
 * Links the community list presenter, which fetches a page by number, size and keywords, to the
 * view that receives the list.
 */
package com.telvefen.bonsai.mvp.sq;

import com.telvefen.bonsai.base.BaseView;

import java.util.List;

public class SqListContract {
    public interface Presenter{
        void GetCommunityList(int pageNo,int pageSize,String keywords);
    }
    public interface  View extends BaseView<Presenter> {    //这里的泛型，与Presenter相互指向。
        void loadresult(List<SqListBean> result);
    }
}
