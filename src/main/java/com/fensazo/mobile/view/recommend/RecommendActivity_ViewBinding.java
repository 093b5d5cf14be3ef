/*
 * Binds RecommendActivity's views and click handlers by looking each id up in a root view and
 * assigning it to the activity's package-visible fields. Each click target gets a debouncing
 * listener that forwards to the matching activity method, and those views are kept here so unbind
 * can detach their listeners. unbind clears every field and may run only once; a second call
 * throws.
 */
package com.fensazo.mobile.view.recommend;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.richedit.RichTextEditor;

import me.next.tagview.TagCloudView;

/**
 * 我要推荐
 */
public class RecommendActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the guard at the start of unbind depends on this.
     */
    private RecommendActivity target;

    /**
     * Views carrying click listeners, held only so unbind can remove those listeners.
     */
    private View layoutCoverView;
    private View layoutSelectedBookView;
    private View layoutSelectedTagView;
    private View layoutSelectedPicView;
    private View rlCompleteView;
    private View rlBackView;

    @UiThread
    public RecommendActivity_ViewBinding(RecommendActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be set
        // when binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecommendActivity_ViewBinding(final RecommendActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted description if the id is missing or the
        // view has another type.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextView'", TextView.class);
        target.sendTextView = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'sendTextView'", TextView.class);

        target.tagCloudView = Utils.findRequiredViewAsType(source, R.id.tag_view, "field 'tagCloudView'", TagCloudView.class);
        target.tagTextView = Utils.findRequiredViewAsType(source, R.id.tv_select_tag, "field 'tagTextView'", TextView.class);
        target.tagImageView = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tagImageView'", ImageView.class);

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_add_book, "field 'recyclerView'", RecyclerView.class);
        target.bookListLayout = Utils.findRequiredViewAsType(source, R.id.book_list_layout, "field 'bookListLayout'", LinearLayout.class);

        target.richTextEditor = Utils.findRequiredViewAsType(source, R.id.rich_text_editor, "field 'richTextEditor'", RichTextEditor.class);
        target.coverImageView = Utils.findRequiredViewAsType(source, R.id.rec_cover, "field 'coverImageView'", ImageView.class);
        // layout_cover is both a field and a click target, so it is found once, cast, and the
        // error text names both uses.
        target.coverLayout = Utils.castView(Utils.findRequiredView(source, R.id.layout_cover, "field 'coverLayout' and method 'changeCover'"), R.id.layout_cover, "field 'coverLayout'", LinearLayout.class);
        layoutCoverView = target.coverLayout;
        // The debouncing listener ignores further clicks until it re-enables itself after the
        // current one, so a quick double tap runs the handler once.
        layoutCoverView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeCover();
            }
        });

        target.titleEditText = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'titleEditText'", EditText.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root'", RelativeLayout.class);

        // Click-only targets need no type check, since only setOnClickListener is called on them.
        layoutSelectedBookView = Utils.findRequiredView(source, R.id.layout_selected_book, "method 'selectedBooks'");
        layoutSelectedBookView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectedBooks();
            }
        });

        layoutSelectedTagView = Utils.findRequiredView(source, R.id.layout_selected_tag, "method 'selectedTag'");
        layoutSelectedTagView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectedTag();
            }
        });

        layoutSelectedPicView = Utils.findRequiredView(source, R.id.layout_selected_pic, "method 'selectedPic'");
        layoutSelectedPicView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectedPic();
            }
        });

        rlCompleteView = Utils.findRequiredView(source, R.id.rl_complete, "method 'publish'");
        rlCompleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.publish();
            }
        });

        rlBackView = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
        rlBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        RecommendActivity target = this.target;
        // Rejects a second unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so the guard trips on any later call.
        this.target = null;

        // Dropping the references stops the activity from holding its views after unbinding.
        target.titleTextView = null;
        target.sendTextView = null;

        target.tagCloudView = null;
        target.tagTextView = null;
        target.tagImageView = null;

        target.recyclerView = null;
        target.bookListLayout = null;

        target.richTextEditor = null;
        target.coverImageView = null;
        target.coverLayout = null;

        target.titleEditText = null;
        target.root = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // call back into the activity.
        layoutCoverView.setOnClickListener(null);
        layoutCoverView = null;

        layoutSelectedBookView.setOnClickListener(null);
        layoutSelectedBookView = null;

        layoutSelectedTagView.setOnClickListener(null);
        layoutSelectedTagView = null;

        layoutSelectedPicView.setOnClickListener(null);
        layoutSelectedPicView = null;

        rlCompleteView.setOnClickListener(null);
        rlCompleteView = null;

        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
