/*
 * Header view for a successful challenge: it inflates its layout into itself and binds an avatar,
 * a time, a book cover, a book name and a reward text view whose clicks are routed to Onclick.
 */
package com.fensazo.mobile.view.event.challenge.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.mobile.R;

/**
 * 摘要: 挑战成功view
 */

public class ChallengeDetailCSuccess extends RelativeLayout {

    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_book_cover)
    ImageView iv_book_cover;
    @BindView(R.id.tv_book_name)
    TextView tv_book_name;
    @BindView(R.id.tv_get_reward)
    TextView tv_get_reward;

    /**
     * Both shorter constructors delegate to the three-argument one, so inflation and binding run
     * once whichever constructor is used.
     */
    public ChallengeDetailCSuccess(Context context) {
        this(context, null);
    }

    public ChallengeDetailCSuccess(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChallengeDetailCSuccess(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout as children, and binding against the
        // returned view finds the annotated fields there.
        View view = inflate(getContext(), R.layout.header_challenge_detail_c_success, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Dispatches on the clicked view's id; only tv_get_reward is registered for clicks.
     */
    @OnClick({R.id.tv_get_reward})
    protected void Onclick(View v){
        switch (v.getId()){
            case R.id.tv_get_reward:

                break;
        }
    }
}
