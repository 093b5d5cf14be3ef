/*
 * Shows one red packet: the sender's avatar as a circle, the amount, a title and a summary. All of
 * these are read from intent extras in initView, and initData does nothing. The five-argument
 * start writes the extras under the same keys that initView reads, so the two must keep matching.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.http.entity.challenge.BonusInfo;

import java.util.List;

/**
 * 红包详情页
 */
public class RedPackageDetailActivity extends BaseActivity {

    @BindView(R.id.user_icon)
    ImageView mImageView;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.desc)
    TextView desc;

    @Override
    protected int getLayout() {
        return R.layout.activity_red_package_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String avatar = getIntent().getStringExtra("avatar");
        ImageLoader.getInstance().displayCricleImage(this,avatar,mImageView);
        int reward = getIntent().getIntExtra("reward", 0);
        // The reward is taken as hundredths and divided as a double: 1250 shows "12.5", 100 shows
        // "1.0", and a missing extra defaults to 0 and shows "0.0".
        price.setText(""+((reward*1D)/100D));
        title.setText(getIntent().getStringExtra("title"));
        desc.setText(getIntent().getStringExtra("summary"));
    }

    @Override
    protected void initData() {

    }

    public static void start(Context context, List<BonusInfo> bonusInfos){
        Intent intent=new Intent(context,RedPackageDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * The keys reward, avatar, title and summary must match the ones read in initView, or the
     * screen falls back to 0 and empty text.
     */
    public static void start(Context context, int reward,String avatar, String title, String summary){
        Intent intent=new Intent(context,RedPackageDetailActivity.class);
        intent.putExtra("reward",reward);
        intent.putExtra("avatar",avatar);
        intent.putExtra("title",title);
        intent.putExtra("summary",summary);
        context.startActivity(intent);
    }
    @OnClick(R.id.rl_back)
    public void back(){
        finish();
    }
}
