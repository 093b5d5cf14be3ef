/*
 * Shows a paged ranking of inviters for one activity, plus a card with the current user's own rank
 * placed above the list. The id comes from the "lingKeId" argument set by newInstance and is read
 * in initView. initData sends the current-user rank request, which fills the card. Each page that
 * ListBaseFragment asks for through reqList is converted to ShareFansItem entries, appended to
 * shareFansItems and passed to setReqListSuccess. initAdapter builds the adapter on that same list
 * and moves the card's container into the adapter as a header view, so the card scrolls with the
 * rows.
 */
package com.fensazo.mobile.view.event.organization.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.ListBaseFragment;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.enums.ActivityLingkeModeEnum;
import com.fensazo.mobile.http.entity.org.LingKeInviteBean;
import com.fensazo.mobile.http.entity.org.LingKeInviteRankCurrentEntity;
import com.fensazo.mobile.http.entity.org.LingKeInviteRankListEntity;
import com.fensazo.mobile.http.entity.org.ShareFansItem;
import com.fensazo.mobile.view.event.organization.activity.PersonInviteFansActivity;
import com.fensazo.mobile.view.event.organization.adapter.ShareFansAdapter;
import com.fensazo.mobile.view.find.convert.OrgInfoConvert;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;
import com.fensazo.mobile.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareFansRankFragment extends ListBaseFragment {

    /**
     * Given to the base class through getRecyclerView.
     */
    @BindView(R.id.org_intro_fresh)
    RecyclerView mRecyclerView;

    /**
     * Shown by listEmpty, and hidden again once a page brings at least one item.
     */
    @BindView(R.id.empty)
    EmptyView empty;

    /**
     * The current user's card; it is made visible only when the rank request returns data, and a
     * click opens PersonInviteFansActivity for lingkeId.
     */
    @BindView(R.id.ll_person) LinearLayout ll_person;

    @BindView(R.id.iv_user) ImageView iv_user;

    @BindView(R.id.tv_user) TextView tv_user;

    @BindView(R.id.tv_fans_num) TextView tv_fans_num;

    @BindView(R.id.tv_money) TextView tv_money;

    /**
     * Medal shown only for ranks 1 to 3 and hidden for any other rank.
     */
    @BindView(R.id.iv_rank) ImageView iv_rank;

    /**
     * Declared inside ll_root in the layout, then moved into the adapter header by initAdapter.
     */
    @BindView(R.id.ll_header) LinearLayout ll_header;

    @BindView(R.id.ll_root) LinearLayout ll_root;

    private ShareFansAdapter fansAdapter;
    /**
     * Backing list for the adapter and for item-click lookups; each non-empty page is appended, so
     * it holds all loaded rows in order.
     */
    private List<ShareFansItem> shareFansItems = new ArrayList<>();

    /**
     * Sent as "id" in both the page request and the current-user rank request.
     */
    private int lingkeId;

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_share_fans_rank, container, false);
    }

    @Override
    public void initView() {
        super.initView();

        // Expects the bundle that newInstance sets; Bundle.getInt returns 0 if the key is absent.
        this.lingkeId = getArguments().getInt("lingKeId");
    }

    @Override
    protected void initData() {
        super.initData();

        // The request body uses lingkeId, so this must run after initView has read the argument.
        getCurrentUserRank();
    }

    public static ShareFansRankFragment newInstance(int lingKeId){

        ShareFansRankFragment fragment = new ShareFansRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("lingKeId", lingKeId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Builds a body such as {"id": lingkeId, "page_no": 2, "page_size": 20} when the base class
     * asks for page 2 of 20.
     */
    @Override
    protected void reqList(int pageNo, int pageSize) {
        new HttpRequest<LingKeInviteRankListEntity>(){
            @Override public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("id", lingkeId);
                params.put("page_no", pageNo);
                params.put("page_size", pageSize);
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(LingKeInviteRankListEntity baseEntity) {
                // This local list shadows the field and holds only the current page.
                List<ShareFansItem> shareFansItems = new ArrayList<>();
                for (LingKeInviteBean bean: baseEntity.getData()) {
                    shareFansItems.add(OrgInfoConvert.convertShareFans(bean));
                }
                // An empty page leaves the field and the empty view untouched, but it is still
                // passed to setReqListSuccess below.
                if (!shareFansItems.isEmpty()) {
                    ShareFansRankFragment.this.shareFansItems.addAll(shareFansItems);

                    empty.setVisibility(View.GONE);
                }
                setReqListSuccess(ConvertUtils.toObject(shareFansItems));
            }

            @Override
            protected void onFail(int type, String msg, BaseEntity baseEntity) {
                super.onFail(type, msg, baseEntity);
            }
        }.start(OrganizeService.class, "queryInviterRankList");
    }

    /**
     * 获取自己的活动邀请排行
     */
    public void getCurrentUserRank(){
        // The body carries only the activity id, so the server answers for the current user.
        new HttpRequest<LingKeInviteRankCurrentEntity>(){
            @Override public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("id", lingkeId);
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(LingKeInviteRankCurrentEntity baseEntity) {
                super.onSuccess(baseEntity);

                LingKeInviteBean currentInviter = baseEntity.getData();

                // With null data the card keeps its layout visibility and old text.
                if (currentInviter != null) {

                    ll_person.setVisibility(View.VISIBLE);

                    ShareFansItem shareFansItem = OrgInfoConvert.convertShareFans(currentInviter);

                    // A rank of 0 or below means no rank yet, so iv_rank is hidden for it.
                    if (shareFansItem.getRank() > 0 && shareFansItem.getRank() <= 3){

                        UIUtils.showViews(iv_rank);

                        // The guard above limits the rank to 1 to 3, so default never runs.
                        switch (shareFansItem.getRank()){
                            case 1:
                                iv_rank.setImageResource(R.mipmap.icon_rank_first);
                                break;
                            case 2:
                                iv_rank.setImageResource(R.mipmap.icon_rank_second);
                                break;
                            case 3:
                                iv_rank.setImageResource(R.mipmap.icon_rank_third);
                                break;
                            default:
                                break;
                        }
                    }else {
                        UIUtils.hideViews(iv_rank);
                    }

                    ImageLoader.getInstance().displayCricleImage(getContext(), shareFansItem.getUserAvatar(), iv_user);
                    tv_user.setText(shareFansItem.getUserName());
                    tv_fans_num.setText(String.valueOf(shareFansItem.getFansCount()));
                    // For CASH mode, money is passed through StringUtils.parseFenToYuan and shown
                    // with a "元 >" suffix; any other mode shows the sum with a "个 >" suffix.
                    if (shareFansItem.getMode() == ActivityLingkeModeEnum.CASH.getIndex()) {
                        tv_money.setText(StringUtils.parseFenToYuan(shareFansItem.getMoney()) + "元 >");
                    } else {
                        tv_money.setText(shareFansItem.getSum() + "个 >");
                    }
                }
            }
        }.start(OrganizeService.class, "lingkeCurrentUserRank");
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        // Built on the field list, so the rows appended in reqList are the ones the click handler
        // reads.
        fansAdapter = new ShareFansAdapter(shareFansItems);
        fansAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Looks up the clicked row by position in shareFansItems and opens that user's home
            // page.
            UserHomeActivity.start(getContext(), String.valueOf(shareFansItems.get(position).getUserId()));
        });

        // A view that still has a parent cannot be added to another ViewGroup, so it is detached
        // from ll_root before it becomes the adapter header.
        ll_root.removeView(ll_header);

        fansAdapter.addHeaderView(ll_header);

        return fansAdapter;
    }

    @Override
    protected void listEmpty() {
        empty.setVisibility(View.VISIBLE);
    }

    /**
     * Wired to ll_person through a debouncing listener in ShareFansRankFragment_ViewBinding.
     */
    @OnClick(R.id.ll_person)
    protected void toPersonInviteFans(){
        PersonInviteFansActivity.start(getContext(), lingkeId);
    }
}
