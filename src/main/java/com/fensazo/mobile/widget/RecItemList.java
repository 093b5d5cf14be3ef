/*
 * Inflates a fixed layout into this LinearLayout and binds its click handlers with ButterKnife.
 * Clicks on four recommendation views are passed to one registered listener as the clicked view's
 * id.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.mobile.R;

public class RecItemList extends LinearLayout {

    /**
     * May be null until a listener is registered; clicks made before then are dropped.
     */
    private RecItemClick itemClick;

    public RecItemList(Context context) {
        super(context);
        initViews(context);
    }

    public RecItemList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_rec_item_list, this);
        // Binding has to follow the inflate, because the click targets exist only once the layout
        // has been added to this view.
        ButterKnife.bind(this);
    }


    public void setOnPersonItemClick(RecItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * The listener gets the raw view id, so callers tell the four entries apart by comparing it
     * against these same R.id values.
     */
    @OnClick({R.id.recommend_course, R.id.recommend_rent_book, R.id.recommend_rank, R.id.recommend_invite})
    protected void Onclick(View view) {
        if (itemClick != null) {
            itemClick.onItemClick(view.getId());
        }
    }

    public interface RecItemClick {
        void onItemClick(int id);
    }

    public interface OnPersonItemClick {
        void onClick(String id);
    }
}
