/*
 * Shows a list of comments as one spannable text, one line per comment, and maps touches back to
 * comments. While building the text, setData records in parts the character ranges of each
 * nickname, each replied-to nickname and each whole line. All touches go to a GestureDetector. On
 * a tap or long press, findPart turns the touch into a character offset and returns the first
 * range that holds it. The listener is then called with the comment at that range's position.
 * Colours and the reply word are read only while setData builds the text.
 */
package com.fensazo.mobile.widget.commentText;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论回复列表：每条一行，“昵称 回复 对方昵称：内容”，昵称、回复字样和内容各用自己的颜色。
 * A tap on a nickname, on the replied-to nickname or elsewhere on a line calls the matching
 * onCommentListener method with the line's position; a long press on a line calls
 * onCommentItemLongClick, and a tap beside the text onOtherClick. Set the colours and the reply
 * word before setData.
 */
public class CommentListTextView extends AppCompatTextView {

    /**
     * Kinds stored at index 2 of each parts entry; the reply word and the comment text are
     * appended with -1 and so get no range of their own.
     */
    private static final int PART_NAME = 0;
    private static final int PART_TO_NAME = 1;
    private static final int PART_LINE = 2;

    private int nameColor = 0xFF666666;
    private int commentColor = 0xFF999999;
    private int talkColor = 0xFF666666;
    private String talkStr = "回复";

    private List<CommentInfo> mData = new ArrayList<>();
    // Clickable ranges of the text: {start, end, kind, position}. Names come before their line,
    // so a name wins over the line around it.
    private List<int[]> parts = new ArrayList<>();
    private onCommentListener mListener;
    private GestureDetector gestureDetector;

    public CommentListTextView(Context context) {
        this(context, null);
    }

    public CommentListTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is what lets the detector see the rest of the gesture
                // and report taps and long presses.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // With no listener the tap is still consumed.
                if (mListener == null) {
                    return true;
                }
                int[] part = findPart(e);
                if (part == null) {
                    mListener.onOtherClick();
                } else if (part[2] == PART_NAME) {
                    // part[3] is the comment's index in mData, which is the same list that was
                    // passed to setData.
                    mListener.onNickNameClick(part[3], mData.get(part[3]));
                } else if (part[2] == PART_TO_NAME) {
                    mListener.onToNickNameClick(part[3], mData.get(part[3]));
                } else {
                    mListener.onCommentItemClick(part[3], mData.get(part[3]));
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                int[] part = findPart(e);
                if (mListener != null && part != null) {
                    mListener.onCommentItemLongClick(part[3], mData.get(part[3]));
                }
            }
        });
    }

    public void setNameColor(int nameColor) {
        this.nameColor = nameColor;
    }

    public void setCommentColor(int commentColor) {
        this.commentColor = commentColor;
    }

    public void setTalkColor(int talkColor) {
        this.talkColor = talkColor;
    }

    public void setTalkStr(String talkStr) {
        this.talkStr = talkStr;
    }

    public void setonCommentListener(onCommentListener listener) {
        this.mListener = listener;
    }

    public void setData(List<CommentInfo> data) {
        // The list itself is kept, not copied, and its indexes must keep matching the lines built
        // below.
        mData = data;
        // Old ranges are dropped because their offsets belong to the previous text.
        parts.clear();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < data.size(); i++) {
            CommentInfo info = data.get(i);
            // A newline goes between lines, with none after the last, so each range's offsets
            // include the newlines before it.
            if (i > 0) {
                builder.append("\n");
            }
            int lineStart = builder.length();
            append(builder, info.nickname, nameColor, PART_NAME, i);
            // An empty replied-to nickname marks a plain comment.
            if (!TextUtils.isEmpty(info.tonickname)) {
                append(builder, talkStr, talkColor, -1, i);
                append(builder, info.tonickname, nameColor, PART_TO_NAME, i);
            }
            append(builder, "：" + (info.comment == null ? "" : info.comment), commentColor, -1, i);
            parts.add(new int[]{lineStart, builder.length(), PART_LINE, i});
        }
        setText(builder);
    }

    private void append(SpannableStringBuilder builder, String text, int color, int kind, int position) {
        int start = builder.length();
        // A null nickname becomes an empty range, which no offset can fall in.
        builder.append(text == null ? "" : text);
        // Exclusive at both ends, so text appended after this span does not take its colour.
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (kind >= 0) {
            parts.add(new int[]{start, builder.length(), kind, position});
        }
    }

    /**
     * The range under the touch, or null when it is beside the text of its line.
     */
    private int[] findPart(MotionEvent e) {
        Layout layout = getLayout();
        if (layout == null) {
            return null;
        }
        // Moves the touch from view coordinates to layout coordinates by taking off padding
        // (drawables included) and adding the scroll.
        int x = (int) e.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) e.getY() - getTotalPaddingTop() + getScrollY();
        // getLineForVertical clamps a touch above the first line or below the last one to that
        // line.
        int line = layout.getLineForVertical(y);
        // A touch left or right of the line's text counts as beside it: a tap there becomes
        // onOtherClick, and a long press there does nothing.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        for (int[] part : parts) {
            if (offset >= part[0] && offset < part[1]) {
                return part;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes only to the detector, so TextView's own touch handling, such as
        // selection and link clicks, does not run.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Chainable holder for one comment. setData reads nickname, tonickname and comment, and the
     * other fields travel with it to the listener.
     */
    public static class CommentInfo {
        private String id;
        private String nickname;
        private String comment;
        private String userId;
        private String tonickname;
        private String toUserId;

        public CommentInfo setID(String id) {
            this.id = id;
            return this;
        }

        public CommentInfo setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public CommentInfo setComment(String comment) {
            this.comment = comment;
            return this;
        }

        public String getUserId() {
            return userId;
        }

        public CommentInfo setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public CommentInfo setTonickname(String tonickname) {
            this.tonickname = tonickname;
            return this;
        }

        public String getToUserId() {
            return toUserId;
        }

        public CommentInfo setToUserId(String toUserId) {
            this.toUserId = toUserId;
            return this;
        }
    }

    /**
     * In every method with a position, it is the line's index in the list given to setData.
     */
    public interface onCommentListener {
        void onNickNameClick(int position, CommentInfo commentInfo);

        void onToNickNameClick(int position, CommentInfo commentInfo);

        void onCommentItemClick(int position, CommentInfo commentInfo);

        void onCommentItemLongClick(int position, CommentInfo commentInfo);

        void onOtherClick();
    }
}
