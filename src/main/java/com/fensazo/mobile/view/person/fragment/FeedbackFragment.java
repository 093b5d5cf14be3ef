/*
 * Runs a feedback chat between the user and support, supplying ListBaseFragment with an adapter,
 * the recycler view and reqList for paged history. The list is laid out reversed, so index 0 of
 * feedbackEntities is drawn at the bottom. History pages are appended toward the top, while text
 * or image messages the user sends are inserted at index 0 once the server confirms them. A local
 * greeting with sender 0 is appended whenever the history runs out, and returning to the screen
 * marks messages as read.
 */
package com.fensazo.mobile.view.person.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.prefer.SystemPrefer;
import com.fensazo.mobile.common.base.ListBaseFragment;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.common.utils.PictureSelectUtil;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.entity.home.FeedbackMsg;
import com.fensazo.mobile.http.entity.home.MessageTypeEnum;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.main.adapter.MsgDetailAdapter;
import com.fensazo.mobile.view.main.entity.FeedbackInfo;
import com.fensazo.mobile.view.main.entity.FeedbackReq;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */
public class FeedbackFragment extends ListBaseFragment {

    /**
     * Request code that onActivityResult matches to recognise the picture picker's result.
     */
    private static final int REQ_PIC_CODE = 272;
    /**
     * Greeting shown as a support-side message when history is empty or fully loaded. It is only
     * added locally and never sent.
     */
    private static final String DEFAULT_MSG = "亲，你来了，欢迎你！有任何疑问或建议可随时联系我哦~";

    @BindView(R.id.msg_detail_list) RecyclerView mRecyclerView;
    @BindView(R.id.yp_comment_et) EditText msgEditText;

    private List<FeedbackMsg> feedbackEntities = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private MsgDetailAdapter msgDetailAdapter;
    private LoadingDialog loadingDialog;

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feedback, container, false);
    }

    @Override
    public void initView() {
        super.initView();
        loadingDialog = new LoadingDialog(getContext());
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        msgDetailAdapter = new MsgDetailAdapter(feedbackEntities);
        // The reverse layout puts position 0 at the bottom, which is why new messages go in at
        // index 0 and scrolling to 0 shows the latest.
        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        return msgDetailAdapter;
    }

    public static FeedbackFragment newInstance() {
        return new FeedbackFragment();
    }

    @Override
    protected void reqList(int page, int size) {
        loadingDialog.show();
        FeedbackReq.feedbackList(page, size, data -> {
            // Dismissed before any branch, so every response hides the dialog.
            loadingDialog.dismiss();
            // No history on this page: the greeting becomes the only added entry, and
            // updateFeedback switches load-more off. setReqListSuccess is skipped.
            if (data == null || data.isEmpty()) {
                FeedbackFragment.this.updateFeedback(createFeedbackMsg(DEFAULT_MSG, MessageTypeEnum.TEXT.getCode(), false));
                return;
            }
            feedbackEntities.addAll(data);
            setReqListSuccess(ConvertUtils.toObject(data));
            // A short page marks the end of history. For example, if 20 are asked for and 5
            // returned, the greeting is appended after the oldest message, at the top.
            if (size > data.size()) {
                FeedbackFragment.this.updateFeedback(createFeedbackMsg(DEFAULT_MSG, MessageTypeEnum.TEXT.getCode(), false));
            }
            // Only the first page records when feedback was last seen and jumps to the newest
            // message at the bottom.
            if (page == 1) {
                SystemPrefer.setFeedbackLastTime(System.currentTimeMillis());
                mRecyclerView.scrollToPosition(0);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        FeedbackInfo.getInstance().markMsgReaded();
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.yp_replay_send)
    void sendMsg() {
        // Whitespace-only input is rejected, yet the text actually sent is the untrimmed original.
        if (TextUtils.isEmpty(msgEditText.getText().toString().trim())) {
            ToastUtils.showSingleToast("您不可以发送空的消息");
            return;
        }
        final String msg = msgEditText.getText().toString();
        FeedbackReq.sendTxtMsg(msg, MessageTypeEnum.TEXT.getCode(), data -> {
            if (data) {
                // Added only after the server confirms, as the newest entry at index 0 with the
                // user as sender.
                feedbackEntities.add(0, createFeedbackMsg(msg, MessageTypeEnum.TEXT.getCode(), true));
                msgDetailAdapter.notifyDataSetChanged();
                mRecyclerView.scrollToPosition(0);
                msgEditText.setText("");
            } else {
                ToastUtils.showSingleToast("消息发送失败，请检查您的网络连接或稍后再试");
            }
        });
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.yp_img_send)
    void sendImg() {
        // Asks the picker for a single picture, so onActivityResult reads only the first returned
        // path.
        PictureSelectUtil.selectPicture(false, false, 1, this, REQ_PIC_CODE);
    }

    private FeedbackMsg createFeedbackMsg(String msg, int msgType, boolean isSelf) {
        // The cached user id must be numeric text, or parseInt throws NumberFormatException.
        int userId = Integer.parseInt(AppCache.getUserEntity().getData().getId());
        FeedbackMsg feedbackMsg = new FeedbackMsg();
        feedbackMsg.setContent(msg);
        feedbackMsg.setType(msgType);
        // Sender 0 marks a support-side entry such as the greeting, and the user id marks the
        // user's own message. The owner is the user either way, and the time comes from the device
        // clock.
        if (isSelf) {
            feedbackMsg.setSenderId(userId);
        } else {
            feedbackMsg.setSenderId(0);
        }
        feedbackMsg.setOwnerId(userId);
        feedbackMsg.setCreateTime(System.currentTimeMillis());
        return feedbackMsg;
    }

    private void updateFeedback(FeedbackMsg msg) {
        feedbackEntities.add(msg);
        // Load-more is turned off because the greeting is only added once the history has ended.
        msgDetailAdapter.setEnableLoadMore(false);
        msgDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result intent is ignored.
        if (requestCode == REQ_PIC_CODE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> uriPaths = data.getStringArrayListExtra("result");
            String uriPath = uriPaths.get(0);
            // The image is uploaded first. The returned URL is then sent as an IMAGE message and,
            // once the server confirms it, added at index 0 as the newest.
            FeedbackReq.sentImgMsg(uriPath, imgUrl -> FeedbackReq.sendTxtMsg(imgUrl, MessageTypeEnum.IMAGE.getCode(), isSuc -> {
                if (isSuc) {
                    feedbackEntities.add(0, createFeedbackMsg(imgUrl, MessageTypeEnum.IMAGE.getCode(), true));
                    msgDetailAdapter.notifyDataSetChanged();
                    mRecyclerView.scrollToPosition(0);
                } else {
                    ToastUtils.showSingleToast("消息发送失败，请检查您的网络连接或稍后再试");
                }
            }));
        }
    }

    @Override
    protected void listEmpty() {

    }
}
