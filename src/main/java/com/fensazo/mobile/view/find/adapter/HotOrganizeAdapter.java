/*
 * Binds organization items to rows showing the item's icon, cropped to a circle, and its name in
 * the item_organize layout.
 */
package com.fensazo.mobile.view.find.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.view.find.entity.OrganizeItem;

import java.util.List;

public class HotOrganizeAdapter extends BaseQuickAdapter<OrganizeItem, BaseViewHolder> {

    public HotOrganizeAdapter(@Nullable List<OrganizeItem> data) {
        super(R.layout.item_organize, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrganizeItem item) {
        // The icon is loaded on every bind, so a recycled row shows the current item's icon rather
        // than the previous one.
        ImageLoader.getInstance().displayCricleImage(mContext, item.getIcon(),  (ImageView) helper.getView(R.id.organize_icon));
        helper.setText(R.id.organize_name,item.getName());
    }
}
