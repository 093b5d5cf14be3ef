/*
 * Shows the user's message list, paged by ListBaseFragment, which passes the page number and size
 * to reqList and takes the results through setReqListSuccess. Each page is appended to msgList,
 * the list the adapter holds. The first page also clears old messages, posts an event that hides
 * the message badge, and saves the current time as the message update time. The empty view is
 * hidden when a page brings messages and shown when listEmpty is called.
 */
package com.fensazo.mobile.view.find.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.ListBaseFragment;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.EventMsg;
import com.fensazo.mobile.http.entity.eventdata.MsgData;
import com.fensazo.mobile.http.entity.user.UserMsgEntity;
import com.fensazo.mobile.view.find.adapter.FindMsgAdapter;
import com.fensazo.mobile.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 找找看 (发现页) 消息列表
 */
public class FindMsgFragment extends ListBaseFragment {

    @BindView(R.id.clv_content)
    RecyclerView clv_content;
    @BindView(R.id.empty_view)
    EmptyView empty_view;

    private FindMsgAdapter msgAdapter;
    private List<UserMsgEntity.DataBeanX> msgList = new ArrayList<>();

    public static FindMsgFragment newInstance() {
        FindMsgFragment fragment = new FindMsgFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find_msg, container, false);
    }

    /**
     * Also installs the linear layout manager before the adapter is returned to the base class.
     */
    @Override
    protected BaseQuickAdapter initAdapter() {
        msgAdapter = new FindMsgAdapter(msgList);
        clv_content.setLayoutManager(new LinearLayoutManager(getContext()));
        return msgAdapter;
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        new HttpRequest<UserMsgEntity>() {

            @Override
            public String createJson() {

                Map<String, Object> params = new HashMap<>();
                // Page number and size come from the base class; nothing else filters the list.
                params.put("page_no", pageNo);
                params.put("page_size", pageSize);
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(UserMsgEntity data) {
                super.onSuccess(data);

                List<UserMsgEntity.DataBeanX> msgNewList = data.getData();
                // Tests the base class's current page through getPageNo(), not the pageNo
                // parameter of this request.
                if (getPageNo() == 1) {
                    msgList.clear();
                    // 首页加载后通知隐藏消息红点
                    MsgData msgData = new MsgData(0,0);
                    msgData.setDismiss(true);
                    EventMsg eventMsg = new EventMsg<>(1, msgData);
                    EventBus.getDefault().post(eventMsg);

                    // Saves the time in milliseconds at which page 1 arrived.
                    UserPrefer.saveMsgUpdateTime(System.currentTimeMillis());
                }

                // An empty page leaves the list and the empty view as they were.
                if (!msgNewList.isEmpty()) {
                    msgList.addAll(msgNewList);
                    empty_view.setVisibility(View.GONE);
                }

                // The converted page is passed on even when empty, so the base class can settle
                // load-more and emptiness from its size.
                setReqListSuccess(ConvertUtils.toObject(msgNewList));

            }
        }.start(UserService.class, "queryMsgList");
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return clv_content;
    }

    @Override
    protected void listEmpty() {
        empty_view.setVisibility(View.VISIBLE);
    }
}
