/*
 * Connects `MinePreferenceActivity`'s views and its complete button to the layout by resource id,
 * and undoes that in `unbind`. The one-argument constructor searches the window's decor view; the
 * two-argument one searches any given root. Each lookup throws an exception naming the field or
 * method when the id is missing or of the wrong type. Clicks on the complete button pass through a
 * debouncing listener, which drops rapid repeat clicks, before calling `complete()`.
 */
package com.fensazo.mobile.view.person.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class MinePreferenceActivity_ViewBinding implements Unbinder {
    private MinePreferenceActivity target;

    /**
     * Kept only so `unbind` can remove the click listener from the button.
     */
    private View preferenceCompleteView;

    @UiThread
    public MinePreferenceActivity_ViewBinding(MinePreferenceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MinePreferenceActivity_ViewBinding(final MinePreferenceActivity target, View source) {
        this.target = target;

        View view;
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.preference_label, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.preference_complete, "method 'complete'");
        preferenceCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.complete();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MinePreferenceActivity target = this.target;
        // `target` is cleared first, so a second `unbind` call fails here instead of touching
        // fields that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyView = null;
        target.mRecyclerView = null;

        // Removing the listener drops the button's reference to the activity through the anonymous
        // listener.
        preferenceCompleteView.setOnClickListener(null);
        preferenceCompleteView = null;
    }
}
