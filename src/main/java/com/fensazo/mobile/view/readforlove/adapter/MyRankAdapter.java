/*
 * Lists the user's rankings: each MyRankEntity becomes an inflater_my_rank row showing name, rank
 * and medal, plus a fixed reward label. The holder looks up its four text views once when it is
 * created, and binding only sets their text.
 */
package com.fensazo.mobile.view.readforlove.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.view.readforlove.bean.MyRankEntity;

import java.util.ArrayList;

public class MyRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<MyRankEntity> arrayList;

    public MyRankAdapter(ArrayList<MyRankEntity> data) {
        this.arrayList = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflater_my_rank, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder viewHolder = (ItemHolder)holder;
        viewHolder.tv_name.setText(arrayList.get(position).name);
        viewHolder.tv_rank.setText(arrayList.get(position).rank);
        viewHolder.tv_medal.setText(arrayList.get(position).medal);
        // The label is the same constant text ("view rewards") for every row, whatever the entity
        // holds.
        viewHolder.tv_rewards.setText("查看奖励");
    }

    @Override
    public int getItemCount() {
        // The count is the live size of the list passed in, so the caller must notify the adapter
        // after changing that list.
        return arrayList.size();
    }


    /**
     * Caches the view lookups; the rewards field is bound to the tv_reward id, not tv_rewards.
     */
    class ItemHolder extends RecyclerView.ViewHolder{
        TextView tv_name;
        TextView tv_rank;
        TextView tv_medal;
        TextView tv_rewards;
        public ItemHolder(View view){
            super(view);
            tv_name = (TextView)view.findViewById(R.id.tv_name);
            tv_rank = (TextView)view.findViewById(R.id.tv_rank);
            tv_medal = (TextView)view.findViewById(R.id.tv_medal);
            tv_rewards = (TextView)view.findViewById(R.id.tv_reward);
        }
    }

}
