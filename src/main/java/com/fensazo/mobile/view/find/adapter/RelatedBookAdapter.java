/*
 * Lists books related to an organization and lets a manager unrelate or re-relate each one through
 * the server. rmBooks holds books unrelated in this session. convert reads it to pick the button
 * label and style, and setRelatedStatus reads it to choose removeRelatedBook or addRelatedBook.
 * After the request succeeds the set changes and the list redraws. setIsManger decides whether the
 * toggle button is shown at all.
 */
package com.fensazo.mobile.view.find.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.org.Organization;
import com.fensazo.mobile.http.entity.org.RelatedBookEntity;
import com.fensazo.mobile.view.home.activity.BookDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;

public class RelatedBookAdapter extends BaseQuickAdapter<RelatedBookEntity.OrganizationRelatedBook, BaseViewHolder> {

    /**
     * Unrelated books stay in the data so they can be related again; membership is tested with
     * equals.
     */
    private List<RelatedBookEntity.OrganizationRelatedBook> rmBooks = new ArrayList<>();

    /**
     * Defaults to false, so the toggle button stays hidden until setIsManger(true) is called.
     */
    private boolean isManger;
    private Organization organization;

    public RelatedBookAdapter(List<RelatedBookEntity.OrganizationRelatedBook> data,Organization organization) {
        super(R.layout.item_related_book, data);
        this.organization = organization;
    }

    @Override
    protected void convert(BaseViewHolder helper, RelatedBookEntity.OrganizationRelatedBook item) {
        ImageLoader.getInstance().displayImage(item.getBookCover(), mContext, (ImageView) helper.getView(R.id.iv_pic));
        // The summary is parsed as HTML and only its text is shown, so tags do not appear in the
        // row.
        helper.setText(R.id.tv_book_name, item.getBookName())
                .setText(R.id.tv_book_author, item.getBookAuthor())
                .setText(R.id.tv_book_info, Jsoup.parse(item.getBookSummary()).text());
        helper.setVisible(R.id.rl_discount_tip,false);
        // BaseViewHolder.setGone shows the view when the flag is true and sets it to GONE
        // otherwise.
        helper.setGone(R.id.tv_relate,isManger);
        // The label names the action a tap performs: books in rmBooks offer to relate again, all
        // others offer to cancel the relation.
        if (rmBooks.contains(item)) {
            helper.setText(R.id.tv_relate,"关联")
                    .setTextColor(R.id.tv_relate,mContext.getResources().getColor(R.color.white))
                    .setBackgroundRes(R.id.tv_relate,R.drawable.bg_round_theme);
        }else{
            helper.setText(R.id.tv_relate,"取消关联")
                    .setTextColor(R.id.tv_relate,mContext.getResources().getColor(R.color.theme_color))
                    .setBackgroundRes(R.id.tv_relate,R.drawable.bg_round_theme_stroke);
        }

        helper.getView(R.id.tv_relate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRelatedStatus(item);
            }
        });

        helper.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only books whose media type equals 1000 open the detail screen; taps on other
                // rows do nothing.
                if (item.getBookMediaType() == 1000) {
                    BookDetailActivity.start(mContext, item.getBookId().intValue());
                }
            }
        });
    }

    /**
     * Uses the same rmBooks test as convert, so the label shown always matches the request a tap
     * sends.
     */
    private void setRelatedStatus(RelatedBookEntity.OrganizationRelatedBook item) {
        if (!rmBooks.contains(item)) {
            removeRelated(item);
        }else{
            addRelated(item);
        }
    }

    /**
     * Both requests send organization_id and book_id. The row stays in the list and only its
     * button flips after success.
     */
    private void removeRelated(RelatedBookEntity.OrganizationRelatedBook item) {
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("organization_id", organization.getId());
                map.put("book_id", item.getBookId());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                super.onSuccess(entity);
                ToastUtils.showSingleToast(entity.getMessage());
                // rmBooks changes only on success, so a failed request leaves the button as it
                // was.
                rmBooks.add(item);
                notifyDataSetChanged();
            }
        }.start(OrganizeService.class, "removeRelatedBook");
    }

    private void addRelated(RelatedBookEntity.OrganizationRelatedBook item) {
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("organization_id", organization.getId());
                map.put("book_id", item.getBookId());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                super.onSuccess(entity);
                ToastUtils.showSingleToast(entity.getMessage());
                rmBooks.remove(item);
                notifyDataSetChanged();
            }
        }.start(OrganizeService.class, "addRelatedBook");

    }

    /**
     * Redraws all rows so every toggle button appears or hides at once.
     */
    public void setIsManger(boolean isManger) {
        this.isManger = isManger;
        notifyDataSetChanged();
    }

}
