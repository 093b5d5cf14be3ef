/*
 * Connects `RentBegCatalogActivity`'s toolbar, chapter list and empty view to the layout by
 * resource id. There are no click bindings here; the toolbar's click is set in the activity. Each
 * lookup throws an exception naming the field when the id is missing or of the wrong type.
 * `unbind` clears `target` first, so a second call throws, and then nulls the three fields.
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
import com.fensazo.mobile.widget.NewToolBar;

public class RentBegCatalogActivity_ViewBinding implements Unbinder {
    private RentBegCatalogActivity target;

    @UiThread
    public RentBegCatalogActivity_ViewBinding(RentBegCatalogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RentBegCatalogActivity_ViewBinding(RentBegCatalogActivity target, View source) {
        this.target = target;

        target.ntb_title = Utils.findRequiredViewAsType(source, R.id.ntb_title, "field 'ntb_title'", NewToolBar.class);
        target.clv_content = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'clv_content'", RecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RentBegCatalogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_title = null;
        target.clv_content = null;
        target.empty = null;
    }
}
