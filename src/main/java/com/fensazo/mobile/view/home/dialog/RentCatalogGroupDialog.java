/*
 * Shows a bottom sheet listing group names with one entry marked as selected. It reports the
 * tapped position to a callback supplied by the caller, then closes. The constructor only stores
 * the list, the index and the callback. onCreate binds the list view, pins the window to the
 * bottom, sizes it, and builds the adapter from the stored list and index.
 */
package com.fensazo.mobile.view.home.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.view.home.adapter.RentCatalogGroupAdapter;

import java.util.List;

public class RentCatalogGroupDialog extends Dialog {

    private Activity mContext;

    private RentCatalogGroupAdapter catalogGroupAdapter;

    @BindView(R.id.clv_content)
    RecyclerView clv_content;

    private List<String> groupList;
    private int selectIndex;
    private ItemClick itemClick;

    public RentCatalogGroupDialog(Activity context,List<String> groupList,int selectIndex,ItemClick itemClick) {
        super(context, R.style.bottom_dialog);
        this.mContext = context;
        this.groupList=groupList;
        this.selectIndex=selectIndex;
        this.itemClick=itemClick;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rent_catalog_group);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setSize();

        catalogGroupAdapter = new RentCatalogGroupAdapter(groupList,selectIndex);
        clv_content.setAdapter(catalogGroupAdapter);
        catalogGroupAdapter.setOnItemClickListener((adapter, view, position) -> {
            // itemClick must be non-null. It receives the adapter position, counted from 0, before
            // the sheet is dismissed.
            itemClick.OnItemClick(position);
            dismiss();
        });
    }


    @Override
    public void show() {
        super.show();
    }


    public void setSize() {
        int winW = ScreenUtils.getScreenWidth();
        int winH = ScreenUtils.getScreenHeight();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // winW / 10 * 10 rounds the width down to a multiple of ten, so 1085 gives 1080. The
        // height multiplies first, so 1920 * 8 / 10 = 1536, which is 80 percent of the screen.
        p.width = (winW / 10 * 10);
        p.height=(winH*8/10);
        getWindow().setAttributes(p);     //设置生效
        setCancelable(true);
    }

    public interface ItemClick{
        void OnItemClick(int i);
    }

}
