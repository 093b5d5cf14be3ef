/*
 * Butter Knife binding for ChapterFragment. The constructor finds each required view in the given
 * root, casts it into the fragment's fields, and wires the cover and sort views to openBookInfo
 * and sequence through debouncing click listeners. unbind clears those fields and listeners. It
 * can run only once, because a second call finds target null and throws. The two clickable views
 * are kept in fields so that unbind can remove their listeners.
 */
package com.fensazo.mobile.reader.widget.drawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class ChapterFragment_ViewBinding implements Unbinder {
    private ChapterFragment target;

    private View coverView;
    private View sequenceView;

    @UiThread
    public ChapterFragment_ViewBinding(final ChapterFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with a message naming the field when the id is missing or
        // the view is of another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.chapter_list, "field 'mRecyclerView'", RecyclerView.class);
        target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.chapter_book_name, "field 'tv_book_name'", TextView.class);
        target.tv_author = Utils.findRequiredViewAsType(source, R.id.chapter_book_author, "field 'tv_author'", TextView.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.chapter_total, "field 'tv_total'", TextView.class);
        target.tv_percent = Utils.findRequiredViewAsType(source, R.id.chapter_percent, "field 'tv_percent'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.chapter_read_time, "field 'tv_time'", TextView.class);

        // The cover is both a field and a click target, so it is found once and then cast to
        // ImageView.
        View coverView = Utils.findRequiredView(source, R.id.chapter_cover, "field 'mImageView' and method 'openBookInfo'");
        target.mImageView = Utils.castView(coverView, R.id.chapter_cover, "field 'mImageView'", ImageView.class);
        this.coverView = coverView;
        coverView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openBookInfo();
            }
        });

        // The sort view has no field on the fragment; it is kept here only so unbind can detach
        // its listener.
        View sequenceView = Utils.findRequiredView(source, R.id.chapter_sequence, "method 'sequence'");
        this.sequenceView = sequenceView;
        sequenceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sequence();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ChapterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes any later unbind throw.
        this.target = null;

        target.mRecyclerView = null;
        target.tv_book_name = null;
        target.tv_author = null;
        target.tv_total = null;
        target.tv_percent = null;
        target.tv_time = null;
        target.mImageView = null;

        // Removing the listeners drops the references that these views hold back to the fragment.
        coverView.setOnClickListener(null);
        coverView = null;
        sequenceView.setOnClickListener(null);
        sequenceView = null;
    }
}
