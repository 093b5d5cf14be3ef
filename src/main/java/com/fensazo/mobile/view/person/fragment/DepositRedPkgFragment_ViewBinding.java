/*
 * Wires a DepositRedPkgFragment to its inflated layout with ButterKnife. The constructor looks up
 * six views by id, stores them in the fragment's fields, and routes clicks on the commit text to
 * the fragment's Onclick. Later, unbind nulls those fields and detaches the listener. The
 * constructor must run on an inflated layout, and unbind may run only once.
 */
package com.fensazo.mobile.view.person.fragment;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class DepositRedPkgFragment_ViewBinding  implements Unbinder {

    private DepositRedPkgFragment target;

    /**
     * Kept separately so unbind can still reach the commit view to remove its listener after the
     * fragment's field has been nulled.
     */
    private View tvCommitView;

    @UiThread
    public DepositRedPkgFragment_ViewBinding(final DepositRedPkgFragment target, View view) {
        this.target = target;
        target.rg_withdraw = Utils.findRequiredViewAsType(view, R.id.rg_withdraw, "field 'rg_withdraw'", RadioGroup.class);
        // Found as a plain View first because the same view gets both the typed field and the
        // click listener. A missing id makes ButterKnife throw an exception that quotes this
        // description.
        View view1 = Utils.findRequiredView(view, R.id.tv_commit,"field 'tv_commit' and method 'Onclick'");
        target.tv_commit = Utils.castView(view1, R.id.tv_commit, "field 'tv_commit'", TextView.class);
        tvCommitView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.Onclick();
            }
        });
        target.tv_grade = Utils.findRequiredViewAsType(view, R.id.tv_grade, "field 'tv_grade'", TextView.class);
        target.tv_limit = Utils.findRequiredViewAsType(view, R.id.tv_limit, "field 'tv_limit'", TextView.class);
        target.tv_limit_left = Utils.findRequiredViewAsType(view, R.id.tv_limit_left, "field 'tv_limit_left'", TextView.class);
        target.tv_service_fee = Utils.findRequiredViewAsType(view, R.id.tv_service_fee, "field 'tv_service_fee'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DepositRedPkgFragment target = this.target;
        // A second unbind call fails here instead of running again on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rg_withdraw = null;
        target.tv_commit = null;
        target.tv_grade = null;
        target.tv_limit = null;
        target.tv_limit_left = null;
        target.tv_service_fee = null;

        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
