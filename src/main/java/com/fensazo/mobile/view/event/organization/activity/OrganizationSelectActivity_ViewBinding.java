/*
 * Connects an OrganizationSelectActivity to its layout: it fills mRecyclerView and mEmptyView from
 * required ids and routes debounced clicks on the create button to createOrg(). unbind() may run
 * once; it clears those fields and the listener, and a second call throws IllegalStateException.
 */
package com.fensazo.mobile.view.event.organization.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class OrganizationSelectActivity_ViewBinding implements Unbinder {
    private OrganizationSelectActivity target;

    private View orgSelectCreateView;

    @UiThread
    public OrganizationSelectActivity_ViewBinding(OrganizationSelectActivity target) {
        // Searches from the window decor view, so binding must follow setting the content view or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrganizationSelectActivity_ViewBinding(final OrganizationSelectActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.org_select_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.org_select_empty, "field 'mEmptyView'", EmptyView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.org_select_create, "method 'createOrg'");
        orgSelectCreateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.createOrg();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrganizationSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mEmptyView = null;

        // The listener is detached before the reference is dropped, so the button no longer holds
        // the activity.
        orgSelectCreateView.setOnClickListener(null);
        orgSelectCreateView = null;
    }
}
