/*
 * Shows candidate books as rows with cover, name, author and summary. Tapping a row opens
 * ChallengeTargetActivity with that row's BookInfo.
 */
package com.fensazo.mobile.view.event.challenge.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.view.event.challenge.activity.ChallengeTargetActivity;

import java.util.List;

public class PickBookAdapter extends BaseQuickAdapter<BookInfo,BaseViewHolder> {

    public PickBookAdapter(List<BookInfo> data) {
        super(R.layout.item_common_book_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BookInfo item) {

        ImageLoader.getInstance().displayImage(item.getCover(),mContext, (ImageView) helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_book_name, item.getName())
                .setText(R.id.tv_book_author, item.getAuthor())
                .setText(R.id.tv_book_info, item.getSummary());
        // The shared book row layout has a discount tip, which this list hides on every bind.
        // setVisible keeps the tip's space instead of removing it.
        helper.setVisible(R.id.rl_discount_tip,false);


        // The listener captures the bound item and is replaced on each bind, so a recycled row
        // opens its current book.
        helper.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChallengeTargetActivity.start(mContext,item);
            }
        });

    }
}
