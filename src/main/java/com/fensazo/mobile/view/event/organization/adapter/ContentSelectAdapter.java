/*
 * Fills each media row of the lingke content picker with the cover, title, author and description
 * of a ContentItem. The cover is loaded through ImageLoader, and the HTML description is turned
 * into plain text with Jsoup.
 */
package com.fensazo.mobile.view.event.organization.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.view.event.organization.entity.ContentItem;

import java.util.List;

import org.jsoup.Jsoup;

/**
 * 领课-内容选择adapter
 */

public class ContentSelectAdapter extends BaseQuickAdapter<ContentItem, BaseViewHolder> {


    public ContentSelectAdapter(@Nullable List<ContentItem> data) {
        super(R.layout.item_media, data);
    }

    /**
     * Empty fields are cleared rather than skipped because rows are reused, and skipping would
     * leave the previous row's cover or text visible.
     */
    @Override
    protected void convert(BaseViewHolder helper, ContentItem item) {
        //封面
        if (!TextUtils.isEmpty(item.getCover())) {
            // Each field is set when it is non-empty and cleared otherwise.
            ImageLoader.getInstance().displayImage(
                    item.getCover(), mContext, (ImageView) helper.getView(R.id.media_cover));
        } else {
            ((ImageView) helper.getView(R.id.media_cover)).setImageDrawable(null);
        }
        //标题
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.media_title, item.getName());
        } else {
            helper.setText(R.id.media_title, "");
        }
        //作者
        if (!TextUtils.isEmpty(item.getAuthor())) {
            helper.setText(R.id.media_author, item.getAuthor());
        } else {
            helper.setText(R.id.media_author, "");
        }
        //简介
        if (!TextUtils.isEmpty(item.getDesc())) {
            // Jsoup.parse(...).text() drops the tags, so a description such as <p>Hi
            // <b>there</b></p> shows as Hi there.
            helper.setText(R.id.media_desc, Jsoup.parse(item.getDesc()).text());
        } else {
            helper.setText(R.id.media_desc, "");
        }
    }
}
