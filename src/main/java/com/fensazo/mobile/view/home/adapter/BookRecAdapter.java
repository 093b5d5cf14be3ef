/*
 * Binds recommended book lists into list rows and handles the like, comment, share, delete and
 * profile taps on each row. The constructor keeps the same list it hands to the base adapter, so
 * the network callbacks change that list in place and then rebind all rows. The like, delete and
 * follow requests share one loading dialog. Each request shows the dialog first, and both the
 * success path and the failure path dismiss it. The type passed at construction decides whether
 * each row shows a review status and whether it can offer deletion.
 */
package com.fensazo.mobile.view.home.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BaseWithIdEntity;
import com.fensazo.mobile.http.entity.home.CrowdListEntity;
import com.fensazo.mobile.http.entity.home.RecommendListEntity;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.view.event.challenge.activity.ChallengeSelfCommentActivity;
import com.fensazo.mobile.view.event.dating.dialog.ComMaterialDialog;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.home.dialog.ShareDialog;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;
import com.fensazo.mobile.view.recommend.RecommendDetailActivity;
import com.fensazo.mobile.widget.HeaderView;
import com.fensazo.mobile.widget.UserNameView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookRecAdapter extends BaseQuickAdapter<RecommendListEntity.RecommendInfo, BaseViewHolder> {

    /**
     * Row layout for a general list: the status label is hidden and deletion is never offered.
     */
    public static final int TYPE_HOME_LIST = 1;
    /**
     * Row layout for a user's own lists: the status label is shown, and deletion is offered when
     * the list belongs to the signed-in user.
     */
    public static final int TYPE_PERSON_LIST = 2; // 个人中心书单列表

    /**
     * Sent as the resource type both when opening comments and when liking, so both actions refer
     * to the same kind of resource.
     */
    private static final int RESOURCE_TYPE = 5;


    private Activity context;
    /**
     * Same reference as the list given to the base adapter. Edits made here are what setNewData
     * and notifyDataSetChanged redraw.
     */
    private List<RecommendListEntity.RecommendInfo> recommendInfos;
    /**
     * Created once in the constructor and reused by every request this adapter starts.
     */
    private LoadingDialog loadingDialog;
    private int type;

    public BookRecAdapter(Activity context, List<RecommendListEntity.RecommendInfo> data, int type) {
        super(R.layout.item_book_recommand, data);
        this.recommendInfos = data;
        this.context = context;
        this.type = type;
        loadingDialog = new LoadingDialog(context);
    }


    @Override
    protected void convert(BaseViewHolder helper, RecommendListEntity.RecommendInfo item) {

        // When there is no avatar, null is passed, so the level-based header still renders.
        if (!TextUtils.isEmpty(item.getUserAvatar())) {
            ((HeaderView) helper.getView(R.id.iv_header)).setHeaderIcon(item.getUserLevel(), item.getUserAvatar());
        } else {
            ((HeaderView) helper.getView(R.id.iv_header)).setHeaderIcon(item.getUserLevel(), null);
        }
        ((UserNameView) helper.getView(R.id.tv_name)).setNameVip(item.getUserName(), item.getVipLevel() == null ? 0 : item.getVipLevel());

        if (type == TYPE_HOME_LIST) {
            helper.getView(R.id.tv_status).setVisibility(View.GONE);
        } else if (type == TYPE_PERSON_LIST) {
            // Status 0 and 2 get a label and status 1 gets blank text. These labels appear only
            // when type is TYPE_PERSON_LIST.
            if (item.getStatus() == 0) {
                helper.setText(R.id.tv_status, "审核中");
            } else if (item.getStatus() == 1) {
                helper.setText(R.id.tv_status, "");
            } else if (item.getStatus() == 2) {
                helper.setText(R.id.tv_status, "被驳回");
            }
        }
        // With no cover, the image view is left untouched.
        if (!TextUtils.isEmpty(item.getCover())) {
            ImageLoader.getInstance().displayImage(item.getCover(), mContext, helper.getView(R.id.iv_book_pic));
        }

        helper.setText(R.id.tv_book_name, item.getName());

        // Image sources found in the comment are removed so that only text shows in the preview.
        // Any "<br/>" tags are then stripped as well.
        String commentText = item.getComment();
        Map<Integer, Object> imgList = StringUtils.getAllImgSrc(commentText);
        // Reads the list stored under key 0 of the map that StringUtils.getAllImgSrc returns.
        // Every string in it is removed from the text.
        List<String> list = (List<String>) imgList.get(0);
        for (String imgString : list) {
            commentText = commentText.replace(imgString, "");
        }

        helper.setText(R.id.tv_book_info, commentText.replaceAll("<br/>", ""));
        // An empty crowd list shows the "all readers" label. Otherwise each crowd name is followed
        // by a space, so crowds A and B give "适读人群：A B ".
        if (item.getCrowdList().isEmpty()) {
            helper.setText(R.id.tv_fit_users, "适读人群：所有人");
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("适读人群：");
            for (CrowdListEntity.CrowdInfo crowdInfo : item.getCrowdList()) {
                sb.append(crowdInfo.getName()).append(" ");
            }
            helper.setText(R.id.tv_fit_users, sb.toString());
        }


        // The signed-in user's id, parsed from the cached user entity. It stays 0 when no user is
        // cached, so a row is deletable only if it is in the personal list and its userId matches.
        int userId = 0;
        if (AppCache.getUserEntity() != null) {
            userId = Integer.parseInt(AppCache.getUserEntity().getData().getId());
        }

        // 只有是自己创建的书单才能删除
        if (type == TYPE_PERSON_LIST && item.getUserId() == userId) {
            helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_delete).setVisibility(View.GONE);
        }

        // Null counts are shown as "0".
        helper.setText(R.id.tv_comment_count, item.getCommentNum() == null ? "0" : "" + item.getCommentNum());
        helper.setText(R.id.tv_like_count, item.getPraiseNum() == null ? "0" : "" + item.getPraiseNum());
        // A praise status of 1 draws the filled like icon. Any other value draws the empty icon.
        if (item.getPraiseStatus() == 1) {
            ((ImageView) helper.getView(R.id.iv_like)).setImageResource(R.mipmap.icon_commnet_like_true);
        } else {
            ((ImageView) helper.getView(R.id.iv_like)).setImageResource(R.mipmap.icon_commnet_like_false);
        }
        helper.getView(R.id.ll_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's item is captured by this listener, so clickLike changes that same
                // object in the shared list.
                clickLike(item);
            }
        });

        helper.getView(R.id.ll_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens comments for this list, passing the item id and RESOURCE_TYPE as strings
                // and null as the last argument.
                ChallengeSelfCommentActivity.startForResult(context, String.valueOf(item.getId()), String.valueOf(RESOURCE_TYPE), null);
            }
        });

        helper.getView(R.id.content_layout).setOnClickListener(v -> RecommendDetailActivity.start(context, item.getId()));

        helper.setText(R.id.tv_date, StringUtils.parseTimestamp2(item.getCreateTime()));
        // Each tap asks the server for a share template built from this list's fields. Nothing is
        // shown until the reply arrives.
        helper.getView(R.id.iv_share).setOnClickListener(v -> {
            new HttpRequest<ShareTemplateEntity>() {

                @Override
                public String createJson() {
                    Map<String, Object> send = new HashMap<>();
                    // The share type is taken from index 3 of AppConst.shareType.
                    send.put("type", AppConst.shareType[3]);
                    send.put("bookMenuId", item.getId());
                    send.put("bookMenuName", item.getName());
                    send.put("bookMenuContent", item.getComment());
                    send.put("bookMenuCover", item.getCover());
                    send.put("userName", item.getUserName());
                    return new Gson().toJson(send);
                }

                @Override
                protected void onSuccess(ShareTemplateEntity mData) {
                    super.onSuccess(mData);
                    // The template id is saved in UserPrefer before the dialog opens, so it is
                    // stored even if the dialog is dismissed.
                    UserPrefer.setShareId(String.valueOf(mData.getData().getId()));
                    ShareTemplateEntity.DataBean shareTemplate = mData.getData();
                    new ShareDialog(context, shareTemplate.getTitle(), shareTemplate.getContent(), shareTemplate.getUrl(),
                            shareTemplate.getPicture()).show();
                }
            }.start(HomeService.class, "queryShareTemplate");
        });

        // delete
        helper.getView(R.id.tv_delete).setOnClickListener(v -> {
            // Deletion runs only after the user confirms in this dialog. The cancel button just
            // closes the dialog.
            ComMaterialDialog.Builder builder = new ComMaterialDialog.Builder(context);
            builder.setMessage("重要操作！");
            builder.setTips("您将要删除当前的书单");
            builder.setPositiveButton("确定删除", (dialog, which) -> {
                dialog.dismiss();
                deleteRecommend(item);
            });
            builder.setNegativeButton("我再想想", (dialog, which) -> dialog.dismiss());
            builder.create().show();
        });

        // Tapping the avatar or the name opens the home page of the list's author.
        helper.getView(R.id.iv_header).setOnClickListener(v -> {
            UserHomeActivity.start(mContext, String.valueOf(item.getUserId()));
        });
        helper.getView(R.id.tv_name).setOnClickListener(v -> {
            UserHomeActivity.start(mContext, String.valueOf(item.getUserId()));
        });
    }

    /**
     * Sends the list id with RESOURCE_TYPE to the praise endpoint. On success it flips the local
     * like state rather than reloading the list.
     */
    private void clickLike(RecommendListEntity.RecommendInfo item) {
        loadingDialog.show();
        new HttpRequest() {
            @Override
            public String createJson() {
                Map<String, Object> send = new HashMap<>();
                send.put("resource_type", RESOURCE_TYPE);
                send.put("resource_id", item.getId());
                return JSON.toJSONString(send);
            }

            @Override
            protected void onSuccess(BaseEntity data) {
                loadingDialog.dismiss();
                ToastUtils.showSingleToast(data.getMessage());
                // A null count counts as 0. For example, status 1 with count 5 becomes status 0
                // with count 4, and status 0 with count 5 becomes status 1 with count 6.
                int praiseNum = item.getPraiseNum() == null ? 0 : item.getPraiseNum();
                if (item.getPraiseStatus() == 1) {
                    // The entry is found with indexOf, so the item must still be in recommendInfos
                    // when the reply arrives.
                    recommendInfos.get(recommendInfos.indexOf(item)).setPraiseNum(praiseNum - 1);
                    recommendInfos.get(recommendInfos.indexOf(item)).setPraiseStatus(0);
                } else {
                    recommendInfos.get(recommendInfos.indexOf(item)).setPraiseNum(praiseNum + 1);
                    recommendInfos.get(recommendInfos.indexOf(item)).setPraiseStatus(1);
                }
                // Passing the same list back and notifying makes every row rebind, so the icon and
                // the count update together.
                setNewData(recommendInfos);
                notifyDataSetChanged();
            }

            @Override
            protected void onFail(int code, String message, BaseEntity data) {
                // The base failure handling runs before the dialog is dismissed.
                super.onFail(code, message, data);
                loadingDialog.dismiss();
            }
        }.start(HomeService.class, "bookCommentPraise");
    }

    /**
     * Sends the list id to the delete endpoint. The row is removed from the local list only after
     * the server reports success.
     */
    private void deleteRecommend(RecommendListEntity.RecommendInfo item) {
        loadingDialog.show();
        new HttpRequest() {
            @Override
            public String createJson() {
                Map<String, Object> send = new HashMap<>();
                send.put("id", item.getId());
                // Status 4 is sent together with the id in the request body.
                send.put("status", 4);
                return JSON.toJSONString(send);
            }

            @Override
            protected void onSuccess(BaseEntity data) {
                // The item is removed from the list shared with the base adapter, and then the
                // view is refreshed.
                recommendInfos.remove(item);
                setNewData(recommendInfos);
                notifyDataSetChanged();
                loadingDialog.dismiss();
            }

            @Override
            protected void onFail(int code, String message, BaseEntity data) {
                super.onFail(code, message, data);
                loadingDialog.dismiss();
            }
        }.start(HomeService.class, "deleteRecommend");
    }

    /**
     * If no user info is stored, shows a login toast, opens sign-in and returns without a request.
     * Otherwise it follows toUserId and marks the entry at position as followed.
     */
    private void follow(int toUserId, int position) {
        if (UserPrefer.getUserInfo() == null) {
            ToastUtils.showSingleToast(R.string.no_login);
            SignInActivity.start(mContext, SignInActivity.class);
            return;
        }
        loadingDialog.show();
        new HttpRequest<BaseWithIdEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("to_user_id", toUserId);
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(BaseWithIdEntity data) {
                // The position is the index into recommendInfos at the time of the call, so the
                // list must not shrink before the reply arrives.
                recommendInfos.get(position).setFollowStatus(1);
                setNewData(recommendInfos);
                notifyDataSetChanged();
                loadingDialog.dismiss();
            }

            @Override
            protected void onFail(int code, String message, BaseEntity data) {
                super.onFail(code, message, data);
                loadingDialog.dismiss();
            }
        }.start(UserService.class, "addOrDelFollow");

    }

}
