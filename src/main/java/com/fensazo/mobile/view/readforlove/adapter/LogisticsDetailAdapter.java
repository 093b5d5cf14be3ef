/*
 * Renders LogisticsDetailEntity items as a vertical timeline. Each row shows a title and a time,
 * with a connector line above and below a circle marker. The first row gets a green circle and no
 * top line, and the last row gets no bottom line, so the line runs only between entries.
 */
package com.fensazo.mobile.view.readforlove.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.view.readforlove.bean.LogisticsDetailEntity;

import java.util.ArrayList;

public class LogisticsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<LogisticsDetailEntity> data;

    public LogisticsDetailAdapter(ArrayList<LogisticsDetailEntity> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflater_logistics_detail, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder viewHolder = (ItemHolder)holder;
        viewHolder.tv_title.setText(data.get(position).title);
        viewHolder.tv_time.setText(data.get(position).time);

        // Every decoration is reset before the position checks, because a recycled holder may
        // still carry the hidden line or green circle from an end row.
        viewHolder.view_top_line.setVisibility(View.VISIBLE);
        viewHolder.view_bottom_line.setVisibility(View.VISIBLE);
        viewHolder.view_circle_line.setBackgroundResource(R.drawable.logistics_gray_circle);

        // Example with three items: row 0 hides its top line and turns green, row 1 keeps both
        // lines and stays gray, and row 2 hides its bottom line. A single item hits both branches,
        // so it shows no lines and a green circle.
        if(position == 0){
            viewHolder.view_top_line.setVisibility(View.INVISIBLE);
            viewHolder.view_circle_line.setBackgroundResource(R.drawable.logistics_green_circle);
        }

        if(position == data.size() - 1){
            viewHolder.view_bottom_line.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    class ItemHolder extends RecyclerView.ViewHolder{
        TextView tv_title;
        TextView tv_time;
        View view_top_line;
        View view_bottom_line;
        View view_circle_line;
        public ItemHolder(View view){
            super(view);
            tv_title = (TextView)view.findViewById(R.id.tv_title);
            tv_time = (TextView)view.findViewById(R.id.tv_time);
            view_top_line = view.findViewById(R.id.line_top);
            view_bottom_line = view.findViewById(R.id.line_bottom);
            view_circle_line = view.findViewById(R.id.view_circle);
        }
    }
}
