/*
 * Builds the reader's buy and rent panel, runs the checks that must pass before a chapter is
 * bought or rented, and maps a saved page position onto a new page count. setBuyInfo and the two
 * check methods read the same ChapterInfo data: prices and balance come from the purchase and
 * tenant orders as cash amounts, and login state comes from AppCache. The check methods stop at
 * the first failed step. When the user is not logged in, those steps are sign-in, then data
 * validity, then balance. All methods are static and keep no state between calls.
 */
package com.fensazo.mobile.newreader.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.utils.DataKit;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.PurchaseInfo;
import com.fensazo.mobile.utool.LogUtil;
import com.fensazo.mobile.view.login.activity.SignInActivity;

public class ReaderUtils {

    /** 默认租期长度（限制） 3 天 */
    private static final int DEFAULT_RENT_LIMIT         = 3;

    /**
     * 获取阅读时长
     * */
    public static long getReadTimeForBookInfo(BookInfo bookInfo) {
        // Each link of the chain is null-checked, so a book with no read info yields 0
        // milliseconds instead of throwing.
        if (bookInfo != null && bookInfo.getBookReadInfo() != null && bookInfo.getBookReadInfo().getMilliseconds() != null) {
            return DataKit.getLong(bookInfo.getBookReadInfo().getMilliseconds());
        }
        return 0;
    }

    /**
     * 设置购买/租借面板数据
     *
     * @param chapterInfo 当前章节信息
     * @param isRentTipsChecked 租借选中状态
     * @param isBuyTipsChecked 购买选中状态
     * */
    public static View setBuyInfo(Context context, final ChapterInfo chapterInfo, boolean isRentTipsChecked, boolean isBuyTipsChecked) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the caller must attach the returned view itself.
        View view = inflater.inflate(R.layout.layout_reader_buy, null);

        Button btnRent = view.findViewById(R.id.reader_btn_rent);
        TextView tvValidDays = view.findViewById(R.id.tv_valite_days);
        Button btnBuy = view.findViewById(R.id.reader_btn_buy);
        CheckBox cbRentOut = view.findViewById(R.id.reader_auto_rent_out);
        CheckBox cbBuyAuto = view.findViewById(R.id.reader_buy_auto);
        // 租借价格
        int rentPrice = 0;
        // 租借期限
        int rentDays = DEFAULT_RENT_LIMIT;
        // 购买价格
        int buyPrice = 0;
        // 用户余额
        int balance = 0;

        // 租借价格
        if (chapterInfo.getRealTenantOrder() != null && chapterInfo.getRealTenantOrder().getFinalPrice() != null) {
            // Rent price is set only when the tenant order and its final price both exist. The
            // value read is the cash payment amount, not the final price.
            rentPrice = DataKit.getInt(chapterInfo.getRealTenantOrder().getCashPaymentAmount());
        }
        // 租借期限
        if (chapterInfo.getRealPurchaseOrder() != null) {
            if (chapterInfo.getRealPurchaseOrder().getLevelPrivilege() != null) {
                rentDays = DataKit.getInt(chapterInfo.getRealPurchaseOrder().getLevelPrivilege().getTenantDaysLimit());
            }
            // 购买价格
            if (chapterInfo.getRealPurchaseOrder().getFinalPrice() != null) {
                buyPrice = DataKit.getInt(chapterInfo.getRealPurchaseOrder().getCashPaymentAmount());
            }
            // 用户余额
            if (chapterInfo.getRealPurchaseOrder().getCashBeforeBalance() != null) {
                balance = DataKit.getInt(chapterInfo.getRealPurchaseOrder().getCashBeforeBalance());
            }
        }

        // A logged-out user sees login prompts on both buttons, whatever the prices are.
        if (AppCache.getUserEntity() == null) {
            btnRent.setText(R.string.login_and_rent);
            btnBuy.setText(R.string.login_and_buy);
        } else {
            if (chapterInfo.getRentable()) {
                // The defaults can reach this branch. With no order data, rentPrice 0 and balance
                // 0 give 0 <= 0, so the button shows a price label.
                if (rentPrice <= balance) {
                    btnRent.setText(context.getString(R.string.rent_chapter_price, StringUtils.parseFenToYuan(rentPrice)));
                } else {
                    btnRent.setText(R.string.recharge_and_rent);
                }
            } else {
                btnRent.setText(R.string.request_rent);
            }

            // Equal amounts count as affordable. For example, buyPrice 300 with balance 300 shows
            // the price label, while 301 shows the recharge text.
            if (buyPrice <= balance) {
                btnBuy.setText(context.getString(R.string.buy_chapter_price, StringUtils.parseFenToYuan(buyPrice)));
            } else {
                btnBuy.setText(R.string.recharge_and_buy);
            }
        }

        // The rent-day line is filled in for every user, logged in or not.
        tvValidDays.setText(context.getString(R.string.rent_limit_days, rentDays));

        cbBuyAuto.setChecked(isBuyTipsChecked);
        cbRentOut.setChecked(isRentTipsChecked);

        return view;
    }

    /**
     * 购买章节前检测
     *
     * 1. 用户是否登录
     * 2. 章节数据是否有效
     * 3. 余额是否足够
     * */
    public static boolean buyCheck(Activity activity, ChapterInfo chapterInfo) {
        // Sign-in is checked first, so a logged-out user is sent to SignInActivity before any
        // chapter data is looked at.
        if (AppCache.getUserEntity() == null) {
            SignInActivity.start(activity);
            return false;
        }

        if (chapterInfo == null || chapterInfo.getRealPurchaseOrder() == null) {
            ToastUtils.showSingleToast("数据异常请稍后再试");
            return false;
        }

        // A price equal to the balance passes. Only a price above the balance opens the recharge
        // dialog and returns false.
        if (DataKit.getInt(chapterInfo.getRealPurchaseOrder().getCashPaymentAmount())
                <= DataKit.getInt(chapterInfo.getRealPurchaseOrder().getCashBeforeBalance())) {
            // 购买价格 不大于 余额

        } else {
            // 弹出充值界面
            App.showRechargeDialog(activity,0);
            return false;
        }

        return true;
    }

    /**
     * 租借章节前检测
     *
     * 1. 用户是否登录
     * 2. 章节数据是否有效
     * 3. 章节是否可租借
     * 4. 余额是否足够
     * */
    public static boolean rentCheck(Activity activity, ChapterInfo chapterInfo) {
        if (AppCache.getUserEntity() == null) {
            SignInActivity.start(activity);
            return false;
        }

        if (chapterInfo == null || chapterInfo.getRealTenantOrder() == null) {
            ToastUtils.showSingleToast("数据异常请稍后再试");
            return false;
        }

        // A chapter that cannot be rented returns false with no toast or dialog, so the caller
        // gets no visible feedback.
        if (chapterInfo.getRentable()) {

        } else {
            return false;
        }

        // Unlike setBuyInfo, this compares against the tenant order's own cash-before balance, not
        // the purchase order's.
        if (DataKit.getInt(chapterInfo.getRealTenantOrder().getCashPaymentAmount())
                <= DataKit.getInt(chapterInfo.getRealTenantOrder().getCashBeforeBalance())) {
            // 租借价格 不大于 余额

        } else {
            // 弹出充值界面
            App.showRechargeDialog(activity,0);
            return false;
        }

        return true;
    }

    /**
     * 获取章节新位置
     * **/
    public static int getPagePos(int[] markIndex, int pageCount) {

        // markIndex must have at least four elements. This read of markIndex[2] comes before the
        // comparison, so a shorter array throws here.
        LogUtil.printD("getPagePos:"+markIndex[2]);

        // A matching page count in markIndex[2] returns markIndex[1] unchanged. Otherwise
        // markIndex[3] is used as a percentage of pageCount.
        if(markIndex[2] == pageCount) {
            return markIndex[1];
        }else {
            // The int product is computed first, then divided as a float and truncated. For
            // example, pageCount 7 with markIndex[3] 30 gives 210 / 100.0 = 2.1, which becomes 2.
            return (int)(pageCount * markIndex[3] / 100.0f);
        }
    }


}
