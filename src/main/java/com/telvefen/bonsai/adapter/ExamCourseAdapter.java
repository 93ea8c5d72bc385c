/*
 * Draws a sectioned list: header rows carry a shop name and a check box, and normal rows a
 * product's name, price, count, spec text, thumbnail and check box. Both row kinds read from
 * item.getObject(), and each check box follows its isIsselected flag. Taps on the two check boxes
 * and on tvjian and tvadd go to the adapter's child click listener.
 */
package com.telvefen.bonsai.adapter;

import android.widget.CheckBox;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.bean.ExamCourseSection;
import com.telvefen.bonsai.net.NetAddress;
import com.telvefen.bonsai.utils.ImageLoaderUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ExamCourseAdapter extends BaseSectionQuickAdapter<ExamCourseSection, BaseViewHolder> {

    public ExamCourseAdapter(int layoutResId, int sectionHeadResId, List<ExamCourseSection> data ) {
        // The second argument becomes the header layout and the first the normal row layout, so
        // callers must pass them in that order.
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
        addChildClickViewIds(R.id.cbchild);
        addChildClickViewIds(R.id.tvjian);
        addChildClickViewIds(R.id.tvadd);
        addChildClickViewIds(R.id.cbheader);

    }


    @Override
    protected void convert(BaseViewHolder helper, ExamCourseSection item) {
        helper.setText(R.id.text_content, item.getObject().getName());
        helper.setText(R.id.tvPrice,"￥"+item.getObject().getPrice());
        // Concatenating with an empty string makes the count a String, so the CharSequence setText
        // runs instead of the overload that takes an int as a string resource id.
        helper.setText(R.id.tvcount,""+item.getObject().getCount());
        helper.setText(R.id.tvgg, item.getObject().getSizeAlias()+item.getObject().getSize()+";"+item.getObject().getColorAlias()+item.getObject().getColor()+";"+item.getObject().getVersionAlias()+item.getObject().getVersion()+";");
        CheckBox chb=helper.getView(R.id.cbchild);
        // Both branches set the box because rows are recycled, and a checked box would otherwise
        // carry over to an unselected item.
        if(item.getObject().isIsselected()){
            chb.setChecked(true);
        }else{
            chb.setChecked(false);
        }
        RoundedImageView iv=helper.getView(R.id.iv_zp_center_header);
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.cp1)
                .placeholder(R.mipmap.cp1);
        ImageLoaderUtil.LoadImage(getContext(), NetAddress.getImageUrl(item.getObject().getImgUrl()),iv, requestOptions);
    }


    @Override
    protected void convertHeader(@NotNull BaseViewHolder helper, @NotNull ExamCourseSection item) {
        // Header rows take the shop name from the same getObject() that normal rows use for
        // product fields.
        helper.setText(R.id.tvname, item.getObject().getShopName());
        CheckBox chb=helper.getView(R.id.cbheader);
        if(item.getObject().isIsselected()){
            chb.setChecked(true);
        }else{
            chb.setChecked(false);
        }
    }
}
