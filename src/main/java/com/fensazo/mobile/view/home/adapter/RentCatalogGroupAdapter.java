/*
 * Lists group labels as radio-button rows and checks the single row whose position equals the
 * selectIndex passed to the constructor.
 */
package com.fensazo.mobile.view.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;

import java.util.List;

/**
 * 作品租借页面卷
 */

public class RentCatalogGroupAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int selectIndex;

    public RentCatalogGroupAdapter(List<String> data, int selectIndex) {
        super(R.layout.item_rent_catalog_group, data);
        this.selectIndex = selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content,item);
        // indexOf returns the first equal string, so duplicate labels all resolve to the first
        // one's position. Both branches set the checked state because a recycled holder keeps its
        // old state.
        if (getData().indexOf(item) == selectIndex) {
            helper.setChecked(R.id.rb_button,true);
        }else {
            helper.setChecked(R.id.rb_button,false);
        }
    }
}
