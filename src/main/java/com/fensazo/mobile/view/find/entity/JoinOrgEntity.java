/*
 * Runs the join flow for one organization item. joinOrg checks the item's status and the login
 * state, then picks a path by org type: a direct request, an application-message dialog, or a
 * question-answer dialog. Every path ends in applyJoin, which posts the request behind a loading
 * dialog. Only the immediate-join types update the item locally and notify JoinOrgCallback.
 */
package com.fensazo.mobile.view.find.entity;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.view.find.dialog.ComEditDialog;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.login.activity.SignInActivity;

import java.util.HashMap;
import java.util.Map;

public class JoinOrgEntity {

    /**
     * The callback receives the same item instance that was passed in, already changed, so callers
     * can refresh the row they own.
     */
    public interface JoinOrgCallback {
        void joinResult(OrgDetailItem item);
    }

    public static void joinOrg(OrgDetailItem orgDetailItem, Context context, JoinOrgCallback joinOrgCallback) {

        // Status 1 is the only case handled, and any other status returns with no feedback.
        // applyJoin sets the status to 0 after an immediate join, so a second tap on the same item
        // does nothing.
        if (orgDetailItem.getStatus() == 1) {
            // 用户未登录时，先登录后加入读书会
            if (AppCache.getUserEntity() != null) {
                // Any type other than 3, 4 or 5 falls through the switch with no action.
                switch (orgDetailItem.getOrgType()) {
                    case 3:
                        //无限制直接加入
                        applyJoin("", "", orgDetailItem, context, joinOrgCallback);
                        break;
                    case 5:
                        //群主审核
                        // 审核模式默认填写申请语，点击后显示弹框输入申请信息
                        showDialog(orgDetailItem, context, joinOrgCallback);
                        break;
                    case 4:
                        //回答问题
                        showAnswerQuestion(orgDetailItem, context, joinOrgCallback);
                        break;
                }
            } else {
                SignInActivity.start(context);
            }
        }
    }

    /**
     * 群主审核
     */
    private static void showDialog(OrgDetailItem orgDetailItem, Context context, JoinOrgCallback joinOrgCallback) {
        new ComEditDialog.Builder(context)
                .setDesc(orgDetailItem.getName())
                .setTitle("申请加入读书会")
                .setHintMsg("您好~我想加入读书会")
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton("申请", (dialog, which, msg) -> {
                    // An empty entry is replaced with the same text shown as the hint, so the
                    // request never carries an empty comment.
                    if (TextUtils.isEmpty(msg)) {
                        applyJoin("您好~我想加入读书会", "", orgDetailItem, context, joinOrgCallback);
                    } else {
                        applyJoin(msg, "", orgDetailItem, context, joinOrgCallback);
                    }
                    dialog.dismiss();
                })
                .create().show();
    }

    /**
     * 回答问题
     */
    private static void showAnswerQuestion(OrgDetailItem orgDetailItem, Context context, JoinOrgCallback joinOrgCallback) {
        new ComEditDialog.Builder(context)
                .setDesc(orgDetailItem.getQuestion())
                .setTitle("申请加入读书会")
                .setHintMsg("请输入答案")
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton("申请", (dialog, which, msg) -> {
                    // The answer is sent exactly as typed, even when empty, together with an empty
                    // comment.
                    applyJoin("", msg, orgDetailItem, context, joinOrgCallback);
                    dialog.dismiss();
                })
                .create().show();
    }

    /**
     * 提交申请加入读书会
     *
     * @param comment     申请语
     * @param cipherValue 问题答案
     */
    private static void applyJoin(String comment, String cipherValue, OrgDetailItem orgDetailItem,
                                  Context context, JoinOrgCallback joinOrgCallback) {
        // A new loading dialog is created for each call and closed in both onSuccess and onFail,
        // so either outcome clears it.
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("organization_id", orgDetailItem.getId());
                params.put("cipher_value", cipherValue);
                params.put("comment", comment);
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(BaseEntity data) {
                // Types 3 and 4 count as joined on success. For example, memberCount 12 becomes 13
                // and status drops from 1 to 0. Type 5 only submits an application, so the item
                // stays unchanged and no callback fires.
                if (orgDetailItem.getOrgType() == 3 ||
                        orgDetailItem.getOrgType() == 4) {
                    orgDetailItem.setStatus(0);
                    orgDetailItem.setMemberCount(orgDetailItem.getMemberCount() + 1);
                    // The callback is optional; with null, the request and the local update still
                    // happen.
                    if (joinOrgCallback != null) {
                        joinOrgCallback.joinResult(orgDetailItem);
                    }
                }
                // 提交成功
                loadingDialog.dismiss();
            }

            @Override
            protected void onFail(int code, String message, BaseEntity data) {
                super.onFail(code, message, data);
                loadingDialog.dismiss();
            }
        }.start(OrganizeService.class, "applyJoin");
    }
}
