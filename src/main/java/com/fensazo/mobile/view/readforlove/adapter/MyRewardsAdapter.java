/*
 * Displays each MyRewardsEntity as an inflater_my_rewards card with its title, its content and an
 * action label chosen from its status.
 */
package com.fensazo.mobile.view.readforlove.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.view.readforlove.bean.MyRewardsEntity;

import java.util.ArrayList;
import java.util.List;

public class MyRewardsAdapter extends BaseQuickAdapter<MyRewardsEntity, BaseViewHolder> {

    private ArrayList<MyRewardsEntity> arrayList;

    public MyRewardsAdapter(@Nullable List<MyRewardsEntity> data) {
        super(R.layout.inflater_my_rewards, data);
        // The cast requires an ArrayList argument.
        arrayList = (ArrayList<MyRewardsEntity>) data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyRewardsEntity item) {
        helper.setText(R.id.tv_type, item.title);
        helper.setText(R.id.tv_sub, item.content);

        // Only status 1 reads "use now"; any other value, including 0 or a negative, shows
        // "expired".
        if(item.status == 1){
            helper.setText(R.id.tv_use, "立即使用");
        }else{
            helper.setText(R.id.tv_use, "已失效");
        }
    }
}
