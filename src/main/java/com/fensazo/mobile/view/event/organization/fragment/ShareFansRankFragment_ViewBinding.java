/*
 * Binds the views of ShareFansRankFragment and later releases them. The constructor looks up each
 * view by id in the inflated layout and stores it in the fragment's fields. It also hooks a click
 * on ll_person to toPersonInviteFans. unbind clears those fields and the click listener, and it
 * may be called only once.
 */
package com.fensazo.mobile.view.event.organization.fragment;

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

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class ShareFansRankFragment_ViewBinding implements Unbinder {
    private ShareFansRankFragment target;

    /**
     * Kept so that unbind can remove the click listener after the fragment's field is nulled.
     */
    private View llPersonView;

    @UiThread
    public ShareFansRankFragment_ViewBinding(ShareFansRankFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so
        // each of these views must be in fragment_share_fans_rank.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.org_intro_fresh, "field 'mRecyclerView'", RecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
        View view;
        // Fetched as a plain View first because the same view is both cast into the field and used
        // for the click listener.
        view = Utils.findRequiredView(source, R.id.ll_person, "field 'll_person' and method 'toPersonInviteFans'");
        target.ll_person = Utils.castView(view, R.id.ll_person, "field 'll_person'", LinearLayout.class);
        llPersonView = view;
        // The debouncing listener drops a repeat click that arrives before the previous click has
        // been handled, so a double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.toPersonInviteFans();
            }
        });
        target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
        target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
        target.tv_fans_num = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tv_fans_num'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.iv_rank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'iv_rank'", ImageView.class);
        target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareFansRankFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.empty = null;
        target.ll_person = null;
        target.iv_user = null;
        target.tv_user = null;
        target.tv_fans_num = null;
        target.tv_money = null;
        target.iv_rank = null;
        target.ll_header = null;
        target.ll_root = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        llPersonView.setOnClickListener(null);
        llPersonView = null;
    }
}
