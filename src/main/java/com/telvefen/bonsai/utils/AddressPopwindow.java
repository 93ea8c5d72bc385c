package com.telvefen.bonsai.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telvefen.bonsai.mvp.address.CityAreaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Region picker: three lists side by side (province, city, area) filled from the
 * ShippingAddress/GetAll tree. 确定 reports the three names chosen, 取消 closes.
 */
public class AddressPopwindow extends PopupWindow {

    public interface OnAddressCListener {
        void onClick(String province, String city, String area);
    }

    private final List<CityAreaBean> provinces;
    private final ListView provinceLv;
    private final ListView cityLv;
    private final ListView areaLv;
    private int provinceIndex;
    private int cityIndex;
    private int areaIndex;
    private OnAddressCListener listener;

    public AddressPopwindow(Context context, List<CityAreaBean> data) {
        super(context);
        provinces = data;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (14 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(context, "取消", padding);
        TextView title = barText(context, "选择地区", padding);
        title.setGravity(Gravity.CENTER);
        TextView ok = barText(context, "确定", padding);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok);
        root.addView(bar);

        LinearLayout lists = new LinearLayout(context);
        provinceLv = new ListView(context);
        cityLv = new ListView(context);
        areaLv = new ListView(context);
        for (ListView lv : new ListView[]{provinceLv, cityLv, areaLv}) {
            lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lists.addView(lv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        root.addView(lists, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (260 * density)));

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);

        provinceLv.setOnItemClickListener((parent, view, position, id) -> {
            provinceIndex = position;
            cityIndex = 0;
            areaIndex = 0;
            fill();
        });
        cityLv.setOnItemClickListener((parent, view, position, id) -> {
            cityIndex = position;
            areaIndex = 0;
            fill();
        });
        areaLv.setOnItemClickListener((parent, view, position, id) -> areaIndex = position);
        cancel.setOnClickListener(v -> dismiss());
        ok.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(name(provinces, provinceIndex), name(cities(), cityIndex), name(areas(), areaIndex));
            }
            dismiss();
        });
        fill();
    }

    /**
     * Opens on the given names (the last choice); a null or unknown name keeps the first entry.
     */
    public void setAddress(String province, String city, String area) {
        provinceIndex = Math.max(0, indexOf(provinces, province));
        cityIndex = Math.max(0, indexOf(cities(), city));
        areaIndex = Math.max(0, indexOf(areas(), area));
        fill();
    }

    public void setAddresskListener(OnAddressCListener listener) {
        this.listener = listener;
    }

    private TextView barText(Context context, String text, int padding) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(Color.BLACK);
        tv.setPadding(padding, padding, padding, padding);
        return tv;
    }

    private void fill() {
        show(provinceLv, provinces, provinceIndex);
        show(cityLv, cities(), cityIndex);
        show(areaLv, areas(), areaIndex);
    }

    private void show(ListView lv, List<CityAreaBean> regions, int selected) {
        List<String> names = new ArrayList<>();
        for (CityAreaBean region : regions) {
            names.add(region.getName());
        }
        lv.setAdapter(new ArrayAdapter<>(lv.getContext(), android.R.layout.simple_list_item_single_choice, names));
        if (!names.isEmpty()) {
            lv.setItemChecked(selected, true);
            lv.setSelection(selected);
        }
    }

    private List<CityAreaBean> cities() {
        return sub(provinces, provinceIndex);
    }

    private List<CityAreaBean> areas() {
        return sub(cities(), cityIndex);
    }

    private static List<CityAreaBean> sub(List<CityAreaBean> regions, int index) {
        if (index >= regions.size() || regions.get(index).getSub() == null) {
            return new ArrayList<>();
        }
        return regions.get(index).getSub();
    }

    private static String name(List<CityAreaBean> regions, int index) {
        return index < regions.size() ? regions.get(index).getName() : "";
    }

    private static int indexOf(List<CityAreaBean> regions, String name) {
        for (int i = 0; i < regions.size(); i++) {
            if (regions.get(i).getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }
}
