/*
 * Assigns LineMindFragment's tips TextView and its RecyclerView from the given root view and sets
 * both back to null in unbind. Each lookup is required, so if either id is missing under source,
 * or names a view of another type, the constructor throws.
 */
package com.fensazo.mobile.newreader.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

/**
 * Binds LineMindFragment's tips text and list from fragment_mind; unbind clears them again.
 */
public class LineMindFragment_ViewBinding implements Unbinder {
    private LineMindFragment target;

    @UiThread
    public LineMindFragment_ViewBinding(LineMindFragment target, View source) {
        this.target = target;

        target.mTextView = Utils.findRequiredViewAsType(source, R.id.mind_tips, "field 'mTextView'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mind_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LineMindFragment target = this.target;
        // Only the first unbind succeeds; after it target is null and any further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextView = null;
        target.mRecyclerView = null;
    }
}
