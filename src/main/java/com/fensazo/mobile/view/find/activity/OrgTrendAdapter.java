/*
 * Fills the rows of a list of posts, one OrgTrendItem per row, and handles the actions each row
 * offers. convert runs for every row as it is shown or recycled and re-assigns visibility, text,
 * images and click listeners, so nothing carries over from the previous item. Delete, like and
 * share each go through an HttpRequest subclass. delete and like change the adapter's data only
 * inside onSuccess and then redraw the list, while share opens a ShareDialog with the template the
 * server returns. One LoadingDialog, built in the constructor, covers the delete and like
 * requests.
 */
package com.fensazo.mobile.view.find.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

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
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.view.event.challenge.activity.ChallengeSelfCommentActivity;
import com.fensazo.mobile.view.event.challenge.activity.ImageBrowseActivity;
import com.fensazo.mobile.view.event.dating.dialog.ComMaterialDialog;
import com.fensazo.mobile.view.find.entity.OrgTrendItem;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.home.dialog.ShareDialog;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;
import com.fensazo.mobile.widget.HeaderView;
import com.fensazo.mobile.widget.UserNameView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: OrgTrendAdapter
 * @Description: 部落动态适配器
 */
public class OrgTrendAdapter extends BaseQuickAdapter<OrgTrendItem, BaseViewHolder> {

    /**
     * Used to start activities, load images and build dialogs; shareTrend casts it to Activity, so
     * it must be an Activity when sharing.
     */
    private Context mContext;

    /**
     * Receives the result of ChallengeSelfCommentActivity, which is started from the comment icon.
     */
    private Fragment mFragment;

    /**
     * Shown when delete or like starts a request and dismissed in both onSuccess and onFail.
     */
    LoadingDialog mLoadingDialog;

    /**
     * When true, each row shows an origin label that opens OrgDetailActivity for the item's org
     * id; the constructor without this flag leaves it false.
     */
    private boolean isShowOrigin = false;

    public OrgTrendAdapter(@Nullable List<OrgTrendItem> data, Context context, Fragment fragment) {
        super(R.layout.item_org_trend, data);
        mContext = context;
        mFragment = fragment;
        mLoadingDialog = new LoadingDialog(mContext);
    }

    public OrgTrendAdapter(@Nullable List<OrgTrendItem> data, Context context, Fragment fragment,boolean isShowOrigin) {
        super(R.layout.item_org_trend, data);
        mContext = context;
        mFragment = fragment;
        mLoadingDialog = new LoadingDialog(mContext);
        this.isShowOrigin = isShowOrigin;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgTrendItem item) {
        HeaderView avatar = helper.getView(R.id.org_trend_avatar);
        avatar.setHeaderIcon(item.getUserLevel(), item.getAvatar());
        // Listeners are set on every bind because views are recycled; a listener left over from an
        // earlier item would open the wrong user.
        helper.getView(R.id.org_trend_avatar).setOnClickListener(v -> {
            UserHomeActivity.start(mContext, item.getUserId() + "");
        });

        // setGone shows the view when the flag is true and hides it with GONE otherwise, so the
        // origin label stays hidden unless isShowOrigin was passed.
        helper.setGone(R.id.org_trend_origin, isShowOrigin);
        if(isShowOrigin){
            helper.setText(R.id.org_trend_origin, StringUtils.getFormatStr(mContext,R.string.org_origin_match,item.getAttributes().getStringResourceName()));
            helper.getView(R.id.org_trend_origin).setOnClickListener(v->{
                OrgDetailActivity.start(mContext,item.getOrgId());
            });
        }
        UserNameView userNameView = helper.getView(R.id.org_trend_username);
        // A null vip level is treated as 0.
        userNameView.setNameVip(item.getUsername(), item.getVipLevel() == null ? 0 : item.getVipLevel());

        helper.setText(R.id.org_trend_desc, item.getContent());
        helper.setText(R.id.org_comment_sum, item.getCommentCount() + "");
        helper.setText(R.id.org_like_sum, item.getLikeCount() + "");
        helper.setText(R.id.org_trends_time, StringUtils.parseTimestamp2(item.getCreateTime()));
        // The icon reflects the local isLike flag, which like() flips only after the server
        // confirms.
        helper.setImageResource(R.id.org_like_icon, item.isLike() ? R.mipmap.icon_commnet_like_true : R.mipmap.icon_commnet_like_false);
        helper.getView(R.id.org_like_icon).setOnClickListener(v -> like(helper, item));

        // The whole image area opens the browser at the first image with the full list, whichever
        // thumbnail was tapped.
        helper.getView(R.id.trends_img_layout).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ImageBrowseActivity.class);
            intent.putExtra("index", 0);
            intent.putStringArrayListExtra("imgList", (ArrayList) item.getImgs());
            mContext.startActivity(intent);

        });

        // The delete control is shown only when a user is cached and that user's id matches the
        // post's user id, compared as text ignoring case; a cached id "42" matches a post user id
        // of 42.
        if (AppCache.getUserEntity() != null && AppCache.getUserEntity().getData().getId().equalsIgnoreCase(item.getUserId() + "")) {
            helper.setGone(R.id.org_trend_delete, true);
        } else {
            helper.setGone(R.id.org_trend_delete, false);
        }

        helper.getView(R.id.org_trend_delete).setOnClickListener(v -> {
            delete(helper, item);
        });

        helper.getView(R.id.org_comment_icon).setOnClickListener(v -> {
            // Starts the comment screen through the fragment, so the result comes back to
            // mFragment.
            ChallengeSelfCommentActivity.startForResult(mFragment, item.getId() + "", String.valueOf(OrgTrendDetailActivity.RESOURCE_TYPE), null);
        });

        helper.getView(R.id.org_share_icon).setOnClickListener(v -> {

            shareTrend(item);
        });

        // The layout depends on the image count: 1 image uses the single view, 2 use the double
        // layout, and 3 or more use the three-image layout, which loads only indices 0, 1 and 2,
        // so a post with 5 images shows its first three. A null or empty list hides the whole
        // area.
        if (item.getImgs() != null && item.getImgs().size() > 0) {
            helper.setGone(R.id.trends_img_layout, true);
            switch (item.getImgs().size()) {
                case 1:
                    helper.setGone(R.id.org_trend_single, true);
                    helper.setGone(R.id.org_double_layout, false);
                    helper.setGone(R.id.org_tribe_layout, false);
                    ImageLoader.getInstance().displayImage(item.getImgs().get(0), mContext, (ImageView) helper.getView(R.id.org_trend_single));
                    break;
                case 2:
                    helper.setGone(R.id.org_trend_single, false);
                    helper.setGone(R.id.org_double_layout, true);
                    helper.setGone(R.id.org_tribe_layout, false);
                    ImageLoader.getInstance().displayImage(item.getImgs().get(0), mContext, (ImageView) helper.getView(R.id.trends_double_pic1));
                    ImageLoader.getInstance().displayImage(item.getImgs().get(1), mContext, (ImageView) helper.getView(R.id.trends_double_pic2));

                    break;
                default:
                    helper.setGone(R.id.org_trend_single, false);
                    helper.setGone(R.id.org_double_layout, false);
                    helper.setGone(R.id.org_tribe_layout, true);
                    ImageLoader.getInstance().displayImage(item.getImgs().get(0), mContext, (ImageView) helper.getView(R.id.trends_tribe_pic1));
                    ImageLoader.getInstance().displayImage(item.getImgs().get(1), mContext, (ImageView) helper.getView(R.id.trends_tribe_pic2));
                    ImageLoader.getInstance().displayImage(item.getImgs().get(2), mContext, (ImageView) helper.getView(R.id.trends_tribe_pic3));
                    break;
            }
        } else {
            helper.setGone(R.id.trends_img_layout, false);
        }

    }

    /**
     * Asks for confirmation first, and only the positive button sends the request. Both dialogs
     * close whether the request succeeds or fails, and the list changes only on success.
     */
    private void delete(BaseViewHolder helper, OrgTrendItem item) {

        new ComMaterialDialog.Builder(mContext)
                .setMessage("您确定要删除这条动态吗？")
                .setNegativeButton("取消", (di, i) -> di.dismiss())
                .setPositiveButton("确定", (di, i) -> {
                    mLoadingDialog.show();
                    new HttpRequest() {
                        @Override
                        public String createJson() {
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("id", item.getId());
                            return JSON.toJSONString(map);
                        }

                        @Override
                        protected void onSuccess(BaseEntity entity) {
                            // The item itself is removed rather than a position, so earlier
                            // removals that shifted rows are accounted for.
                            getData().remove(item);
                            // setNewData is given the adapter's own list, and then the whole list
                            // is redrawn.
                            setNewData(getData());
                            notifyDataSetChanged();
                            mLoadingDialog.dismiss();
                            di.dismiss();
                        }

                        @Override
                        protected void onFail(int code, String error, BaseEntity entity) {
                            super.onFail(code, error, entity);
                            mLoadingDialog.dismiss();
                            di.dismiss();
                        }
                    }.start(OrganizeService.class, "deleteTrend");

                }).create().show();
    }

    /**
     * 分享部落动态
     */
    protected void shareTrend(OrgTrendItem data) {

        // No loading dialog is shown here, and there is no onFail override, so a failure falls to
        // HttpRequest's default handling.
        new HttpRequest<ShareTemplateEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                // The share type is entry 17 of AppConst.shareType; the post's id, author name and
                // content are sent with it so the server can build the template.
                map.put("type", AppConst.shareType[17] + "");
                map.put("commonNoteId", data.getId());
                map.put("commonNoteAuthorName", data.getUsername());
                map.put("commonNoteContent", data.getContent());
                Gson gson = new Gson();

                return gson.toJson(map);
            }

            @Override
            protected void onSuccess(ShareTemplateEntity entity) {
                super.onSuccess(entity);
                // The template's id is saved through UserPrefer before the dialog opens.
                UserPrefer.setShareId(String.valueOf(entity.getData().getId()));
                ShareTemplateEntity.DataBean shareTemplate = entity.getData();
                ShareDialog shareDialog = new ShareDialog((Activity) mContext, shareTemplate.getTitle(),
                        shareTemplate.getContent(), shareTemplate.getUrl(), shareTemplate.getPicture());
                shareDialog.show();
            }
        }.start(HomeService.class, "queryShareTemplate");

    }

    /**
     * The request sends only the resource type and post id, with no like or unlike flag; the local
     * state is toggled from whatever it was before the request.
     */
    private void like(BaseViewHolder helper, OrgTrendItem item) {

        mLoadingDialog.show();
        new HttpRequest() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("resource_type", OrgTrendDetailActivity.RESOURCE_TYPE);
                map.put("resource_id", item.getId());

                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                // Toggles against the current flag: a post with 5 likes that is not yet liked
                // becomes liked with 6, and a liked post with 6 goes back to 5.
                if (item.isLike()) {

                    item.setLike(false);
                    item.setLikeCount(item.getLikeCount() - 1);

                } else {
                    item.setLike(true);
                    item.setLikeCount(item.getLikeCount() + 1);
                }
                mLoadingDialog.dismiss();
                // The whole list is redrawn so the changed icon and count show.
                setNewData(getData());
                notifyDataSetChanged();
            }

            @Override
            protected void onFail(int code, String error, BaseEntity entity) {
                super.onFail(code, error, entity);
                mLoadingDialog.dismiss();
            }
        }.start(HomeService.class, "bookCommentPraise");
    }

}
