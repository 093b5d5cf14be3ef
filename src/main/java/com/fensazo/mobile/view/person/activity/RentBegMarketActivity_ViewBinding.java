/*
 * Connects `RentBegMarketActivity`'s book list and empty view to the layout by resource id, with
 * no click bindings. Each lookup throws an exception naming the field when the id is missing or of
 * the wrong type. `unbind` clears `target` first, so a second call throws, and then nulls both
 * fields.
 */
package com.fensazo.mobile.view.person.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class RentBegMarketActivity_ViewBinding implements Unbinder {
    private RentBegMarketActivity target;

    @UiThread
    public RentBegMarketActivity_ViewBinding(RentBegMarketActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RentBegMarketActivity_ViewBinding(RentBegMarketActivity target, View source) {
        this.target = target;

        target.clv_content = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'clv_content'", RecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RentBegMarketActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clv_content = null;
        target.empty = null;
    }
}
