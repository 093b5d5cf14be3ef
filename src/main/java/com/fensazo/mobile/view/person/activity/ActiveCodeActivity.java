/*
 * Screen where the user types an activation code and sends it to UserService "activeCode", and
 * which shows the latest redeemed code's time and award list. initView creates the loading dialog
 * and hands the gifts list to the adapter. initData and every successful activation then call
 * getLatestGift, which fills that list. Both requests show the shared loading dialog and dismiss
 * it in their success and failure callbacks.
 */
package com.fensazo.mobile.view.person.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.user.CodeGiftEntity;
import com.fensazo.mobile.http.entity.user.RedeemAward;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.person.adapter.ActiveCodeGiftAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用于激活码的激活
 */

public class ActiveCodeActivity extends BaseActivity {

    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.ll_active_content)
    LinearLayout ll_active_content;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.clv_content)
    RecyclerView clv_content;


    private ActiveCodeGiftAdapter giftAdapter;

    private LoadingDialog loadingDialog;

    /**
     * The same instance is passed to the adapter in initView; getLatestGift clears and refills it,
     * then calls notifyDataSetChanged.
     */
    private List<RedeemAward> gifts = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        giftAdapter = new ActiveCodeGiftAdapter(gifts,this);
        clv_content.setAdapter(giftAdapter);
    }

    @Override
    protected void initData() {
        getLatestGift();
    }

    @OnClick(R.id.tv_active)
    protected void activeCode(View view) {
        String code = et_code.getText().toString();
        // An empty code returns here with a toast, before the loading dialog is shown and before
        // any request is sent.
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showSingleToast("请输入有效激活码");
            return;
        }
        loadingDialog.show();
        new HttpRequest(){

            @Override
            public String createJson() {
                // The body is a JSON object with a single "code" field, e.g. entering ABC123 sends
                // {"code":"ABC123"}.
                Map map = new HashMap();
                map.put("code",code);

                Gson gson = new Gson();
                return gson.toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                super.onSuccess(entity);
                // After activation the award panel is reloaded from the server rather than updated
                // locally.
                getLatestGift();
                et_code.setText("");
                loadingDialog.dismiss();
                ToastUtils.showSingleToast("激活成功");
            }

            @Override
            protected void onFail(int errorCode, String errorMessage, BaseEntity entity) {
                super.onFail(errorCode, errorMessage, entity);
                // The input is not cleared on failure, so the entered code stays in the field to
                // be corrected and sent again.
                loadingDialog.dismiss();
            }
        }.start(UserService.class,"activeCode");

    }

    /**
     * 获取最新的礼品信息
     */
    private void getLatestGift(){
        loadingDialog.show();
        new HttpRequest<CodeGiftEntity>(){

            @Override
            public String createJson() {
                // An empty map serializes to {}, so this request sends an empty JSON object.
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                Gson gson = new Gson();
                return gson.toJson(stringObjectHashMap);
            }

            @Override
            protected void onSuccess(CodeGiftEntity data) {
                super.onSuccess(data);
                loadingDialog.dismiss();
                // A null redeem code hides the whole award panel. Otherwise the panel is shown,
                // the code's update time is formatted as yyyy-MM-dd HH:mm, and the award list is
                // replaced.
                if(data.getData().getRedeemCode() !=null){
                    UIUtils.showViews(ll_active_content);
                    tv_date.setText(FormatUtils.getFormatDateTime("yyyy-MM-dd HH:mm",data.getData().getRedeemCode().getUpdateTime()));
                    // Clearing before addAll replaces the list instead of appending to it, so
                    // reloading after each activation does not show awards twice.
                    gifts.clear();
                    gifts.addAll(data.getData().getAwardList());
                    giftAdapter.notifyDataSetChanged();
                }else{
                    UIUtils.goneViews(ll_active_content);
                }
            }

            @Override
            protected void onFail(int errorCode, String errorMessage, BaseEntity entity) {
                super.onFail(errorCode, errorMessage, entity);
                loadingDialog.dismiss();
            }
        }.start(UserService.class,"latestGist");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_active_code;
    }
}
