/*
 * Wires the reading screen's views into ReadBookActivity's fields and hooks the buy icon and share
 * button to the activity's buy and share methods. The two-argument constructor looks up each id
 * under the given root view, and the one-argument form uses the activity window's decor view as
 * that root. Every lookup is required, so a layout that lacks one of these ids, or holds a view of
 * another type there, fails construction with an exception naming the field. unbind reverses this
 * once: it nulls the activity's fields and removes both click listeners, and a second call throws.
 */
package com.fensazo.mobile.newreader;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.newreader.widget.page.PageView;
import com.fensazo.mobile.reader.widget.drawer.DrawerView;
import com.monke.mprogressbar.MHorProgressBar;

/**
 * Binds ReadBookActivity's views from activity_book_read and wires the buy and share clicks. A
 * missing required id throws here.
 */
public class ReadBookActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. The constructor sets it, and unbind clears it and reads a null value as
     * a sign of a second unbind.
     */
    private ReadBookActivity target;

    /**
     * Kept so that unbind can detach the buy listener without looking the view up again; shareView
     * does the same for share.
     */
    private View buyIconView;
    private View shareView;

    @UiThread
    public ReadBookActivity_ViewBinding(ReadBookActivity target) {
        // The decor view is the search root, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReadBookActivity_ViewBinding(final ReadBookActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.pageView = Utils.findRequiredViewAsType(source, R.id.pageView, "field 'pageView'", PageView.class);
        target.flMenu = Utils.findRequiredViewAsType(source, R.id.fl_menu, "field 'flMenu'", FrameLayout.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        target.llMenuTop = Utils.findRequiredViewAsType(source, R.id.ll_menu_top, "field 'llMenuTop'", LinearLayout.class);
        // vMenuBg is bound as a plain View, so any view type at v_menu_bg is accepted.
        target.vMenuBg = Utils.findRequiredView(source, R.id.v_menu_bg, "field 'vMenuBg'");
        target.llMenuBottom = Utils.findRequiredViewAsType(source, R.id.ll_menu_bottom, "field 'llMenuBottom'", LinearLayout.class);
        target.bookMarkImageView = Utils.findRequiredViewAsType(source, R.id.reader_book_mark, "field 'bookMarkImageView'", ImageView.class);
        target.ivInterface = Utils.findRequiredViewAsType(source, R.id.ivInterface, "field 'ivInterface'", RadioButton.class);
        target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", RadioButton.class);
        target.ivAdjust = Utils.findRequiredViewAsType(source, R.id.ivAdjust, "field 'ivAdjust'", RadioButton.class);
        target.hpbNextPageProgress = Utils.findRequiredViewAsType(source, R.id.hpb_next_page_progress, "field 'hpbNextPageProgress'", MHorProgressBar.class);
        // The buy icon is both a bound field and a click target, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.reader_buy_icon, "field 'buyTopImageView' and method 'buy'");
        // castView throws if the view found at reader_buy_icon is not an ImageView.
        target.buyTopImageView = Utils.castView(view, R.id.reader_buy_icon, "field 'buyTopImageView'", ImageView.class);
        buyIconView = view;
        // The debouncing listener drops repeat taps in quick succession, so one burst of taps
        // calls buy once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buy();
            }
        });
        target.llISB = Utils.findRequiredViewAsType(source, R.id.ll_ISB, "field 'llISB'", LinearLayout.class);
        target.llCatalog = Utils.findRequiredViewAsType(source, R.id.ll_catalog, "field 'llCatalog'", LinearLayout.class);
        target.llFont = Utils.findRequiredViewAsType(source, R.id.ll_font, "field 'llFont'", LinearLayout.class);
        target.llLight = Utils.findRequiredViewAsType(source, R.id.ll_light, "field 'llLight'", LinearLayout.class);
        target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.reader_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.drawerView = Utils.findRequiredViewAsType(source, R.id.reader_drawer, "field 'drawerView'", DrawerView.class);
        target.llNavigationBar = Utils.findRequiredViewAsType(source, R.id.llNavigationBar, "field 'llNavigationBar'", LinearLayout.class);
        // @OnClick(2131297554) in the activity is this id; public.xml keeps it at that number.
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'share'");
        // Only a listener is attached here: share has no matching field in the activity, so this
        // view is held only in shareView.
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadBookActivity target = this.target;
        // A second unbind finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a failure partway through still leaves this
        // binding marked as unbound.
        this.target = null;

        // From here on the activity's view fields are null, so any code that reads them after
        // unbind must expect null.
        target.toolbar = null;
        target.pageView = null;
        target.flMenu = null;
        target.flContent = null;
        target.llMenuTop = null;
        target.vMenuBg = null;
        target.llMenuBottom = null;
        target.bookMarkImageView = null;
        target.ivInterface = null;
        target.ivSetting = null;
        target.ivAdjust = null;
        target.hpbNextPageProgress = null;
        target.buyTopImageView = null;
        target.llISB = null;
        target.llCatalog = null;
        target.llFont = null;
        target.llLight = null;
        target.llSetting = null;
        target.drawerLayout = null;
        target.drawerView = null;
        target.llNavigationBar = null;

        // Removing the listeners drops their reference to the activity, which each anonymous
        // listener captures through target.
        buyIconView.setOnClickListener(null);
        buyIconView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
