package com.fensazo.mobile.view.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lhh.apst.library.AdvancedPagerSlidingTabStrip;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.prefer.SystemPrefer;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.CodeFilter;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.EventMsg;
import com.fensazo.mobile.http.entity.eventdata.MsgData;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.user.LoginEntity;
import com.fensazo.mobile.http.entity.user.UserAccountBean;
import com.fensazo.mobile.http.entity.user.UserAccountEntity;
import com.fensazo.mobile.http.entity.user.UserFollowEntity;
import com.fensazo.mobile.view.SpacesItemDecoration;
import com.fensazo.mobile.view.login.LoginHelper;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.view.main.entity.FeedbackReq;
import com.fensazo.mobile.view.main.entity.UserMsgReq;
import com.fensazo.mobile.view.person.activity.ActiveCodeActivity;
import com.fensazo.mobile.view.person.activity.BookCartActivity;
import com.fensazo.mobile.view.person.activity.CouponsActivity;
import com.fensazo.mobile.view.person.activity.EmployTipsActivity;
import com.fensazo.mobile.view.person.activity.FansListActivity;
import com.fensazo.mobile.view.person.activity.FollowListActivity;
import com.fensazo.mobile.view.person.activity.IncomeActivity;
import com.fensazo.mobile.view.person.activity.LuckDrawListActivity;
import com.fensazo.mobile.view.person.activity.RedPkgCenterActivity;
import com.fensazo.mobile.view.person.activity.SettingActivity;
import com.fensazo.mobile.view.person.activity.UpgradeGiftActivity;
import com.fensazo.mobile.view.person.activity.UserAccountActivity;
import com.fensazo.mobile.view.person.activity.UserAddrActivity;
import com.fensazo.mobile.view.person.activity.UserCardTicketActivity;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;
import com.fensazo.mobile.view.person.activity.UserInfoActivity;
import com.fensazo.mobile.view.person.activity.UserMsgActivity;
import com.fensazo.mobile.view.person.activity.VIPCardActivity;
import com.fensazo.mobile.view.person.activity.WelfareActivity;
import com.fensazo.mobile.view.person.activity.WxPublicNumActivity;
import com.fensazo.mobile.view.person.activity.user.UserLevelInfo;
import com.fensazo.mobile.view.person.adapter.UserAccountAdapter;
import com.fensazo.mobile.view.person.dialog.EditInviteCodeDialog;
import com.fensazo.mobile.view.person.dialog.InviteCodeDialog;
import com.fensazo.mobile.widget.HeaderPersonView;
import com.fensazo.mobile.widget.NoManyScrollViewPager;
import com.fensazo.mobile.widget.PersonItemList;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentPerson extends BaseFragment implements PersonItemList.OnPersonItemClick{

    @BindView(R.id.iv_header)
    HeaderPersonView iv_header;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_user_id)
    TextView tv_user_id;

    @BindView(R.id.tv_focus_num)
    TextView tv_focus_num;

    @BindView(R.id.tv_fans_num)
    TextView tv_fans_num;

    @BindView(R.id.iv_vip)
    ImageView iv_vip;

    @BindView(R.id.rl_no_login)
    RelativeLayout rl_no_login;

    @BindView(R.id.rl_has_login)
    RelativeLayout rl_has_login;

    @BindView(R.id.ll_charge_content)
    RelativeLayout ll_charge_content;

    @BindView(R.id.slv_root)
    ScrollView slv_root;

    @BindViews({R.id.person_item_list1, R.id.person_item_list2, R.id.person_item_list3, R.id.person_item_list4})
    List<PersonItemList> personItemLists;

    @BindView(R.id.clv_account)
    RecyclerView clv_account;

    @BindView(R.id.tv_dot)
    TextView tv_dot;


    @BindView(R.id.v_dot)
    View v_dot;

    private LoginEntity.DataBean userInfo;

    private List<UserAccountBean> accountList = new ArrayList<>();

    private UserAccountAdapter accountAdapter;

    private int feedBackMsgCount;
    /**
     * 回到页面时需要刷新数据
     */
    private boolean isVisibleHint = false;

    private DefaultLoadingLayout loadingLayout;

    public static FragmentPerson newInstance(){
        // An empty Bundle is attached, so getArguments() on this fragment returns a Bundle and not
        // null.
        FragmentPerson fragmentPerson = new FragmentPerson();
        Bundle args = new Bundle();
        fragmentPerson.setArguments(args);
        return fragmentPerson;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fragment_person, container, false);
    }

    @Override
    public void initView() {
        super.initView();
        // Registered here so count events posted by getMsg reach onEventMsg on the main thread.
        EventBus.getDefault().register(this);
        setList();
        loadingLayout = SmartLoadingLayout.createDefaultLayout(getContext(), slv_root);
        // Retry shows the loading state again and reruns the full initial load; only a failed
        // account query switches to the error state.
        loadingLayout.setErrorButtonListener(v -> {
            loadingLayout.onLoading();
            initData();
        });
    }

    @Override
    protected void initData(){
        queryFollow();
        queryAccount();
        getMsg();
    }

    private void setToRecommendFragment() {
        ((AdvancedPagerSlidingTabStrip) getActivity().findViewById(R.id.tab_bottom)).setSelectItem(0);
        ((ViewPager) getActivity().findViewById(R.id.vp_content)).setCurrentItem(0);
        NoManyScrollViewPager newHome2Viewpager = ((ViewPager) getActivity().findViewById(R.id.vp_content)).getChildAt(0)
                .findViewById(R.id.new_home2_viewpager);
        newHome2Viewpager.setCurrentItem(1);
    }

    private void setList() {
        accountAdapter = new UserAccountAdapter(accountList);
        HashMap<String, Object> spaceMap = new HashMap<>();
        spaceMap.put("top_space",0);
        spaceMap.put("bottom_space",0);
        spaceMap.put("left_space",100);
        spaceMap.put("right_space",2);
        // Two columns; the spacing map adds 100 on the left and 2 on the right of each item, with
        // no vertical space.
        clv_account.setLayoutManager(new GridLayoutManager(getContext(),2));
        clv_account.setAdapter(accountAdapter);
        clv_account.addItemDecoration(new SpacesItemDecoration(spaceMap));
        accountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The event name depends only on position: index 0 is logged as the cash account
                // and every other index as the WeChat one, so it follows the order of accountList
                // after filtering.
                if(position==0){
                    //现金红包
                    App.INSTANCE.setMobclickAgentEvent("go_to_check_cash");
                }else{
                    //微信红包
                    App.INSTANCE.setMobclickAgentEvent("go_to_check_redpackage");
                }
                // Mark for refresh before leaving, since the balance shown here may change on the
                // account screen.
                isVisibleHint = true;
                UserAccountActivity.start(getContext(),accountList.get(position).getType());
            }
        });
        // All three item lists report clicks to onClick(String), which dispatches on the item
        // title.
        for (PersonItemList personItemList : personItemLists) {
            personItemList.setOnPersonItemClick(this);
        }
    }

    private void getMsg() {
        if(AppCache.getUserEntity() != null) {
            // The two counts are fetched one after the other: the notification count is requested
            // only once the feedback count has arrived, and both go out in a single event with
            // code 1, which onEventMsg in this same fragment also receives.
            FeedbackReq.totalMsg(feedbackCount -> {
                UserMsgReq.totalMsg(notifyCount -> {
                    MsgData msgData = new MsgData(notifyCount, feedbackCount);
                    EventMsg<MsgData> eventMsg = new EventMsg<>(1, msgData);
                    EventBus.getDefault().post(eventMsg);
                }, UserPrefer.getMsgUpdateTime());
            }, SystemPrefer.getFeedBackLastTime());

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the header follows sign-in or sign-out done on other screens.
        setData();
        if(AppCache.getUserEntity() == null){
            // Signed out, the charge area is hidden; it is shown again only when an account query
            // returns at least one account.
            UIUtils.goneViews(ll_charge_content);
        }
        // Set before opening the account screen or the recharge dialog, so returning from either
        // reloads follow counts, accounts and message counts; a plain resume only refreshes the
        // header.
        if(isVisibleHint){
            queryFollow();
            queryAccount();
            getMsg();
        }

    }

    /**
     * 设置基本信息
     */
    private void setData() {
        // The signed-in and signed-out layouts are always toggled as a pair, so exactly one of
        // them is visible.
        if (AppCache.getUserEntity() != null) {
            UIUtils.hideViews(rl_no_login);
            UIUtils.showViews(rl_has_login);
            userInfo = AppCache.getUserEntity().getData();
            tv_name.setText(userInfo.getName());
            // The level arrives through a callback; without level info the header is drawn with
            // level 0 and the same avatar.
            UserLevelInfo.getInstance().getLevelInfo(getActivity(), levelInfo -> {
                if(levelInfo!=null){
                    iv_header.setHeaderIcon(levelInfo.getLevel(),userInfo.getAvatar());
                }else{
                    iv_header.setHeaderIcon(0,userInfo.getAvatar());
                }
            });
            // The displayed ID is the invitee value, with an "ID:" prefix.
            tv_user_id.setText("ID:" + userInfo.getInvitee());
        } else {
            //未登录
            UIUtils.hideViews(rl_has_login);
            UIUtils.showViews(rl_no_login);
            iv_header.setNoSignStatus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(EventMsg<MsgData> eventMsg) {
        // The checks are in priority order: dismiss hides both markers, a positive feedback count
        // shows the numbered dot, and only when there is no feedback does a positive message count
        // show the plain dot. When feedback is shown, v_dot keeps whatever state it had.
        if (eventMsg.getCode() == 1) {
            MsgData msgData = eventMsg.getData();
            // Stored on every code 1 event, even a dismiss, so the message screen opens with the
            // latest feedback count.
            feedBackMsgCount = msgData.getFeedBackCount();
            if (msgData.isDismiss()) {
                UIUtils.hideViews(tv_dot,v_dot);
            } else if (msgData.getFeedBackCount() > 0) {
                UIUtils.showViews(tv_dot);
                tv_dot.setText(msgData.getFeedBackCount() + "");
            } else if (msgData.getMsgCount() > 0) {
                UIUtils.showViews(v_dot);
            } else {
                UIUtils.hideViews(tv_dot,v_dot);
            }
        }
    }



    @OnClick({R.id.iv_header, R.id.iv_setting, R.id.iv_msg, R.id.tv_login,R.id.ll_charge})
    protected void Onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_header:
                // The avatar opens profile editing when signed in, otherwise the sign-in screen.
                if (AppCache.getUserEntity() != null) {
                    UserInfoActivity.start(getContext(), UserInfoActivity.class);
                } else {
                    SignInActivity.start(getContext(), SignInActivity.class);
                }
                break;
            case R.id.iv_msg:
                UserMsgActivity.start(getContext(),0,feedBackMsgCount);
                break;
            case R.id.iv_setting:
                SettingActivity.start(getContext(), SettingActivity.class);
                break;
            case R.id.ll_charge:
                // The recharge dialog uses the type of the first listed account; with an empty
                // list, because the account query has not yet succeeded, only a toast is shown.
                if(accountList.size()>0){
                    isVisibleHint = true;
                    App.showRechargeDialog(getActivity(),accountList.get(0).getType());
                }else{
                    ToastUtils.showSingleToast("获取账号信息失败，请稍候重试");
                }
                break;
            case R.id.tv_login:
                SignInActivity.start(getContext(), SignInActivity.class);
                break;

        }
    }

    /**
     * 粉丝列表
     */
    @OnClick(R.id.rl_fans)
    public void fansList() {
        FansListActivity.start(getActivity());
    }

    /**
     * 关注列表
     */
    @OnClick(R.id.rl_focus)
    public void followList() {
        FollowListActivity.start(getActivity());
    }

    /**
     * 查询关注，粉丝
     */
    public void queryFollow() {
        // Signed out, no request is sent and the follow and fan counts keep their current text.
        if (AppCache.getUserEntity() == null) {
            return;
        }

        new HttpRequest<UserFollowEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                // The current time in milliseconds is sent, so the request body differs on every
                // call.
                params.put("extra_time", System.currentTimeMillis());
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(UserFollowEntity entity) {
                super.onSuccess(entity);
                // Both counts are written with String.valueOf, so setText takes them as text and
                // not as a resource id.
                tv_focus_num.setText(String.valueOf(entity.getData().getFollowNum()));
                tv_fans_num.setText(String.valueOf(entity.getData().getFansNum()));
            }
        }.start(UserService.class, "queryFollow");
    }

    /***
     * 获取账号信息
     */
    public void queryAccount(){
        // Signed out, no request is sent, so the loading layout is not moved to done or error by
        // this call.
        if (AppCache.getUserEntity() == null) {
            return;
        }
        new HttpRequest<UserAccountEntity>() {

            @Override
            public String createJson() {
                HashMap<String, Object> params = new HashMap<>();
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(UserAccountEntity entity) {
                super.onSuccess(entity);
                loadingLayout.onDone();
                List<UserAccountBean> data = entity.getData();
                //去掉类型为TYPE_U_COIN的账号
                Iterator<UserAccountBean> iterator = data.iterator();
                while (iterator.hasNext()) {
                    if(iterator.next().getType() == UserAccountActivity.TYPE_U_COIN){
                        iterator.remove();
                    }
                }
                // accountList is the same list instance the adapter was built with, so it is
                // cleared and refilled in place rather than replaced; notifyDataSetChanged then
                // redraws the grid from it.
                FragmentPerson.this.accountList.clear();
                FragmentPerson.this.accountList.addAll(data);
                FragmentPerson.this.accountAdapter.notifyDataSetChanged();
                if(FragmentPerson.this.accountList.size()>0){
                    UIUtils.showViews(ll_charge_content);
                }else{
                    UIUtils.hideViews(ll_charge_content);
                }
                // This is the only place the refresh flag is cleared, so after a failed account
                // query every later onResume repeats all three queries until one succeeds.
                isVisibleHint =false;
            }

            @Override
            protected void onFail(int errorCode, String errorMsg, BaseEntity response) {
                super.onFail(errorCode, errorMsg, response);
                // Any failure except CodeFilter.Error_1011 replaces the scroll content with the
                // error layout; Error_1011 leaves the current view as it is.
                if (errorCode != CodeFilter.Error_1011) {
                    loadingLayout.onError();
                }
            }
        }.start(UserService.class, "queryAccount");
    }


    @Override
    public void onClick(String title){
        // Every entry requires a signed-in user, so a signed-out tap always goes to sign-in and
        // never reaches the switch.
        if (AppCache.getUserEntity() == null) {
            SignInActivity.start(getContext());
            return;
        }
        // Matched on the displayed title text, so a title changed in the item lists must also
        // change here; an unmatched title does nothing.
        switch (title){
            case "我的主页":
                App.INSTANCE.setMobclickAgentEvent("go_to_user_home_page");
                UserHomeActivity.start(getContext(),AppCache.getUserEntity().getData().getId());
                break;
            case "我的卡券":
                App.INSTANCE.setMobclickAgentEvent("go_to_my_book_card_detail");
                UserCardTicketActivity.start(getContext(), UserCardTicketActivity.class);
                break;
            case "已购已赠":
                App.INSTANCE.setMobclickAgentEvent("go_to_check_had_buy");
                BookCartActivity.start(getContext(), 0);
                break;
            case "抵扣券":
                CouponsActivity.start(getContext());
                break;
            case "收货地址":
                App.INSTANCE.setMobclickAgentEvent("go_to_check_shipping_address");
                UserAddrActivity.start(getContext(), UserAddrActivity.class);
                break;
            case "激活码":
                App.INSTANCE.setMobclickAgentEvent("go_to_check_activation_code");
                ActiveCodeActivity.start(getContext(), ActiveCodeActivity.class);
                break;
            case "关注公众号":
                App.INSTANCE.setMobclickAgentEvent("go_to_add_wechat_public_num");
                WxPublicNumActivity.start(getContext(), WxPublicNumActivity.class);
                break;
            case "VIP读书卡":
                VIPCardActivity.start(getActivity());
                break;
            case "我的奖品":
                App.INSTANCE.setMobclickAgentEvent("go_to_my_premium");
                LuckDrawListActivity.start(getContext(), LuckDrawListActivity.class);
                break; 
            case "红包中心":
                App.INSTANCE.setMobclickAgentEvent("go_to_red_package_center");
                RedPkgCenterActivity.start(getContext(), RedPkgCenterActivity.class);
                break;
            case "出租":
                if(AppCache.getUserEntity()!=null){
                    IncomeActivity.start(getContext());
                    App.INSTANCE.setMobclickAgentEvent("go_to_rent_book");
                }else{
                    SignInActivity.start(getContext());
                }
                break;
            case "升级礼包":
                if(AppCache.getUserEntity()!=null){
                    App.INSTANCE.setMobclickAgentEvent("go_to_update_level_gift_center");
                    UpgradeGiftActivity.start(getContext(), UpgradeGiftActivity.class);
                }else{
                    SignInActivity.start(getContext());
                }
                break;
            case "招募令":
                App.INSTANCE.setMobclickAgentEvent("go_to_recruitment_infor");
                EmployTipsActivity.start(getContext(), EmployTipsActivity.class);
                break;
            case "邀请码":
                App.INSTANCE.setMobclickAgentEvent("go_to_check_invite_num");
                // A user with no inviter gets the dialog for entering a code; otherwise the dialog
                // that shows the code.
                if (StringUtils.isEmpty(AppCache.getUserEntity().getData().getInviter())) {
                    EditInviteCodeDialog editInviteCodeDialog = new EditInviteCodeDialog(getContext());
                    editInviteCodeDialog.show();
                } else {
                    InviteCodeDialog inviteCodeDialog = new InviteCodeDialog(getContext());
                    inviteCodeDialog.show();
                }
                break;
        }
    }

    private void addToServerShelf(final BookInfo bookInfo) {
        if (AppCache.getUserEntity() != null) {
            new HttpRequest<BaseEntity>() {
                @Override
                public String createJson() {
                    Map<String, Object> params = new HashMap<>();
                    params.put("user_id", AppCache.getUserEntity().getData().getId());
                    params.put("book_id", String.valueOf(bookInfo.getId()));
                    return new Gson().toJson(params);
                }

                @Override
                protected void onSuccess(BaseEntity baseEntity) {
                    super.onSuccess(baseEntity);
                }

                @Override
                protected void onFail(int errorCode, String errorMsg, BaseEntity response) {
                    MyLog.e(errorMsg);
                }
            }.start(HomeService.class, "addBookShelf");
        }
    }

    @OnClick(R.id.iv_sign)
    void sign() {
        // The welfare screen opens only when LoginHelper.isSignIn returns true.
        if (LoginHelper.isSignIn(getContext())) {
            WelfareActivity.start(getContext(), WelfareActivity.class);
        }
    }
}
