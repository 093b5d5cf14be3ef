/*
 * Binds each BookCommentBean into an item_mind row and turns the row's icons into actions that
 * require login. Tapping the like icon sends a bookCommentPraise request. Only on success does the
 * row flip its praised state and count, refresh the whole list, push the changed comment into the
 * CurChapterComment cache and show the server message. Tapping the comment icon or the comment
 * text opens BookCmtDetailActivity for that comment's id. One LoadingDialog per adapter covers the
 * request and is dismissed on both success and failure.
 */
package com.fensazo.mobile.reader.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.sys.LogingInfo;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookCommentBean;
import com.fensazo.mobile.reader.comment.CurChapterComment;
import com.fensazo.mobile.view.home.activity.BookCmtDetailActivity;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.login.activity.SignInActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentAdapter extends BaseQuickAdapter<BookCommentBean, BaseViewHolder> {

    /**
     * The comment and content click handlers cast this to Activity, so the adapter must be built
     * with an Activity context.
     */
    private Context mContext;

    /**
     * Shared by every row; it is created once in the constructor from the same context.
     */
    private LoadingDialog loadingDialog;

    private List<BookCommentBean> bookCommentBeans;

    public CommentAdapter(Context context, List<BookCommentBean> data) {
        super(R.layout.item_mind, data);
        mContext = context;
        loadingDialog = new LoadingDialog(mContext);
        // This is the same reference given to super; onSuccess mutates the bound entry in it and
        // then resets it as the data.
        this.bookCommentBeans = data;
    }


    /**
     * Runs on every bind, including recycled rows, so the listeners are set anew each time and
     * capture the current dataBean and helper.
     */
    @Override
    protected void convert(BaseViewHolder helper, BookCommentBean dataBean) {
        helper.setText(R.id.mind_user_name, dataBean.getUserName());
        // Counts are concatenated with an empty string so that text is passed rather than an int,
        // which would match a string-resource overload.
        helper.setText(R.id.mind_like_num, dataBean.getPraiseNum() + "");
        helper.setText(R.id.mind_comment_num, dataBean.getCommentNum() + "");
        helper.setText(R.id.mind_content, dataBean.getNote());
        ImageLoader.getInstance().displayCricleImage(mContext, dataBean.getUserAvatar(),
                (ImageView) helper.getView(R.id.mind_user_icon));

        // The icon follows the bean's current praised flag, which onSuccess below keeps in step
        // after a toggle.
        if (dataBean.isPraised()) {
            helper.setImageResource(R.id.mind_like_icon, R.mipmap.icon_commnet_like_true);
        } else {
            helper.setImageResource(R.id.mind_like_icon, R.mipmap.icon_commnet_like_false);
        }

        helper.getView(R.id.mind_like_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-out users are sent to sign-in and no request is made, so the loading
                // dialog never appears.
                if (!LogingInfo.checkIsLogin()) {
                    SignInActivity.start(mContext);
                    return;
                }
                // Shown before the request starts; onSuccess and onFail each dismiss it.
                loadingDialog.show();

                new HttpRequest<BaseEntity>() {

                    @Override
                    public String createJson() {
                        // The request body is a JSON object with resource_type as the string "1"
                        // and resource_id as the comment id; it carries no like or unlike flag.
                        Map<String, Object> params = new HashMap<>();
                        params.put("resource_type", String.valueOf(1));
                        params.put("resource_id", dataBean.getId());
                        return new Gson().toJson(params);
                    }

                    @Override
                    protected void onSuccess(BaseEntity entity) {
                        // The same bookCommentPraise call serves like and unlike. Local state
                        // flips from dataBean.isPraised() only after success, e.g. 5 praises
                        // become 6 on like or 4 on unlike. The bound dataBean is updated
                        // directly, not looked up by position at callback time.
                        super.onSuccess(entity);

                        //当前点赞数量
                        int praiseNum = dataBean.getPraiseNum();
                        //切换点赞状态
                        if (!dataBean.isPraised()) {
                            //点赞
                            dataBean.setPraised(true);
                            praiseNum++;
                            helper.setImageResource(R.id.mind_like_icon, R.mipmap.icon_commnet_like_true);
                        } else {
                            //取消点赞
                            dataBean.setPraised(false);
                            praiseNum--;
                            helper.setImageResource(R.id.mind_like_icon, R.mipmap.icon_commnet_like_false);
                        }

                        //设置点赞数量变更
                        dataBean.setPraiseNum(praiseNum);
                        //更新UI
                        setNewData(bookCommentBeans);
                        // setNewData receives the same list the adapter already holds, and the
                        // extra notify redraws every row.
                        notifyDataSetChanged();

                        //更新缓存
                        CurChapterComment.getInstance().updateCommentInfo(dataBean);

                        // The toast text comes from the server's entity, not from local state.
                        ToastUtils.showSingleToast(entity.getMessage());
                        loadingDialog.dismiss();
                    }

                    @Override
                    protected void onFail(int code, String error, BaseEntity entity) {
                        // On failure the local praised flag and count stay unchanged.
                        super.onFail(code, error, entity);
                        loadingDialog.dismiss();
                    }
                }.start(HomeService.class, "bookCommentPraise");
            }
        });

        helper.getView(R.id.mind_comment_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LogingInfo.checkIsLogin()) {
                    SignInActivity.start(mContext);
                    return;
                }
                // This and the content click below open the same detail screen for dataBean's id.
                BookCmtDetailActivity.start((Activity) mContext, dataBean.getId());
            }
        });

        helper.getView(R.id.mind_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LogingInfo.checkIsLogin()) {
                    SignInActivity.start(mContext);
                    return;
                }
                BookCmtDetailActivity.start((Activity) mContext, dataBean.getId());
            }
        });

    }
}
