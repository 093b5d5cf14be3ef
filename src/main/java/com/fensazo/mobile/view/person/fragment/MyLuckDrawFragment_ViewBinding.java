/*
 * Connects a MyLuckDrawFragment to its layout through ButterKnife. It fills the recycler view,
 * empty view and content container fields by id, and nulls them again on unbind.
 */
package com.fensazo.mobile.view.person.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class MyLuckDrawFragment_ViewBinding implements Unbinder {

    private MyLuckDrawFragment target;

    @UiThread
    public MyLuckDrawFragment_ViewBinding(MyLuckDrawFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws, and the message carries the field name.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mine_luck_draw_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", EmptyView.class);
        target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyLuckDrawFragment target = this.target;
        // Unbinding twice throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyView = null;
        target.rl_content = null;
    }
}
