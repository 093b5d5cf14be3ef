/*
 * Fills DatingDataFragment's view fields from the layout by id and routes clicks on rl_extend and
 * iv_note to extendData and makeNote. The constructor looks up and casts each required view,
 * throwing if an id is absent or of the wrong type; unbind then nulls every field and removes both
 * click listeners. unbind may run only once, as a second call throws.
 */
package com.fensazo.mobile.view.event.dating.fragment;

import android.view.View;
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
import com.fensazo.mobile.widget.EmptyView;

public class DatingDataFragment_ViewBinding implements Unbinder {
  private DatingDataFragment target;

  /**
   * Kept so unbind can remove the click listener from this same view.
   */
  private View extendDataView;

  private View makeNoteView;

  @UiThread
  public DatingDataFragment_ViewBinding(final DatingDataFragment target, View source) {
    this.target = target;

    View view;
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    target.clv_dating_data = Utils.findRequiredViewAsType(source, R.id.clv_dating_data, "field 'clv_dating_data'", RecyclerView.class);
    // Looked up as a plain View first so the click listener can be set on it, then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.rl_extend, "field 'rl_extend' and method 'extendData'");
    target.rl_extend = Utils.castView(view, R.id.rl_extend, "field 'rl_extend'", RelativeLayout.class);
    extendDataView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive too close together
    // before calling extendData.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.extendData();
      }
    });
    target.rl_note_tip = Utils.findRequiredViewAsType(source, R.id.rl_note_tip, "field 'rl_note_tip'", RelativeLayout.class);
    target.clv_note = Utils.findRequiredViewAsType(source, R.id.clv_note, "field 'clv_note'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_note, "field 'iv_note' and method 'makeNote'");
    target.iv_note = Utils.castView(view, R.id.iv_note, "field 'iv_note'", ImageView.class);
    makeNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makeNote();
      }
    });
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
    target.tv_note_tip = Utils.findRequiredViewAsType(source, R.id.tv_note_tip, "field 'tv_note_tip'", TextView.class);
    // Stored as a plain View, so no cast is needed.
    target.v_extend_line = Utils.findRequiredView(source, R.id.v_extend_line, "field 'v_extend_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DatingDataFragment target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_root = null;
    target.ll_header = null;
    target.clv_dating_data = null;
    target.rl_extend = null;
    target.rl_note_tip = null;
    target.clv_note = null;
    target.iv_note = null;
    target.empty = null;
    target.tv_note_tip = null;
    target.v_extend_line = null;

    // Removing the listeners drops their reference to the fragment.
    extendDataView.setOnClickListener(null);
    extendDataView = null;
    makeNoteView.setOnClickListener(null);
    makeNoteView = null;
  }
}
