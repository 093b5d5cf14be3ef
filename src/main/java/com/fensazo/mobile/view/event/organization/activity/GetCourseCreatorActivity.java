/*
 * Shows the creator's management screen for one activity, identified by an int id taken from the
 * launching Intent. initView wires the tab pager and inflates two reward panels, and initData
 * fires the detail request and the invite-count request. getLingkeDetail stores the server result
 * in lingKeDetail, and setViewData renders that result by mode (cash or prize) and status. The
 * click handlers, the share chain (getBookInfo, then shareLingKe, then ShareDialog) and the reward
 * dialogs all read that shared field. A successful addReward, or an activity result with code 17,
 * reloads the detail and redraws the screen.
 */
package com.fensazo.mobile.view.event.organization.activity;

import android.content.Context;
import android.content.DialogInterface;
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
import com.fensazo.mobile.common.base.App;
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
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.BookInfoEntity;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.http.entity.org.LingKeDetail;
import com.fensazo.mobile.http.entity.org.LingKeDetailEntity;
import com.fensazo.mobile.http.entity.org.LingKeInviteLogListEntity;
import com.fensazo.mobile.view.event.organization.adapter.GetCourseCreatorPagerAdapter;
import com.fensazo.mobile.view.event.organization.dialog.AddRewardDialog;
import com.fensazo.mobile.view.event.organization.dialog.AddThingRewardDialog;
import com.fensazo.mobile.view.event.organization.fragment.ShareFansRankFragment;
import com.fensazo.mobile.view.event.organization.fragment.WXFansFragment;
import com.fensazo.mobile.view.find.activity.OrgDetailActivity;
import com.fensazo.mobile.view.home.activity.BookDetailActivity;
import com.fensazo.mobile.view.home.dialog.ShareDialog;
import com.fensazo.mobile.widget.NewToolBar;

import java.util.HashMap;
import java.util.Map;

/**
 * lingKeId is read once in initView and reused by the detail, reward, chapter and invite-count
 * requests. Everything else the screen shows comes from the lingKeDetail field.
 */
public class GetCourseCreatorActivity extends BaseActivity {
    /**
     * Intent extra key. start() writes it and initView reads it with a default of 0, so a launch
     * without the extra queries id 0.
     */
    public static final String EXTRA_LINGKE_ID = "lingKeId";

    @BindView(R.id.iv_book_cover)
    ImageView iv_book_cover;
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.fl_lingke_gift)
    FrameLayout fl_lingke_gift;
    @BindView(R.id.iv_org)
    ImageView iv_org;
    @BindView(R.id.tv_org)
    TextView tv_org;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.tb_content)
    TabLayout tb_content;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.tv_operate)
    TextView tv_operate;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.ntb_title)
    NewToolBar ntb_title;
    @BindView(R.id.slv_root)
    ScrollableLayout slv_root;

    /**
     * These widgets live in the two panels inflated in initView. They are found with findViewById
     * on those panels rather than bound, and setViewData fills them.
     */
    ImageView iv_gift,iv_person;
    TextView tv_gift,tv_value,tv_rest,tv_person_tip,tv_money,tv_person;


    private int lingKeId;

    private GetCourseCreatorPagerAdapter pagerAdapter;
    /**
     * Null until the first successful getLingkeDetail, then replaced on every reload. Click
     * handlers, the reward panel listener and the reward dialog builders read it.
     */
    private LingKeDetail lingKeDetail;

    /**
     * Each panel is inflated once and reused. setViewData puts exactly one of them into
     * fl_lingke_gift, chosen by mode.
     */
    View view_reward_money,view_reward_thing;

    /**
     * Built lazily on the first addRewardTip and kept afterwards, so they hold the lingKeDetail
     * passed at that first call; later detail reloads do not rebuild them.
     */
    private AddRewardDialog.Builder rewardBuilder;
    private AddThingRewardDialog.Builder rewardThingBuilder;

    @Override
    protected int getLayout() {
        return R.layout.activity_get_course_creator;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra yields 0, which is then sent as the id in every lingKeId-based request.
        lingKeId = getIntent().getIntExtra(EXTRA_LINGKE_ID,0);

        // Registered before the adapter is set, so every later page switch retargets the scroll
        // container in changeListener.
        vp_content.addOnPageChangeListener(changeListener);
        tb_content.setupWithViewPager(vp_content);

        pagerAdapter = new GetCourseCreatorPagerAdapter(getSupportFragmentManager(),lingKeId);
        // ViewPager does not call onPageSelected for the initial page, so page 0's fragment is
        // made the scrollable container by hand. The cast assumes fragment 0 is a
        // ShareFansRankFragment.
        slv_root.getHelper().setCurrentScrollableContainer((ShareFansRankFragment)pagerAdapter.getFragments().get(0));
        vp_content.setAdapter(pagerAdapter);

        // Inflated with a null parent, so the panels stay detached until setViewData adds one to
        // fl_lingke_gift.
        view_reward_money = getLayoutInflater().inflate(R.layout.layout_lingke_reward_money_creator,null);
        view_reward_thing = getLayoutInflater().inflate(R.layout.layout_lingke_reward_thing,null);
        tv_money = view_reward_money.findViewById(R.id.tv_money);
        tv_person = view_reward_money.findViewById(R.id.tv_person);
        iv_person = view_reward_money.findViewById(R.id.iv_person);
        tv_person_tip = view_reward_money.findViewById(R.id.tv_person_tip);

        iv_gift = view_reward_thing.findViewById(R.id.iv_gift);
        tv_gift = view_reward_thing.findViewById(R.id.tv_gift);
        tv_value = view_reward_thing.findViewById(R.id.tv_value);
        tv_rest = view_reward_thing.findViewById(R.id.tv_rest);
        // Opens the reward detail for the product of the currently loaded lingKeDetail. The panel
        // is only shown in prize mode, so this is reachable only there.
        view_reward_thing.setOnClickListener(view -> RewardDetailActivity.start(mContext,lingKeDetail.getProductId(),false));
    }



    /**
     * Single dispatcher for the bound clicks. Every branch reads lingKeDetail, so the outcome
     * follows the most recently loaded detail.
     */
    @OnClick({R.id.iv_play,R.id.rl_check_detail,
            R.id.tv_operate, R.id.tv_share,R.id.ll_org})
    protected void Onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_org:
                OrgDetailActivity.start(mContext,lingKeDetail.getOrganizationId());
                break;
            case R.id.iv_play:
                // Of the media types checked here, only 2051 starts a request
                // (getChapterInfoBeforePlay). Any other value does nothing.
                if (lingKeDetail.getBookMediaType() == 2001) {
                    //音频课
                } else if (lingKeDetail.getBookMediaType() == 2051) {
                    //视频课
                    getChapterInfoBeforePlay();
                }
                break;
            case R.id.rl_check_detail:
                // Only media type 1000 opens BookDetailActivity for the detail's book id; other
                // types ignore the click.
                if (lingKeDetail.getBookMediaType() == 1000) {
                    //图文课
                    BookDetailActivity.start(mContext, lingKeDetail.getBookId());
                }
                break;

            case R.id.tv_operate:
                // Routing relies on the enum index order. NEW opens the subscription setup, any
                // status below DONE opens the add-reward dialog, and DONE or higher opens
                // AssignRewardActivity. In end states where setViewData made tv_operate
                // unclickable, this branch is never reached.
                if(lingKeDetail.getStatus()== ActivityLingkeStatusEnum.NEW.getIndex()){
                    //公众号授权
                    WechatSubscriptionSetActivity.start(this,lingKeId);
                }else {
                    //发放奖励(已结束后)或追加奖励
                    if(lingKeDetail.getStatus()<ActivityLingkeStatusEnum.DONE.getIndex()){
                        //追加奖励
                        addRewardTip();
                    }else {
                        //发放奖励
                        AssignRewardActivity.start(mContext,lingKeId);
                    }
                }
                break;
            case R.id.tv_share:
                //分享
                getBookInfo();
                break;

        }
    }

    //获取书籍信息
    private void getBookInfo(){
        // First step of sharing: it loads the book behind lingKeDetail.getBookId() only to build a
        // price label, then hands that label to shareLingKe.
        new HttpRequest<BookInfoEntity>(){
            @Override
            public String createJson() {
                // The request body is a JSON object with the single key "id".
                Map<String, Object> map = new HashMap<>();
                map.put("id",lingKeDetail.getBookId());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookInfoEntity entity) {
                // With no book data the share chain stops here after a toast, and no share
                // template is requested.
                if(null == entity.getData()) {
                    ToastUtils.showSingleToast("找不到书籍信息");
                    return;
                }

                BookInfo bookInfo = entity.getData();
                // The fee comes back in fen and is converted to yuan.
                String feePrice = StringUtils.parseFenToYuan(bookInfo.getFeePrice());
                // The fee type picks the label. "1000" gives 0元; "2002" gives feePrice plus 元/章
                // when the media type is 1000, otherwise plus 元/集; "2001" gives feePrice plus 元.
                // For example, fee type "2002" with media type 2051 yields feePrice followed by
                // 元/集.
                String bookDisplayPrice = "";
                if(bookInfo.getFeeType().equals("1000")){
                    bookDisplayPrice = "0"+"元";
                }else if (bookInfo.getFeeType().equals("2002")) {
                    if (bookInfo.getMediaType() == 1000) {
                        bookDisplayPrice = feePrice + "元/章";
                    } else {
                        bookDisplayPrice = feePrice + "元/集";
                    }
                } else if (bookInfo.getFeeType().equals("2001")) {
                    bookDisplayPrice = feePrice + "元";
                }
                // Called for every fee type. An unmatched type sends the empty label.
                shareLingKe(bookDisplayPrice);
            }
        }.start(HomeService.class, "queryBookInfo");
    }
    /**
     * 分享助力
     */
    private void shareLingKe(String bookDisplayPrice){
        // Sends the share fields of lingKeDetail, plus the computed price label, to
        // queryShareTemplate; the server's template then drives the dialog.
        new HttpRequest<ShareTemplateEntity>(){
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("type", AppConst.shareType[19]);//分享助力活动
                map.put("shareTitle", lingKeDetail.getShareTitle());
                map.put("shareContent", lingKeDetail.getShareContent());
                map.put("sharePicture", lingKeDetail.getSharePicture());
                map.put("lingkeId",lingKeDetail.getId());
                map.put("bookName",lingKeDetail.getBookName());
                map.put("bookDisplayPrice",bookDisplayPrice);
                map.put("lingkePoster",lingKeDetail.getLingkePoster());
                map.put("organizationAvatar",lingKeDetail.getOrganizationAvatar());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(ShareTemplateEntity entity) {
                super.onSuccess(entity);
                // The returned template id is stored as a string in UserPrefer before the dialog
                // opens.
                UserPrefer.setShareId(String.valueOf(entity.getData().getId()));
                ShareTemplateEntity.DataBean data = entity.getData();
                // The dialog uses the title, content, url and picture from the server's response,
                // not the local share fields sent in the request.
                ShareDialog dialog = new ShareDialog(GetCourseCreatorActivity.this,
                        data.getTitle(), data.getContent(), data.getUrl(), data.getPicture());
                dialog.show();
            }

        }.start(HomeService.class, "queryShareTemplate");
    }

    /**
     * Looks up the chapter linked to this activity by lingKeId through queryLinkChapter. A null
     * data payload only shows a toast.
     */
    private void getChapterInfoBeforePlay(){
        new HttpRequest<SimpleChapterEntity>(){
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("id", lingKeId);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(SimpleChapterEntity entity) {
                if(null==entity.getData()) {
                    ToastUtils.showSingleToast("找不到章节信息");
                    return;
                }

                entity.getData();
            }
        }.start(OrganizeService.class, "queryLinkChapter");
    }

    private void getBookInfoBeforePlay(ChapterInfo chapterInfo){
        new HttpRequest<BookInfoEntity>(){
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("id",lingKeDetail.getBookId());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookInfoEntity entity) {
                if(null == entity.getData()) {
                    ToastUtils.showSingleToast("找不到书籍信息");
                    return;
                }

                BookInfo bookInfo = entity.getData();
            }
        }.start(HomeService.class, "queryBookInfo");
    }


    /**
     * Chooses the dialog by mode: CASH uses AddRewardDialog, and any other mode uses
     * AddThingRewardDialog. Both builders are created on the first call and reused.
     */
    private void addRewardTip(){
        if(lingKeDetail.getMode()== ActivityLingkeModeEnum.CASH.getIndex()){
            if(null==rewardBuilder){
                rewardBuilder = new AddRewardDialog.Builder(this,lingKeDetail)
                        .onCreateClickListener(new AddRewardDialog.Builder.OnCreateClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, int rechargeAmount, int rewardNum) {
                                // A positive rechargeAmount opens App.showRechargeDialog with that
                                // amount, and no reward is added. Zero or less adds rewardNum
                                // through addReward. The dialog is dismissed in both cases.
                                if(rechargeAmount > 0) {
                                    App.showRechargeDialog(GetCourseCreatorActivity.this,0, rechargeAmount);
                                    dialog.dismiss();
                                } else {
                                    //追加金
                                    addReward(rewardNum);
                                    dialog.dismiss();
                                }
                            }
                        })
                        .onNegativeListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            }
            // create() is called on every tap, so each tap shows a new dialog built by the same
            // builder.
            rewardBuilder.create().show();
        }else {
            if(null==rewardThingBuilder){
                rewardThingBuilder = new AddThingRewardDialog.Builder(this,lingKeDetail)
                        .onCreateClickListener(new AddThingRewardDialog.Builder.OnCreateClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which,int num) {
                                dialog.dismiss();
                                // The dialog is dismissed for any button, but only BUTTON1 submits
                                // num through addReward.
                                if(which== DialogInterface.BUTTON1){
                                    //追加实物
                                    addReward(num);
                                }
                            }
                        })
                        .onNegativeListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            }
            rewardThingBuilder.create().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 272. The call only happens once the cash dialog builder exists, and
        // it then invokes its getCashAccount.
        if(requestCode == 272 && resultCode == 272){
            if(null!=rewardBuilder){
                rewardBuilder.getCashAccount();
            }
        }

        //如果接收到存在改变的情况
        if(requestCode == 17 && resultCode == 17){
            // Reached only when requestCode and resultCode are both 17. Reloading the detail
            // redraws the whole screen from fresh server data.
            getLingkeDetail();
        }
    }

    /**
     * Entry point that packs lingKeId under EXTRA_LINGKE_ID, the same key initView reads back.
     */
    public static void start(Context context,int lingKeId){
        Intent intent = new Intent(context,GetCourseCreatorActivity.class);
        intent.putExtra(EXTRA_LINGKE_ID,lingKeId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // The two requests are independent, so their responses can arrive in either order.
        // reqCount only touches tab titles, and the detail only touches the rest of the screen.
        getLingkeDetail();
        reqCount();
    }

    //追加奖励（活动未结束）
    private void addReward(int num){
        // Posts id and number to addLingKeReward. On success it reloads the detail, so remaining
        // counts and the jackpot refresh, then shows a toast.
        new HttpRequest<BaseEntity>(){
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("id",lingKeId);
                map.put("number",num);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                super.onSuccess(entity);
                getLingkeDetail();
                ToastUtils.showSingleToast("追加成功");
            }

        }.start(OrganizeService.class, "addLingKeReward");
    }
    /**
     * A null data payload is treated as a missing or cancelled activity: the screen shows a toast
     * and closes itself.
     */
    private void getLingkeDetail(){
        new HttpRequest<LingKeDetailEntity>(){
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("id",lingKeId);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(LingKeDetailEntity entity) {
                super.onSuccess(entity);
                lingKeDetail = entity.getData();
                if(null!=lingKeDetail){
                    setViewData();
                }else {
                    ToastUtils.showSingleToast("活动不存在或已取消");
                    finish();
                }
            }
        }.start(OrganizeService.class, "queryLingKeDetail");
    }

    /**
     * Renders in two passes: first the reward panel and rule text by mode, then the date line,
     * operate button, tabs and toolbar by status.
     */
    private void setViewData(){
        if(null== lingKeDetail){
            ToastUtils.showSingleToast("活动内容为空");
            return;
        }
        //封面图
        ImageLoader.getInstance()
                .displayImage(lingKeDetail.getBookPoster(), mContext, iv_book_cover);
        //主办方
        ImageLoader.getInstance()
                .displayCricleImage(mContext, lingKeDetail.getOrganizationAvatar(),iv_org);
        tv_org.setText(lingKeDetail.getOrganizationName());


        //奖品
        if(lingKeDetail.getMode()==ActivityLingkeModeEnum.PRIZE.getIndex()){
            // Views are cleared before adding, because the panels are reused across reloads.
            // Adding a view that still has a parent throws IllegalStateException.
            fl_lingke_gift.removeAllViews();
            fl_lingke_gift.addView(view_reward_thing);
            ImageLoader.getInstance()
                    .displayImage(lingKeDetail.getProductCover(), this,iv_gift);
            tv_gift.setText("奖品:"+lingKeDetail.getProductName());
            // Award is converted from fen to yuan for display, as the fee is in getBookInfo.
            tv_value.setText("价值:"+StringUtils.parseFenToYuan(lingKeDetail.getAward())+"元");
            tv_rest.setText("剩余:"+lingKeDetail.getNumRest()+"个");
            // The rule template is filled with the unit and with the prize name plus a note that
            // the prize ships within 4 days after the activity ends.
            String ruleTxt = getString(R.string.lingke_rule_creator, lingKeDetail.getUnit(), lingKeDetail.getProductName()+"(活动结束后4天内发货)");
            tv_rule.setText(ruleTxt);
        }else {
            fl_lingke_gift.removeAllViews();
            fl_lingke_gift.addView(view_reward_money);
            // Cash mode shows the full jackpot converted from fen, and the rule uses the per-award
            // amount in yuan.
            tv_money.setText(StringUtils.parseFenToYuan(lingKeDetail.getJackpot())+"元");
            String ruleTxt = getString(R.string.lingke_rule_creator, lingKeDetail.getUnit(), StringUtils.parseFenToYuan(lingKeDetail.getAward())+"元");
            tv_rule.setText(ruleTxt);
            // In NEW status, the second figure is the remaining places (numRest with 人). In any
            // other status it is the remaining jackpot in yuan, with a different icon and caption.
            if(lingKeDetail.getStatus()==ActivityLingkeStatusEnum.NEW.getIndex()){
                tv_person.setText(lingKeDetail.getNumRest()+"人");
                iv_person.setImageResource(R.mipmap.iv_person);
                tv_person_tip.setText("名额");
            }else {
                tv_person.setText(StringUtils.parseFenToYuan(lingKeDetail.getJackpotRest())+"元");
                iv_person.setImageResource(R.mipmap.icon_rest_money);
                tv_person_tip.setText("剩余");
            }
        }

        if(lingKeDetail.getStatus()==ActivityLingkeStatusEnum.NEW.getIndex()){
            //待公众号授权
            tv_start_date.setText("等待公众号授权");
            iv_play.setVisibility(View.INVISIBLE);
            tv_operate.setText("完善公众号授权");
            tb_content.setVisibility(View.INVISIBLE);
            vp_content.setVisibility(View.INVISIBLE);
            ntb_title.setRightIcon(R.mipmap.icon_setting_black);
            // In NEW status, the toolbar shows a settings icon that opens CancelLingKeActivity for
            // a result, instead of the reward text used by later states.
            ntb_title.setRightOnClickListener(view ->
                    CancelLingKeActivity.startForResult(GetCourseCreatorActivity.this,lingKeId));
            tv_share.setVisibility(View.GONE);
        }else if(lingKeDetail.getStatus()==ActivityLingkeStatusEnum.TODO.getIndex()){
            tv_start_date.setText(FormatUtils.getFormatDateTime("开始日期：yyyy年MM月dd日",lingKeDetail.getStartTime()));
            tv_operate.setText("追加奖励");
            iv_play.setVisibility(View.INVISIBLE);
            tv_share.setVisibility(View.VISIBLE);
            ntb_title.setRightTxt("发放奖励");
            ntb_title.setRightOnClickListener(view->{
                AssignRewardActivity.start(mContext,lingKeId);
            });
        }else if(lingKeDetail.getStatus()==ActivityLingkeStatusEnum.INPROGRESS.getIndex()){
            // In progress shows today's chapter title. iv_play visibility is left as it was.
            tv_start_date.setText("今日领课 "+lingKeDetail.getLingkeChapterTitle());
            tv_operate.setText("追加奖励");
            tv_share.setVisibility(View.VISIBLE);
            ntb_title.setRightTxt("发放奖励");
            ntb_title.setRightOnClickListener(view->{
                AssignRewardActivity.start(mContext,lingKeId);
            });
        }else if(lingKeDetail.getStatus()>=ActivityLingkeStatusEnum.DONE.getIndex()){
            //活动已结束
            ntb_title.setRightTxt("");
            if(lingKeDetail.getMode()==ActivityLingkeModeEnum.PRIZE.getIndex()){
                // In prize mode, a cancelled end state greys out the reward button and makes it
                // unclickable. Other end states keep it active so Onclick can open
                // AssignRewardActivity.
                boolean isCancel = lingKeDetail.getStatus() == ActivityLingkeStatusEnum.DONE_CANCELLED.getIndex();
                iv_play.setVisibility(View.INVISIBLE);
                tv_operate.setText("发放奖励");
                tv_operate.setTextColor(getResources().getColor(isCancel?R.color.txt_light_grey:R.color.white));
                tv_operate.setBackgroundResource(isCancel?R.drawable.bg_round_light_grey_f9:R.drawable.bg_round_button_orange_red_gradient);
                tv_operate.setClickable(!isCancel);
                tv_share.setVisibility(View.GONE);
                tv_start_date.setText(FormatUtils.getFormatDateTime("yyyy年MM月dd日 已结束",lingKeDetail.getEndTime()));
            }else {
                iv_play.setVisibility(View.INVISIBLE);
                tv_operate.setText("追加奖励");
                tv_operate.setTextColor(getResources().getColor(R.color.txt_light_grey));
                tv_operate.setBackgroundResource(R.drawable.bg_round_light_grey_f9);
                // In non-prize mode, every end state disables the add-reward button, so Onclick
                // never sees it.
                tv_operate.setClickable(false);
                tv_share.setVisibility(View.GONE);
                tv_start_date.setText(FormatUtils.getFormatDateTime("yyyy年MM月dd日 已结束",lingKeDetail.getEndTime()));
            }
        }
    }

    /**
     * Keeps the ScrollableLayout tied to the visible page's fragment, so nested scrolling follows
     * the selected tab.
     */
    private ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }
        @Override
        public void onPageSelected(int position) {
            // Only positions 0 and 1 are handled, each cast to its fixed fragment type. Any other
            // position leaves the container unchanged.
            switch (position){
                case 0:
                    slv_root.getHelper().setCurrentScrollableContainer((ShareFansRankFragment)pagerAdapter.getFragments().get(position));
                    break;
                case 1:
                    slv_root.getHelper().setCurrentScrollableContainer((WXFansFragment)pagerAdapter.getFragments().get(position));
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    private void reqCount() {
        new HttpRequest<LingKeInviteLogListEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("id", lingKeId);
                // Only the paginator's total is used, so one small page (size 2) is enough to get
                // it.
                map.put("page_no", 1);
                map.put("page_size", 2);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(LingKeInviteLogListEntity entity) {
                // The total goes into the second tab title while the first stays fixed. For
                // example, 15 gives "公众号关注列表(15人)".
                int totalCount = entity.getPaginator().getTotalCount();
                pagerAdapter.setTitles(new String[]{"助力值奖励榜", "公众号关注列表(" + totalCount + "人)"});
            }
        }.start(OrganizeService.class, "queryInviterLogList");
    }
}
