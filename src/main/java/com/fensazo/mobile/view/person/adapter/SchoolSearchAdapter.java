/*
 * Shows school search results as a plain list, putting each result's name into the tv_content text
 * of an item_school_search row.
 */
package com.fensazo.mobile.view.person.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.http.entity.user.SchoolSearchEntity;

import java.util.List;

public class SchoolSearchAdapter extends BaseQuickAdapter<SchoolSearchEntity.DataBean, BaseViewHolder> {

    public SchoolSearchAdapter(List<SchoolSearchEntity.DataBean> data) {
        super(R.layout.item_school_search, data);
    }

    /**
     * Only the name is bound for each row.
     */
    @Override
    protected void convert(BaseViewHolder helper, SchoolSearchEntity.DataBean item) {
        helper.setText(R.id.tv_content, item.getName());
    }

    private String targetString;

}
