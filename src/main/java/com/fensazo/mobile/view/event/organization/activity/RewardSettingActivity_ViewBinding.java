/*
 * ButterKnife binding for RewardSettingActivity that assigns the radio group, the input fields and
 * the item-name view, and wires two click handlers to the activity's goodsSelect and setReward.
 * The clicked views are kept in their own fields so that unbind can detach the listeners as well
 * as clear the activity's fields. The one-argument constructor binds against the window's decor
 * view.
 */
package com.fensazo.mobile.view.event.organization.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class RewardSettingActivity_ViewBinding implements Unbinder {
    private RewardSettingActivity target;

    /**
     * Views that carry click listeners, kept so unbind can remove those listeners.
     */
    private View goodsNameView;
    private View okView;

    @UiThread
    public RewardSettingActivity_ViewBinding(RewardSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RewardSettingActivity_ViewBinding(RewardSettingActivity target, View source) {
        this.target = target;

        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.reward_mode_group, "field 'mRadioGroup'", RadioGroup.class);
        target.fansEditText = Utils.findRequiredViewAsType(source, R.id.reward_set_fans, "field 'fansEditText'", EditText.class);
        target.priceEditText = Utils.findRequiredViewAsType(source, R.id.reward_set_reward, "field 'priceEditText'", EditText.class);
        target.goodsFansEditText = Utils.findRequiredViewAsType(source, R.id.reward_goods_set_fans, "field 'goodsFansEditText'", EditText.class);

        // The item-name view is looked up once and serves both as the goodsNameEditText field,
        // cast to TextView, and as the goodsSelect click target.
        View view = Utils.findRequiredView(source, R.id.reward_goods_set_name, "field 'goodsNameEditText' and method 'goodsSelect'");
        target.goodsNameEditText = Utils.castView(view, R.id.reward_goods_set_name, "field 'goodsNameEditText'", TextView.class);
        goodsNameView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself,
        // so a quick double tap does not open the selection screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goodsSelect();
            }
        });

        // The confirm button gets no field, only the setReward handler.
        view = Utils.findRequiredView(source, R.id.reward_ok, "method 'setReward'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setReward();
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        RewardSettingActivity target = this.target;
        // unbind can run only once; after that, target is null and a further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRadioGroup = null;
        target.fansEditText = null;
        target.priceEditText = null;
        target.goodsFansEditText = null;
        target.goodsNameEditText = null;

        // Removing the listeners stops a late click from reaching an activity whose fields are now
        // null.
        goodsNameView.setOnClickListener(null);
        goodsNameView = null;

        okView.setOnClickListener(null);
        okView = null;
    }
}
