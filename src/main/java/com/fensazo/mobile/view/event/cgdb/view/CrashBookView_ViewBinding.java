/*
 * Looks up the five child views of a CrashBookView by id and stores them in its fields, then sets
 * those fields back to null on unbind. The single-argument constructor searches the target view
 * itself.
 */
package com.fensazo.mobile.view.event.cgdb.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class CrashBookView_ViewBinding implements Unbinder {
    private CrashBookView target;

    @UiThread
    public CrashBookView_ViewBinding(CrashBookView target) {
        this(target, target);
    }

    @UiThread
    public CrashBookView_ViewBinding(CrashBookView target, View source) {
        this.target = target;

        // If an id is missing or the view has another type, the lookup throws an exception whose
        // message names the field.
        target.match_books = Utils.findRequiredViewAsType(source, R.id.match_books, "field 'match_books'", RecyclerView.class);
        target.ll_org = Utils.findRequiredViewAsType(source, R.id.ll_org, "field 'll_org'", LinearLayout.class);
        target.ll_restart = Utils.findRequiredViewAsType(source, R.id.ll_restart, "field 'll_restart'", LinearLayout.class);
        target.ll_get_reward = Utils.findRequiredViewAsType(source, R.id.ll_get_reward, "field 'll_get_reward'", LinearLayout.class);
        target.tv_restart = Utils.findRequiredViewAsType(source, R.id.tv_restart, "field 'tv_restart'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CrashBookView target = this.target;
        // Bindings can be cleared only once. The first call sets target to null, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.match_books = null;
        target.ll_org = null;
        target.ll_restart = null;
        target.ll_get_reward = null;
        target.tv_restart = null;
    }
}
