/*
 * Lets the user search schools by name, submit one as their school and return it to the caller.
 * Each keystroke in the filtered search box may fire a querySchoolByKeywords request. The
 * isQueryRelatedFinish flag keeps this to one request in flight at a time, and each reply replaces
 * schoolList, the list shared with searchAdapter. Tapping a result opens a confirmation dialog,
 * and confirming posts the choice with addOrUpdateUserSchool. On success the chosen school goes
 * back in the result Intent and the screen finishes.
 */
package com.fensazo.mobile.view.person.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.utils.EmojiInputFilter;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.user.SchoolSearchEntity;
import com.fensazo.mobile.view.home.dialog.ConfirmDialog;
import com.fensazo.mobile.view.person.adapter.SchoolSearchAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑学校页面
 */
public class UserEditCollegeActivity extends BaseActivity {

    /**
     * Result code passed to setResult after a successful submit, and checked by the caller in
     * onActivityResult.
     */
    public static final int REQ_USER_EDIT_SCHOOL = 0x0111;
    /**
     * Intent key under which the chosen SchoolSearchEntity.DataBean is returned to the caller.
     */
    public static final String EXTRA_SCHOOL = "selectSchool";

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_keywords)
    EditText et_keywords;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.clv_search)
    RecyclerView clv_search;

    /**
     * True while no search request is outstanding. searchRelatedKeywords sets it to false, and
     * both its success and failure handlers set it back, so keystrokes typed while a request runs
     * start no new search.
     */
    private boolean isQueryRelatedFinish = true;

    /**
     * Owned by this activity and handed to searchAdapter by reference. Searches refill this same
     * list, so the adapter shows the new rows after notifyDataSetChanged.
     */
    private List<SchoolSearchEntity.DataBean> schoolList = new ArrayList<>();
    private SchoolSearchAdapter searchAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_user_edit_college;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText("选择学校");

        initList();
        initEdit();
    }


    private void initList() {

        clv_search.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SchoolSearchAdapter(schoolList);
        clv_search.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ConfirmDialog dialog = new ConfirmDialog(mContext, "学校一旦提交，不可修改", new ConfirmDialog.OnViewClick() {
                    @Override
                    public void onConfirm() {
                        // The request is sent only on confirm. onCancle does nothing, so
                        // dismissing the dialog leaves the screen open for another pick.
                        setUserSchool(schoolList.get(position));
                    }

                    @Override
                    public void onCancle() {
                    }
                });
                dialog.show();
                dialog.setConfirmText("提交");
                dialog.setCancelText("取消");
            }
        });

    }

    private void setUserSchool(SchoolSearchEntity.DataBean school) {
        new HttpRequest<BaseEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                // Reads the current user's id from AppCache, so a user entity must already be
                // cached by the time the user confirms.
                map.put("user_id", AppCache.getUserEntity().getData().getId());
                map.put("school_code", school.getSchoolCode());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                super.onSuccess(entity);
                // Only code 0 returns the school. Any other code keeps the screen open with no
                // result set.
                if (entity.getCode() == 0) {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_SCHOOL, school);
                    setResult(REQ_USER_EDIT_SCHOOL, intent);
                    finish();
                }
            }
        }.start(UserService.class, "addOrUpdateUserSchool");
    }

    @Override
    protected void initData() {
    }

    /**
     * The caller picks the request code, which comes back in its onActivityResult; the result code
     * is REQ_USER_EDIT_SCHOOL in every case.
     */
    public static void startForResult(int REQ_EDIT, Activity activity) {
        Intent intent = new Intent(activity, UserEditCollegeActivity.class);
        activity.startActivityForResult(intent, REQ_EDIT);
    }

    @OnClick({R.id.iv_clear, R.id.rl_back})
    protected void Onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing the text fires onTextChanged with length 0, which hides this clear
                // button again.
                et_keywords.setText("");
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    private void initEdit() {
        // setFilters replaces any filters the layout declared, so EmojiInputFilter becomes the
        // only one on this field.
        InputFilter[] filters = { new EmojiInputFilter() };
        et_keywords.setFilters(filters);

        et_keywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                MyLog.i("开始输入");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Empty text hides the clear button and starts no search, so the previous results
                // stay listed.
                if (s.length() > 0) {
                    iv_clear.setVisibility(View.VISIBLE);
                    if (isQueryRelatedFinish) {
                        searchRelatedKeywords(s.toString());
                    }
                } else {
                    iv_clear.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                MyLog.i("输入结束");
            }
        });
    }


    private void searchRelatedKeywords(String keywords) {
        isQueryRelatedFinish = false;
        new HttpRequest<SchoolSearchEntity>() {

            @Override
            public String createJson() {
                // Asks for the first page of 10 rows; no later page is ever requested.
                Map<String, String> map = new HashMap<>();
                map.put("name", keywords);
                map.put("page_no", String.valueOf(1));
                map.put("page_size", String.valueOf(10));
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(SchoolSearchEntity entity) {
                super.onSuccess(entity);
                isQueryRelatedFinish = true;
                // Results replace the list rather than add to it, so each search shows only its
                // own matches.
                schoolList.clear();
                schoolList.addAll(entity.getData());
                searchAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onFail(int code, String msg, BaseEntity entity) {
                super.onFail(code, msg, entity);
                // A failed search ends too, so the next keystroke searches again.
                isQueryRelatedFinish = true;
            }
        }.start(UserService.class,"querySchoolByKeywords");


    }
}
