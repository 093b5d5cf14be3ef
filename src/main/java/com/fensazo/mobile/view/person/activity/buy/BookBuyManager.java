/*
 * Decides whether a book or a chapter still has to be bought and sends the user to the matching
 * page. It holds a book and its chapter list from construction, and positions passed to its
 * methods index that list. The two checks defer to ChapterUtils. The start methods choose among
 * the chapter purchase page, the whole-book purchase page, sign-in, a rent-or-buy dialog, or the
 * reader at the chosen chapter.
 */
package com.fensazo.mobile.view.person.activity.buy;

import android.app.Activity;

import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.common.utils.DataKit;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.newreader.ReadBookActivity;
import com.fensazo.mobile.reader.utils.ChapterUtils;
import com.fensazo.mobile.view.event.dating.dialog.ComMaterialDialog;
import com.fensazo.mobile.view.login.activity.SignInActivity;

import java.util.List;

public class BookBuyManager {
    private BookInfo mBookInfo;
    private List<ChapterInfo> mChapterInfos;
    public BookBuyManager(BookInfo bookInfo, List<ChapterInfo> chapterInfos) {
        mBookInfo = bookInfo;
        mChapterInfos = chapterInfos;
    }

    /**
     * 本地是否需要购买
     */
    public boolean isNeedBuy(int position){
        // A position past the end of the list reports that no purchase is needed rather than
        // failing.
        if(position<mChapterInfos.size()){
            return !ChapterUtils.hasAuthority(mBookInfo,mChapterInfos.get(position));
        }
        return false;
    }
    /**
     *是否需要购买整本书所有书籍
     */
    public boolean isBookNeedBuy(){
        return !ChapterUtils.isAllBuy(mBookInfo);
    }

    /**
     * 启动购买（不是确认）页面
     * @param activity
     * @param position 启动章节索引位置
     * @param requestCode onActivityResult返回码
     */
    public void startBuyPage(Activity activity,int position,int requestCode){
        // The comparison ignores case. A fee type of "2002" opens the per-chapter page for the
        // chapter at position, "2001" opens the whole-book page, and any other value opens
        // nothing.
        if (mBookInfo.getFeeType().equalsIgnoreCase("2002")){
            ChapterBuyActivity.start(activity,mBookInfo,mChapterInfos.get(position),requestCode);
        } else if (mBookInfo.getFeeType().equalsIgnoreCase("2001")){
            CompletelyBuyActivity.start(activity,mBookInfo,requestCode);
        }
    }

    /**
     * 启动购买（租借）内部页面
     * @param activity
     * @param position 从第几章开始阅读
     * @param chapterInfo 用来判断是否可以租借的章节
     * @param buyType 租借类型
     * @param requestCode onActivityResult返回码
     */
    public void startInnerBuyPage(Activity activity,int position, ChapterInfo chapterInfo,int buyType,int requestCode){
        //选择租借还是购买
        if(AppCache.getUserEntity()==null){
            // With no cached user, only the sign-in page opens and no purchase flow starts.
            SignInActivity.start(activity);
            return;
        }
        // A rentable chapter always gets the dialog first, whatever buyType is. buyType 2 matters
        // only for a chapter that is not rentable, and then it leads to the chapter purchase page.
        if (DataKit.getBoolean(chapterInfo.getRentable())) {
            ComMaterialDialog.Builder builder = new ComMaterialDialog.Builder(activity);
            builder.setMessage("本章可租借，是否租借本章？")
                    .setPositiveButton("我要租借", (dialog, which) -> {
                        startRentInnerPage(activity, position, buyType,requestCode);
                        dialog.dismiss();
                    }).setNegativeButton("不，我要购买", (dialog, which) -> {
                        startBuyInnerPage(activity,position,requestCode);
                        dialog.dismiss();
                    })
                    .create()
                    .show();
        }else if (buyType == 2){
            ChapterBuyActivity.start(activity,mBookInfo,mChapterInfos.get(position),requestCode);
        }else {
            startBuyInnerPage(activity,position,requestCode);
        }
    }

    /**
     * 不显示弹窗直接购买租借
     * @param activity
     * @param position 要租借/购买的位置
     * @param chapterInfo 用来判断是否可以租借的章节，一般就是当前阅读章节
     * @param buyType
     * @param requestCode
     */
    public void startBuyWithoutDialog(Activity activity, int position, ChapterInfo chapterInfo, int buyType, int requestCode) {
        // Same rent-or-buy split as startInnerBuyPage, but with no sign-in check and no dialog;
        // buyType 2 gets no special route here.
        if (DataKit.getBoolean(chapterInfo.getRentable())) {
            startRentInnerPage(activity, position, buyType, requestCode);
        } else {
            startBuyInnerPage(activity,position,requestCode);
        }
    }


    /**
     * Both inner routes open the same reader at this book and position, so renting and buying
     * differ only in which path led here.
     */
    private void startBuyInnerPage(Activity activity, int position, int requestCode) {
        ReadBookActivity.start(activity,mBookInfo.getBookId(),position);
    }

    private void startRentInnerPage(Activity activity, int position, int buyType,int requestCode) {
        ReadBookActivity.start(activity,mBookInfo.getBookId(),position);
    }


}
