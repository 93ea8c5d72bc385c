/*
 * Builds a preview view for a post's media. getImgLayout picks one of four image layouts by the
 * number of images, or a video layout when given a single cover string. Each image name goes
 * through NetAddress.getImageUrl and then GlideUtil, with default_view_bg as the placeholder. One
 * shared instance holds no state, so every call inflates a fresh detached view. The two- and
 * three-image layouts size their images from the screen width, and the four-or-more layout shows
 * three images plus a count of the rest.
 */
package com.telvefen.bonsai.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvefen.bonsai.MyApplication;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.net.NetAddress;
import com.telvefen.bonsai.utils.WindowUtil;
import com.telvefen.bonsai.utils.glide.GlideUtil;

import java.util.List;

public class ExpoContentImgLayout
{
    /**
     * Private, so the only instance is the one held by the nested binder class.
     */
    private ExpoContentImgLayout()
    {

    }

    /**
     * The instance is created the first time this reads the holder class, not when
     * ExpoContentImgLayout itself is loaded.
     */
    public static ExpoContentImgLayout getInstance()
    {
        return (ExpoContentImgLayoutBinder.expoContentImgLayout);
    }

    /**
     * Lists of 1, 2 and 3 images get their own layouts and anything else goes to getMoreImg. An
     * empty list also lands there, and imgList.get(0) then throws IndexOutOfBoundsException, so
     * callers must pass at least one image.
     */
    public View getImgLayout(Context context, int selectPos, List<String> imgList)
    {
        if (imgList.size() == 1)
        {
            return (getSingleImg(context, imgList.get(0), selectPos));
        }
        else if (imgList.size() == 2)
        {
            return (getTwoImg(context, imgList, selectPos));
        }
        else if (imgList.size() == 3)
        {
            return (getThreeImg(context, imgList, selectPos));
        }
        else
        {
            return (getMoreImg(context, imgList, selectPos));
        }
    }

    public View getImgLayout(Context context, String videoImg)
    {
        return (getSingleVideo(context, videoImg));
    }

    private View getSingleVideo(Context context, String videoImg)
    {
        // Inflating with a null root leaves the returned view without LayoutParams of its own, so
        // the container it is added to supplies defaults; the child ImageViews still keep theirs
        // from the XML.
        View view = LayoutInflater.from(context).inflate(R.layout.item_content_single_video_layout, null);

        ImageView oneIv = view.findViewById(R.id.oneIv);

        GlideUtil.getInstance().showImg(context, NetAddress.getImageUrl(videoImg), oneIv, R.drawable.default_view_bg);

        return (view);
    }

    private View getSingleImg(Context context, String img, int selectPos)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.item_content_single_img_layout, null);

        ImageView oneIv = view.findViewById(R.id.oneIv);

        GlideUtil.getInstance().showImg(context, NetAddress.getImageUrl(img), oneIv, R.drawable.default_view_bg);

        return (view);
    }

    private View getTwoImg(Context context, List<String> imgList, int selectPos)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.item_content_two_img_layout, null);

        ImageView oneIv = view.findViewById(R.id.oneIv);
        ImageView twoIv = view.findViewById(R.id.twoIv);

        GlideUtil.getInstance().showImg(context, NetAddress.getImageUrl(imgList.get(0)), oneIv, R.drawable.default_view_bg);
        GlideUtil.getInstance().showImg(context, NetAddress.getImageUrl(imgList.get(1)), twoIv, R.drawable.default_view_bg);

        int screenWidth = WindowUtil.getInstance().getScreenWidth();

        ViewGroup.LayoutParams oneParams = oneIv.getLayoutParams();

        // Each image is a third of the screen width minus 34 dp; e.g. a 1080 px screen where 34 dp
        // converts to 102 px gives 360 - 102 = 258 px. The width comes from WindowUtil, not from
        // the parent, so it does not follow a narrower container.
        oneParams.height = screenWidth / 3 - WindowUtil.getInstance().dip2px(MyApplication.getAppContext(), 34);

        // The edited params are set back so the view takes the new height when it is laid out.
        oneIv.setLayoutParams(oneParams);

        ViewGroup.LayoutParams twoParams = twoIv.getLayoutParams();

        twoParams.height = screenWidth / 3 - WindowUtil.getInstance().dip2px(MyApplication.getAppContext(), 34);

        twoIv.setLayoutParams(twoParams);

        return (view);
    }

    private View getThreeImg(Context context, List<String> imgList, int selectPos)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.item_content_three_img_layout, null);

        ImageView oneIv = view.findViewById(R.id.oneIv);
        ImageView twoIv = view.findViewById(R.id.twoIv);
        ImageView threeIv = view.findViewById(R.id.threeIv);

        GlideUtil.getInstance().showImg(context, NetAddress.getImageUrl(imgList.get(0)), oneIv, R.drawable.default_view_bg);
        GlideUtil.getInstance().showImg(context, NetAddress.getImageUrl(imgList.get(1)), twoIv, R.drawable.default_view_bg);
        GlideUtil.getInstance().showImg(context, NetAddress.getImageUrl(imgList.get(2)), threeIv, R.drawable.default_view_bg);

        int screenWidth = WindowUtil.getInstance().getScreenWidth();

        ViewGroup.LayoutParams oneParams = oneIv.getLayoutParams();

        // Same height rule as getTwoImg, so a row of three images is as tall as a row of two.
        oneParams.height = screenWidth / 3 - WindowUtil.getInstance().dip2px(MyApplication.getAppContext(), 34);

        oneIv.setLayoutParams(oneParams);

        ViewGroup.LayoutParams twoParams = twoIv.getLayoutParams();

        twoParams.height = screenWidth / 3 - WindowUtil.getInstance().dip2px(MyApplication.getAppContext(), 34);

        twoIv.setLayoutParams(twoParams);

        ViewGroup.LayoutParams threeParams = threeIv.getLayoutParams();

        threeParams.height = screenWidth / 3 - WindowUtil.getInstance().dip2px(MyApplication.getAppContext(), 34);

        threeIv.setLayoutParams(threeParams);

        return (view);
    }

    private View getMoreImg(Context context, List<String> imgList, int selectPos)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.item_content_more_img_layout, null);

        ImageView oneIv = view.findViewById(R.id.oneIv);
        ImageView twoIv = view.findViewById(R.id.twoIv);
        ImageView threeIv = view.findViewById(R.id.threeIv);
        View converView = view.findViewById(R.id.converView);

        GlideUtil.getInstance().showImg(context, NetAddress.getImageUrl(imgList.get(0)), oneIv, R.drawable.default_view_bg);
        GlideUtil.getInstance().showImg(context, NetAddress.getImageUrl(imgList.get(1)), twoIv, R.drawable.default_view_bg);
        GlideUtil.getInstance().showImg(context, NetAddress.getImageUrl(imgList.get(2)), threeIv, R.drawable.default_view_bg);

        TextView countTv = view.findViewById(R.id.countTv);

        // Images beyond the three shown; e.g. seven images give 4, and the badge reads "+4".
        int countTemp = imgList.size() - 3;

        if (countTemp == 0)
        {
            converView.setVisibility(View.GONE);
            countTv.setVisibility(View.GONE);
            countTv.setText("");
        }
        else
        {
            // converView is shown together with countTv, so the count appears with its backing
            // view.
            converView.setVisibility(View.VISIBLE);
            countTv.setVisibility(View.VISIBLE);
            countTv.setText("+" + countTemp);
        }

        return (view);
    }

    /**
     * Holder class whose static field is initialised once, on first access, giving lazy creation
     * without explicit locking.
     */
    private static class ExpoContentImgLayoutBinder
    {
        public static ExpoContentImgLayout expoContentImgLayout = new ExpoContentImgLayout();
    }
}
