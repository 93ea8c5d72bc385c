/*
 * Builds a side drawer with three three-column grids, each backed by one of the lists given to the
 * constructor, where tapping an entry makes it the only selected item in its list. The lists are
 * kept by reference: selection flags are written straight into the caller's SxBean objects, and
 * the confirm button hands those same lists to the confirm listener. The reset button selects the
 * first entry of every list, while cancel and confirm call their listener and then dismiss the
 * drawer. Views and adapters are set up only in onCreate, so onClick relies on onCreate having
 * run.
 */
package com.telvefen.bonsai.utils.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.adapter.Sx1ListAdapter;
import com.telvefen.bonsai.adapter.Sx2ListAdapter;
import com.telvefen.bonsai.adapter.SxListAdapter;
import com.telvefen.bonsai.bean.SxBean;
import com.telvefen.bonsai.utils.DialogUtils;
import com.telvefen.bonsai.widget.MarginsxDecoration;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.List;

public class selectDrawerPopupView extends DrawerPopupView  implements View.OnClickListener{
    Context context;
    List<SxBean> hj;
    List<SxBean> gn;
    List<SxBean> pz;
    DialogUtils.DrawerQxClickListenner qxlistenner;
    DialogUtils.DrawerQdClickListenner qdlistenner;

    RecyclerView sx1_rv,gn_rv,pz_rv;
    TextView btnqx,btnsx,btnqd;
    Button btnCz;
    /**
     * The raw List arguments are assigned without a check, so every element must be an SxBean or
     * the loops below fail with a ClassCastException.
     */
    public selectDrawerPopupView(@NonNull Context context,  List hj, List gn, List pz, DialogUtils.DrawerQxClickListenner qxlistenner, DialogUtils.DrawerQdClickListenner qdlistenner) {
        super(context);
        this.context = context;
        this.hj = hj;
        this.gn = gn;
        this.pz = pz;
        this.qxlistenner = qxlistenner;
        this.qdlistenner = qdlistenner;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
    }

    @Override
    protected int getImplLayoutId() {
       return R.layout.select_drawer_popup;
    }

    /**
     * Kept as fields so the reset branch of onClick can refresh each grid after changing its list.
     */
    SxListAdapter _sxListAdapter;
    Sx1ListAdapter _sx1ListAdapter;
    Sx2ListAdapter _sx2ListAdapter;

    @Override
    protected void onCreate() {
        super.onCreate();
         sx1_rv = findViewById(R.id.sx1_rv);
         gn_rv = findViewById(R.id.gn_rv);
         pz_rv = findViewById(R.id.pz_rv);
         btnqx = findViewById(R.id.btnqx);
         btnsx = findViewById(R.id.btnsx);
         btnqd = findViewById(R.id.btnqd);
         btnCz = findViewById(R.id.btnCz);
        btnqx.setOnClickListener(this);
        btnsx.setOnClickListener(this);
        btnqd.setOnClickListener(this);
        btnCz.setOnClickListener(this);
        // Each grid needs its own GridLayoutManager, because a layout manager can be attached to
        // only one RecyclerView; span 3 puts three entries per row.
        GridLayoutManager manager = new GridLayoutManager(context,3,GridLayoutManager.VERTICAL,false);
        sx1_rv.setLayoutManager(manager);
        sx1_rv.addItemDecoration(new MarginsxDecoration(context));
       _sxListAdapter =  new SxListAdapter(hj);
        sx1_rv.setAdapter(_sxListAdapter);
        _sxListAdapter.addChildClickViewIds(R.id.llcc);
        _sxListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an already-selected entry does nothing, so a selection cannot be cleared
                // by tapping; otherwise every flag is cleared before the tapped one is set,
                // leaving it the only selected entry of that list.
                if(hj.get(position).isSelected()==false){
                    for (SxBean bean:hj) {
                        bean.setSelected(false);
                    }
                    hj.get(position).setSelected(true);
                    // notifyDataSetChanged redraws the whole grid because both the previously
                    // selected row and the new one change.
                    _sxListAdapter.notifyDataSetChanged();
                }
            }
        });
        GridLayoutManager manager1 = new GridLayoutManager(context,3,GridLayoutManager.VERTICAL,false);
        gn_rv.setLayoutManager(manager1);
        gn_rv.addItemDecoration(new MarginsxDecoration(context));
        _sx1ListAdapter =  new Sx1ListAdapter(gn);
        gn_rv.setAdapter(_sx1ListAdapter);
        _sx1ListAdapter.addChildClickViewIds(R.id.llcc);
        _sx1ListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-choice rule as the first grid, applied to gn.
                if(gn.get(position).isSelected()==false){
                    for (SxBean bean:gn) {
                        bean.setSelected(false);
                    }
                    gn.get(position).setSelected(true);
                    _sx1ListAdapter.notifyDataSetChanged();
                }
            }
        });
        GridLayoutManager manager2 = new GridLayoutManager(context,3,GridLayoutManager.VERTICAL,false);
        pz_rv.setLayoutManager(manager2);
        pz_rv.addItemDecoration(new MarginsxDecoration(context));
        _sx2ListAdapter =  new Sx2ListAdapter(pz);
        pz_rv.setAdapter(_sx2ListAdapter);
        // BaseQuickAdapter fires child clicks only for registered view ids; each grid registers llcc.
        _sx2ListAdapter.addChildClickViewIds(R.id.llcc);
        _sx2ListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same rule for pz; for example, with entry 0 selected, tapping entry 2 clears
                // entry 0 and selects entry 2.
                if(pz.get(position).isSelected()==false){
                    for (SxBean bean:pz) {
                        bean.setSelected(false);
                    }
                    pz.get(position).setSelected(true);
                    _sx2ListAdapter.notifyDataSetChanged();
                }
            }
        });

       }

    @Override
    public void onClick(View v) {
        // In both the cancel and confirm branches the listener callback runs before dismiss.
        switch (v.getId()){
            case R.id.btnqx:
               qxlistenner.onClick();
               dismiss();
               break;
            case R.id.btnqd:
                // Passes the live lists, so the listener reads the selected flags as the user left
                // them; nothing is copied or reset first.
                qdlistenner.onClick(hj,gn,pz);
                dismiss();
                break;
            case R.id.btnCz:
                // reset every group to its first entry
                for (SxBean bean:hj) {
                    bean.setSelected(false);
                }
                // get(0) needs a non-empty list and throws IndexOutOfBoundsException on an empty
                // one; the drawer stays open after a reset.
                hj.get(0).setSelected(true);
                _sxListAdapter.notifyDataSetChanged();

                for (SxBean bean:gn) {
                    bean.setSelected(false);
                }
                gn.get(0).setSelected(true);
                _sx1ListAdapter.notifyDataSetChanged();

                for (SxBean bean:pz) {
                    bean.setSelected(false);
                }
                pz.get(0).setSelected(true);
                _sx2ListAdapter.notifyDataSetChanged();
                break;
        }
    }
}
