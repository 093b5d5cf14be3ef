/*
 * Shows the red packet dialog with the cached user's name and avatar, wiring its close and open
 * buttons. Close dismisses the dialog in both overloads. In the list overload, open dismisses it
 * and starts the list screen with the given bonuses. In the single-bonus overload, open posts an
 * openBonus request; success dismisses the dialog, opens the detail screen with the amount,
 * avatar, title and summary, then tells the calling activity to refresh, while failure only stops
 * the dialog's animation.
 */
package com.fensazo.mobile.common.utils;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.DatingService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.challenge.BonusInfo;
import com.fensazo.mobile.view.event.challenge.activity.RedPackageDetailActivity;
import com.fensazo.mobile.view.event.challenge.activity.RedPackageListActivity;
import com.fensazo.mobile.view.event.challenge.dialog.OnRedPacketDialogClickListener;
import com.fensazo.mobile.view.event.challenge.dialog.RedPackageDialogUtil;
import com.fensazo.mobile.view.event.challenge.dialog.RedPacketEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenLuckPackageUtil {

    public static void open(final Activity context, final List<BonusInfo> bonusInfos) {
        RedPackageDialogUtil.show(context, new OnRedPacketDialogClickListener() {
            @Override
            public void onCloseClick() {
                RedPackageDialogUtil.dismiss();
            }

            @Override
            public void onOpenClick() {
                RedPackageDialogUtil.dismiss();
                RedPackageListActivity.start(context, bonusInfos);
            }
        }, new RedPacketEntity(AppCache.getUserEntity().getData().getName(), AppCache.getUserEntity().getData().getAvatar(),
                "")
        );
    }

    /**
     * The activity passed to the single-bonus open must implement this; it is called after a bonus
     * opens successfully.
     */
    public interface RefreshRedPkg {
        void onRefreshRedPkg();
    }

    public static void open(Activity context, int bonus_id, final int amount, final String title, final String summary) {
        // The cast runs before the dialog is shown, so an activity that does not implement
        // RefreshRedPkg throws ClassCastException at once.
        final RefreshRedPkg refreshRedPkg = (RefreshRedPkg) context;
        RedPackageDialogUtil.show(context, new OnRedPacketDialogClickListener() {
            @Override
            public void onCloseClick() {
                RedPackageDialogUtil.dismiss();
            }

            @Override
            public void onOpenClick() {
                HttpRequest request = new HttpRequest<BaseEntity>() {

                    @Override
                    public String createJson() {
                        // The body is a one-key JSON object, for example {"bonus_id":12}.
                        Map<String, Object> map = new HashMap<>();
                        map.put("bonus_id", bonus_id);
                        return JSON.toJSONString(map);
                    }

                    @Override
                    protected void onSuccess(BaseEntity baseEntity) {
                        RedPackageDialogUtil.dismiss();

                        // 跳转至红包详情界面
                        RedPackageDetailActivity.start(context, amount, AppCache.getUserEntity().getData().getAvatar(), title, summary);

                        // Runs after the detail screen is started, so the caller can reload its
                        // red packet state.
                        refreshRedPkg.onRefreshRedPkg();

                    }

                    @Override
                    protected void onFail(int ret, String msg, BaseEntity data) {
                        super.onFail(ret, msg, data);
                        // On failure the dialog stays open; only its animation is stopped, after
                        // the base class's failure handling.
                        RedPackageDialogUtil.stopAnim();
                    }
                };
                // The request is sent through the DatingService method named "openBonus".
                request.start(DatingService.class, "openBonus");
            }
        }, new RedPacketEntity(AppCache.getUserEntity().getData().getName(), AppCache.getUserEntity().getData().getAvatar(),
                ""));
    }
}
