/*
 * Lets the organiser choose a reward rule: a cash bonus for a number of new fans, or a physical
 * item for a number of fans. initData preloads one existing item so the item field starts filled,
 * and tapping the item name opens RewardSelectActivity, whose result replaces it. Confirming
 * checks the fields for the selected mode and returns mode, count, item and amount in a RESULT_OK
 * intent.
 */
package com.fensazo.mobile.view.event.organization.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.entity.org.UProductI;
import com.fensazo.mobile.view.event.organization.entity.RewardInfo;

public class RewardSettingActivity extends BaseActivity {

    /**
     * Result keys read by the caller: mode code, fan count, chosen item and bonus amount in fen.
     */
    public static final String EXTRA_MODE = "extraMode";
    public static final String EXTRA_UNIT = "extraUnit";
    public static final String EXTRA_PRODUCT = "extraProduct";
    public static final String EXTRA_AWARD = "extraAward";

    private final static int REQ_REWARD_SELECT = 1;

    @BindView(R.id.reward_mode_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.reward_set_fans)
    EditText fansEditText;
    @BindView(R.id.reward_set_reward)
    EditText priceEditText;
    @BindView(R.id.reward_goods_set_fans)
    EditText goodsFansEditText;
    @BindView(R.id.reward_goods_set_name)
    TextView goodsNameEditText;

    /**
     * Item for goods mode; it is null until preloaded or picked, and setReward refuses goods mode
     * while it is null.
     */
    private UProductI uProductI;

    @Override
    protected int getLayout() {
        return R.layout.activity_reward_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {


    }

    @Override
    protected void initData() {

        // Requests page 1 with one entry and 200 as the third argument, and keeps the first result
        // as the default item.
        RewardInfo.getRewardList(1, 1, 200, uProductIList -> {

            if (uProductIList != null && !uProductIList.isEmpty()) {
                uProductI = uProductIList.get(0);
                setGoodsReward();
            }
        });

    }

    public static void startForResult(Activity activity, int requestCode) {

        Intent intent = new Intent(activity, RewardSettingActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }



    @OnClick(R.id.reward_goods_set_name)
    void goodsSelect() {

        RewardSelectActivity.startForResult(this, REQ_REWARD_SELECT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == REQ_REWARD_SELECT && resultCode == RESULT_OK) {
            // Reads the chosen item under the key RewardSelectActivity declares and shows its
            // name.
            uProductI = (UProductI) data.getSerializableExtra(RewardSelectActivity.EXTRA_SELECT_REWARD);
            setGoodsReward();
        }
    }

    @OnClick(R.id.reward_ok)
    void setReward() {

        // If no radio button is checked, neither case matches and nothing is returned.
        switch (mRadioGroup.getCheckedRadioButtonId()) {

            case R.id.reward_bonus_mode:
                String fans = fansEditText.getText().toString();
                String price = priceEditText.getText().toString();

                if (TextUtils.isEmpty(fans.trim())) {
                    ToastUtils.showSingleToast("请填写增粉人数");
                    return;
                }

                if (TextUtils.isEmpty(price.trim())) {
                    ToastUtils.showSingleToast("请填写奖励金额");
                    return;
                }

                // Bonus mode returns code 1000 with no item, and the yuan amount becomes fen; for
                // example, "12.34" × 100 rounds to 1234.
                setBackExtra(1000, Integer.parseInt(fans), null, Math.round(Float.parseFloat(price) * 100));

                break;

            case R.id.reward_goods_mode:
                String goodsFansStr = goodsFansEditText.getText().toString();

                if (TextUtils.isEmpty(goodsFansStr.trim())) {
                    ToastUtils.showSingleToast("请填写实物奖励人数");
                    return;
                }

                if (uProductI == null) {
                    ToastUtils.showSingleToast("请先添加实物奖励物品");
                    return;
                }

                // Goods mode returns code 2000 with the item and an amount of 0.
                setBackExtra(2000, Integer.parseInt(goodsFansStr), uProductI, 0);

                break;
        }

    }

    private void setGoodsReward() {
        goodsNameEditText.setText(uProductI.getName());
    }

    /**
     * The parameter shadows the field, so bonus mode puts null under EXTRA_PRODUCT even when an
     * item was preloaded.
     */
    private void setBackExtra(int mode, int unit, UProductI uProductI, int award) {
        Intent intent = new Intent();

        intent.putExtra(EXTRA_MODE, mode);
        intent.putExtra(EXTRA_UNIT, unit);
        intent.putExtra(EXTRA_PRODUCT, uProductI);
        intent.putExtra(EXTRA_AWARD, award);

        setResult(RESULT_OK, intent);
        finish();
    }
}
