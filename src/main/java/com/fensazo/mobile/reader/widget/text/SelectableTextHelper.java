/*
 * Builder collects the colours and handle size, and the constructor wires touch, long-press and
 * click listeners onto the MagnifierTextView. A long press turns the last touch point into a
 * one-character span. The two CursorHandle popups and the operate menu are then placed from the
 * TextView layout, and handle drags rewrite mStart and mEnd through selectText. mStart and mEnd,
 * end exclusive, are the state that every popup reads, and each change is reported to
 * OnSelectListener.onTextSelected. Menu actions capture the range, then call resetSelection to
 * remove the span and hide the popups, and only then notify the listener.
 */
package com.fensazo.mobile.reader.widget.text;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.reader.chapter.BookInfoManager;

/**
 * 页面 TextView 的选字：长按选中一个字并显示左右两个拖动把手和操作菜单（复制、划线、写想法、分享），
 * 拖动把手调整选中范围（拖动时报告位置，页面据此显示放大镜），点别处取消。
 * 选字期间页面的翻页触摸关闭，由 OnSelectListener 的实现按结果重新打开。
 */
public class SelectableTextHelper {

    private final MagnifierTextView mTextView;
    private final Context mContext;
    private final int mSelectedColor;
    private final int mCursorHandleColor;
    /**
     * In px, converted once from dp. Each handle view is a square twice this size.
     */
    private final int mCursorHandleSize;

    private BackgroundColorSpan mSpan;
    /**
     * Both are -1 until the first selection. After a reset they keep the last range.
     */
    private int mStart = -1;
    private int mEnd = -1;
    private boolean isSelecting;
    /** 选字时关掉了页面的翻页触摸，还没有被重新打开 */
    private boolean isTouchDisabled;
    /**
     * The last touch position is kept because the long-click callback carries no coordinates.
     */
    private int mTouchX;
    private int mTouchY;

    private CursorHandle mStartHandle;
    private CursorHandle mEndHandle;
    private PopupWindow mOperateWindow;

    private OnSelectListener mSelectListener;
    private TouchListener mTouchListener;

    private SelectableTextHelper(Builder builder) {
        mTextView = builder.mTextView;
        mContext = mTextView.getContext();
        mSelectedColor = builder.mSelectedColor;
        mCursorHandleColor = builder.mCursorHandleColor;
        mCursorHandleSize = TextLayoutUtil.dp2px(mContext, builder.mCursorHandleSizeInDp);
        init();
    }

    private void init() {
        // Re-setting the text as SPANNABLE is what lets selectText and resetSelection cast
        // getText() to Spannable, so the text must stay spannable while this helper is in use.
        mTextView.setText(mTextView.getText(), TextView.BufferType.SPANNABLE);
        // Returning false leaves the event to the view's own handling, which is what still fires
        // the long-click and click listeners below.
        mTextView.setOnTouchListener((v, event) -> {
            mTouchX = (int) event.getX();
            mTouchY = (int) event.getY();
            return false;
        });
        mTextView.setOnLongClickListener(v -> {
            showSelectView(mTouchX, mTouchY);
            return true;
        });
        mTextView.setOnClickListener(v -> {
            // A tap during a selection clears it, clears the touch-disabled flag and reports
            // onCancel. With neither flag set, the tap does nothing here.
            if (isSelecting || isTouchDisabled) {
                resetSelection();
                isTouchDisabled = false;
                if (mSelectListener != null) {
                    mSelectListener.onCancel();
                }
            }
        });
    }

    public void setSelectListener(OnSelectListener selectListener) {
        mSelectListener = selectListener;
    }

    /**
     * 拖动把手时的位置（页面坐标）和松手
     */
    public void setOnTouchListener(TouchListener touchListener) {
        mTouchListener = touchListener;
    }

    private void showSelectView(int x, int y) {
        int length = mTextView.getText().length();
        // There is nothing to select without text or before the first layout pass.
        if (length == 0 || mTextView.getLayout() == null) {
            return;
        }
        // A touch past the last character can map to the text length. Clamping keeps offset + 1
        // within the text; for example, length 120 and offset 120 selects char 119.
        int offset = Math.min(mTextView.getOffsetForPosition(x, y), length - 1);
        isSelecting = true;
        isTouchDisabled = true;
        mTextView.setIsTouchEvent(false);
        selectText(offset, offset + 1);
        showHandles();
        showOperateWindow();
    }

    private void selectText(int start, int end) {
        mStart = start;
        mEnd = end;
        Spannable spannable = (Spannable) mTextView.getText();
        // One span object is reused. Setting an attached span again moves it, so at most one
        // highlight exists.
        if (mSpan == null) {
            mSpan = new BackgroundColorSpan(mSelectedColor);
        }
        // With INCLUSIVE_EXCLUSIVE, text inserted at the start joins the highlight and text
        // inserted at the end does not.
        spannable.setSpan(mSpan, mStart, mEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if (mSelectListener != null) {
            mSelectListener.onTextSelected(getSelectedText());
        }
    }

    private CharSequence getSelectedText() {
        return mTextView.getText().subSequence(mStart, mEnd);
    }

    private void resetSelection() {
        isSelecting = false;
        if (mSpan != null) {
            ((Spannable) mTextView.getText()).removeSpan(mSpan);
        }
        if (mStartHandle != null) {
            mStartHandle.dismiss();
        }
        if (mEndHandle != null) {
            mEndHandle.dismiss();
        }
        if (mOperateWindow != null) {
            mOperateWindow.dismiss();
        }
    }

    private void showHandles() {
        // Handles are created once and reused. Both are created together, so mEndHandle is
        // non-null whenever mStartHandle is.
        if (mStartHandle == null) {
            mStartHandle = new CursorHandle(mContext, true);
            mEndHandle = new CursorHandle(mContext, false);
        }
        mStartHandle.show();
        mEndHandle.show();
    }

    /**
     * 操作菜单放在选中文字上方，上方放不下时放在下方
     */
    private void showOperateWindow() {
        if (mOperateWindow == null) {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_operate_windows_delete, null);
            ((TextView) contentView.findViewById(R.id.tv_draw_line)).setText(R.string.draw_line);
            contentView.findViewById(R.id.tv_copy).setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // The selected text serves as both the clip label and the clip content.
                clipboard.setPrimaryClip(ClipData.newPlainText(getSelectedText(), getSelectedText()));
                finishAction();
                if (mSelectListener != null) {
                    mSelectListener.onCopy();
                }
            });
            contentView.findViewById(R.id.tv_draw_line).setOnClickListener(v -> {
                // Offsets and text are read before finishAction clears the highlight and hides the
                // popups. The same order holds in each menu action.
                int start = mStart;
                int end = mEnd;
                CharSequence text = getSelectedText();
                finishAction();
                if (mSelectListener != null) {
                    mSelectListener.onDrawLine(start, end, text);
                }
            });
            contentView.findViewById(R.id.tv_mind).setOnClickListener(v -> {
                int start = mStart;
                int end = mEnd;
                CharSequence text = getSelectedText();
                finishAction();
                if (mSelectListener != null) {
                    mSelectListener.onWriteMind(start, end, text);
                }
            });
            contentView.findViewById(R.id.tv_shared).setOnClickListener(v -> {
                int start = mStart;
                int end = mEnd;
                CharSequence text = getSelectedText();
                finishAction();
                if (mSelectListener != null) {
                    mSelectListener.onShared(start, end, text, BookInfoManager.getInstance().getBookInfo());
                }
            });
            contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            mOperateWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            mOperateWindow.setClippingEnabled(false);
        }
        Layout layout = mTextView.getLayout();
        int[] location = new int[2];
        mTextView.getLocationInWindow(location);
        View contentView = mOperateWindow.getContentView();
        // The size comes from the single measure with unspecified specs done at creation, so it is
        // the content's natural size.
        int windowWidth = contentView.getMeasuredWidth();
        int windowHeight = contentView.getMeasuredHeight();
        int x = location[0] + (mTextView.getWidth() - windowWidth) / 2;
        // Places the menu above the first selected line with a one-handle-size gap. For example,
        // window y 200, padding 30, line top 0, menu 120 high and handle 72 px give y = 38, which
        // stays above. With window y 100 the result is -62, so the menu moves below the last line.
        int y = location[1] + mTextView.getTotalPaddingTop() + layout.getLineTop(layout.getLineForOffset(mStart)) - windowHeight - mCursorHandleSize;
        if (y < 0) {
            y = location[1] + mTextView.getTotalPaddingTop() + layout.getLineBottom(layout.getLineForOffset(mEnd)) + mCursorHandleSize * 2;
        }
        if (mOperateWindow.isShowing()) {
            // Width and height of -1 keep the popup's current size.
            mOperateWindow.update(x, y, -1, -1);
        } else {
            mOperateWindow.showAtLocation(mTextView, Gravity.NO_GRAVITY, x, y);
        }
    }

    /**
     * 点了菜单里的操作：收起选字，翻页触摸由监听器重新打开
     */
    private void finishAction() {
        resetSelection();
        isTouchDisabled = false;
    }

    /**
     * 拖动中的把手：按手指位置找字，更新选中范围
     */
    private void onHandleMove(CursorHandle handle, int x, int y) {
        // The finger position is in TextView coordinates, already shifted by the grab offsets.
        int offset = mTextView.getOffsetForPosition(x, y);
        int length = mTextView.getText().length();
        if (handle.isLeft) {
            // The left handle is clamped to the last char index so that at least one char stays
            // selected.
            offset = Math.min(offset, length - 1);
            // Example: for selection [10, 15) with the left handle dragged to offset 18,
            // swapHandles sets the pair to 14 and 11. selectText then gives [14, 19), so the old
            // last char becomes the start.
            if (offset >= mEnd) {
                // 越过另一端时两个把手对调
                swapHandles();
                selectText(mStart, Math.max(offset + 1, mStart + 1));
            } else {
                selectText(offset, mEnd);
            }
        } else {
            // A floor of 1 keeps offset - 1 at 0 or above.
            offset = Math.max(offset, 1);
            if (offset <= mStart) {
                swapHandles();
                // Example: for selection [10, 15) with the right handle dragged to offset 6, the
                // swap gives 14 and 11. selectText then gives [5, 11), so the old first char stays
                // the last one selected.
                selectText(Math.min(offset - 1, mEnd - 1), mEnd);
            } else {
                selectText(mStart, Math.min(offset, length));
            }
        }
        // Both handles are repositioned, because a swap or a range change can move either one.
        mStartHandle.show();
        mEndHandle.show();
    }

    /**
     * Swaps the handle objects and their sides, then sets mStart to old end - 1 and mEnd to old
     * start + 1. The pair stays reversed until the caller's selectText sets the final range.
     */
    private void swapHandles() {
        CursorHandle temp = mStartHandle;
        mStartHandle = mEndHandle;
        mEndHandle = temp;
        mStartHandle.setLeft(true);
        mEndHandle.setLeft(false);
        int start = mStart;
        mStart = mEnd - 1;
        mEnd = start + 1;
    }

    /**
     * 选区一端的把手：圆点加一个指向文字的直角，左把手在起点左下，右把手在终点右下
     */
    private class CursorHandle extends View {

        private final PopupWindow mPopupWindow;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mWidth;
        private final int mHeight;
        private boolean isLeft;
        private int mAdjustX;
        private int mAdjustY;

        CursorHandle(Context context, boolean isLeft) {
            super(context);
            this.isLeft = isLeft;
            mPaint.setColor(mCursorHandleColor);
            // A circle of radius size plus a corner square fills this 2 × size box.
            mWidth = mCursorHandleSize * 2;
            mHeight = mCursorHandleSize * 2;
            mPopupWindow = new PopupWindow(this, mWidth, mHeight, false);
            mPopupWindow.setClippingEnabled(false);
        }

        void setLeft(boolean left) {
            isLeft = left;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawCircle(mCursorHandleSize, mCursorHandleSize, mCursorHandleSize, mPaint);
            if (isLeft) {
                // A left handle fills its top-right quarter and a right handle its top-left, so
                // the square corner points up at the text edge.
                canvas.drawRect(mCursorHandleSize, 0, mCursorHandleSize * 2, mCursorHandleSize, mPaint);
            } else {
                canvas.drawRect(0, 0, mCursorHandleSize, mCursorHandleSize, mPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Raw screen coordinates minus the TextView's screen position give TextView
            // coordinates, shifted by the offsets that the down event sets.
            int[] location = new int[2];
            mTextView.getLocationInWindow(location);
            int[] screen = new int[2];
            mTextView.getLocationOnScreen(screen);
            // 手指在把手上，要选的字在把手上方一行
            int x = (int) event.getRawX() - screen[0] + mAdjustX;
            int y = (int) event.getRawY() - screen[1] + mAdjustY;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Example: a left handle 144 px wide, grabbed at event x 50 and y 60 with line
                    // height 60, gives mAdjustX = 94 and mAdjustY = -90. Moves then track the
                    // handle's text-side edge and a point half a line above its top.
                    mAdjustX = (isLeft ? mWidth : 0) - (int) event.getX();
                    mAdjustY = -(int) event.getY() - mTextView.getLineHeight() / 2;
                    if (mOperateWindow != null) {
                        // The menu hides during a drag and is shown again on up or cancel.
                        mOperateWindow.dismiss();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    onHandleMove(this, x, y);
                    if (mTouchListener != null) {
                        mTouchListener.onMotionEventMove(x, y);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mTouchListener != null) {
                        mTouchListener.onMotionEventUp();
                    }
                    showOperateWindow();
                    break;
                default:
                    break;
            }
            // Every event is consumed, so the whole drag stays with this handle.
            return true;
        }

        /**
         * 按选区的位置显示或移动
         */
        void show() {
            Layout layout = mTextView.getLayout();
            int offset = isLeft ? mStart : mEnd;
            // The end handle goes under the last selected char, mEnd - 1. If mEnd already falls on
            // the next line, the handle is placed at the right edge of the previous line instead.
            int line = layout.getLineForOffset(isLeft ? mStart : Math.max(mEnd - 1, 0));
            float horizontal;
            if (isLeft || layout.getLineForOffset(offset) == line) {
                horizontal = layout.getPrimaryHorizontal(offset);
            } else {
                horizontal = layout.getLineRight(line);
            }
            int[] location = new int[2];
            mTextView.getLocationInWindow(location);
            // A left handle is shifted one full width left so that its right edge meets the start
            // of the selection.
            int x = location[0] + mTextView.getTotalPaddingLeft() + (int) horizontal - (isLeft ? mWidth : 0);
            // Both handles hang just below the bottom of their line.
            int y = location[1] + mTextView.getTotalPaddingTop() + layout.getLineBottom(line);
            if (mPopupWindow.isShowing()) {
                mPopupWindow.update(x, y, -1, -1);
            } else {
                mPopupWindow.showAtLocation(mTextView, Gravity.NO_GRAVITY, x, y);
            }
        }

        void dismiss() {
            mPopupWindow.dismiss();
        }
    }

    public static class Builder {

        private final MagnifierTextView mTextView;
        /**
         * Colours are ARGB. The selection colour has the same RGB as the handle colour but is
         * partly transparent.
         */
        private int mSelectedColor = 0x6616AEC2;
        private int mCursorHandleColor = 0xFF16AEC2;
        /**
         * Read only by the constructor, so every setter must run before build.
         */
        private float mCursorHandleSizeInDp = 24;

        public Builder(MagnifierTextView textView) {
            mTextView = textView;
        }

        public Builder setSelectedColor(int selectedColor) {
            mSelectedColor = selectedColor;
            return this;
        }

        public Builder setCursorHandleColor(int cursorHandleColor) {
            mCursorHandleColor = cursorHandleColor;
            return this;
        }

        public Builder setCursorHandleSizeInDp(int cursorHandleSizeInDp) {
            mCursorHandleSizeInDp = cursorHandleSizeInDp;
            return this;
        }

        public SelectableTextHelper build() {
            return new SelectableTextHelper(this);
        }
    }
}
