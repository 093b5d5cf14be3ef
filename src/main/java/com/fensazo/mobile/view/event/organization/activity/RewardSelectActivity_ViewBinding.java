/*
 * ButterKnife binding for RewardSelectActivity that assigns the toolbar, the list and the empty
 * view from a view, either the one passed in or the window's decor view. unbind sets those fields
 * to null so the activity stops holding the views. The required lookups fail at bind time if any
 * ID is missing from the layout.
 */
package com.fensazo.mobile.view.event.organization.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.NewToolBar;

public class RewardSelectActivity_ViewBinding implements Unbinder {
    private RewardSelectActivity target;

    @UiThread
    public RewardSelectActivity_ViewBinding(RewardSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RewardSelectActivity_ViewBinding(RewardSelectActivity target, View source) {
        this.target = target;

        target.mNewToolBar = Utils.findRequiredViewAsType(source, R.id.reward_new_tool, "field 'mNewToolBar'", NewToolBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.reward_select, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.reward_select_empty, "field 'mEmptyView'", EmptyView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RewardSelectActivity target = this.target;
        // A second unbind call throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNewToolBar = null;
        target.mRecyclerView = null;
        target.mEmptyView = null;
    }
}
