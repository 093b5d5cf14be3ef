/*
 * Renders one card per LevelInfo: a title made from the level name and a gift suffix, plus a
 * nested list that flattens the level's award and privilege fields into UpgradeItem rows shown by
 * UpgradeItemAdapter. Each bind builds a new item list and a new nested adapter, so the nested
 * list matches the LevelInfo being bound.
 */
package com.fensazo.mobile.view.person.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.NumberUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.entity.user.LevelInfo;
import com.fensazo.mobile.view.person.entity.UpgradeItem;
import com.fensazo.mobile.widget.ListTitle;

import java.util.ArrayList;
import java.util.List;

public class UpgradeRecordAdapter extends BaseQuickAdapter<LevelInfo, BaseViewHolder> {

    public UpgradeRecordAdapter(@Nullable List<LevelInfo> data) {
        super(R.layout.item_upgrade_log, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelInfo item) {
        ((ListTitle) helper.getView(R.id.upgrade_log_title)).setTitle(item.getName() + "礼包");
        List<UpgradeItem> upgradeItemList = new ArrayList<>();
        // Award entries are added only for non-empty names, in the fixed order voucher (type 2),
        // book (1), VIP (3), read card (5); a null award adds none of them.
        if (item.getAward() != null) {
            if (!TextUtils.isEmpty(item.getAward().getVoucherTypeName())) {
                upgradeItemList.add(new UpgradeItem("抵扣券：" + item.getAward().getVoucherTypeName(), 2));
            }
            if (!TextUtils.isEmpty(item.getAward().getBookName())) {
                upgradeItemList.add(new UpgradeItem("书籍：" + item.getAward().getBookName(), 1));
            }
            if (!TextUtils.isEmpty(item.getAward().getVipTermName())) {
                upgradeItemList.add(new UpgradeItem("赠送VIP：" + item.getAward().getVipTermName(), 3));
            }
            if (!TextUtils.isEmpty(item.getAward().getReadcardTypeName())) {
                upgradeItemList.add(new UpgradeItem("赠送读书卡：" + item.getAward().getReadcardTypeName(), 5));
            }
        }

        if (item.getPrivilege() != null) {
            // Privilege values are boxed and null-checked, so a missing limit or discount drops
            // its row instead of printing null.
            if (item.getPrivilege().getOrganizationLimit() != null) {
                upgradeItemList.add(new UpgradeItem("创建或加入读书会上限：" + item.getPrivilege().getOrganizationLimit() + "个", 4));
            }
            if (item.getPrivilege().getAvbookDiscount() != null) {
                // The discount is scaled by ten before formatting, so 0.85 becomes 8.5 and is
                // shown as that number followed by the discount unit.
                upgradeItemList.add(new UpgradeItem("购书优惠：" + NumberUtils.formatDouble(item.getPrivilege().getAvbookDiscount() * 10) + "折", 0));
            }
        }

        UpgradeItemAdapter adapter = new UpgradeItemAdapter(upgradeItemList);
        ((RecyclerView) helper.getView(R.id.upgrade_log_list)).setLayoutManager(UIUtils.getScrollManager(mContext));
        ((RecyclerView) helper.getView(R.id.upgrade_log_list)).setAdapter(adapter);
    }


}
