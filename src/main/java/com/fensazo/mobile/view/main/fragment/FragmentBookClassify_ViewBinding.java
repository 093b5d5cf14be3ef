/*
 * Fills the seven view fields of FragmentBookClassify from the inflated layout by id and clears
 * them again in unbind. Each lookup with findRequiredViewAsType fails if its id is missing or the
 * view is not of the expected type, so the constructor has to run against a fully inflated layout.
 */
package com.fensazo.mobile.view.main.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.NewListTitle;

public class FragmentBookClassify_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and cleared by unbind; a null value marks the bindings as already
	 * released.
	 */
	private FragmentBookClassify target;

	@UiThread
	public FragmentBookClassify_ViewBinding(FragmentBookClassify target, View source) {
		this.target = target;

		target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.classify_scroll_layout, "field 'mScrollableLayout'", ScrollableLayout.class);
		target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.classify_banner, "field 'mConvenientBanner'", ConvenientBanner.class);
		target.hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.classify_hot_list, "field 'hotRecyclerView'", RecyclerView.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.classify_subclass_list, "field 'mRecyclerView'", RecyclerView.class);
		target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.classify_empty, "field 'mEmptyView'", EmptyView.class);
		target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.classify_fee_type, "field 'mRadioGroup'", RadioGroup.class);
		target.classify_hot_title = Utils.findRequiredViewAsType(source, R.id.classify_hot_title, "field 'classify_hot_title'", NewListTitle.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FragmentBookClassify target = this.target;
		// unbind may be called only once; a second call finds target null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields drops the fragment's references to views that are no longer in use
		// once unbind has run.
		target.mScrollableLayout = null;
		target.mConvenientBanner = null;
		target.hotRecyclerView = null;
		target.mRecyclerView = null;
		target.mEmptyView = null;
		target.mRadioGroup = null;
		target.classify_hot_title = null;
	}
}
