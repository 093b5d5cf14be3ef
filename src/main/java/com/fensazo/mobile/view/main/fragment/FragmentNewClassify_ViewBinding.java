/*
 * Binds the twelve views a FragmentNewClassify uses, namely the banner, book list, title text,
 * subcategory list, three radio selectors, empty view, alpha bar, two linear layouts and the
 * scrollable root, from the inflated layout into its package-visible fields. Each lookup is
 * required and typed, so a missing id or a view of the wrong class fails at bind time instead of
 * later in the fragment. unbind nulls every field so that the views are not held after the
 * fragment's view is gone.
 */
package com.fensazo.mobile.view.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.RadioSelectorView;
import com.fensazo.mobile.widget.ScrollAlphaBar;

public class FragmentNewClassify_ViewBinding implements Unbinder {
    private FragmentNewClassify target;

    @UiThread
    public FragmentNewClassify_ViewBinding(FragmentNewClassify target, View source) {
        this.target = target;

        // These assignments must run before initView or initData, which use the fields directly.
        target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.classify_banner, "field 'mConvenientBanner'", ConvenientBanner.class);
        target.bookListView = Utils.findRequiredViewAsType(source, R.id.classify_book_list, "field 'bookListView'", RecyclerView.class);
        target.navTextView = Utils.findRequiredViewAsType(source, R.id.classify_nav, "field 'navTextView'", TextView.class);
        target.clv_sub_type = Utils.findRequiredViewAsType(source, R.id.clv_sub_type, "field 'clv_sub_type'", RecyclerView.class);
        target.rsv_fee_type = Utils.findRequiredViewAsType(source, R.id.rsv_fee_type, "field 'rsv_fee_type'", RadioSelectorView.class);
        target.rsv_chapter_type = Utils.findRequiredViewAsType(source, R.id.rsv_chapter_type, "field 'rsv_chapter_type'", RadioSelectorView.class);
        target.rsv_top_type = Utils.findRequiredViewAsType(source, R.id.rsv_top_type, "field 'rsv_top_type'", RadioSelectorView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
        target.sab_nav = Utils.findRequiredViewAsType(source, R.id.sab_nav, "field 'sab_nav'", ScrollAlphaBar.class);
        target.ll_group = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'll_group'", LinearLayout.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.slv_root = Utils.findRequiredViewAsType(source, R.id.slv_root, "field 'slv_root'", ScrollableLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FragmentNewClassify target = this.target;
        // The binding can be cleared only once. A second call finds the target already null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so a field added to one list must
        // also be added to the other.
        target.mConvenientBanner = null;
        target.bookListView = null;
        target.navTextView = null;
        target.clv_sub_type = null;
        target.rsv_fee_type = null;
        target.rsv_chapter_type = null;
        target.rsv_top_type = null;
        target.empty = null;
        target.sab_nav = null;
        target.ll_group = null;
        target.ll_content = null;
        target.slv_root = null;
    }
}
