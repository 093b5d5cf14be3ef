/*
 * Binds the registration reward activity's seven view fields, and wires the register button to
 * toBookCart through a debouncing listener. unbind nulls the fields and detaches the click
 * listener.
 */
package com.fensazo.mobile.view.person.activity.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class RegiterRewardActivity_ViewBinding implements Unbinder {
    private RegiterRewardActivity target;

    /**
     * Kept so that unbind can remove the click listener.
     */
    private View registerButtonView;

    @UiThread
    public RegiterRewardActivity_ViewBinding(RegiterRewardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegiterRewardActivity_ViewBinding(RegiterRewardActivity target, View source) {
        this.target = target;

        target.countDownTextView = Utils.findRequiredViewAsType(source, R.id.register_window_count_down, "field 'countDownTextView'", TextView.class);
        target.coverImageView = Utils.findRequiredViewAsType(source, R.id.register_cover, "field 'coverImageView'", ImageView.class);
        target.closeImageView = Utils.findRequiredViewAsType(source, R.id.register_window_close, "field 'closeImageView'", ImageView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.register_name, "field 'nameTextView'", TextView.class);
        target.tltleTextView = Utils.findRequiredViewAsType(source, R.id.upgrade_window_title, "field 'tltleTextView'", TextView.class);
        target.recommendTextView = Utils.findRequiredViewAsType(source, R.id.upgrade_recommend_tips, "field 'recommendTextView'", TextView.class);
        target.previewTextView = Utils.findRequiredViewAsType(source, R.id.register_preview, "field 'previewTextView'", TextView.class);
        // The message names the method that the view is needed for, in case the lookup fails.
        registerButtonView = Utils.findRequiredView(source, R.id.register_button, "method 'toBookCart'");
        // The debouncing listener ignores further clicks until the first one has been handled, so
        // toBookCart is not started twice by a quick double tap.
        registerButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBookCart();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegiterRewardActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countDownTextView = null;
        target.coverImageView = null;
        target.closeImageView = null;
        target.nameTextView = null;
        target.tltleTextView = null;
        target.recommendTextView = null;
        target.previewTextView = null;

        // Removes the listener before dropping the reference, so the button no longer points back
        // to the activity.
        registerButtonView.setOnClickListener(null);
        registerButtonView = null;
    }
}
