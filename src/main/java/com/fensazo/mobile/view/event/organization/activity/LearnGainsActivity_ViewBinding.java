/*
 * Wires a LearnGainsActivity to its layout: the constructor looks up six required views by id and
 * stores them in the activity's fields. It also attaches debounced click listeners to two more
 * views, both of which call operate(View). unbind() reverses this once, clearing the fields and
 * listeners. The activity's content view must already be set, since every lookup is required and
 * fails when an id is absent.
 */
package com.fensazo.mobile.view.event.organization.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class LearnGainsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only until the first unbind(); its null state is how a repeated unbind is detected.
     */
    private LearnGainsActivity target;

    private View tvOperateView;
    private View tvBackView;

    @UiThread
    public LearnGainsActivity_ViewBinding(LearnGainsActivity target) {
        // Searches from the window's decor view, so ids anywhere in the activity's layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LearnGainsActivity_ViewBinding(final LearnGainsActivity target, View source) {
        this.target = target;

        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_trees = Utils.findRequiredViewAsType(source, R.id.tv_trees, "field 'tv_trees'", TextView.class);
        target.tv_paper = Utils.findRequiredViewAsType(source, R.id.tv_paper, "field 'tv_paper'", TextView.class);
        target.tv_gongyang = Utils.findRequiredViewAsType(source, R.id.tv_gongyang, "field 'tv_gongyang'", TextView.class);
        target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_operate, "method 'operate'");
        tvOperateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.operate(p0);
            }
        });
        // Both tv_operate and tv_back call the same operate method; the clicked view passed as p0
        // is what lets it tell them apart.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'operate'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.operate(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LearnGainsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_time = null;
        target.tv_trees = null;
        target.tv_paper = null;
        target.tv_gongyang = null;
        target.tv_book_name = null;
        target.et_content = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures the activity.
        tvOperateView.setOnClickListener(null);
        tvOperateView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
