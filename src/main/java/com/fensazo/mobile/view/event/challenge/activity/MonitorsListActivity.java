/*
 * Lists the Supervise entries passed in the intent under a fixed title. Tapping one opens that
 * user's home page, and an empty view appears when there are none. start puts the list into a
 * Serializable extra, initView reads it back and initHeader builds the adapter, the click handling
 * and the empty state. The back row finishes the activity.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.http.entity.challenge.Supervise;
import com.fensazo.mobile.view.event.challenge.adapter.MonitorsAdapter;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;
import com.fensazo.mobile.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class MonitorsListActivity extends BaseActivity {
    @BindView(R.id.monitor_list)
    RecyclerView monitor_list;
    @BindView(R.id.empty)
    EmptyView empty;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * This empty list is replaced in initView by whatever the "supervises" extra holds.
     */
    private List<Supervise> supervises = new ArrayList<>();
    private MonitorsAdapter monitorsAdapter;

    @Override
    protected void initView(Bundle savedState) {
        // Unchecked cast: it relies on start having stored an ArrayList<Supervise>.
        supervises = (List<Supervise>) getIntent().getSerializableExtra("supervises");
        initHeader();
    }

    private void initHeader() {
        tv_title.setText("监督员");
        monitor_list.setLayoutManager(new LinearLayoutManager(this));
        monitorsAdapter = new MonitorsAdapter(supervises);
        monitor_list.setAdapter(monitorsAdapter);
        monitorsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the tapped entry by position in supervises, the list given to the
                // adapter, and passes its user id as a string to UserHomeActivity.
                UserHomeActivity.start(mContext, String.valueOf(supervises.get(position).getUserId()));
            }
        });
        // The empty state is set once here; nothing later updates it.
        if (supervises.isEmpty()) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Taking an ArrayList rather than a List ensures the extra can be stored as Serializable.
     */
    public static void start(Context context, ArrayList<Supervise> entities) {
        Intent intent = new Intent(context, MonitorsListActivity.class);
        intent.putExtra("supervises", entities);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_monitors_list;
    }

    @OnClick(R.id.rl_back)
    protected void OnBack() {
        finish();
    }


}
