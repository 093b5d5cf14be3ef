/*
 * Shows a list of bonus records handed over in the launching intent, together with the current
 * user's avatar and the summed amount. start() serializes the list into the extra, and initView()
 * reads it back. initView() then totals the amounts for the header and gives the same list to a
 * RecyclerView adapter. Views come from activity_red_package_list through the @BindView fields,
 * and the back view closes the screen.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.entity.challenge.BonusInfo;
import com.fensazo.mobile.view.event.challenge.adapter.RedPackageListAdapter;

import java.io.Serializable;
import java.util.List;

public class RedPackageListActivity extends BaseActivity {

    /**
     * Intent extra key, written by start() and read by initView().
     */
    private static final String EXTRA_BONUS_LIST = "bonusList";

    @BindView(R.id.tv_title)
    TextView titleTextView;
    @BindView(R.id.red_package_list_user_icon)
    ImageView mImageView;
    @BindView(R.id.red_package_list_price)
    TextView priceTextView;
    @BindView(R.id.red_package_list)
    RecyclerView recyclerView;

    private RedPackageListAdapter redPackageListAdapter;

    /**
     * The deserialized copy from the intent, and the same instance the adapter is built with.
     */
    private List<BonusInfo> bonusInfos;

    @Override
    protected void initView(Bundle savedInstanceState) {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        titleTextView.setText("红包详情");
        titleTextView.setTextColor(getResources().getColor(R.color.white));
        // The avatar comes from the cached user entity, not from the bonus data, so it shows
        // whoever is logged in.
        ImageLoader.getInstance().displayCricleImage(this, AppCache.getUserEntity().getData().getAvatar(), mImageView);

        // The cast is unchecked: the extra is trusted to be the List<BonusInfo> that start() put
        // in.
        bonusInfos = (List<BonusInfo>) getIntent().getSerializableExtra(EXTRA_BONUS_LIST);

        // For an empty list the price view keeps whatever text the layout gives it, instead of
        // showing a zero total.
        if (!bonusInfos.isEmpty()) {

            // Amounts are summed as int and converted only once at the end, e.g. 150 and 250 give
            // 400, which is then passed to parseFenToYuan for display.
            int amount = 0;
            for (BonusInfo bonusInfo : bonusInfos) {
                amount += bonusInfo.getAmount();
            }
            priceTextView.setText(StringUtils.parseFenToYuan(amount));
        }


        redPackageListAdapter = new RedPackageListAdapter(bonusInfos);
        recyclerView.setAdapter(redPackageListAdapter);
    }

    @Override
    protected void initData() {
    }

    public static void start(Context context, List<BonusInfo> bonusInfoList) {
        Intent intent = new Intent(context, RedPackageListActivity.class);
        // The list implementation must be Serializable, as ArrayList is, or this cast throws
        // ClassCastException.
        intent.putExtra(EXTRA_BONUS_LIST, (Serializable) bonusInfoList);
        context.startActivity(intent);
    }

    @OnClick(R.id.rl_back)
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_red_package_list;
    }

}
