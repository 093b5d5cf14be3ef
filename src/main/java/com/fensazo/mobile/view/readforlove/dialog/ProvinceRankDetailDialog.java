/*
 * Builds a dialog that lists ProvinceRankPopEntity rows in a vertical RecyclerView. The caller
 * passes the list to Builder.setData. create() then inflates the layout, wraps the list in a
 * ProvinceRankPopAdapter, attaches that adapter and a layout manager to the RecyclerView, and
 * returns the dialog unshown.
 */
package com.fensazo.mobile.view.readforlove.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseDialog;
import com.fensazo.mobile.view.readforlove.adapter.ProvinceRankPopAdapter;
import com.fensazo.mobile.view.readforlove.bean.ProvinceRankPopEntity;

import java.util.ArrayList;

public class ProvinceRankDetailDialog extends BaseDialog {

    public ProvinceRankDetailDialog(Context context) {
        super(context);
    }

    public ProvinceRankDetailDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context mContext;
        private RecyclerView rlv;
        private ProvinceRankPopAdapter adapter;
        private ArrayList<ProvinceRankPopEntity> data;
        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * Keeps a reference to the caller's list rather than a copy, so the list should be filled
         * before create() is called.
         */
        public Builder setData(ArrayList<ProvinceRankPopEntity> arrayList) {
            this.data = arrayList;
            return this;
        }

        public ProvinceRankDetailDialog create() {
            final ProvinceRankDetailDialog dialog = new ProvinceRankDetailDialog(mContext, R.style.CommentDialog);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_province_rank_detail, null);
            rlv = (RecyclerView) view.findViewById(R.id.rlv_rank_pop);

            adapter = new ProvinceRankPopAdapter(data);
            // A RecyclerView lays out no rows without a layout manager; false keeps the rows in
            // top-to-bottom order.
            rlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            rlv.setAdapter(adapter);
            dialog.setContentView(view);
            return dialog;
        }


    }
}
