/*
 * Binds community posts to item_tj_sq rows. Each row shows the author's avatar and name, a time
 * text derived from the creation date, the title, the content, and a media block. The media block
 * holds an image layout for type 1 or a video snapshot for type 2.
 */
package com.telvefen.bonsai.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.mvp.sq.SqListBean;
import com.telvefen.bonsai.net.NetAddress;
import com.telvefen.bonsai.utils.ImageLoaderUtil;
import com.telvefen.bonsai.utils.TimeUtils;
import com.telvefen.bonsai.widget.ExpoContentImgLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class SqTjListAdapter extends BaseQuickAdapter<SqListBean, BaseViewHolder> {
    public SqTjListAdapter(@Nullable List<SqListBean> data) {
        super(R.layout.item_tj_sq, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SqListBean item) {
        RoundedImageView avatarIv = helper.getView(R.id.avatarIv);
        RequestOptions options = new RequestOptions().error(R.mipmap.cp1);
        // The avatar goes through LoadImage1 rather than LoadImage, with cp1 only as its error
        // image.
        ImageLoaderUtil.LoadImage1(getContext(), NetAddress.getImageUrl(item.getUserPic()), avatarIv, options);
        ((TextView) helper.getView(R.id.companyNameTv)).setText(item.getUsername());
        TextView createTimeTv = helper.getView(R.id.createTimeTv);
        // The creation date's T separator becomes a space before date2Time converts the text to a
        // time, and getTimeFormatText then renders that time for display.
        String timeDate = item.getCreatedate().replace("T", " ");
        createTimeTv.setText(TimeUtils.getInstance().getTimeFormatText(TimeUtils.getInstance().date2Time(timeDate)));
        ((TextView) helper.getView(R.id.TitleTv)).setText(item.getTitle());
        ((TextView) helper.getView(R.id.contentTv)).setText(item.getContent());
        LinearLayout imgLayout = helper.getView(R.id.imgLayout);
        // The block is cleared first because holders are recycled: without this, a reused row
        // would keep the previous post's media and add the new block after it. A type other than 1
        // or 2 leaves the block empty.
        imgLayout.removeAllViews();
        if (item.getType() == 1) {// 1 图片 2 视频
            List<String> imgListF = new ArrayList<>();
            imgListF.clear();
            // For an image post the url field is split on commas and each piece is passed on
            // unchanged, not through NetAddress.getImageUrl as the avatar is; for example, "a,b"
            // gives two images.
            String[] imageArray = item.getUrl().split(",");
            for (int i = 0; i < imageArray.length; i++) {
                imgListF.add(imageArray[i]);
            }
            imgLayout.addView(ExpoContentImgLayout.getInstance().getImgLayout(getContext(), 1, imgListF));

        } else if (item.getType() == 2) {
            // For a video, an x-oss-process video snapshot query is appended to the url, so a
            // still frame image is requested instead of the video file.
            imgLayout.addView(ExpoContentImgLayout.getInstance().getImgLayout(getContext(), item.getUrl() + "?x-oss-process=video/snapshot,t_10000,m_fast"));

        }


    }
}
