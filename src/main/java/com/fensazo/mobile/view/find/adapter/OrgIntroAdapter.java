/*
 * Binds organization summary rows: a circular icon, the name, and the trend and member counts,
 * each count followed by its unit word.
 */
package com.fensazo.mobile.view.find.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.view.find.entity.OrgIntroItem;

import java.util.List;

public class OrgIntroAdapter extends BaseQuickAdapter<OrgIntroItem, BaseViewHolder> {

    public OrgIntroAdapter(@Nullable List<OrgIntroItem> data) {
        super(R.layout.item_organize_intro, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgIntroItem item) {
        ImageLoader.getInstance().displayCricleImage(mContext, item.getIcon(), (ImageView) helper.getView(R.id.org_intro_icon));
        helper.setText(R.id.org_intro_name, item.getName());
        // Counts are written as they are; a trend count of 12 shows as 12 followed by 动态.
        helper.setText(R.id.org_intro_trend, item.getTrendCount() + "动态");
        helper.setText(R.id.org_intro_member, item.getMemberCount() + "成员");
    }
}
