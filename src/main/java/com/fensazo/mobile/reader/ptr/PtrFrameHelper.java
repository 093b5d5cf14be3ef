/*
 * Turns the reader's pull-down gesture into a bookmark toggle. init registers the pull layout with
 * PtrFrameManager and installs an AddMarkerHeader and the handler below. When a pull triggers a
 * refresh, the handler checks the login, then addOrDeleteBookMark deletes the current chapter's
 * bookmark or adds one for the current page through HomeService, mirrors the change in
 * BookMarkManager and reports the resulting state. That state shows or hides the marker icon, and
 * only then is the header closed. initTextPageManager must be called before a pull, because the
 * add path reads the page position from it.
 */
package com.fensazo.mobile.reader.ptr;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.fensazo.mobile.common.sys.LogingInfo;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookCommentBean;
import com.fensazo.mobile.http.entity.home.SendBookCmtEntity;
import com.fensazo.mobile.reader.bookmark.BookMarkManager;
import com.fensazo.mobile.reader.chapter.BookInfoManager;
import com.fensazo.mobile.reader.chapter.ChapterManager;
import com.fensazo.mobile.reader.widget.readview.TextPageManager;
import com.fensazo.mobile.view.login.activity.SignInActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Function 处理PtrFrame
 *
 */

public class PtrFrameHelper {
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 下拉刷新控件
     */
    private ViewPtrFrameLayout mPtrFrameLayout;
    /**
     * 书签图标
     */
    private ImageView mImageView;

    /**
     * Supplies the current page position and headline for new bookmarks; it is set through
     * initTextPageManager.
     */
    private TextPageManager mTextPageManager;

    public void init(Context context, ViewPtrFrameLayout ptrFrameLayout, ImageView markerIv){
        mContext = context;
        mPtrFrameLayout = ptrFrameLayout;
        mImageView = markerIv;
        PtrFrameManager.getInstance().init(mPtrFrameLayout);
        AddMarkerHeader header = new AddMarkerHeader(context);
        // The header closes over 100 ms once refreshComplete is called.
        mPtrFrameLayout.setDurationToCloseHeader(100);
        mPtrFrameLayout.setHeaderView(header);
        // The header is registered as a UI handler as well as set as the view, so it receives the
        // state callbacks.
        mPtrFrameLayout.addPtrUIHandler(header);
        mPtrFrameLayout.setPtrHandler(ptrHandler);
    }

    /**
     * 设置TextPageManager
     * @param textPageManager
     */
    public void initTextPageManager(TextPageManager textPageManager){
        mTextPageManager = textPageManager;
    }

    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // A pull may start only when the library's default check finds that the content can be
            // pulled down.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            // Without a login the header closes at once, a toast asks the user to sign in, and the
            // sign-in screen opens; no bookmark request is sent.
            if (!LogingInfo.checkIsLogin()) {
                mPtrFrameLayout.refreshComplete();
                ToastUtils.showSingleToast("请先登录");
                SignInActivity.start(mContext);
                return;
            }
            addOrDeleteBookMark(new BookMarkCallBack() {
                @Override
                public void result(boolean isMarked) {
                    if(isMarked){
                        mImageView.setVisibility(View.VISIBLE);
                    }else {
                        mImageView.setVisibility(View.GONE);
                    }
                    // Closing the header inside the callback keeps it open for the whole request,
                    // on both success and failure.
                    mPtrFrameLayout.refreshComplete();
                }
            });
        }
    };

    /**
     * 添加或删除书签
     */
    public void addOrDeleteBookMark(final BookMarkCallBack callBack){
        // Deletes only when the current chapter has a bookmark and a current bookmark object
        // exists. If either check fails, a new bookmark is added instead.
        if(BookMarkManager.getInstance().getCurChapterBookMark(mTextPageManager)
                && BookMarkManager.getInstance().getCurBookMark() != null){
            //删除书签
            new HttpRequest() {
                @Override
                public String createJson() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", BookMarkManager.getInstance().getCurBookMark().getId());
                    return new Gson().toJson(map);
                }

                @Override
                protected void onSuccess(BaseEntity result) {
                    // The local copy is removed only after the server confirms the delete.
                    BookMarkManager.getInstance().deleteBookMark();
                    ToastUtils.showSingleToast("书签已取消");
                    callBack.result(false);
                }

                @Override
                protected void onFail(int errorCode, String errorMsg, BaseEntity result) {
                    super.onFail(errorCode, errorMsg, result);
                    // After a failed delete the bookmark still exists, so true is reported and the
                    // icon stays visible.
                    callBack.result(true);
                }
            }.start(HomeService.class, "deleteBookNote");
        }else {
            //添加书签
            int[] position = mTextPageManager.getPosition();
            // The third slot is overwritten with the second plus 3: a position of {2, 120, 500} is
            // sent as {2, 120, 123}. The array needs at least three elements.
            position[2] = position[1] + 3;
            // These values are read once, when the request is built, and reused on success for the
            // local bean.
            final String bookId = BookInfoManager.getInstance().getBookId();
            final int chapterId = ChapterManager.getInstance().getCurrentChapter();
            final String indexStr = StringUtils.parseIntArrayToString(position);
            final String chapterTitle = ChapterManager.getInstance().getCurrentChapterTitle();
            new HttpRequest<SendBookCmtEntity>() {
                @Override
                public String createJson() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("book_id", bookId);
                    map.put("note_type", String.valueOf(3));
                    map.put("status", String.valueOf(1));
                    map.put("section_chapter_id", chapterId);
                    map.put("section_title", chapterTitle);
                    map.put("section_content", mTextPageManager.getHeadLine());
                    map.put("section_index", indexStr);
                    return new Gson().toJson(map);
                }

                @Override
                protected void onSuccess(SendBookCmtEntity result) {
                    // The local bookmark mirrors the fields just sent, with the id taken from the
                    // server's response. Type 3 and status 1 are stored as ints, where the request
                    // sent them as strings.
                    BookCommentBean bookCommentBean = new BookCommentBean();
                    bookCommentBean.setPraised(false);
                    bookCommentBean.setBookId(bookId);
                    bookCommentBean.setCommentNum(0);
                    bookCommentBean.setId(result.getData().getId() + "");
                    bookCommentBean.setNoteType(3);
                    bookCommentBean.setSectionTitle(chapterTitle);
                    bookCommentBean.setSectionChapterId(chapterId);
                    bookCommentBean.setSectionContent(mTextPageManager.getHeadLine());
                    bookCommentBean.setSectionIndex(indexStr);
                    bookCommentBean.setStatus(1);
                    BookMarkManager.getInstance().addBookMark(bookCommentBean);
                    callBack.result(true);
                    ToastUtils.showSingleToast("书签已添加");
                }

                @Override
                protected void onFail(int errorCode, String errorMsg, BaseEntity result) {
                    super.onFail(errorCode, errorMsg, result);
                    // A failed add reports false, so the icon is hidden.
                    callBack.result(false);
                }
            }.start(HomeService.class, "addBookComment");
        }
    }

    /**
     * The flag is the state after the attempt, not whether the request succeeded: a failed delete
     * gives true and a failed add gives false.
     */
    public interface BookMarkCallBack{
        /**
         * 添加或删除书签之后回调
         * @param isMarked true为已添加书签false为已删除书签
         */
        public void result(boolean isMarked);
    }
}
