/*
 * Lists organization invitations, each row showing icon, name and inviter; tapping the row opens
 * that organization's detail page. The item's status picks the action: 1000 asks for a free-text
 * request message, 1010 asks for an answer to the organization's question, and 1020 accepts
 * directly. All three end in applyJoin, which posts to the applyJoin call of OrganizeService. On
 * success it moves the item to 2000, 2010 or 2020, so the row shows a finished label. A loading
 * dialog built in the constructor covers each request.
 */
package com.fensazo.mobile.view.find.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.view.find.activity.OrgDetailActivity;
import com.fensazo.mobile.view.find.dialog.ComEditDialog;
import com.fensazo.mobile.view.find.dialog.OrgLimitDialog;
import com.fensazo.mobile.view.find.entity.OrgInviteItem;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgInviteAdapter extends BaseQuickAdapter<OrgInviteItem, BaseViewHolder> {

    /**
     * Declared here and set from the constructor, so within this class it hides BaseQuickAdapter's
     * field of the same name; image loading, dialogs and navigation all use this context.
     */
    private Context mContext;
    private LoadingDialog mLoadingDialog;

    public OrgInviteAdapter(@Nullable List<OrgInviteItem> data, Context context) {
        super(R.layout.item_org_invite, data);
        mContext = context;
        mLoadingDialog = new LoadingDialog(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgInviteItem item) {
        ImageLoader.getInstance().displayCricleImage(mContext, item.getIcon(), (ImageView) helper.getView(R.id.org_invite_icon));
        helper.setText(R.id.org_invite_name, item.getName());
        helper.setText(R.id.org_invite_user, "邀请人：" + item.getInviteUser());
        helper.getView(R.id.rl_root).setOnClickListener(view -> {
            OrgDetailActivity.start(mContext, item.getOrgId());
        });
        // 9000, 2000, 2010 and 2020 hide the button and show a label (expired, applied, joined,
        // accepted). 1000, 1010 and 1020 show the button with its text and hook up the matching
        // action. Other values leave the views as the recycled holder had them.
        switch (item.getStatus()) {
            case 9000:
                helper.setGone(R.id.org_invite_accept, false);
                helper.setGone(R.id.org_invite_accepted, true);
                helper.setText(R.id.org_invite_accepted, "已失效");
                break;
            case 2000://已申请
                helper.setGone(R.id.org_invite_accept, false);
                helper.setGone(R.id.org_invite_accepted, true);
                helper.setText(R.id.org_invite_accepted, "已申请");
                break;
            case 1000: //申请加入
                helper.setText(R.id.org_invite_accept, "申请加入");
                helper.setGone(R.id.org_invite_accept, true);
                helper.setGone(R.id.org_invite_accepted, false);
                helper.getView(R.id.org_invite_accept).setOnClickListener(view -> showDialog(helper, item));
                break;
            case 1010: //申请加入
                helper.setText(R.id.org_invite_accept, "申请加入");
                helper.setGone(R.id.org_invite_accept, true);
                helper.setGone(R.id.org_invite_accepted, false);
                helper.getView(R.id.org_invite_accept).setOnClickListener(view -> showAnswerQuestion(helper, item));
                break;
            case 1020://接受邀请
                helper.setText(R.id.org_invite_accept, "接受");
                helper.setGone(R.id.org_invite_accept, true);
                helper.setGone(R.id.org_invite_accepted, false);
                helper.getView(R.id.org_invite_accept).setOnClickListener(view -> applyJoin("", "", helper, item));
                break;
            case 2010:
                helper.setGone(R.id.org_invite_accept, false);
                helper.setGone(R.id.org_invite_accepted, true);
                helper.setText(R.id.org_invite_accepted, "已加入");
                break;
            case 2020:
                helper.setGone(R.id.org_invite_accept, false);
                helper.setGone(R.id.org_invite_accepted, true);
                helper.setText(R.id.org_invite_accepted, "已接受");
                break;
            default:
                break;
        }
    }

    /**
     * An empty entry is replaced by the same greeting used as the hint, so the comment sent on
     * this path is never empty.
     */
    private void showDialog(BaseViewHolder helper, OrgInviteItem item) {
        new ComEditDialog.Builder(mContext)
                .setDesc(item.getName())
                .setTitle("申请加入读书会")
                .setHintMsg("您好~我想加入读书会")
                .setNegativeButton("取消", (dialog, menuItemIndex) -> {
                    dialog.dismiss();
                })
                .setPositiveButton("申请", (dialog, menuItemIndex, str) -> {
                    applyJoin(TextUtils.isEmpty(str) ? "您好~我想加入读书会" : str, "", helper, item);
                    dialog.dismiss();
                })
                .create().show();
    }

    /**
     * Shows the organization's question as the dialog description and sends whatever is typed as
     * the answer, with an empty comment; unlike showDialog, it does not replace an empty answer.
     */
    private void showAnswerQuestion(BaseViewHolder helper, OrgInviteItem item) {
        new ComEditDialog.Builder(mContext)
                .setDesc(item.getQuestion())
                .setTitle("申请加入读书会")
                .setHintMsg("请输入答案")
                .setNegativeButton("取消", (dialog, menuItemIndex) -> {
                    dialog.dismiss();
                })
                .setPositiveButton("申请", (dialog, menuItemIndex, str) -> {
                    applyJoin("", str, helper, item);
                    dialog.dismiss();
                })
                .create().show();
    }

    /**
     * value becomes comment and answer becomes cipher_value. A caller that doesn't use one passes
     * an empty string, so both keys are always present in the request body.
     */
    private void applyJoin(String value, String answer, BaseViewHolder helper, OrgInviteItem item) {
        mLoadingDialog.show();
        new HttpRequest() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("organization_id", item.getOrgId());
                params.put("cipher_value", answer);
                params.put("comment", value);
                params.put("inviter_id", item.getInviterId());
                return JSON.toJSONString(params);
            }
            @Override
            protected void onSuccess(BaseEntity data) {
                mLoadingDialog.dismiss();
                // Moves the status from its pre-request value to the finished one (for example,
                // 1010 becomes 2010), then rebinds so convert shows the joined label; any other
                // starting status leaves the list untouched.
                switch (item.getStatus()) {
                    case 1000:
                        item.setStatus(2000);
                        setNewData(getData());
                        break;
                    case 1010:
                        item.setStatus(2010);
                        setNewData(getData());
                        break;
                    case 1020:
                        item.setStatus(2020);
                        setNewData(getData());
                        break;
                    default:
                        break;
                }
            }

            @Override
            protected void onFail(int resultCode, String msg, BaseEntity data) {
                // -3107 opens OrgLimitDialog in place of the default failure handling; the loading
                // dialog is dismissed after either branch.
                if (resultCode == -3107) {
                    OrgLimitDialog.show(mContext);
                } else {
                    super.onFail(resultCode, msg, data);
                }
                mLoadingDialog.dismiss();
            }
        }.start(OrganizeService.class, "applyJoin");
    }
}
