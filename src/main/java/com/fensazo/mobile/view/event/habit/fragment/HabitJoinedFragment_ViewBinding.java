/*
 * Binds the views of HabitJoinedFragment: the constructor looks up the RecyclerView and EmptyView
 * by id in the source view and stores them in the fragment's fields, and unbind clears them again.
 */
package com.fensazo.mobile.view.event.habit.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class HabitJoinedFragment_ViewBinding implements Unbinder {
    private HabitJoinedFragment target;

    @UiThread
    public HabitJoinedFragment_ViewBinding(HabitJoinedFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or the view is of another type, naming the
        // field in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'mRecyclerView'", RecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HabitJoinedFragment target = this.target;
        // target is nulled just below, so a second unbind lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.empty = null;
    }
}
