/*
 * Binds each CityRankEntity to an inflater_city_rank row, writing its name, rank and love values
 * into three text views. The item count is read from the list passed at construction, so the
 * adapter follows that list's current contents.
 */
package com.fensazo.mobile.view.readforlove.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.view.readforlove.bean.CityRankEntity;

import java.util.ArrayList;
import java.util.List;

public class CityRankAdapter extends BaseQuickAdapter<CityRankEntity, BaseViewHolder> {

    private ArrayList<CityRankEntity> arrayList;

    public CityRankAdapter(@Nullable List<CityRankEntity> data) {
        super(R.layout.inflater_city_rank, data);
        // The cast requires the caller to pass an ArrayList; any other List type fails here.
        arrayList = (ArrayList<CityRankEntity>) data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CityRankEntity item) {
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_rank, item.rank);
        helper.setText(R.id.tv_love, item.love);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


}
