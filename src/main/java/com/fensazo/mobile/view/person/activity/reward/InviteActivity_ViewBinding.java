/*
 * Binds the invite activity's four view fields to views found by id, and unbind clears them again.
 */
package com.fensazo.mobile.view.person.activity.reward;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

/**
 * @des: 邀请dialog的视图绑定
 */
public class InviteActivity_ViewBinding implements Unbinder {
    private InviteActivity target;

    @UiThread
    public InviteActivity_ViewBinding(InviteActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteActivity_ViewBinding(InviteActivity target, View source) {
        this.target = target;

        // Butterknife throws if the id is missing or has the wrong type. The quoted string names
        // the field in that error message.
        target.closeImageView = Utils.findRequiredViewAsType(source, R.id.invite_close, "field 'closeImageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.invite_window_title, "field 'titleTextView'", TextView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.upgrade_button, "field 'button'", Button.class);
        target.tipsTextView = Utils.findRequiredViewAsType(source, R.id.invite_window_tips, "field 'tipsTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeImageView = null;
        target.titleTextView = null;
        target.button = null;
        target.tipsTextView = null;
    }
}
