/*
 * Binds each UpgradeItem of a level gift list to a row holding a tips text and an action button,
 * where the item's type code picks both the button label and the screen the button opens. Rows are
 * built by UpgradeRecordAdapter, which assigns those type codes as it reads a level's award and
 * privilege data.
 */
package com.fensazo.mobile.view.person.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.view.find.activity.OrgListActivity;
import com.fensazo.mobile.view.main.activity.FavourActivity;
import com.fensazo.mobile.view.person.activity.BookCartActivity;
import com.fensazo.mobile.view.person.activity.VIPCardActivity;
import com.fensazo.mobile.view.person.entity.UpgradeItem;

import java.util.List;

public class UpgradeItemAdapter extends BaseQuickAdapter<UpgradeItem, BaseViewHolder> {

    public UpgradeItemAdapter(@Nullable List<UpgradeItem> data) {
        super(R.layout.item_upgrade_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpgradeItem item) {
        helper.setText(R.id.upgrade_item_tips, item.getContent());
        // Types 0, 2 and 5 share one label and open FavourActivity; 1 opens BookCartActivity with
        // argument 1, 3 opens VIPCardActivity and 4 opens OrgListActivity. A type outside 0 to 5
        // matches no case, so the button's text and listener stay as the layout or a reused row
        // left them.
        switch (item.getType()) {
            case 0:
                helper.setText(R.id.upgrade_item_button, "立即使用");
                helper.getView(R.id.upgrade_item_button).setOnClickListener(v -> FavourActivity.start(mContext));
                break;
            case 1:
                helper.setText(R.id.upgrade_item_button, "查看详情");
                helper.getView(R.id.upgrade_item_button).setOnClickListener(v -> BookCartActivity.start(mContext, 1));
                break;
            case 2:
                helper.setText(R.id.upgrade_item_button, "立即使用");
                helper.getView(R.id.upgrade_item_button).setOnClickListener(v -> FavourActivity.start(mContext));
                break;
            case 3:
                helper.setText(R.id.upgrade_item_button, "查看详情");
                helper.getView(R.id.upgrade_item_button).setOnClickListener(v -> VIPCardActivity.start(mContext));
                break;
            case 4:
                helper.setText(R.id.upgrade_item_button, "立即前往");
                helper.getView(R.id.upgrade_item_button).setOnClickListener(v -> OrgListActivity.start(mContext));
                break;
            case 5:
                helper.setText(R.id.upgrade_item_button, "立即使用");
                helper.getView(R.id.upgrade_item_button).setOnClickListener(v -> FavourActivity.start(mContext));
                break;
        }
    }
}
