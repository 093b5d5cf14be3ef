/*
 * Looks up two views by id under the given source view and stores them straight into
 * MindFragment's fields. unbind clears its own target reference first and then nulls both fields,
 * so a second unbind call fails instead of touching the fragment again.
 */
package com.fensazo.mobile.reader.widget.drawer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

/**
 * Butter Knife binding for MindFragment. It assigns the list and the tips text, and releases them
 * in unbind.
 */
public class MindFragment_ViewBinding implements Unbinder {
    private MindFragment target;

    @UiThread
    public MindFragment_ViewBinding(MindFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mind_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.tipsTextView = Utils.findRequiredViewAsType(source, R.id.mind_tips, "field 'tipsTextView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MindFragment target = this.target;
        // A null target means unbind already ran; throwing keeps the fields from being cleared
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tipsTextView = null;
    }
}
