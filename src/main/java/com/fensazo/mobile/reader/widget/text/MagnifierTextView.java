/*
 * Turns touches on a text view into page turns, tap-zone actions and text-action menus, and can
 * show a round magnifier of its own content. onTouchEvent records each touch point and counts
 * moves: a long or cancelled gesture becomes a horizontal page turn through TextViewTouchListener,
 * and a short one becomes a tap that is handled 100 ms later in setClickResult. showMagnifier
 * crops the view's drawing cache, rounds the crop with makeRoundCorner, and shows it in a
 * PopupWindow that hosts the inner Magnifier view. The two showPopupWindow overloads open a copy,
 * delete-line, comment and share menu for a comment bean or a bookmark; share fetches a template
 * over HTTP and opens a ShareDialog. The touch point and the slide flag written by onTouchEvent
 * are read later by the tap handler and by menu placement.
 */
package com.fensazo.mobile.reader.widget.text;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.db.bean.BookMark;
import com.fensazo.mobile.cache.db.bean.BookMarkOper;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.home.BookCommentBean;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.reader.WriteCommentActivity;
import com.fensazo.mobile.reader.bookmark.BookMarkManager;
import com.fensazo.mobile.reader.chapter.BookInfoManager;
import com.fensazo.mobile.reader.ptr.PtrFrameManager;
import com.fensazo.mobile.reader.widget.toolbar.ToolBarManager;
import com.fensazo.mobile.view.home.dialog.ShareDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 放大镜TextView
 */
public class MagnifierTextView extends AppCompatTextView{

    private final String TAG = this.getClass().getSimpleName();

    private Context mContext;
    /**
     * Offset of the magnifier popup from this view's left and top; calculate writes it and
     * showZoom reads it.
     */
    private Point mPoint;
    private PopupWindow mPopupWindow;
    /**
     * Popup content, which draws resBitmap with a circular border.
     */
    private Magnifier mMagnifier;
    private int mScreenWidth;//屏幕宽
    private int mScreenHeight;//屏幕高
    /**
     * Image drawn by Magnifier: a blank bitmap at first, then replaced by the rounded snapshot on
     * each showMagnifier.
     */
    private Bitmap resBitmap;
    private Bitmap snapshotBitmap;
    private TextViewTouchListener mTextViewTouchListener;
    private DeleteDrawLineListener mDeleteDrawLineListener;
    /**
     * Last event coordinates in view-local pixels, written on every event while isTouchEvent is
     * true and read later by the delayed tap handler and by menu placement.
     */
    private int touchX, touchY;
    /**
     * When false, onTouchEvent passes events straight to the base class and skips the swipe and
     * tap handling.
     */
    private boolean isTouchEvent = true;
    /**
     * Set by setSpannableClick and cleared by the next delayed tap, which then fires no zone
     * callback.
     */
    private boolean isSpannableClick = false;
    /**
     * True once a move occurs in the current gesture; a pending tap checks it after its delay and
     * drops itself if it is set.
     */
    private boolean isMoveAction = false;
    private static final int RADIUS = 50;
    /**
     * The popup and the snapshot are both squares with sides of twice this value.
     */
    private static final int RADIUS_PX = (int) ScreenUtils.dpToPx(RADIUS);

    /**
     * ACTION_MOVE events since the last up or cancel; below 5 the gesture counts as a tap.
     */
    private int actionMoveCount = 0;

    private PopupWindow operatePopupWindow;

    /**
     * Set by ACTION_CANCEL so that the up handling treats the gesture as a swipe.
     */
    private boolean isCancel = false;

    /**
     * Set when a gesture had 5 or more moves; the next showPopupWindow call clears it and opens no
     * menu.
     */
    private boolean isSlideInTv = false;//是否是在textview中进行滑动
    private float startX, startY, endX, endY;

    public MagnifierTextView(Context context) {
        super(context);
        initViews(context);
    }
    /**
     * After this call, the next tap only clears the flag and fires no left, centre or right
     * callback.
     */
    public void setSpannableClick() {
        isSpannableClick = true;
    }

    public void setIsTouchEvent(boolean isTouchEvent) {
        // Runs whatever the argument is, so turning touch handling off also calls
        // enablePtrFrameLayout.
        PtrFrameManager.getInstance().enablePtrFrameLayout();
        this.isTouchEvent = isTouchEvent;
    }

    public void setDeleteDrawLineListener(DeleteDrawLineListener deleteDrawLineListener) {
        mDeleteDrawLineListener = deleteDrawLineListener;
    }

    /**
     * 初始化视图
     * @param context 上下文context
     */
    private void initViews(Context context) {

        mContext = context;
        // The screen size is read once here; setClickResult uses the width for its tap zones.
        mScreenWidth = ScreenUtils.getScreenWidth();
        mScreenHeight = ScreenUtils.getScreenHeight();
        initMagnifier();
    }

    /**
     * 初始化放大镜
     */
    private void initMagnifier() {
        // A transparent bitmap the size of the launcher icon, so Magnifier has a bitmap to draw
        // before the first snapshot.
        resBitmap = createBlankBitmap(mContext.getResources().getDrawable(R.mipmap.ic_launcher));

        mMagnifier = new Magnifier(mContext);
        // The popup is a square of side 2 * RADIUS_PX, matching the circle that Magnifier draws.
        mPopupWindow = new PopupWindow(mMagnifier, RADIUS_PX * 2, RADIUS_PX * 2);
        mPoint = new Point(0, 0);
    }

    /**
     * 按Drawable的尺寸创建空白Bitmap
     */
    private Bitmap createBlankBitmap(Drawable drawable) {

        // Only the drawable's intrinsic size is used; its pixels are never drawn, so the result
        // stays fully transparent.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);

        return bitmap;
    }

    /**
     * 显示放大镜
     * @param x 横坐标
     * @param y 纵坐标
     */
    public void showMagnifier(int x, int y) {

        // The context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) mContext;

        // The crop is 2R by 2R with its top-left at (x - R/2, y - 2R), above the finger: with R =
        // 150 and a touch at (400, 600), it covers left 325, top 300, 300 by 300.
        resBitmap = getBitmap(activity, x - RADIUS_PX / 2, y - RADIUS_PX * 2, RADIUS_PX * 2, RADIUS_PX * 2);
        resBitmap = makeRoundCorner(resBitmap);
        // Any type other than 0 shows the popup at once if it is hidden, instead of after a delay.
        calculate(x, y, 2);
    }

    public void setTextViewTouchListener(TextViewTouchListener textViewTouchListener) {

        mTextViewTouchListener = textViewTouchListener;
    }

    /**
     * 取消放大镜
     */
    public void dismissMagnifier() {

        // Cancels a pending delayed show so the popup does not come back after it is dismissed.
        removeCallbacks(showZoom);
        mPopupWindow.dismiss();
    }

    /**
     * 计算位置
     * @param x 横坐标
     * @param y 纵坐标
     * @param type type=0时延迟显示 type!=0时若未显示则即刻显示
     */
    private void calculate(int x, int y, int type) {

        // The popup sits 4R above and R left of the touch: with R = 150 and a touch at (400, 600),
        // the offset is (250, 0).
        mPoint.set(x - RADIUS_PX, y - RADIUS_PX * 4);

        // Only a negative touch y hides the popup; the offset itself may still go negative.
        if (y < 0) {
            mPopupWindow.dismiss();
            return;
        }

        if (type == 0) {
            // Type 0 restarts a 500 ms countdown, so the popup appears only after the finger rests
            // that long.
            removeCallbacks(showZoom);
            postDelayed(showZoom, 500);
        } else if (!mPopupWindow.isShowing()) {
            showZoom.run();
        }

        // Moves an already shown popup to the new offset; -1 keeps its current size, and
        // invalidate redraws the new resBitmap.
        mPopupWindow.update(getLeft() + mPoint.x, getTop() + mPoint.y, -1, -1);
        mMagnifier.invalidate();
    }

    /**
     * A single shared instance, so removeCallbacks in calculate and dismissMagnifier can cancel a
     * posted show.
     */
    Runnable showZoom = new Runnable() {
        @Override
        public void run() {
            mPopupWindow.showAtLocation(MagnifierTextView.this, Gravity.NO_GRAVITY,
                    getLeft() + mPoint.x, getTop() + mPoint.y);
        }
    };

    /**
     * 获取截图
     * @param activity 上下文activity
     * @param x 截图区域的Left
     * @param y 截图区域的Top
     * @param width 截图bitmap的宽
     * @param height 截图bitmap的高
     * @return 截取的bitmap
     */
    private Bitmap getBitmap(
            Activity activity,
            int x, int y,
            int width, int height) {
        // Renders this view into its drawing cache and uses that bitmap as the source of the crop.
        setDrawingCacheEnabled(true);
        buildDrawingCache(true);
        snapshotBitmap = getDrawingCache();
        // The region is clamped into the cache: with a cache 1080 wide, x 900 and width 300, x
        // becomes 780. The region must be no larger than the cache, or the clamped origin goes
        // negative and createBitmap throws.
        if (x < 0) {
            x = 0;
        }
        if (y < 0) {
            y = 0;
        }
        if ((x + width) > snapshotBitmap.getWidth()) {
            x = snapshotBitmap.getWidth() - width;
        }
        if ((y + height) > snapshotBitmap.getHeight()) {
            y = snapshotBitmap.getHeight() - height;
        }

        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        // The crop is taken before destroyDrawingCache releases the cache.
        snapshotBitmap = Bitmap.createBitmap(snapshotBitmap, x, y, width, height);
        setDrawingCacheEnabled(false);
        destroyDrawingCache();
        return snapshotBitmap;
    }

    /**
     * 处理点击与滑动翻页
     * @param event 触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!isTouchEvent) {
            return super.onTouchEvent(event);
        }
        // Recorded for every action, so touchX and touchY hold the latest position, including the
        // up position of a tap.
        touchX = (int) event.getX();
        touchY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                MyLog.i(TAG, "ACTION_MOVE");
                actionMoveCount++;
                isMoveAction = true;
                break;
            // There is no break, so a cancel runs the ACTION_UP handling with isCancel set.
            case MotionEvent.ACTION_CANCEL:
                MyLog.i(TAG, "ACTION_CANCEL");
                isCancel = true;
            case MotionEvent.ACTION_UP:
                MyLog.i(TAG, "ACTION_UP");
                MyLog.i(TAG, "actionMoveCount" + actionMoveCount);
                // Fewer than 5 moves make a tap, and isMoveAction is reset so only a cancel can
                // still make it a swipe.
                if (actionMoveCount < 5) {
                    isMoveAction = false;
                    isSlideInTv = false;
                } else {
                    isSlideInTv = true;
                }
                if (isMoveAction || isCancel) {
                    endX = event.getX();
                    endY = event.getY();
                    // Only a mainly horizontal swipe turns the page: from (500, 300) to (200,
                    // 320), dx is -300, which beats |dy| = 20 and turns to the next page. A
                    // positive dx turns back, and a vertical swipe only hides the toolbars.
                    if (Math.abs(endX - startX) > Math.abs(endY - startY)) {
                        if (endX - startX > 0) {

                            if (mTextViewTouchListener != null) mTextViewTouchListener.onTurnPagePre();
                        } else if (endX - startX < 0) {

                            if (mTextViewTouchListener != null) mTextViewTouchListener.onTurnPageNext();
                        }
                    }
                    if (ToolBarManager.getInstance().isShow()) {
                        ToolBarManager.getInstance().hideAllBar();
                    }
                } else {
                    setClickResult();
                }
                // Per-gesture state is reset here so the next gesture starts clean; isSlideInTv is
                // left for showPopupWindow to consume.
                actionMoveCount = 0;
                isMoveAction = false;
                isCancel = false;
                break;
        }

        // Handled events still reach the base class, and its return value is returned.
        return super.onTouchEvent(event);
    }

    private void setClickResult() {
        // The 100 ms delay lets a new gesture that starts moving in that window cancel the tap
        // through isMoveAction.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isMoveAction) {
                    return;
                }
                // While the toolbars show, a tap only hides them and fires no zone callback.
                if (ToolBarManager.getInstance().isShow()) {
                    isSpannableClick = false;
                    ToolBarManager.getInstance().hideAllBar();
                } else {
                    // A span click consumes the flag once and suppresses the zone action; while
                    // toolbars are showing the flag is cleared as well.
                    if (isSpannableClick) {
                        isSpannableClick = false;
                        return;
                    }
                    // touchX is view-local but is compared with the screen width: with width 1080,
                    // 360..720 is centre, below 360 is left and above 720 is right.
                    if (touchX >= (mScreenWidth / 3) && touchX <= (mScreenWidth * 2 / 3)) {
                        /*
                         * 屏幕中间区域
                         */
                        if(mTextViewTouchListener != null) mTextViewTouchListener.onCenterClick();
                    } else if (touchX < (mScreenWidth / 2)) {
                        /*
                         * 屏幕左侧部分
                         */

                        if(mTextViewTouchListener != null) mTextViewTouchListener.onLeftClick();
                    } else if (touchX >= (mScreenWidth / 2)) {
                        /*
                         * 屏幕右侧部分
                         */
                        if(mTextViewTouchListener != null) mTextViewTouchListener.onRightClick();
                    }
                }
            }
        }, 100);
    }

    /**
     * 指定的图片转换成圆角图片
     *
     * @param bitmap 原图
     * @return Bitmap 圆角图片
     */
    protected Bitmap makeRoundCorner(Bitmap bitmap) {

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Crops a centred square and rounds it with radius half its side, which makes a circle: a
        // 300x200 bitmap gives the square 50..250 by 0..200 with radius 100.
        int left = 0;
        int top = 0;
        int right = width;
        int bottom = height;
        // Integer division, so an odd side rounds the radius down.
        float roundPX = height / 2;
        if (width > height) {
            left = (width - height) / 2;
            top = 0;
            right = left + height;
            bottom = height;
            roundPX = height / 2;
        } else if (height > width) {
            left = 0;
            top = (height - width) / 2;
            right = width;
            bottom = top + width;
            roundPX = width / 2;
        }

        // The output keeps the input size; everything outside the rounded square stays
        // transparent.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(left, top, right, bottom);
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // The opaque rounded rectangle acts as a mask; its colour never shows, because SRC_IN
        // keeps the source pixels only where the mask is.
        canvas.drawRoundRect(rectF, roundPX, roundPX, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    public void showPopupWindow(final BookCommentBean bookCommentBean) {
        MyLog.i(TAG, "showPopWindow");
        // A slide that ended on text makes the next menu request a no-op, and the flag is cleared.
        if(isSlideInTv) {
            isSlideInTv = false;
            return;
        }
        if (ToolBarManager.getInstance().isShow()) {
            ToolBarManager.getInstance().hideAllBar();
        }
        // 加载popupWindow的布局文件
        final View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_operate_windows_delete, null);
        // Measures the content with unspecified bounds so its width and height are known before it
        // is shown and can be used for placement.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The popup is focusable, so it takes key and touch focus while it shows.
        operatePopupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                true);

        operatePopupWindow.setContentView(contentView);

        contentView.findViewById(R.id.tv_copy).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // The section text is used both as the clip label and as the clip content.
                cmb.setPrimaryClip(ClipData.newPlainText(bookCommentBean.getSectionContent(), bookCommentBean.getSectionContent()));
                ToastUtils.showSingleToast("复制成功");
                operatePopupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_draw_line).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the line through BookMarkManager, then tells the listener so it can
                // update the view.
                BookMarkManager.getInstance().deleteLine(bookCommentBean);
                if(mDeleteDrawLineListener != null) mDeleteDrawLineListener.delete(bookCommentBean);
                operatePopupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_mind).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The section index string must parse to at least three ints; elements 1 and 2 are
                // passed to WriteCommentActivity.start.
                int[] intArray = StringUtils.parseStringToIntArray(bookCommentBean.getSectionIndex());
                WriteCommentActivity.start((Activity) mContext, bookCommentBean.getSectionContent(), intArray[1], intArray[2], bookCommentBean.getBookId(), bookCommentBean.getSectionChapterId());
                operatePopupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_shared).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is dismissed before the share request starts, so the dialog appears
                // only after the network reply.
                operatePopupWindow.dismiss();
                shareDigest(bookCommentBean.getSectionContent(), BookInfoManager.getInstance().getBookInfo());
            }
        });


        int contentViewWidth = contentView.getMeasuredWidth();
        // Centres the menu horizontally in this view using its measured width.
        int showLocationX = (getWidth() - contentViewWidth)/2;
        int showLocationY = this.touchY;
        // A touch in the upper half places the menu two menu heights lower, e.g. touchY 300 with a
        // measured height of 120 gives y 540. A touch in the lower half keeps y at touchY.
        if(touchY <= (getHeight() / 2)) {
            showLocationY = touchY + 2 * contentView.getMeasuredHeight();
        }

        operatePopupWindow.setFocusable(true); // 设置PopupWindow可获得焦点
        operatePopupWindow.showAtLocation(MagnifierTextView.this, Gravity.NO_GRAVITY, showLocationX, showLocationY);


        operatePopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
        operatePopupWindow.setOutsideTouchable(true);

        // A tap on the menu outside its four actions closes it.
        contentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operatePopupWindow.isShowing()) {
                    operatePopupWindow.dismiss();
                }
            }
        });
    }

    public void showPopupWindow(final BookMark bookMark) {
        MyLog.i(TAG, "showPopWindow");
        // Same flow and placement as the BookCommentBean overload, reading the bookmark's
        // snake_case fields instead.
        if(isSlideInTv) {
            isSlideInTv = false;
            return;
        }
        if (ToolBarManager.getInstance().isShow()) {
            ToolBarManager.getInstance().hideAllBar();
        }
        // 加载popupWindow的布局文件
        final View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_operate_windows_delete, null);
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        operatePopupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                true);

        operatePopupWindow.setContentView(contentView);

        contentView.findViewById(R.id.tv_copy).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(bookMark.getSection_content(), bookMark.getSection_content()));
                ToastUtils.showSingleToast("复制成功");
                operatePopupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_draw_line).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a bookmark, the line is removed through BookMarkManager and BookMarkOper,
                // and the listener gets deleteLocalLine instead of delete.
                BookMarkManager.getInstance().deleteLine(bookMark);
                BookMarkOper.deleteBookMark(bookMark);
                if(mDeleteDrawLineListener != null) mDeleteDrawLineListener.deleteLocalLine(bookMark);
                operatePopupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_mind).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] intArray = StringUtils.parseStringToIntArray(bookMark.getSection_index());
                WriteCommentActivity.start((Activity) mContext, bookMark.getSection_content(), intArray[1], intArray[2], bookMark.getBook_id(), bookMark.getSection_chapter_id());
                operatePopupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_shared).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                operatePopupWindow.dismiss();
                shareDigest(bookMark.getSection_content(), BookInfoManager.getInstance().getBookInfo());
            }
        });


        int contentViewWidth = contentView.getMeasuredWidth();
        int showLocationX = (getWidth() - contentViewWidth)/2;
        int showLocationY = this.touchY;
        if(touchY <= (getHeight() / 2)) {
            showLocationY = touchY + 2 * contentView.getMeasuredHeight();
        }

        operatePopupWindow.setFocusable(true); // 设置PopupWindow可获得焦点
        operatePopupWindow.showAtLocation(MagnifierTextView.this, Gravity.NO_GRAVITY, showLocationX, showLocationY);


        operatePopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
        operatePopupWindow.setOutsideTouchable(true);

        contentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operatePopupWindow.isShowing()) {
                    operatePopupWindow.dismiss();
                }
            }
        });
    }

    private void shareDigest(final CharSequence content, final BookInfo bookInfo) {
        // Sends the digest and book fields as a JSON map to queryShareTemplate; bookInfo must be
        // non-null, because createJson reads it unconditionally.
        new HttpRequest<ShareTemplateEntity>(){

            @Override
            public String createJson() {
                Map<Object, Object> map = new HashMap<>();
                // The share type is element 2 of AppConst.shareType.
                map.put("type", AppConst.shareType[2]);
                map.put("bookId", bookInfo.getId());
                map.put("bookName", bookInfo.getName());
                map.put("bookDigestContent", content);
                map.put("bookCover", bookInfo.getCover());
                map.put("bookAuthor", bookInfo.getAuthor());

                Gson gson = new Gson();
                return gson.toJson(map);
            }

            @Override
            protected void onSuccess(ShareTemplateEntity shareTemplateEntity) {
                super.onSuccess(shareTemplateEntity);

                // The returned template id is stored as the current share id before the dialog
                // opens.
                UserPrefer.setShareId(String.valueOf(shareTemplateEntity.getData().getId()));

                ShareTemplateEntity.DataBean data = shareTemplateEntity.getData();
                // The context must be an Activity for the dialog cast.
                new ShareDialog((Activity) mContext, data.getTitle(), data.getContent(),
                        data.getUrl(), data.getPicture())
                        .show();
            }
        }.start(HomeService.class, "queryShareTemplate");
    }

    /**
     * 自定义View
     */
    private class Magnifier extends View {
        /**
         * Draws resBitmap at the popup origin, then a grey circle of radius RADIUS_PX centred at
         * (RADIUS_PX, RADIUS_PX), which outlines the round crop inside the 2R popup.
         */
        private Paint p;

        public Magnifier(Context context) {
            super(context);
            p = new Paint();
            p.setAntiAlias(true);
            p.setColor(0xFF008000);
            p.setStyle(Paint.Style.STROKE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            //绘制放大图
            canvas.save();
            // Only the paint's alpha affects drawBitmap, so the green colour set in the
            // constructor has no visible effect here.
            p.setAlpha(255);
            canvas.drawBitmap(resBitmap, 0, 0, p);
            canvas.restore();

            //绘制边框
            p.reset();
            p.setColor(0xFFCCCCCC);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(2);
            canvas.drawCircle(RADIUS_PX, RADIUS_PX, RADIUS_PX, p);
        }
    }

}
