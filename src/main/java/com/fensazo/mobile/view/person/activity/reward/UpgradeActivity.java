/*
 * Shows a reward popup for one of several reward kinds. A static start method packs a serialized
 * reward entity (or a list of book rewards), an integer kind code and a title string into the
 * Intent, and initData reads them back. getEntity switches on the kind code to fill the icon, the
 * two tip lines and the action button, whose click listener opens the screen that matches the
 * reward. Closing the window finishes the activity, and onDestroy then sends a broadcast so other
 * components can react to the popup going away.
 */
package com.fensazo.mobile.view.person.activity.reward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.entity.enums.EntityTypeEnum;
import com.fensazo.mobile.http.entity.user.LuckTicket;
import com.fensazo.mobile.http.entity.user.ReadcardOrder;
import com.fensazo.mobile.http.entity.user.RewardBookInfo;
import com.fensazo.mobile.http.entity.user.RewardGoods;
import com.fensazo.mobile.http.entity.user.RewardVip;
import com.fensazo.mobile.http.entity.user.Voucher;
import com.fensazo.mobile.view.main.activity.FavourActivity;
import com.fensazo.mobile.view.person.activity.BookCartActivity;
import com.fensazo.mobile.view.person.activity.LuckDrawListActivity;
import com.fensazo.mobile.view.person.activity.UserAddrActivity;
import com.fensazo.mobile.view.person.activity.VIPCardActivity;

import java.io.Serializable;
import java.util.List;

public class UpgradeActivity extends BaseActivity {

    /**
     * Both start overloads and initData must use these same keys; a mismatch makes the reads
     * return null or the default.
     */
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_SUMMARY = "extraSummary";
    @BindView(R.id.upgrade_content_icon)
    ImageView iconImageView;
    @BindView(R.id.upgrade_tips1)
    TextView tips1TextView;
    @BindView(R.id.upgrade_tips2)
    TextView tips2TextView;
    @BindView(R.id.upgrade_button)
    Button mButton;
    @BindView(R.id.upgrade_window_title)
    TextView titleTextView;
    /**
     * Kind code read from the Intent. It picks the branch in getEntity, and codes outside 3 to 9
     * leave the views as the layout defines them.
     */
    private int type;
    /**
     * Key of the reward entity extra. getEntity casts whatever is stored here according to the
     * kind code, so the object's class and the code must agree.
     */
    private static final String EXTRA_SERIALIZABLE = "entity";
    /**
     * Title text from the Intent. It is kept as a field because the prize button in getEntity
     * reads it when tapped.
     */
    private String extra;

    @Override
    protected void initData() {
        // type must be read before getEntity, since the switch depends on it. When the extra is
        // absent it falls back to the voucher enum's code.
        type = getIntent().getIntExtra(EXTRA_TYPE, EntityTypeEnum.VOUCHER.getCode());
        getEntity();
        // This is assigned after getEntity, yet the prize-branch listener still sees it, because
        // the lambda reads the field only when the button is tapped.
        extra = getIntent().getStringExtra(EXTRA_SUMMARY);
        titleTextView.setText(extra);
    }

    /**
     * Launches the popup for a single reward entity. FLAG_ACTIVITY_NEW_TASK lets this run from a
     * non-activity context. The entity's class must match the branch for the kind code, or the
     * cast in getEntity throws ClassCastException.
     */
    public static void start(Context context, Serializable serializable, int type, String summary) {
        Intent intent = new Intent(context, UpgradeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_SERIALIZABLE, serializable);
        intent.putExtra(EXTRA_SUMMARY, summary);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Overload for a list of book rewards, read back by the kind-9 branch. The cast needs the
     * runtime list to implement Serializable, as ArrayList does; otherwise it throws
     * ClassCastException before the Intent is sent.
     */
    public static void start(Context context, List<RewardBookInfo> bookInfos, int type, String summary) {
        Intent intent = new Intent(context, UpgradeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_SERIALIZABLE, (Serializable) bookInfos);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_SUMMARY, summary);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_upgrade_reward;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * The view binding wires this to the close view. Finishing leads to onDestroy and its
     * broadcast.
     */
    @OnClick(R.id.upgrade_window_close)
    void close() {
        finish();
    }

    /**
     * Fills the window from the Intent entity. Each branch casts to one entity type, so the extra
     * must be present and of that type. A missing extra gives a null entity, and the first getter
     * call then throws NullPointerException.
     */
    private void getEntity() {
        switch (type) {
            case 3:
                Voucher voucher = (Voucher) getIntent().getSerializableExtra(EXTRA_SERIALIZABLE);
                iconImageView.setImageResource(R.mipmap.ic_reward_coupon);
                tips1TextView.setText(voucher.getName());
                tips1TextView.setTextSize(15);
                // The expiry timestamp is formatted by StringUtils.parseTimestamp4 and shown after
                // the fixed label.
                long expireTime = voucher.getExpireTime().longValue();
                tips2TextView.setText("有效期至：" + StringUtils.parseTimestamp4(expireTime));
                tips2TextView.setTextSize(12);
                mButton.setText("立即使用");
                mButton.setOnClickListener(v -> FavourActivity.start(mContext));
                break;
            case 4:
                ReadcardOrder order = (ReadcardOrder) getIntent().getSerializableExtra(EXTRA_SERIALIZABLE);
                iconImageView.setImageResource(R.mipmap.ic_reward_card);
                tips1TextView.setText(order.getTitle());
                tips1TextView.setTextSize(18);
                tips2TextView.setVisibility(View.GONE);
                mButton.setText("立即使用");
                mButton.setOnClickListener(v -> FavourActivity.start(mContext));
                break;
            case 5:
                RewardBookInfo bookInfo = (RewardBookInfo) getIntent().getSerializableExtra(EXTRA_SERIALIZABLE);
                iconImageView.setImageResource(R.mipmap.ic_reward_book);
                tips1TextView.setText(bookInfo.getName());
                tips1TextView.setTextSize(12);
                tips2TextView.setVisibility(View.GONE);
                mButton.setText("查看详情");
                mButton.setOnClickListener(v -> BookCartActivity.start(mContext, 1));
                break;
            case 6:
                LuckTicket luckTicket = (LuckTicket) getIntent().getSerializableExtra(EXTRA_SERIALIZABLE);
                iconImageView.setImageResource(R.mipmap.ic_reward_ticket);
                tips1TextView.setText(luckTicket.getName());
                tips1TextView.setTextSize(15);
                // A null end time shows a fixed permanent-validity text instead of a date, so only
                // non-null values reach longValue.
                if (luckTicket.getEndTime() == null) {
                    tips2TextView.setText("有效期至：永久有效");
                } else {
                    long ticketEndTime = luckTicket.getEndTime().longValue();
                    tips2TextView.setText("有效期至：" + StringUtils.parseTimestamp4(ticketEndTime));
                }
                tips2TextView.setTextSize(12);
                mButton.setText("立即使用");
                mButton.setOnClickListener(v -> LuckDrawListActivity.start(this));
                break;
            case 7:
                final RewardGoods rewardGoods = (RewardGoods) getIntent().getSerializableExtra(EXTRA_SERIALIZABLE);
                iconImageView.setImageResource(R.mipmap.ic_reward_goods);
                tips1TextView.setText(rewardGoods.getPrizeName());
                tips1TextView.setTextSize(18);
                tips2TextView.setVisibility(View.GONE);
                mButton.setText("领取奖励");
                // The window title passed at start is forwarded with the prize name and id.
                mButton.setOnClickListener(v -> UserAddrActivity.startForResult(this,
                        extra, rewardGoods.getPrizeName(), rewardGoods.getId(), UserAddrActivity.TYPE_EVENT_PRESENT));
                break;
            case 8:
                RewardVip rewardVip = (RewardVip) getIntent().getSerializableExtra(EXTRA_SERIALIZABLE);
                iconImageView.setImageResource(R.mipmap.ic_reward_vip);
                tips1TextView.setText(rewardVip.getTitle());
                tips1TextView.setTextSize(18);
                tips2TextView.setVisibility(View.GONE);
                mButton.setText("查看详情");
                mButton.setOnClickListener(v -> VIPCardActivity.start(this));
                break;
            case 9:
                // The cast assumes the list stored by the second start overload. Each name is
                // wrapped in 《》 after a fixed prefix: books A and B give 赠送《A》《B》, and an empty
                // list leaves only the prefix.
                List<RewardBookInfo> bookInfoList = (List<RewardBookInfo>) getIntent()
                        .getSerializableExtra(EXTRA_SERIALIZABLE);
                iconImageView.setImageResource(R.mipmap.ic_reward_book);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("赠送");
                for (RewardBookInfo info : bookInfoList) {
                    stringBuilder.append("《").append(info.getName()).append("》");
                }
                tips1TextView.setText(stringBuilder.toString());
                tips1TextView.setTextSize(12);
                tips2TextView.setVisibility(View.GONE);
                mButton.setText("查看详情");
                mButton.setOnClickListener(v -> BookCartActivity.start(mContext, 1));
                break;
            // An unknown code fills nothing and leaves the button without a listener.
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Runs on every destroy, whether from the close button or otherwise. The Intent carries
        // only an action and no component, so every receiver registered for that action gets it.
        super.onDestroy();
        Intent intent = new Intent();//创建Intent对象
        intent.setAction("com.telverex.mobile.action.REWARD_DIALOG_FINISH");//定义Intent的action
        sendBroadcast(intent);//发送广播
    }
}
