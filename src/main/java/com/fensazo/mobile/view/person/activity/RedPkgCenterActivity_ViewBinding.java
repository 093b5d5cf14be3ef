/*
 * Connects `RedPkgCenterActivity`'s list, title, empty view and content container to the layout by
 * resource id, and wires the back view to `onBack()`. The one-argument constructor searches the
 * window's decor view. Each required lookup throws an exception naming the field or method when
 * the id is missing or of the wrong type. `unbind` clears `target` first, so a second call throws;
 * it then nulls the four fields and detaches the back listener.
 */
package com.fensazo.mobile.view.person.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class RedPkgCenterActivity_ViewBinding implements Unbinder {
    private RedPkgCenterActivity target;

    /**
     * Held only so `unbind` can remove its click listener.
     */
    private View rlBackView;

    @UiThread
    public RedPkgCenterActivity_ViewBinding(RedPkgCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedPkgCenterActivity_ViewBinding(final RedPkgCenterActivity target, View source) {
        this.target = target;

        View view;
        target.clv_content = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'clv_content'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
        target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onBack'");
        rlBackView = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap calls `onBack()`
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPkgCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clv_content = null;
        target.tv_title = null;
        target.empty_view = null;
        target.rl_content = null;

        // Detaching the listener releases the reference to the activity that the anonymous
        // listener holds.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
