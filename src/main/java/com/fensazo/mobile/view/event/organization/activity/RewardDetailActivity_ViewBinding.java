/*
 * Connects a RewardDetailActivity to its layout: it fills five view fields from required ids and
 * routes debounced clicks on the modify and delete buttons to update() and delete(). unbind() runs
 * once, clearing the fields and detaching both listeners; a second call throws
 * IllegalStateException. Binding must finish before the activity's initView and initData run,
 * since those use controlLayout, the text views and the banner.
 */
package com.fensazo.mobile.view.event.organization.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.fensazo.mobile.R;

public class RewardDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; its null state is how a repeated unbind is
     * detected.
     */
    private RewardDetailActivity target;

    /**
     * The modify and delete views are kept only so unbind can remove their listeners.
     */
    private View rewardDetailModifyView;
    private View rewardDetailDeleteView;

    @UiThread
    public RewardDetailActivity_ViewBinding(RewardDetailActivity target) {
        // Uses the decor view as root, so the activity's content view must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RewardDetailActivity_ViewBinding(final RewardDetailActivity target, View source) {
        this.target = target;

        target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.reward_detail_banner, "field 'mConvenientBanner'", ConvenientBanner.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.reward_detail_name, "field 'nameTextView'", TextView.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.reward_detail_price, "field 'priceTextView'", TextView.class);
        target.introTextView = Utils.findRequiredViewAsType(source, R.id.reward_detail_intro, "field 'introTextView'", TextView.class);
        target.controlLayout = Utils.findRequiredViewAsType(source, R.id.reward_detail_control_layout, "field 'controlLayout'", LinearLayout.class);

        View view;
        // The description string names the bound method and appears in the error thrown when the
        // id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.reward_detail_modify, "method 'update'");
        rewardDetailModifyView = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before the previous one
        // has been handled, so a quick double tap calls update once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.update();
            }
        });
        view = Utils.findRequiredView(source, R.id.reward_detail_delete, "method 'delete'");
        rewardDetailDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delete();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mConvenientBanner = null;
        target.nameTextView = null;
        target.priceTextView = null;
        target.introTextView = null;
        target.controlLayout = null;

        // Listeners are detached before the references are dropped, because each anonymous
        // listener captures the activity.
        rewardDetailModifyView.setOnClickListener(null);
        rewardDetailModifyView = null;
        rewardDetailDeleteView.setOnClickListener(null);
        rewardDetailDeleteView = null;
    }
}
