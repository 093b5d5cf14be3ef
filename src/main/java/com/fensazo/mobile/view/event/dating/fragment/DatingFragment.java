/*
 * Shows a fixed list of BattleFullData rows with an avatar through DatingFlowAdapter, or the empty
 * view when the list is empty. newInstance sets the list directly on the instance and puts only
 * the avatar in the arguments, so the arguments carry just the avatar.
 */
package com.fensazo.mobile.view.event.dating.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scrollablelayout.ScrollableHelper;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.http.entity.dating.BattleFullData;
import com.fensazo.mobile.view.event.dating.adapter.DatingFlowAdapter;
import com.fensazo.mobile.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class DatingFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer {

    private static final String EXTRA_DATA = "datas";
    private static final String EXTRA_AVATAR = "avatar";

    @BindView(R.id.trends_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.empty)
    EmptyView emptyView;

    /**
     * Set directly by newInstance rather than through arguments; an instance made any other way
     * keeps this empty list and shows the empty view.
     */
    private List<BattleFullData> battleFullDatas = new ArrayList<>();
    private String avatar;


    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dating_trends, container, false);
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Read from the arguments, so the fragment must have been built with arguments holding the
        // avatar key.
        avatar = getArguments().getString(EXTRA_AVATAR);
        // No adapter is attached for an empty list; only the empty view shows.
        if (battleFullDatas == null || battleFullDatas.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            DatingFlowAdapter adapter = new DatingFlowAdapter(battleFullDatas, avatar);
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    public static DatingFragment newInstance(List<BattleFullData> battleFullDatas, String avatar) {
        DatingFragment fragment = new DatingFragment();
        fragment.battleFullDatas = battleFullDatas;
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_AVATAR, avatar);
        fragment.setArguments(bundle);
        return fragment;
    }

}
