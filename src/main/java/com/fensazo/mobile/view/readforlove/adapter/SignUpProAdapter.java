/*
 * Shows province names for sign-up, one inflater_province_signup row per SignUpProvinceEntity,
 * mirroring the city adapter but reading province_name. View creation is bracketed by debug log
 * markers.
 */
package com.fensazo.mobile.view.readforlove.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.utool.LogUtil;
import com.fensazo.mobile.view.readforlove.bean.SignUpProvinceEntity;

import java.util.ArrayList;

public class SignUpProAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<SignUpProvinceEntity> arrayList;
    private Context context;

    public SignUpProAdapter(Context context, ArrayList<SignUpProvinceEntity> data){
        this.arrayList = data;
        this.context = context;
    }
    /**
     * 初始化viewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The three numbered markers print before inflating, after inflating and after building
        // the holder, so the last marker seen shows which step was reached.
        LogUtil.printD("onCreateViewHolder1111");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflater_province_signup, parent, false);
        LogUtil.printD("onCreateViewHolder2222");
        ItemHolder holder = new ItemHolder(view);
        LogUtil.printD("onCreateViewHolder3333");
        return holder;
    }

    /**
     * 绑定数据到ViewHolder
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder viewHolder = (ItemHolder)holder;
        // Binding reads province_name at the adapter position, so the list must still hold that
        // index.
        viewHolder.tv_name.setText(arrayList.get(position).province_name);
    }

    @Override
    public int getItemCount() {
        // The item count follows the caller's list, which this adapter holds by reference.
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
