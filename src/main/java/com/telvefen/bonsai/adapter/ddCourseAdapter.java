/*
 * Shows an order's products grouped by shop in a sectioned list. Header rows show the shop name
 * and hide their checkbox. Type-1 rows show one product's name, price, count, spec text and image.
 * Every other row is a per-shop footer with the subtotal, delivery mode, freight and an editable
 * remark. Text typed in a footer is written straight into that row's section object, so later
 * readers of the list data see the current remark. Each footer EditText keeps its active watcher
 * in its tag, so a recycled row can detach it before rebinding.
 */
package com.telvefen.bonsai.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.bean.ddCourseSection;
import com.telvefen.bonsai.net.NetAddress;
import com.telvefen.bonsai.utils.HintSet;
import com.telvefen.bonsai.utils.ImageLoaderUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ddCourseAdapter extends BaseSectionQuickAdapter<ddCourseSection, BaseViewHolder> {

    /**
     * The header layout goes to the superclass, type 1 maps to productLayout and type 2 to
     * itemLayout; convert treats any type other than 1 as a footer.
     */
    public ddCourseAdapter(int productLayout,int itemLayout,int headerLayout, List<ddCourseSection> data) {
        super(headerLayout, data);
        addItemType(1, productLayout);
        addItemType(2, itemLayout);

    }
    @Override
    protected void convertHeader(@NotNull BaseViewHolder helper, @NotNull final ddCourseSection item) {
        helper.setText(R.id.tvname,item.getObject().getShopName());
        CheckBox mCheckBox=helper.getView(R.id.cbheader);
        mCheckBox.setVisibility(View.GONE);


    }
    @Override
    protected void convert(BaseViewHolder helper, final ddCourseSection item) {
        if (item.getItemType()== 1) {
            helper.setText(R.id.text_content, item.getObject().getName());
            helper.setText(R.id.tvprice, "￥"+item.getObject().getPrice());
            helper.setText(R.id.tvcount, "X"+item.getObject().getCount());
            // Alias and value are joined with no separator, and each pair ends in ";", e.g. size
            // alias "Size" with size "L" gives "SizeL;", followed by the colour and version pairs.
            helper.setText(R.id.tvgg, item.getObject().getSizeAlias()+item.getObject().getSize()+";"+item.getObject().getColorAlias()+item.getObject().getColor()+";"+item.getObject().getVersionAlias()+item.getObject().getVersion()+";");
            RoundedImageView head = helper.getView(R.id.iv_zp_center_header);
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.cp1)
                    .placeholder(R.mipmap.cp1);
            // The same drawable is both placeholder and error image, so a failed load looks like a
            // load in progress.
            ImageLoaderUtil.LoadImage(getContext(), NetAddress.getImageUrl(item.getObject().getImgUrl()), head, options);

        }else{
            //类型是footview
            helper.setText(R.id.tvxj, ""+item.getObject().getShopTotal() );
            EditText edt=helper.getView(R.id.edtbz);
            TextView tvps=helper.getView(R.id.tvpsfs);
            TextView tvyf=helper.getView(R.id.tvkdf);
            tvps.setText("普通配送");
            // Only a freight of exactly 0 shows the free-freight text; any other value is shown
            // after the currency sign.
            if(item.getObject().getFreight()==0){
                tvyf.setText("免运费");
            }else{
                tvyf.setText("￥"+item.getObject().getFreight());
            }
            HintSet.sethint(edt,"选填，可填写您与卖家达成一致的要求");
            // The watcher of the shop this recycled row showed before is removed, and this runs
            // before the watcher below is added, so loading the stored remark is not written back.
            edt.removeTextChangedListener((TextWatcher) edt.getTag());
            edt.setText(item.getObject().getRemark());
           // A new watcher is built on every bind and captures this bind's item, so typing updates
           // only the section the row currently shows.
           TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The whole field is read on each change, so the stored remark always equals
                    // the field's full text.
                    String edtbz=edt.getText().toString();
                    item.getObject().setRemark(edtbz);
                }
            };
           edt.addTextChangedListener(watcher);
           // The tag holds this watcher so the next bind of this EditText can remove it before
           // loading another shop's remark.
           edt.setTag(watcher);
        }
    }
}
