package com.fensazo.mobile.view.event.challenge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.StringUtils;

import java.util.List;

/**
 * 发表评论/动态时的图片格子。
 * An "" entry in the list is the add tile: it shows the add icon and no delete button. Taps on
 * iv_push_img and iv_delete go to the listener with the view and its position, so the screen
 * tells them apart by view id. At most maxCount tiles are shown.
 */
public class ChallengeSelfCommentPicAdapter extends RecyclerView.Adapter<ChallengeSelfCommentPicAdapter.PicHolder> {

    private List<String> imgList;
    private Context context;
    private int maxCount;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public ChallengeSelfCommentPicAdapter(List<String> imgList, Context context, int maxCount) {
        this.imgList = imgList;
        this.context = context;
        this.maxCount = maxCount;
    }

    @Override
    public PicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_pic, parent, false);
        return new PicHolder(view);
    }

    @Override
    public void onBindViewHolder(final PicHolder holder, int position) {
        String path = imgList.get(position);
        if (StringUtils.isEmpty(path)) {
            holder.iv_push_img.setImageResource(R.mipmap.icon_add);
            holder.iv_delete.setVisibility(View.GONE);
        } else {
            ImageLoader.getInstance().displayImage(path, context, holder.iv_push_img);
            holder.iv_delete.setImageResource(android.R.drawable.ic_delete);
            holder.iv_delete.setVisibility(View.VISIBLE);
        }

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's current position, since deletes shift the tiles after it.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        };
        holder.iv_push_img.setOnClickListener(clickListener);
        holder.iv_delete.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return Math.min(imgList.size(), maxCount);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    static class PicHolder extends RecyclerView.ViewHolder {
        ImageView iv_push_img;
        ImageView iv_delete;

        PicHolder(View view) {
            super(view);
            iv_push_img = (ImageView) view.findViewById(R.id.iv_push_img);
            iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        }
    }
}
