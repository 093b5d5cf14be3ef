/*
 * Shows a wrap-content text-selection menu with copy, underline, comment and share entries, and
 * routes each tap to a TextMenuListener. The type field picks the mode. DRAW_LINE acts on a new
 * selection through the no-argument callbacks. DELETE_LINE acts on an existing underline through
 * callbacks that receive the id passed to setId. The constructors inflate the layout, bind the
 * four views, attach listeners and then apply the mode; setPopType can switch modes later.
 * Underline, comment and share require a logged-in user, while copy does not.
 */
package com.fensazo.mobile.newreader.popwindow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.newreader.ReadBookActivity;
import com.fensazo.mobile.utool.LogUtil;

public class TextPop extends PopupWindow {
    public static final int DRAW_LINE = 1;
    public static final int DELETE_LINE = 2;

    /**
     * Any value other than DRAW_LINE or DELETE_LINE makes every menu tap do nothing and leaves the
     * underline label unchanged.
     */
    private int type = DRAW_LINE; //1时 划线  2时 删除划线

    private TextMenuListener mTextMenuListener;

    @BindView(R.id.pop_txt_menu_copy)
    TextView copyText;

    @BindView(R.id.pop_txt_menu_line)
    TextView lineText;

    @BindView(R.id.pop_txt_menu_comment)
    TextView commentText;

    @BindView(R.id.pop_txt_menu_share)
    TextView shareText;

    /**
     * Stays null until setId is called; in DELETE_LINE mode the callbacks pass on whatever id was
     * last set.
     */
    private String mId; //当划线为DELETE_LINE的时候 需要ID

    public TextPop(ReadBookActivity mReadBookActivity, TextMenuListener onMenuListener) {
        super(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        initView(onMenuListener, mReadBookActivity , DRAW_LINE);
    }

    public TextPop(ReadBookActivity mReadBookActivity, TextMenuListener onMenuListener, int type) {
        super(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        initView(onMenuListener, mReadBookActivity, type);
    }

    /**
     * Safe to call after construction because the views are already bound. DELETE_LINE makes the
     * window focusable and DRAW_LINE does not, and a focus change on a showing popup applies only
     * on its next show or update.
     */
    public void setPopType(int type) {
        this.type = type;
        if (this.type == DRAW_LINE) {
            lineText.setText(R.string.draw_line);
            setFocusable(false);
        } else if (this.type == DELETE_LINE) {
            lineText.setText(R.string.delete_line);
            setFocusable(true);
        }
    }

    public void setId(String id) {
        mId = id;
    }

    /**
     * ButterKnife.bind must run before initData and setPopType, because both use the bound views.
     * type is assigned here and then assigned again inside setPopType.
     */
    private void initView(TextMenuListener onMenuListener, ReadBookActivity mReadBookActivity, int type) {

        mTextMenuListener = onMenuListener;

        this.type = type;

        // Inflated without a parent, so the WRAP_CONTENT size passed to the constructor sets the
        // popup's size.
        View view = LayoutInflater.from(mReadBookActivity).inflate(R.layout.pop_text_menu, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        initData();

        setTouchable(true);
        setOutsideTouchable(false);
        // With clipping off, the popup can be placed partly past the screen edges instead of being
        // pushed back inside.
        setClippingEnabled(false);
        setAnimationStyle(R.style.anim_pop_windowlight);

        setPopType(this.type);
    }

    private void initData(){
        // Each listener reads type at tap time, so a later setPopType changes which callback runs.
        copyText.setOnClickListener(v ->{
            if (type == DRAW_LINE) {
                mTextMenuListener.onCopy();
            } else if (type == DELETE_LINE) {
                mTextMenuListener.onCopy(mId);
            }
        });

        lineText.setOnClickListener( v->{
            // A null user entity counts as logged out, and the toast replaces the callback
            // entirely.
            if (AppCache.getUserEntity() == null) {
                ToastUtils.showToast(R.string.org_mark_tips_not_login);
                return;
            } else {
                if (type == DRAW_LINE) {
                    mTextMenuListener.onLine();
                } else if (type == DELETE_LINE) {
                    mTextMenuListener.onDelete(mId);
                }
            }
        });

        commentText.setOnClickListener(v -> {
            if (AppCache.getUserEntity() == null) {
                ToastUtils.showToast(R.string.org_mark_tips_not_login);
                return;
            } else {
                if (type == DRAW_LINE) {
                    mTextMenuListener.onComment();
                } else if (type == DELETE_LINE) {
                    mTextMenuListener.onComment(mId);
                }
            }

        });

        shareText.setOnClickListener(v -> {
            if (AppCache.getUserEntity() == null) {
                ToastUtils.showToast(R.string.org_mark_tips_not_login);
                return;
            } else {
                if (type == DRAW_LINE) {
                    mTextMenuListener.onShare();
                } else if (type == DELETE_LINE) {
                    mTextMenuListener.onShare(mId);
                }
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Logs each show after the base call has placed the window.
        LogUtil.printD("textPop:   show   ");
    }

    /**
     * Each action has a pair: the no-argument form for a fresh selection and the String form for
     * an existing mark identified by mId. That id may be null if setId was never called.
     */
    public interface TextMenuListener {
        void onCopy();
        void onCopy(String id);

        void onLine();
        void onDelete(String id);

        void onComment();
        void onComment(String id);

        void onShare();
        void onShare(String id);
    }
}
