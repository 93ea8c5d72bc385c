/*
 * Shows an image grid in which each cell is half the screen width and takes its height from an
 * earlier bitmap load for the same position. On each bind, convert loads a bitmap with Glide from
 * the ceshi entry at the row's adapter position. Once that load is ready, its listener stores the
 * bitmap's height in hashMap under the position captured at bind time. When the same position is
 * bound again, the stored height and half of widthPixels are written into the ImageView's layout
 * params before the next load starts.
 */
package com.telvefen.bonsai.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.bonsai.R;

import java.util.HashMap;
import java.util.List;

public class SqMjxListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * convert indexes this array directly by adapter position, so every position must stay below
     * the array's length.
     */
    private String[] ceshi = {
            "http://imgsrc.baidu.com/imgad/pic/item/77094b36acaf2eddc8c37dc7861001e9390193e9.jpg",
            "http://a3.att.hudong.com/14/75/01300000164186121366756803686.jpg",
            "https://c-ssl.duitang.com/uploads/item/201409/08/20140908130732_kVXzh.thumb.1900_0.jpeg",
            "http://imgsrc.baidu.com/imgad/pic/item/77094b36acaf2eddc8c37dc7861001e9390193e9.jpg",
            "http://a3.att.hudong.com/14/75/01300000164186121366756803686.jpg",
            "https://c-ssl.duitang.com/uploads/item/201409/08/20140908130732_kVXzh.thumb.1900_0.jpeg",
            "http://imgsrc.baidu.com/imgad/pic/item/77094b36acaf2eddc8c37dc7861001e9390193e9.jpg",
            "http://a3.att.hudong.com/14/75/01300000164186121366756803686.jpg",
            "https://c-ssl.duitang.com/uploads/item/201409/08/20140908130732_kVXzh.thumb.1900_0.jpeg",
            "http://imgsrc.baidu.com/imgad/pic/item/77094b36acaf2eddc8c37dc7861001e9390193e9.jpg",
            "http://a3.att.hudong.com/14/75/01300000164186121366756803686.jpg",
            "https://c-ssl.duitang.com/uploads/item/201409/08/20140908130732_kVXzh.thumb.1900_0.jpeg",
            "http://imgsrc.baidu.com/imgad/pic/item/77094b36acaf2eddc8c37dc7861001e9390193e9.jpg",
            "http://a3.att.hudong.com/14/75/01300000164186121366756803686.jpg",
            "https://c-ssl.duitang.com/uploads/item/201409/08/20140908130732_kVXzh.thumb.1900_0.jpeg"
    };

    /**
     * Both fields are rewritten on each bind that finds a stored height, so they only ever hold
     * the size of the most recently sized row.
     */
    private int mWidth,mHeight;//设置Grid的Item宽高
    /**
     * Maps an adapter position to the pixel height of the bitmap loaded for it. The Glide ready
     * callback writes it and convert reads it; nothing here removes entries.
     */
    private   HashMap<Integer,Integer> hashMap  = new HashMap<>();

    public SqMjxListAdapter(@Nullable List<String> data) {
        super(R.layout.item_mjx_sq, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView item_iv_main = helper.getView(R.id.item_iv_main);
        // The name text is the same fixed string on every row.
        helper.setText(R.id.item_tv_main_name,"type:"+"+id:"+"cdssssssssssssssssssssssssssssssssss");
        // Only a position whose bitmap has already loaded once gets an explicit size. On a first
        // bind the view keeps its current layout params, and for a recycled holder those may be
        // the size set for another position.
        if (hashMap.get(helper.getAdapterPosition())  != null) {
            // Worked case: on a screen 1080 pixels wide with a stored height of 720, the cell
            // becomes 540 by 720. The height is the bitmap's own pixel height and is not scaled to
            // the 540 width.
            mWidth = getContext().getResources().getDisplayMetrics().widthPixels/2;
            mHeight = hashMap.get(helper.getAdapterPosition())  ;
            ViewGroup.LayoutParams layoutParams = item_iv_main.getLayoutParams();
            layoutParams.width = mWidth;
            layoutParams.height = mHeight;
            item_iv_main.setLayoutParams(layoutParams);

            Log.d("mmmm","S_height"+helper.getAdapterPosition()+"="+hashMap.get(helper.getAdapterPosition()));
        }


        RequestOptions options = new RequestOptions().error(R.mipmap.cp1).placeholder(R.mipmap.cp1);
        // DiskCacheStrategy.ALL lets a later bind of the same URL be served from Glide's disk
        // cache; this set of options is the one applied to the request below.
        RequestOptions options1 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.cp1)
                .error(R.mipmap.cp1);


        // The position is taken at bind time, so a holder recycled before its load completes still
        // caches the height under the position the load was for.
        int position = helper.getAdapterPosition();
        Glide.with(getContext())
                .asBitmap()
                .apply(options1)
                .addListener(new RequestListener<Bitmap>() {

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // This is the height of the decoded bitmap that Glide delivered for this
                        // target, which need not equal the height of the source file.
                        int height = resource.getHeight();

                        // An existing height is never replaced.
                        if (hashMap.get(position) ==  null){
                            // A first load records the height, but this bind has already run its
                            // sizing step, so the height takes effect only on a later bind of that
                            // position.
                            hashMap.put(position,height);
                        }
                        // Returning false lets Glide carry on and set the bitmap into the
                        // ImageView.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // A failed load stores no height, so that position keeps being bound
                        // without an explicit size; returning false leaves Glide to show the cp1
                        // error image.
                        return false;
                    }
                })
                .load(ceshi[helper.getAdapterPosition()])
                .into(item_iv_main);


    }
}
