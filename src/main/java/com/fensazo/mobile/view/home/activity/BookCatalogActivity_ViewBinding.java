/*
 * Looks up the catalog screen's three views inside a root view, stores them in the activity's
 * fields, and routes taps on rl_back and rl_complete to its Onclick; unbind undoes both.
 */
package com.fensazo.mobile.view.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class BookCatalogActivity_ViewBinding implements Unbinder {
    private BookCatalogActivity target;

    private View rlCompleteView;
    private View rlBackView;

    @UiThread
    public BookCatalogActivity_ViewBinding(BookCatalogActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // for the lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookCatalogActivity_ViewBinding(final BookCatalogActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the quoted
        // field name goes into that error.
        target.clv_content = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'clv_content'", RecyclerView.class);
        target.iv_complete = Utils.findRequiredViewAsType(source, R.id.iv_complete, "field 'iv_complete'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        (rlCompleteView = Utils.findRequiredView(source, R.id.rl_complete, "method 'Onclick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    // The debouncing listener drops a tap that arrives before an earlier one has
                    // finished dispatching, so a quick double tap does not flip the order twice.
                    @Override
                    public void doClick(View clickedView) {
                        target.Onclick(clickedView);
                    }
                });
        (rlBackView = Utils.findRequiredView(source, R.id.rl_back, "method 'Onclick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.Onclick(clickedView);
                    }
                });
    }

    @Override
    @CallSuper
    public void unbind() {
        BookCatalogActivity target = this.target;
        // A second unbind throws; the first clears the fields and removes the listeners so the
        // views no longer call into the activity.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.clv_content = null;
        target.iv_complete = null;
        target.tv_title = null;

        rlCompleteView.setOnClickListener(null);
        rlCompleteView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
