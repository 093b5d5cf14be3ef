/*
 * Renders the reading page and turns touches into page turns, taps and text selection, while a
 * NetPageLoader created on the first getPageLoader call supplies the page content. A drag past the
 * touch slop picks a direction through startDrag. onDraw then paints the current page with its
 * neighbour shifted by mOffset, and on release startAnimation hands mOffset to the Scroller, which
 * computeScroll advances frame by frame until finishAnimation tells the loader to turn. A still
 * press held long enough runs onLongPress, which starts a selection whose ends mSelectStart and
 * mSelectEnd then move as the two sliders are dragged. A tap without movement goes to onClick,
 * which routes it to a purchase button, a marked line, the centre menu or a side page turn. These
 * paths share mDirection, mOffset and the selection fields, so every press that is not cancelled
 * first finishes any running animation.
 */
package com.fensazo.mobile.newreader.widget.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.entity.home.BookCommentBean;
import com.fensazo.mobile.newreader.ReadBookActivity;
import com.fensazo.mobile.newreader.bean.DefaultLeftSlider;
import com.fensazo.mobile.newreader.bean.DefaultRightSlider;
import com.fensazo.mobile.newreader.impl.ISliderListener;

/**
 * 阅读页面：画当前页，按翻页模式拖动或点两侧翻页，点中间报告 center，
 * 点到划线报告 lineClick，长按选字并用左右两个滑块调整选中范围，购买页上的按钮报告对应的点击。
 */
public class PageView extends View {

    /**
     * 翻页模式。覆盖和仿真：翻过的页盖在下一页上移开；滑动：两页一起平移
     */
    public enum PageMode {
        COVER, SIMULATION, SLIDE
    }

    /**
     * Which neighbour page is being turned to; DIRECTION_NONE means onDraw paints only the current
     * page and the selection.
     */
    private static final int DIRECTION_NONE = 0;
    private static final int DIRECTION_NEXT = 1;
    private static final int DIRECTION_PREV = 2;

    /**
     * Length in milliseconds of every Scroller animation, whether it completes the turn or springs
     * back.
     */
    private static final int ANIM_DURATION = 300;

    private NetPageLoader mPageLoader;
    private ReadBookActivity mActivity;
    private TouchListener mTouchListener;
    private ISliderListener mSliderListener;
    private PageMode mPageMode = PageMode.COVER;

    private final Scroller mScroller;
    private final int mTouchSlop;
    private final GradientDrawable mShadowDrawable;

    // 翻页
    private int mDirection = DIRECTION_NONE;
    /**
     * Horizontal shift of the moving page in pixels: kept at or below 0 while turning forward and
     * at or above 0 while turning back.
     */
    private float mOffset;
    /**
     * True while the Scroller owns mOffset; computeScroll ignores frames otherwise.
     */
    private boolean isRunning;
    /**
     * Set once the finger travels past mTouchSlop on either axis; it blocks the long press and
     * makes the release end a drag rather than a click.
     */
    private boolean isMove;
    /**
     * Set on ACTION_DOWN when the listener's onTouch returns false; every later event of that
     * gesture is then swallowed without effect.
     */
    private boolean isCancelTouch;
    /**
     * Press position, used for the slop test, the drag offset and the long press hit test.
     */
    private float mDownX;
    private float mDownY;

    // 选字
    private final DefaultLeftSlider mLeftSlider = new DefaultLeftSlider();
    private final DefaultRightSlider mRightSlider = new DefaultRightSlider();
    private final Path mLeftPath = new Path();
    private final Path mRightPath = new Path();
    private final Paint mSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSliderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Selection ends; moveSlider swaps them when needed so the start never compares after the end.
     */
    private TxtChar mSelectStart;
    private TxtChar mSelectEnd;
    private boolean isSelecting;
    /**
     * True from a long press until the finger lifts, so the rest of that gesture neither drags the
     * page nor counts as a click.
     */
    private boolean isLongPress;
    /** 0 没有拖滑块，1 拖左滑块，2 拖右滑块 */
    private int mDragSlider;
    /**
     * Offset from the finger to the centre of the character under the grabbed slider, added to
     * each move so that character does not jump to the fingertip.
     */
    private float mDragDx;
    private float mDragDy;

    /**
     * Posted on each press that misses a slider and removed on movement past the slop, on release
     * and in releaseView, so it only fires for a still press held for the long press timeout.
     */
    private final Runnable mLongPressRunnable = this::onLongPress;

    /**
     * Only releaseView sets this and nothing clears it, so the view ignores touches from then on.
     */
    private boolean isReleased;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Decelerate interpolation makes the page slow down as it settles.
        mScroller = new Scroller(context, new DecelerateInterpolator());
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mShadowDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0x66111111, 0x00111111});
        mSelectPaint.setColor(ContextCompat.getColor(context, R.color.selected_blue));
        mSliderPaint.setColor(ContextCompat.getColor(context, R.color.cursor_handle_color));
        // The slider width also sets the hit margin in hitSlider, which is twice this width on
        // each side.
        mLeftSlider.setSliderWidth(ScreenUtils.dpToPxInt(10));
        mRightSlider.setSliderWidth(ScreenUtils.dpToPxInt(10));
    }

    /**
     * 页面加载器，第一次调用时创建
     */
    public NetPageLoader getPageLoader(ReadBookActivity activity) {
        // Only the first call's activity is kept; later calls return the same loader whatever
        // activity they pass.
        if (mPageLoader == null) {
            mActivity = activity;
            mPageLoader = new NetPageLoader(this, activity);
            // Reads the saved mode number and converts it through
            // ReadBookControl.getPageMode(int).
            mPageLoader.setPageMode(ReadBookControl.getInstance().getPageMode(ReadBookControl.getInstance().getPageMode()));
            // Before the first layout the size is zero, so preparation waits for onSizeChanged.
            if (getWidth() > 0 && getHeight() > 0) {
                mPageLoader.prepareDisplay(getWidth(), getHeight());
            }
        }
        return mPageLoader;
    }

    public void setTouchListener(TouchListener touchListener) {
        mTouchListener = touchListener;
    }

    public void setOnSliderListener(ISliderListener sliderListener) {
        mSliderListener = sliderListener;
    }

    void setPageMode(PageMode pageMode) {
        mPageMode = pageMode;
        // Redraws at once so a turn in progress switches to the new mode's drawing.
        invalidate();
    }

    /**
     * 重画页面。页面每次都按当前设置（颜色、字号）画，pageOnCur 为 0 表示当前页、1 表示下一页，
     * 两者都在下一次绘制时用新设置画出
     */
    public void drawPage(int pageOnCur) {
        invalidate();
    }

    /**
     * 退出阅读时停止动画和选字，之后不再响应触摸
     */
    public void releaseView() {
        // Drops the pending long press and any animation without calling finishAnimation, so the
        // loader is not told to turn a half-turned page; the selection is cleared directly,
        // without the listener callbacks that clearSelect makes.
        isReleased = true;
        removeCallbacks(mLongPressRunnable);
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        isRunning = false;
        mDirection = DIRECTION_NONE;
        mOffset = 0;
        isSelecting = false;
        mSelectStart = null;
        mSelectEnd = null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Re-prepares the loader for each new size; a loader created while the size was zero gets
        // its first layout here.
        if (mPageLoader != null && w > 0 && h > 0) {
            mPageLoader.prepareDisplay(w, h);
        }
    }

    // ------------------------------------------------------------ 绘制

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPageLoader == null) {
            return;
        }
        // At rest only the current page is painted, and the selection highlight is drawn only in
        // this state, so it is hidden during any turn.
        if (mDirection == DIRECTION_NONE) {
            mPageLoader.drawCurPage(canvas);
            drawSelect(canvas);
            return;
        }
        int width = getWidth();
        // Slide mode moves both pages together, the neighbour one width further along: with a 1080
        // px view and mOffset -300 the current page starts at x -300 and the next page at x 780.
        if (mPageMode == PageMode.SLIDE) {
            canvas.save();
            canvas.translate(mOffset, 0);
            mPageLoader.drawCurPage(canvas);
            canvas.restore();
            canvas.save();
            if (mDirection == DIRECTION_NEXT) {
                canvas.translate(mOffset + width, 0);
                mPageLoader.drawNextPage(canvas);
            } else {
                canvas.translate(mOffset - width, 0);
                mPageLoader.drawPrePage(canvas);
            }
            canvas.restore();
        } else if (mDirection == DIRECTION_NEXT) {
            // 当前页向左移开，露出下面的下一页
            mPageLoader.drawNextPage(canvas);
            canvas.save();
            canvas.translate(mOffset, 0);
            mPageLoader.drawCurPage(canvas);
            canvas.restore();
            // The shadow starts at the moving page's right edge, which is x 780 for mOffset -300
            // on a 1080 px view.
            drawShadow(canvas, width + mOffset);
        } else {
            // 上一页从左边盖回来
            mPageLoader.drawCurPage(canvas);
            canvas.save();
            canvas.translate(mOffset - width, 0);
            mPageLoader.drawPrePage(canvas);
            canvas.restore();
            // Here the previous page's right edge sits at mOffset, so the shadow falls on the
            // current page.
            drawShadow(canvas, mOffset);
        }
    }

    /**
     * 移动页的右边缘画阴影；仿真模式的阴影更宽更深，像翻起的纸边
     */
    private void drawShadow(Canvas canvas, float edge) {
        // At either screen edge there is nothing to shade, so no shadow shows at rest or at the
        // end of a turn.
        if (edge <= 0 || edge >= getWidth()) {
            return;
        }
        // Simulation mode only widens and darkens the shadow; onDraw moves its pages the same way
        // as cover mode.
        int shadowWidth = ScreenUtils.dpToPxInt(mPageMode == PageMode.SIMULATION ? 36 : 12);
        // The colours are set on every draw because one drawable serves both modes.
        mShadowDrawable.setColors(mPageMode == PageMode.SIMULATION ? new int[]{0x99111111, 0x00111111} : new int[]{0x66111111, 0x00111111});
        mShadowDrawable.setBounds((int) edge, 0, (int) edge + shadowWidth, getHeight());
        mShadowDrawable.draw(canvas);
    }

    private void drawSelect(Canvas canvas) {
        if (!isSelecting || mSelectStart == null || mSelectEnd == null) {
            return;
        }
        // Fills each character rectangle the loader returns between the two ends.
        for (TxtChar txtChar : mPageLoader.getCharsBetween(mSelectStart, mSelectEnd)) {
            canvas.drawRect(txtChar.getLeft(), txtChar.getTop(), txtChar.getRight(), txtChar.getBottom(), mSelectPaint);
        }
        // The return value of getPath only decides whether to draw; the shape drawn is the path
        // object passed in, which hitSlider also reuses.
        if (mLeftSlider.getPath(mSelectStart, mLeftPath) != null) {
            canvas.drawPath(mLeftPath, mSliderPaint);
        }
        if (mRightSlider.getPath(mSelectEnd, mRightPath) != null) {
            canvas.drawPath(mRightPath, mSliderPaint);
        }
    }

    // ------------------------------------------------------------ 触摸

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Still returns true, so later events of the gesture arrive and meet this same early
        // return.
        if (isReleased || mPageLoader == null) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The listener is asked once per gesture; a false answer marks the whole gesture
                // cancelled.
                isCancelTouch = mTouchListener != null && !mTouchListener.onTouch();
                if (isCancelTouch) {
                    return true;
                }
                // A press during an animation jumps it to its end first, so a turn that had
                // started is completed rather than lost.
                if (isRunning) {
                    finishAnimation();
                }
                mDownX = x;
                mDownY = y;
                isMove = false;
                isLongPress = false;
                // While a selection is shown, a press near a slider starts a slider drag instead
                // of a long press or page drag.
                mDragSlider = isSelecting ? hitSlider(x, y) : 0;
                if (mDragSlider == 0) {
                    postDelayed(mLongPressRunnable, ViewConfiguration.getLongPressTimeout());
                }
                ViewParent parent = getParent();
                if (parent != null) {
                    // Keeps ancestors from intercepting the rest of this gesture.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isCancelTouch) {
                    return true;
                }
                if (mDragSlider != 0) {
                    // The stored finger offset is added so the selection follows the character
                    // under the slider, not the fingertip.
                    moveSlider(x + mDragDx, y + mDragDy);
                    return true;
                }
                if (isLongPress) {
                    return true;
                }
                // Direction is fixed once, at the first move past the slop, and a leftward move
                // means next page; a purely vertical move past the slop leaves x - mDownX at 0,
                // which selects the previous page.
                if (!isMove && (Math.abs(x - mDownX) > mTouchSlop || Math.abs(y - mDownY) > mTouchSlop)) {
                    removeCallbacks(mLongPressRunnable);
                    isMove = true;
                    if (isSelecting) {
                        clearSelect();
                    }
                    // If that neighbour page does not exist, startDrag leaves DIRECTION_NONE and
                    // shows a toast, so the rest of the drag moves nothing.
                    startDrag(x - mDownX < 0 ? DIRECTION_NEXT : DIRECTION_PREV);
                }
                if (isMove && mDirection != DIRECTION_NONE) {
                    // Clamping stops the page from moving the other way: after a forward turn
                    // starts, dragging back past the press point pins mOffset at 0 instead of
                    // showing the previous page.
                    mOffset = mDirection == DIRECTION_NEXT ? Math.min(0, x - mDownX) : Math.max(0, x - mDownX);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(mLongPressRunnable);
                if (isCancelTouch) {
                    return true;
                }
                // The branches are exclusive and checked in this order: slider drag, long press,
                // page drag, then click.
                if (mDragSlider != 0) {
                    mDragSlider = 0;
                    if (mSliderListener != null) {
                        mSliderListener.stopMoveSlider();
                    }
                } else if (isLongPress) {
                    isLongPress = false;
                } else if (isMove) {
                    if (mDirection != DIRECTION_NONE) {
                        // 拖过八分之一屏宽才翻过去，否则退回
                        boolean turn = Math.abs(mOffset) > getWidth() / 8f && event.getAction() == MotionEvent.ACTION_UP;
                        startAnimation(turn);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    onClick(x, y);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * 点击：选字时取消选字；购买页按钮；划线；中间呼出菜单；两侧翻页
     */
    private void onClick(float x, float y) {
        // While text is selected, any tap only clears the selection.
        if (isSelecting) {
            clearSelect();
            return;
        }
        // Purchase buttons are tested first so tapping one never turns the page; a tap on a locked
        // page that misses every button falls through.
        if (mPageLoader.isCurPageLocked() && onLockPageClick(x, y)) {
            return;
        }
        TxtChar txtChar = mPageLoader.findChar(x, y);
        // The returned character's bounds are checked again, so only a tap inside the character
        // itself can open a mark.
        if (txtChar != null && y >= txtChar.getTop() && y <= txtChar.getBottom()
                && x >= txtChar.getLeft() && x <= txtChar.getRight()) {
            BookCommentBean mark = mPageLoader.findMark(txtChar);
            if (mark != null && mTouchListener != null) {
                mTouchListener.lineClick(txtChar.getParagraphIndex(), txtChar.getTop(), mark.getId());
                return;
            }
        }
        int width = getWidth();
        int height = getHeight();
        boolean prev;
        // The side thirds are tested first, then the top and bottom thirds of the middle column:
        // on a 1080 x 1920 view a tap at (540, 500) turns back and a tap at (540, 960) opens the
        // centre menu.
        if (x < width / 3f) {
            prev = true;
        } else if (x > width * 2 / 3f) {
            prev = false;
        } else if (y < height / 3f) {
            prev = true;
        } else if (y > height * 2 / 3f) {
            prev = false;
        } else {
            if (mTouchListener != null) {
                mTouchListener.center();
            }
            return;
        }
        if (prev) {
            autoPrePage();
        } else {
            autoNextPage();
        }
    }

    /**
     * 购买页上点中的按钮
     */
    private boolean onLockPageClick(float x, float y) {
        View lockView = mPageLoader.getCurLockView();
        if (lockView == null || mTouchListener == null) {
            return false;
        }
        // Only y is shifted into the lock view's space; x is used unchanged.
        int top = mPageLoader.getLockViewTop(lockView);
        if (y < top) {
            return false;
        }
        float localY = y - top;
        // Buttons are tried in a fixed order and the first hit wins.
        if (isHit(lockView, R.id.reader_btn_buy, x, localY)) {
            mTouchListener.buyClick();
        } else if (isHit(lockView, R.id.reader_btn_rent, x, localY)) {
            mTouchListener.rentClick();
        } else if (isHit(lockView, R.id.reader_auto_rent_out, x, localY)) {
            mTouchListener.autoRentOutClick();
        } else if (isHit(lockView, R.id.reader_buy_auto, x, localY)) {
            mTouchListener.autoBuyAndRentClick();
        } else if (isHit(lockView, R.id.reader_buy_help, x, localY)) {
            mTouchListener.buyHelpClick();
        } else if (isHit(lockView, R.id.reader_price_help, x, localY)) {
            mTouchListener.priceHelpClick();
        } else {
            return false;
        }
        // 点中按钮时不翻页
        return true;
    }

    /**
     * Sums getLeft and getTop from the child up to root to place the child in root's coordinates,
     * then tests the point against that rectangle.
     */
    private boolean isHit(View root, int id, float x, float y) {
        View child = root.findViewById(id);
        // Missing or hidden buttons never match.
        if (child == null || child.getVisibility() != View.VISIBLE) {
            return false;
        }
        int left = 0;
        int top = 0;
        View view = child;
        // If the walk meets a parent that is not a View before reaching root, the child is not
        // inside root and the test fails.
        while (view != root) {
            left += view.getLeft();
            top += view.getTop();
            ViewParent parent = view.getParent();
            if (!(parent instanceof View)) {
                return false;
            }
            view = (View) parent;
        }
        // Coordinates are truncated to ints, and Rect.contains excludes the right and bottom
        // edges.
        return new Rect(left, top, left + child.getWidth(), top + child.getHeight()).contains((int) x, (int) y);
    }

    // ------------------------------------------------------------ 翻页

    void autoNextPage() {
        // Finishing first lets a pending turn land before the next one, so quick repeated taps
        // each turn one page.
        if (isRunning) {
            finishAnimation();
        }
        clearSelect();
        if (startDrag(DIRECTION_NEXT)) {
            // Starts from rest, so the animation runs the full width from 0 to minus the width.
            mOffset = 0;
            startAnimation(true);
        }
    }

    void autoPrePage() {
        if (isRunning) {
            finishAnimation();
        }
        clearSelect();
        // Same sequence as autoNextPage, animating from 0 to plus the width.
        if (startDrag(DIRECTION_PREV)) {
            mOffset = 0;
            startAnimation(true);
        }
    }

    private boolean startDrag(int direction) {
        // Records the direction only if the loader has that neighbour page; otherwise it resets to
        // DIRECTION_NONE, shows a toast and returns false so callers skip the animation.
        boolean has = direction == DIRECTION_NEXT ? mPageLoader.hasNextPage() : mPageLoader.hasPrePage();
        if (!has) {
            mDirection = DIRECTION_NONE;
            ToastUtils.showSingleToast(direction == DIRECTION_NEXT ? "没有下一页了" : "没有上一页了");
            return false;
        }
        mDirection = direction;
        return true;
    }

    private void startAnimation(boolean turn) {
        int width = getWidth();
        // The target is -width for a forward turn, +width for a backward turn and 0 to spring
        // back, and the scroll covers only the remaining distance: from mOffset -300 on a 1080 px
        // view a forward turn moves -780 px and a spring back moves +300 px.
        int target = turn ? (mDirection == DIRECTION_NEXT ? -width : width) : 0;
        isRunning = true;
        mScroller.startScroll((int) mOffset, 0, target - (int) mOffset, 0, ANIM_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Runs on every draw pass; frames outside an animation return at once.
        if (!isRunning) {
            return;
        }
        // Each frame copies the Scroller position into mOffset and asks for another frame until
        // the Scroller reports finished.
        if (mScroller.computeScrollOffset()) {
            mOffset = mScroller.getCurrX();
            invalidate();
            if (!mScroller.isFinished()) {
                return;
            }
        }
        // Also reached when computeScrollOffset returns false because the Scroller had already
        // ended.
        finishAnimation();
    }

    /**
     * 动画走完（或被新的触摸打断）时，翻过去的页交给加载器
     */
    private void finishAnimation() {
        // The final target, read before aborting, shows whether this was a turn (plus or minus the
        // width) or a spring back (0).
        boolean turned = mScroller.getFinalX() != 0;
        mScroller.abortAnimation();
        isRunning = false;
        // The direction is kept so the loader can be told which way to turn after the view is back
        // at rest.
        int direction = mDirection;
        mDirection = DIRECTION_NONE;
        mOffset = 0;
        if (turned && mPageLoader != null) {
            if (direction == DIRECTION_NEXT) {
                mPageLoader.turnToNext();
            } else if (direction == DIRECTION_PREV) {
                mPageLoader.turnToPrev();
            }
        }
        invalidate();
    }

    // ------------------------------------------------------------ 选字

    private void onLongPress() {
        // Does nothing if the press has started moving.
        if (isMove || mPageLoader == null) {
            return;
        }
        TxtChar txtChar = mPageLoader.findChar(mDownX, mDownY);
        // Characters with a negative index are not selectable here.
        if (txtChar == null || txtChar.getCharIndex() < 0) {
            return;
        }
        // The selection starts as the single pressed character, and isLongPress keeps the rest of
        // this gesture from dragging or clicking.
        isLongPress = true;
        isSelecting = true;
        mSelectStart = txtChar;
        mSelectEnd = txtChar;
        invalidate();
        if (mSliderListener != null) {
            // The listener receives the selected text and the character the selection starts on.
            String text = mPageLoader.getSelectedText(mSelectStart, mSelectEnd);
            mSliderListener.onTextChanging(text);
            mSliderListener.onShowSlider(txtChar);
            mSliderListener.onShowSlider(text);
        }
    }

    /**
     * 点在哪个滑块上：1 左，2 右，0 都不是。记下手指到滑块所指字中心的距离，拖动时按这个距离找字
     */
    private int hitSlider(float x, float y) {
        // The touch target grows by twice the slider width on every side, so with 10 dp sliders a
        // press up to 20 dp outside the drawn shape still grabs one.
        float slop = mLeftSlider.getSliderWidth() * 2;
        RectF bounds = new RectF();
        // The left slider is tested first, so where the enlarged areas overlap the start slider
        // wins.
        if (mSelectStart != null && mLeftSlider.getPath(mSelectStart, mLeftPath) != null) {
            mLeftPath.computeBounds(bounds, true);
            bounds.inset(-slop, -slop);
            if (bounds.contains(x, y)) {
                mDragDx = (mSelectStart.getLeft() + mSelectStart.getRight()) / 2f - x;
                mDragDy = (mSelectStart.getTop() + mSelectStart.getBottom()) / 2f - y;
                return 1;
            }
        }
        if (mSelectEnd != null && mRightSlider.getPath(mSelectEnd, mRightPath) != null) {
            mRightPath.computeBounds(bounds, true);
            bounds.inset(-slop, -slop);
            if (bounds.contains(x, y)) {
                mDragDx = (mSelectEnd.getLeft() + mSelectEnd.getRight()) / 2f - x;
                mDragDy = (mSelectEnd.getTop() + mSelectEnd.getBottom()) / 2f - y;
                return 2;
            }
        }
        return 0;
    }

    private void moveSlider(float x, float y) {
        TxtChar txtChar = mPageLoader.findChar(x, y);
        // Positions without a selectable character leave the selection unchanged.
        if (txtChar == null || txtChar.getCharIndex() < 0) {
            return;
        }
        if (mDragSlider == 1) {
            mSelectStart = txtChar;
        } else {
            mSelectEnd = txtChar;
        }
        // 两个滑块交叉时互换
        if (mSelectStart.compareTo(mSelectEnd) > 0) {
            TxtChar temp = mSelectStart;
            mSelectStart = mSelectEnd;
            mSelectEnd = temp;
            // The dragged role flips with the swap: if the left slider is dragged past the end,
            // mDragSlider becomes 2 and the same drag keeps moving the end now under the finger.
            mDragSlider = mDragSlider == 1 ? 2 : 1;
        }
        invalidate();
        if (mSliderListener != null) {
            // The listener is given both ends, then the text between them.
            mSliderListener.onTextChanging(mSelectStart, mSelectEnd);
            mSliderListener.onTextChanging(mPageLoader.getSelectedText(mSelectStart, mSelectEnd));
        }
    }

    /**
     * 取消选字（翻页、换章时也调用）
     */
    void clearSelect() {
        // Does nothing when there is no selection, so the calls made on every page turn notify no
        // listeners then.
        if (!isSelecting) {
            return;
        }
        isSelecting = false;
        mSelectStart = null;
        mSelectEnd = null;
        mDragSlider = 0;
        invalidate();
        if (mSliderListener != null) {
            mSliderListener.onReleaseSlider();
        }
        // mActivity is set only by getPageLoader, so before that no text popup is released here.
        if (mActivity != null) {
            mActivity.releaseTxtPop();
        }
    }

    /**
     * 阅读页对触摸的响应
     */
    public interface TouchListener {

        /**
         * 每次按下时调用，返回 false 时这次触摸不处理
         */
        boolean onTouch();

        /**
         * 点了屏幕中间
         */
        void center();

        /**
         * Purchase-page callbacks, each called from onLockPageClick when a tap lands on its
         * button, and such a tap does not also turn the page.
         */
        void buyClick();

        void rentClick();

        void autoRentOutClick();

        void autoBuyAndRentClick();

        void buyHelpClick();

        void priceHelpClick();

        /**
         * 点到划线：段落号、所在行的顶端、划线 id
         */
        void lineClick(int number, int textTop, String id);
    }
}
