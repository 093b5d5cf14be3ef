/*
 * Runs a feedback chat screen. Pages of messages come from FeedbackReq.feedbackList through the
 * reqList hook of ListBaseActivity and are shown in a reversed vertical list. Typed text, or a
 * picked and uploaded image, is sent through FeedbackReq. On success the message is inserted at
 * index 0 of the shared feedbackEntities list that the adapter displays. When a page comes back
 * empty or shorter than pageSize, a local greeting from sender id 0 is appended at the end, which
 * is drawn at the top, and load-more is switched off. Each resume marks all feedback as read.
 */
package com.fensazo.mobile.view.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.prefer.SystemPrefer;
import com.fensazo.mobile.common.base.ListBaseActivity;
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

public class FeedbackActivity extends ListBaseActivity {

    @BindView(R.id.msg_detail_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.yp_comment_et)
    EditText msgEditText;

    private LinearLayoutManager linearLayoutManager;

    private List<FeedbackMsg> feedbackEntities = new ArrayList<>();

    private MsgDetailAdapter msgDetailAdapter;

    /**
     * Request code that links the picker result in onActivityResult back to sendImg.
     */
    private static final int REQ_PIC_CODE = 0x110;

    /**
     * Greeting shown as a system message when the history runs out.
     */
    private static final String DEFAULT_MSG = "亲，你来了，欢迎你！有任何疑问或建议可随时联系我哦~";

    private LoadingDialog loadingDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return this.mRecyclerView;
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        msgDetailAdapter = new MsgDetailAdapter(feedbackEntities);
        // The third argument reverses the layout, so index 0 is drawn at the bottom and new
        // messages inserted at 0 appear next to the input box.
        linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        return msgDetailAdapter;
    }

    @Override
    protected void reqList(final int page, final int pageSize) {
        loadingDialog.show();
        FeedbackReq.feedbackList(page, pageSize, list -> {
            // The dialog is dismissed before either branch, so empty and non-empty pages both
            // close it.
            loadingDialog.dismiss();
            if (list == null || list.isEmpty()) {
                // 展示默认消息
                updateFeedback(createFeedbackMsg(DEFAULT_MSG, MessageTypeEnum.TEXT.getCode(), false));
            } else {
                // 展示实际的反馈消息
                feedbackEntities.addAll(list);
                setReqListSuccess(ConvertUtils.toObject(list));
                // A short page means no older messages remain. For example, pageSize 20 with 7
                // messages returned appends the greeting after them and stops load-more.
                if (pageSize > list.size()) {
                    updateFeedback(createFeedbackMsg(DEFAULT_MSG, MessageTypeEnum.TEXT.getCode(), false));
                }
                // Only the first page records the viewing time and scrolls to position 0, the
                // newest message.
                if (page == 1) {
                    // 第一页时记录查看反馈的时间
                    SystemPrefer.setFeedbackLastTime(System.currentTimeMillis());
                    mRecyclerView.scrollToPosition(0);
                }
            }
        });
    }

    @Override
    protected void listEmpty() {
    }

    @Override
    public void onResume() {
        super.onResume();
        //标记所有反馈消息已读
        FeedbackInfo.getInstance().markMsgReaded();
    }

    /**
     * 入口
     *
     * @param context
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @OnClick(R.id.yp_replay_send)
    void sendMsg() {
        // Trimming is used only for this emptiness check; the content sent below keeps its
        // surrounding whitespace.
        if (TextUtils.isEmpty(msgEditText.getText().toString().trim())) {
            ToastUtils.showSingleToast("您不可以发送空的消息");
            return;
        }
        String content = msgEditText.getText().toString();
        FeedbackReq.sendTxtMsg(content, MessageTypeEnum.TEXT.getCode(), success -> {
            if (success) {
                // The local copy is added only after the server reports success, with the current
                // user as sender.
                feedbackEntities.add(0, createFeedbackMsg(content, MessageTypeEnum.TEXT.getCode(), true));
                msgDetailAdapter.notifyDataSetChanged();
                mRecyclerView.scrollToPosition(0);
                msgEditText.setText("");
            } else {
                ToastUtils.showSingleToast("消息发送失败，请检查您的网络连接或稍后再试");
            }
        });
    }

    @OnClick(R.id.yp_img_send)
    void sendImg() {
        // The single chosen picture comes back to onActivityResult under REQ_PIC_CODE.
        PictureSelectUtil.selectPicture(false, false, 1, FeedbackActivity.this, REQ_PIC_CODE);
    }

    /**
     * 生成本地反馈消息vo
     *
     * @param content 消息内容
     * @param type    消息类型
     */
    private FeedbackMsg createFeedbackMsg(String content, int type, boolean ownSend) {
        // The user id is parsed from the cached user's string id; a non-numeric id throws
        // NumberFormatException.
        int userId = Integer.parseInt(AppCache.getUserEntity().getData().getId());
        FeedbackMsg msg = new FeedbackMsg();
        msg.setContent(content);
        msg.setType(type);
        // The sender id marks the message's side: the user's id for own messages, 0 for system
        // ones. The owner is the current user in both cases.
        if (ownSend) {
            msg.setSenderId(userId);
        } else {
            msg.setSenderId(0);
        }
        msg.setOwnerId(userId);
        msg.setCreateTime(System.currentTimeMillis());
        return msg;
    }

    /**
     * 在消息列表中加入聊天内容(自己 || 系统提示语)
     *
     * @param msg
     */
    private void updateFeedback(FeedbackMsg msg) {
        feedbackEntities.add(msg);
        // Load-more is disabled whenever a local message is appended here, because the greeting
        // marks the oldest end of the history.
        msgDetailAdapter.setEnableLoadMore(false);
        msgDetailAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with this request code is handled; a cancelled pick does nothing.
        if (requestCode == REQ_PIC_CODE && resultCode == Activity.RESULT_OK) {
            // 上传第一张照片，发送图片消息
            if (data != null) {
                ArrayList<String> resultList = data.getStringArrayListExtra("result");
                // Sending an image takes two steps: the first chosen path is uploaded to get a
                // url, then that url is sent as an IMAGE message. The message is added locally
                // only if the send succeeds.
                FeedbackReq.sentImgMsg(resultList.get(0), url -> {
                    FeedbackReq.sendTxtMsg(url, MessageTypeEnum.IMAGE.getCode(), success -> {
                        if (!success) {
                            ToastUtils.showSingleToast("消息发送失败，请检查您的网络连接或稍后再试");
                            return;
                        }
                        feedbackEntities.add(0, createFeedbackMsg(url, MessageTypeEnum.IMAGE.getCode(), true));
                        msgDetailAdapter.notifyDataSetChanged();
                        mRecyclerView.scrollToPosition(0);
                    });
                });
            }
        }
    }
}
