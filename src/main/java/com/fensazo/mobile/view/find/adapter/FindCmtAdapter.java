/*
 * Renders book-comment rows with the author's header and name, book info, counts, the like state,
 * a delete button shown only to the author, and an inline list of child replies. Each tap is
 * forwarded to the CommentItemListener given at construction, except avatar and name taps, which
 * open the author's home page directly. convert rebinds every view and replaces every click
 * listener each time a row is reused. setCommentData turns the item's replies into
 * CommentListTextView entries.
 */
package com.fensazo.mobile.view.find.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.entity.home.BookCommentBean;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;
import com.fensazo.mobile.widget.HeaderView;
import com.fensazo.mobile.widget.UserNameView;
import com.fensazo.mobile.widget.commentText.CommentListTextView;

import java.util.ArrayList;
import java.util.List;

public class FindCmtAdapter extends BaseQuickAdapter<BookCommentBean, BaseViewHolder> {

    /**
     * Receives every row action except taps on the avatar and the name. It is set once, in the
     * constructor.
     */
    private CommentItemListener itemListener;

    public FindCmtAdapter(List<BookCommentBean> data, CommentItemListener itemListener) {
        super(R.layout.item_find_cmt, data);
        this.itemListener = itemListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BookCommentBean item) {
        ((HeaderView)helper.getView(R.id.iv_pic)).setHeaderIcon(item.getUserLevel(),item.getUserAvatar());
        // On the next line the name view gets VIP level 0 when the item has none, because unboxing
        // a null Integer would throw.
        ImageLoader.getInstance().displayImage(item.getBookCover(), mContext, (ImageView)helper.getView(R.id.iv_book_cover));
        ((UserNameView)helper.getView(R.id.iv_name)).setNameVip(item.getUserName(),item.getVipLevel() == null ? 0 : item.getVipLevel());
        // The counts go through String.valueOf because the adapter's int overload of setText would
        // treat the number as a string resource id.
        helper.setText(R.id.tv_comment, item.getNote())
                .setText(R.id.tv_comment_count, String.valueOf(item.getCommentNum()))
                .setText(R.id.tv_like_count,String.valueOf(item.getPraiseNum()))
                .setText(R.id.tv_date,FormatUtils.getFormatDateTime("MM月dd日 HH:mm",item.getCreateTime()))
                .setText(R.id.tv_book_name,item.getBookName())
                .setText(R.id.tv_book_author,item.getBookAuthor());

        // The section title is shown, with a quoting prefix, only when it is non-empty. Otherwise
        // it is hidden so a reused row drops the old title.
        if(!StringUtils.isEmpty(item.getSectionTitle())){
            helper.setGone(R.id.tv_section_title,true);
            helper.setText(R.id.tv_section_title,"引自"+item.getSectionTitle());
        }else{
            helper.setGone(R.id.tv_section_title,false);
        }

        // The like icon follows isPraised, and both branches set it so recycled rows stay correct.
        if(item.isPraised()){
            helper.setImageResource(R.id.iv_like,R.mipmap.icon_commnet_like_true);
        }else{
            helper.setImageResource(R.id.iv_like,R.mipmap.icon_commnet_like_false);
        }

        // The delete button is hidden first and shown only when the signed-in user's id equals the
        // comment author's id. If reading the stored user info throws, for example because it has
        // no data, the error is logged and the button stays hidden.
        try {
            helper.setVisible(R.id.tv_delete,false);
            if(UserPrefer.getUserInfo() != null && UserPrefer.getUserInfo().getData().getId().equals(item.getUserId())){
                helper.setVisible(R.id.tv_delete,true);
            }
        }catch (Exception e){
            MyLog.i("用户信息出现错误");
        }

        // getCommentList must not be null here or on iteration below. The reply block shows when
        // there is at least one reply. The details link appears only when commentNum exceeds 3: a
        // count of 4 shows it, 3 does not.
        if (item.getCommentList().size() > 0) {
            helper.setGone(R.id.ll_child_comment, true);
            if(item.getCommentNum() >3){
                helper.setGone(R.id.tv_check_detail,true);
            }else{
                helper.setGone(R.id.tv_check_detail,false);
            }
        } else {
            helper.setGone(R.id.ll_child_comment, false);
        }

        // A new listener is created on each bind so it captures the current item, replacing
        // whatever listener the reused view had.
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onDelteClick(item);
            }
        });

        helper.getView(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onShareClick(item);
            }
        });

        helper.getView(R.id.ll_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onCommentClick(item);
            }
        });

        helper.getView(R.id.ll_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onPraiseClick(item);
            }
        });
        helper.getView(R.id.tv_check_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onItemClick(item);
            }
        });

        // This runs on every bind, so the reply list and its listener are rebuilt for the current
        // item.
        setCommentData((CommentListTextView) helper.getView(R.id.cltv_comment),item);

        // The avatar and name taps both open the author's home page with the comment's user id,
        // without calling itemListener.
        helper.getView(R.id.iv_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeActivity.start(mContext, item.getUserId());
            }
        });

        helper.getView(R.id.iv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeActivity.start(mContext, item.getUserId());
            }
        });
    }

    /**
     * Sets the name, comment and separator colors, builds one CommentInfo per child reply in list
     * order, passes them to the view, and installs a listener. Reply taps reach
     * onChildCommentClick with the reply's index, which matches its position in
     * item.getCommentList().
     */
    private void setCommentData(CommentListTextView mClvw, final BookCommentBean item){
        mClvw.setNameColor(mContext.getResources().getColor(R.color.txt_middle_grey));
        mClvw.setCommentColor(mContext.getResources().getColor(R.color.txt_light_grey));
        mClvw.setTalkStr(" 回复 ");
        mClvw.setTalkColor(mContext.getResources().getColor(R.color.txt_middle_grey));
        List<CommentListTextView.CommentInfo> commentModelArrayList = new ArrayList<>();

        List<BookCommentBean.CommentListBean> commentListBeans = item.getCommentList();

        for(BookCommentBean.CommentListBean commentListBean : commentListBeans){
            CommentListTextView.CommentInfo commentInfo = new CommentListTextView.CommentInfo();
            commentInfo.setID(commentListBean.getId())
                    .setNickname(commentListBean.getFromUserName())
                    .setComment(commentListBean.getComment())
                    .setUserId(commentListBean.getFromUserId());
            // A reply gets a target name and id only when toUserId is non-empty and differs from
            // the sender. A reply addressed to its own sender, or to no one, gets empty strings
            // for both.
            if(!StringUtils.isEmpty(commentListBean.getToUserId()) && !commentListBean.getFromUserId().equals(commentListBean.getToUserId())){
                commentInfo.setTonickname(commentListBean.getToUserName());
                commentInfo.setToUserId(commentListBean.getToUserId());

            }else{
                commentInfo.setTonickname("");
                commentInfo.setToUserId("");
            }
            commentModelArrayList.add(commentInfo);
        }
        mClvw.setData(commentModelArrayList);
        mClvw.setonCommentListener(new CommentListTextView.onCommentListener() {
            @Override
            public void onNickNameClick(int position, CommentListTextView.CommentInfo  commentInfo) {
                commentInfo.getUserId();
            }

            @Override
            public void onToNickNameClick(int position, CommentListTextView.CommentInfo  commentInfo) {
                commentInfo.getToUserId();
            }

            @Override
            public void onCommentItemClick(int position, CommentListTextView.CommentInfo  commentInfo) {
                itemListener.onChildCommentClick(item, position);
            }

            @Override
            public void onCommentItemLongClick(int position, CommentListTextView.CommentInfo  commentInfo) {
            }

            @Override
            public void onOtherClick() {
            }
        });
    }


    /**
     * Callbacks for row actions. Each receives the bound comment, and onChildCommentClick also
     * receives the tapped reply's index.
     */
    public interface CommentItemListener {
        void onShareClick(BookCommentBean item);

        void onCommentClick(BookCommentBean item);

        void onPraiseClick(BookCommentBean item);

        void onItemClick(BookCommentBean item);

        void onDelteClick(BookCommentBean item);

        void onChildCommentClick(BookCommentBean item, int position);
    }
}
