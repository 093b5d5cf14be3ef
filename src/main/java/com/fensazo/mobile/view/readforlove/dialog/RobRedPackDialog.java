/*
 * Builds a dialog that shows a money amount and, when the img_rob view is tapped, moves four coin
 * views along curved paths toward the middle of the dialog. The Builder stores the amount text
 * through setMoney. create() inflates the layout, sets that text, finds the four
 * BeizerAnimationView coins and attaches the click handler, then returns the dialog unshown.
 * Widths and positions are read inside the click handler rather than in create(), because views
 * have no measured size or final position until they are laid out.
 */
package com.fensazo.mobile.view.readforlove.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseDialog;
import com.fensazo.mobile.view.readforlove.view.BeizerAnimationView;

/**
 * 领取红包弹出框
*/
public class RobRedPackDialog extends BaseDialog {
    public RobRedPackDialog(Context context) {
        super(context);
    }

    public RobRedPackDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder{
        private Context mContext;
        private TextView tv_title;
        private TextView tv_money;
        private String moneyStr;


        public Builder(Context context) {
            this.mContext = context;

        }

        public Builder setMoney(String moneyStr) {
            this.moneyStr = moneyStr;
            return this;
        }

        public RobRedPackDialog create() {
            final RobRedPackDialog dialog = new RobRedPackDialog(mContext, R.style.CommentDialog);
            final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_rob_redpack, null);
            tv_title = (TextView) view.findViewById(R.id.tv_rob_redpack);
            tv_money = (TextView) view.findViewById(R.id.tv_rob_redpack_money);
            tv_money.setText(moneyStr);
            final BeizerAnimationView img1 = view.findViewById(R.id.iv_coin1);
            final BeizerAnimationView img2 = view.findViewById(R.id.iv_coin2);
            final BeizerAnimationView img3 = view.findViewById(R.id.iv_coin3);
            final BeizerAnimationView img4 = view.findViewById(R.id.iv_coin4);
            // Each tap reads every coin's current x and y as its start point, so a later tap
            // starts from wherever the coins are at that moment.
            view.findViewById(R.id.img_rob).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // width of the whole dialog layout, coins fly towards its centre
                    int width = view.getMeasuredWidth();

                    img1.setStartPosition(new Point((int) img1.getX(), (int) img1.getY()));
                    // End x is the dialog's horizontal centre shifted left by a dp offset. For
                    // example, a width of 1080 px at density 3 gives 540 - 75 = 465 px. Coins 1, 3
                    // and 4 all end at img2's y.
                    img1.setEndPosition(new Point(width / 2 - dip2px(25), (int) img2.getY()));
                    img1.startBeizerAnimation(-150, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                        }
                    });
                    img2.setStartPosition(new Point((int) img2.getX(), (int) img2.getY()));
                    // img2 ends 10 dp left of centre and 6 dp below its own start height, which is
                    // 18 px lower at density 3.
                    img2.setEndPosition(new Point(width / 2 - dip2px(10), (int) (img2.getY() + dip2px(6))));
                    img2.startBeizerAnimation(-50, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                        }
                    });

                    img3.setStartPosition(new Point((int) img3.getX(), (int) img3.getY()));
                    img3.setEndPosition(new Point(width / 2 - dip2px(12), (int) img2.getY()));
                    img3.startBeizerAnimation(80, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                        }
                    });

                    img4.setStartPosition(new Point((int) img4.getX(), (int) img4.getY()));
                    img4.setEndPosition(new Point(width / 2 - dip2px(25), (int) img2.getY()));
                    img4.startBeizerAnimation(80, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                        }
                    });
                }
            });

            dialog.setContentView(view);
            return dialog;
        }

        /**
         * Converts dp to pixels using the screen density, and adds 0.5 so the int cast rounds to
         * the nearest value. For example, 25 dp at density 2.75 is 68.75 + 0.5 = 69.25, which
         * gives 69 px.
         */
        public int dip2px(float dpValue) {
            final float scale = mContext.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }
    }

}
