/*
 * Lists a book's chapters for renting. Each title is dark when DataKit.getBoolean reads the
 * chapter as rentable and light grey otherwise. A tap sends users who are not signed in to
 * sign-in. For signed-in users, a rentable chapter opens the reader for media type 1000 and the
 * rent screen for any other type, and a chapter that cannot be rented shows a toast.
 */
package com.fensazo.mobile.view.home.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.common.utils.DataKit;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.newreader.ReadBookActivity;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.view.person.activity.buy.RentActivity;

import java.util.List;

public class RentBookCatalogAdapter extends BaseQuickAdapter<ChapterInfo, BaseViewHolder> {

    private Activity mActivity;
    private BookInfo mBookInfo;

    public RentBookCatalogAdapter(List<ChapterInfo> data, Activity activity, BookInfo mBookInfo) {
        super(R.layout.item_rent_book_catalog, data);
        // The activity is used to start screens from the click handler, while text colours come
        // from the adapter's own mContext.
        this.mActivity = activity;
        this.mBookInfo = mBookInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterInfo item) {
        helper.setText(R.id.tv_content,item.getTitle());
        helper.setTextColor(R.id.tv_content,DataKit.getBoolean(item.getRentable()) ? mContext.getResources().getColor(R.color.txt_deep):mContext.getResources().getColor(R.color.txt_light_grey));
        helper.getView(R.id.rl_root).setOnClickListener(view -> {
            // The sign-in check runs at tap time, so signing in while the list is shown takes
            // effect without a rebind.
            if (AppCache.getUserEntity() != null) {
                if (DataKit.getBoolean(item.getRentable())){
                    if (mBookInfo.getMediaType() == 1000){
                        ReadBookActivity.start(mActivity, item.getBookId(), item.getChapterNo());
                    }else {
                        RentActivity.start(mActivity, mBookInfo, item, 0, false);
                    }
                }else {
                    ToastUtils.showSingleToast("该章节不可租借");
                }
            } else {
                SignInActivity.start(mActivity);
            }
        });
    }
}
