/*
 * Builds a bottom-placed dialog that explains renting, with a close icon and a button that opens
 * IncomeActivity. Two percentages are filled into a string resource for the explanation. Callers
 * make a Builder, optionally call setDescParams, and then call create(); the private constructor
 * leaves the Builder as the only way in. Each create() call inflates a fresh layout and returns a
 * new dialog, which the caller still has to show.
 */
package com.fensazo.mobile.newreader.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseDialog;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.view.person.activity.IncomeActivity;

public class RentDescDialog extends BaseDialog {
    private RentDescDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context mCtx;
        private int rentPercent;
        private int incomePercent;

        public Builder(Context ctx) {
            this.mCtx = ctx;
        }

        /**
         * Both values stay 0 if this is never called, and they are read only inside create().
         */
        public Builder setDescParams(int rentPercent, int incomePercent) {
            this.rentPercent = rentPercent;
            this.incomePercent = incomePercent;

            return this;
        }

        public RentDescDialog create() {
            RentDescDialog rentDescDialog = new RentDescDialog(mCtx, R.style.CommentDialog);

            View layout = LayoutInflater.from(mCtx).inflate(R.layout.dialog_rent_help, null);
            ImageView closeImage = layout.findViewById(R.id.rent_help_close);
            TextView descText = layout.findViewById(R.id.rent_help_desc);
            Button button = layout.findViewById(R.id.rent_help_to_rent);

            // The listeners capture the local dialog, so each dialog instance dismisses only
            // itself.
            closeImage.setOnClickListener(v -> rentDescDialog.dismiss());

            descText.setText(StringUtils.getFormatStr(R.string.rent_desc_detail, rentPercent, incomePercent));

            // Navigation starts before dismiss and uses the Builder's context, not the dialog's.
            button.setOnClickListener(v -> {
                IncomeActivity.start(mCtx);
                rentDescDialog.dismiss();
            });

            rentDescDialog.setContentView(layout);
            rentDescDialog.setButtomParam();

            return rentDescDialog;
        }
    }
}
