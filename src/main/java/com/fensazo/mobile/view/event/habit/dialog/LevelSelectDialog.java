/*
 * Builds a bottom dialog that lets the user pick a price gear from a list and confirm sign-up. The
 * Builder collects the gear list and a LevelSelectListener. create() inflates dialog_level_select,
 * binds the list to a PriceLevelBAdapter and, when the sign-in button is tapped, reports the
 * adapter's selected position to the listener.
 */
package com.fensazo.mobile.view.event.habit.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseDialog;
import com.fensazo.mobile.http.entity.habit.ActivityHabitGear;
import com.fensazo.mobile.view.event.habit.adapter.PriceLevelBAdapter;

import java.util.List;

public class LevelSelectDialog extends BaseDialog {

    public LevelSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context ctx;
        private LevelSelectListener levelSelectListener;
        private List<ActivityHabitGear> habitPriceList;

        public Builder(Context ctx) {
            this.ctx = ctx;
        }

        /**
         * 按钮事件
         * @param listener  LevelSelectListener
         * @return Builder
         */
        public Builder setPositiveListener(LevelSelectListener listener){
            this.levelSelectListener = listener;
            return this;
        }

        /**
         * The list is passed to the adapter inside create(), so it must be set before create() to
         * appear.
         */
        public Builder setPriceList(List<ActivityHabitGear> list){
            this.habitPriceList = list;
            return this;
        }

        public LevelSelectDialog create() {
            final LevelSelectDialog dialog = new LevelSelectDialog(ctx, R.style.CommentDialog);
            View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_level_select, null);

            RecyclerView rcPriceLevel = view.findViewById(R.id.price_level);
            Button btnSignIn = view.findViewById(R.id.price_level_signin);

            // If setPriceList was never called, the adapter receives null.
            PriceLevelBAdapter priceLevelAdapter = new PriceLevelBAdapter(this.habitPriceList);
            rcPriceLevel.setAdapter(priceLevelAdapter);

            // A missing listener is skipped, so tapping sign-in without one does nothing; the
            // dialog is not dismissed here.
            btnSignIn.setOnClickListener(v -> {
                if (levelSelectListener != null) {
                    // selectedPos is read at tap time, so it reflects the latest choice made in
                    // the list.
                    levelSelectListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE,  priceLevelAdapter.getSelectedPos());
                }
            });

            dialog.setContentView(view);
            dialog.setButtomParam();
            return dialog;
        }
    }

    /**
     * Receives the dialog, BUTTON_POSITIVE and the adapter's selected index into the gear list.
     */
    public interface LevelSelectListener {
        void onClick(DialogInterface dialogInterface, int which, int selectedPos);
    }
}
