/*
 * Screen for the level challenge event: it loads the event detail from getCGDBDetail and renders
 * the levels, rules, the user's progress and either the start button or the book panel from it.
 * queryDetail is the only loader, and pull-to-refresh, claiming a reward and a successful return
 * from book selection all call it again through initData. The loaded detail is kept in cgdbDetail,
 * which sharing and the book panel callbacks read. Level images go into svpList, one list read by
 * both the gift strip and the pager, and each widget's listener keeps the other's selected
 * position in step.
 */
package com.fensazo.mobile.view.event.cgdb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.api.SnatchService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.http.entity.snatch.ActivityCgdbInfo;
import com.fensazo.mobile.http.entity.snatch.ActivityCgdbLevel;
import com.fensazo.mobile.http.entity.snatch.ActivityCgdbUser;
import com.fensazo.mobile.http.entity.snatch.CGDBDetailEntity;
import com.fensazo.mobile.view.event.cgdb.view.CrashBookView;
import com.fensazo.mobile.view.event.cgdb.view.CrashCoinGradeView;
import com.fensazo.mobile.view.event.snatch.SnatchSelectBookActivity;
import com.fensazo.mobile.view.find.activity.OrgDetailActivity;
import com.fensazo.mobile.view.home.dialog.ShareDialog;
import com.fensazo.mobile.view.person.activity.LuckDrawListActivity;
import com.fensazo.mobile.widget.NewToolBar;
import com.fensazo.mobile.widget.ScaleViewPager;
import com.fensazo.mobile.widget.VerticalSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 撞币大闯关
 */
public class CrashCoinActivity extends BaseActivity {

    /**
     * Request code checked in onActivityResult; a RESULT_OK reply with this code reloads the
     * detail.
     */
    private static final int SELECT_CODE = 1;

    @BindView(R.id.ntb_title) NewToolBar ntb_title;

    @BindView(R.id.svp_content) ScaleViewPager svp_content;
    @BindView(R.id.tv_start) TextView tv_start;
    @BindView(R.id.tv_rule) TextView tv_rule;
    @BindView(R.id.clv_reward) RecyclerView clv_reward;
    @BindView(R.id.tv_grade_list) TextView tv_grade_list;
    @BindView(R.id.crashGradeView) CrashCoinGradeView crashGradeView;
    @BindView(R.id.crashBookView) CrashBookView crashBookView;
    @BindView(R.id.iv_status) ImageView iv_status;
    @BindView(R.id.sp_refresh) VerticalSwipeRefreshLayout sp_refresh;
    @BindView(R.id.scroll_view) ScrollView scroll_view;

    private CrashCoinGiftAdapter giftAdapter;
    private SVPAdapter svpAdapter;
    /**
     * Last detail from queryDetail; null until the first success, and read by shareCrashCoin and
     * the book panel callbacks.
     */
    private CGDBDetailEntity.DataBean cgdbDetail;
    /**
     * Level image URLs; this same list object is handed to CrashCoinGiftAdapter and to every new
     * SVPAdapter, so it is refilled in place rather than replaced.
     */
    private List<String> svpList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_crash_coin;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only wires widgets and listeners here; loading is left to initData.
        setListView();
        setClickListener();
        setRefresh();
    }

    private void setRefresh(){
        sp_refresh.setScrollUpChild(scroll_view);
        sp_refresh.setColorSchemeColors(mContext.getResources().getColor(R.color.theme_color));
        // Refresh reloads the detail; the spinner is cleared as soon as initData returns, not in
        // the request callback.
        sp_refresh.setOnRefreshListener(() -> {
            initData();
            sp_refresh.setRefreshing(false);
        });
    }

    private void setListView() {
        // Created while svpList is still empty; setSvpContent fills it later and notifies this
        // adapter.
        giftAdapter = new CrashCoinGiftAdapter(svpList);
        clv_reward.setAdapter(giftAdapter);
        // Tapping a gift checks it and turns the pager to the same index; the empty check keeps
        // the pager from being moved before any pages exist.
        giftAdapter.setOnItemClickListener((adapter, view, position) -> {
            giftAdapter.setSelectPos(position);
            if(!svpList.isEmpty()){
                svp_content.setCurrentItem(position);
            }
        });
        svp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager moves the gift highlight as well, so both widgets show the
                // same level index.
                giftAdapter.setSelectPos(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void setClickListener() {
        // The start button and the grade view's start action open book selection with the same
        // arguments.
        tv_start.setOnClickListener(view -> {
            SnatchSelectBookActivity.start(this, 0, 1, 1);
        });
        crashGradeView.setStartListener(() -> {
            SnatchSelectBookActivity.start(this, 0, 1, 1);
        });
        ntb_title.setRightOnClickListener(view -> {
            shareCrashCoin();
        });
        crashBookView.setListener(new CrashBookView.OnViewClick() {
            // queryDetail assigns cgdbDetail before it makes crashBookView visible, so these
            // callbacks read an already loaded detail.
            @Override
            public void onOrg() {
                OrgDetailActivity.start(mContext, cgdbDetail.getInfo().getOrganizationId());
            }

            @Override
            public void onRestart() {
                // Restart also hands the current book list to the selection screen.
                SnatchSelectBookActivity.start(CrashCoinActivity.this, 0, cgdbDetail.getBookList(), 1, 1);
            }

            @Override
            public void onGetReward() {
                getReward();
            }
        });
    }

    private void shareCrashCoin(){
        // Does nothing until a detail has loaded.
        if (cgdbDetail != null){
            new HttpRequest<ShareTemplateEntity>() {
                @Override
                public String createJson() {
                    Map<String, Object> param = new HashMap<>();
                    // Uses a fixed entry of AppConst.shareType and serializes with Gson, whereas
                    // ShareRequest serializes with fastjson.
                    param.put("type", AppConst.shareType[24]);
                    return new Gson().toJson(param);
                }

                @Override
                protected void onSuccess(ShareTemplateEntity entity) {
                    UserPrefer.setShareId(String.valueOf(entity.getData().getId()));
                    ShareTemplateEntity.DataBean shareInfo = entity.getData();
                    new ShareDialog(CrashCoinActivity.this,
                            shareInfo.getTitle(),
                            shareInfo.getContent(),
                            shareInfo.getUrl(),
                            shareInfo.getPicture()).show();
                }
            }.start(HomeService.class, "queryShareTemplate");
        }
    }

    @Override
    protected void initData() {
        queryDetail();
    }

    //获取撞币大闯关详情
    private void queryDetail() {
        new HttpRequest<CGDBDetailEntity>() {
            @Override
            public String createJson() {
                // No parameters are added; the base class's default body is sent.
                return super.createJson();
            }

            @Override
            protected void onSuccess(CGDBDetailEntity entity) {
                super.onSuccess(entity);
                CGDBDetailEntity.DataBean detailData = entity.getData();
                // Stored first so that sharing and the book panel callbacks see the new detail.
                cgdbDetail = detailData;
                // Levels are rendered first; setCgdbInfo then uses the next level from the same
                // detail.
                setSvpContent(detailData.getLevelList());
                setCgdbInfo(detailData.getInfo(), detailData.getData(), detailData.getNextLevel());
                crashGradeView.setCurrentLevel(detailData.getData(), detailData.getCurrentLevel());
                // A non-null data field means the user has joined: show the book panel and hide
                // the start button, otherwise the reverse.
                if (detailData.getData() != null){
                    crashBookView.setMatchInfo(detailData.getBookList(), detailData.getData());
                    //有参赛信息
                    UIUtils.showViews(crashBookView);
                    UIUtils.goneViews(tv_start);
                } else {
                    //没有参赛信息
                    UIUtils.showViews(tv_start);
                    UIUtils.goneViews(crashBookView);
                }

            }
        }.start(SnatchService.class, "getCGDBDetail");
    }

    /**
     * Builds the rule text and sets the status icon. Example: days 7 with no user gives the two
     * lines "7天内闯过所有关卡" and "才可获得闯关奖励" at 1.5 spacing; with a user, a validity-period line and a
     * reading-count line are appended and spacing drops to 1.2.
     */
    private void setCgdbInfo(ActivityCgdbInfo info, ActivityCgdbUser user, ActivityCgdbLevel nextLevel) {
        //活动规则
        String info_str = info.getDays() + "天内闯过所有关卡\n" + "才可获得闯关奖励";
        if (user != null){
            //用户参赛信息
            String timeStr = "本轮有效期：" + FormatUtils.getFormatDateTime("MM月dd日", user.getBeginTime()) + "-"
                    + FormatUtils.getFormatDateTime("MM月dd日", user.getEndTime());
            //阅读量
            String chapterStr = "当前阅读量:" + user.getChapterNum();//最后得拼上
            // Status 9901 shows the success icon without a distance, 3000 hides the icon, and any
            // other status shows the failed icon; both non-9901 branches read nextLevel, so it
            // must be non-null there.
            if (user.getStatus() == 9901){
                //挑战成功 -> 显示成功图标
                iv_status.setImageResource(R.mipmap.ic_cgdb_success);
                UIUtils.showViews(iv_status);
            } else if (user.getStatus() == 3000){
                //挑战中 -> 不显示状态
                //显示下一关需要阅读量
                chapterStr += "  （距下关"  + (nextLevel.getChapterNum() - user.getChapterNum()) + "章）";
                UIUtils.goneViews(iv_status);
            } else {
                //显示挑战失败
                chapterStr += "  （距下关"  + (nextLevel.getChapterNum() - user.getChapterNum()) + "章）";
                iv_status.setImageResource(R.mipmap.ic_cgdb_false);
                UIUtils.showViews(iv_status);
            }
            info_str = info_str + "\n" + timeStr + "\n" + chapterStr;
        } else {
            // No participation: the icon is hidden, so one shown by an earlier load does not stay
            // on screen.
            UIUtils.goneViews(iv_status);
        }
        // setLineSpacing(extra, multiplier): no extra pixels, multiplier 1.5 for the short rule
        // text and 1.2 once user lines are added.
        tv_rule.setLineSpacing(0,user==null?1.5f:1.2f);
        tv_rule.setText(info_str);
    }

    //领取奖励
    private void getReward(){
        // Untyped HttpRequest, so onSuccess receives a plain BaseEntity.
        new HttpRequest() {
            @Override
            public String createJson() {
                return super.createJson();
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                super.onSuccess(entity);
                //刷新
                initData();
                // After a successful claim the detail is reloaded and LuckDrawListActivity is
                // opened for a result.
                LuckDrawListActivity.startForResult(CrashCoinActivity.this, 1);
            }
        }.start(SnatchService.class, "getCGDBReward");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, leaves the screen unchanged.
        if (requestCode == SELECT_CODE && resultCode == RESULT_OK){
            //参赛成功 刷参赛信息
            initData();
        }
    }

    //设置viewPager的内容
    private void setSvpContent(List<ActivityCgdbLevel> levelList) {
        // Cleared in place because the gift adapter holds this same list.
        svpList.clear();
        StringBuffer list = new StringBuffer();
        // Fills svpList and the level text in one pass; e.g. levels A/10 and B/20 give "A
        // 总阅读量10章\nB  总阅读量20章", the length check putting a newline only between entries. An empty
        // level list leaves both the pager and the text empty.
        for (ActivityCgdbLevel level : levelList) {
            svpList.add(level.getImage());
            if (list.length() != 0){
                list.append("\n");
            }
            list.append(level.getName());
            list.append("  总阅读量");
            list.append(level.getChapterNum());
            list.append("章");
        }
        // A new SVPAdapter is made on each load because it creates its page views once, in its
        // constructor.
        svpAdapter = new SVPAdapter(mContext, svpList);
        svp_content.setAdapter(svpAdapter);
        // The limit equals the page count so every level page stays attached; e.g. 5 levels gives
        // limit 5, and ViewPager raises values below 1 to its default.
        svp_content.setOffscreenPageLimit(svpList.size());
        // Rebinds the gift strip, which reads the same svpList.
        giftAdapter.notifyDataSetChanged();

        //设置级别列表内容
        tv_grade_list.setText(list);
    }

    /**
     * Launch carries no extras; the screen loads everything itself.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CrashCoinActivity.class);
        context.startActivity(intent);
    }

}
