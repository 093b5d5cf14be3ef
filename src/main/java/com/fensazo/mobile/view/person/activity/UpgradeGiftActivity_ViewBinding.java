/*
 * Binds UpgradeGiftActivity's annotated view fields and its two click targets by resource id, and
 * releases them in unbind. The one-argument constructor searches from the window's decor view, and
 * the two-argument one looks up every id under the given source view. Both clickable views forward
 * clicks to target.Onclick through ButterKnife's DebouncingOnClickListener. unbind can succeed
 * only once, because it nulls target and then treats a null target as already cleared.
 */
package com.fensazo.mobile.view.person.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.HProgressBar;

public class UpgradeGiftActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null means the bindings were already cleared.
     */
    private UpgradeGiftActivity target;

    /**
     * The two click views are kept only so that unbind can detach their listeners; the activity
     * has no fields for them.
     */
    private View llGradeRuleView;
    private View tvToUpgradeView;

    @UiThread
    public UpgradeGiftActivity_ViewBinding(UpgradeGiftActivity target) {
        // Using the decor view as the root lets the lookup reach any view in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpgradeGiftActivity_ViewBinding(final UpgradeGiftActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the error ButterKnife raises when a required view is
        // missing or has the wrong type.
        target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
        target.hpb_bar = Utils.findRequiredViewAsType(source, R.id.hpb_bar, "field 'hpb_bar'", HProgressBar.class);
        target.tv_person_grade = Utils.findRequiredViewAsType(source, R.id.tv_person_grade, "field 'tv_person_grade'", TextView.class);
        target.tv_next_grade = Utils.findRequiredViewAsType(source, R.id.tv_next_grade, "field 'tv_next_grade'", TextView.class);
        target.tv_point = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tv_point'", TextView.class);
        target.tv_next_grade_tip = Utils.findRequiredViewAsType(source, R.id.tv_next_grade_tip, "field 'tv_next_grade_tip'", TextView.class);
        target.clv_content = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'clv_content'", RecyclerView.class);
        target.bookCountTextView = Utils.findRequiredViewAsType(source, R.id.upgrade_book_count, "field 'bookCountTextView'", TextView.class);
        target.couponCountTextView = Utils.findRequiredViewAsType(source, R.id.upgrade_coupon_count, "field 'couponCountTextView'", TextView.class);
        target.vipCountTextView = Utils.findRequiredViewAsType(source, R.id.upgrade_vip_count, "field 'vipCountTextView'", TextView.class);
        target.discountTextView = Utils.findRequiredViewAsType(source, R.id.upgrade_discount, "field 'discountTextView'", TextView.class);
        target.orgCountTextView = Utils.findRequiredViewAsType(source, R.id.upgrade_read_org_count, "field 'orgCountTextView'", TextView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.upgrade_gift_empty, "field 'mEmptyView'", EmptyView.class);
        target.slv_root = Utils.findRequiredViewAsType(source, R.id.slv_root, "field 'slv_root'", ScrollableLayout.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        // Here the text names the handler method, since this view is bound only for its click.
        view = Utils.findRequiredView(source, R.id.ll_grade_rule, "method 'Onclick'");
        llGradeRuleView = view;
        // The debouncing listener filters rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_upgrade, "method 'Onclick'");
        tvToUpgradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpgradeGiftActivity target = this.target;
        // A second unbind fails fast instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding counts as unbound from this point on.
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.iv_header = null;
        target.hpb_bar = null;
        target.tv_person_grade = null;
        target.tv_next_grade = null;
        target.tv_point = null;
        target.tv_next_grade_tip = null;
        target.clv_content = null;
        target.bookCountTextView = null;
        target.couponCountTextView = null;
        target.vipCountTextView = null;
        target.discountTextView = null;
        target.orgCountTextView = null;
        target.mEmptyView = null;
        target.slv_root = null;
        target.ll_content = null;

        // Detaching the listeners removes the anonymous classes that captured target, so the views
        // stop pointing back at the activity.
        llGradeRuleView.setOnClickListener(null);
        llGradeRuleView = null;
        tvToUpgradeView.setOnClickListener(null);
        tvToUpgradeView = null;
    }
}
