/*
 * Shows a paged list of course instances for one model id passed in the launch intent. The base
 * list activity drives paging through reqList, which posts the model id, page number and page size
 * to the organize service's queryActiveInstList call. Each result page is appended to
 * organizeEventItems and then passed to setReqListSuccess. Tapping an item opens the course page
 * when a user is signed in, and the sign-in screen otherwise.
 */
package com.fensazo.mobile.view.event.organization.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.ListBaseActivity;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.org.ActivityLingkeBookInst;
import com.fensazo.mobile.http.entity.org.LingKeModelEntity;
import com.fensazo.mobile.view.event.organization.adapter.GetCourseListAdapter;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetCourseListActivity extends ListBaseActivity {

	private static final String EXTRA_LINGKE_MODEL_ID = "model_id";

	@BindView(R.id.clv_content) RecyclerView clv_content;
	@BindView(R.id.empty) EmptyView emptyView;
	/**
	 * Model id read from the intent; it is 0 when the extra is absent and is sent as the request's
	 * id.
	 */
	private int modelId;

	GetCourseListAdapter courseListAdapter;
	private List<ActivityLingkeBookInst> organizeEventItems = new ArrayList<>();

	@Override
	protected void initView(Bundle savedInstanceState) {
		//接收model_id
		modelId = this.getIntent().getIntExtra(EXTRA_LINGKE_MODEL_ID, 0);
	}


	@Override
	protected RecyclerView getRecyclerView() {
		return clv_content;
	}

	@Override
	protected BaseQuickAdapter initAdapter() {
		// The click callback receives an item id and a position, and both go unchanged to
		// GetCourseOtherActivity.start.
		courseListAdapter = new GetCourseListAdapter(organizeEventItems,
				(id, position) -> {
					//已登录则进入课程页，未登录则跳转登录
					if (UserPrefer.getUserInfo() != null) {
						GetCourseOtherActivity.start(mContext,id,position);
					} else {
						SignInActivity.start(GetCourseListActivity.this);
					}
				});
		return courseListAdapter;
	}


	/**
	 * The model id extra is set here, so starting the activity any other way leaves modelId at 0.
	 */
	public static void start(Context context,int model_id) {
		Intent intent = new Intent(context, GetCourseListActivity.class);
		intent.putExtra(EXTRA_LINGKE_MODEL_ID,model_id);
		context.startActivity(intent);
	}

	@Override
	protected void reqList(int pageNo, int pageSize) {

		new HttpRequest<LingKeModelEntity>() {

			@Override
			public String createJson() {
				Map<String, Object> map = new HashMap<>();
				// Example: model 7, page 2, size 10 gives a body holding id 7, page_no 2 and
				// page_size 10.
				map.put("id",modelId);
				map.put("page_no", pageNo);
				map.put("page_size", pageSize);
				return new Gson().toJson(map);
			}

			@Override
			protected void onSuccess(LingKeModelEntity entity) {
				super.onSuccess(entity);
				List<ActivityLingkeBookInst> body = entity.getData();
				// An empty page skips the append and does not touch the empty view, but it is
				// still passed to setReqListSuccess.
				if(!body.isEmpty()) {
					//刷新数据
					organizeEventItems.addAll(body);
					emptyView.setVisibility(View.GONE);
				}
				setReqListSuccess(ConvertUtils.toObject(body));
			}
		}.start(OrganizeService.class,"queryActiveInstList");

	}

	@Override
	protected void listEmpty() {
		// Shows the same empty view that a non-empty page hides.
		UIUtils.showViews(emptyView);
	}


	@Override
	protected int getLayout() {
		return R.layout.activity_get_course_list;
	}
}
