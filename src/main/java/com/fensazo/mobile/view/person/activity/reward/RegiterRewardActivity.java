/*
 * Shows the registration reward dialog for a book passed as an extra: cover, name, comment, a
 * countdown to the end of today, and the next day's book when present. The summary extra becomes
 * the title. The button opens the book cart, and the close icon finishes the activity. Every
 * destroy broadcasts REWARD_REGISTER_FINISH.
 */
package com.fensazo.mobile.view.person.activity.reward;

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
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.TimeUtils;
import com.fensazo.mobile.http.entity.user.RegisterAwardBook;
import com.fensazo.mobile.view.person.activity.BookCartActivity;

public class RegiterRewardActivity extends BaseActivity {

    private static final String EXTRA_REGISTER_AWARD = "registerAward";

    private static final String EXTRA_SUMMARY = "extraSummary";

    @BindView(R.id.register_window_count_down)
    TextView countDownTextView;

    @BindView(R.id.register_cover)
    ImageView coverImageView;

    @BindView(R.id.register_window_close)
    ImageView closeImageView;

    @BindView(R.id.register_name)
    TextView nameTextView;

    @BindView(R.id.upgrade_window_title)
    TextView tltleTextView;

    @BindView(R.id.upgrade_recommend_tips)
    TextView recommendTextView;

    @BindView(R.id.register_preview)
    TextView previewTextView;

    /**
     * The book must be a RegisterAwardBook, because initView casts the extra back to that type.
     */
    public static void start(Context context, RegisterAwardBook book, String summary) {
        Intent starter = new Intent(context, RegiterRewardActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra(EXTRA_REGISTER_AWARD, book);
        starter.putExtra(EXTRA_SUMMARY, summary);
        context.startActivity(starter);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_reward_register;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra leaves book null, and the calls below throw.
        RegisterAwardBook book = (RegisterAwardBook) getIntent().
                getSerializableExtra(EXTRA_REGISTER_AWARD);

        ImageLoader.getInstance().displayImage(book.getBookCover(), this, coverImageView);

        // The countdown is computed once, when the view is set up. At 90 minutes before the end of
        // the day it formats 5,400,000 ms, and nothing here updates it afterwards.
        countDownTextView.setText("倒计时：" + StringUtils.parseTime(
                TimeUtils.getTodayEnd() - System.currentTimeMillis()));

        nameTextView.setText(book.getBookName());

        recommendTextView.setText(book.getComment());

        // With no next book, the preview view keeps whatever text the layout gives it.
        if (book.getNext() != null) {
            previewTextView.setText("明日预告：免费领取《" + book.getNext().getBookName() + "》");
        }

        closeImageView.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // Sets the title from the summary extra.
        tltleTextView.setText(getIntent().getStringExtra(EXTRA_SUMMARY));
    }

    @OnClick(R.id.register_button)
    void toBookCart() {
        // Opens BookCartActivity with the argument 1.
        BookCartActivity.start(this, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Intent intent = new Intent();
        intent.setAction(RewardConst.REWARD_REGISTER_FINISH);
        sendBroadcast(intent);
    }
}
