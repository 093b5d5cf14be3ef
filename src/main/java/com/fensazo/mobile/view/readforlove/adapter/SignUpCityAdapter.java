/*
 * Shows a list of city names for sign-up, one inflater_province_signup row per SignUpCityEntity,
 * reusing the row layout of the province list. Only the tv_name text view is filled.
 */
package com.fensazo.mobile.view.readforlove.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.view.readforlove.bean.SignUpCityEntity;

import java.util.ArrayList;

public class SignUpCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<SignUpCityEntity> arrayList;
    private Context context;

    public SignUpCityAdapter(Context context, ArrayList<SignUpCityEntity> data){
        // Keeps a reference to the caller's list rather than a copy, so later edits to that list
        // appear once the adapter is notified.
        this.arrayList = data;
        this.context = context;
    }
    /**
     * 初始化viewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets RecyclerView attach the row
        // itself while still applying the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflater_province_signup, parent, false);
        return new ItemHolder(view);
    }

    /**
     * 绑定数据到ViewHolder
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder viewHolder = (ItemHolder)holder;
        // Writes city_name from the entity at this position; RecyclerView only passes positions
        // below getItemCount.
        viewHolder.tv_name.setText(arrayList.get(position).city_name);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder{
        public TextView tv_name;
        public ItemHolder(View view){
            super(view);
            tv_name = (TextView)view.findViewById(R.id.tv_name);
        }
    }
}
