/*
 * Lists the per-match details of a province ranking: each ProvinceRankPopEntity becomes an
 * inflater_province_rank_detail row with scene, confrontation, date, result and love text.
 * ItemHolder resolves the five text views once per inflated row, and onBindViewHolder copies the
 * entity at the given position into them on every bind.
 */
package com.fensazo.mobile.view.readforlove.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.view.readforlove.bean.ProvinceRankPopEntity;

import java.util.ArrayList;

public class ProvinceRankPopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ProvinceRankPopEntity> arrayList;

    public ProvinceRankPopAdapter(ArrayList<ProvinceRankPopEntity> data) {
        this.arrayList = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflater_province_rank_detail, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder viewHolder = (ItemHolder)holder;
        // The holder field spelled tv_sence is the view with id tv_scene. The list is indexed by
        // position, so it must not shrink without notifying the adapter.
        viewHolder.tv_sence.setText(arrayList.get(position).scene);
        viewHolder.tv_confrontation.setText(arrayList.get(position).confrontation);
        viewHolder.tv_date.setText(arrayList.get(position).date);
        viewHolder.tv_result.setText(arrayList.get(position).result);
        viewHolder.tv_love.setText(arrayList.get(position).love);
    }

    @Override
    public int getItemCount() {
        // The size of the shared list decides how many rows exist.
        return arrayList.size();
    }


    class ItemHolder extends RecyclerView.ViewHolder{
        TextView tv_sence;
        TextView tv_date;
        TextView tv_confrontation;
        TextView tv_result;
        TextView tv_love;
        public ItemHolder(View view){
            super(view);
            tv_sence = (TextView)view.findViewById(R.id.tv_scene);
            tv_date = (TextView)view.findViewById(R.id.tv_date);
            tv_confrontation = (TextView)view.findViewById(R.id.tv_confrontation);
            tv_result = (TextView)view.findViewById(R.id.tv_result);
            tv_love = (TextView)view.findViewById(R.id.tv_love);
        }
    }
}
