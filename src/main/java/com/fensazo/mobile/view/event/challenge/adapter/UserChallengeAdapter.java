/*
 * Binds each ChallengeInfo to an item_monitor row and runs the row's network actions. The
 * constructor's type picks one of two modes: TYPE_OTHER_CHALLENGE rows offer supervision, and all
 * other rows offer encourage or grab-bonus. Within each mode the challenge status picks a layout:
 * 1000 (starting tomorrow), 9900 and above (ended), or anything else (in progress). Like,
 * supervise, encourage and grab-bonus each post a small JSON body through HttpRequest behind one
 * shared loading dialog. On success they set a placeholder object on the item (PraiseInfoBean or
 * ChallengeOperation) and call notifyDataSetChanged, so the rebind shows the row's "done" state.
 * Sharing fetches a template and opens ShareDialog.
 */
package com.fensazo.mobile.view.event.challenge.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Html;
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
import com.fensazo.mobile.common.utils.OpenLuckPackageUtil;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.ChallengeService;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.challenge.ChallengeInfo;
import com.fensazo.mobile.http.entity.challenge.ChallengeOperation;
import com.fensazo.mobile.http.entity.challenge.ChallengeResource;
import com.fensazo.mobile.http.entity.challenge.GrabBonusEntity;
import com.fensazo.mobile.http.entity.challenge.PraiseInfoBean;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.view.event.challenge.activity.ChallengeBegActivity;
import com.fensazo.mobile.view.event.challenge.activity.ChallengeSelfDetailActivity;
import com.fensazo.mobile.view.event.challenge.dialog.NoLuckPackageDialog;
import com.fensazo.mobile.view.event.challenge.fragment.MyAdminFragment;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.home.dialog.ShareDialog;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;
import com.fensazo.mobile.widget.HeaderView;
import com.fensazo.mobile.widget.UserNameView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and changes rows through BaseQuickAdapter's getData() list. Request callbacks look rows up
 * by the adapter position captured when the button was tapped.
 */
public class UserChallengeAdapter extends BaseQuickAdapter<ChallengeInfo, BaseViewHolder> {
    /**
     * Sent as resource_type in the like request that clickLike builds.
     */
    private static final int RESOURCE_TYPE = 3;

    /**
     * Host activity, passed where the code hands an Activity on:
     * ChallengeBegActivity.startForResult, OpenLuckPackageUtil.open and ShareDialog. Other calls
     * use BaseQuickAdapter's mContext.
     */
    private Activity mActivity;
    /**
     * One dialog shared by the adapter's requests. clickLike, reqMonitorChallenge, grabBonus and
     * encourageChallenge show it before starting and dismiss it in both onSuccess and onFail;
     * shareChallenge does not use it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Compared with MyAdminFragment.TYPE_OTHER_CHALLENGE in convert to choose supervision actions
     * or encourage/grab-bonus actions. It is set once here and applies to every row.
     */
    private int type;

    /**
     * The loading dialog is created here from the activity, so the adapter needs the Activity at
     * construction time.
     */
    public UserChallengeAdapter(Activity activity, List<ChallengeInfo> data, int type) {
        super(R.layout.item_monitor, data);
        this.type = type;
        mActivity = activity;
        loadingDialog = new LoadingDialog(mActivity);
    }

    /**
     * Binds one row. Row views are recycled, so each branch sets the visibility of btn_operation,
     * invite_layout and tips itself rather than relying on defaults. Click handlers capture item
     * and read helper.getAdapterPosition() only when tapped, so they use the row's position at
     * that moment.
     */
    @Override
    protected void convert(BaseViewHolder helper, final ChallengeInfo item) {
        // A row without a challenge user returns before any view is touched, because every later
        // line dereferences getChallengeUser().
        if (item.getChallengeUser() == null) {
            return;
        }
        // An empty avatar is passed to HeaderView as null; the user's level is passed in both
        // cases.
        if (item.getChallengeUser() != null && !TextUtils.isEmpty(item.getChallengeUser().getAvatar())) {
            ((HeaderView) helper.getView(R.id.challenge_item_avatar)).setHeaderIcon(item.getChallengeUser().getLevel(), item.getChallengeUser().getAvatar());
        } else {
            ((HeaderView) helper.getView(R.id.challenge_item_avatar)).setHeaderIcon(item.getChallengeUser().getLevel(), null);
        }
        // The cover is loaded only for a non-empty URL. The later getChallengeBook() calls assume
        // the book object is present.
        if (!TextUtils.isEmpty(item.getChallengeBook().getBookCover())) {
            ImageLoader.getInstance().displayImage(item.getChallengeBook().getBookCover(), mContext, (ImageView) helper.getView(R.id.challenge_book_cover));
        }
        ((UserNameView) helper.getView(R.id.challenge_item_username)).setNameVip(item.getChallengeUser().getName(), item.getChallengeUser().getVipLevel() == null ? 0 : item.getChallengeUser().getVipLevel());
        helper.setText(R.id.challenge_book_name, item.getChallengeBook().getBookName());
        // Both counts fall back to 0 when the item has no ChallengeResource (see getCommentNum and
        // getPraiseNum).
        helper.setText(R.id.comment_count, String.valueOf(getCommentNum(item)));
        helper.setText(R.id.like_count, String.valueOf(getPraiseNum(item)));
        // Any non-null PraiseInfo counts as liked, including the empty PraiseInfoBean that
        // clickLike stores after a successful like.
        if (item.getPraiseInfo() != null) {
            helper.setImageResource(R.id.ic_like, R.mipmap.icon_commnet_like_true);
        } else {
            helper.setImageResource(R.id.ic_like, R.mipmap.icon_commnet_like_false);
        }
        // Resets the button background on every bind. The branches below may change it to grey or
        // to a theme or red colour, and a reused holder would otherwise keep the previous row's
        // look.
        helper.setBackgroundRes(R.id.btn_operation, R.drawable.bg_round_red);
        // TYPE_OTHER_CHALLENGE rows offer supervisor actions, either applying or rewarding to supervise. Every
        // other type offers encourage and grab-bonus actions instead.
        if (type == MyAdminFragment.TYPE_OTHER_CHALLENGE) {
            // Status 1000 (labelled as starting tomorrow) and any status of 9900 or more (labelled
            // as ended) show the target minutes and date range. Every other status value falls to
            // the in-progress branch.
            if (item.getStatus() >= 9900 || item.getStatus() == 1000) {
                helper.setVisible(R.id.card_tips1, true);
                helper.setText(R.id.card_tips1, "挑战目标");
                helper.setText(R.id.card_tips2, "挑战日期");
                helper.setText(R.id.card_content1, item.getChallengeParam().getMinutes() + "分钟");
                // The end shown is formatted from one second before getEndTime(). Both ends go
                // through StringUtils.parseTimestamp5.
                helper.setText(R.id.card_content2, StringUtils.parseTimestamp5(item.getStartTime()) + "-" + StringUtils.parseTimestamp5(item.getEndTime() - 1000));
                if (item.getStatus() == 1000) {
                    helper.setGone(R.id.card_status, false);
                    helper.setText(R.id.card_foot_tips, "明天开始");

                    // When supervision is full, the only way in is the paid "reward to become
                    // supervisor" button. This check comes before the ChallengeOperation check, so
                    // a full challenge shows that button even if the user has already applied.
                    if (item.isChallengeSuperviseFull()) {
                        helper.setGone(R.id.btn_operation, true);
                        helper.setGone(R.id.invite_layout, false);
                        helper.setGone(R.id.tips, false);
                        helper.setBackgroundRes(R.id.btn_operation, R.drawable.bg_round_red);
                        helper.setText(R.id.btn_operation, "打赏成为监督员");

                        // On the last day (dayth equals the total days) the button is greyed and
                        // marked unclickable.
                        if (item.getDayth() == item.getChallengeType().getDays()) {
                            helper.setBackgroundRes(R.id.btn_operation, R.drawable.bg_round_light_grey);
                            helper.getView(R.id.btn_operation).setClickable(false);
                        }

                        // setOnClickListener makes the view clickable again, so the early return
                        // inside onClick is what actually blocks a last-day tap. Otherwise it
                        // passes the remaining days, e.g. a 21-day challenge on day 7 passes 14.
                        helper.getView(R.id.btn_operation).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (item.getDayth() == item.getChallengeType().getDays()) {// 最后一天了
                                    return;
                                }

                                ChallengeBegActivity.startForResult(mActivity, item.getId(), item.getChallengeType().getDays() - item.getDayth());
                            }
                        });
                    } else if (item.getChallengeOperation() != null) {
                        // A non-null ChallengeOperation means this user already applied, so only
                        // the "already applied to supervise" tip shows.
                        helper.setGone(R.id.btn_operation, false);
                        helper.setGone(R.id.invite_layout, false);
                        helper.setGone(R.id.tips, true);
                        helper.setText(R.id.tips, "已申请监督");
                    } else {
                        // Supervision is not full and the user has not applied, so only the invite
                        // layout shows. Tapping it sends reqMonitorChallenge.
                        helper.setGone(R.id.tips, false);
                        helper.setGone(R.id.btn_operation, false);
                        helper.setGone(R.id.invite_layout, true);
                        helper.setBackgroundColor(R.id.btn_operation, mContext.getResources().getColor(R.color.theme_color));

                        helper.getView(R.id.invite_layout).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reqMonitorChallenge(item.getId(), helper.getAdapterPosition());
                            }
                        });
                    }
                } else {
                    // Ended challenges show the ended badge and the amounts collected, with no
                    // action controls.
                    helper.setGone(R.id.card_status, true);
                    helper.setText(R.id.card_status, "已结束");

                    helper.setGone(R.id.invite_layout, false);
                    helper.setGone(R.id.btn_operation, false);
                    helper.setGone(R.id.tips, false);

                    helper.setText(R.id.card_foot_tips, "已领赏金" + StringUtils.parseFenToYuan(item.getChallengerGratuityUsed()) + "元，红包" + item.getChallengerBonusUsedNum() + "个");
                }
            } else { //进行中状态
                // In progress: the first label is hidden (not gone), and the second label reads as
                // today's reading.
                helper.setVisible(R.id.card_tips1, false);
                helper.setText(R.id.card_tips2, "今日读书");

                helper.setGone(R.id.card_status, true);

                // Only ChallengeData with status 1 counts as meeting today's target; a missing
                // ChallengeData counts as not met.
                boolean isChallengeSuccess
                        = (item.getChallengeData() != null && item.getChallengeData().getStatus() == 1);

                if (isChallengeSuccess) {
                    helper.setText(R.id.card_status, "已达标");
                } else {
                    helper.setText(R.id.card_status, "未达标");
                }

                // Default text used when there is no ChallengeData. For a 30-minute target it
                // reads "0分钟 （差30分钟）" with the 0 minutes in red.
                String desc = "<font color=\"red\">0分钟</font> （差" + item.getChallengeParam().getMinutes()
                        + "分钟）";
                if (item.getChallengeData() != null) {
                    // The day counter comes from ChallengeData's dayth. When there is no data, the
                    // else branch shows day 1.
                    helper.setText(R.id.card_content1, "第" + item.getChallengeData().getDayth() + "天/" +
                            item.getChallengeType().getDays() + "天");

                    if (item.getChallengeData() != null) {
                        // Milliseconds are cut down to whole minutes, e.g. 1,530,000 ms gives 25.
                        // With a 30-minute target that shows "25分钟 （差5分钟）" in red; with a
                        // 20-minute target it shows "25分钟（已达标）".
                        long time = item.getChallengeData().getMilliseconds() / 1000 / 60;
                        if (item.getChallengeParam().getMinutes() - time > 0) {
                            desc = "<font color=\"red\">" + time + "分钟</font> （差"
                                    + (item.getChallengeParam().getMinutes() - time) + "分钟）";
                        } else {
                            desc = time + "分钟（已达标）";
                        }
                    }
                } else {
                    helper.setText(R.id.card_content1, "第1天/" +
                            item.getChallengeType().getDays() + "天");
                }
                // Html.fromHtml turns the font tag into red text; without it the raw tag would be
                // shown.
                helper.setText(R.id.card_content2, Html.fromHtml(desc));

                helper.setText(R.id.card_foot_tips, "已领赏金" + StringUtils.parseFenToYuan(item
                        .getChallengerGratuityUsed()) + "元，红包" + item
                        .getChallengerBonusUsedNum() + "个");

                // Same three-way choice as the upcoming branch above: full supervision offers the
                // paid button, an existing operation shows the applied tip, and otherwise the
                // invite layout is shown.
                if (item.isChallengeSuperviseFull()) {
                    helper.setGone(R.id.btn_operation, true);
                    helper.setGone(R.id.invite_layout, false);
                    helper.setGone(R.id.tips, false);

                    helper.setText(R.id.btn_operation, "打赏成为监督员");
                    if (item.getDayth() == item.getChallengeType().getDays()) {
                        helper.setBackgroundRes(R.id.btn_operation,
                                R.drawable.bg_round_light_grey);
                        helper.getView(R.id.btn_operation).setClickable(false);
                    }

                    helper.getView(R.id.btn_operation).setOnClickListener(new View
                            .OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 最后一天了
                            if (item.getDayth() == item.getChallengeType().getDays()) {
                                return;
                            }

                            ChallengeBegActivity.startForResult(mActivity, item.getId(), item
                                    .getChallengeType().getDays() - item.getDayth());
                        }
                    });
                } else if (item.getChallengeOperation() != null) {
                    helper.setGone(R.id.btn_operation, false);
                    helper.setGone(R.id.invite_layout, false);
                    helper.setGone(R.id.tips, true);
                    helper.setText(R.id.tips, "已申请监督");
                } else {
                    helper.setGone(R.id.tips, false);
                    helper.setGone(R.id.btn_operation, false);
                    helper.setGone(R.id.invite_layout, true);
                    helper.setBackgroundColor(R.id.btn_operation, mContext.getResources()
                            .getColor(R.color.theme_color));

                    helper.getView(R.id.invite_layout).setOnClickListener(new View
                            .OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reqMonitorChallenge(item.getId(), helper.getAdapterPosition());

                        }
                    });
                }
            }
        } else {
            // Mode for every type other than TYPE_OTHER_CHALLENGE: the same status split, but with
            // encourage and grab-bonus actions instead of supervision.
            if (item.getStatus() >= 9900 || item.getStatus() == 1000) {
                helper.setVisible(R.id.card_tips1, true);
                helper.setText(R.id.card_tips1, "挑战目标");
                helper.setText(R.id.card_tips2, "挑战日期");
                helper.setText(R.id.card_content1, item.getChallengeParam().getMinutes() + "分钟");
                helper.setText(R.id.card_content2, StringUtils.parseTimestamp5(item.getStartTime()) + "-" + StringUtils.parseTimestamp5(item.getEndTime() - 1000));
                // Challenges that have not started show no button, invite or tip.
                if (item.getStatus() == 1000) {
                    helper.setGone(R.id.card_status, false);
                    helper.setText(R.id.card_foot_tips, "明天开始");
                    helper.setGone(R.id.btn_operation, false);
                    helper.setGone(R.id.invite_layout, false);
                    helper.setGone(R.id.tips, false);
                } else {
                    helper.setGone(R.id.card_status, true);
                    helper.setText(R.id.card_status, "已结束");

                    helper.setGone(R.id.invite_layout, false);
                    // The button is hidden first and is only made visible again below when a grab
                    // is still allowed.
                    helper.setGone(R.id.btn_operation, false);
                    helper.setGone(R.id.tips, false);

                    // After the end, a red-packet grab is offered only if the user has no recorded
                    // operation, the current time is still before getEndTime(), and the challenge
                    // data has status 1. Otherwise the button stays hidden.
                    if (item.getChallengeOperation() == null && System.currentTimeMillis() < item.getEndTime()) {
                        if (item.getChallengeData() != null && item.getChallengeData().getStatus() == 1) {
                            helper.setText(R.id.btn_operation, "抢红包");
                            helper.setBackgroundColor(R.id.btn_operation, mContext.getResources().getColor(R.color.red));
                            helper.getView(R.id.btn_operation).setVisibility(View.VISIBLE);
                            helper.getView(R.id.btn_operation).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    grabBonus(item.getId(), helper.getAdapterPosition(), item);
                                }
                            });
                        }
                    } else {
                        // A recorded operation, or a time at or past getEndTime(), keeps the grab
                        // button hidden.
                        helper.setGone(R.id.btn_operation, false);
                    }
                    helper.setText(R.id.card_foot_tips, "已领赏金" + StringUtils.parseFenToYuan(item.getChallengerGratuityUsed()) + "元，红包" + item.getChallengerBonusUsedNum() + "个");
                }
            } else { //进行中状态
                helper.setGone(R.id.card_status, true);
                helper.setVisible(R.id.card_tips1, false);
                helper.setText(R.id.card_tips2, "今日读书");

                // The invite layout is used only in supervision mode, so it is always hidden here.
                helper.setGone(R.id.invite_layout, false);

                String desc = "<font color=\"red\">0分钟</font> （差" + item.getChallengeParam().getMinutes() + "分钟）";
                if (item.getChallengeData() != null) {
                    helper.setText(R.id.card_content1, "第" + item.getChallengeData().getDayth() + "天/" + item.getChallengeType().getDays() + "天");

                    if (item.getChallengeData() != null) {
                        // Same minute arithmetic as the supervision branch: whole minutes from
                        // milliseconds, compared with the target.
                        long time = item.getChallengeData().getMilliseconds() / 1000 / 60;
                        if (item.getChallengeParam().getMinutes() - time > 0) {
                            desc = "<font color=\"red\">" + time + "分钟</font> （差" + (item.getChallengeParam().getMinutes() - time) + "分钟）";
                        } else {
                            desc = time + "分钟（已达标）";
                        }
                    }
                } else {
                    helper.setText(R.id.card_content1, "第1天/" + item.getChallengeType().getDays() + "天");
                }
                helper.setText(R.id.card_content2, Html.fromHtml(desc));
                helper.setText(R.id.card_foot_tips, "已领赏金" + StringUtils.parseFenToYuan(item.getChallengerGratuityUsed()) + "元，红包" + item.getChallengerBonusUsedNum() + "个");

                // Any ChallengeOperation counts as "already acted", whether it was an encourage or
                // a grab. That gives four cases: not met and acted shows the encouraged tip; not
                // met and not acted shows the encourage button; met and acted shows the grabbed
                // tip; met and not acted shows the red grab button.
                boolean isChallengeSuccess = (item.getChallengeData() != null && item.getChallengeData().getStatus() == 1);
                boolean isChallengeGrabBonus = (item.getChallengeOperation() != null);
                if (!isChallengeSuccess) {
                    if (isChallengeGrabBonus) {
                        helper.setText(R.id.card_status, "未达标");
                        helper.setGone(R.id.btn_operation, false);
                        helper.setText(R.id.tips, "已鼓励");
                        helper.setGone(R.id.tips, true);
                    } else {
                        helper.setText(R.id.btn_operation, "鼓励TA");
                        helper.setGone(R.id.tips, false);
                        helper.setBackgroundColor(R.id.btn_operation, mContext.getResources().getColor(R.color.theme_color));
                        helper.getView(R.id.btn_operation).setVisibility(View.VISIBLE);
                        helper.setText(R.id.card_status, "未达标");
                        helper.getView(R.id.btn_operation).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                encourageChallenge(item.getId(), helper.getAdapterPosition());
                            }
                        });
                    }
                } else {
                    if (isChallengeGrabBonus) {
                        helper.setText(R.id.card_status, "达标");
                        helper.setGone(R.id.btn_operation, false);
                        helper.setText(R.id.tips, "已抢红包");
                        helper.setGone(R.id.tips, true);
                    } else {
                        helper.setText(R.id.btn_operation, "抢红包");
                        helper.setBackgroundColor(R.id.btn_operation, mContext.getResources().getColor(R.color.red));
                        helper.getView(R.id.btn_operation).setVisibility(View.VISIBLE);
                        helper.setText(R.id.card_status, "达标");
                        helper.setGone(R.id.tips, false);
                        helper.getView(R.id.btn_operation).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                grabBonus(item.getId(), helper.getAdapterPosition(), item);
                            }
                        });
                    }
                }
            }
        }
        // Both the info area and the comment area open the challenge detail screen for this id.
        helper.getView(R.id.challenge_item_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChallengeSelfDetailActivity.start(mContext, String.valueOf(item.getId()));
            }
        });

        helper.getView(R.id.challenge_item_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChallengeSelfDetailActivity.start(mContext, String.valueOf(item.getId()));
            }
        });

        helper.getView(R.id.challenge_item_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on an already-liked row are ignored, so a second request is not sent for
                // the same row.
                if (item.getPraiseInfo() == null) {
                    clickLike(item, (ImageView) helper.getView(R.id.ic_like), helper.getAdapterPosition());
                }
            }
        });

        helper.getView(R.id.challenge_item_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareChallenge(item);
            }
        });

        // Avatar and username both open the challenger's home page using item.getUserId().
        helper.getView(R.id.challenge_item_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeActivity.start(mContext, String.valueOf(item.getUserId()));
            }
        });

        helper.getView(R.id.challenge_item_username).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeActivity.start(mContext, String.valueOf(item.getUserId()));
            }
        });
    }

    /**
     * Posts a like for the challenge with resource_type RESOURCE_TYPE and resource_id set to the
     * challenge id. The change is applied locally instead of reloading the list.
     */
    private void clickLike(ChallengeInfo challengeInfo, ImageView imageView, int oldPosition) {
        loadingDialog.show();
        HttpRequest<BaseEntity> httpRequest = new HttpRequest() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("resource_type", RESOURCE_TYPE);
                map.put("resource_id", challengeInfo.getId());
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BaseEntity object) {
                // An empty PraiseInfoBean is enough to make convert treat the row as liked.
                getData().get(oldPosition).setPraiseInfo(new PraiseInfoBean());
                if (getData().get(oldPosition).getChallengeResource() == null) {
                    // A ChallengeResource is created when missing so the count has somewhere to be
                    // stored.
                    getData().get(oldPosition).setChallengeResource(new ChallengeResource());
                }
                // Adds one to the count convert displayed: 4 becomes 5, and a row with no resource
                // (read as 0) becomes 1.
                getData().get(oldPosition).getChallengeResource().setPraiseNum(getPraiseNum(challengeInfo) + 1);
                notifyDataSetChanged();
                // The icon is also set directly on the captured view, as well as through the
                // rebind that notifyDataSetChanged triggers.
                imageView.setImageResource(R.mipmap.icon_commnet_like_true);
                loadingDialog.dismiss();
            }

            @Override
            protected void onFail(int error, String errorMsg, BaseEntity obj) {
                ToastUtils.showSingleToast("请求失败，请稍候再试");
                loadingDialog.dismiss();
            }
        };
        httpRequest.start(HomeService.class, "bookCommentPraise");
    }

    /**
     * Applies to supervise the challenge. On success the row gets a placeholder
     * ChallengeOperation, so the next bind shows the "already applied" tip instead of the invite
     * layout.
     */
    private void reqMonitorChallenge(int challengeId, int oldPosition) {
        loadingDialog.show();
        HttpRequest<BaseEntity> httpRequest = new HttpRequest() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("challenge_id", challengeId);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BaseEntity object) {
                // An existing operation is left as it is; only a missing one is replaced with an
                // empty ChallengeOperation.
                if (getData().get(oldPosition).getChallengeOperation() == null) {
                    getData().get(oldPosition).setChallengeOperation(new ChallengeOperation());
                }
                notifyDataSetChanged();
                loadingDialog.dismiss();
            }

            @Override
            protected void onFail(int error, String errorMsg, BaseEntity obj) {
                // The server's error message is shown as given, unlike clickLike, which shows a
                // fixed retry message.
                ToastUtils.showSingleToast(errorMsg);
                loadingDialog.dismiss();
            }
        };
        httpRequest.start(ChallengeService.class, "reqMonitorChallenge");
    }

    /**
     * Requests a share template built from the challenge's book, duration and daily minutes, then
     * opens ShareDialog with the returned title, content, url and picture. No loading dialog is
     * shown, and failures are left to HttpRequest's default handling.
     */
    private void shareChallenge(ChallengeInfo mChallengeInfo) {
        HttpRequest<ShareTemplateEntity> shareTemplateEntityHttpRequest = new HttpRequest<ShareTemplateEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("type", AppConst.shareType[5]);
                map.put("challengeId", mChallengeInfo.getId());
                map.put("bookName", mChallengeInfo.getChallengeBook().getBookName());
                map.put("bookCover", mChallengeInfo.getChallengeBook().getBookCover());
                map.put("days", mChallengeInfo.getChallengeType().getDays());
                map.put("minutes", mChallengeInfo.getChallengeParam().getMinutes());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(ShareTemplateEntity object) {
                super.onSuccess(object);
                // The returned template id is stored in UserPrefer before the dialog opens.
                UserPrefer.setShareId(String.valueOf(object.getData().getId()));
                ShareTemplateEntity.DataBean data = object.getData();
                new ShareDialog(mActivity, data.getTitle(), data.getContent(), data.getUrl(), data.getPicture()).show();
            }
        };
        shareTemplateEntityHttpRequest.start(HomeService.class, "queryShareTemplate");
    }

    /**
     * Grabs the red packet for a challenge. Whether or not a packet is won, the row is marked with
     * a ChallengeOperation, so the next bind shows the "grabbed" tip.
     */
    private void grabBonus(int challengeId, int position, ChallengeInfo item) {
        loadingDialog.show();
        HttpRequest<GrabBonusEntity> bookChallengeEntityHttpRequest = new HttpRequest<GrabBonusEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("challenge_id", challengeId);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(GrabBonusEntity object) {
                // The null check reads the captured item, but the placeholder is written to the
                // list entry at position.
                if (item.getChallengeOperation() == null) {
                    getData().get(position).setChallengeOperation(new ChallengeOperation());
                }

                // A result with a non-null id counts as a win and opens the packet with its
                // amount, title and summary. Any other result shows NoLuckPackageDialog with the
                // current user's avatar from AppCache.
                if (object.getData() != null && object.getData().getId() != null) {
                    OpenLuckPackageUtil.open(mActivity, object.getData().getId(), object.getData().getAmount(), object.getData().getTitle(), object.getData().getSummary());
                } else {
                    NoLuckPackageDialog.Builder builder = new NoLuckPackageDialog.Builder(mContext);
                    builder.setAvatar(AppCache.getUserEntity().getData().getAvatar());
                    builder.setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                notifyDataSetChanged();
                loadingDialog.dismiss();
            }

            @Override
            protected void onFail(int error, String errorMsg, BaseEntity obj) {
                ToastUtils.showSingleToast(errorMsg);
                loadingDialog.dismiss();
            }
        };
        bookChallengeEntityHttpRequest.start(ChallengeService.class, "grabBonus");
    }

    /**
     * Sends an encouragement for a challenge the user has not met today. On success it shows a
     * confirmation toast and marks the row with a ChallengeOperation, so the next bind shows the
     * "encouraged" tip instead of the button.
     */
    private void encourageChallenge(int challengeId, int position) {
        loadingDialog.show();
        HttpRequest<BaseEntity> bookChallengeEntityHttpRequest = new HttpRequest() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("challenge_id", challengeId);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BaseEntity object) {
                ToastUtils.showSingleToast("已发送鼓励消息给对方");

                if (getData().get(position).getChallengeOperation() == null) {
                    getData().get(position).setChallengeOperation(new ChallengeOperation());
                }
                notifyDataSetChanged();
                loadingDialog.dismiss();
            }

            @Override
            protected void onFail(int error, String errorMsg, BaseEntity obj) {
                ToastUtils.showSingleToast(errorMsg);
                loadingDialog.dismiss();
            }
        };
        bookChallengeEntityHttpRequest.start(ChallengeService.class, "encourageChallenge");
    }

    /**
     * Returns the comment count as text, or "0" when the item has no ChallengeResource.
     */
    private String getCommentNum(ChallengeInfo challengeInfo) {
        if (challengeInfo.getChallengeResource() != null) {
            return "" + challengeInfo.getChallengeResource().getCommentNum();
        }
        return "0";
    }

    /**
     * Returns the praise count, or 0 when there is no ChallengeResource. clickLike relies on this
     * when it adds one after a successful like.
     */
    private int getPraiseNum(ChallengeInfo challengeInfo) {
        if (challengeInfo.getChallengeResource() != null) {
            return (challengeInfo.getChallengeResource().getPraiseNum());
        }
        return 0;
    }
}
