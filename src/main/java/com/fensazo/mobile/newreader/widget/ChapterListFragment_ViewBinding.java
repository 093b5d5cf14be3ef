/*
 * ButterKnife binder for ChapterListFragment. The constructor looks up eight views by id in the
 * source view and assigns them to the fragment's fields. unbind sets the same fields back to null.
 * The binder holds its target until unbind, and a second unbind call throws.
 */
package com.fensazo.mobile.newreader.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class ChapterListFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks this binder as already unbound.
     */
    private ChapterListFragment target;

    @UiThread
    public ChapterListFragment_ViewBinding(ChapterListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when a view is missing or has the wrong type, and the
        // quoted field name is used in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.chapter_list, "field 'mRecyclerView'", RecyclerView.class);
        target.coverImageView = Utils.findRequiredViewAsType(source, R.id.chapter_cover, "field 'coverImageView'", ImageView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.chapter_book_name, "field 'nameTextView'", TextView.class);
        target.authorTextView = Utils.findRequiredViewAsType(source, R.id.chapter_book_author, "field 'authorTextView'", TextView.class);
        target.percentTextView = Utils.findRequiredViewAsType(source, R.id.chapter_percent, "field 'percentTextView'", TextView.class);
        target.readTimeTextView = Utils.findRequiredViewAsType(source, R.id.chapter_read_time, "field 'readTimeTextView'", TextView.class);
        target.chapterNumTextView = Utils.findRequiredViewAsType(source, R.id.chapter_total, "field 'chapterNumTextView'", TextView.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.chapter_sequence, "field 'mFrameLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChapterListFragment target = this.target;
        // Makes a repeated unbind fail instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, through the local copy.
        this.target = null;

        target.mRecyclerView = null;
        target.coverImageView = null;
        target.nameTextView = null;
        target.authorTextView = null;
        target.percentTextView = null;
        target.readTimeTextView = null;
        target.chapterNumTextView = null;
        target.mFrameLayout = null;
    }
}
