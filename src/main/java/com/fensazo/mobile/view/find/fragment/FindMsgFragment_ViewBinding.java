package com.fensazo.mobile.view.find.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class FindMsgFragment_ViewBinding implements Unbinder {
    private FindMsgFragment target;

    @UiThread
    public FindMsgFragment_ViewBinding(FindMsgFragment target, View source) {
        this.target = target;

        // This is a required lookup, so fragment_find_msg must contain both ids with these view
        // types.
        target.clv_content = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'clv_content'", RecyclerView.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindMsgFragment target = this.target;
        // Unbinding twice throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clv_content = null;
        target.empty_view = null;
    }
}
