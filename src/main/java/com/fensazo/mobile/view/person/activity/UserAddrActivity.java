/*
 * Lets the user enter a shipping name, phone number and address, pre-filled from the first address
 * the server returns. The id extra picks the mode. When id is 0 the screen edits the saved
 * address, and submit either adds a new one or updates the loaded one. When id is nonzero the
 * screen claims a reward. It shows the event and gift names and a default checkbox, asks for
 * confirmation, then sends a GetReward request and returns RESULT_OK on success. loadingLayout is
 * created in initView and used by the fetch callbacks, so initView must run before a fetch reply
 * arrives.
 */
package com.fensazo.mobile.view.person.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.user.UserAddrListEntity;
import com.fensazo.mobile.view.event.dating.dialog.ComMaterialDialog;
import com.fensazo.mobile.view.person.activity.reward.GetReward;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.HashMap;
import java.util.Map;

public class UserAddrActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone_num)
    EditText et_phone_num;
    @BindView(R.id.et_addr)
    EditText et_addr;

    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.addr_name_layout)
    LinearLayout nameLayout;

    @BindView(R.id.addr_event_name)
    TextView eventName;
    @BindView(R.id.addr_goods_name)
    TextView goodsName;
    @BindView(R.id.addr_default_auto)
    CheckBox setDefaultCheckBox;

    /**
     * The first entry from the address list, or null when the list was empty or has not loaded;
     * commitAddr uses it to choose between add and update.
     */
    private UserAddrListEntity.DataBean userAddr;
    private DefaultLoadingLayout loadingLayout;
    /**
     * The reward id taken from the intent; 0 means no reward is attached and selects plain address
     * mode.
     */
    private int id;
    private String eventNameStr;
    private String presentNameStr;
    private boolean hasReward = true;
    /**
     * Passed to GetReward.sendMsg; initView overwrites it with the intent extra, which falls back
     * to 0, so the initializer here only holds until initView runs.
     */
    private int type = TYPE_DRAW_PRESENT;

    public static final int TYPE_EVENT_PRESENT = 1;
    public static final int TYPE_DRAW_PRESENT = 2;

    private static final String EXTRA_EVENT_NAME = "eventName";
    private static final String EXTRA_PRESENT_NAME = "presentName";
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_ID = "id";
    /**
     * Request code used by startForResult; the caller receives RESULT_OK only after a reward claim
     * succeeds.
     */
    public static final int REQ_ADDR = 1;


    @Override
    protected int getLayout() {
        return R.layout.activity_user_addr;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText("收货地址");

        eventNameStr = getIntent().getStringExtra(EXTRA_EVENT_NAME);
        presentNameStr = getIntent().getStringExtra(EXTRA_PRESENT_NAME);
        // When the screen is opened through start no extras exist, so id and type both become 0
        // and the screen runs in plain address mode with the name rows hidden.
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        id = getIntent().getIntExtra(EXTRA_ID, 0);

        if (id == 0) {
            hasReward = false;
            setDefaultCheckBox.setVisibility(View.GONE);
            nameLayout.setVisibility(View.GONE);
        } else {
            hasReward = true;
            setDefaultCheckBox.setVisibility(View.VISIBLE);
            nameLayout.setVisibility(View.VISIBLE);
        }

        // The event and gift names are shown only in reward mode; in plain mode their container is
        // hidden and the texts stay unset.
        if (hasReward) {
            eventName.setText(eventNameStr);
            goodsName.setText(presentNameStr);
        }

        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rl_content, true);
        // The retry button on the error state re-runs initData, which fetches the address list
        // again.
        loadingLayout.setErrorButtonListener(v -> initData());
    }

    @Override
    protected void initData() {
        getAddrList();
    }

    @OnClick({R.id.rl_back, R.id.tv_commit})
    protected void Onclick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_commit:
                String name = et_name.getText().toString();
                String phoneNum = et_phone_num.getText().toString();
                String addr = et_addr.getText().toString();

                // checkInput has already shown a toast for the first empty field, so the method
                // just stops here.
                if (!checkInput(name, phoneNum, addr)) {
                    return;
                }

                // Reward mode goes through a confirmation dialog; plain mode saves right away as
                // an add or an update.
                if (hasReward) {
                    commitRewardAddr(name, phoneNum, addr);
                } else {
                    commitAddr(name, phoneNum, addr);
                }


                break;
            default:
                break;
        }
    }

    /**
     * Both names are shown as plain text in reward mode, and a nonzero id turns that mode on; the
     * result arrives in the caller's onActivityResult under REQ_ADDR.
     */
    public static void startForResult(Activity activity, String eventName, String presentName, int id, int type) {
        Intent intent = new Intent(activity, UserAddrActivity.class);
        intent.putExtra(EXTRA_EVENT_NAME, eventName);
        intent.putExtra(EXTRA_PRESENT_NAME, presentName);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TYPE, type);

        activity.startActivityForResult(intent, REQ_ADDR);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows launching from a non-Activity Context; with no extras the
     * screen edits the plain address and returns no result.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UserAddrActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Sends name, mobile and address as a Gson-built JSON object to the service method named
     * "addAddress". Only onSuccess is overridden, so on failure the screen stays open with the
     * input intact.
     */
    private void addAddress(String name, String mobile, String address) {
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("name", name);
                map.put("mobile", mobile);
                map.put("address", address);

                Gson gson = new Gson();

                return gson.toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                super.onSuccess(entity);

                finish();
                ToastUtils.showSingleToast("添加地址成功");
            }

        }.start(UserService.class, "addAddress");
    }

    /**
     * Same body as addAddress plus the id of the loaded address, sent to "updateAddress"; the
     * screen closes only on success.
     */
    private void modifyAddress(int id, String name, String mobile, String address) {
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                map.put("name", name);
                map.put("mobile", mobile);
                map.put("address", address);

                Gson gson = new Gson();

                return gson.toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                super.onSuccess(entity);

                finish();
                ToastUtils.showSingleToast("修改地址成功");
            }


        }.start(UserService.class, "updateAddress");
    }

    /**
     * Requests the address list with an empty JSON object as the body. On success the loading
     * state is cleared. If the list has any entries, the first one fills the three fields and
     * becomes userAddr. An empty list leaves the fields blank and userAddr null, so a later submit
     * adds a new address. On failure the error state with its retry button is shown.
     */
    private void getAddrList(){
        new HttpRequest<UserAddrListEntity>() {
            @Override
            public String createJson() {
                HashMap<String, Object> map = new HashMap<>();

                Gson gson = new Gson();

                return gson.toJson(map);
            }

            @Override
            protected void onSuccess(UserAddrListEntity entity) {
                super.onSuccess(entity);

                loadingLayout.onDone();

                if (entity.getData().size() > 0) {
                    userAddr = entity.getData().get(0);

                    et_name.setText(userAddr.getName());
                    et_phone_num.setText(userAddr.getMobile());
                    et_addr.setText(userAddr.getAddress());
                }
            }

            @Override
            protected void onFail(int code, String message, BaseEntity entity) {
                super.onFail(code, message, entity);

                loadingLayout.onError();
            }

        }.start(UserService.class, "queryAddressList");
    }


    /**
     * Checks name, then phone, then address, and reports only the first empty one. For example,
     * with a name filled in and both phone and address empty, only the phone prompt appears and
     * the method returns false.
     */
    private boolean checkInput(String name, String phoneNum, String addr) {
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showSingleToast("请输入收货人姓名");
            return false;
        }

        if (StringUtils.isEmpty(phoneNum)) {
            ToastUtils.showSingleToast("请输入手机号");
            return false;
        }

        if (StringUtils.isEmpty(addr)) {
            ToastUtils.showSingleToast("请输入收货地址");
            return false;
        }

        return true;
    }


    /**
     * The dialog warns that reward shipping details cannot be changed once submitted. Only the
     * positive button sends the claim; cancel just closes the dialog and nothing is sent.
     */
    private void commitRewardAddr(String name, String phoneNum, String addr){
        ComMaterialDialog.Builder builder = new ComMaterialDialog.Builder(this);
        builder.setMessage("该物品收货信息一旦提交将不可\n修改，是否提交？");
        builder.setPositiveButton("提交", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                getRewardReq(name, phoneNum, addr);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * With an address already loaded its id is updated in place; otherwise a new address is
     * created.
     */
    private void commitAddr(String name, String phoneNum, String addr){
        if (null == userAddr) {
            addAddress(name, phoneNum, addr);
        } else {
            modifyAddress(userAddr.getId(), name, phoneNum, addr);
        }
    }

    /**
     * isDefault is 1 when the checkbox is ticked and 0 otherwise, and it is sent along with the
     * reward id and the three fields. The success callback sets RESULT_OK so a caller that used
     * startForResult learns the claim went through.
     */
    private void getRewardReq(String name, String phone, String address){
        int isDefault = setDefaultCheckBox.isChecked() ? 1 : 0;

        GetReward reward = new GetReward(id, name, phone, address, isDefault);
        reward.sendMsg(type);
        reward.setRewardCallback(new GetReward.GetRewardCallback() {
            @Override
            public void success() {
                //成功领取奖励
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
