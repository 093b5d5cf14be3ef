/*
 * Binds book comments together with their nested replies. Each row shows the author, note, counts,
 * date, an optional quoted book section, a like icon, a delete button that appears only on the
 * signed-in user's own comments, and a text view listing child replies. Taps on delete, share,
 * comment, like, the detail link, the row itself and any child reply are forwarded to the
 * CommentItemListener given to the constructor, and the host screen carries out the action. Only
 * avatar and name taps are handled here, and they open the author's home page.
 */
package com.fensazo.mobile.view.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.entity.home.BookCommentBean;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;
import com.fensazo.mobile.widget.HeaderView;
import com.fensazo.mobile.widget.UserNameView;
import com.fensazo.mobile.widget.commentText.CommentListTextView;

import java.util.ArrayList;
import java.util.List;

public class BookCommentAdapter extends BaseQuickAdapter<BookCommentBean, BaseViewHolder> {

    /**
     * Called directly from each click handler, so the host must pass a listener for those taps to
     * do anything.
     */
    private CommentItemListener itemListener;

    public BookCommentAdapter(List<BookCommentBean> data, CommentItemListener itemListener) {
        super(R.layout.item_book_comment, data);
        this.itemListener = itemListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BookCommentBean item) {
        ((HeaderView)helper.getView(R.id.iv_pic)).setHeaderIcon(item.getUserLevel(), item.getUserAvatar());
        ((UserNameView) helper.getView(R.id.iv_name)).setNameVip(item.getUserName(),
                item.getVipLevel() == null ? 0 : item.getVipLevel());
        // The date pattern shows month, day, hour and minute and leaves the year out.
        helper.setText(R.id.tv_comment, item.getNote())
                .setText(R.id.tv_comment_count, String.valueOf(item.getCommentNum()))
                .setText(R.id.tv_like_count, String.valueOf(item.getPraiseNum()))
                .setText(R.id.tv_date, FormatUtils.getFormatDateTime("MM月dd日 HH:mm", item.getCreateTime()));

        //判断是否摘录评论
        if (!StringUtils.isEmpty(item.getSectionContent())) {
            // The quote shows the section title in brackets, then its content on a new line. The
            // whole block is gone when there is no section content.
            helper.setText(R.id.tv_book_section, "引自【" + item.getSectionTitle() + "】\n" + item.getSectionContent());
            helper.setGone(R.id.rl_book_section, true);
        } else {
            helper.setGone(R.id.rl_book_section, false);
        }

        //塞入图片
        if (item.isPraised()) {
            // Both like states set an image, so a recycled row never keeps the previous item's
            // icon.
            helper.setImageResource(R.id.iv_like, R.mipmap.icon_commnet_like_true);
        } else {
            helper.setImageResource(R.id.iv_like, R.mipmap.icon_commnet_like_false);
        }

        //根据用户ID显示是否可删除
        try {
            // The button is hidden first so a recycled row starts without it, and it becomes
            // visible only when the stored user's id equals the comment's userId. Any exception
            // while reading the stored user, such as a missing data object, is logged and leaves
            // the button hidden.
            helper.setVisible(R.id.tv_delete, false);
            if (UserPrefer.getUserInfo() != null
                    && UserPrefer.getUserInfo().getData().getId().equals(item.getUserId())) {
                helper.setVisible(R.id.tv_delete, true);
            }
        } catch (Exception e) {
            MyLog.i("用户信息出现错误");
        }

        //有子评论时才显示子评论区
        if (item.getCommentList() != null && item.getCommentList().size() > 0) {
            // The child area appears only for a non-empty reply list. The detail link appears only
            // when the total count exceeds 3: commentNum 5 shows it, while 3 does not.
            helper.setGone(R.id.ll_child_comment, true);
            if (item.getCommentNum() > 3) {
                helper.setGone(R.id.tv_check_detail, true);
            } else {
                helper.setGone(R.id.tv_check_detail, false);
            }
        } else {
            helper.setGone(R.id.ll_child_comment, false);
        }

        // Listeners are reassigned on every bind, so each one captures the current item rather
        // than an item from a recycled row.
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

        // The detail link and the row root both report onItemClick, so the host gets one callback
        // for either tap.
        helper.getView(R.id.tv_check_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onItemClick(item);
            }
        });

        helper.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onItemClick(item);
            }
        });

        // Fills the child reply text from this comment's reply list.
        setCommentData((CommentListTextView) helper.getView(R.id.cltv_comment), item);

        helper.getView(R.id.iv_pic).setOnClickListener(v -> UserHomeActivity.start(mContext, item.getUserId()));
        helper.getView(R.id.iv_name).setOnClickListener(v -> UserHomeActivity.start(mContext, item.getUserId()));
    }

    /**
     * Styles the reply text view with grey name and comment colors and a reply separator, then
     * turns each child reply into a CommentInfo and sets the click listener. Only taps on a reply
     * item are forwarded, together with the bean and the tapped position.
     */
    private void setCommentData(CommentListTextView commentListTextView, BookCommentBean bookCommentBean) {
        commentListTextView.setNameColor(mContext.getResources().getColor(R.color.txt_middle_grey));
        commentListTextView.setCommentColor(mContext.getResources().getColor(R.color.txt_light_grey));
        commentListTextView.setTalkStr(" 回复 ");
        commentListTextView.setTalkColor(mContext.getResources().getColor(R.color.txt_light_grey));

        List<CommentListTextView.CommentInfo> datas = new ArrayList<>();
        CommentListTextView.CommentInfo commentInfo;
        if (bookCommentBean.getCommentList() != null) {
            for (BookCommentBean.CommentListBean info: bookCommentBean.getCommentList()) {
                commentInfo =  new CommentListTextView.CommentInfo();
                commentInfo.setID(info.getId()).setNickname(info.getFromUserName()).setComment(info.getComment())
                        .setUserId(info.getFromUserId());
                //如果ToUserId为空的，或者fromuser和touser相同
                if(StringUtils.isEmpty(info.getToUserId()) || info.getFromUserId().equals(info.getToUserId())) {
                    // When a reply has no target, or targets its own author, both target fields
                    // are set to empty strings so it shows as a direct reply. For example, a reply
                    // from u1 to u1 shows no target name.
                    commentInfo.setTonickname("");
                    commentInfo.setToUserId("");
                } else {
                    commentInfo.setTonickname(info.getToUserName());
                    commentInfo.setToUserId(info.getToUserId());
                }

                datas.add(commentInfo);
            }
        }

        // A null reply list still produces an empty list here, not null.
        commentListTextView.setData(datas);
        commentListTextView.setonCommentListener(new CommentListTextView.onCommentListener() {
            @Override
            public void onNickNameClick(int position, CommentListTextView.CommentInfo commentInfo) {
                String userId = commentInfo.getUserId();
            }

            @Override
            public void onToNickNameClick(int position, CommentListTextView.CommentInfo commentInfo) {
                String userId = commentInfo.getToUserId();
            }

            @Override
            public void onCommentItemClick(int position, CommentListTextView.CommentInfo commentInfo) {
                // The position is passed on exactly as the text view reports it.
                itemListener.onChildCommentClick(bookCommentBean, position);
            }

            @Override
            public void onCommentItemLongClick(int position, CommentListTextView.CommentInfo commentInfo) {

            }

            @Override
            public void onOtherClick() {
            }
        });
    }

    /**
     * Callbacks for row actions; the host decides what each one does.
     */
    public interface CommentItemListener {
        void onItemClick(BookCommentBean bean);
        void onDelteClick(BookCommentBean bean);
        void onShareClick(BookCommentBean bean);
        void onCommentClick(BookCommentBean bean);
        void onPraiseClick(BookCommentBean bean);
        void onChildCommentClick(BookCommentBean bean, int position);
    }
}
