/*
 * Connects each view field of PendHomeActivity to the view with the matching id and releases them
 * later. The one-argument constructor searches from the activity window's decor view, and the
 * two-argument one from any given root. Each lookup goes through findRequiredViewAsType, which
 * throws when the id is missing or the view has another type. unbind clears the fields and can
 * succeed only once per binding.
 */
package com.fensazo.mobile.view.event.pend;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.view.event.pend.view.ObservableScrollView;
import com.fensazo.mobile.widget.NewToolBar;

public class PendHomeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as already cleared.
   */
  private PendHomeActivity target;

  @UiThread
  public PendHomeActivity_ViewBinding(PendHomeActivity target) {
    // The decor view is the root of the activity window, so every view in the content layout can
    // be found, provided the layout has been set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PendHomeActivity_ViewBinding(PendHomeActivity target, View source) {
    this.target = target;

    // Each description string names the target field, so a failed lookup reports which field had
    // no matching view.
    target.mObservableScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mObservableScrollView'", ObservableScrollView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.pend_join_org, "field 'button'", ImageView.class);
    target.jobRecyclerView = Utils.findRequiredViewAsType(source, R.id.pend_job_list, "field 'jobRecyclerView'", RecyclerView.class);
    target.rewardRecyclerView = Utils.findRequiredViewAsType(source, R.id.pend_reward_list, "field 'rewardRecyclerView'", RecyclerView.class);
    target.mNewToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mNewToolBar'", NewToolBar.class);
    target.endTextView = Utils.findRequiredViewAsType(source, R.id.pend_end_time, "field 'endTextView'", TextView.class);
    target.pendText = Utils.findRequiredViewAsType(source, R.id.pend_btn, "field 'pendText'", TextView.class);
    target.descText = Utils.findRequiredViewAsType(source, R.id.pend_desc, "field 'descText'", TextView.class);
    target.posterView = Utils.findRequiredViewAsType(source, R.id.pend_bg_header, "field 'posterView'", ImageView.class);
    target.tipsText = Utils.findRequiredViewAsType(source, R.id.pend_tips, "field 'tipsText'", TextView.class);
    target.doneLayout = Utils.findRequiredViewAsType(source, R.id.pend_layout_done, "field 'doneLayout'", LinearLayout.class);
    target.leftDrawLink = Utils.findRequiredViewAsType(source, R.id.left_draw_link, "field 'leftDrawLink'", ImageView.class);
    target.rightDrawLink = Utils.findRequiredViewAsType(source, R.id.right_draw_link, "field 'rightDrawLink'", ImageView.class);
    target.grabBgImageView = Utils.findRequiredViewAsType(source, R.id.pend_bonus_bg, "field 'grabBgImageView'", ImageView.class);
    target.qBoyImageView = Utils.findRequiredViewAsType(source, R.id.pend_q_boy, "field 'qBoyImageView'", ImageView.class);
    target.grabTextView = Utils.findRequiredViewAsType(source, R.id.pend_grab_tips, "field 'grabTextView'", TextView.class);
    target.grabLayout = Utils.findRequiredViewAsType(source, R.id.pend_layout_grab, "field 'grabLayout'", FrameLayout.class);
    target.drawTimeTextView = Utils.findRequiredViewAsType(source, R.id.pend_draw_time, "field 'drawTimeTextView'", TextView.class);
    target.grabImageView = Utils.findRequiredViewAsType(source, R.id.pend_grab_img, "field 'grabImageView'", ImageView.class);
    target.congradulationTextView = Utils.findRequiredViewAsType(source, R.id.pend_congratulations, "field 'congradulationTextView'", TextView.class);
    target.userDataTextView = Utils.findRequiredViewAsType(source, R.id.pend_user_data, "field 'userDataTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is set to null; a second call
    // finds null and throws.
    PendHomeActivity target = this.target;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Dropping every view reference lets the views be collected with the window; activity code
    // that touches these fields after unbind sees null.
    target.mObservableScrollView = null;
    target.button = null;
    target.jobRecyclerView = null;
    target.rewardRecyclerView = null;
    target.mNewToolBar = null;
    target.endTextView = null;
    target.pendText = null;
    target.descText = null;
    target.posterView = null;
    target.tipsText = null;
    target.doneLayout = null;
    target.leftDrawLink = null;
    target.rightDrawLink = null;
    target.grabBgImageView = null;
    target.qBoyImageView = null;
    target.grabTextView = null;
    target.grabLayout = null;
    target.drawTimeTextView = null;
    target.grabImageView = null;
    target.congradulationTextView = null;
    target.userDataTextView = null;
  }
}
