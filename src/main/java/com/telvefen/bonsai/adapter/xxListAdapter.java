/*
 * Renders message rows from MessageBean. Each row has a fixed icon, a title chosen by message
 * type, the content, and a send time converted to display text through TimeUtils; the read marker
 * is always hidden.
 */
package com.telvefen.bonsai.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.mvp.xx.MessageBean;
import com.telvefen.bonsai.net.NetAddress;
import com.telvefen.bonsai.utils.ImageLoaderUtil;
import com.telvefen.bonsai.utils.TimeUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class xxListAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

   public xxListAdapter(@Nullable List<MessageBean> data) {
       super(R.layout.item_child_xx, data);
   }

   @Override
   protected void convert(BaseViewHolder helper, MessageBean messageBean) {
       RoundedImageView icon = helper.getView(R.id.ivXxType);
       TextView type = helper.getView(R.id.tvTitle);
       TextView time = helper.getView(R.id.TvTime);
       TextView content = helper.getView(R.id.TvContent);
       ImageView ivRead = helper.getView(R.id.IvRead);
       // The same drawable is both placeholder and error image for the icon.
       RequestOptions options = new RequestOptions()
               .error(R.mipmap.xt)
               .placeholder(R.mipmap.xt);
       ImageLoaderUtil.LoadImage(getContext(), NetAddress.getImageUrl(""), icon, options);
       // Type 1 gets the system-message title; any other type value gets the plain message title.
       if(messageBean.getMessageType()==1){
           type.setText("系统消息");
       }else{
           type.setText("消息");
       }
       content.setText(messageBean.getSendContent());
       String time1=messageBean.getSendTime();
       // Every "T" is replaced by a space, so a value shaped like "yyyy-MM-ddTHH:mm:ss" becomes
       // "yyyy-MM-dd HH:mm:ss" before it is turned into a timestamp. A null send time throws
       // NullPointerException here.
       time1=time1.replace("T"," ");
       time.setText(TimeUtils.getInstance().getShowTime(TimeUtils.getInstance().date2TimeStamp(time1)));
       ivRead.setVisibility(View.GONE);
   }
}
