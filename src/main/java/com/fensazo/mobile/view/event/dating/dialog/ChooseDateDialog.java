/*
 * Builds a bottom-anchored dialog with three price cards worth 7, 15 and 30. create inflates the
 * layout and keeps the cards in builder fields. It wires each card to store its value in price and
 * to restyle all three through setPriceCardSelected. The click listeners share the builder's
 * fields, so each builder should back only one dialog.
 */
package com.fensazo.mobile.view.event.dating.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseDialog;
import com.fensazo.mobile.widget.PriceCardView;

public class ChooseDateDialog extends BaseDialog {
    /**
     * 基类中定义的构造方法
     */
    public ChooseDateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * 创建Dialog
     */
    public static final class Builder {
        private Context mContext;
        private Button mButton;
        private PriceCardView seven;
        private PriceCardView fifteen;
        private PriceCardView thirty;
        /**
         * Holds 7, the value of the seven card, until a card is tapped; each tap overwrites it
         * with 7, 15 or 30.
         */
        private int price = 7;

        public Builder(Context context) {
            this.mContext = context;
        }

        public ChooseDateDialog create() {
            final ChooseDateDialog dialog = new ChooseDateDialog(mContext, R.style.CommentDialog);
            final View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_dating_choose, null);
            // The lookups fill the fields that setPriceCardSelected reads, so that method must not
            // run before create.
            seven = layout.findViewById(R.id.pcv_seven);
            fifteen = layout.findViewById(R.id.pcv_fifteen);
            thirty = layout.findViewById(R.id.pcv_thirty);
            mButton = layout.findViewById(R.id.btn_ok);
            // Each card's listener sets price before restyling: tapping fifteen gives price 15,
            // and only fifteen shows as selected.
            seven.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    price = 7;
                    setPriceCardSelected(seven);
                }
            });
            fifteen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    price = 15;
                    setPriceCardSelected(fifteen);
                }
            });
            thirty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    price = 30;
                    setPriceCardSelected(thirty);
                }
            });
            mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            dialog.setContentView(layout);
            dialog.setBottomParams(225);

            return dialog;
        }

        /**
         * Clears every card first and then styles the given one. The given card is also one of the
         * three, so reversing the order would leave nothing highlighted.
         */
        private void setPriceCardSelected(PriceCardView card) {
            seven.setNotSelectedColor();
            fifteen.setNotSelectedColor();
            thirty.setNotSelectedColor();
            card.setSelectedColor();

        }

    }


}
