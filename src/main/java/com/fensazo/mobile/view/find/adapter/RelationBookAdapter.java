/*
 * Shows a checkable list of books where tapping a row toggles it in selectBook and redraws, so the
 * checkbox follows the set. Callers read the chosen books through getSelectBook.
 */
package com.fensazo.mobile.view.find.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.http.entity.org.RelatedBookEntity;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;

public class RelationBookAdapter extends BaseQuickAdapter<RelatedBookEntity.OrganizationRelatedBook, BaseViewHolder> {

    /**
     * Kept in tap order; contains and remove use equals.
     */
    private List<RelatedBookEntity.OrganizationRelatedBook> selectBook = new ArrayList<>();

    public RelationBookAdapter(List<RelatedBookEntity.OrganizationRelatedBook> data) {
        super(R.layout.item_relation_book, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RelatedBookEntity.OrganizationRelatedBook item) {
        ImageLoader.getInstance().displayImage(item.getBookCover(), mContext, (ImageView) helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_book_name, item.getBookName())
                .setText(R.id.tv_book_author, item.getBookAuthor())
                .setText(R.id.tv_book_info, Jsoup.parse(item.getBookSummary()).text());
        helper.setVisible(R.id.rl_discount_tip,false);
        // The check state comes from selectBook on every bind, so reused rows never show a stale
        // check.
        helper.setChecked(R.id.cb_select,selectBook.contains(item));

        helper.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectBook.contains(item)) {
                    selectBook.remove(item);
                }else{
                    selectBook.add(item);
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller also change which boxes are
     * checked.
     */
    public List<RelatedBookEntity.OrganizationRelatedBook> getSelectBook() {
        return selectBook;
    }
}
