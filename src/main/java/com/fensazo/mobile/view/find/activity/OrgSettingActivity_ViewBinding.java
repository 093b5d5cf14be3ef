/*
 * Wires the views of OrgSettingActivity's settings screen into the activity's fields and sends
 * clicks on eight views to its single Onclick method. Onclick gets the clicked view, so the
 * activity can tell the views apart. The constructor must run after the activity's layout is set,
 * because every lookup is required and throws an exception naming the missing field or method.
 * unbind reverses the constructor: it clears the activity's view fields, detaches each listener
 * and drops the stored views, and it may run only once per binding.
 */
package com.fensazo.mobile.view.find.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class OrgSettingActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value here marks the binding as already cleared.
     */
    private OrgSettingActivity target;

    /**
     * Clickable views are kept here, apart from the activity's fields, so unbind can still remove
     * their listeners after the activity fields are nulled; rl_publish and rl_member exist only
     * here because the activity has no field for them.
     */
    private View tvExitView;
    private View rlApplyManagerView;
    private View rlJoinConditionView;
    private View rlHeaderView;
    private View rlRelateContentView;
    private View rlIntroView;
    private View rlMemberView;
    private View rlPublishView;

    @UiThread
    public OrgSettingActivity_ViewBinding(OrgSettingActivity target) {
        // Binds against the window's decor view, so lookups search the whole activity hierarchy;
        // the content view must already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrgSettingActivity_ViewBinding(final OrgSettingActivity target, View source) {
        this.target = target;

        target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_join_condition = Utils.findRequiredViewAsType(source, R.id.tv_join_condition, "field 'tv_join_condition'", TextView.class);
        target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
        target.tv_related = Utils.findRequiredViewAsType(source, R.id.tv_related, "field 'tv_related'", TextView.class);
        target.tv_member = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tv_member'", TextView.class);
        target.tv_publish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tv_publish'", TextView.class);
        target.tv_organization_data = Utils.findRequiredViewAsType(source, R.id.tv_organization_data, "field 'tv_organization_data'", TextView.class);
        // One lookup serves both the field and the listener, and the description string names
        // both, so a missing view reports which binding failed.
        View view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tv_exit' and method 'Onclick'");
        // castView checks the found view against TextView and throws with the field description if
        // the type differs.
        target.tv_exit = Utils.castView(view, R.id.tv_exit, "field 'tv_exit'", TextView.class);
        tvExitView = view;
        // A debounced listener ignores further clicks until the current one has been handled and
        // the main thread has run again, which keeps a double tap from running Onclick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_apply_manager, "field 'rl_apply_manager' and method 'Onclick'");
        target.rl_apply_manager = Utils.castView(view, R.id.rl_apply_manager, "field 'rl_apply_manager'", RelativeLayout.class);
        rlApplyManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_join_condition, "field 'rl_join_condition' and method 'Onclick'");
        target.rl_join_condition = Utils.castView(view, R.id.rl_join_condition, "field 'rl_join_condition'", RelativeLayout.class);
        rlJoinConditionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_relate_content, "field 'rl_relate_content' and method 'Onclick'");
        target.rl_relate_content = Utils.castView(view, R.id.rl_relate_content, "field 'rl_relate_content'", RelativeLayout.class);
        rlRelateContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_header, "field 'rl_header' and method 'Onclick'");
        target.rl_header = Utils.castView(view, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
        rlHeaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_intro, "field 'rl_intro' and method 'Onclick'");
        target.rl_intro = Utils.castView(view, R.id.rl_intro, "field 'rl_intro'", RelativeLayout.class);
        rlIntroView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        // Plain lookups with no listener; redPoint is typed as View, so no cast is done.
        target.clv_member = Utils.findRequiredViewAsType(source, R.id.clv_member, "field 'clv_member'", RecyclerView.class);
        target.iv_intro = Utils.findRequiredViewAsType(source, R.id.iv_intro, "field 'iv_intro'", ImageView.class);
        target.redPoint = Utils.findRequiredView(source, R.id.org_setting_new_member, "field 'redPoint'");
        // rl_publish and rl_member only get listeners; their description names the method alone
        // because no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.rl_publish, "method 'Onclick'");
        rlPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_member, "method 'Onclick'");
        rlMemberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and clearing the field first makes a second call fail with the
        // exception instead of nulling fields again.
        OrgSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_header = null;
        target.tv_name = null;
        target.tv_join_condition = null;
        target.tv_intro = null;
        target.tv_related = null;
        target.tv_member = null;
        target.tv_publish = null;
        target.tv_organization_data = null;
        target.tv_exit = null;
        target.rl_apply_manager = null;
        target.rl_join_condition = null;
        target.rl_relate_content = null;
        target.rl_header = null;
        target.rl_intro = null;
        target.clv_member = null;
        target.iv_intro = null;
        target.redPoint = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // anonymous listeners that capture the activity.
        tvExitView.setOnClickListener(null);
        tvExitView = null;
        rlApplyManagerView.setOnClickListener(null);
        rlApplyManagerView = null;
        rlJoinConditionView.setOnClickListener(null);
        rlJoinConditionView = null;
        rlRelateContentView.setOnClickListener(null);
        rlRelateContentView = null;
        rlHeaderView.setOnClickListener(null);
        rlHeaderView = null;
        rlIntroView.setOnClickListener(null);
        rlIntroView = null;
        rlPublishView.setOnClickListener(null);
        rlPublishView = null;
        rlMemberView.setOnClickListener(null);
        rlMemberView = null;
    }
}
