/*
 * Top menu of the reader, with back, buy, offline download, comment-button toggle, in-book search
 * and share. The download icon has two sources: setStatus checks the saved set of finished
 * downloads, and a receiver registered while the view is attached marks the book done when a
 * download-finish broadcast names the current book id. isDownload records that state and decides
 * whether a download click starts DownloadBookService or only shows a toast. Several actions read
 * the current book from BookInfoManager and cast the context to Activity.
 */
package com.fensazo.mobile.reader.widget.toolbar;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.cache.prefer.DownLoadPrefer;
import com.fensazo.mobile.cache.prefer.SettingPrefer;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.reader.ContentSearchActivity;
import com.fensazo.mobile.reader.DownloadBookService;
import com.fensazo.mobile.reader.chapter.BookInfoManager;
import com.fensazo.mobile.reader.chapter.ChapterManager;
import com.fensazo.mobile.reader.comment.CommentButtonManager;
import com.fensazo.mobile.reader.utils.ChapterUtils;
import com.fensazo.mobile.view.home.dialog.ShareDialog;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.view.person.activity.buy.ChapterBuyActivity;
import com.fensazo.mobile.view.person.activity.buy.CompletelyBuyActivity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ReaderTopBar extends BaseBar implements View.OnClickListener {

    private FrameLayout downloadFrameLayout;
    private FrameLayout displayFrameLayout;
    private FrameLayout searchFrameLayout;
    private FrameLayout shareFrameLayout;
    private FrameLayout backFrameLayout;
    private FrameLayout buyFrameLayout;

    private DownloadReceiver mDownloadReceiver;
    private final String TAG = getClass().getSimpleName();

    /**
     * Becomes true once the current book is known to be fully downloaded; nothing in this class
     * sets it back to false.
     */
    private boolean isDownload = false;

    public ReaderTopBar(Context context) {
        super(context);
    }

    public ReaderTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_bar_reader_top, this);

        downloadFrameLayout = findViewById(R.id.reader_download);
        displayFrameLayout = findViewById(R.id.reader_display);
        searchFrameLayout = findViewById(R.id.reader_search);
        shareFrameLayout = findViewById(R.id.reader_share);
        backFrameLayout = findViewById(R.id.reader_back);
        buyFrameLayout = findViewById(R.id.reader_buy);

        shareFrameLayout.setOnClickListener(this);
        downloadFrameLayout.setOnClickListener(this);
        displayFrameLayout.setOnClickListener(this);
        searchFrameLayout.setOnClickListener(this);
        backFrameLayout.setOnClickListener(this);
        buyFrameLayout.setOnClickListener(this);
    }

    /**
     * 设置下载，显示状态
     */
    public void setStatus() {
        // The finished set is fetched twice from DownLoadPrefer, and a missing set counts as not
        // downloaded; only the complete state is applied here, so otherwise the layout's default
        // icon stays.
        if (DownLoadPrefer.getDownloadFinishedSet() != null && DownLoadPrefer.getDownloadFinishedSet()
                .contains(BookInfoManager.getInstance().getBookId())) {
            ((ImageView) findViewById(R.id.reader_ic_download)).setImageResource(R.mipmap.ic_download_complete);
            isDownload = true;
        }
        // The comment icon comes from saved settings here, while onClick reads
        // CommentButtonManager's state.
        this.setShowCommentButton(SettingPrefer.getIsShowCommentButton());
    }
    /**
     * 设置领取按钮显示隐藏状态
     */
    public void setRedPackageIcon(){
        // When everything is bought, the buy button is made INVISIBLE rather than GONE, so it
        // keeps its space in the layout.
        if (ChapterUtils.isAllBuy(BookInfoManager.getInstance().getBookInfo())){
            buyFrameLayout.setVisibility(View.INVISIBLE);
        }else {
            buyFrameLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置书评显示按钮状态
     * @param isShow 是否显示书评按钮
     */
    public void setShowCommentButton(boolean isShow) {
        // Changes only the icon; the comment buttons themselves are toggled through
        // CommentButtonManager.
        if (isShow) {
            ((ImageView)findViewById(R.id.reader_ic_eye)).setImageResource(R.mipmap.ic_reader_display);
        } else {
            ((ImageView)findViewById(R.id.reader_ic_eye)).setImageResource(R.mipmap.icon_eye);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reader_back:
                ((Activity) getContext()).onBackPressed();
                break;
            case R.id.reader_buy:
                // With no logged-in user, this opens sign-in and returns, so no purchase screen is
                // opened.
                if (AppCache.getUserEntity() == null) {
                    SignInActivity.start(getContext());
                    return;
                }
                // 章节购买
                if (BookInfoManager.getInstance().getBookInfo().getFeeType().equalsIgnoreCase("2002")) {
                    // Fee type 2002, compared ignoring case, opens ChapterBuyActivity for the
                    // chapter at ChapterManager's current index, cast to ChapterInfo. 2001 opens
                    // CompletelyBuyActivity with only the book, and any other fee type does
                    // nothing. Both calls pass the same value, 17.
                    ChapterBuyActivity.start((Activity) getContext(),
                            BookInfoManager.getInstance().getBookInfo(),
                            (ChapterInfo) ChapterManager.getInstance()
                                    .getChapterList()
                                    .get(ChapterManager.getInstance()
                                            .getCurrentChapter()),
                            17);
                } else if (BookInfoManager.getInstance().getBookInfo().getFeeType().equalsIgnoreCase("2001")) {
                    CompletelyBuyActivity.start((Activity) getContext(),
                            BookInfoManager.getInstance().getBookInfo(),
                            17);
                }
                break;
            case R.id.reader_download:
                if (isDownload) {
                    // A book that has finished downloading only gets a toast, and no new download
                    // starts.
                    ToastUtils.showSingleToast("此书已离线完成");
                } else {
                    // The service takes a set of ids, so a one-element set is built for this book.
                    Set<String> bookIdList = new HashSet<>();
                    bookIdList.add(BookInfoManager.getInstance().getBookId());
                    DownloadBookService.start(getContext(), bookIdList);
                }
                break;
            case R.id.reader_display:
                // The state is toggled first and then read back, so the icon matches the result.
                CommentButtonManager.getInstance().hideOrShowButton();
                this.setShowCommentButton(CommentButtonManager.getInstance().getIsShowButton());
                break;
            case R.id.reader_search:
                // Bars are hidden before the search screen opens; adding an empty string turns the
                // book id into a String, whatever getBookId returns.
                ToolBarManager.getInstance().hideAllBar();
                ContentSearchActivity.start(getContext(), BookInfoManager.getInstance().getBookId() + "");
                break;
            case R.id.reader_share:
                queryBookShare();
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        MyLog.i(TAG, "onAttachedToWindow");
        // A new receiver is created on each attach; onDetachedFromWindow unregisters whichever
        // receiver is in mDownloadReceiver, so attach and detach must come in pairs.
        mDownloadReceiver = new DownloadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.telverex.mobile.action.DOWNLOAD_FINISH");
        getContext().registerReceiver(mDownloadReceiver, intentFilter);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MyLog.i(TAG, "onDetachedFromWindow");
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, which is why this relies on the pairing with onAttachedToWindow.
        getContext().unregisterReceiver(mDownloadReceiver);
    }

    private class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast needs a bookId string extra, since equalsIgnoreCase is called on the
            // value read here.
            String bookId = intent.getStringExtra("bookId");
            if (bookId.equalsIgnoreCase(BookInfoManager.getInstance().getBookId())) {
                ((ImageView) findViewById(R.id.reader_ic_download)).setImageResource(R.mipmap.ic_download_complete);
                isDownload = true;
            }
        }
    }

    /**
     * Builds a JSON body from the current book and sends it through HttpRequest to HomeService's
     * queryShareTemplate. On success it saves the returned share id and opens ShareDialog with the
     * title, content, url and picture. bookInfo is captured at click time, so the request
     * describes the book that was current then.
     */
    private void queryBookShare() {
        final BookInfo bookInfo = BookInfoManager.getInstance().getBookInfo();
        new HttpRequest<ShareTemplateEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                // type is the first entry of AppConst.shareType, sent unchanged.
                map.put("type", AppConst.shareType[0]);
                map.put("bookId", bookInfo.getId());
                map.put("bookName", bookInfo.getName());
                map.put("bookSummary", bookInfo.getSummary());
                map.put("bookCover", bookInfo.getCover());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(ShareTemplateEntity shareTemplateEntity) {
                super.onSuccess(shareTemplateEntity);
                // 本地保存分享id
                UserPrefer.setShareId(String.valueOf(shareTemplateEntity.getData().getId()));

                ShareTemplateEntity.DataBean shareData = shareTemplateEntity.getData();
                // ShareDialog takes an Activity, hence the cast of this bar's context.
                new ShareDialog(((Activity) ReaderTopBar.this.getContext()), shareData.getTitle(), shareData.getContent(),
                        shareData.getUrl(), shareData.getPicture()).show();
            }
        }.start(HomeService.class, "queryShareTemplate");
    }
}
