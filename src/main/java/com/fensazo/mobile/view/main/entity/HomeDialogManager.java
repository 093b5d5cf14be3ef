/*
 * Queues home-page dialog banners and shows them one at a time. addDialogInfo filters them as they
 * are added. showDialog shows the head of the list, builds the dialog from the banner's jump JSON
 * and records the show time per banner id in UserPrefer. Callers add banners first and then call
 * showDialog once, and each dismissal starts the next dialog.
 */
package com.fensazo.mobile.view.main.entity;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.http.entity.user.UserMsgJsonDataBean;
import com.fensazo.mobile.view.home.dialog.CommonWebDialog;
import com.fensazo.mobile.view.home.dialog.NewBookRecDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页弹窗管理
 * 收集 method 为 10 的 banner，逐个弹出（关闭一个再弹下一个），每个弹窗每天只弹一次
 */
public class HomeDialogManager {

    private static final String DAY_PATTERN = "yyyy-MM-dd";

    private FragmentActivity activity;
    private List<BannerInfo> dialogInfos = new ArrayList<>();

    public HomeDialogManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * 加入待弹出的弹窗：今天已弹过的或已在队列中的不再加入
     */
    public void addDialogInfo(BannerInfo info) {
        // Days are compared as local "yyyy-MM-dd" strings, so a dialog shown at 23:59 can show
        // again at 00:00 the next day.
        String today = FormatUtils.getFormatDateTime(DAY_PATTERN, System.currentTimeMillis());
        // Never shown gives 0, i.e. 1970-01-01, which is never today.
        String lastShow = FormatUtils.getFormatDateTime(DAY_PATTERN, UserPrefer.getDialogInfoShow(String.valueOf(info.getId())));
        if (today.equals(lastShow)) {
            return;
        }
        for (BannerInfo dialogInfo : dialogInfos) {
            if (dialogInfo.getId() == info.getId()) {
                return;
            }
        }
        dialogInfos.add(info);
    }

    /**
     * 弹出队列中的第一个弹窗，关闭后接着弹下一个
     */
    public void showDialog() {
        if (dialogInfos.isEmpty()) {
            return;
        }
        // The banner is removed before its dialog is shown, so the dismiss callback moves to the
        // next one, and the chain ends on the empty check.
        BannerInfo info = dialogInfos.remove(0);
        // para is the same jump bean as a banner's (see PageJumpUtils.jumpToNotificationPage).
        UserMsgJsonDataBean data = new Gson().fromJson(info.getPara(), UserMsgJsonDataBean.class);
        Dialog dialog;
        // Integer.parseInt throws NumberFormatException if resourceId is not a whole number.
        if (data.getBusinessType() == 7001 || data.getBusinessType() == 2401) {
            // 7001 书籍详情，2401 挂件活动：resourceId 为书籍/活动 id
            dialog = new NewBookRecDialog(activity, info.getLogo(), Integer.parseInt(data.getResourceId()), data.getBusinessType());
        } else {
            // 其他弹窗点击打开网页
            dialog = new CommonWebDialog(activity, info.getLogo(), data.getUrl());
        }
        dialog.setOnDismissListener(d -> showDialog());
        dialog.show();
        // The time is saved when the dialog is shown, not when it is dismissed.
        UserPrefer.setDialogInfoShow(System.currentTimeMillis(), String.valueOf(info.getId()));
    }
}
