/*
 * Shows another user's profile page: header info, a horizontal strip of up to four recently read
 * books, two swipeable tabs (评论 comments and 荐书 recommended books) and a follow button. initView
 * builds the tab fragments, pager and loading overlay, then initData fires independent requests
 * for profile info, recent reads and, for a logged-in viewer of someone else's profile, follow
 * status. Each request's callback fills its own views, so they can finish in any order. The
 * ScrollableLayout's current scroll container is kept pointing at the fragment on the visible tab,
 * whether the tab changes by swiping or the FragmentManager restores fragments.
 */
package com.fensazo.mobile.view.person.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BaseWithIdEntity;
import com.fensazo.mobile.http.entity.user.UserFollowStatusEntity;
import com.fensazo.mobile.http.entity.user.UserInfo;
import com.fensazo.mobile.http.entity.user.UserOtherInfoEntity;
import com.fensazo.mobile.http.entity.user.UserRecentReadEntity;
import com.fensazo.mobile.view.find.fragment.FindCmtFragment;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.view.person.adapter.UserRecentReadAdapter;
import com.fensazo.mobile.view.person.fragment.PersonRecFragment;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:用户主页
 */
public class UserHomeActivity extends BaseActivity {

    /**
     * Intent key for the profile owner's id. Both start helpers write it and initView reads it
     * back into userId.
     */
    public static final String EXTRA_USER_ID = "userId";
    /**
     * Set only when queryOtherUserInfo succeeds. follow() computes the new fan count from its
     * getFansNum(), so the count is relative to what was loaded with the page.
     */
    private UserInfo userInfo;
    private String userId;

    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_college)
    TextView tv_college;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_focus)
    TextView tv_focus;
    @BindView(R.id.tv_fans)
    TextView tv_fans;

    @BindView(R.id.clv_recent_book)
    RecyclerView clv_recent_book;
    @BindView(R.id.tb_content)
    TabLayout tb_content;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.tv_to_follow)
    TextView tv_to_follow;
    @BindView(R.id.sl_content)
    ScrollableLayout sl_content;
    @BindView(R.id.ll_recent_read)
    LinearLayout ll_recent_read;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;

    /**
     * Both tab fragments are reassigned in instantiateItem when the FragmentManager hands back
     * restored instances.
     */
    private FindCmtFragment cmtFragment;
    private PersonRecFragment performanceFragment;
    private DefaultLoadingLayout loadingLayout;
    /**
     * Index 0 is the comments tab and index 1 the recommended tab. getItem, instantiateItem and
     * the error button's removal loop all rely on this order.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * The adapter holds this same list instance, so queryReadList clears and refills it in place
     * instead of replacing it.
     */
    private List<UserRecentReadEntity.DataBean> recentBooks = new ArrayList<>();
    private UserRecentReadAdapter recentReadAdapter;
    /**
     * Null means the viewer was not following this user when the page loaded. It is only set by
     * queryFollowStatus and follow() never changes it.
     */
    private UserFollowStatusEntity.DataBean followStatus;

    @Override
    protected int getLayout() {
        return R.layout.activity_user_home;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra(EXTRA_USER_ID);
        initList();
        // The overlay covers rl_root until queryOtherUserInfo calls onDone or onError. Failures of
        // the other two requests do not affect it.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rl_root, true);
        loadingLayout.setErrorButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FragmentPagerAdapter only calls getItem() when the FragmentManager has no
                // fragment under its tag. Without this removal, recreate() would restore the old
                // tab fragments instead of building new ones from initList().
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (Fragment fragment : fragmentList) {
                    transaction.remove(fragment);
                }
                transaction.commitAllowingStateLoss();
                // Recreating reruns initView and initData with the same intent, so every request
                // is sent again.
                recreate();
            }
        });
    }

    @Override
    protected void initData() {
        queryOtherUserInfo();
        queryReadList();
        // Viewing your own profile hides the button. A logged-out viewer keeps the button with its
        // layout text, and tapping it leads to sign-in from follow().
        if (AppCache.getUserEntity() != null && userId.equals(AppCache.getUserEntity().getData().getId())) {
            tv_to_follow.setVisibility(View.GONE);
        } else if (AppCache.getUserEntity() != null) {
            queryFollowStatus();
        }
    }

    /**
     * 初始化列表
     */
    private void initList() {
        cmtFragment = FindCmtFragment.newInstance(1, userId);
        performanceFragment = PersonRecFragment.newInstance(userId);
        fragmentList.add(cmtFragment);
        fragmentList.add(performanceFragment);

        tb_content.setTabMode(TabLayout.MODE_FIXED);

        //设置最近看评论栏为默认的栏
        sl_content.getHelper().setCurrentScrollableContainer(cmtFragment);
        // Unselected tab titles are grey and the selected title is dark.
        tb_content.setTabTextColors(ContextCompat.getColor(this, R.color.txt_grey_8A_50), ContextCompat.getColor(this, R.color.color_333333));
        tb_content.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.theme_color));
        UIUtils.resetTabWidth(tb_content);
        // Done before setAdapter, so TabLayout relies on its adapter-change listener to fill in
        // the titles once the adapter is set.
        tb_content.setupWithViewPager(vp_content);
        vp_content.setAdapter(new ContentPagerAdapter(getSupportFragmentManager()));
        // Switches the ScrollableLayout's scroll target so header collapsing follows the list on
        // the visible tab.
        vp_content.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    sl_content.getHelper().setCurrentScrollableContainer(cmtFragment);
                } else if (position == 1) {
                    sl_content.getHelper().setCurrentScrollableContainer(performanceFragment);
                } else {
                    MyLog.e("只有两个tab, 出现错误");
                }
            }
        });
        recentReadAdapter = new UserRecentReadAdapter(recentBooks);
        // A horizontal row, filled by queryReadList.
        clv_recent_book.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        clv_recent_book.setAdapter(recentReadAdapter);
    }


    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, UserHomeActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, String userId, int requestCode) {
        Intent intent = new Intent(activity, UserHomeActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Both ids route here. Back closes the page and the follow text toggles the follow state.
     */
    @OnClick({R.id.rl_back, R.id.tv_to_follow})
    protected void Onclick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_to_follow:
                follow();
                break;
            default:
        }

    }

    private void follow() {
        // Following needs a logged-in user. Otherwise it opens sign-in and shows a toast without
        // sending a request.
        if (AppCache.getUserEntity() == null) {
            SignInActivity.start(this);
            ToastUtils.showSingleToast("尚未登录，请登录~");
            return;
        }

        new HttpRequest<BaseWithIdEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                // The same endpoint adds or removes the follow between these two ids, and the
                // reply's data tells which happened.
                map.put("user_id", AppCache.getUserEntity().getData().getId());
                map.put("to_user_id", userId);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseWithIdEntity baseEntity) {
                super.onSuccess(baseEntity);
                // "1" means the follow was removed. Example with 10 fans at load: if the viewer
                // was not following (followStatus null), following shows 11 and unfollowing goes
                // back to 10. If the viewer was already following, unfollowing shows 9 and
                // following again shows 10.
                if ("1".equals(baseEntity.getData())) {
                    tv_to_follow.setText("加关注");
                    if (followStatus == null) {
                        tv_fans.setText(String.valueOf(userInfo.getFansNum()));
                    } else {
                        tv_fans.setText(String.valueOf(userInfo.getFansNum() - 1));
                    }
                } else {
                    tv_to_follow.setText("已关注");
                    if (followStatus == null) {
                        tv_fans.setText(String.valueOf(userInfo.getFansNum() + 1));
                    } else {
                        tv_fans.setText(String.valueOf(userInfo.getFansNum()));
                    }
                }
                // Toasts the server's message for both outcomes.
                ToastUtils.showSingleToast(baseEntity.getMessage());
            }
        }.start(UserService.class, "addOrDelFollow");
    }

    /**
     * 请求是否已经关注
     */
    private void queryFollowStatus() {
        new HttpRequest<UserFollowStatusEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("to_user_id", userId);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(UserFollowStatusEntity userFollowStatusEntity) {
                super.onSuccess(userFollowStatusEntity);
                // Null data is read as "not following" and drives both the button text and the fan
                // arithmetic in follow().
                followStatus = userFollowStatusEntity.getData();
                if (followStatus == null) {
                    tv_to_follow.setText("加关注");
                } else {
                    tv_to_follow.setText("已关注");
                }
            }
        }.start(UserService.class, "queryFollowStatus");
    }

    /**
     * 查询用户信息
     */
    private void queryOtherUserInfo() {
        new HttpRequest<UserOtherInfoEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("user_id", userId);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(UserOtherInfoEntity userOtherInfoEntity) {
                super.onSuccess(userOtherInfoEntity);
                // Dismisses the overlay first, then fills the header fields.
                loadingLayout.onDone();
                userInfo = userOtherInfoEntity.getData();
                ImageLoader.getInstance().displayCricleImage(mContext, userInfo.getAvatar(), iv_header);
                tv_name.setText(userInfo.getName());
                // The school is optional. Without one, the text is cleared rather than left with
                // its layout default.
                if (userInfo.getUserSchool() != null) {
                    tv_college.setText(userInfo.getUserSchool().getSchoolName());
                } else {
                    tv_college.setText("");
                }
                // Integer division by 60000 truncates, so 150000 becomes "2分".
                tv_time.setText((userInfo.getReadTime() / 1000L / 60L) + "分");
                tv_focus.setText(String.valueOf(userInfo.getFollowNum()));
                tv_fans.setText(String.valueOf(userInfo.getFansNum()));
            }

            @Override
            protected void onFail(int errorCode, String msg, BaseEntity entity) {
                super.onFail(errorCode, msg, entity);
                // Shows the error view, whose button removes the fragments and recreates the page.
                loadingLayout.onError();
            }
        }.start(UserService.class, "queryOtherUserInfo");
    }


    /**
     * 查询最近阅读列表
     */
    private void queryReadList() {

        new HttpRequest<UserRecentReadEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("user_id", userId);
                // Requests only the first page with four items, so the strip never shows more than
                // four books.
                map.put("page_no", 1);
                map.put("page_size", 4);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(UserRecentReadEntity userRecentReadEntity) {
                super.onSuccess(userRecentReadEntity);
                // Clear-then-add replaces any previous result instead of appending to it.
                recentBooks.clear();
                recentBooks.addAll(userRecentReadEntity.getData());
                // An empty result hides the whole section. The adapter is only notified when there
                // is something to show.
                if (recentBooks.size() == 0) {
                    ll_recent_read.setVisibility(View.GONE);
                } else {
                    ll_recent_read.setVisibility(View.VISIBLE);
                    recentReadAdapter.notifyDataSetChanged();
                }
            }
        }.start(UserService.class, "queryReadList");
    }

    /**
     * Serves the fragments from fragmentList and the titles from tabIndicators, so both lists must
     * have the same length.
     */
    private class ContentPagerAdapter extends FragmentPagerAdapter {

        private List<String> tabIndicators = new ArrayList<>();

        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
            tabIndicators.add("评论");
            tabIndicators.add("荐书");
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A restored FragmentManager returns its own fragment rather than the one from getItem().
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Keeps the fields and fragmentList pointing at the instances actually shown. The
            // scroll container is only switched when the page is the current one, so creating the
            // off-screen neighbour does not steal it.
            if (position == 0) {
                cmtFragment = (FindCmtFragment) fragment;
                fragmentList.set(0, cmtFragment);
                if (vp_content.getCurrentItem() == 0) {
                    sl_content.getHelper().setCurrentScrollableContainer(cmtFragment);
                }
            } else if (position == 1) {
                performanceFragment = (PersonRecFragment) fragment;
                fragmentList.set(1, performanceFragment);
                if (vp_content.getCurrentItem() == 1) {
                    sl_content.getHelper().setCurrentScrollableContainer(performanceFragment);
                }
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Always 2. A position beyond 1 would make getItem fail and be logged by the page
            // listener.
            return tabIndicators.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabIndicators.get(position);
        }
    }
}
