/*
 * Assigns ChallengeDetailCSuccess's five view fields from its layout and forwards debounced clicks
 * on the reward view to Onclick with the clicked view. Each lookup fails when a view is missing or
 * has the wrong type. unbind clears the fields and the listener and can run only once.
 */
package com.fensazo.mobile.view.event.challenge.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class ChallengeDetailCSuccess_ViewBinding implements Unbinder {
    private ChallengeDetailCSuccess target;

    private View rewardView;

    @UiThread
    public ChallengeDetailCSuccess_ViewBinding(ChallengeDetailCSuccess target) {
        // With one argument the view is its own source, so the ids are searched among its
        // children.
        this(target, target);
    }

    @UiThread
    public ChallengeDetailCSuccess_ViewBinding(ChallengeDetailCSuccess target, View source) {
        this.target = target;

        target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.iv_book_cover = Utils.findRequiredViewAsType(source, R.id.iv_book_cover, "field 'iv_book_cover'", ImageView.class);
        target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);

        // The reward view serves both as a field and as the click source, so it is found once
        // without a type and then cast.
        rewardView = Utils.findRequiredView(source, R.id.tv_get_reward, "field 'tv_get_reward' and method 'Onclick'");
        target.tv_get_reward = Utils.castView(rewardView, R.id.tv_get_reward, "field 'tv_get_reward'", TextView.class);
        rewardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view so Onclick can switch on its id.
                target.Onclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChallengeDetailCSuccess target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.iv_header = null;
        target.tv_time = null;
        target.iv_book_cover = null;
        target.tv_book_name = null;
        target.tv_get_reward = null;
        // Detaching the listener drops its reference back to the target view.
        rewardView.setOnClickListener(null);
        rewardView = null;
    }
}
