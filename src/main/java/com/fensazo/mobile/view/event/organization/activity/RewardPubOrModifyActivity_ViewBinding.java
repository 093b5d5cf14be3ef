/*
 * ButterKnife binding for RewardPubOrModifyActivity: the constructor looks up the toolbar, the
 * three text fields and the photo grid in the given view and assigns them to the activity's
 * fields, and unbind clears them again. The one-argument constructor searches the window's decor
 * view. A missing or mistyped view fails at bind time in findRequiredViewAsType, whose description
 * string names the field involved.
 */
package com.fensazo.mobile.view.event.organization.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.NewToolBar;

public class RewardPubOrModifyActivity_ViewBinding implements Unbinder {
    private RewardPubOrModifyActivity target;

    @UiThread
    public RewardPubOrModifyActivity_ViewBinding(RewardPubOrModifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RewardPubOrModifyActivity_ViewBinding(RewardPubOrModifyActivity target, View source) {
        this.target = target;

        target.mNewToolBar = Utils.findRequiredViewAsType(source, R.id.reward_pm_tool_bar, "field 'mNewToolBar'", NewToolBar.class);
        target.nameEditText = Utils.findRequiredViewAsType(source, R.id.reward_pm_name, "field 'nameEditText'", EditText.class);
        target.priceEditText = Utils.findRequiredViewAsType(source, R.id.reward_pm_price, "field 'priceEditText'", EditText.class);
        target.introEditText = Utils.findRequiredViewAsType(source, R.id.reward_pm_intro, "field 'introEditText'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.reward_pm_pics, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RewardPubOrModifyActivity target = this.target;
        // unbind may run only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNewToolBar = null;
        target.nameEditText = null;
        target.priceEditText = null;
        target.introEditText = null;
        target.mRecyclerView = null;
    }
}
