/*
 * Fills six view fields of FragmentBookSelf by id and attaches click listeners that call sign,
 * SeachClick and findbook. The three clicked views are kept so that unbind can detach their
 * listeners as well as null the fields. The listeners are DebouncingOnClickListener instances,
 * which collapse rapid repeated clicks into one call.
 */
package com.fensazo.mobile.view.main.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.fensazo.mobile.R;

public class FragmentBookSelf_ViewBinding implements Unbinder {
	/**
	 * A null value means unbind has already run.
	 */
	private FragmentBookSelf target;

	/**
	 * The three clickable views are held only so that unbind can remove their listeners.
	 */
	private View viewGoToHomeBook;
	private View viewSearch;
	private View viewPersonSign;

	@UiThread
	public FragmentBookSelf_ViewBinding(final FragmentBookSelf target, View source) {
		this.target = target;

		// Reused for each clickable view lookup before that view is stored in its own field.
		View view;
		target.readTimeTextView = Utils.findRequiredViewAsType(source, R.id.person_read_time, "field 'readTimeTextView'", TextView.class);
		target.bookShelfRecyclerView = Utils.findRequiredViewAsType(source, R.id.person_book_shelf, "field 'bookShelfRecyclerView'", RecyclerView.class);
		target.appbar_tx_title = Utils.findRequiredViewAsType(source, R.id.appbar_tx_title, "field 'appbar_tx_title'", AppBarLayout.class);
		target.head_time = Utils.findRequiredViewAsType(source, R.id.head_time, "field 'head_time'", RelativeLayout.class);
		target.no_book_layout = Utils.findRequiredViewAsType(source, R.id.no_book_layout, "field 'no_book_layout'", RelativeLayout.class);
		target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
		view = Utils.findRequiredView(source, R.id.person_sign, "method 'sign'");
		viewPersonSign = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.sign();
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_search, "method 'SeachClick'");
		viewSearch = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.SeachClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.go_to_home_book, "method 'findbook'");
		viewGoToHomeBook = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.findbook();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		FragmentBookSelf target = this.target;
		// A second unbind finds target null and throws instead of clearing things twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.readTimeTextView = null;
		target.bookShelfRecyclerView = null;
		target.appbar_tx_title = null;
		target.head_time = null;
		target.no_book_layout = null;
		target.titile = null;

		// Detaching the listeners stops these views from calling into the fragment once the
		// bindings are released.
		viewPersonSign.setOnClickListener(null);
		viewPersonSign = null;
		viewSearch.setOnClickListener(null);
		viewSearch = null;
		viewGoToHomeBook.setOnClickListener(null);
		viewGoToHomeBook = null;
	}
}
