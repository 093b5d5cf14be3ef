/*
 * A dialog that shows a message and a three-column grid of day options, highlights one option and
 * reports its position when confirmed. The constructor only stores the inputs; onCreate sets the
 * layout, binds the views, builds the grid and sizes the window. The inner adapter holds the
 * selected position and redraws every row when it changes.
 */
package com.fensazo.mobile.view.event.challenge.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.common.utils.StringUtils;

import java.util.List;

public class SelectDaysDialog extends Dialog {
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.clv_content)
    RecyclerView clv_content;

    private OnViewClick viewClick;
    private int winW;
    private Context mContext;
    private String content;
    private List<String> daysList;
    private DaysAdapter daysAdapter;


    public SelectDaysDialog(Context context, String content, List<String> daysList, OnViewClick click) {
        super(context, R.style.CommentDialog);
        this.mContext = context;
        this.content = content;
        this.viewClick = click;
        this.daysList = daysList;
        // Window features must be requested before any content is set, which is why this runs in
        // the constructor, ahead of onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_days);
        // Binding must follow setContentView, because the bindings search the window's decor view;
        // initView then relies on the bound fields.
        ButterKnife.bind(this);
        initView();
        setSize();
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        // When content counts as empty, the text already in the layout stays.
        if (!StringUtils.isEmpty(content)) {
            tv_content.setText(content);
        }
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons dismiss first and then notify, and a null listener is simply
                // skipped.
                dismiss();
                if (viewClick != null) {
                    viewClick.onCancle();
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (viewClick != null) {
                    // The index is a position in daysList; if the user never tapped a row it is 0.
                    viewClick.onConfirm(daysAdapter.getSelectIndex());
                }
            }
        });
        daysAdapter = new DaysAdapter(daysList);
        clv_content.setLayoutManager(new GridLayoutManager(mContext, 3));
        clv_content.setAdapter(daysAdapter);
    }

    public void setSize() {
        winW = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams layout = getWindow().getAttributes();
        // Division happens first on integers: a width of 1080 gives 108 × 8 = 864 pixels, and 1085
        // also gives 864 because the remainder is dropped.
        layout.width = winW / 10 * 8;
        getWindow().setAttributes(layout);
        setCancelable(true);
    }

    /**
     * This uses a bound view, so it works only after onCreate has run, that is, after the dialog
     * has been shown; the same holds for setConfirmText.
     */
    public void setCancelText(String cancleText) {
        tv_cancle.setText(cancleText);
    }

    public void setConfirmText(String confirmText) {
        tv_confirm.setText(confirmText);
    }

    public interface OnViewClick {
        void onCancle();

        void onConfirm(int index);
    }

    private class DaysAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Starts at 0, so the first day is highlighted before any tap.
         */
        private int selectIndex = 0;


        public int getSelectIndex() {
            return selectIndex;
        }

        public void setSelectIndex(int selectIndex) {
            this.selectIndex = selectIndex;
            notifyDataSetChanged();
        }

        public DaysAdapter(@Nullable List<String> data) {
            super(R.layout.item_select_day, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item) {
            helper.setText(R.id.tv_amount, item);
            // Rows are matched by indexOf on their text, so equal strings all resolve to the first
            // one's position and are highlighted together.
            if (selectIndex == getData().indexOf(item)) {
                helper.getView(R.id.rl_amount).setBackgroundResource(R.drawable.bg_round_theme);
                helper.setTextColor(R.id.tv_amount, mContext.getResources().getColor(R.color.white));
            } else {
                helper.getView(R.id.rl_amount).setBackgroundResource(R.drawable.bg_round_white);
                helper.setTextColor(R.id.tv_amount, mContext.getResources().getColor(R.color.txt_deep));
            }
            helper.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Redrawing every row clears the old highlight and applies the new one in one
                    // pass.
                    selectIndex = getData().indexOf(item);
                    notifyDataSetChanged();
                }
            });
        }
    }
}
