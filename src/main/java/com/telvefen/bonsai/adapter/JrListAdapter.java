/*
 * Binds each JrBean row: a background image and a second image loaded from server paths, the name,
 * title and work years after a fixed label, a sex label and a text body.
 */
package com.telvefen.bonsai.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.mvp.classfrag.JrBean;
import com.telvefen.bonsai.net.NetAddress;
import com.telvefen.bonsai.utils.ImageLoaderUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class JrListAdapter extends BaseQuickAdapter<JrBean, BaseViewHolder> {
    public JrListAdapter(@Nullable List<JrBean> data) {
        super(R.layout.item_flist_jr, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JrBean item) {

        RoundedImageView iv = helper.getView(R.id.iv_zp_center_header);
        RoundedImageView iv1 = helper.getView(R.id.iv_person_center_header);
        TextView TvSm=helper.getView(R.id.TvSm);
        TextView TvName=helper.getView(R.id.TvName);
        TextView Tvsex=helper.getView(R.id.Tvsex);
        TextView TvDj=helper.getView(R.id.TvDj);
        TextView TvContent=helper.getView(R.id.TvContent);
        // One options object serves both loads, so a failure on either shows cp1; no placeholder
        // is set.
        RequestOptions requestOptions=new RequestOptions()
                .error(R.mipmap.cp1);
        ImageLoaderUtil.LoadImage(getContext(), NetAddress.getImageUrl(item.getBackpic()),iv,requestOptions);
        ImageLoaderUtil.LoadImage1(getContext(), NetAddress.getImageUrl(item.getPic()),
                iv1, requestOptions);
        TvSm.setText("工龄："+item.getWorkyear());
        TvName.setText(item.getName());
        TvDj.setText(item.getTitle());
        // Only a sex value of 1 picks the first label; 0, 2 or any other number picks the second.
        Tvsex.setText(item.getSex()==1?"男":"女");
        TvContent.setText(item.getConetent());
    }
}
