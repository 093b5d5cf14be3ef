/*
 * Connects ReaderActivity's view fields and click handlers to its layout, and undoes both on
 * unbind. The constructor looks up ten views by id into the activity's fields. It then attaches
 * debounced click listeners: the marker view calls mark, and four theme views all call setTheme
 * with the clicked view, so the activity must tell them apart by the view it receives. The
 * clickable views are held in this object only so unbind can detach their listeners.
 */
package com.fensazo.mobile.reader;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.reader.ptr.ViewPtrFrameLayout;
import com.fensazo.mobile.reader.widget.drawer.DrawerView;
import com.fensazo.mobile.reader.widget.toolbar.FontBar;
import com.fensazo.mobile.reader.widget.toolbar.ProcessBar;
import com.fensazo.mobile.reader.widget.toolbar.ReaderBottomBar;
import com.fensazo.mobile.reader.widget.toolbar.ReaderTopBar;
import com.fensazo.mobile.reader.widget.toolbar.ThemeBar;

public class ReaderActivity_ViewBinding implements Unbinder {
  private ReaderActivity target;

  /**
   * The clickable views are kept here, not in the activity, so unbind can remove their listeners
   * later.
   */
  private View viewReaderMarker;

  private View viewReaderThemeWhite;

  private View viewReaderThemeBlack;

  private View viewReaderThemeGreen;

  private View viewReaderThemeYellow;

  @UiThread
  public ReaderActivity_ViewBinding(ReaderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReaderActivity_ViewBinding(final ReaderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type, so the layout and
    // the field types must agree.
    target.flReadWidget = Utils.findRequiredViewAsType(source, R.id.flReadWidget, "field 'flReadWidget'", FrameLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'mPtrFrameLayout'", ViewPtrFrameLayout.class);
    target.mReaderBottomBar = Utils.findRequiredViewAsType(source, R.id.reader_bottom_toolbar, "field 'mReaderBottomBar'", ReaderBottomBar.class);
    target.mThemeBar = Utils.findRequiredViewAsType(source, R.id.reader_theme_bar, "field 'mThemeBar'", ThemeBar.class);
    target.mReaderTopBar = Utils.findRequiredViewAsType(source, R.id.reader_top_bar, "field 'mReaderTopBar'", ReaderTopBar.class);
    target.mFontBar = Utils.findRequiredViewAsType(source, R.id.reader_font_bar, "field 'mFontBar'", FontBar.class);
    target.mProcessBar = Utils.findRequiredViewAsType(source, R.id.reader_process_bar, "field 'mProcessBar'", ProcessBar.class);
    target.bookMarkImageView = Utils.findRequiredViewAsType(source, R.id.reader_book_mark, "field 'bookMarkImageView'", ImageView.class);
    target.mDrawerView = Utils.findRequiredViewAsType(source, R.id.reader_drawer, "field 'mDrawerView'", DrawerView.class);
    // The description string is used only to label the error if this view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.reader_marker, "method 'mark'");
    viewReaderMarker = view;
    // A debounced listener ignores repeated taps in quick succession, so a fast double tap calls
    // mark once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mark();
      }
    });
    view = Utils.findRequiredView(source, R.id.reader_theme_white, "method 'setTheme'");
    viewReaderThemeWhite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four theme views share setTheme and pass the clicked view, which is the only way the
        // activity knows which theme was chosen.
        target.setTheme(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reader_theme_black, "method 'setTheme'");
    viewReaderThemeBlack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setTheme(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reader_theme_green, "method 'setTheme'");
    viewReaderThemeGreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setTheme(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reader_theme_yellow, "method 'setTheme'");
    viewReaderThemeYellow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setTheme(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReaderActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flReadWidget = null;
    target.mDrawerLayout = null;
    target.mPtrFrameLayout = null;
    target.mReaderBottomBar = null;
    target.mThemeBar = null;
    target.mReaderTopBar = null;
    target.mFontBar = null;
    target.mProcessBar = null;
    target.bookMarkImageView = null;
    target.mDrawerView = null;

    // Detaching the listeners drops the anonymous handlers that reference the activity, so the
    // views no longer keep it reachable after unbind.
    viewReaderMarker.setOnClickListener(null);
    viewReaderMarker = null;
    viewReaderThemeWhite.setOnClickListener(null);
    viewReaderThemeWhite = null;
    viewReaderThemeBlack.setOnClickListener(null);
    viewReaderThemeBlack = null;
    viewReaderThemeGreen.setOnClickListener(null);
    viewReaderThemeGreen = null;
    viewReaderThemeYellow.setOnClickListener(null);
    viewReaderThemeYellow = null;
  }
}
