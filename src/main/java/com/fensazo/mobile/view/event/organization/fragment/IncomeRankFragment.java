/*
 * Paged income ranking list built on ListBaseFragment. reqList fetches a page from orgIncomeRank,
 * turns each RankUser into a CheatInfo row, appends the rows to cheatInfos and passes them to
 * setReqListSuccess. initAdapter wraps cheatInfos in an IncomeRankAdapter whose header is the
 * month caption and whose rows open the user's home page. listEmpty shows the empty view, and a
 * page that brings rows hides it.
 */
package com.fensazo.mobile.view.event.organization.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.ListBaseFragment;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.org.OrgIncomeRankEntity;
import com.fensazo.mobile.view.event.organization.adapter.IncomeRankAdapter;
import com.fensazo.mobile.view.find.entity.CheatInfo;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;
import com.fensazo.mobile.widget.EmptyView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//收益排行榜
public class IncomeRankFragment extends ListBaseFragment
{
    @BindView(R.id.org_intro_fresh)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty)
    EmptyView empty;
    @BindView(R.id.tv_month_tip)
    TextView tv_month_tip;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;

    private IncomeRankAdapter rankAdapter;
    /**
     * Row list handed to the adapter at creation; each successful non-empty page is appended, and
     * item clicks index into it by position.
     */
    private List<CheatInfo> cheatInfos = new ArrayList<>();

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_income_rank, container, false);
    }

    /**
     * Sets the caption to the current month; in March getMonth() returns 2, so it reads 3月 收益总额.
     */
    @Override
    public void initView()
    {
        super.initView();
        // Date.getMonth() is zero-based
        tv_month_tip.setText((new Date().getMonth() + 1)+"月 收益总额");

    }

    @Override
    protected void initData()
    {
        super.initData();
    }

    public static IncomeRankFragment newInstance()
    {
        return new IncomeRankFragment();
    }

    @Override
    protected RecyclerView getRecyclerView()
    {
        return mRecyclerView;
    }

    @Override
    protected void reqList(int pageNo, int pageSize)
    {
        new HttpRequest<OrgIncomeRankEntity>(){
            @Override
            public String createJson()
            {
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("page_no", pageNo);
                paramMap.put("page_size", pageSize);
                return new Gson().toJson(paramMap);
            }

            @Override
            protected void onSuccess(OrgIncomeRankEntity data)
            {
                super.onSuccess(data);

                List<CheatInfo> infoList = new ArrayList<>();
                // A null or empty data list gives an empty infoList, which is still passed on to
                // setReqListSuccess.
                if(data.getData()!=null&&!data.getData().isEmpty())
                {
                    for (OrgIncomeRankEntity.RankUser user : data.getData())
                    {
                        CheatInfo info = new CheatInfo();
                        // The row index comes from the entry's id field, not from its place in the
                        // page.
                        info.setIndex(user.getId());
                        info.setAvatar(user.getUserAvatar());
                        info.setBalance(user.getAmount());
                        info.setName(user.getUserName());
                        info.setUserId(user.getUserId());
                        infoList.add(info);
                    }
                }
                // The empty view is only hidden here; showing it again is left to listEmpty.
                if(!infoList.isEmpty())
                {
                    cheatInfos.addAll(infoList);
                    empty.setVisibility(View.GONE);
                }

                setReqListSuccess(ConvertUtils.toObject(infoList));
            }
        }.start(OrganizeService.class, "orgIncomeRank");
    }

    @Override
    protected BaseQuickAdapter initAdapter()
    {
        rankAdapter = new IncomeRankAdapter(cheatInfos);
        // Opens the clicked user's home page, passing the numeric user id as a string.
        rankAdapter.setOnItemClickListener((adapter, view, position) ->
                UserHomeActivity.start(getContext(), String.valueOf(cheatInfos.get(position).getUserId())));
        // tv_month_tip must leave rl_root first, because Android throws when a view that already
        // has a parent is added elsewhere.
        rl_root.removeView(tv_month_tip);
        rankAdapter.addHeaderView(tv_month_tip);
        return rankAdapter;
    }

    @Override
    protected void listEmpty()
    {
        empty.setVisibility(View.VISIBLE);
    }
}
