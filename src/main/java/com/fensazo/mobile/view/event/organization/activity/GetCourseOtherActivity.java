/*
 * Shows one course-claim event to a viewer: the event id arrives in the launching intent, the
 * detail is fetched from the server, and the cover, organizer, reward panel, rule text, date line
 * and main button are filled according to the reward mode and status. Two ranking fragments sit in
 * a pager under a shared scrollable header, and the page listener keeps the header's scroll target
 * on the visible fragment. The fetched detail in lingKeDetail is shared state read by joining,
 * sharing, playing and the rank lookup, and clicks are ignored until it arrives. Sharing runs as a
 * chain: a book-info request builds the price text, then a share-template request, then the share
 * dialog.
 */
package com.fensazo.mobile.view.event.organization.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.book.SimpleChapterEntity;
import com.fensazo.mobile.http.entity.enums.ActivityLingkeModeEnum;
import com.fensazo.mobile.http.entity.enums.ActivityLingkeStatusEnum;
import com.fensazo.mobile.http.entity.enums.ActivityParticipantTypeEnum;
import com.fensazo.mobile.http.entity.enums.OrganizationMemberRoleEnum;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.BookInfoEntity;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.http.entity.org.LingKeDetail;
import com.fensazo.mobile.http.entity.org.LingKeDetailEntity;
import com.fensazo.mobile.http.entity.org.LingKeInviteBean;
import com.fensazo.mobile.http.entity.org.LingKeInviteRankCurrentEntity;
import com.fensazo.mobile.view.event.dating.dialog.ComMaterialDialog;
import com.fensazo.mobile.view.event.organization.adapter.GetCourseOtherPagerAdapter;
import com.fensazo.mobile.view.event.organization.dialog.PlayShareTipDialog;
import com.fensazo.mobile.view.event.organization.fragment.IncomeRankFragment;
import com.fensazo.mobile.view.event.organization.fragment.ShareFansRankFragment;
import com.fensazo.mobile.view.find.activity.OrgDetailActivity;
import com.fensazo.mobile.view.find.entity.OrgInfoReq;
import com.fensazo.mobile.view.home.activity.BookDetailActivity;
import com.fensazo.mobile.view.home.dialog.ShareDialog;
import com.fensazo.mobile.view.person.activity.LuckDrawListActivity;
import com.fensazo.mobile.widget.NewToolBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Launched only through the two start helpers, which put the event id and optionally an
 * organization id into the intent.
 */
public class GetCourseOtherActivity extends BaseActivity {
    /**
     * Intent key for the optional organization id; when it is missing or 0, no join prompt is
     * shown at startup.
     */
    private static final String EXTRA_ORG_ID = "orgId";
    @BindView(R.id.ntb_title)
    NewToolBar ntb_title;
    @BindView(R.id.iv_book_cover)
    ImageView iv_book_cover;
    @BindView(R.id.iv_org)
    ImageView iv_org;
    @BindView(R.id.tv_org)
    TextView tv_org;

    /**
     * Holds exactly one of the two inflated reward panels at a time; setViewData clears it before
     * adding the one that matches the mode.
     */
    @BindView(R.id.fl_lingke_gift)
    FrameLayout fl_lingke_gift;
    /**
     * Inflated by hand in initView rather than bound, because this panel is attached to the
     * container only when the mode is not PRIZE.
     */
    View view_reward_money;
    TextView tv_money,tv_rest_money;

    /**
     * Inflated by hand like the money panel and attached only in PRIZE mode; its click opens the
     * reward detail for the product.
     */
    View view_reward_thing;
    ImageView iv_gift;
    TextView tv_gift,tv_value,tv_rest;

    @BindView(R.id.iv_play)
    ImageView iv_play;

    @BindView(R.id.tv_start_date)
    TextView tv_start_date;

    @BindView(R.id.tb_content)
    TabLayout tb_content;
    @BindView(R.id.vp_content)
    ViewPager vp_content;

    @BindView(R.id.tv_rule)
    TextView tv_rule;

    /**
     * Owns the two rank fragments; index 0 is cast to ShareFansRankFragment and index 1 to
     * IncomeRankFragment, so their order in the adapter must stay fixed.
     */
    private GetCourseOtherPagerAdapter otherPagerAdapter;
    //回到页面时是否显示学习所得
    private boolean isNeedShowGains;

    // 领课id
    private int lingKeId;
    // 领课详细信息
    private LingKeDetail lingKeDetail;


    @BindView(R.id.slv_root)
    ScrollableLayout slv_root;
    @BindView(R.id.tv_today_course_tip)
    TextView tv_today_course_tip;

    @BindView(R.id.tv_operate)
    TextView tv_operate;

    /**
     * Set only by getCurrentUserRank for finished PRIZE events; a positive num makes the main
     * button open the reward list instead of sharing.
     */
    private LingKeInviteBean currentUserRankBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_get_course_other;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Falls back to 0 when the extra is absent, and this value is sent unchanged as the id in
        // every request keyed on the event.
        lingKeId = getIntent().getIntExtra("lingKeId", 0);

        vp_content.addOnPageChangeListener(changeListener);
        // The tabs are linked before the adapter exists; the TabLayout picks up the adapter when
        // it is set below and builds its tabs then.
        tb_content.setupWithViewPager(vp_content);
        otherPagerAdapter = new GetCourseOtherPagerAdapter(getSupportFragmentManager(), lingKeId);

        // The header must scroll with the first page from the start, because onPageSelected does
        // not fire for the page shown initially.
        slv_root.getHelper().setCurrentScrollableContainer((ShareFansRankFragment)otherPagerAdapter.getFragments().get(0));
        vp_content.setAdapter(otherPagerAdapter);

        // Both panels are inflated without a parent, so their root layout params take effect only
        // once one is added to fl_lingke_gift.
        view_reward_money = getLayoutInflater().inflate(R.layout.layout_lingke_reward_money_other,null);
        view_reward_thing = getLayoutInflater().inflate(R.layout.layout_lingke_reward_thing,null);

        tv_money = view_reward_money.findViewById(R.id.tv_money);
        tv_rest_money = view_reward_money.findViewById(R.id.tv_rest_money);

        iv_gift = view_reward_thing.findViewById(R.id.iv_gift);
        tv_gift = view_reward_thing.findViewById(R.id.tv_gift);
        tv_value = view_reward_thing.findViewById(R.id.tv_value);
        tv_rest = view_reward_thing.findViewById(R.id.tv_rest);
        
        // The product id is read from lingKeDetail when the click happens, so the panel depends on
        // the detail loaded by getLingkeDetail.
        view_reward_thing.setOnClickListener(v -> {
            RewardDetailActivity.start(mContext,lingKeDetail.getProductId().intValue(),false);
        });

        // Only the three-argument start helper supplies this id; when present, the join prompt for
        // that organization is requested right away.
        int orgId = getIntent().getIntExtra(EXTRA_ORG_ID, 0);
        if (orgId != 0) {
            showAddOrgInfo(orgId);
        }
    }

    @Override
    protected void initData() {
        // Everything event-specific on screen waits for this request's callback.
        getLingkeDetail();
    }

    private ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Only two pages exist; any other position leaves the current scroll container
            // unchanged.
            switch (position) {
                case 0:
                    slv_root.getHelper().setCurrentScrollableContainer((ShareFansRankFragment)otherPagerAdapter.getFragments().get(position));
                    break;
                case 1:
                    slv_root.getHelper().setCurrentScrollableContainer((IncomeRankFragment) otherPagerAdapter.getFragments().get(position));
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Opens the screen without an organization id, so no join prompt appears at startup.
     */
    public static void start(Context context, int lingKeId){
        Intent intent = new Intent(context,GetCourseOtherActivity.class);
        intent.putExtra("lingKeId",lingKeId);
        context.startActivity(intent);
    }

    /**
     * Also passes the organization id, which initView uses to offer joining that organization.
     */
    public static void start(Context context, int lingKeId, int orgId) {
        Intent intent = new Intent(context, GetCourseOtherActivity.class);
        intent.putExtra("lingKeId", lingKeId);
        intent.putExtra(EXTRA_ORG_ID, orgId);
        context.startActivity(intent);
    }

    /**
     * Sends {"id": lingKeId} to queryLingKeDetail. When data is present it is stored and rendered;
     * when it is null a toast is shown and the activity closes. It is called again after joining,
     * and the second response re-renders the screen with the new participant type.
     */
    private void getLingkeDetail(){

        new HttpRequest<LingKeDetailEntity>() {
            @Override
            public String createJson() {
                Map<String,Object> params = new HashMap<>();
                params.put("id",lingKeId);
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(LingKeDetailEntity entity) {
                super.onSuccess(entity);
                lingKeDetail = entity.getData();
                if(lingKeDetail != null){
                    setViewData();
                }else {
                    ToastUtils.showSingleToast("活动不存在或已取消");
                    finish();
                }
            }
        }.start(OrganizeService.class, "queryLingKeDetail");
    }

    /**
     * Chooses the reward panel and rule text by mode first, then sets the date line, play icon,
     * button and tabs by status.
     */
    private void setViewData(){

        if(lingKeDetail != null){
            ImageLoader.getInstance().displayImage(lingKeDetail.getBookPoster(), mContext,iv_book_cover);
            ImageLoader.getInstance().displayCricleImage(mContext,lingKeDetail.getOrganizationAvatar(), iv_org);
            tv_org.setText(lingKeDetail.getOrganizationName());

            // PRIZE mode shows the product's cover, name, value and remaining count, and any other
            // mode shows the pool total and remainder; money amounts pass through parseFenToYuan
            // before the unit is appended.
            if(lingKeDetail.getMode().intValue() == ActivityLingkeModeEnum.PRIZE.getIndex()){
                fl_lingke_gift.removeAllViews();
                fl_lingke_gift.addView(view_reward_thing);

                ImageLoader.getInstance().displayImage(lingKeDetail.getProductCover(),this,iv_gift);
                tv_gift.setText("奖品:"+lingKeDetail.getProductName());
                tv_value.setText("价值:"+ StringUtils.parseFenToYuan(lingKeDetail.getAward())+"元");
                tv_rest.setText("剩余:"+lingKeDetail.getNumRest()+"个");

                // The same rule template is used in both modes; its second argument is the product
                // name here and the formatted award amount in the money branch.
                String rule = getString(R.string.lingke_rule_other, lingKeDetail.getUnit(),lingKeDetail.getProductName());
                tv_rule.setText(rule);
            }else {
                fl_lingke_gift.removeAllViews();
                fl_lingke_gift.addView(view_reward_money);

                tv_money.setText(StringUtils.parseFenToYuan(lingKeDetail.getJackpot())+"元");
                tv_rest_money.setText(StringUtils.parseFenToYuan(lingKeDetail.getJackpotRest())+"元");

                String rule = getString(R.string.lingke_rule_other, lingKeDetail.getUnit(),StringUtils.parseFenToYuan(lingKeDetail.getAward())+"元");
                tv_rule.setText(rule);
            }


            // These branches are exclusive; a status that matches none of them leaves the layout's
            // default texts and visibility in place.
            if(lingKeDetail.getStatus().intValue() == ActivityLingkeStatusEnum.NEW.getIndex()){
                tv_start_date.setText("等待公众号授权");
                iv_play.setVisibility(View.INVISIBLE);
                tv_operate.setText("完善公众号授权");
                tv_operate.setClickable(false);
                tv_operate.setTextColor(getResources().getColor(R.color.txt_light_grey));
                tv_operate.setBackgroundResource(R.drawable.bg_round_light_grey_f9);

                // Before authorization there are no rankings to show, so both the tabs and the
                // pager are hidden but still take up their space.
                tb_content.setVisibility(View.INVISIBLE);
                vp_content.setVisibility(View.INVISIBLE);
            }else if(lingKeDetail.getStatus().intValue() == ActivityLingkeStatusEnum.TODO.getIndex()){
                // Before the event starts, the date line shows the formatted start time and the
                // play icon stays hidden.
                tv_start_date.setText(FormatUtils.getFormatDateTime("开始日期：yyyy年MM月dd日", lingKeDetail.getStartTime()));
                iv_play.setVisibility(View.INVISIBLE);

                //判断参加领课的用户类型，如果是旁观者就显示免费领取
                if(lingKeDetail.getLingkeParticipantType().intValue() == ActivityParticipantTypeEnum.SPECTATOR.getIndex()){
                    tv_operate.setText("免费领取此课程");
                }else {
                    tv_operate.setText("分享课程 助好友成长");
                }

            }else if(lingKeDetail.getStatus().intValue() == ActivityLingkeStatusEnum.INPROGRESS.getIndex()){
                //判断参加领课的用户类型，如果是旁观者就显示免费领取
                if(lingKeDetail.getLingkeParticipantType().intValue() == ActivityParticipantTypeEnum.SPECTATOR.getIndex()){
                    tv_operate.setText("免费领取此课程");
                    iv_play.setVisibility(View.INVISIBLE);
                }else {
                    tv_operate.setText("分享课程 助好友成长");
                    iv_play.setVisibility(View.VISIBLE);
                }
                tv_today_course_tip.setText("今日领课");

                tv_start_date.setText(lingKeDetail.getLingkeChapterTitle());
                tv_operate.setTextColor(getResources().getColor(R.color.white));
                tv_operate.setBackgroundResource(R.drawable.bg_round_button_orange_red_gradient);
            }else if(lingKeDetail.getStatus().intValue() == ActivityLingkeStatusEnum.DONE.getIndex()){
                tv_today_course_tip.setText("已结束");
                iv_play.setVisibility(View.INVISIBLE);
                tv_operate.setText("分享课程 助好友成长");

                tv_operate.setTextColor(getResources().getColor(R.color.txt_light_grey));
                tv_operate.setBackgroundResource(R.drawable.bg_round_light_grey_f9);
                tv_operate.setClickable(false);
                tv_start_date.setText(FormatUtils.getFormatDateTime("yyyy年MM月dd日",lingKeDetail.getEndTime()));

                // Only PRIZE-mode events look up the user's rank, and a winning rank can turn the
                // disabled button into a claim button.
                if(lingKeDetail.getMode().intValue() == ActivityLingkeModeEnum.PRIZE.getIndex()){
                    getCurrentUserRank();
                }

            }else if(lingKeDetail.getStatus().intValue() == ActivityLingkeStatusEnum.DONE_CANCELLED.getIndex()){
                tv_today_course_tip.setText("已取消");
                iv_play.setVisibility(View.INVISIBLE);
                tv_operate.setText("分享课程 助好友成长");

                tv_operate.setTextColor(getResources().getColor(R.color.txt_light_grey));
                tv_operate.setBackgroundResource(R.drawable.bg_round_light_grey_f9);
                tv_operate.setClickable(false);
                tv_start_date.setText(FormatUtils.getFormatDateTime("yyyy年MM月dd日",lingKeDetail.getEndTime()));
            }

        }else {
            ToastUtils.showSingleToast("活动内容为空");
        }
    }

    /**
     * The flag is set in the dialog's onPlay before playback, so the learning-gains screen opens
     * once on the next return; clearing the flag first stops it from opening again on later
     * resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isNeedShowGains) {
            isNeedShowGains = false;
            LearnGainsActivity.start(mContext, lingKeDetail.getBookName(),
                    lingKeDetail.getBookId(), lingKeDetail.getBookCover());
        }
    }

    /**
     * All four views share one handler, and it ignores every click until the detail has loaded.
     */
    @OnClick({R.id.ll_org,R.id.iv_play,R.id.rl_check_detail,R.id.tv_operate})
    protected void Onclick(View view){
        if (lingKeDetail == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_org:
                OrgDetailActivity.start(mContext, lingKeDetail.getOrganizationId());
                break;
            case R.id.iv_play:
                // Tapping play on a finished event does nothing.
                if(lingKeDetail.getStatus().intValue() == ActivityLingkeStatusEnum.DONE.getIndex()){
                    return;
                }

                playTip();
                break;
            case R.id.rl_check_detail:
                // Only media type 1000 opens the book detail; any other type ignores the tap.
                if(lingKeDetail.getBookMediaType().intValue() == 1000){
                    BookDetailActivity.start(mContext, lingKeDetail.getBookId());
                }
                break;
            case R.id.tv_operate:
                //判断参加领课的用户类型，如果是旁观者就去领课
                if(lingKeDetail.getLingkeParticipantType() != null && lingKeDetail.getLingkeParticipantType().intValue() == ActivityParticipantTypeEnum.SPECTATOR.getIndex()){

                    getFreeCourse();
                }else if (currentUserRankBean != null && currentUserRankBean.getNum() > 0) { //当前用户排名有奖励则去领取奖励
                    // Request code 1 is the same one used by the claim listener set in
                    // getCurrentUserRank.
                    LuckDrawListActivity.startForResult(this, 1);
                }else {
                    getBookInfo();
                }
                break;
        }
    }

    /**
     * 免费领取课程
     */
    private void getFreeCourse(){
        // Claiming a free course is handled as joining this event by its id.
        selectOrgLingke(lingKeId);
    }

    /**
     * 加入领课
     */
    private void selectOrgLingke(final int id) {
        // Sends {"id": id} to lingKeJoin. On success it requests the detail again and offers the
        // organization join prompt, using the organization id from the detail already in memory,
        // because the new detail arrives later in its own callback.
        new HttpRequest() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("id", id);
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                getLingkeDetail();
                if (lingKeDetail != null) {
                    showAddOrgInfo(lingKeDetail.getOrganizationId());
                }
            }
        }.start(OrganizeService.class, "lingKeJoin");
    }

    /**
     * Builds a dialog for the loaded detail with two choices. Share runs the same
     * price-then-template chain as the main button. Play sets the gains flag for media type 2001,
     * also requests the chapter info for 2051, and does nothing for other types.
     */
    private void playTip(){
        PlayShareTipDialog.Builder builder = new PlayShareTipDialog.Builder(this,lingKeDetail)
                .setOnClickListener(new PlayShareTipDialog.Builder.OnBtnClickListener() {
                    @Override
                    public void onShare() {
                        getBookInfo();
                    }

                    @Override
                    public void onPlay() {
                        if(lingKeDetail.getBookMediaType().intValue() == 2001){
                            isNeedShowGains = true;
                        }else if(lingKeDetail.getBookMediaType().intValue() == 2051){
                            getChapterInfoBeforePlay();
                            isNeedShowGains = true;
                        }

                    }
                });
        builder.create().show();
    }

    /**
     * 获取书籍价格后分享领课
     */
    private void getBookInfo() {
        // Looks up the event's book to build the price text for the share card. Fee type "1000"
        // gives "0元". "2002" gives the yuan amount plus "元/章" when the media type is 1000, or
        // "元/集" otherwise. "2001" gives the amount plus "元". Any other fee type leaves the text
        // empty, and the share still proceeds.
        new HttpRequest<BookInfoEntity>() {
            @Override
            public String createJson() {
                Map<String,Object> params = new HashMap<>();
                params.put("id",lingKeDetail.getBookId());
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(BookInfoEntity entity) {
                if (entity.getData() == null) {
                    ToastUtils.showSingleToast("找不到书籍信息");
                } else {
                    BookInfo bookInfo = entity.getData();
                    // The fee type must be non-null, since equals is called on it.
                    String displayFeePrice = StringUtils.parseFenToYuan(bookInfo.getFeePrice());
                    String displayPrice = "";
                    if (bookInfo.getFeeType().equals("1000")) {
                        displayPrice = "0元";
                    } else if (bookInfo.getFeeType().equals("2002")) {
                        if (bookInfo.getMediaType() == 1000) {
                            displayPrice = displayFeePrice + "元/章";
                        } else {
                            displayPrice = displayFeePrice + "元/集";
                        }
                    } else if (bookInfo.getFeeType().equals("2001")) {
                        displayPrice = displayFeePrice + "元";
                    }
                    shareLingKe(displayPrice);
                }
            }
        }.start(HomeService.class, "queryBookInfo");
    }

    /**
     * 播放前获取领课章节信息
     */
    private void getChapterInfoBeforePlay(){
        // Sends the event id to queryLinkChapter and shows a toast when the response carries no
        // chapter data.
        new HttpRequest<SimpleChapterEntity>() {
            @Override
            public String createJson() {
                Map<String,Object> params = new HashMap<>();
                params.put("id",lingKeId);
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(SimpleChapterEntity entity) {
                if (entity.getData() == null) {
                    ToastUtils.showSingleToast("找不到章节信息");
                } else {
                    entity.getData();
                }
            }
        }.start(OrganizeService.class, "queryLinkChapter");
    }


    /**
     * Queries the book of the loaded detail through queryBookInfo and shows a toast when no book
     * data comes back.
     */
    private void getBookInfoBeforePlay(final ChapterInfo chapterInfo) {
        new HttpRequest<BookInfoEntity>() {
            @Override
            public String createJson() {
                Map<String,Object> params = new HashMap<>();
                params.put("id",lingKeDetail.getBookId());
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(BookInfoEntity entity) {
                if (entity.getData() == null) {
                    ToastUtils.showSingleToast("找不到书籍信息");
                } else {
                    entity.getData();
                }
            }
        }.start(HomeService.class, "queryBookInfo");
    }



    /**
     * 分享领课
     */
    private void shareLingKe(final String feePriceDisplay) {

        // Requests a share template built from the detail fields and the price text. On success it
        // stores the returned template id through UserPrefer before opening ShareDialog with the
        // template's title, content, url and picture.
        new HttpRequest<ShareTemplateEntity>() {
            @Override
            public String createJson() {
                String lingkeDisplayAward = null;
                // The award text is capped for the share card. "0元领" plus a 6-character name is 9
                // characters, so it becomes the first 5 plus "...", which is 8 characters.
                if(lingKeDetail.getMode().intValue() == ActivityLingkeModeEnum.PRIZE.getIndex()){
                    lingkeDisplayAward = "0元领"+lingKeDetail.getProductName();
                    if (lingkeDisplayAward.length() > 8) {
                        lingkeDisplayAward = lingkeDisplayAward.substring(0, 5) + "...";
                    }
                }else {
                    // The pool text in money mode is not shortened, unlike the prize name.
                    lingkeDisplayAward = "瓜分奖池:"+StringUtils.parseFenToYuan(lingKeDetail.getJackpot())+ "元";
                }
                Map<String, Object> params = new HashMap<>();
                params.put("type", AppConst.shareType[19]);
                params.put("shareTitle", lingKeDetail.getShareTitle());
                params.put("shareContent", lingKeDetail.getShareContent());
                params.put("sharePicture", lingKeDetail.getSharePicture());
                params.put("lingkeId", lingKeDetail.getId());
                params.put("bookName", lingKeDetail.getBookName());
                params.put("bookDisplayPrice", feePriceDisplay);
                params.put("lingkePoster", lingKeDetail.getLingkePoster());
                params.put("organizationAvatar", lingKeDetail.getOrganizationAvatar());
                params.put("lingkeDisplayAward", lingkeDisplayAward);
                params.put("organizationName", lingKeDetail.getOrganizationName());

                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(ShareTemplateEntity entity) {
                super.onSuccess(entity);
                // The share id is saved before the dialog opens, so it is already stored by the
                // time the user picks a share target.
                UserPrefer.setShareId(String.valueOf(entity.getData().getId()));
                ShareTemplateEntity.DataBean templateData = entity.getData();
                ShareDialog shareDialog = new ShareDialog(GetCourseOtherActivity.this,
                        templateData.getTitle(),
                        templateData.getContent(),
                        templateData.getUrl(),
                        templateData.getPicture());
                shareDialog.show();
            }
        }.start(HomeService.class, "queryShareTemplate");
    }

    /**
     * 获取当前用户排名，如果排名有获奖则更改按钮显示领取奖励
     */
    public void getCurrentUserRank() {
        // Sends the event id plus extra_time, the current time in milliseconds, serialized with
        // fastjson, so the request body differs on every call. Only a rank with num above 0 and a
        // PRIZE mode changes the screen.
        new HttpRequest<LingKeInviteRankCurrentEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("id", lingKeId);
                params.put("extra_time", System.currentTimeMillis());
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(LingKeInviteRankCurrentEntity entity) {
                super.onSuccess(entity);
                currentUserRankBean = entity.getData();
                if (currentUserRankBean != null && currentUserRankBean.getNum() > 0) {
                    if(currentUserRankBean.getLingkeMode() == ActivityLingkeModeEnum.PRIZE.getIndex()){
                        // The claim look overrides the grey, disabled style that setViewData gave
                        // the finished event.
                        tv_operate.setText("领取奖励");
                        tv_operate.setTextColor(getResources().getColor(R.color.white));
                        tv_operate.setBackgroundResource(R.drawable.bg_round_button_orange_red_gradient);

                        // Setting a click listener makes the view clickable again, which
                        // re-enables the button after the DONE branch disabled it. This listener
                        // replaces the bound handler, so from now on the button always opens the
                        // reward list.
                        tv_operate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LuckDrawListActivity.startForResult(GetCourseOtherActivity.this, 1);
                            }
                        });

                        // The complaint action appears in the toolbar only for users who placed in
                        // a finished PRIZE event.
                        ntb_title.setRightTxt("投诉");
                        ntb_title.setRightOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ComplainActivity.start(mContext, lingKeId);
                            }
                        });
                    }

                }
            }
        }.start(OrganizeService.class, "lingkeCurrentUserRank");
    }

    /**
     * Fetches the organization and prompts to join only when the user's member role is null or
     * PASSERBY. Dismissing closes the dialog, and accepting opens that organization's detail page.
     * It runs at startup when an organization id was passed and again after joining.
     */
    private void showAddOrgInfo(final int orgId) {
        OrgInfoReq.getOrgDetail(orgId, (entity) -> {
            if (entity != null && (entity.getData().getMemberRole() == null
                    || entity.getData().getMemberRole() == OrganizationMemberRoleEnum.PASSERBY.getIndex())) {
                new ComMaterialDialog.Builder(this)
                        .setMessage("领课成功，是否加入课程提供方读书会：" + entity.getData().getName())
                        .setNegativeButton("不加入", (dialog, which) -> dialog.dismiss())
                        .setPositiveButton("去加入", (dialog, which) -> {
                            dialog.dismiss();
                            OrgDetailActivity.start(this, orgId);
                        }).create().show();
            }
        });
    }
}
