/*
 * Lets the user invite people to a challenge or a dating battle. The screen shows five fixed
 * invite channels above a follower list loaded by RequestFollower. The launch type decides the
 * follower request kind, the search target, the share-template parameters, the SMS notification
 * code and where done/back leads. A share channel fetches a share template from the server and
 * passes it to the WeChat or QQ share helpers. The contacts entry asks for READ_CONTACTS, opens a
 * contact picker, reads the name and first phone number, and asks the server to send an invite
 * SMS.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.utils.ShareUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.challenge.ChallengeInfo;
import com.fensazo.mobile.http.entity.challenge.InvitedFansEntity;
import com.fensazo.mobile.http.entity.dating.Battle;
import com.fensazo.mobile.http.entity.dating.BattleUserEntity;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.http.entity.user.FollowsEntity;
import com.fensazo.mobile.view.event.challenge.common.RequestFollower;
import com.fensazo.mobile.view.event.dating.activity.DatingCreateActivity;
import com.fensazo.mobile.view.home.dialog.ShareDialog;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.SearchWidget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteMonitorActivity extends BaseActivity {

    @BindView(R.id.invite_list)
    RecyclerView   inviteMethodRecyclerView;
    @BindView(R.id.invite_fans)
    RecyclerView   fansRecyclerView;
    @BindView(R.id.search_widget)
    SearchWidget   searchWidget;
    /**
     * TYPE_DATING and TYPE_FIRST_DATING are handled alike except in finished(), where only
     * TYPE_FIRST_DATING goes on to DatingCreateActivity. Any other value, including the default 0,
     * is challenge mode.
     */
    public static final int TYPE_DATING = 1;
    public static final int TYPE_FIRST_DATING = 2;
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_CHALLENGE_INFO = "challenge";
    private static final String EXTRA_DATE_BATTLE = "battle";

    @BindView(R.id.empty)
    EmptyView emptyView;

    @BindView(R.id.tv_title)
    TextView  tv_title;
    private RequestFollower mRequestFollower;
    private InviteMethodAdapter mInviteMethodAdapter;
    private int type;
    private ChallengeInfo challengeInfo;

    private Battle battle;
    /**
     * icons and descs are parallel arrays zipped by index in initData. The click positions 0 to 4
     * follow this order, so reordering or adding entries means updating the switches in
     * mInviteItemClick and shareAction.
     */
    private static final int[] icons = {
            R.mipmap.ic_invite_wechat,
            R.mipmap.ic_invite_qq,
            R.mipmap.ic_invite_contact,
            R.mipmap.ic_invite_qzone,
            R.mipmap.ic_invite_moment
    };

    private static final String[] descs = {
            "邀请微信好友",
            "邀请QQ好友",
            "邀请通讯录好友",
            "分享至QQ空间",
            "分享至朋友圈"
    };

    /**
     * Starts with no extras, so type reads as 0 and challengeInfo and battle are null. In this
     * mode the share request carries an empty parameter map and picking a contact sends no SMS.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InviteMonitorActivity.class);
        context.startActivity(intent);
    }

    /**
     * info and battle travel as Serializable extras and are read back with getSerializableExtra in
     * initView.
     */
    public static void start(Context context, int type, ChallengeInfo info, Battle battle) {
        Intent intent = new Intent(context, InviteMonitorActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_CHALLENGE_INFO, info);
        intent.putExtra(EXTRA_DATE_BATTLE, battle);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedState) {
        tv_title.setText("邀请好友");
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        challengeInfo = (ChallengeInfo) getIntent().getSerializableExtra(EXTRA_CHALLENGE_INFO);
        battle = (Battle) getIntent().getSerializableExtra(EXTRA_DATE_BATTLE);
        inviteMethodRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        fansRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // initData sets a callback on mRequestFollower and sends its request, so it relies on this
        // object having been built here first.
        if (type == TYPE_DATING || type == TYPE_FIRST_DATING) {
            mRequestFollower = new RequestFollower(this, fansRecyclerView, RequestFollower.TYPE_DATING);
        } else {
            mRequestFollower = new RequestFollower(this, fansRecyclerView, RequestFollower.TYPE_CHALLENGE);
        }
        // The search opens SearchResultActivity with the dating or challenge search kind that
        // matches this screen's mode.
        searchWidget.setOnSearchCallback(new SearchWidget.OnSearchCallback() {
            @Override
            public void search(String text) {
                if (type == TYPE_DATING || type == TYPE_FIRST_DATING) {
                    SearchResultActivity.start(InviteMonitorActivity.this, SearchResultActivity.SEARCH_DATING, text);
                } else {
                    SearchResultActivity.start(InviteMonitorActivity.this, SearchResultActivity.SEARCH_CHALLENGE, text);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Builds one InviteBean per icon; descs must have at least as many entries as icons.
        List<InviteBean> inviteBeans = new ArrayList<>();
        for (int i = 0; i < icons.length; i++) {
            InviteBean inviteBean = new InviteBean();
            inviteBean.icon = icons[i];
            inviteBean.desc = descs[i];
            inviteBeans.add(inviteBean);
        }
        mInviteMethodAdapter = new InviteMethodAdapter(inviteBeans);
        inviteMethodRecyclerView.setAdapter(mInviteMethodAdapter);
        mInviteMethodAdapter.setOnItemClickListener(mInviteItemClick);
        // Each complete overload only toggles emptyView, showing it when the returned data list is
        // empty. failed leaves emptyView as it was.
        mRequestFollower.setCallback(new RequestFollower.Callback() {
            @Override
            public void failed() {

            }

            @Override
            public void complete(InvitedFansEntity entity) {
                if (entity.getData().isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public void complete(BattleUserEntity entity) {
                if (entity.getData().isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public void complete(FollowsEntity entity) {
                if (entity.getData().isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        });
        // Sent after setCallback so the callback is in place before any result arrives.
        mRequestFollower.sendRequest();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_invite_monitor;
    }

    private class InviteMethodAdapter extends BaseQuickAdapter<InviteBean, BaseViewHolder> {
        public InviteMethodAdapter(List<InviteBean> data) {
            super(R.layout.item_invite_friend, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, InviteBean item) {
            // item.icon holds one of the mipmap ids from icons.
            ImageView view = helper.getView(R.id.icon_invite);
            view.setImageResource(item.icon);
            helper.setText(R.id.invite_desc, item.desc) ;

        }
    }

    private class InviteBean {
        public int icon;
        public String desc;
    }

    private BaseQuickAdapter.OnItemClickListener mInviteItemClick = new
            BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Positions 0, 1, 3 and 4 are share channels passed on as shareType. Position 2 is the
            // contacts entry.
            switch (position) {
                case 0:
                case 1:
                case 3:
                case 4:
                    shareAction(position);
                    break;

                case 2:
                    // Request code 1 is matched in onRequestPermissionsResult, which opens the
                    // contact picker. Android delivers that callback even when the permission is
                    // already granted, so the picker always opens from there.
                    ActivityCompat.requestPermissions(InviteMonitorActivity.this, new
                            String[]{Manifest.permission.READ_CONTACTS}, 1);
                    break;
            }
        }
    };

    /**
     * shareType is the tapped adapter position (0, 1, 3 or 4). onSuccess uses it again to choose
     * the share channel after the template arrives.
     */
    private void shareAction(int shareType) {
        // 调用http请求
        new HttpRequest<ShareTemplateEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                // Dating modes use shareType[6] and challenge mode uses shareType[5]. Any other
                // type, or challenge mode without a challenge, sends an empty map. Battle fields
                // are added only when battleInfo is present.
                if (type == TYPE_DATING || type == TYPE_FIRST_DATING) {
                    params.put("type", AppConst.shareType[6]);
                    if (battle.getBattleInfo() != null) {
                        params.put("battleId", battle.getBattleInfo().getId());
                        params.put("days", battle.getBattleType().getDays());
                        params.put("minutes", battle.getBattleParam().getMinutes());
                    }
                } else if (type == 0 && challengeInfo != null) {
                    params.put("type", AppConst.shareType[5]);
                    params.put("challengeId", challengeInfo.getId());
                    params.put("bookName", challengeInfo.getChallengeBook().getBookName());
                    params.put("bookCover", challengeInfo.getChallengeBook().getBookCover());
                    params.put("days", challengeInfo.getChallengeType().getDays());
                    params.put("minutes", challengeInfo.getChallengeParam().getMinutes());
                }
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(ShareTemplateEntity entity) {
                super.onSuccess(entity);
                ShareTemplateEntity.DataBean data = entity.getData();
                // The template id is saved as a string through UserPrefer before the share is
                // launched.
                UserPrefer.setShareId(String.valueOf(entity.getData().getId()));
                switch (shareType) {
                    //微信好友
                    case 0:
                        // WxShareTask takes url, a scene flag as a string, picture, title and
                        // content. This call and case 4 differ only in that flag: "0" here, "1"
                        // there.
                        ShareDialog.WxShareTask task0 = new ShareDialog.WxShareTask();
                        task0.execute(data.getUrl(), String.valueOf(0), data.getPicture(), data.getTitle(), data.getContent());
                        break;
                    //QQ好友
                    case 1:
                        // The last argument is false here and true in case 3; it is the only
                        // difference between the two QQ calls.
                        ShareUtils.qqCommonShare(InviteMonitorActivity.this, data.getTitle(), data.getContent(), data.getUrl(), data.getPicture(), false);
                        break;
                    //分享至QQ空间
                    case 3:
                        ShareUtils.qqCommonShare(InviteMonitorActivity.this, data.getTitle(), data.getContent(), data.getUrl(), data.getPicture(), true);
                        break;
                    //微信朋友圈
                    case 4:
                        ShareDialog.WxShareTask task1 = new ShareDialog.WxShareTask();
                        task1.execute(data.getUrl(), String.valueOf(1), data.getPicture(), data.getTitle(), data.getContent());
                        break;
                }
            }
        }.start(HomeService.class, "queryShareTemplate");
    }

    // 点击完成按钮或者返回按钮
    @OnClick({R.id.finished, R.id.rl_back})
    public void finished() {
        // The done button, the back row and the hardware back key all end here. TYPE_DATING just
        // finishes, TYPE_FIRST_DATING first opens DatingCreateActivity, and challenge mode first
        // calls ChallengeSelfActivity.clearTop.
        if (type == TYPE_FIRST_DATING) {
            DatingCreateActivity.start(this);
        } else if(type != TYPE_DATING){
            ChallengeSelfActivity.clearTop(this);
        }
        finish();
    }

    // 拦截android物理返回键
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so hardware back follows the same mode-dependent
        // navigation as the on-screen buttons.
        finished();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 matches the startActivityForResult call in onRequestPermissionsResult.
        if (requestCode == 0 && data != null) {
            String[] strings = getPhoneContacts(data.getData());
            // strings[0] is the contact's display name and strings[1] its phone number, which is
            // null when none was found. The toast shows "name:number".
            ToastUtils.showSingleToast(strings[0] + ":" + strings[1]);
            int id;
            if (strings[1] == null) {
                // The contact has no phone number, so no invite SMS is sent.
            } else if (type == TYPE_DATING || type == TYPE_FIRST_DATING) {
                if (battle.getBattleInfo() != null) {
                    id = battle.getBattleInfo().getId();
                    // The number passes through StringUtils.getMobile first. Dating sends
                    // notification type 2001 with the battle id; challenge mode sends 1001 with
                    // the challenge id.
                    sendInviteSms(StringUtils.getMobile(strings[1]), 2001, id);
                }
            } else if (challengeInfo != null) {
                sendInviteSms(StringUtils.getMobile(strings[1]), 1001, challengeInfo.getId());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty grantResults array, as when the request is interrupted, counts as a
                // refusal and shows the toast.
                if (grantResults.length > 0 && grantResults[0] != PackageManager
                        .PERMISSION_DENIED) {
                    Uri uri = Uri.parse("content://contacts/people");
                    Intent intent = new Intent(Intent.ACTION_PICK, uri);
                    startActivityForResult(intent, 0);
                } else {
                    ToastUtils.showSingleToast("读取联系人被拒绝");
                }
                break;
        }
    }

    /**
     * Returns {displayName, phone}. It reads the picked row's display name, then, only while
     * READ_CONTACTS is granted, uses that row's _ID as CONTACT_ID to query the phone table. It
     * takes DATA1 from the first match. number[1] stays null without permission or without a phone
     * row, and null is returned when the first query gives no cursor.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] number = new String[2];
        ContentResolver resolver = getContentResolver();
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            number[0] = cursor.getString(cursor.getColumnIndex(ContactsContract
                    .CommonDataKinds.Phone.DISPLAY_NAME));
            if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_CONTACTS)) {
                String userId = cursor.getString(cursor.getColumnIndex(ContactsContract
                        .CommonDataKinds.Phone._ID));
                Cursor contactsPhone = resolver.query(ContactsContract.CommonDataKinds
                        .Phone.CONTENT_URI, null, ContactsContract
                        .CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{userId}, null);
                if (contactsPhone != null) {
                    if (contactsPhone.moveToFirst()) {
                        number[1] = contactsPhone.getString(contactsPhone.getColumnIndex
                                (ContactsContract.CommonDataKinds.Phone.DATA1));
                    }
                    contactsPhone.close();
                }
                cursor.close();
            }
            return number;
        }
        return null;
    }

    /**
     * The type parameter hides the activity's mode field, so inside this method type is the
     * notification code. The body is built with fastjson and posted to sendSms with a fixed
     * "android" app_type. Success shows a toast and failure falls back to HttpRequest's onFail.
     */
    private void sendInviteSms(final String mobile, final int type, final int resourceId) {
        new HttpRequest() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("mobile", mobile);
                params.put("notification_type", type);
                params.put("resource_id", resourceId);
                params.put("app_type", "android");
                return JSON.toJSONString(params);
            }

            @Override
            protected void onFail(int code, String msg, BaseEntity data) {
                super.onFail(code, msg, data);
            }

            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                ToastUtils.showSingleToast("邀请短信已发送成功");
            }
        }.start(HomeService.class, "sendSms");
    }
}
