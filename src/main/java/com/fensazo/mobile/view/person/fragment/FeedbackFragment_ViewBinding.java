/*
 * Binds a FeedbackFragment to its layout with ButterKnife. The message list and input field are
 * stored in the fragment, and the send-text and send-image buttons get debounced click listeners
 * that call sendMsg and sendImg. unbind nulls the fields, removes both listeners and may run only
 * once.
 */
package com.fensazo.mobile.view.person.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class FeedbackFragment_ViewBinding implements Unbinder {

    private FeedbackFragment target;

    /**
     * The two buttons have no field in the fragment, so these references are the only way unbind
     * can detach their listeners.
     */
    private View sendMsgView;
    private View sendImgView;

    @UiThread
    public FeedbackFragment_ViewBinding(final FeedbackFragment target, View view) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.msg_detail_list, "field 'mRecyclerView'", RecyclerView.class);
        target.msgEditText = Utils.findRequiredViewAsType(view, R.id.yp_comment_et, "field 'msgEditText'", EditText.class);
        View view1;
        view1 = Utils.findRequiredView(view, R.id.yp_replay_send, "method 'sendMsg'");
        sendMsgView = view1;
        // Debouncing ignores a tap that arrives before the previous one has been handled, so a
        // quick double tap sends one message.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.sendMsg();
            }
        });
        view1 = Utils.findRequiredView(view, R.id.yp_img_send, "method 'sendImg'");
        sendImgView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.sendImg();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FeedbackFragment target = this.target;
        // A second unbind throws here instead of touching already cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.msgEditText = null;

        sendMsgView.setOnClickListener(null);
        sendMsgView = null;
        sendImgView.setOnClickListener(null);
        sendImgView = null;
    }
}
