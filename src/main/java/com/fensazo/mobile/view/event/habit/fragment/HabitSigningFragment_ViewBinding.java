/*
 * Binds the views of HabitSigningFragment: the constructor looks up two RecyclerViews, the
 * EmptyView and two LinearLayouts by id in the source view and stores them in the fragment's
 * fields. unbind releases the fragment and nulls each field, and a second call throws.
 */
package com.fensazo.mobile.view.event.habit.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class HabitSigningFragment_ViewBinding implements Unbinder {
    private HabitSigningFragment target;

    @UiThread
    public HabitSigningFragment_ViewBinding(HabitSigningFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view is of another type,
        // so fragment_habit_signing must supply all five ids.
        target.clv_other = Utils.findRequiredViewAsType(source, R.id.clv_other, "field 'clv_other'", RecyclerView.class);
        target.clv_signing = Utils.findRequiredViewAsType(source, R.id.clv_signing, "field 'clv_signing'", RecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
        // ll_root and ll_header bound here are the views that initAdapter rearranges, moving the
        // header out of the root.
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HabitSigningFragment target = this.target;
        // target is nulled just below, so a second unbind lands here and throws instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views.
        target.clv_other = null;
        target.clv_signing = null;
        target.empty = null;
        target.ll_root = null;
        target.ll_header = null;
    }
}
